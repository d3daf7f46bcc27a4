/*
 * MaskedEditText gets typed and pasted text, and its formatted result goes to
 * Parametros.isValidMac. isValidIP and Padr are checked directly on edge cases.
 */
package com.telvedex.mikrowinbox.pro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The checks Add makes before sending a hotspot user, IP binding or ARP entry.
 */
@RunWith(RobolectricTestRunner.class)
public class AddValidacionTest {

    @Test
    public void macFieldGivesTextThatPassesTheMacCheck() {
        MaskedEditText mac = new MaskedEditText(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        mac.setText("4c5e0c9abcde");
        // Twelve hex digits get a colon after every pair, and the letter case is kept as typed.
        assertEquals("4c:5e:0c:9a:bc:de", mac.getText().toString());
        assertTrue(Parametros.isValidMac(mac.getText().toString().trim()));

        mac.setText("4C:5E:0C:9A:BC:DE:77");   // pasted text: extra digits are dropped
        assertEquals("4C:5E:0C:9A:BC:DE", mac.getText().toString());

        mac.setText("4c5e0c");
        // Only three pairs are formatted, which is too short to pass the check.
        assertFalse(Parametros.isValidMac(mac.getText().toString().trim()));
        mac.setText("");
        assertEquals("", mac.getText().toString());
        // Dashes, and the non-hex digit G, are both rejected; among these cases only
        // colon-separated hex passes.
        assertFalse(Parametros.isValidMac("4C-5E-0C-9A-BC-DE"));
        assertFalse(Parametros.isValidMac("4G:5E:0C:9A:BC:DE"));
    }

    @Test
    public void ipCheckAcceptsOnlyDottedQuads() {
        assertTrue(Parametros.isValidIP("192.168.88.1"));
        assertTrue(Parametros.isValidIP("0.0.0.0"));
        // 256 is past the 0 to 255 range of one part; three parts, five parts and a host name also
        // fail.
        assertFalse(Parametros.isValidIP("192.168.88.256"));
        assertFalse(Parametros.isValidIP("192.168.88"));
        assertFalse(Parametros.isValidIP("192.168.88.1.5"));
        assertFalse(Parametros.isValidIP("router.lan"));
    }

    @Test
    public void hotspotCommentKeepsCoordinatesAfterColumn250() {
        // Add pads the comment to 250, appends MW[lat,lon]; editing splits on "MW[" and trims.
        String comentario = Parametros.Padr("office", 250, " ") + "MW[10.5,-66.9]";
        assertEquals(250, comentario.indexOf("MW["));
        assertEquals("office", comentario.substring(0, comentario.indexOf("MW[")).trim());

        // new char[260] is filled with '\0', and each is replaced by x. Padr returns a string
        // longer than the width unchanged, not cut to 250.
        String largo = new String(new char[260]).replace('\0', 'x');
        assertEquals(largo, Parametros.Padr(largo, 250, " "));
    }
}
