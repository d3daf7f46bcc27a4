/*
 * Turns a list of string-keyed ARP entry records into IPARPList objects. analizarIPARPList copies
 * five text keys, trimmed and defaulting to the empty string, and five flag keys parsed as
 * booleans into one mutable holder per record. getAll then combines address, MAC, interface and
 * comment into a single space-separated line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPARPList {

    private String id;
    private String comment;
    private String address;
    private String macAddress;
    private String interfaces;
    private boolean disabled;
    private boolean invalid;
    private boolean DHCP;
    private boolean dynamic;
    private boolean published;

    public IPARPList(String id, String comment, String address, String macAddress, String interfaces, boolean disabled, boolean invalid, boolean DHCP, boolean dynamic, boolean published) {
        this.id = id;
        this.comment = comment;
        this.address = address;
        this.macAddress = macAddress;
        this.interfaces = interfaces;

        this.disabled = disabled;
        this.invalid = invalid;
        this.DHCP = DHCP;
        this.dynamic = dynamic;
        this.published = published;
    }

    /**
     * Keeps input order and creates exactly one object per map; the input list is only read, and a
     * null list throws NullPointerException.
     */
    public static ArrayList<IPARPList> analizarIPARPList(List<Map<String, String>> entradas) {
        ArrayList<IPARPList> datos = new ArrayList<IPARPList>();

        List<Map<String, String>> registros = entradas;
        for (Map<String, String> r : registros) {
            // No default exists for .id: a record without it throws NullPointerException before
            // any later record is processed.
            String tID = r.get(".id").toString().trim();
            String tcomment = r.get("comment") == null ? "" : r.get("comment").toString().trim();
            String taddress = r.get("address") == null ? "" : r.get("address").toString().trim();
            String tmacAddress = r.get("mac-address") == null ? "" : r.get("mac-address").toString().trim();
            String tinterfaces = r.get("interface") == null ? "" : r.get("interface").toString().trim();
            // Every flag is false unless its value is true in some letter case; an absent key and
            // any other text such as yes both give false.
            boolean tdisabled = r.get("disabled") == null ? false : Boolean.valueOf(r.get("disabled"));
            boolean tinvalid = r.get("invalid") == null ? false : Boolean.valueOf(r.get("invalid"));
            // This flag is read under the capitalised key DHCP, unlike the lower-case keys around
            // it, so a record must carry it spelt that way for the flag to be set.
            boolean tDHCP = r.get("DHCP") == null ? false : Boolean.valueOf(r.get("DHCP"));
            boolean tdynamic = r.get("dynamic") == null ? false : Boolean.valueOf(r.get("dynamic"));
            boolean tpublished = r.get("published") == null ? false : Boolean.valueOf(r.get("published"));

            datos.add(new IPARPList(tID, tcomment, taddress, tmacAddress, tinterfaces, tdisabled, tinvalid, tDHCP, tdynamic, tpublished));
        }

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

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public boolean isDHCP() {
        return DHCP;
    }

    public void setDHCP(boolean DHCP) {
        this.DHCP = DHCP;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getAll() {
        return address + " " + macAddress + " " + interfaces + " " + comment;
    }
}
