/*
 * Converts records, each a map from field name to text, into ILIPTunnel objects with an id, name,
 * local and remote addresses, comment and dynamic, running and disabled flags. analizarILIPTunnel
 * creates one object per record in input order, filling absent text with one space and absent
 * flags with false. getAll then offers the text fields as one space-joined string.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILIPTunnel {
    private  String id,name,localAddress,remoteAddress,comentario;
    private boolean dynamic,running,disabled;

    public ILIPTunnel(String id, String name, String localAddress, String remoteAddress, String comentario, boolean dynamic, boolean running, boolean disabled) {
        this.id = id;
        this.name = name;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.comentario = comentario;
        this.dynamic = dynamic;
        this.running = running;
        this.disabled = disabled;
    }

    /**
     * Returns a new list, empty for empty input. Every map must hold ".id", since it is trimmed
     * without a null check; a map without it, or a null list, throws NullPointerException.
     */
    public static ArrayList<ILIPTunnel> analizarILIPTunnel(List<Map<String, String>> registros){
        ArrayList<ILIPTunnel> datos = new ArrayList<>();

        List<Map<String, String>> rs = registros;

        for (Map<String,String> r : rs) {

            String  tID = r.get(".id").toString().trim(),tname,tLA,tRA,tCom;
            boolean tdynamic,trunning,tdisabled;

            if(r.get("name") == null ) {tname=" ";} else {tname = r.get("name").toString().trim();}

            // Addresses are stored as trimmed text with no format check, so any string the record
            // holds is kept as it is.
            if(r.get("local-address") == null ) {tLA=" ";} else {tLA = r.get("local-address").toString().trim();}

            if(r.get("remote-address") == null ) {tRA=" ";} else {tRA = r.get("remote-address").toString().trim();}

            if(r.get("comment") == null ) {tCom=" ";} else {tCom = r.get("comment").toString().trim();}

            // Boolean.valueOf gives true only for "true" in any letter case, so a missing key and
            // any other text both become false.
            if(r.get("dynamic") == null ) {tdynamic=false;} else {tdynamic = Boolean.valueOf(r.get("dynamic"));}

            if(r.get("running") == null ) {trunning=false;} else {trunning = Boolean.valueOf(r.get("running"));}

            if(r.get("disabled") == null ) {tdisabled=false;} else {tdisabled = Boolean.valueOf(r.get("disabled"));}

            // The arguments follow the constructor's order: id, name, local address, remote
            // address, comment, then dynamic, running and disabled.
            ILIPTunnel dato = new ILIPTunnel(tID,tname,tLA,tRA,tCom,tdynamic,trunning,tdisabled);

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

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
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
        return name + " " + remoteAddress + " " + localAddress + " " + comentario;
    }
}
