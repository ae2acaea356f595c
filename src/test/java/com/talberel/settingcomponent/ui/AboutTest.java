/*
 * Goes from home to settings to about and checks the version text shown. It then opens the licence
 * screen and waits for its web view to load HTML data. The base URL must be the bundled licence
 * page, and the data must hold both a style block and the licence text.
 */
package com.talberel.settingcomponent.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.talberel.mpt.R;
import com.talberel.mptcommonui.widgets.KeyValueItem;
import com.talberel.mptcommonui.widgets.LocalWebView;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionAndOpensTheLicencePage() throws Exception {
        Activity home = AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        ((ViewGroup) home.findViewById(R.id.frameRightBottom)).getChildAt(0).performClick();
        // Clicking the bottom right frame's first child opens settings, and follow returns the
        // settled screen.
        Activity settings = AppHost.follow(home, true);
        settings.findViewById(R.id.kviAbout).performClick();
        Activity about = AppHost.follow(settings, true);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals("1.0.R.20230606", ((KeyValueItem) about.findViewById(R.id.kviVersion)).getValue().toString());

        about.findViewById(R.id.kviLicense).performClick();
        Activity licence = AppHost.follow(about, true);
        assertEquals(OpenSourceLicenseActivity.class, licence.getClass());
        ViewGroup layout = (ViewGroup) licence.findViewById(android.R.id.content);
        // The web view is taken as the second child of the first child under the content root, so
        // this lookup follows the licence layout's order.
        LocalWebView web = (LocalWebView) ((ViewGroup) layout.getChildAt(0)).getChildAt(1);
        // The page is loaded after the screen settles, so the main looper is polled for up to 5 s
        // until a loadDataWithBaseURL call is recorded.
        AppHost.waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000);
        ShadowWebView.LoadDataWithBaseURL page = Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/license/open_source_license.html", page.baseUrl);
        // The page data is passed as the message, so a failure prints the whole page.
        assertTrue(page.data, page.data.contains("<style>body {") && page.data.contains("Eclipse Paho MQTT client"));
    }
}
