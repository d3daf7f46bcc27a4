/*
 * Converts records, each a map from field name to text, into ILEthernet objects with an id, name,
 * MAC address, master port, comment and running, disabled and slave flags. analizarILEthernet
 * builds one object per record in input order, and getAll gives a space-joined string of the text
 * fields. Missing text becomes one space, except the master port, which becomes "none".
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ILEthernet {
    private String id,name,macAddress,marterPort,comentario;
    private boolean running,disabled,slave;

    public ILEthernet(String id, String name, String macAddress, String marterPort, String comentario, boolean running, boolean disabled, boolean slave) {
        this.id = id;
        this.name = name;
        this.macAddress = macAddress;
        this.marterPort = marterPort;
        this.comentario = comentario;
        this.running = running;
        this.disabled = disabled;
        this.slave = slave;
    }
    /**
     * Returns a new list in input order, and an empty input gives an empty list. The ".id" key
     * must be present in every map, or trimming it throws NullPointerException and no list is
     * returned.
     */
    public static ArrayList<ILEthernet> analizarILEthernet(List<Map<String, String>> registros){

        ArrayList<ILEthernet> datos = new ArrayList<>();

        List<Map<String, String>> rs = registros;

        for (Map<String,String> r : rs) {

            String  tID = r.get(".id").toString().trim(),tname,tMac,tMP,tCom;
            boolean trunning,tdisabled,tslave;

            if(r.get("name") == null ) {tname=" ";} else {tname = r.get("name").toString().trim();}

            if(r.get("mac-address") == null ) {tMac=" ";} else {tMac = r.get("mac-address").toString().trim();}

            // Unlike the other text fields, a missing master port defaults to "none" rather than
            // one space, so getMarterPort and getAll show "none" for such records.
            if(r.get("master-port") == null ) {tMP="none";} else {tMP = r.get("master-port").toString().trim();}

            if(r.get("comment") == null ) {tCom=" ";} else {tCom = r.get("comment").toString().trim();}

            // Each flag is true only when its value is "true" in any letter case; a missing key or
            // any other text gives false.
            if(r.get("running") == null ) {trunning=false;} else {trunning = Boolean.valueOf(r.get("running"));}

            if(r.get("disabled") == null ) {tdisabled=false;} else {tdisabled = Boolean.valueOf(r.get("disabled"));}

            if(r.get("slave") == null ) {tslave=false;} else {tslave = Boolean.valueOf(r.get("slave"));}

            ILEthernet dato = new ILEthernet(tID,tname,tMac,tMP,tCom,trunning,tdisabled,tslave);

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

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMarterPort() {
        return marterPort;
    }

    public void setMarterPort(String marterPort) {
        this.marterPort = marterPort;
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
     * Joins name, MAC address, master port and comment with single spaces. With name "ether2", a
     * missing MAC stored as " ", master port "none" and comment "uplink", the result is "ether2",
     * three spaces, then "none uplink".
     */
    public String getAll (){
        return name + " " + macAddress + " " + marterPort + " " + comentario;
    }
}
