/*
 * Turns a list of route rule rows, each a map from attribute names to string values, into mutable
 * rule objects in the same order. analizarIPRouteRule trims the seven text attributes, sets " "
 * for absent ones, parses the two flags with Boolean.valueOf and calls the constructor; getters,
 * setters and getAll then read or change the fields with no checks.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPRouteRule {
    private String id;
    private String comentario;
    private String srcAddress;
    private String dstAddress;
    private String routingMark;
    /**
     * Filled from the singular row key "interface", unlike IPRouteVRF, whose interfaces field
     * reads "interfaces".
     */
    private String interfaces;
    private String action;
    private String table;
    private boolean disabled;
    private boolean inactive;

    /**
     * Stores arguments as given; the parameter order, with comentario second, must match the call
     * in analizarIPRouteRule, because all eight text parameters are Strings and a swap would still
     * compile.
     */
    public IPRouteRule(String id, String comentario, String srcAddress, String dstAddress, String routingMark, String interfaces, String action, String table, boolean disabled, boolean inactive) {
        this.id = id;
        this.comentario = comentario;
        this.srcAddress = srcAddress;
        this.dstAddress = dstAddress;
        this.routingMark = routingMark;
        this.interfaces = interfaces;
        this.action = action;
        this.table = table;
        this.disabled = disabled;
        this.inactive = inactive;


    }

    /**
     * Returns a fresh list, empty for an empty input; a null list or a row without ".id" throws
     * NullPointerException and no partial result is returned.
     */
    public static ArrayList<IPRouteRule> analizarIPRouteRule(List<Map<String, String>> s){

        ArrayList<IPRouteRule> datos = new ArrayList<>();
        List<Map<String, String>> rs = s;
        for (Map<String, String> r : rs) {

            String tid = r.get(".id").toString().trim();
            String tcomentario;
            // Missing text keys become " " and present ones are trimmed, so a comment of "  x "
            // becomes "x".
            if (r.get("comment") == null) { tcomentario = " "; } else {  tcomentario = r.get("comment").toString().trim(); }
            String tsrcAddress;
            if (r.get("src-address") == null) { tsrcAddress = " "; } else {  tsrcAddress = r.get("src-address").toString().trim(); }
            String tdstAddress;
            if (r.get("dst-address") == null) { tdstAddress = " "; } else {  tdstAddress = r.get("dst-address").toString().trim(); }
            String troutingMark;
            if (r.get("routing-mark") == null) { troutingMark = " "; } else {  troutingMark = r.get("routing-mark").toString().trim(); }
            String tinterfaces;
            if (r.get("interface") == null) { tinterfaces = " "; } else {  tinterfaces = r.get("interface").toString().trim(); }
            String taction;
            if (r.get("action") == null) { taction = " "; } else {  taction = r.get("action").toString().trim(); }
            String ttable;
            if (r.get("table") == null) { ttable = " "; } else {  ttable = r.get("table").toString().trim(); }
            boolean tdisabled = false;
            // Only "true" in any letter case gives true; a missing key or any other value gives
            // false.
            if (r.get("disabled") == null) { tdisabled = false; } else { tdisabled = Boolean.valueOf(r.get("disabled")); }
            boolean tinactive = false;
            if (r.get("inactive") == null) { tinactive = false; } else { tinactive = Boolean.valueOf(r.get("inactive")); }

            datos.add(new IPRouteRule( tid,  tcomentario,  tsrcAddress,  tdstAddress,  troutingMark,  tinterfaces, taction, ttable, tdisabled, tinactive));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getRoutingMark() {
        return routingMark;
    }

    public void setRoutingMark(String routingMark) {
        this.routingMark = routingMark;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getAll(){
        // Joins srcAddress, dstAddress, routingMark, interfaces, action, table and comentario with
        // single spaces, skipping id and both flags; each field stored as " " turns the gap around
        // it into three spaces.
        return    srcAddress + " " + dstAddress + " " +   routingMark+ " " + interfaces + " " + action + " " + table + " " + comentario;
    }

}
