/*
 * Parses one discovery reply datagram into the sender's address and four text values. The
 * constructor takes the IP from the packet's source address and calls desglozar once per tag on
 * the raw data buffer. Each call scans the buffer from the start. isValid then decides whether the
 * result is usable, and getMac and getFormattedMac both return the MAC passed through
 * Utilidades.formatMac rather than the raw text.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import com.telvedex.mikrowinbox.pro.utils.DiscoveryTag;
import com.telvedex.mikrowinbox.pro.utils.Utilidades;

import java.net.DatagramPacket;

public class DiscoverObjeto {

    /**
     * desglozar returns "" rather than null for an absent tag, and isValid relies on that when it
     * calls isEmpty on mac and boardname.
     */
    String ip = null;
    String mac = null;
    String identity = null;
    String version = null;
    String boardname =  null;

    public DiscoverObjeto(DatagramPacket response) {

        byte[] input = response.getData();
        // substring(1) removes the first character, the "/" that InetAddress.toString puts before
        // the address literal when no host name is held.
        ip = response.getAddress().toString().substring(1);
        mac = desglozar(input, DiscoveryTag.DISCOVERY_TAG_MACADDR);
        identity = desglozar(input, DiscoveryTag.DISCOVERY_TAG_IDENTITY);
        version = desglozar(input, DiscoveryTag.DISCOVERY_TAG_VERSION);
        boardname = desglozar(input, DiscoveryTag.DISCOVERY_TAG_BOARDNAME);

    }

    // Finds the entry whose tag is at offset i+1; its length is at i+3 and its value starts at i+4.
    // Entries are walked one by one after the 4-byte header, so a byte inside a value (such as
    // 0x0C in the MikroTik MAC prefixes 00:0C:42 and 4C:5E:0C) is never taken for a tag.
    public String desglozar(byte[] input, DiscoveryTag tag) {
        // Stays "" when the tag is not found before the scan ends, so callers get an empty value
        // rather than null.
        String output ="";
        for (int i = 4; i < input.length - 4;) {
            if (input[i +1] != tag.getCode()) {
                // Skips a non-matching entry: 4 header bytes plus the big-endian 16-bit length,
                // each byte masked with 0xFF so values above 127 are not read as negative.
                // Example: at i = 4 with length bytes 0x00 0x06, i moves to 14.
                i += 4 + ((input[i +2] & 0xFF) << 8 | (input[i +3] & 0xFF));
            } else {
                int j;
                // Each pass copies one value byte as a char and advances i, so input[i + 4] walks
                // along the value; the check on i + 4 stops the copy at the end of the buffer.
                for (j = input[i +3]; j > 0 && i + 4 < input.length; j--) {
                    output += (char)input[i +4];
                    i++;
                }
                break;
            }
        }
        return output;
    }

    public String getFormattedMac() {
        return Utilidades.formatMac(mac);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return Utilidades.formatMac(mac);
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBoardname() {
        return boardname;
    }

    public void setBoardname(String boardname) {
        this.boardname = boardname;
    }

    public boolean isValid() {
        String enlace = ip;
        // A "%" marks an IPv6 zone suffix, so "fe80::1%3" becomes "fe80::1" before the address
        // checks.
        int pos = enlace.indexOf("%");
        if (pos != -1) {
            enlace = enlace.substring(0, pos);
        }
        if (enlace.isEmpty()) {
            return false;
        }
        if ((mac.isEmpty()) || (boardname.isEmpty())) {
            return false;
        }
        if ((!Utilidades.isIPv4Address(enlace)) && (!Utilidades.isIPv6Address(enlace))) {
            return false;
        }
        return true;
    }
}
