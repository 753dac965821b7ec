/*
 * Shows one category of emoticon strings in a vertical list and lets the user open, copy, share or
 * send an entry to WhatsApp. The category index arrives through the argument bundle set by
 * newInstance, or through setPos. onViewCreated wires the RecyclerView, adapter and click
 * listener, then loadItems builds one StyleItem per string in the array at relation_key[pos].
 * refreshItems copies each raw string into its display content and hands the list to the adapter.
 * Clicking an item casts the host to HeadScreenActivity, so the fragment must live in that
 * activity.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.maxed.chatstyle.R;

import java.util.ArrayList;

public class RelationFragment extends android.support.v4.app.Fragment {

    /**
     * Index into AppConstants.relation_key; it must lie between 0 and 23.
     */
    private int pos;
    private String selectedContent;
    ItemAdapter adapter;
    private RecyclerView recyclerView;
    private ArrayList<StyleItem> items;

    /**
     * onCreate overwrites pos whenever arguments exist, so on an instance made by newInstance a
     * value set here before onCreate is lost.
     */
    public void setPos(int pos){
        this.pos = pos;
    }

    private RelationFragmentListener listener;

    public RelationFragment() {
    }

    /**
     * Storing pos in the arguments lets it survive the framework re-creating the fragment.
     */
    public static RelationFragment newInstance(int pos) {
        RelationFragment fragment = new RelationFragment();
        Bundle args = new Bundle();
        args.putInt("POS", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the "POS" key is absent, which selects the first category.
        if (getArguments() != null) {
            pos = getArguments().getInt("POS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.service_relation_screen, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        recyclerView = (RecyclerView)view.findViewById(R.id.ri_stl);
        adapter = new ItemAdapter(getContext(), 1);
        recyclerView.requestFocus();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Each callback indexes items by the adapter position, so items must hold the same list
        // the adapter shows.
        ItemAdapter.ItemClickListener itemClickListener=new ItemAdapter.ItemClickListener() {
            public void onItemClick(int pos){
                // The cast throws ClassCastException if the host is not HeadScreenActivity.
                selectedContent =items.get(pos).style_content; //store item props
                ((HeadScreenActivity)getActivity()).changeActivity(selectedContent,"", "","",3);
            }
            @Override
            public void onCopyClick(int pos) {
                copyToClipboard(items.get(pos).style_content);
            }

            @Override
            public void onWhatsClick(int pos) {
                shareToWhatsApp(items.get(pos).style_content);
            }

            @Override
            public void onShareClick(int pos) {
                shareText(items.get(pos).style_content);
            }
        };
        adapter.setItemClickListener(itemClickListener);
        loadItems();
    }

    /**
     * Builds a fresh list on every call. New items have onADV false, so refreshItems fills the
     * content of all of them.
     */
    private void loadItems() {
        items = new ArrayList<>();
        for (String item_string : getContext().getResources().getStringArray(AppConstants.relation_key[pos])) {
            {
                StyleItem item = new StyleItem(); // new object for each item in List
                item.style_string = item_string;
                items.add(item);
            }

        }
        refreshItems();
    }

    private void refreshItems() {
        // The loop length comes from re-reading the same resource, so it matches items.size(). For
        // example, an array of 5 strings gives 5 items and indices 0 to 4.
        String[] emoticonSets = getContext().getResources().getStringArray(AppConstants.relation_key[pos]);

        for ( int i = 0; i<emoticonSets.length; i++) {
            //loop through items
            StyleItem item = items.get(i); //need to get it by index
            // Items flagged as ads keep their existing content.
            if (!item.onADV){ //leave ad items as they are
                 item.style_content = item.style_string;
            }
        }
        adapter.setItems(items);//here we set items to adapter
        // Forces the list to redraw with the updated contents.
        adapter.notifyDataSetChanged(); //notify adapter
    }
    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is absent. In that case setPackage
     * and the chooser are skipped and a toast is shown instead.
     */
    private void shareToWhatsApp(String whatStr) {
        Log.e("a", whatStr);
        PackageManager pm=getContext().getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            pm.getPackageInfo("com.whatsapp", 0);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, whatStr);
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Starts the send intent without a chooser. With no app able to handle ACTION_SEND,
     * startActivity throws ActivityNotFoundException.
     */
    private void shareText(String shareStr){
        Log.e("a", shareStr);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
        shareIntent.setType("text/plain");

        startActivity(shareIntent);
    }
    private void copyToClipboard(String cipText){
        Log.e("a", cipText);
        // Before Honeycomb the legacy text clipboard is used; later versions use a ClipData
        // labelled "Copied text".
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {

            android.text.ClipboardManager clipBoard = (android.text.ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipBoard.setText(cipText);
        } else {

            android.content.ClipboardManager clipBoard = (android.content.ClipboardManager)
                    getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied text",cipText);
            clipBoard.setPrimaryClip(clip);
        }
        Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Does nothing unless the host implemented RelationFragmentListener.
     */
    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null.
        if (context instanceof RelationFragmentListener) {
            listener = (RelationFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops the fragment from keeping a reference to the detached host.
        listener = null;
    }

    public interface RelationFragmentListener {
        void onFragmentInteraction(Uri uri);
    }

}
