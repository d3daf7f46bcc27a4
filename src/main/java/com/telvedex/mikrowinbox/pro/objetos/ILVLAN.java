/*
 * Converts a list of string-keyed records, one per VLAN interface entry, into ILVLAN objects.
 * analizarILVLAN reads each map by its hyphenated keys, fills gaps with fixed defaults, trims
 * present values and turns flag strings into booleans. The resulting objects are plain mutable
 * holders whose getters and setters do no checking, and getAll joins four of their fields into one
 * space-separated string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILVLAN {

    private String id;
    private String name;
    private String interfaces;
    private String vLANId;
    private String mtu;
    private String l2mtu;
    private String macAddress;
    private String arp;
    private String tag;
    private String comentario;
    private boolean running;
    private boolean disabled;
    private boolean slave;

    /**
     * The argument order differs from the field order: vLANId is the ninth argument, after tag, so
     * positional callers must pass it there and not right after interfaces.
     */
    public ILVLAN(String id, String name, String interfaces, String mtu, String l2mtu, String macAddress, String arp, String tag, String vLANId, String comentario, boolean running, boolean disabled, boolean slave) {
        this.id = id;
        this.name = name;
        this.interfaces = interfaces;
        this.vLANId = vLANId;

        this.mtu = mtu;
        this.l2mtu = l2mtu;
        this.macAddress = macAddress;
        this.arp = arp;
        this.tag = tag;

        this.comentario = comentario;
        this.running = running;
        this.disabled = disabled;
        this.slave = slave;
    }

    /**
     * Builds one ILVLAN per map, in list order; an empty list gives an empty result and a null
     * list throws NullPointerException when the loop starts.
     */
    public static ArrayList<ILVLAN> analizarILVLAN(List<Map<String, String>> entradas) {
        ArrayList<ILVLAN> datos = new ArrayList<ILVLAN>();

        List<Map<String, String>> registros = entradas;
        for (Map<String, String> r : registros) {
            // The .id key is read without a null check, so a record lacking it throws
            // NullPointerException and aborts the whole parse.
            String tID = r.get(".id").toString().trim();
            // A missing name becomes a single space, while a present but blank one trims to the
            // empty string; vlan-id and comment below use the same single-space default, and the
            // other text keys default to empty.
            String tname = r.get("name") == null ? " " : r.get("name").toString().trim();
            String tInter = r.get("interface") == null ? "" : r.get("interface").toString().trim();
            String tmtu = r.get("mtu") == null ? "" : r.get("mtu").toString().trim();
            String tl2mtu = r.get("l2mtu") == null ? "" : r.get("l2mtu").toString().trim();
            String tmacAddress = r.get("mac-address") == null ? "" : r.get("mac-address").toString().trim();
            String tarp = r.get("arp") == null ? "" : r.get("arp").toString().trim();
            String ttag = r.get("use-service-tag") == null ? "" : r.get("use-service-tag").toString().trim();
            String tVlanID = r.get("vlan-id") == null ? " " : r.get("vlan-id").toString().trim();

            String tCom = r.get("comment") == null ? " " : r.get("comment").toString().trim();
            // Boolean.valueOf yields true only for the text true in any letter case, so values
            // such as yes or 1 become false, exactly like a missing key.
            boolean trunning = r.get("running") == null ? false : Boolean.valueOf(r.get("running"));
            boolean tdisabled = r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled"));
            boolean tslave = r.get("slave") == null ? false : Boolean.valueOf(r.get("slave"));
            datos.add(new ILVLAN(tID, tname, tInter, tmtu, tl2mtu, tmacAddress, tarp, ttag, tVlanID, tCom, trunning, tdisabled, tslave));
        }

        return datos;
    }




    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getArp() {
        return arp;
    }

    public void setArp(String arp) {
        this.arp = arp;
    }

    public String getMtu() {
        return mtu;
    }

    public void setMtu(String mtu) {
        this.mtu = mtu;
    }

    public String getL2mtu() {
        return l2mtu;
    }

    public void setL2mtu(String l2mtu) {
        this.l2mtu = l2mtu;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getvLANId() {
        return vLANId;
    }

    public void setvLANId(String vLANId) {
        this.vLANId = vLANId;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isSlave() {
        return slave;
    }

    public void setSlave(boolean slave) {
        this.slave = slave;
    }

    /**
     * Fields are joined as they are stored, so defaults show through: name vlan10, interface
     * ether1, vlan-id 10 and no comment give "vlan10 ether1 10" followed by two spaces.
     */
    public String getAll() {
        return name + " " + interfaces + " " + vLANId + " " + comentario;
    }
}
