/*
 * Robolectric test of the DNS module: it opens it from the menu, starts the tab activity by hand,
 * waits for the router's DNS values to fill the form, changes them, applies, and checks the
 * /ip/dns row and the return to the menu on Back.
 */
package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

public class DNSTest extends RouterTestBase {

    @Test
    public void readsAndSavesTheDnsSettings() throws Exception {
        MenuOpcionesNuevo menu = abrirMenu();
        Modulo modulo = abrir(menu, R.id.menu_DNS, Modulo.class);
        // Robolectric's TabHost keeps the tab intents without starting them, so the current tab is
        // started as the LocalActivityManager would.
        Intent tab = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(
                shadowOf(modulo.getTabHost()).getCurrentTabSpec())).getContentAsIntent();
        assertEquals(DNS.class.getName(), tab.getComponent().getClassName());
        // setup() runs create through resume, so the tab starts its reads as it would inside the
        // module.
        DNS dns = Robolectric.buildActivity(DNS.class, tab).setup().get();
        EditText servers = (EditText) dns.findViewById(R.id.txtServersDNS);
        CheckBox remote = (CheckBox) dns.findViewById(R.id.chkAllowRemoteRequests);
        // The fields fill only once the read completes, so the test waits on the server text
        // before checking the box.
        esperar(() -> servers.getText().toString().equals("192.168.88.254"));
        assertTrue(remote.isChecked());
        // The tab query stopped the dashboard monitors.
        assertNull(Parametros.getTag());

        servers.setText("1.1.1.1,8.8.8.8");
        remote.setChecked(false);
        dns.findViewById(R.id.btnApplyDNS).performClick();
        // The write after Apply also arrives later, so the test waits on servers and only then
        // checks that allow-remote-requests is stored as the text false.
        esperar(() -> "1.1.1.1,8.8.8.8".equals(router.rows("/ip/dns").get(0).get("servers")));
        assertEquals("false", router.rows("/ip/dns").get(0).get("allow-remote-requests"));

        // Back goes straight to onKeyDown, and the next started activity has to be the menu.
        dns.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MenuOpcionesNuevo.class.getName(), shadowOf(dns).getNextStartedActivity().getComponent().getClassName());
    }
}
