/*
 * Represents one DHCP lease and converts reply rows into a list of these objects.
 * analizarDHCPServerLeases reads eleven text keys and four flag keys per row and trims the text.
 * It substitutes a single space for any absent text key and false for any absent flag, then hands
 * all fifteen values to the constructor in one fixed order. The accessors read and write the
 * fields directly, and getAll strings nine of the text fields together.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHCPServerLeases {

    /**
     * The plain and active- variants of address and MAC come from separate reply keys and are
     * stored independently, so one can hold a value while the other holds the blank default.
     */
    private String id, comentario, address, macAddress, clientId, server, activeAddress, activeMacAddress,
            hostName, status, expiresAfter;
    private boolean disabled, radius, dynamic, blocked;

    /**
     * The parser passes values by position, and all eleven text parameters are String. Adding or
     * reordering a field means changing this signature and the call in analizarDHCPServerLeases
     * together; otherwise values land in the wrong fields without any compile error.
     */
    public DHCPServerLeases(String id, String comentario, String address, String macAddress,
                            String clientId, String server, String activeAddress, String activeMacAddress, String hostName,
                            String status, String expiresAfter, boolean disabled, boolean radius, boolean dynamic, boolean blocked) {
        this.id = id;
        this.comentario = comentario;
        this.address = address;
        this.macAddress = macAddress;
        this.clientId = clientId;
        this.server = server;
        this.activeAddress = activeAddress;
        this.activeMacAddress = activeMacAddress;
        this.hostName = hostName;
        this.status = status;
        this.expiresAfter = expiresAfter;
        this.disabled = disabled;
        this.radius = radius;
        this.dynamic = dynamic;
        this.blocked = blocked;
    }

    public static ArrayList<DHCPServerLeases> analizarDHCPServerLeases(List<Map<String, String>> response) {

        ArrayList<DHCPServerLeases> datos = new ArrayList<DHCPServerLeases>();
        String tID, tCom, taddress, tmacAddress, tclientId, tserver, tactiveAddress, tactiveMacAddress,
                thostName, tstatus, texpiresAfter;
        boolean tdisabled, tradius, tdynamic, tblocked;

        for (Map<String, String> row : response) {

            // .id is read without a null check, so every row must contain it; otherwise a
            // NullPointerException ends the loop and no list is returned.
            tID = row.get(".id").toString().trim();
            // An absent key becomes " " here, not "" as in the alert parser, so a caller testing
            // for emptiness must trim first; a key that is present but holds only spaces trims
            // down to "".
            tCom = (row.get("comment") == null) ? " " : row.get("comment").toString().trim();
            taddress = (row.get("address") == null) ? " " : row.get("address").toString().trim();
            tmacAddress = (row.get("mac-address") == null) ? " " : row.get("mac-address").toString().trim();
            tclientId = (row.get("client-id") == null) ? " " : row.get("client-id").toString().trim();
            tserver = (row.get("server") == null) ? " " : row.get("server").toString().trim();
            tactiveAddress = (row.get("active-address") == null) ? " " : row.get("active-address").toString().trim();
            tactiveMacAddress = (row.get("active-mac-address") == null) ? " " : row.get("active-mac-address").toString().trim();
            thostName = (row.get("host-name") == null) ? " " : row.get("host-name").toString().trim();
            tstatus = (row.get("status") == null) ? " " : row.get("status").toString().trim();
            texpiresAfter = (row.get("expires-after") == null) ? " " : row.get("expires-after").toString().trim();
            // Any value other than "true" (case-insensitive) counts as false, just like a missing
            // key.
            tdisabled = (row.get("disabled") == null) ? false : Boolean.valueOf(row.get("disabled"));
            tradius = (row.get("radius") == null) ? false : Boolean.valueOf(row.get("radius"));
            tdynamic = (row.get("dynamic") == null) ? false : Boolean.valueOf(row.get("dynamic"));
            tblocked = (row.get("blocked") == null) ? false : Boolean.valueOf(row.get("blocked"));

            // The argument order must match the constructor's parameter list exactly, because
            // every text value is a String and a swap would still compile.
            datos.add(new DHCPServerLeases(tID, tCom, taddress, tmacAddress, tclientId, tserver, tactiveAddress,
                    tactiveMacAddress, thostName, tstatus, texpiresAfter, tdisabled, tradius, tdynamic, tblocked));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String ID) {
        this.id = ID;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getActiveAddress() {
        return activeAddress;
    }

    public void setActiveAddress(String activeAddress) {
        this.activeAddress = activeAddress;
    }

    public String getActiveMacAddress() {
        return activeMacAddress;
    }

    public void setActiveMacAddress(String activeMacAddress) {
        this.activeMacAddress = activeMacAddress;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpiresAfter() {
        return expiresAfter;
    }

    public void setExpiresAfter(String expiresAfter) {
        this.expiresAfter = expiresAfter;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isRadius() {
        return radius;
    }

    public void setRadius(boolean radius) {
        this.radius = radius;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * expiresAfter and the four flags are left out. With every text key missing, the result is
     * seventeen spaces: nine single-space defaults plus eight separators.
     */
    public String getAll() {
        return address + " " + macAddress + " " + clientId + " " + server + " "
                + activeAddress + " " + activeMacAddress + " " + hostName + " " + status + " " + comentario;
    }
}
