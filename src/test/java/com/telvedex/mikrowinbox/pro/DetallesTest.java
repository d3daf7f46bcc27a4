/*
 * Robolectric tests of the module list screens: each opens a menu option at a tab number, reads
 * the rows the list shows, drives buttons, the Add form, dialogs and toolbar actions, and then
 * checks the router's rows. Rows are put on the router through conn.execute before the screen that
 * should show them is opened. The static helpers at the end read row views, press a button on a
 * checked row and wait for the list to reload, fire toolbar actions, add hotspot users and wait
 * for the next started activity.
 */
package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.telvedex.mikrowinbox.pro.objetos.Address;
import com.telvedex.mikrowinbox.pro.objetos.ILInterface;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The jobs of the module screens, against the router stand-in. */
public class DetallesTest extends ModuloTestBase {

    @Test
    public void listsTheTabsRecordsWithTheirFieldsAndFlags() throws Exception {
        // Tab 0 of Interface lists every /interface row, the first being ether1.
        Detalles det = abrir(R.id.menu_Interface, 0);
        ListAdapter a = lista(det).getAdapter();
        assertEquals(router.rows("/interface").size(), a.getCount());
        assertEquals("ether1", ((ILInterface) a.getItem(0)).getName());
        View fila = a.getView(0, null, lista(det));
        // estatus holds the row's flag letter; ether1 shows R.
        assertEquals("R", texto(fila, R.id.estatus));
        assertEquals("ether1", texto(fila, R.id.campo1));
        assertEquals("Ethernet", texto(fila, R.id.campo2));

        // Each command adds one row so that the tab opened for it has a first row to read.
        conn.execute("/ip/hotspot/walled-garden/add dst-host=example.com action=allow");
        conn.execute("/ip/hotspot/walled-garden/ip/add dst-host=example.org protocol=tcp");
        conn.execute("/ip/hotspot/active/add user=ana address=10.5.50.2 login-by=http-chap");
        conn.execute("/caps-man/configuration/add name=cfg1 ssid=office channel=ch1");
        conn.execute("/ip/ipsec/user/add name=bob password=x");
        conn.execute("/routing/ospf/instance/add name=backbone disabled=true");
        // The numbers are tab positions inside each module: Hotspot tab 7 shows the walled-garden
        // host and tab 8 the walled-garden IP host.
        assertEquals("example.com", texto(primeraFila(R.id.menu_Hostpot, 7), R.id.campo1));
        assertEquals("example.org", texto(primeraFila(R.id.menu_Hostpot, 8), R.id.campo1));
        // campo4 of the active hotspot row shows its login-by value.
        assertEquals("http-chap", texto(primeraFila(R.id.menu_Hostpot, 4), R.id.campo4));
        assertEquals("office", texto(primeraFila(R.id.menu_CAPsMAN, 2), R.id.campo2));
        assertEquals("bob", texto(primeraFila(R.id.menu_Ipsec, 8), R.id.campo1));
        // The OSPF instance was added with disabled=true, so its flag is X.
        assertEquals("X", texto(primeraFila(R.id.menu_OSPF, 1), R.id.estatus));
    }

    @Test
    public void addsAnAddressThroughTheAddForm() throws Exception {
        Detalles det = abrir(R.id.menu_Addresses, 0);
        det.findViewById(R.id.btnAdd).performClick();
        // The Add button starts the Add activity; its intent is taken with siguiente and built by
        // hand.
        Add add = Robolectric.buildActivity(Add.class, siguiente()).setup().get();
        ((EditText) add.findViewById(R.id.txtAddressAddIPAddress)).setText("10.0.0.1/24");
        add.findViewById(R.id.btnOkAddIPAddress).performClick();
        // Idling the main looper runs what the click posted before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, String>> rows = router.rows("/ip/address");
        // The router had one address already, so the new one is row 1; ether1 and disabled=false
        // are filled in though only the address was typed.
        assertEquals(2, rows.size());
        assertEquals("10.0.0.1/24", rows.get(1).get("address"));
        assertEquals("ether1", rows.get(1).get("interface"));
        assertEquals("false", rows.get(1).get("disabled"));

        // a PPTP server binding added from the PPP Interface tab shows in that tab
        det = abrir(R.id.menu_PPP, 0);
        det.findViewById(R.id.btnAdd).performClick();
        // The PPP Add button opens a popup menu; the test finds the add_pptp_server item in its
        // ListView and clicks it by position.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int k = 0; k < items.getCount(); k++)
            if (((MenuItem) items.getItemAtPosition(k)).getItemId() == R.id.add_pptp_server) items.performItemClick(null, k, 0);
        add = Robolectric.buildActivity(Add.class, siguiente()).setup().get();
        ((EditText) add.findViewById(R.id.txtInterfacePPTPserverBindingName)).setText("pptp-ana");
        add.findViewById(R.id.btnOkAddpptp_server).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pptp-ana", texto(primeraFila(R.id.menu_PPP, 0), R.id.campo1));

        // a new VLAN goes with an arp value that the router takes
        det = abrir(R.id.menu_Interface, 4);
        det.findViewById(R.id.btnAdd).performClick();
        add = Robolectric.buildActivity(Add.class, siguiente()).setup().get();
        ((EditText) add.findViewById(R.id.txtInterfaceVlanName)).setText("vlan10");
        ((EditText) add.findViewById(R.id.txtInterfaceVlanVlanId)).setText("10");
        ((EditText) add.findViewById(R.id.txtInterfaceVlanMTU)).setText("1500");
        // Only name, VLAN id and MTU are typed; the stored row still has arp=enabled.
        add.findViewById(R.id.btnOkAddInterfaceVLAN).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("enabled", router.rows("/interface/vlan").get(0).get("arp"));
    }

