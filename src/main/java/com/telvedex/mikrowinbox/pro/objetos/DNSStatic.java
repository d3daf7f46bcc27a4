/*
 * Holds one static DNS entry and parses reply rows into a list of them. analizarDNSStatic takes
 * the id, name, address, ttl and comment as trimmed text, using a single space when a key is
 * missing. It reads the dynamic, disabled and regexp flags as booleans that default to false. ttl
 * stays text, so no unit or numeric range is checked, and getAll joins the four text fields other
 * than the id.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DNSStatic {

    private String id, name, address, ttl, comentario;
    private boolean dynamic, disabled, regexp;

    public DNSStatic(String id, String name, String address, String ttl, String comentario, boolean dynamic, boolean disabled, boolean regexp) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.ttl = ttl;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.disabled = disabled;
        this.regexp = regexp;
    }

    public static ArrayList<DNSStatic> analizarDNSStatic(List<Map<String, String>> response) {

        ArrayList<DNSStatic> datos = new ArrayList<DNSStatic>();
        String tID, tname, taddress, tttl, tCom;
        boolean tdynamic, tdisabled, tregexp;

        for (Map<String, String> row : response) {

            // .id is the only key read without a null check; a row missing it stops the whole
            // parse with NullPointerException.
            tID = row.get(".id").toString().trim();
            tname = (row.get("name") == null) ? " " : row.get("name").toString().trim();
            taddress = (row.get("address") == null) ? " " : row.get("address").toString().trim();
            tttl = (row.get("ttl") == null) ? " " : row.get("ttl").toString().trim();
            tCom = (row.get("comment") == null) ? " " : row.get("comment").toString().trim();
            // A flag becomes true only for the text "true" in any letter case; "yes" or any other
            // value reads as false.
            tdynamic = (row.get("dynamic") == null) ? false : Boolean.valueOf(row.get("dynamic"));
            tdisabled = (row.get("disabled") == null) ? false : Boolean.valueOf(row.get("disabled"));
            tregexp = (row.get("regexp") == null) ? false : Boolean.valueOf(row.get("regexp"));

            datos.add(new DNSStatic(tID, tname, taddress, tttl, tCom, tdynamic, tdisabled, tregexp));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String ID) {
        this.id = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }


    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isRegexp() {
        return regexp;
    }

    public void setRegexp(boolean regexp) {
        this.regexp = regexp;
    }

    public String getAll() {
        return name + " " + address + " " + ttl + " " + comentario;
    }
}
