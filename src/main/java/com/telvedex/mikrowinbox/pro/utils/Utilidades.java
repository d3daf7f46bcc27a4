package com.telvedex.mikrowinbox.pro.utils;

/**
 * Helpers for the discovery replies read by DiscoverObjeto.
 */
public class Utilidades {

    /**
     * raw holds one char per received byte (signed, so 0x80-0xFF arrive as '\uFF80'..'\uFFFF');
     * each is masked back to its byte and written as two hex digits, e.g. "AA:BB:CC:DD:EE:FF".
     */
    public static String formatMac(String raw) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", raw.charAt(i) & 0xFF));
        }
        return sb.toString();
    }

    public static boolean isIPv4Address(String ip) {
        return ip.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }

    /**
     * Eight groups of 1-4 hex digits separated by ':', or fewer around a single "::".
     */
    public static boolean isIPv6Address(String ip) {
        String grupo = "[0-9A-Fa-f]{1,4}";
        if (ip.matches("(" + grupo + ":){7}" + grupo)) {
            return true;
        }
        int pos = ip.indexOf("::");
        if (pos == -1 || ip.indexOf("::", pos + 1) != -1) {
            return false;
        }
        String izq = ip.substring(0, pos);
        String der = ip.substring(pos + 2);
        String partes = "(" + grupo + "(:" + grupo + ")*)?";
        if (!izq.matches(partes) || !der.matches(partes)) {
            return false;
        }
        int grupos = (izq.isEmpty() ? 0 : izq.split(":").length) + (der.isEmpty() ? 0 : der.split(":").length);
        return grupos <= 7;
    }
}
