/*
 * Converts records, each a map from field name to text, into ILEoIPTunel objects with an id, name,
 * remote address, tunnel id, comment and running and disabled flags. analizarILEoIPTunel does the
 * conversion in input order, and getAll joins the text fields into one string. Absent text keys
 * become one space and absent flags become false.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILEoIPTunel {
    private String id,name,remoteAddress,tunnelId,comentario;
    private boolean running,disabled;

    public ILEoIPTunel(String id, String name, String remoteAddress, String tunnelId, String comentario, boolean running, boolean disabled) {
        this.id = id;
        this.name = name;
        this.remoteAddress = remoteAddress;
        this.tunnelId = tunnelId;
        this.comentario = comentario;
        this.running = running;
        this.disabled = disabled;
    }
    /**
     * Returns a new list with one object per map, or an empty list for empty input. A map without
     * ".id", or a null list, throws NullPointerException, since ".id" is trimmed without a check.
     */
    public static ArrayList<ILEoIPTunel> analizarILEoIPTunel(List<Map<String, String>> registros){

        ArrayList<ILEoIPTunel> datos = new ArrayList<>();

        List<Map<String, String>> rs = registros;

        for (Map<String,String> r : rs) {

            String  tID = r.get(".id").toString().trim(),tname,tRA,tTID,tCom;
            boolean trunning,tdisabled;

            // Present values are trimmed, and absent ones become " ". For example, a record with
            // no "comment" key stores a comment of one space.
            if(r.get("name") == null ) {tname=" ";} else {tname = r.get("name").toString().trim();}

            if(r.get("remote-address") == null ) {tRA=" ";} else {tRA = r.get("remote-address").toString().trim();}

            if(r.get("tunnel-id") == null ) {tTID=" ";} else {tTID = r.get("tunnel-id").toString().trim();}

            if(r.get("comment") == null ) {tCom=" ";} else {tCom = r.get("comment").toString().trim();}

            // Only "true", in any letter case, gives true; any other text or a missing key gives
            // false.
            if(r.get("running") == null ) {trunning=false;} else {trunning = Boolean.valueOf(r.get("running"));}

            if(r.get("disabled") == null ) {tdisabled=false;} else {tdisabled = Boolean.valueOf(r.get("disabled"));}

            if (r.get("slave") != null) {
                Boolean.valueOf(r.get("slave"));
            }

            ILEoIPTunel dato = new ILEoIPTunel(tID,tname,tRA,tTID,tCom,trunning,tdisabled);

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public String getTunnelId() {
        return tunnelId;
    }

    public void setTunnelId(String tunnelId) {
        this.tunnelId = tunnelId;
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

    public String getAll (){
        return name + " " + remoteAddress + " " + tunnelId + " " + comentario;
    }
}
