package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.net.SocketFactory;

import me.legrange.mikrotik.ApiConnection;
import routerstub.RouterStandIn;

/**
 * Starts RouterStandIn on a free loopback port, logs in with ApiConnection and fills Parametros
 * as the launcher does after log in, so screens can be opened from MenuOpcionesNuevo.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RouterTestBase {

    protected RouterStandIn router;
    protected ApiConnection conn;

    @Before
    public void conectar() throws Exception {
        router = new RouterStandIn(0, "admin", "secret").start();
        conn = ApiConnection.connect(SocketFactory.getDefault(), "127.0.0.1", router.getPort(), 5000);
        conn.login("admin", "secret");
        Parametros.setConn(conn);
        Parametros.setIp("127.0.0.1");
        Parametros.setPuerto(router.getPort());
        Parametros.setLogin("admin");
        Parametros.setSsl(false);
        Parametros.setIdRegistro(1);
        Parametros.setPuertoGraficas(80);
        Parametros.setLanguageCode("en");
        Parametros.setTag(null);
        Parametros.setNombre(conn.execute("/system/identity/print").get(0).get("name"));
        Map<String, String> r = conn.execute("/system/resource/print").get(0);
        Parametros.setUpTime(r.get("uptime"));
        Parametros.setBoardName(r.get("board-name"));
        Parametros.setVersion(r.get("version"));
        Parametros.setFreeMemory(r.get("free-memory"));
        Parametros.setFreeHDD(r.get("free-hdd-space"));
    }

    @After
    public void cerrar() throws Exception {
        // Tasks still queued on AsyncTask's serial executor finish first: a query left waiting on a
        // closed connection would hold the executor for the library's command timeout.
        CountDownLatch vacio = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(vacio::countDown);
        esperar(() -> vacio.getCount() == 0);
        if (conn.isConnected()) conn.close();
        router.close();
    }

    /** Runs the main looper until the condition holds (AsyncTasks and router replies arrive on other threads). */
    protected static void esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("condition not reached");
    }

    /** Opens the menu as the launcher does, waiting until a default dashboard has been stored (loading card 888 hidden). */
    protected static MenuOpcionesNuevo abrirMenu() throws InterruptedException {
        MenuOpcionesNuevo menu = Robolectric.buildActivity(MenuOpcionesNuevo.class).setup().get();
        esperar(() -> menu.findViewById(888) == null || menu.findViewById(888).getVisibility() == View.GONE);
        return menu;
    }

    /** Selects a drawer item as the user does and returns the intent the menu started. */
    protected static Intent elegir(MenuOpcionesNuevo menu, int idItem) {
        NavigationView nav = (NavigationView) menu.findViewById(R.id.nav_view);
        menu.onNavigationItemSelected(nav.getMenu().findItem(idItem));
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Opens the screen a drawer item starts, checking which class it is. */
    protected static <T extends Activity> T abrir(MenuOpcionesNuevo menu, int idItem, Class<T> clase) {
        Intent i = elegir(menu, idItem);
        assertEquals(clase.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(clase, i).setup().get();
    }
}
