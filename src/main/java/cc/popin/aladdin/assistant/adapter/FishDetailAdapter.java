/*
 * Feeds a ViewPager2 from a caller-supplied list of ready-made FishDetailItemFragment instances,
 * one page per element. clear() empties that shared list and refreshes the pager.
 */
package cc.popin.aladdin.assistant.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cc.popin.aladdin.assistant.fragment.FishDetailItemFragment;

import java.util.List;

public class FishDetailAdapter extends FragmentStateAdapter {
    List<FishDetailItemFragment> fragments;

    public FishDetailAdapter(@NonNull FragmentActivity fragmentActivity, List<FishDetailItemFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public void clear(){
        fragments.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself rather than building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
