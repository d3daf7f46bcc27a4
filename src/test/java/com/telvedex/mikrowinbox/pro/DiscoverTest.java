package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import routerstub.RouterStandIn;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    /** Lays the list out after running the posted UI updates, for up to ms milliseconds, until it holds n rows. */
    static RecyclerView esperar(RecyclerView rv, int n, long ms) throws InterruptedException {
        // fin is the deadline, and the do-while always runs at least once, so even ms = 0 gives
        // one idle and layout pass.
        long fin = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(50);
            // Runs the UI work queued on the main looper, such as the adapter updates that add a
            // row.
            shadowOf(Looper.getMainLooper()).idle();
            rv.measure(0, 0);
            // Without a layout pass the RecyclerView creates no child views, and getChildAt(0) in
            // texto would return null.
            rv.layout(0, 0, 1000, 2000);
        } while (rv.getAdapter().getItemCount() < n && System.currentTimeMillis() < fin);
        // Returns when the deadline passes even if n was not reached, so callers must assert the
        // count themselves.
        return rv;
    }

    static String texto(RecyclerView rv, int id) {
        // Only child 0 is read, so the list must already be laid out and hold at least one row.
        return ((TextView) rv.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void listaElRouterUnaSolaVez() throws Exception {
        RouterStandIn router = new RouterStandIn(0, "admin", "admin").start();
        ActivityController<Discover> c = null;
        try {
            System.setProperty("discover.address", "127.0.0.1");
            // The port startDiscovery returns is handed to the app as text through discover.port.
            System.setProperty("discover.port", String.valueOf(router.startDiscovery(0)));
            c = Robolectric.buildActivity(Discover.class).setup();
            RecyclerView rv = esperar((RecyclerView) c.get().findViewById(R.id.my_recycler_view), 1, 5000);
            assertEquals(1, rv.getAdapter().getItemCount());

            Map<String, String> res = router.rows("/system/resource").get(0);
            assertEquals(router.rows("/system/identity").get(0).get("name"), texto(rv, R.id.txtIdentityDiscover));
            assertEquals("127.0.0.1", texto(rv, R.id.txtIpDiscover));
            for (Map<String, String> i : router.rows("/interface")) {
                if ("ether1".equals(i.get("name"))) assertEquals(i.get("mac-address"), texto(rv, R.id.txtMacDiscover));
            }
            assertEquals(res.get("version"), texto(rv, R.id.txtVersionDiscover));
            assertEquals(res.get("board-name"), texto(rv, R.id.txtBoardDiscover));

            // A second request gets the same reply again, which is dropped.
            c.get().d.socket.send(c.get().d.broadcastPacket);
            // Waits the full 1.5 s for a second row that must not appear; esperar returns after
            // the deadline with the count still 1.
            assertEquals(1, esperar(rv, 2, 1500).getAdapter().getItemCount());
        } finally {
            // Pausing closes the app's socket on UDP 5678.
            if (c != null) c.pause().stop().destroy();
            // System properties are JVM-wide, so clearing them keeps later tests from using the
            // loopback address and this port.
            System.clearProperty("discover.address");
            System.clearProperty("discover.port");
            router.close();
        }
    }
}
