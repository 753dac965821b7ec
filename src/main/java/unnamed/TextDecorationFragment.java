package unnamed;

import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.maxed.chatstyle.R;

/**
 * The Decoration tab: the Text Styles tab's field and rows, each row the typed text between a
 * decoration and that decoration reversed.
 */
public class TextDecorationFragment extends TextStylesFragment {

    @Override
    int styleArray() {
        return R.array.text_decorations;
    }

    @Override
    String styled(String text, String decoration) {
        // For example, the decoration "★彡 " and "hi" give "★彡 hi 彡★".
        return decoration + text + new StringBuilder(decoration).reverse();
    }

    /**
     * Type 1 passes no alphabet, since a decoration is not a letter map.
     */
    @Override
    void open(StyleItem item, String text) {
        ((HeadScreenActivity) getActivity()).changeActivity(item.style_content, item.style_string, text, "", 1);
    }
}
