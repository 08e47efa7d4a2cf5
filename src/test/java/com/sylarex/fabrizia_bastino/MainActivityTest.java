package com.sylarex.fabrizia_bastino;

import android.content.pm.PackageInfo;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {

    @Test
    public void launchShowsWebApp() throws Exception {
        // A current WebView package is set on ShadowWebView before the activity is built.
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.google.android.webview";
        webViewPackage.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        // setup() runs the create, start and resume steps, so the bridge exists when it is read
        // below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Assert.assertEquals("https://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // The asset goes through getJavaScriptInjectedStream, so the window.Capacitor check tests
        // the injected output.
        String page = new String(activity.getBridge().getLocalServer()
            .getJavaScriptInjectedStream(activity.getAssets().open("public/index.html")).readAllBytes());
        // The page is the failure message, so a failing run prints its text.
        Assert.assertTrue(page, page.contains("<title>Fabrizia Bastino</title>") && page.contains("window.Capacitor"));
    }
}
