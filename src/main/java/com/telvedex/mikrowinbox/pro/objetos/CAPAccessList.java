/*
 * Turns rows of string properties, each a map keyed by hyphenated names such as "mac-address" and
 * "vlan-id", into CAPAccessList objects, one per row in input order. analizarCAPAccessList is the
 * only code that reads those maps. It trims each present value, puts a single space in place of
 * any absent text key and false in place of an absent "disabled", then passes everything to the
 * all-fields constructor. After that each object is a plain mutable holder with a getter and
 * setter per field. getAll joins a subset of the fields into one space-separated line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPAccessList {
    private String id; // .id
    private String comment; // comment
    private String macaddress; // mac-address
    private String macaddressmask; // mac-address-mask
    private String interfa; // interface
    private String signalrange; // signal-range
    private String ssidregexp; // ssid-regexp
    private String time; // time
    private String action; // action
    private String aptxlimit; // ap-tx-limit
    private String clienttxlimit; // client-tx-limit
    private String privatepassphrase; // private-passphrase
    private String radiusaccounting; // radius-accounting
    private String clienttoclientforwarding; // client-to-client-forwarding
    private String vlanmode; // vlan-mode
    private String vlanid; // vlan-id
    /**
     * A primitive, so unlike the text fields it can never hold null, and getAll leaves it out of
     * the joined text.
     */
    private boolean disabled; // disabled

    /**
     * Takes every value by position, sixteen Strings and then the flag. Because the Strings share
     * one type, swapping two arguments still compiles and silently puts values in the wrong
     * fields, so callers must keep the field order above. Values are stored as given, with no
     * trimming or null check.
     */
    public CAPAccessList(String id, String comment, String macaddress, String macaddressmask, String interfa, String signalrange, String ssidregexp, String time, String action, String aptxlimit, String clienttxlimit, String privatepassphrase, String radiusaccounting, String clienttoclientforwarding, String vlanmode, String vlanid, boolean disabled) {
        this.id = id;
        this.comment = comment;
        this.macaddress = macaddress;
        this.macaddressmask = macaddressmask;
        this.interfa = interfa;
        this.signalrange = signalrange;
        this.ssidregexp = ssidregexp;
        this.time = time;
        this.action = action;
        this.aptxlimit = aptxlimit;
        this.clienttxlimit = clienttxlimit;
        this.privatepassphrase = privatepassphrase;
        this.radiusaccounting = radiusaccounting;
        this.clienttoclientforwarding = clienttoclientforwarding;
        this.vlanmode = vlanmode;
        this.vlanid = vlanid;
        this.disabled = disabled;
    }

    /**
     * Walks the rows once and builds a fresh list, so an empty rows list yields an empty list. A
     * null rows list, or a null map inside it, throws NullPointerException at the loop or at the
     * first get.
     */
    public static ArrayList<CAPAccessList> analizarCAPAccessList(List<Map<String, String>> rows){
        ArrayList<CAPAccessList> datos = new ArrayList<>();

        // Scratch holders reused across iterations; every one is reassigned on each pass before
        // the constructor call, so no value carries over from one row into the next.
        String tID; // .id
        String tcomment; // comment
        String tmacaddress; // mac-address
        String tmacaddressmask; // mac-address-mask
        String tinterfa; // interface
        String tsignalrange; // signal-range
        String tssidregexp; // ssid-regexp
        String ttime; // time
        String taction; // action
        String taptxlimit; // ap-tx-limit
        String tclienttxlimit; // client-tx-limit
        String tprivatepassphrase; // private-passphrase
        String tradiusaccounting; // radius-accounting
        String tclienttoclientforwarding; // client-to-client-forwarding
        String tvlanmode; // vlan-mode
        String tvlanid; // vlan-id
        boolean tdisabled; // disabled

        for (Map<String, String> row : rows) {
            // ".id" is read without a null check, so a row lacking that key throws
            // NullPointerException and aborts the whole parse; only the keys below are guarded.
            tID = row.get(".id").toString().trim(); // .id
            // A missing key becomes " " (one space) rather than null or "". A key present with
            // only whitespace trims to "" instead, so callers can still tell a missing value from
            // a blank one.
            if (row.get("comment") == null) {
                tcomment = " ";
            } else {
                tcomment = row.get("comment").toString().trim(); // comment
            }
            if (row.get("mac-address") == null) {
                tmacaddress = " ";
            } else {
                tmacaddress = row.get("mac-address").toString().trim();
            }
            if (row.get("mac-address-mask") == null) {
                tmacaddressmask = " ";
            } else {
                tmacaddressmask = row.get("mac-address-mask").toString().trim();
            }
            if (row.get("interface") == null) {
                tinterfa = " ";
            } else {
                tinterfa = row.get("interface").toString().trim();
            }
            if (row.get("signal-range") == null) {
                tsignalrange = " ";
            } else {
                tsignalrange = row.get("signal-range").toString().trim();
            }
            if (row.get("ssid-regexp") == null) {
                tssidregexp = " ";
            } else {
                tssidregexp = row.get("ssid-regexp").toString().trim();
            }
            if (row.get("time") == null) {
                ttime = " ";
            } else {
                ttime = row.get("time").toString().trim();
            }
            if (row.get("action") == null) {
                taction = " ";
            } else {
                taction = row.get("action").toString().trim();
            }
            if (row.get("ap-tx-limit") == null) {
                taptxlimit = " ";
            } else {
                taptxlimit = row.get("ap-tx-limit").toString().trim();
            }
            if (row.get("client-tx-limit") == null) {
                tclienttxlimit = " ";
            } else {
                tclienttxlimit = row.get("client-tx-limit").toString().trim();
            }
            // The passphrase is copied like every other column, and getAll omits it.
            if (row.get("private-passphrase") == null) {
                tprivatepassphrase = " ";
            } else {
                tprivatepassphrase = row.get("private-passphrase").toString().trim();
            }
            if (row.get("radius-accounting") == null) {
                tradiusaccounting = " ";
            } else {
                tradiusaccounting = row.get("radius-accounting").toString().trim();
            }
            if (row.get("client-to-client-forwarding") == null) {
                tclienttoclientforwarding = " ";
            } else {
                tclienttoclientforwarding = row.get("client-to-client-forwarding").toString().trim();
            }
            if (row.get("vlan-mode") == null) {
                tvlanmode = " ";
            } else {
                tvlanmode = row.get("vlan-mode").toString().trim();
            }
            if (row.get("vlan-id") == null) {
                tvlanid = " ";
            } else {
                tvlanid = row.get("vlan-id").toString().trim();
            }

            // A missing "disabled" key means the entry counts as enabled (false).
            if (row.get("disabled") == null) {
                tdisabled = false; // disabled
            } else {
                // Boolean.valueOf(String) is true only for "true" in any letter case, so "yes", ""
                // or "TRUE " with a trailing space all give false. Unlike the text columns, this
                // value is not trimmed first.
                tdisabled = Boolean.valueOf(row.get("disabled")); // disabled
            }


            // Every argument slot is filled, so no field of a parsed object is null. The order
            // must match the constructor's parameter order exactly.
            datos.add(new CAPAccessList(tID, tcomment, tmacaddress, tmacaddressmask, tinterfa, tsignalrange, tssidregexp, ttime, taction, taptxlimit, tclienttxlimit, tprivatepassphrase, tradiusaccounting, tclienttoclientforwarding, tvlanmode, tvlanid, tdisabled));
        }

        // Returns the mutable list built above; it is never null.
        return datos;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getMacaddressmask() {
        return macaddressmask;
    }

    public void setMacaddressmask(String macaddressmask) {
        this.macaddressmask = macaddressmask;
    }

    public String getInterfa() {
        return interfa;
    }

    public void setInterfa(String interfa) {
        this.interfa = interfa;
    }

    public String getSignalrange() {
        return signalrange;
    }

    public void setSignalrange(String signalrange) {
        this.signalrange = signalrange;
    }

    public String getSsidregexp() {
        return ssidregexp;
    }

    public void setSsidregexp(String ssidregexp) {
        this.ssidregexp = ssidregexp;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAptxlimit() {
        return aptxlimit;
    }

    public void setAptxlimit(String aptxlimit) {
        this.aptxlimit = aptxlimit;
    }

    public String getClienttxlimit() {
        return clienttxlimit;
    }

    public void setClienttxlimit(String clienttxlimit) {
        this.clienttxlimit = clienttxlimit;
    }

    public String getPrivatepassphrase() {
        return privatepassphrase;
    }

    public void setPrivatepassphrase(String privatepassphrase) {
        this.privatepassphrase = privatepassphrase;
    }

    public String getRadiusaccounting() {
        return radiusaccounting;
    }

    public void setRadiusaccounting(String radiusaccounting) {
        this.radiusaccounting = radiusaccounting;
    }

    public String getClienttoclientforwarding() {
        return clienttoclientforwarding;
    }

    public void setClienttoclientforwarding(String clienttoclientforwarding) {
        this.clienttoclientforwarding = clienttoclientforwarding;
    }

    public String getVlanmode() {
        return vlanmode;
    }

    public void setVlanmode(String vlanmode) {
        this.vlanmode = vlanmode;
    }

    public String getVlanid() {
        return vlanid;
    }

    public void setVlanid(String vlanid) {
        this.vlanid = vlanid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Joins mac address, mask, interface, signal range, action, VLAN mode, VLAN id and comment
     * with single spaces. The id, SSID regexp, time, both tx limits, passphrase, RADIUS
     * accounting, client-to-client forwarding and disabled are left out. For example, a parsed row
     * with only mac-address "M" and action "A" gives "M", seven spaces, "A", six spaces, because
     * every absent field adds its placeholder space plus a separator.
     */
    public String getAll() {
        return macaddress + " " + macaddressmask + " " + interfa + " " + signalrange + " " +
                action + " " + vlanmode + " " + vlanid + " " +
                comment;
    }
}
