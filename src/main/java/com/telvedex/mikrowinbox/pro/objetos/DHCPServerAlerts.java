/*
 * Holds one DHCP alert entry and turns a list of reply rows into these objects.
 * analizarDHCPServerAlerts walks the rows in order and trims each text value. It puts an empty
 * string where a text key is absent and false where a flag is absent, then builds one object per
 * row. The getters and setters expose the fields one to one, and getAll joins three of them into
 * one space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPServerAlerts {

    /**
     * The parser always stores trimmed, non-null text in these six fields; only the setters can
     * put null here.
     */
    private String id, interfaces, validServer, onAlert, alertTimeout, unknownServer;
    private boolean invalid, disabled;

    public DHCPServerAlerts(String id, String interfaces, String validServer, String onAlert, String alertTimeout, String unknownServer, boolean invalid, boolean disabled) {
        this.id = id;
        this.interfaces = interfaces;
        this.validServer = validServer;
        this.onAlert = onAlert;
        this.alertTimeout = alertTimeout;
        this.unknownServer = unknownServer;
        this.invalid = invalid;
        this.disabled = disabled;
    }

    /**
     * The result follows the input one to one: each row gives one object in the same order, none
     * are dropped or merged, and an empty list gives an empty result.
     */
    public static ArrayList<DHCPServerAlerts> analizarDHCPServerAlerts(List<Map<String, String>> response) {

        ArrayList<DHCPServerAlerts> datos = new ArrayList<DHCPServerAlerts>();
        String tID, tinterfaces, tvalidServer, tonAlert, talertTimeout, tunknownServer;
        boolean tinvalid, tdisabled;

        for (Map<String, String> row : response) {

            // Unlike the other keys, .id gets no null check, so a row without it throws
            // NullPointerException and the whole call fails with no partial list.
            tID = row.get(".id").toString().trim();
            tinterfaces = (row.get("interfaces") == null) ? "" : row.get("interfaces").toString().trim();
            tvalidServer = (row.get("valid-server") == null) ? "" : row.get("valid-server").toString().trim();
            tonAlert = (row.get("on-alert") == null) ? "" : row.get("on-alert").toString().trim();
            talertTimeout = (row.get("alert-timeout") == null) ? "" : row.get("alert-timeout").toString().trim();
            tunknownServer = (row.get("unknown-server") == null) ? "" : row.get("unknown-server").toString().trim();
            // Boolean.valueOf is true only for the text "true" in any letter case; "yes", "1" or
            // an empty value all become false, the same as a missing key.
            tinvalid = (row.get("invalid") == null) ? false : Boolean.valueOf(row.get("invalid"));
            tdisabled = (row.get("disabled") == null) ? false : Boolean.valueOf(row.get("disabled"));
            datos.add(new DHCPServerAlerts(tID, tinterfaces, tvalidServer, tonAlert, talertTimeout, tunknownServer, tinvalid, tdisabled));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String ID) {
        this.id = ID;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getValidServer() {
        return validServer;
    }

    public void setValidServer(String validServer) {
        this.validServer = validServer;
    }

    public String getOnAlert() {
        return onAlert;
    }

    public void setOnAlert(String onAlert) {
        this.onAlert = onAlert;
    }

    public String getAlertTimeout() {
        return alertTimeout;
    }

    public void setAlertTimeout(String alertTimeout) {
        this.alertTimeout = alertTimeout;
    }

    public String getUnknownServer() {
        return unknownServer;
    }

    public void setUnknownServer(String unknownServer) {
        this.unknownServer = unknownServer;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getAll() {
        // The separators are always added, so interfaces "ether1" with the other two empty gives
        // "ether1" followed by two spaces; a null stored through a setter prints as "null".
        return interfaces + " " + validServer + " " + onAlert;
    }
}
