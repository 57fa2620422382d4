package maxed.mobileapps.webtoapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on Robolectric, its host here, as Android does from the launcher; not a test.
 * Run it by name: mvn test -Dtest=Launch. It prints the URL that the WebView loaded and writes the
 * screen to target/website.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Resolves the activity the launcher would start from the manifest; the cast throws
     * ClassCastException if that activity is not website.
     */
    static website open() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which makes the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible, so the views are laid
        // out before use.
        return (website) Robolectric.buildActivity(screen, launch).setup().get();
    }

    @Test
    public void run() throws Exception {
        website screen = open();
        WebView page = screen.findViewById(R.id.webview);
        System.out.println("website loaded " + shadowOf(page).getLastLoadedUrl());
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the laid-out window that
        // setup() produced.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come only from the NATIVE graphics mode set on the class.
        root.draw(new Canvas(shot));
        // The path is relative to the working directory; the target folder must already exist, as
        // it does under Maven.
        try (FileOutputStream out = new FileOutputStream("target/website.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/website.png");
    }
}
