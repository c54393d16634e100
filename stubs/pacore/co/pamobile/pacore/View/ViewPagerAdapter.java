// Stand-in for the app maker's own helper library co.pamobile.pacore (not served): a tab pager with
// one page per fragment, titled from the matching entry of titles.
package co.pamobile.pacore.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final FragmentPattern[] fragments;

    public ViewPagerAdapter(FragmentManager fragmentManager, String[] titles, FragmentPattern[] fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
