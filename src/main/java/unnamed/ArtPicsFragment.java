/*
 * Fills the Art tab's list from the art_pics array and wires each row's actions. The same string
 * serves as both the style and the displayed content, and every action looks it up by adapter
 * position in pictures. A row tap opens the paragraph screen with type 3 and the picture as its
 * content.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.maxed.chatstyle.R;

import java.util.ArrayList;

/**
 * The Art tab: the text-art pictures, shown whole, each with copy, WhatsApp and share.
 */
public class ArtPicsFragment extends Fragment implements ItemAdapter.ItemClickListener {

    /**
     * Set in onViewCreated, in the same order as the adapter's items, so a row position indexes it
     * directly.
     */
    private String[] pictures;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.service_relation_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pictures = getResources().getStringArray(R.array.art_pics);
        ArrayList<StyleItem> items = new ArrayList<>();
        for (String picture : pictures) {
            StyleItem item = new StyleItem();
            // Art needs no restyling, so both fields hold the picture itself.
            item.style_string = picture;
            item.style_content = picture;
            items.add(item);
        }
        // Kind 1 leaves rows multi-line, so the line breaks in a picture survive.
        ItemAdapter adapter = new ItemAdapter(getContext(), 1);
        adapter.setItems(items);
        adapter.setItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.ri_stl);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only the content is passed, with type 3; the style, text and normal-style arguments are
     * empty.
     */
    @Override
    public void onItemClick(int pos) {
        ((HeadScreenActivity) getActivity()).changeActivity(pictures[pos], "", "", "", 3);
    }

    @Override
    public void onCopyClick(int pos) {
        ItemAdapter.copyToClipboard(getContext(), pictures[pos]);
    }

    @Override
    public void onWhatsClick(int pos) {
        ItemAdapter.shareToWhatsApp(getContext(), pictures[pos]);
    }

    @Override
    public void onShareClick(int pos) {
        ItemAdapter.shareText(getContext(), pictures[pos]);
    }
}
