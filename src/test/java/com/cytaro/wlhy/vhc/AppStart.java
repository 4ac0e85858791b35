/*
 * Robolectric runner that starts the home screen against the API at api.url, first logging in from
 * the vhcId and userId system properties when vhcId is set. It clicks each tab in turn and prints
 * the visible text of the content container.
 */
package com.cytaro.wlhy.vhc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动，见 README
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        if (System.getProperty("vhcId") != null) {
            AppTest.login("{vhcId:" + System.getProperty("vhcId") + ",userId:" + System.getProperty("userId") + "}");
        }
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        for (int tab : new int[]{R.id.tab_order, R.id.tab_me}) {
            home.findViewById(tab).performClick();
            // Gives the answers time to arrive and be handled on the main thread.
            AppTest.await();
            System.out.print(shown(home.findViewById(R.id.fl_content)));
        }
    }

    // 视图里显示着的文字，一行一个
    static String shown(View view) {
        // Only non-empty TextViews contribute text, and Buttons and EditTexts count as TextViews.
        // Children are added in order, depth first.
        String text = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += shown(((ViewGroup) view).getChildAt(i));
        }
        // A view that is not visible drops its whole subtree, so a hidden fragment's text is left
        // out.
        return view.getVisibility() == View.VISIBLE ? text : "";
    }
}
