/*
 * Drives the Text Styles tab and is the base of the Decoration tab, which overrides styleArray,
 * styled and open. onViewCreated builds one StyleItem per entry of styleArray() and hands that
 * same list to the adapter. After that, each edit of the field recomputes every row's
 * style_content through styled and refreshes the list. Taps pass the item and the raw typed text
 * to open.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.maxed.chatstyle.R;

import java.util.ArrayList;

/**
 * The Text Styles tab: one row per letter style, each showing the typed text (the plain letters
 * while the field is empty) restyled letter by letter.
 */
public class TextStylesFragment extends Fragment implements ItemAdapter.ItemClickListener {

    /** The letters every letter style holds, in this order. */
    public static final String ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * The very list the adapter holds, so refreshItems changes rows by editing these items.
     */
    private final ArrayList<StyleItem> items = new ArrayList<>();
    private ItemAdapter adapter;
    private EditText inputField;

    /**
     * Each letter of the text becomes its slice of the style; every letter takes the same number
     * of chars there. Other chars are kept.
     */
    public static String restyle(String text, String style) {
        // Width is in UTF-16 chars, with any remainder dropped. A 52-char style gives width 1, and
        // a style of surrogate pairs such as 𝐇 gives 104/52 = 2. For 'H' at index 33 with width 2,
        // chars 66 to 68 are taken.
        int width = style.length() / ALPHABET.length();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Chars outside ALPHABET are copied as they are: in "Hi 5" the space and the 5 stay.
            int pos = ALPHABET.indexOf(text.charAt(i));
            if (pos >= 0)
                result.append(style, pos * width, pos * width + width);
            else
                result.append(text.charAt(i));
        }
        return result.toString();
    }

    /**
     * Hook: the resource array listing this tab's styles.
     */
    int styleArray() {
        return R.array.letter_styles;
    }

    /**
     * Hook: how one style turns the text into a row's content.
     */
    String styled(String text, String style) {
        return restyle(text, style);
    }

    /**
     * Type 0, with ALPHABET as the plain form of the letters.
     */
    void open(StyleItem item, String text) {
        ((HeadScreenActivity) getActivity()).changeActivity(item.style_content, item.style_string, text, ALPHABET, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_numbers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputField = view.findViewById(R.id.edt_text);
        view.findViewById(R.id.closes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires the watcher, so the rows go back to the alphabet
                // preview.
                inputField.setText("");
            }
        });
        adapter = new ItemAdapter(getContext(), 0);
        adapter.setItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.ri_stl);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The fragment can outlive its view, so onViewCreated runs again; without clearing, the
        // rows would double.
        items.clear();
        for (String style : getResources().getStringArray(styleArray())) {
            StyleItem item = new StyleItem();
            item.style_string = style;
            items.add(item);
        }
        // The list is filled before the watcher and the first refresh, so both see every style.
        adapter.setItems(items);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change recomputes all rows, not only the one that changed.
                refreshItems();
            }
        });
        // Fills style_content for the first time; until then it is null.
        refreshItems();
    }

    private void refreshItems() {
        String text = inputField.getText().toString();
        // The empty case only affects previews: with a 52-char style, the ALPHABET gives back the
        // whole style string.
        if (text.isEmpty())
            text = ALPHABET;
        for (StyleItem item : items)
            item.style_content = styled(text, item.style_string);
        // A full refresh, because every row's content has changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int pos) {
        // Passes the field's raw text, which may be empty, not the ALPHABET used for the preview.
        open(items.get(pos), inputField.getText().toString());
    }

    @Override
    public void onCopyClick(int pos) {
        ItemAdapter.copyToClipboard(getContext(), items.get(pos).style_content);
    }

    @Override
    public void onWhatsClick(int pos) {
        ItemAdapter.shareToWhatsApp(getContext(), items.get(pos).style_content);
    }

    @Override
    public void onShareClick(int pos) {
        ItemAdapter.shareText(getContext(), items.get(pos).style_content);
    }
}
