/*
 * Shows a web page inside the app, with a navigation drawer whose entries load other pages, open
 * the app's store listing, share a link or close the screen, plus a banner ad and a full-screen
 * ad. Setup happens in onCreate: the WebView's client turns the swipe-refresh spinner and the
 * retry button on and off as pages start, finish or fail. Both the retry button and the swipe
 * gesture reload the current page. The back key walks the WebView's history before leaving, and
 * the toolbar's home button goes to the drawer toggle. The full-screen ad is created and loaded
 * once, and every drawer entry that shows it uses that same instance.
 */
package maxed.mobileapps.webtoapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Single-screen activity that owns the WebView, the drawer, the ads and the refresh controls, and
 * connects them through listeners set up in onCreate.
 */
public class  website extends AppCompatActivity {
    /**
     * The one WebView that every navigation path acts on: the start load, the drawer entries, the
     * back key, the retry button and swipe refresh.
     */
    private WebView proWebView;
    private DrawerLayout mDrawerLayout;
    private Toolbar toolbar;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    NavigationView mNavigationView;
    Button btnError;
    /**
     * Load-failure flag: onReceivedError sets it and onPageFinished clears it.
     */
    boolean error=false;
    SwipeRefreshLayout proRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website); //activity layout xml setup
        proWebView= findViewById(R.id.webview);
        Toolbar toolbar= findViewById(R.id.tolbar);
        setSupportActionBar(toolbar);
        // The start page comes from the websiteURl string resource, the same value the home drawer
        // entry loads again later.
        proWebView.loadUrl(getResources().getString(R.string.websiteURl));
        // WebView runs no JavaScript by default, so pages that rely on scripts need this setting.
        proWebView.getSettings().setJavaScriptEnabled(true);
        proWebView.setWebChromeClient(new WebChromeClient());
        proWebView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport together with overview mode lets pages with a desktop-width layout open
        // zoomed out to the screen width, and built-in zoom lets the user pinch back in.
        proWebView.getSettings().setUseWideViewPort(true);
        proWebView.getSettings().setLoadWithOverviewMode(true);
        // Callbacks here run on the main thread only after onCreate returns, which is why they may
        // touch btnError and proRefresh even though both are assigned further down in this method.
        proWebView.setWebViewClient(new WebViewClient(){
                                        @Override
                                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                           // This older onReceivedError form reports failures of
                                           // the main page load; it records the failure and shows
                                           // the retry button over the page.
                                           error=true;
                                            btnError.setVisibility(View.VISIBLE);

                                            super.onReceivedError(view, errorCode, description, failingUrl);
                                        }

                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            // Stops the spinner that onPageStarted or a swipe
                                            // gesture turned on, so the indicator runs only while
                                            // a load is in progress.
                                            proRefresh.setRefreshing(false);
                                            error=false;
                                            super.onPageFinished(view, url);
                                        }

                                        @Override
                                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                            // Every new load, whether from a drawer entry, the
                                            // back key, the retry button or a swipe, shows the
                                            // spinner and hides the retry button, so an old error
                                            // button does not stay up during a new attempt.
                                            proRefresh.setRefreshing(true);
                                            super.onPageStarted(view, url, favicon);
                                            btnError.setVisibility(View.INVISIBLE);

                                        }

                                    }
        );

       // ad banner implimentation
        mAdView= findViewById(R.id.adView);
        // Requests a banner with a default AdRequest for the AdView placed in the layout.
        mAdView.loadAd(new AdRequest.Builder().build());
        // The full-screen ad is built once here with its unit id from the fullscreen string
        // resource and loaded once; the drawer entries call show on this same object.
        mInterstitialAd = new InterstitialAd(this);
        //intstial id
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.fullscreen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mDrawerLayout= findViewById(R.id.drawer_layout);
        btnError= findViewById(R.id.btneror);
        //error button try again action here
        btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads whatever URL the WebView last tried; onPageStarted then hides this
                // button again until another failure.
                proWebView.reload();
            }
        });



        // Connects the drawer to the action bar's home icon; the two string resources are the
        // accessibility descriptions for the open and closed states.
        actionBarDrawerToggle= new ActionBarDrawerToggle(this,mDrawerLayout,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState makes the indicator icon match the drawer's current open or closed state right
        // after the toggle is attached.
        actionBarDrawerToggle.syncState();
        // Shows the home button so that taps on it reach onOptionsItemSelected, where the toggle
        // handles them.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tints the drawer indicator icon with the white2 colour resource.
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white2));
        mNavigationView = findViewById(R.id.navigation_view);
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                // Closes the drawer first so the page loading behind it is visible.
                mDrawerLayout.closeDrawers();

                // Marks the chosen entry as checked so the drawer highlights it the next time it
                // opens.
                item.setChecked(true);

                // Each location entry loads one fixed page into the same WebView and then shows
                // the full-screen ad. The rate and home entries also show the ad; share and exit
                // do not.
                switch (item.getItemId()) {
                    case R.id.rate:
                        // The package name makes both store links point to this app's own listing.
                        final String appName = getApplicationContext().getPackageName();
                        // The market scheme is handled only where a store app is installed. If no
                        // activity matches, the store's web page opens instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + appName)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("https://play.google.com/store/apps/details?id=" + appName)));
                        }
                        mInterstitialAd.show();
                        break;
                    case R.id.share:
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // The shared text carries the web form of the listing URL, so people who
                        // receive it can open it without a store app.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());

                        sendIntent.setType("text/plain");
                        // No chooser is wrapped around the intent, so the system's own resolution
                        // picks or offers the app that receives the text.
                        startActivity(sendIntent);
                        break;
                    case R.id.exit:
                        // Closes only this activity; the other cases go on to return true below.
                        finish();
                    break;
                    case R.id.gohome:
                        // Loads the same start page as onCreate, which brings the user back to the
                        // beginning without clearing the back history.
                        proWebView.loadUrl(getResources().getString(R.string.websiteURl));
                        mInterstitialAd.show();
                     break;
                    case R.id.annaba:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-2.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.babzouar:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-33.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.barika:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-40.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.batna:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-3.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.bechar:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-4.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.bejaia:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-5.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.biskra:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-6.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.blida:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-7.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.bosaada:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-39.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.bou3rirj:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-8.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.chelf:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-9.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.costantine:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-10.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.eulma:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-35.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.guelma:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-14.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.jelfa:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-11.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.jijel:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-15.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.khenchla:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-34.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.kifan:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-38.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.laghouat:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-16.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.lwad:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-12.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.medea:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-18.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.mostaganem:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-19.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.msila:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-37.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.oran:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-20.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.ouargla:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-21.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.relizane:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-36.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.saida:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-22.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.setif:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-23.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.sidibelabas:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-24.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.skikda:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-25.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.soukahras:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-26.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.tebessa:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-27.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.tiaret:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-28.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.tiziwzo:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-29.html");
                        mInterstitialAd.show();
                        break;
                    case R.id.tlemcen:
                        proWebView.loadUrl("http://weather-forecast.example/meteo-30.html");
                        mInterstitialAd.show();
                        break;

                    // Any other item id does nothing, though the item has already been checked and
                    // the drawer closed.
                    default:
                        break;
                }
                // Returning true tells the NavigationView the selection was handled, so the
                // checked state set above stays.
                return true;

            }
        });
        proRefresh= findViewById(R.id.refresh);
        // A pull-down gesture reloads the current page; the spinner is then stopped by
        // onPageFinished.
        proRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                             @Override
                                             public void onRefresh() {

                                                 proWebView.reload();
                                             }
                                         }
        );

    }
   void webviewcontrol(){
   }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key is handled here; every other key and action goes
        // to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back steps through the WebView's history, and only at its first page does it
                    // close the activity. For example, after home and then two location pages,
                    // three back presses return to the start page and a fourth exits.
                    if (proWebView.canGoBack() ) {
                        proWebView.goBack();
                    } else {
                        finish();
                    }
                    // Consuming the event stops the default back handling from also finishing the
                    // activity on top of goBack or finish.
                    return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle returns true for taps on the home icon and opens or closes the drawer; other
        // menu items go to the superclass.
        if (actionBarDrawerToggle.onOptionsItemSelected(item))
            return true;
        return super.onOptionsItemSelected(item);
    }
}
