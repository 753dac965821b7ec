/*
 * Backs the style lists. The fragment supplies a StyleItem list and a listener; the adapter binds
 * each row's style_content and routes the row tap and three button taps to the listener by adapter
 * position. The three static helpers carry out copy, WhatsApp and share for any caller that passes
 * a context and text.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.maxed.chatstyle.R;

import java.util.ArrayList;

/**
 * Rows of StyleItem content with copy, WhatsApp and share buttons. Kind 0 rows hold restyled
 * text on one line; kind 1 rows hold ready pieces shown whole.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.RowHolder> {

    /**
     * Every pos is an adapter position, valid as an index into the list handed to setItems.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);

        void onCopyClick(int pos);

        void onWhatsClick(int pos);

        void onShareClick(int pos);
    }

    private final LayoutInflater inflater;
    /**
     * Kind 0 makes rows single-line; any other value leaves them multi-line.
     */
    private final int kind;
    /**
     * Empty until setItems, so the count is zero before then.
     */
    private ArrayList<StyleItem> items = new ArrayList<>();
    private ItemClickListener listener;

    public ItemAdapter(Context context, int kind) {
        inflater = LayoutInflater.from(context);
        this.kind = kind;
    }

    public void setItems(ArrayList<StyleItem> items) {
        // Keeps the caller's own list. TextStylesFragment later edits those items in place and
        // then notifies. This method does not notify, so it belongs before the adapter is
        // attached.
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses item_style.
        return new RowHolder(inflater.inflate(R.layout.item_style, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Binds only style_content; style_string stays out of the view.
        holder.content.setText(items.get(position).style_content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView content;

        RowHolder(View row) {
            super(row);
            content = row.findViewById(R.id.style_content);
            // Reads the outer adapter's kind, fixed when the adapter was built.
            if (kind == 0)
                content.setSingleLine();
            // The row and its three buttons share one handler, which tells them apart by view id.
            row.setOnClickListener(this);
            row.findViewById(R.id.item_copy).setOnClickListener(this);
            row.findViewById(R.id.item_whats).setOnClickListener(this);
            row.findViewById(R.id.item_share).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned for a row being removed or not yet laid out, so the tap is
            // dropped.
            int pos = getAdapterPosition();
            if (listener == null || pos == RecyclerView.NO_POSITION)
                return;
            int id = view.getId();
            // Any view other than the three buttons is the row itself, which counts as an item
            // tap.
            if (id == R.id.item_copy)
                listener.onCopyClick(pos);
            else if (id == R.id.item_whats)
                listener.onWhatsClick(pos);
            else if (id == R.id.item_share)
                listener.onShareClick(pos);
            else
                listener.onItemClick(pos);
        }
    }

    /** The row actions of the tabs that have no copies of their own. */
    static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Copied text" is only the clip's label; the clipboard content is the text.
        clipboard.setPrimaryClip(ClipData.newPlainText("Copied text", text));
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_LONG).show();
    }

    static void shareToWhatsApp(Context context, String text) {
        try {
            // Throws NameNotFoundException when WhatsApp is missing, so the toast below replaces
            // the share.
            context.getPackageManager().getPackageInfo("com.whatsapp", 0);
            // setPackage limits targets to WhatsApp, and the chooser still wraps it.
            Intent waIntent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(waIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
        }
    }

    static void shareText(Context context, String text) {
        // No chooser and no package, so the system decides among the apps that accept plain text.
        context.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
    }
}
