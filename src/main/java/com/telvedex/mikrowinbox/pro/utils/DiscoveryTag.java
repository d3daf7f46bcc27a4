package com.telvedex.mikrowinbox.pro.utils;

/**
 * Type codes of the MNDP (MikroTik Neighbor Discovery) reply fields read by DiscoverObjeto; the
 * code is the low byte of the 2-byte TLV type.
 */
public enum DiscoveryTag {
    DISCOVERY_TAG_MACADDR(1),
    DISCOVERY_TAG_IDENTITY(5),
    DISCOVERY_TAG_VERSION(7),
    DISCOVERY_TAG_BOARDNAME(12);

    private final int code;

    DiscoveryTag(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
