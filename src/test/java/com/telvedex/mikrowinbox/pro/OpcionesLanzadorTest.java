/*
 * Checks that the launcher's overflow menu opens Settings and Discover, and that each returns to
 * the launcher with FLAG_ACTIVITY_CLEAR_TOP. Settings returns through the Back key and Discover
 * through a toolbar button. Robolectric only records started intents, so each recorded intent is
 * built into its activity by hand. Discover's requests are pointed at the loopback address, and
 * the property is cleared in finally.
 */
package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpcionesLanzadorTest {

    static void vuelveAlLanzador(Activity a) {
        // getNextStartedActivity takes the recorded intent off the queue; if nothing was started
        // it returns null and the next line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MikroWinboxProMD.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void settingsYDiscoverSeAbrenDesdeElMenuYVuelven() {
        MikroWinboxProMD launcher = Robolectric.buildActivity(MikroWinboxProMD.class).setup().get();
        assertNotNull(launcher.findViewById(R.id.listaHosts));

        shadowOf(launcher).clickMenuItem(R.id.action_settings);
        Intent i = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.class.getName(), i.getComponent().getClassName());
        // Built from the recorded intent so Settings gets the same extras the launcher sent.
        Settings s = Robolectric.buildActivity(Settings.class, i).setup().get();
        assertNotNull(s.findViewById(R.id.cmbLanguage));
        // The key's return value is not checked, only the intent it starts.
        s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        vuelveAlLanzador(s);

        shadowOf(launcher).clickMenuItem(R.id.action_discover);
        i = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Discover.class.getName(), i.getComponent().getClassName());
        // The requests go to this machine, not to the broadcast address.
        System.setProperty("discover.address", "127.0.0.1");
        ActivityController<Discover> c = Robolectric.buildActivity(Discover.class, i).setup();
        try {
            assertNotNull(c.get().findViewById(R.id.my_recycler_view));
            Toolbar t = (Toolbar) c.get().findViewById(R.id.toolbar);
            // Every ImageButton child of the toolbar is clicked, since the button that leads back
            // is found by type, not by id.
            for (int j = 0; j < t.getChildCount(); j++) {
                if (t.getChildAt(j) instanceof ImageButton) t.getChildAt(j).performClick();
            }
            vuelveAlLanzador(c.get());
        } finally {
            // Pausing closes the app's socket on UDP 5678.
            c.pause().stop().destroy();
            // The property is JVM-wide, so clearing it keeps later tests from sending discovery
            // requests to loopback.
            System.clearProperty("discover.address");
        }
    }
}
