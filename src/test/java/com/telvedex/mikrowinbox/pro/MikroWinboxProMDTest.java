package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.db.DBHosts;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import routerstub.RouterStandIn;

@RunWith(RobolectricTestRunner.class)
public class MikroWinboxProMDTest {

    /**
     * Stays null in the database-only test, hence the null check in tearDown.
     */
    RouterStandIn router;

    @After
    public void tearDown() throws Exception {
        if (router != null) router.close();
    }

    SQLiteDatabase db() {
        // A new helper and writable database on each call, so each check reads what the activity
        // has stored by then.
        return new DBHosts(RuntimeEnvironment.getApplication(), "DBHosts", null, 11).getWritableDatabase();
    }

    MikroWinboxProMD lanzar() {
        return Robolectric.buildActivity(MikroWinboxProMD.class).setup().get();
    }

    RecyclerView lista(MikroWinboxProMD a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.listaHosts);
        rv.measure(0, 0);
        // getChildCount and getChildAt count only laid-out rows; 2000 px holds the few rows these
        // tests use.
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    String texto(RecyclerView rv, int pos, int id) {
        // pos is a child index, which matches the adapter position here because the list is not
        // scrolled.
        return ((TextView) rv.getChildAt(pos).findViewById(id)).getText().toString();
    }

    void llenar(AlertDialog d, int id, String valor) {
        ((EditText) d.findViewById(id)).setText(valor);
    }

    void aceptar(AlertDialog d) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the click runs work the dialog posted, such as the list refresh.
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog dialogo() {
        // Idling first lets a dialog opened by a posted callback be shown before the latest dialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void guardarHost(int port, String user, String pass) {
        db().execSQL("INSERT INTO HostsNueva(host, puerto, usuario, note, clave, ssl, grupo, rb, ultimacone, idregistro, puertogra, keep, anonymous)"
                + " VALUES('127.0.0.1', ?, ?, 'lab', ?, 0, 'g', '', '', 7, 80, 0, 0)", new Object[]{String.valueOf(port), user, pass});
    }

