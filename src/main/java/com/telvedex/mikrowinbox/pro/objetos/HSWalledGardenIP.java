/*
 * Turns a list of records, each a map from field name to text value, into HSWalledGardenIP
 * objects, and holds each object's fields for later reading or change. The static
 * analizarHSWalledGardenIP walks the records in order, reads each known key, fills gaps with
 * defaults and calls the constructor once per record. Missing text fields become a single space
 * and missing flags become false. No state is shared between calls.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HSWalledGardenIP {
    private String id,server,srcaddress,dsthost,protocol,dstport;
    private String action,comment;
    private boolean disabled,dynamic;

    public HSWalledGardenIP(String id, String server, String srcaddress, String dsthost, String protocol, String dstport, String action, String comment, boolean disabled, boolean dynamic) {
        this.id = id;
        this.server = server;
        this.srcaddress = srcaddress;
        this.dsthost = dsthost;
        this.protocol = protocol;
        this.dstport = dstport;
        this.action = action;
        this.comment = comment;
        this.disabled = disabled;
        this.dynamic = dynamic;
    }
    /**
     * Returns a new list with one object per input map, in input order; an empty list gives an
     * empty result. A null registros, or any map without ".id", throws NullPointerException,
     * because ".id" is read and trimmed with no null check.
     */
    public static ArrayList<HSWalledGardenIP> analizarHSWalledGardenIP(List<Map<String, String>> registros){

        ArrayList<HSWalledGardenIP> datos = new ArrayList<>();
        
        List<Map<String, String>> rs = registros;

        for (Map<String,String> r : rs) {

            String  tID = r.get(".id").toString().trim(),tserver,
                    tsrcaddress,tdsthost,tprotocol,tdstport,taction,tcomment;
            boolean tdisabled,tdynamic;

            // An absent key gives one space, not null, so text getters on objects built here never
            // return null. A present value is trimmed, so "  all " becomes "all", and a value of
            // only blanks becomes the empty string.
            if(r.get("server") == null ) {tserver=" ";} else {tserver = r.get("server").toString().trim();}

            if(r.get("src-address") == null ) {tsrcaddress=" ";} else {tsrcaddress = r.get("src-address").toString().trim();}

            if(r.get("dst-host") == null ) {tdsthost=" ";} else {tdsthost = r.get("dst-host").toString().trim();}

            if(r.get("protocol") == null ) {tprotocol=" ";} else {tprotocol = r.get("protocol").toString().trim();}

            if(r.get("dst-port") == null ) {tdstport=" ";} else {tdstport = r.get("dst-port").toString().trim();}

            if(r.get("action") == null ) {taction=" ";} else {taction = r.get("action").toString().trim();}

            if(r.get("comment") == null ) {tcomment=" ";} else {tcomment = r.get("comment").toString().trim();}

            // Boolean.valueOf is true only for "true" in any letter case, so "yes", "1" or "TRUE "
            // with a trailing blank all give false, the same as a missing key.
            if(r.get("disabled") == null ) {tdisabled=false;} else {tdisabled = Boolean.valueOf(r.get("disabled"));}

            if(r.get("dynamic") == null ) {tdynamic=false;} else {tdynamic = Boolean.valueOf(r.get("dynamic"));}

            // The arguments must keep the constructor's order: id, server, srcaddress, dsthost,
            // protocol, dstport, action, comment, disabled, dynamic.
            HSWalledGardenIP dato = new HSWalledGardenIP(tID,tserver,tsrcaddress,tdsthost,tprotocol,tdstport,taction,tcomment,tdisabled,tdynamic);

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

    public String getDsthost() {
        return dsthost;
    }

    public void setDsthost(String dsthost) {
        this.dsthost = dsthost;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getDstport() {
        return dstport;
    }

    public void setDstport(String dstport) {
        this.dstport = dstport;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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
