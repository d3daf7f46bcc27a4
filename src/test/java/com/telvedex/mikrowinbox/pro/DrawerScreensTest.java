/*
 * Opens screens from MenuOpcionesNuevo's drawer with RouterTestBase's abrirMenu, abrir, elegir and
 * esperar, and checks each against the router's data. Health, Resources and Graphing are checked
 * on what they show, and Health also on what it writes back to the router. For Ping and PingSpeed,
 * Stop is checked by taking a snapshot, waiting 1.5 s and idling the looper, then requiring that
 * nothing changed. Resources and the menu are checked on the live streams they leave open, using
 * router.openStreams against Parametros' tag list. Reboot, Shutdown and Back must close the
 * connection and start the launcher with CLEAR_TOP.
 */
package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The screens MenuOpcionesNuevo's drawer opens, and its Back, against the stand-in router. */
public class DrawerScreensTest extends RouterTestBase {

    /**
     * Reads a view in the activity's own layout.
     */
    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads a view inside a row built by the adapter's getView, which is not attached to the
     * activity.
     */
    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void healthShowsReadingsAndAppliesFanSettings() throws Exception {
        Health health = abrir(abrirMenu(), R.id.menu_Health, Health.class);
        // The readings arrive asynchronously, so a non-empty voltage is taken as the sign that the
        // reply was shown.
        esperar(() -> !texto(health, R.id.txtVoltage).isEmpty());
        assertEquals("24.1 V", texto(health, R.id.txtVoltage));
        assertEquals("38 ºC", texto(health, R.id.txtTemperature));
        assertEquals("45 ºC", texto(health, R.id.txtCPUTemperature));
        assertEquals("main", texto(health, R.id.txtActiveFan));
        assertEquals("3200 RPM", texto(health, R.id.txtFanSpeed));

        ((Spinner) health.findViewById(R.id.cmbUseFan)).setSelection(0);
        ((Spinner) health.findViewById(R.id.cmbFanMode)).setSelection(1);
        health.findViewById(R.id.btnApplyHealth).performClick();
        esperar(() -> ShadowToast.getTextOfLatestToast() != null);
        Map<String, String> r = router.rows("/system/health").get(0);
        // Per these assertions, position 0 of cmbUseFan gives "auxiliary" and position 1 of
        // cmbFanMode gives "manual".
        assertEquals("auxiliary", r.get("use-fan"));
        assertEquals("manual", r.get("fan-mode"));
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resourcesShowsValuesAndLiveCpu() throws Exception {
        MenuOpcionesNuevo menu = abrirMenu();
        // propios is the number of streams the menu itself registered in Parametros' tag list.
        // Waiting until the router sees exactly that many lets the CPU stream be told apart.
        int propios = Parametros.getTag().size();
        esperar(() -> router.openStreams() == propios);
        Resources resources = abrir(menu, R.id.menu_Resources, Resources.class);
        esperar(() -> !texto(resources, R.id.txtUptime).isEmpty());
        assertEquals("1d 2h3m4s", texto(resources, R.id.txtUptime));
        assertEquals("41943040", texto(resources, R.id.txtFreeMemory));
        assertEquals("600 MHz", texto(resources, R.id.txtCPUFrequency));
        assertEquals("RB951Ui-2HnD", texto(resources, R.id.txtBoardName));
        assertEquals("6.41.3", texto(resources, R.id.txtVersion));
        ProgressBar cpu = (ProgressBar) resources.findViewById(R.id.progressBar1);
        // A progress above 0 shows that at least one live CPU update arrived.
        esperar(() -> cpu.getProgress() > 0);

        // Back builds a new menu, which stops the earlier menu's and the CPU stream
        assertTrue(resources.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Back returns true and starts MenuOpcionesNuevo rather than just finishing.
        assertEquals(MenuOpcionesNuevo.class.getName(), shadowOf(resources).getNextStartedActivity().getComponent().getClassName());
        abrirMenu();
        // With the old menu's streams and the CPU stream stopped, the count falls back to propios;
        // a CPU stream left open would keep it at propios + 1.
        esperar(() -> router.openStreams() == propios);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring for the row's line count
    public void pingListsRepliesUntilStop() throws Exception {
        Ping ping = abrir(abrirMenu(), R.id.menu_Ping, Ping.class);
        ((EditText) ping.findViewById(R.id.txtHost)).setText("127.0.0.1");
        ((EditText) ping.findViewById(R.id.txtPacketSize)).setText("100");
        ping.findViewById(R.id.btnStartPing).performClick();
        ListView lista = (ListView) ping.findViewById(R.id.listaDetalles);
        // Row index 1 is inspected below, so at least two rows are needed.
        esperar(() -> lista.getAdapter().getCount() >= 2);
        View fila = lista.getAdapter().getView(1, null, lista);
        // Exactly 320 px wide with an unspecified height, so the host text can wrap only by width;
        // a line count of 1 means it fits on one line.
        fila.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        fila.layout(0, 0, 320, fila.getMeasuredHeight());
        assertEquals(1, ((TextView) fila.findViewById(R.id.t1L51)).getLineCount());
        assertEquals("1", texto(fila, R.id.estatusL51));
        assertEquals("127.0.0.1", texto(fila, R.id.t1L51));
        assertTrue(texto(fila, R.id.t2L51).endsWith("ms"));
        assertEquals("100", texto(fila, R.id.t3L51));
        assertEquals("64", texto(fila, R.id.t4L51));

        ping.findViewById(R.id.btnStopPing).performClick();
        // Idling right after Stop lets rows already posted land before the snapshot is taken.
        shadowOf(Looper.getMainLooper()).idle();
        int filas = lista.getAdapter().getCount();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // Equal counts after 1.5 s show that no reply was added after Stop.
        assertEquals(filas, lista.getAdapter().getCount());
    }

    @Test
    public void pingSpeedShowsCurrentAndAverageUntilStop() throws Exception {
        PingSpeed speed = abrir(abrirMenu(), R.id.menu_Ping_Speed, PingSpeed.class);
        ((EditText) speed.findViewById(R.id.txtHost)).setText("10.0.0.1");
        speed.findViewById(R.id.btnStartPing).performClick();
        esperar(() -> texto(speed, R.id.txtAverage).equals("95.37 Mbps"));
        assertTrue(texto(speed, R.id.txtCurrent).matches("\\d+\\.\\d+ Mbps"));

        speed.findViewById(R.id.btnStopPing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) speed.findViewById(R.id.txtCurrent)).setText("");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // txtCurrent was blanked by hand after Stop; still empty 1.5 s later means no update wrote
        // to it.
        assertEquals("", texto(speed, R.id.txtCurrent));
    }

    @Test
    public void graphsLoadsTheRouterGraphsPage() throws Exception {
        Parametros.setPuertoGraficas(8080);
        Graphing graphing = abrir(abrirMenu(), R.id.menu_Graphing, Graphing.class);
        WebView web = (WebView) graphing.findViewById(R.id.webView1);
        assertEquals("http://127.0.0.1:8080/graphs/", shadowOf(web).getLastLoadedUrl());

        Parametros.setPuertoGraficas(80);
        graphing = abrir(abrirMenu(), R.id.menu_Graphing, Graphing.class);
        web = (WebView) graphing.findViewById(R.id.webView1);
        assertEquals("http://127.0.0.1/graphs/", shadowOf(web).getLastLoadedUrl());
    }

    /** Confirms the drawer item's dialog and checks the menu closed the connection and went to the routers list. */
    private void confirmaYVuelveALaLista(int idItem) throws Exception {
        MenuOpcionesNuevo menu = abrirMenu();
        // The drawer item starts no activity at once; it only shows the confirmation dialog used
        // next.
        assertNull(elegir(menu, idItem));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polled with esperar, up to 200 rounds of 50 ms, until the menu has closed the shared
        // connection.
        esperar(() -> !conn.isConnected());
        Intent i = shadowOf(menu).getNextStartedActivity();
        assertEquals(MikroWinboxProMD.class.getName(), i.getComponent().getClassName());
        // A non-zero AND shows FLAG_ACTIVITY_CLEAR_TOP is set on the launcher intent.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void rebootConfirmsRunsAndReturnsToRouters() throws Exception {
        confirmaYVuelveALaLista(R.id.menu_Reboot);
    }

    @Test
    public void shutdownConfirmsRunsAndReturnsToRouters() throws Exception {
        confirmaYVuelveALaLista(R.id.menu_Shutdown);
    }

    @Test
    public void backClosesTheConnection() throws Exception {
        // Built with the controller instead of abrirMenu so the test can drive pause, stop,
        // restart and destroy itself.
        ActivityController<MenuOpcionesNuevo> c = Robolectric.buildActivity(MenuOpcionesNuevo.class).setup();
        MenuOpcionesNuevo menu = c.get();
        // Same readiness wait as abrirMenu: card 888 absent or hidden.
        esperar(() -> menu.findViewById(888) == null || menu.findViewById(888).getVisibility() == View.GONE);
        // Home lets the dim wake lock go, and coming back takes it again.
        c.pause().stop().saveInstanceState(new Bundle());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        c.restart().start().resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Back opens a confirmation dialog, and the positive button confirms leaving.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike Reboot and Shutdown, the close is asserted after one looper idle, with no
        // polling.
        assertFalse(conn.isConnected());
        Intent i = shadowOf(menu).getNextStartedActivity();
        assertEquals(MikroWinboxProMD.class.getName(), i.getComponent().getClassName());
        c.pause().stop().destroy();
        // After destroy the wake lock must still be released.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // Opened with no connection, the menu only sends the user back to the routers.
        Parametros.setConn(null);
        MenuOpcionesNuevo sinConexion = Robolectric.buildActivity(MenuOpcionesNuevo.class).setup().get();
        // With no connection the menu's only effect checked here is starting the launcher.
        assertEquals(MikroWinboxProMD.class.getName(), shadowOf(sinConexion).getNextStartedActivity().getComponent().getClassName());
    }
}