    @Test
    public void addEditRemoveRouterPersistInHostsNueva() {
        // cards left by a removed router whose idregistro the new router gets
        db().execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(1, 'info', 'host', 1, '')");
        MikroWinboxProMD a = lanzar();
        a.findViewById(R.id.btnAgregar).performClick();
        AlertDialog d = dialogo();
        llenar(d, R.id.txtIp, "10.1.1.1");
        llenar(d, R.id.txtPuerto, "8728");
        llenar(d, R.id.txtUsuario, "admin");
        llenar(d, R.id.txtNote, "office");
        llenar(d, R.id.txtGroup, "north");
        // Accepting saves the router, and the checks below read it from HostsNueva.
        aceptar(d);

        Cursor c = db().rawQuery("SELECT host, usuario, note, grupo, idregistro FROM HostsNueva", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("10.1.1.1", c.getString(0));
        assertEquals("north", c.getString(3));
        assertEquals(1, c.getInt(4));
        assertEquals(0, db().rawQuery("SELECT * FROM dashboard", null).getCount());
        RecyclerView rv = lista(a);
        assertEquals(1, rv.getChildCount());
        assertEquals("10.1.1.1", texto(rv, 0, R.id.txtHostFila));
        assertEquals("office", texto(rv, 0, R.id.txtNoteFila));

        // Edit opens the dialog already filled with the saved values.
        rv.getChildAt(0).findViewById(R.id.btnEditar).performClick();
        d = dialogo();
        assertEquals("10.1.1.1", ((EditText) d.findViewById(R.id.txtIp)).getText().toString());
        llenar(d, R.id.txtNote, "home");
        aceptar(d);
        c = db().rawQuery("SELECT note FROM HostsNueva", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("home", c.getString(0));
        // The list shows the new note at once, without a relaunch.
        assertEquals("home", texto(lista(a), 0, R.id.txtNoteFila));

        // a new start reads the row back from HostsNueva
        assertEquals("home", texto(lista(lanzar()), 0, R.id.txtNoteFila));

        // two more routers, and the first one's cards
        for (int id = 2; id <= 3; id++) {
            db().execSQL("INSERT INTO HostsNueva(host, puerto, usuario, note, clave, ssl, grupo, rb, ultimacone, idregistro, puertogra, keep, anonymous)"
                    + " VALUES(?, '8728', 'admin', ?, '', 0, 'g', '', '', ?, 80, 0, 0)", new Object[]{"10.1.1." + id, "note" + id, id});
        }
        // Puts a card back for idregistro 1 so the undo below can be shown to restore it.
        db().execSQL("INSERT INTO dashboard(idregistro,tipo,nombre,activo,idmk) VALUES(1, 'info', 'host', 1, '')");
        a = lanzar();
        lista(a).getChildAt(0).findViewById(R.id.btnEliminar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db().rawQuery("SELECT * FROM HostsNueva WHERE idregistro=1", null).getCount());
        // The list drops from 3 rows to 2.
        assertEquals(2, lista(a).getChildCount());

        // undo while the search box holds text puts the row back with its cards, and keeps the others
        EditText buscar = (EditText) a.findViewById(R.id.txtBuscar);
        // Search text is set before the undo so the restore is tested while the list is filtered.
        buscar.setText("note2");
        // Taps the Snackbar's undo action.
        a.findViewById(android.support.design.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db().rawQuery("SELECT * FROM HostsNueva WHERE note='home'", null).getCount());
        // The removed router's dashboard card is back as well.
        assertEquals(1, db().rawQuery("SELECT * FROM dashboard WHERE idregistro=1", null).getCount());
        buscar.setText("");
        assertEquals(3, lista(a).getChildCount());
        // With the search cleared all 3 rows show, and the restored router is first again.
        assertEquals("10.1.1.1", texto(lista(a), 0, R.id.txtHostFila));

        buscar.setText("nomatch");
        assertEquals(0, lista(a).getChildCount());
        buscar.setText("home");
        // "home" matches only the first router's note, so the search matches note text.
        assertEquals(1, lista(a).getChildCount());
    }

    Intent conectar(MikroWinboxProMD a) {
        lista(a).getChildAt(0).performClick();
        // Up to 500 rounds with 20 ms sleeps, about 10 s plus idle time, before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            // Any toast also ends the wait, returning null when no activity started, which the
            // wrong-password test relies on.
            if (next != null || ShadowToast.getLatestToast() != null) return next;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("the connection did not finish");
    }

    @Test
    public void loginThroughStandInOpensMenuWithParametros() throws Exception {
        router = new RouterStandIn(0, "admin", "secret");
        router.start();
        guardarHost(router.getPort(), "admin", "secret");
        Parametros.setTag(new ArrayList<>(List.of("stream of an earlier connection")));
        MikroWinboxProMD a = lanzar();
        Intent next = conectar(a);

        assertNotNull(next);
        assertEquals(MenuOpcionesNuevo.class.getName(), next.getComponent().getClassName());
        assertTrue(Parametros.getConn().isConnected());
        assertEquals("127.0.0.1", Parametros.getIp());
        assertEquals(router.getPort(), Parametros.getPuerto());
        assertEquals("admin", Parametros.getLogin());
        // 7 comes from the row guardarHost saved.
        assertEquals(7, Parametros.getIdRegistro());
        assertNull(Parametros.getTag());
        assertEquals(router.rows("/system/identity").get(0).get("name"), Parametros.getNombre());
        assertEquals(router.rows("/system/resource").get(0).get("version"), Parametros.getVersion());
        assertNotNull(Parametros.getFreeMemory());
        Cursor c = db().rawQuery("SELECT rb, ultimacone FROM HostsNueva", null);
        c.moveToFirst();
        assertEquals(Parametros.getBoardName(), c.getString(0));
        // After login, rb holds the board name and ultimacone a non-empty value.
        assertTrue(c.getString(1).length() > 0);
        // Closes the app's own connection, because tearDown closes only the router.
        Parametros.getConn().close();
    }

    @Test
    public void wrongPasswordStaysOnListAndShowsError() throws Exception {
        router = new RouterStandIn(0, "admin", "secret");
        router.start();
        guardarHost(router.getPort(), "admin", "wrong");
        // Cleared first, so the assertNull below shows that the failed login stored no connection.
        Parametros.setConn(null);
        MikroWinboxProMD a = lanzar();

        assertNull(conectar(a));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        assertNull(Parametros.getConn());
        // The host row is still listed after the failure.
        assertEquals(1, lista(a).getChildCount());
    }
}
