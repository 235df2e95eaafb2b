/*
 * Boots the app's launcher activity under Robolectric with native graphics on a fixed 360x640 dp
 * xhdpi screen and records what the first screen shows. It reads the launcher from the package
 * manager, builds it, idles the looper once, prints every visible text to standard output and
 * renders the decor view to a PNG.
 */
package com.example.zhangyue.honglvdeng;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a user does: the backend stand-in on 127.0.0.1 (AppTestBase), then the
 * manifest's launcher activity. Prints the texts of the first screen and saves it as
 * target/start.png. Not part of the suite: run it with `mvn -B test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        // Loaded by name because the launcher is only known from the manifest at run time.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Built directly with Robolectric rather than through open(), so idleAfter does not close
        // it.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // A single idle: the capture shows the screen as first laid out, and requests still in
        // flight are only waited for by the drain in idleAfter.
        idle();

        System.out.println("[start] " + launcher.getSimpleName() + ", backend " + System.getProperty("honglvdeng.baseurl"));
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);

        // Sized from the laid-out decor. At xhdpi, 360x640 dp gives 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Under the NATIVE graphics mode set on the class, draw() renders real pixels into the
        // bitmap.
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which for a Maven run is the module root,
        // where target/ exists.
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] saved target/start.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** Every shown TextView's text (an empty field shows its hint). */
    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with neither text nor hint prints nothing, and a plain TextView prints
            // only when it has text.
            if (text.getText().length() > 0) {
                System.out.println("[start]   " + text.getText());
            } else if (text instanceof EditText && text.getHint() != null) {
                System.out.println("[start]   (" + text.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the printed lines follow the layout's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
