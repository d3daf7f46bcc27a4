/*
 * Turns a list of attribute maps into HSWalledGarden objects, each describing one rule by server,
 * source address, method, destination host, port and path, action, hit count, comment and disabled
 * and dynamic flags. The static analizarHSWalledGarden reads each map in input order, trims the
 * values, fills single-space defaults and builds one object per map. The getters and setters then
 * expose each field, and no other logic lives here.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSWalledGarden {
    /**
     * All rule values stay as text, including the port and the hit count, so no numeric checks
     * happen here.
     */
    private String id, server, srcaddress, method, dsthost, dstport, path, action, hits, comment;
    private boolean disabled, dynamic;

    public HSWalledGarden(String id, String server, String srcaddress, String method, String dsthost, String dstport,
                          String path, String action, String hits, String comment, boolean disabled, boolean dynamic) {
        this.id = id;
        this.server = server;
        this.srcaddress = srcaddress;
        this.method = method;
        this.dsthost = dsthost;
        this.dstport = dstport;
        this.path = path;
        this.action = action;
        this.hits = hits;
        this.comment = comment;
        this.disabled = disabled;
        this.dynamic = dynamic;
    }

    /**
     * The returned list has one entry per input map, in input order; an empty input gives an empty
     * list.
     */
    public static ArrayList<HSWalledGarden> analizarHSWalledGarden(List<Map<String, String>> list) {
        ArrayList<HSWalledGarden> datos = new ArrayList<>();
        //Se valida cada parametro, se extrae su valor y se crea el objeto para guardarlo en la lista
        for (Map<String, String> retVal : list) {
            String tID, tserver, tsrcaddress, tmethod, tdsthost, tdstport, tpath, taction, thits, tcomment;
            boolean tdisabled, tDynamic;

            // Unlike in the other classes, the .id value is trimmed as well; it still has no
            // default, so each map must carry it.
            tID = retVal.get(".id").toString().trim();
            // Every text field is trimmed and, when absent, becomes a single space rather than an
            // empty string, so a rule with no dst-port returns " " from getDstport.
            tserver = retVal.get("server") == null ? " " : retVal.get("server").toString().trim();
            tsrcaddress = retVal.get("src-address") == null ? " " : retVal.get("src-address").toString().trim();
            tmethod = retVal.get("method") == null ? " " : retVal.get("method").toString().trim();
            tdsthost = retVal.get("dst-host") == null ? " " : retVal.get("dst-host").toString().trim();
            tdstport = retVal.get("dst-port") == null ? " " : retVal.get("dst-port").toString().trim();
            tpath = retVal.get("path") == null ? " " : retVal.get("path").toString().trim();
            taction = retVal.get("action") == null ? " " : retVal.get("action").toString().trim();
            thits = retVal.get("hits") == null ? " " : retVal.get("hits").toString().trim();
            tcomment = retVal.get("comment") == null ? " " : retVal.get("comment").toString().trim();
            // A missing disabled or dynamic key gives false; a present value is true only for
            // "true" in any letter case, so "yes" also gives false.
            tdisabled = retVal.get("disabled") == null ? false : Boolean.valueOf(retVal.get("disabled"));
            tDynamic = retVal.get("dynamic") == null ? false : Boolean.valueOf(retVal.get("dynamic"));

            // The argument order must match the constructor, with the two flags last: disabled
            // first, then dynamic.
            HSWalledGarden dato = new HSWalledGarden(tID, tserver, tsrcaddress, tmethod, tdsthost,
                    tdstport, tpath, taction, thits, tcomment, tdisabled, tDynamic);
            datos.add(dato);
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSrcaddress() {
        return srcaddress;
    }

    public void setSrcaddress(String srcaddress) {
        this.srcaddress = srcaddress;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getDsthost() {
        return dsthost;
    }

    public void setDsthost(String dsthost) {
        this.dsthost = dsthost;
    }

    public String getDstport() {
        return dstport;
    }

    public void setDstport(String dstport) {
        this.dstport = dstport;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }
}
