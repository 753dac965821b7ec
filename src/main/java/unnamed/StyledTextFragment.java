package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cylera.forwhats.activitys.HeadScreenActivity;
import com.maxed.chatstyle.R;

import java.util.ArrayList;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 * Activities that contain this fragment may implement
 * the {@link StyledTextFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link StyledTextFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StyledTextFragment extends android.support.v4.app.Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;
    private String digits="0123456789";
    private String selectedStyle;
    ItemAdapter adapter;
    private RecyclerView recyclerView;

    private ArrayList<StyleItem> items;
    private EditText inputField;
    private ImageView closeButton;
    private String typedText;

    /**
     * Each entry holds the ten digit glyphs in 0-9 order; buildStyledText slices it evenly by
     * digit.
     */
    String[] digitStyles = {
            "⓿➊➋➌➍➎➏➐➑➒",
            "⓿❶❷❸❹❺❻❼❽❾",
            "0⃣1⃣2⃣3⃣4⃣5⃣6⃣7⃣8⃣9⃣",
            "⓪①②③④⑤⑥⑦⑧⑨",
"0123456789",
"０１２３４５６７８９",
"⒪⑴⑵⑶⑷⑸⑹⑺⑻⑼",
"⒪⑴⑵⑶⑷⑸⑹⑺⑻⑼",
"₀₁₂₃₄₅₆₇₈₉",
            "⓪⓵⓶⓷⓸⓹⓺⓻⓼⓽"
    };
    private OnFragmentInteractionListener mListener;

    public StyledTextFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StyledTextFragment.
     */
    public static StyledTextFragment newInstance(String param1, String param2) {
        StyledTextFragment fragment = new StyledTextFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fm_numbers, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        inputField = (EditText) view.findViewById(R.id.edt_text);
        closeButton = (ImageView)view.findViewById(R.id.closes);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Clearing the field also fires afterTextChanged, so rows get refreshed from that
                // path too.
                typedText = "";
                inputField.setText(typedText);
                refreshItems();//trigger items refresh(update)
            }
        });

        recyclerView = (RecyclerView)view.findViewById(R.id.ri_stl);
        adapter = new ItemAdapter(getContext(), 0);
        recyclerView.requestFocus();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        ItemAdapter.ItemClickListener itemClickListener=new ItemAdapter.ItemClickListener() {
            public void onItemClick(int pos){
                // pos is the adapter position, assumed to index the same items list the adapter
                // was given.
                selectedStyle=items.get(pos).style_content; //store item props
                String text= inputField.getText().toString();
                Log.e("text", "Cl: "+selectedStyle+" "+items.get(pos).style_string+" "+text);
                ((HeadScreenActivity)getActivity()).changeActivity(selectedStyle, items.get(pos).style_string, text, digits, 2);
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
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("a", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("a", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("a", "afterTextChanged");
                // Every edit rebuilds all rows from the full current text.
                typedText = inputField.getText().toString();//get text from widgets
                refreshItems();//trigger items refresh(update)

            }

        });
        loadItems();
    }

    /**
     * Fills items with one row per style string and then computes their content.
     */
    private void loadItems() {
        // Items are only built once; a later call with a filled list does nothing and keeps
        // existing content.
        if (items == null || items.size() <= 0) {
            items = new ArrayList<>();
            for (String item_string : digitStyles) {
                StyleItem item = new StyleItem(); // new object for each item in List
                item.style_string = item_string;
                items.add(item);
            }
            refreshItems();
        }
    }

    private void refreshItems() {
        // Assumes items holds exactly one entry per digitStyles element in the same order; a
        // shorter list throws IndexOutOfBoundsException.
        for ( int i = 0; i<digitStyles.length; i++) {
            //loop through items
            StyleItem item = items.get(i); //need to get it by index
            if (!item.onADV){ //leave ad items as they are
                // Empty or null input is replaced by the plain digits, so every row still shows a
                // preview. typedText keeps this value until the next edit or clear.
                if (typedText == null || typedText.length() == 0)
                    typedText = digits; //apply default digits when no text is typed
                // Index i is used both as the row and as the style-string selector, so row order
                // must match digitStyles.
                item.style_content = buildStyledText(typedText, i);
            }
        }
        adapter.setItems(items);//here we set items to adapter
        adapter.notifyDataSetChanged(); //notify adapter
    }

    private int indexOfDigit(Character c){
        for (int i = 0; i< digits.length(); i++){
            // Comparison unboxes c to a char, so it matches by character value.
            if (c==digits.charAt(i)) return i;
        }
        return -1;
    }

    // replaces each digit of the input with its slice of the style string at pos
    private String buildStyledText(String input,int pos){
        String result ="";
        for (int i=0; i< input.length(); i++){
            // Only chars found in digits are replaced; -1 means any other char (letters, spaces)
            // is copied unchanged.
            int index = indexOfDigit(input.charAt(i)); //index of char in digits
            if (index >= 0){
                String iconSet = items.get(pos).style_string;

                if (iconSet != null && iconSet.length() != 0
                        && digits != null && digits.length() != 0){
                    // Each digit's glyph is assumed to take the same number of chars. For example,
                    // a 20-char style string over the 10 digits gives inc = 2, so digit 3 maps to
                    // substring(6, 8).
                    int inc = iconSet.length() / digits.length(); //chars per digit in the style string
                    Log.e("tile", iconSet+" "+inc+" "+iconSet.length()+" "+index+" "+inc);
                    // If the style string's length isn't a multiple of the digit count, the
                    // integer division drops the remainder and the slices shift.
                    result =  result + iconSet.substring(index * inc, index * inc + inc);
                }
            }else {
                result = result + input.charAt(i);
            }
        }
        return result;
    }
    private void shareToWhatsApp(String whatStr) {
        Log.e("a", whatStr);
        PackageManager pm=getContext().getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // Throws NameNotFoundException when the package is absent, which skips the share and
            // shows the toast instead.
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
        // Below Honeycomb only the older text clipboard exists; newer versions take ClipData.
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
   public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface may be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