    @Test
    public void longPressEditsTheRowInTheAddForm() throws Exception {
        Detalles det = abrir(R.id.menu_Addresses, 0);
        ListView l = lista(det);
        // The long-click listener is called directly for row 0; the intent carries editar=true and
        // the row itself is in Parametros.
        l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0);
        Intent i = siguiente();
        assertTrue(i.getBooleanExtra("editar", false));
        assertTrue(Parametros.getEditando() instanceof Address);
        Add add = Robolectric.buildActivity(Add.class, i).setup().get();
        EditText comentario = (EditText) add.findViewById(R.id.txtCommentAddIPAddress);
        // The form opens with the row's current comment, defconf.
        assertEquals("defconf", comentario.getText().toString());
        comentario.setText("lan");
        add.findViewById(R.id.btnOkAddIPAddress).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, String>> rows = router.rows("/ip/address");
        // Saving an edit changes the existing row instead of adding one and leaves its address as
        // it was.
        assertEquals(1, rows.size());
        assertEquals("lan", rows.get(0).get("comment"));
        assertEquals("192.168.88.1/24", rows.get(0).get("address"));

        conn.execute("/ip/arp/add address=192.168.88.5 mac-address=00:0C:42:00:00:05 interface=ether1");
        det = abrir(R.id.menu_ARP, 0);
        l = lista(det);
        l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0);
        add = Robolectric.buildActivity(Add.class, siguiente()).setup().get();
        ((EditText) add.findViewById(R.id.txtCommentARP)).setText("printer");
        // The ARP row goes through the same long-press edit path and gets its comment.
        add.findViewById(R.id.btnOkAddIPARP).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("printer", router.rows("/ip/arp").get(0).get("comment"));
    }

    @Test
    public void disablesEnablesAndRemovesCheckedRows() throws Exception {
        Detalles det = abrir(R.id.menu_Addresses, 0);
        // boton returns the adapter after the list has been queried again, so it shows the new
        // state: X once disabled, no rows after remove.
        ListAdapter a = boton(det, 0, R.id.btnDisable);
        assertEquals("true", router.rows("/ip/address").get(0).get("disabled"));
        assertEquals("X", texto(a.getView(0, null, lista(det)), R.id.estatus));
        boton(det, 0, R.id.btnEnable);
        assertEquals("false", router.rows("/ip/address").get(0).get("disabled"));
        a = boton(det, 0, R.id.btnRemove);
        assertEquals(0, router.rows("/ip/address").size());
        assertEquals(0, a.getCount());
    }

    @Test
    public void commentsTheCheckedRow() throws Exception {
        // checked is static and outlives each test, so it is reset before counting.
        Parametros.checked = 0;
        Detalles det = abrir(R.id.menu_Interface, 0);
        marcar(det, 1);
        // Laying the rows out again leaves one row counted as checked.
        lista(det).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Parametros.checked);

        det = abrir(R.id.menu_Addresses, 0);
        ListAdapter a = lista(det).getAdapter();
        marcar(det, 0);
        det.findViewById(R.id.btnComment).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.txtCommentDialogo)).setText("uplink");
        // OK sends the typed comment for the checked row, and esperarFilas waits for the adapter
        // to be replaced.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperarFilas(det, a);
        assertEquals("uplink", router.rows("/ip/address").get(0).get("comment"));

        a = lista(det).getAdapter();
        marcar(det, 0);
        det.findViewById(R.id.btnComment).performClick();
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.txtCommentDialogo)).setText("the \"wan\" side");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperarFilas(det, a);
        assertEquals("the \"wan\" side", router.rows("/ip/address").get(0).get("comment"));
    }

    @Test
    public void runsTheCheckedScripts() throws Exception {
        // A second script makes two rows; marcar checks row 1 and boton checks row 0 before Run,
        // and both run counts must reach 1.
        conn.execute("/system/script/add name=bye source=\":log info bye\"");
        Detalles det = abrir(R.id.menu_Scrip, 0);
        marcar(det, 1);
        boton(det, 0, R.id.btnRun);
        esperar(() -> "1".equals(router.rows("/system/script").get(1).get("run-count")));
        assertEquals("1", router.rows("/system/script").get(0).get("run-count"));
    }

    @Test
    public void usersStatisticsShowTheListedUsersPerProfile() throws Exception {
        usuarios();
        Detalles det = abrir(R.id.menu_Hostpot, 2);
        // The first user row shows no flag letter.
        assertEquals("", texto(lista(det).getAdapter().getView(0, null, lista(det)), R.id.estatus));
        menu(det, R.id.action_estadisticas_users);
        EstadisticasHSUser est = Robolectric.buildActivity(EstadisticasHSUser.class, siguiente()).setup().get();
        BarChart barras = (BarChart) est.findViewById(R.id.chartBarChart);
        // Bars are grouped by profile, default then vip; default counts two users, ana and luis.
        assertEquals(List.of("default", "vip"), barras.getData().getXVals());
        assertEquals(2f, barras.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0f);
    }

    @Test
    public void usersMapShowsTheUsersWithCoordinates() throws Exception {
        usuarios();
        Detalles det = abrir(R.id.menu_Hostpot, 2);
        menu(det, R.id.action_mapa_users);
        Intent i = siguiente();
        // The users reach the map through the data extra.
        assertTrue(i.hasExtra("data"));
        MapaOSM mapa = Robolectric.buildActivity(MapaOSM.class, i).create().get();
        MapView map = (MapView) mapa.findViewById(R.id.map);
        // Tile downloads are turned off.
        map.setUseDataConnection(false);
        Marker m = (Marker) map.getOverlays().get(0);
        // Only ana has coordinates in her comment, so there is one marker, at latitude 10.5.
        assertEquals(1, map.getOverlays().size());
        assertEquals("ana", m.getTitle());
        assertEquals(10.5, m.getPosition().getLatitude(), 1e-4);
        assertEquals(View.GONE, mapa.findViewById(R.id.lBtnSelectPoint).getVisibility());
    }

    @Test
    public void backupSavesAFileAndReopensTheFilesModule() throws Exception {
        Detalles det = abrir(R.id.menu_Files, 0);
        menu(det, R.id.action_backup);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.txtNombreBackup)).setText("antes");
        ((CheckBox) d.findViewById(R.id.chkSinPasswordBackup)).setChecked(true);
        // The backup is named antes with the no-password box checked; the file then shows on the
        // router as antes.backup.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Modulo.class.getName(), esperarActividad().getComponent().getClassName());
        boolean guardado = false;
        // Any /file row with that name counts, so the loop ORs over every row.
        for (Map<String, String> f : router.rows("/file")) guardado |= "antes.backup".equals(f.get("name"));
        assertTrue(guardado);
    }

    @Test
    public void restoreLoadsTheCheckedBackupAndRestartsTheApp() throws Exception {
        Detalles det = abrir(R.id.menu_Files, 0);
        marcar(det, 0);
        menu(det, R.id.action_restore);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) d.findViewById(R.id.chkSinPasswordBackup)).setChecked(true);
        // Restore acts on the checked file row and ends by starting MikroWinboxProMD.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MikroWinboxProMD.class.getName(), esperarActividad().getComponent().getClassName());
    }

    // ---------------------------------------------------------------------------------------

    static String texto(View fila, int id) {
        // id must name a TextView in fila, or the cast throws.
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    static View primeraFila(int menuId, int numTab) throws InterruptedException {
        // Opens a new screen on each call and builds row 0's view with no recycled view.
        ListView l = lista(abrir(menuId, numTab));
        return l.getAdapter().getView(0, null, l);
    }

    /** Checks the row at pos, presses the button and waits for the list to be queried again. */
    static ListAdapter boton(Detalles det, int pos, int id) throws InterruptedException {
        // The adapter is taken before the click so the new one can be told from the old one.
        ListAdapter a = lista(det).getAdapter();
        marcar(det, pos);
        det.findViewById(id).performClick();
        return esperarFilas(det, a);
    }

    static void menu(Detalles det, int id) {
        // Actions go through the toolbar's menu, as a tap on the item would.
        Toolbar t = (Toolbar) det.findViewById(R.id.toolbar);
        t.getMenu().performIdentifierAction(id, 0);
    }

    /** Two "default" users, one with coordinates in its comment, and one "vip" user. */
    void usuarios() throws Exception {
        // The comment holds the coordinates as MW[lat,lon] followed by free text; luis has none.
        conn.execute("/ip/hotspot/user/add name=ana profile=default comment=\"MW[10.5,-66.9] home\"");
        conn.execute("/ip/hotspot/user/add name=luis profile=default");
        conn.execute("/ip/hotspot/user/add name=eva profile=vip");
    }

    /** Next activity started, waiting for it (backup and restore wait 5 s before it). */
    static Intent esperarActividad() throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it saw, and the wait ends on the first
        // non-null one from siguiente.
        Intent[] i = new Intent[1];
        esperar(() -> (i[0] = siguiente()) != null);
        return i[0];
    }
}
