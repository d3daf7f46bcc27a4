/*
 * This manual entry point runs as a JUnit test. A custom runner skips the class unless the start
 * property is set. The single test drives the real launcher against a local RouterStandIn server.
 * It then prints the visible texts through a depth-first walk of the view tree and renders the
 * decor view into a PNG. The screen is fixed at 360x640 dp at xhdpi, and native graphics mode
 * makes the drawing produce real pixels.
 */
package com.telvedex.mikrowinbox.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import routerstub.RouterStandIn;

/**
 * Starts the program: `mvn -B test -Dtest=StartApp -Dstart=true` (see README, "Start").
 * Runs the stand-in router on 127.0.0.1, opens the launcher, adds the stand-in through the
 * Add router dialog, prints the texts on the screen and saves a screenshot. Without
 * -Dstart=true it runs nothing (not even Robolectric), so the normal test run is not slowed.
 */
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> c) throws InitializationError {
            super(c);
        }

        @Override
        public void run(RunNotifier notifier) {
            // Boolean.getBoolean is true only when the system property start equals true, ignoring
            // case; otherwise run returns without reporting any test, so JUnit shows nothing for
            // the class.
            if (Boolean.getBoolean("start")) super.run(notifier);
        }
    }

    @Test
    public void start() throws Exception {
        // start.port defaults to 0; the dialog and the printed line both use the port read back
        // from getPort rather than this value.
        RouterStandIn router = new RouterStandIn(Integer.getInteger("start.port", 0), "admin", "admin");
        router.start();
        System.out.println("Stand-in router: host 127.0.0.1, port " + router.getPort() + ", user admin, password admin");

        MikroWinboxProMD a = Robolectric.buildActivity(MikroWinboxProMD.class).setup().get();
        a.findViewById(R.id.btnAgregar).performClick();
        // Idling lets the Add dialog appear before getLatestDialog is asked for it; the cast
        // expects that dialog to be an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txtIp)).setText("127.0.0.1");
        ((EditText) d.findViewById(R.id.txtPuerto)).setText(String.valueOf(router.getPort()));
        ((EditText) d.findViewById(R.id.txtUsuario)).setText("admin");
        ((EditText) d.findViewById(R.id.txtPassword)).setText("admin");
        ((EditText) d.findViewById(R.id.txtNote)).setText("stand-in");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the positive button runs the work it posted, so the screen is read and
        // drawn only afterwards.
        shadowOf(Looper.getMainLooper()).idle();

        View pantalla = a.getWindow().getDecorView();
        System.out.println("Screen texts:");
        imprimir(pantalla);
        // The folder comes from -Dstart.out, else target/start; mkdirs creates any missing parents
        // and its result is not checked.
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        File png = new File(dir, "MikroWinboxProMD.png");
        // The bitmap takes the laid-out size of the decor view; at xhdpi (2 px per dp) a full
        // 360x640 dp window gives 720x1280 px.
        Bitmap b = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        router.close();
    }

    /**
     * Prints each visible TextView, including subclasses such as EditText and Button. Empty text
     * falls back to the hint in brackets, and a view with neither is skipped. A view that is not
     * VISIBLE returns at once, so none of its children are printed.
     */
    static void imprimir(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString() : (t.getHint() != null ? "[" + t.getHint() + "]" : "");
            if (s.length() > 0) System.out.println("  " + s);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) imprimir(((ViewGroup) v).getChildAt(i));
        }
    }
}
