/*
 * Represents one firewall address-list entry and converts reply rows into a list of them.
 * analizarFWAddressList trims the list name, address and comment, and substitutes a single space
 * for each one that is missing. It reads the dynamic and disabled flags, which default to false.
 * One object is produced per row in input order, and getAll joins the list name, address and
 * comment.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FWAddressList {

    private String id, list, address, comentario;
    private boolean dynamic, disabled;

    /**
     * The first parameter is stored as id. The parser passes the .id value here by position, so
     * the order of the three text arguments after it must match.
     */
    public FWAddressList(String ID, String list, String address, String comentario, boolean dynamic, boolean disabled) {
        this.id = ID;
        this.list = list;
        this.address = address;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.disabled = disabled;
    }

    public static ArrayList<FWAddressList> analizarFWAddressList(List<Map<String, String>> response) {

        ArrayList<FWAddressList> datos = new ArrayList<FWAddressList>();
        String tID, tLis, tAdd, tCom;
        boolean tdynamic, tdisabled;

        for (Map<String, String> row : response) {

            // A row without .id throws NullPointerException; every other key is optional.
            tID = row.get(".id").toString().trim();
            tLis = (row.get("list") == null) ? " " : row.get("list").toString().trim();
            tAdd = (row.get("address") == null) ? " " : row.get("address").toString().trim();
            tCom = (row.get("comment") == null) ? " " : row.get("comment").toString().trim();
            // Only "true", in any letter case, sets a flag; any other text gives false.
            tdynamic = (row.get("dynamic") == null) ? false : Boolean.valueOf(row.get("dynamic"));
            tdisabled = (row.get("disabled") == null) ? false : Boolean.valueOf(row.get("disabled"));

            datos.add(new FWAddressList(tID, tLis, tAdd, tCom, tdynamic, tdisabled));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String ID) {
        this.id = ID;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getAll() {
        return list + " " + address + " " + comentario;
    }
}
