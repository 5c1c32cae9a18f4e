/*
 * Rewrites all five tab icon drawables of the held Activity_Main each time ViewPager2 reports a
 * newly selected page. Each of the branches for positions 0 to 4 sets every icon, so the result
 * never depends on which page was selected before. Any other position leaves the icons unchanged.
 */
package app.launch;

import androidx.viewpager2.widget.ViewPager2;

import com.beldeno.finances.R;
import com.beldeno.finances.main.Activity_Main;

/**
 * Keeps the five bottom tab icons in step with the selected ViewPager2 page.
 */
public final class PageSelectListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Held strongly, so this callback keeps the activity reachable for as long as the pager keeps
     * the callback registered.
     */
    public final Activity_Main main;

    /**
     * onPageSelected dereferences main's tabIcon views without null checks, so they must be
     * assigned before the pager can select a page.
     */
    public PageSelectListener(Activity_Main activity_Main) {
        this.main = activity_Main;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        Activity_Main activity_Main = this.main;
        // The nested checks form a ladder in which the code after each closing brace handles the
        // position whose check just failed. For example, position 2 passes the first two checks,
        // fails the third, and falls to the block that sets mian_tab_s_3 on tab 3.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        // Page 4 is the only branch that moves tab 5 off mian_tab_on_5.
                        if (position == 4) {
                            // Each selection loads five drawables through getDrawable, with none
                            // reused from a previous call.
                            activity_Main.tabIcon1.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_1));
                            activity_Main.tabIcon2.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_2));
                            activity_Main.tabIcon3.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_3));
                            activity_Main.tabIcon4.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_4));
                            // Tab 5 takes its image from R.mipmap rather than R.drawable like
                            // every other icon here.
                            activity_Main.tabIcon5.setImageDrawable(activity_Main.getDrawable(R.mipmap.mian_tab_s_5));
                            return;
                        }
                        // Positions above 4, and any negative one, return here, so a sixth page
                        // would keep the previous page's icons showing.
                        return;
                    }
                    // Page 3 marks tab 4 with mian_tab_oo_4 rather than an _s_ drawable like pages
                    // 0 to 2.
                    activity_Main.tabIcon1.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_1));
                    activity_Main.tabIcon2.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_2));
                    activity_Main.tabIcon3.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_3));
                    activity_Main.tabIcon4.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_oo_4));
                    activity_Main.tabIcon5.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_on_5));
                    return;
                }
                // Position 2 marks tab 3, and tab 5 keeps mian_tab_on_5 as it does for positions
                // 0, 1 and 3.
                activity_Main.tabIcon1.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_1));
                activity_Main.tabIcon2.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_2));
                activity_Main.tabIcon3.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_s_3));
                activity_Main.tabIcon4.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_4));
                activity_Main.tabIcon5.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_on_5));
                return;
            }
            // Position 1 marks only tab 2.
            activity_Main.tabIcon1.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_1));
            activity_Main.tabIcon2.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_s_2));
            activity_Main.tabIcon3.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_3));
            activity_Main.tabIcon4.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_4));
            activity_Main.tabIcon5.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_on_5));
            return;
        }
        // Page 0 marks only tab 1.
        activity_Main.tabIcon1.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_s_1));
        activity_Main.tabIcon2.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_2));
        activity_Main.tabIcon3.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_3));
        activity_Main.tabIcon4.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_o_4));
        activity_Main.tabIcon5.setImageDrawable(activity_Main.getDrawable(R.drawable.mian_tab_on_5));
    }
}
