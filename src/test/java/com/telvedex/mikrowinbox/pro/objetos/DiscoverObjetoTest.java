/*
 * Unit tests for DiscoverObjeto, which is built from a UDP packet. respuesta assembles a reply
 * byte by byte and the tests check the parsed fields. The reply is copied into a larger 160-byte
 * buffer, and the packet length is set to the reply size, so the trailing zero bytes lie outside
 * the packet.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.InetAddress;

/**
 * A MNDP reply: a 4-byte header, then entries of 2-byte type, 2-byte length and the value.
 */
public class DiscoverObjetoTest {

    /**
     * Writes a zero high byte and the type, then the length big-endian. write(int) keeps only the
     * low 8 bits, so a length of 300 gives bytes 1 and 44.
     */
    private static void entrada(ByteArrayOutputStream b, int tipo, byte[] valor) {
        b.write(0); b.write(tipo);
        b.write(valor.length >> 8); b.write(valor.length);
        b.write(valor, 0, valor.length);
    }

    private static DatagramPacket respuesta(byte[] mac, String identity, String board) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(new byte[]{0, 0, 0, 7}, 0, 4);
        entrada(b, 1, mac);
        entrada(b, 5, identity.getBytes("US-ASCII"));
        entrada(b, 7, "6.41.3 (stable)".getBytes("US-ASCII"));
        entrada(b, 8, "MikroTik".getBytes("US-ASCII"));
        entrada(b, 10, new byte[]{12, 5, 7, 1});   // uptime, bytes that equal tag codes
        if (board != null) {
            entrada(b, 12, board.getBytes("US-ASCII"));
        }
        byte[] buffer = new byte[160];
        System.arraycopy(b.toByteArray(), 0, buffer, 0, b.size());
        return new DatagramPacket(buffer, b.size(), InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), 5678);
    }

    @Test
    public void readsTheFieldsOfAReply() throws Exception {
        // MikroTik prefix 4C:5E:0C holds 0x0C (the board tag) and bytes of 0x80 and more.
        byte[] mac = {0x4C, 0x5E, 0x0C, (byte) 0x9A, (byte) 0xBC, (byte) 0xDE};
        DiscoverObjeto o = new DiscoverObjeto(respuesta(mac, "Router1", "RB951Ui-2HnD"));
        assertEquals("127.0.0.1", o.getIp());
        // Bytes of 0x80 and above are negative as Java bytes, so the expected 9A:BC:DE shows they
        // are formatted unsigned, in upper case.
        assertEquals("4C:5E:0C:9A:BC:DE", o.getMac());
        assertEquals("Router1", o.getIdentity());
        assertEquals("6.41.3 (stable)", o.getVersion());
        assertEquals("RB951Ui-2HnD", o.getBoardname());
        assertTrue(o.isValid());
    }

    @Test
    public void replyWithoutBoardIsNotValid() throws Exception {
        // This MAC also holds bytes equal to tag codes (0x0C, 0x05, 0x07), which are still
        // expected to be read as MAC data.
        byte[] mac = {0x00, 0x0C, 0x42, 0x01, 0x05, 0x07};
        DiscoverObjeto o = new DiscoverObjeto(respuesta(mac, "Router1", null));
        assertEquals("00:0C:42:01:05:07", o.getFormattedMac());
        // With no type 12 entry the board name comes back as an empty string, not null, and the
        // reply counts as not valid.
        assertEquals("", o.getBoardname());
        assertFalse(o.isValid());
    }
}
