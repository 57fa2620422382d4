/*
 * Drives the launcher's activity the way a person would and checks the results through Robolectric
 * shadows. Before each test, open builds a fresh activity from the launch intent and keeps its
 * WebView and start URL. The helpers find views by visible text or content description, click
 * them, and read visibility. Assertions read the WebView shadow for loaded URLs and reload or
 * go-back counts, the activity shadow for started intents, and ShadowLog for the lines that the ad
 * classes log.
 */
package maxed.mobileapps.webtoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckedTextView;
import android.widget.Toolbar;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The jobs of website, started as the launcher starts it and used as a person uses it. */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
    /**
     * The URL that the Annaba drawer entry loads; the back test also uses it as a second history
     * entry.
     */
    private static final String ANNABA = "http://weather-forecast.example/meteo-2.html";
    private website screen;
    private WebView page;
    private String start;

    /**
     * Runs before every test, so no state carries over between tests; start is compared with
     * loaded URLs throughout.
     */
    @Before
    public void open() throws Exception {
        screen = Launch.open();
        page = screen.findViewById(R.id.webview);
        start = screen.getString(R.string.websiteURl);
    }

    /**
     * Searches only under the view with id within, and the flag chooses text or content
     * description; the first match wins, and found.get(0) throws when nothing matches, so a
     * renamed label fails the test here.
     */
    private View find(int within, String text, int flag) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(within).findViewsWithText(found, text, flag);
        return found.get(0);
    }

    /**
     * The toolbar's home button is found by its content description, which reads Open or Close
     * navigation drawer depending on whether the drawer is shown.
     */
    private void tapDrawerButton(String description) {
        find(R.id.tolbar, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION).performClick();
    }

    /**
     * Opens the drawer first, as a person would, and returns the tapped row so that callers can
     * check its checked state afterwards.
     */
    private CheckedTextView tapEntry(String title) {
        tapDrawerButton("Open navigation drawer");
        CheckedTextView entry = (CheckedTextView) find(R.id.navigation_view, title, View.FIND_VIEWS_WITH_TEXT);
        entry.performClick();
        return entry;
    }

    /**
     * isShown is false when the view or any ancestor is not VISIBLE, so a closed drawer reads
     * false.
     */
    private boolean drawerShown() {
        return screen.findViewById(R.id.navigation_view).isShown();
    }

    /**
     * Child 0 is the inflated page content; the spinner is added after inflation, so it sits at
     * index 1.
     */
    private boolean spinnerShown() {
        return ((ViewGroup) screen.findViewById(R.id.refresh)).getChildAt(1).isShown();
    }

    /**
     * Only the key-down is sent, which is what the activity's onKeyDown reacts to.
     */
    private void pressBack() {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startLoadsTheStartPageWithItsSettings() {
        assertEquals(start, shadowOf(page).getLastLoadedUrl());
        WebSettings settings = page.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getLoadWithOverviewMode());
    }

    @Test
    public void pageLoadsShowTheirStateAndRetryReloads() {
        WebViewClient client = shadowOf(page).getWebViewClient();
        View retry = screen.findViewById(R.id.btneror);
        // Order matters: an error shows retry, the click reloads, page start shows the spinner and
        // hides retry, and page finish hides the spinner.
        client.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "no host", start);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertEquals(1, shadowOf(page).getReloadInvocations());
        client.onPageStarted(page, start, null);
        assertTrue(spinnerShown());
        assertEquals(View.INVISIBLE, retry.getVisibility());
        client.onPageFinished(page, start);
        assertFalse(spinnerShown());
    }

    @Test
    public void pullingThePageDownReloadsIt() {
        View refresh = screen.findViewById(R.id.refresh);
        // The pull goes from y 10 to y 200, which is 190 px: past the touch slop, so the layout
        // takes the gesture, and past the 64 dp trigger at any density below about 2.97.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals(1, shadowOf(page).getReloadInvocations());
        // Nothing calls onPageFinished here, so the spinner stays up after the pull.
        assertTrue(spinnerShown());
    }

    @Test
    public void theHomeButtonOpensAndClosesTheDrawer() {
        Toolbar toolbar = screen.findViewById(R.id.tolbar);
        assertEquals(screen.getColor(R.color.white2),
                ((GradientDrawable) toolbar.getNavigationIcon()).getColor().getDefaultColor());
        tapDrawerButton("Open navigation drawer");
        assertTrue(drawerShown());
        tapDrawerButton("Close navigation drawer");
        assertFalse(drawerShown());
    }

    @Test
    public void locationEntriesLoadTheirPageCloseTheDrawerAndShowTheChoice() {
        // One tap must load the page, close the drawer and check the row; tapping Home then moves
        // the check back.
        CheckedTextView annaba = tapEntry("Annaba");
        assertEquals(ANNABA, shadowOf(page).getLastLoadedUrl());
        assertFalse(drawerShown());
        assertTrue(annaba.isChecked());
        CheckedTextView home = tapEntry("Home");
        assertEquals(start, shadowOf(page).getLastLoadedUrl());
        assertTrue(home.isChecked());
        assertFalse(annaba.isChecked());
    }

    @Test
    public void rateOpensTheStorePage() {
        tapEntry("Rate");
        // getNextStartedActivity removes the intent it returns, so the second Rate tap is read
        // fresh at the end.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=maxed.mobileapps.webtoapp", store.getDataString());
        // Without a store app, only a browser takes the page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=maxed.mobileapps.webtoapp"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the market link fails and only the registered https page
        // can start.
        shadowOf(screen.getApplication()).checkActivities(true);
        tapEntry("Rate");
        assertEquals(web.getDataString(), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAsText() {
        tapEntry("Share");
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check out the App at: https://play.google.com/store/apps/details?id=maxed.mobileapps.webtoapp",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitClosesTheScreen() {
        tapEntry("Exit");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backGoesBackInHistoryThenClosesTheScreen() {
        // Two entries let the first back step back once without finishing; after it, the shadow
        // can no longer go back, so the second press finishes the screen.
        shadowOf(page).pushEntryToHistory(start);
        shadowOf(page).pushEntryToHistory(ANNABA);
        pressBack();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        pressBack();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherKeysAndActionsGetTheDefaultHandling() {
        // A key-up back event must not go back or finish; the return value is not checked.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anUnknownMenuIdStillClosesTheDrawerAndMarksTheItem() {
        tapDrawerButton("Open navigation drawer");
        // Reads the listener out of the navigation view's private field, so an id missing from the
        // menu can be handed to it directly.
        NavigationView.OnNavigationItemSelectedListener listener =
                ReflectionHelpers.getField(screen.mNavigationView, "listener");
        RoboMenuItem unknown = new RoboMenuItem(12345);
        // 12345 matches no entry, yet the listener still returns true, closes the drawer and
        // checks the item without loading a page.
        assertTrue(listener.onNavigationItemSelected(unknown));
        assertFalse(drawerShown());
        assertTrue(unknown.isChecked());
        assertEquals(start, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void startRequestsTheBannerAndTheInterstitial() {
        // Each ad loadAd logs one line under the tag Ads: the banner first, then the interstitial
        // with its ad unit id, so 2 means one request of each.
        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("Ads");
        assertEquals(2, requests.size());
        assertTrue(requests.get(1).msg.contains(screen.getString(R.string.fullscreen)));
    }
}
