package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle: puts a drawer icon on the action bar's
 * home button, a bar while the drawer is closed and a disc while it is open, and opens or closes
 * the drawer when that button is tapped.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int openDescription;
    private final int closeDescription;
    private final GradientDrawable icon = new GradientDrawable();

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
            int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.openDescription = openDrawerContentDescRes;
        this.closeDescription = closeDrawerContentDescRes;
        icon.setSize(32, 20);
    }

    public void syncState() {
        boolean open = drawerLayout.isDrawerOpen(Gravity.START);
        icon.setShape(open ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        ActionBar bar = activity.getActionBar();
        bar.setHomeAsUpIndicator(icon);
        bar.setHomeActionContentDescription(open ? closeDescription : openDescription);
    }

    /**
     * This stub returns a plain shape; the support library returns a DrawerArrowDrawable.
     */
    public GradientDrawable getDrawerArrowDrawable() {
        return icon;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
        return true;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
