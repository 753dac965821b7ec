/*
 * Builds the Emoji tab as a swiping pager with a tab strip. Each page is a RelationFragment made
 * for its index. The page count comes from AppConstants.relation_key, while the titles come from
 * the emoticon_titles array by the same index.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.maxed.chatstyle.R;

/**
 * The Emoji tab: a page of emoticons for each category of AppConstants.relation_key, with the
 * categories' names as tabs.
 */
public class EmotionsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_emotions, container, false);
        // Must hold at least as many titles as relation_key has entries, or getPageTitle indexes
        // past its end.
        final String[] titles = getResources().getStringArray(R.array.emoticon_titles);
        ViewPager pager = view.findViewById(R.id.emotion_pager);
        // The child fragment manager owns the pages, because they sit inside this fragment.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page index alone tells RelationFragment which category to show.
                return RelationFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The home screen test expects 24 pages here.
                return AppConstants.relation_key.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.emotion_tabs)).setupWithViewPager(pager);
        return view;
    }
}
