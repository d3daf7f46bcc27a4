/*
 * Builds OSPFVirtualLink objects from rows of key/value strings, one per row in input order.
 * analizarOSPFVirtualLink reads the id, seven text keys and two flags from each row. It trims
 * present text, stores a single space for missing text and false for missing flags, then passes
 * all ten values positionally to the constructor. Each field has an unchecked getter and setter,
 * and getAll joins only the neighbor id, transit area and authentication.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFVirtualLink {
    private String id;
    private String neighborid;
    private String transitarea;
    private String authentication;
    private String authenticationkey;
    private String authenticationkeyid;
    private String instanceid;
    /**
     * Kept as the trimmed text of "use-bfd" rather than as a boolean, unlike disabled and invalid,
     * so comparisons must use the string value.
     */
    private String usebfd;
    private boolean disabled;
    private boolean invalid;

    /**
     * Eight String parameters come before the two booleans, so swapping a pair among them compiles
     * without error. The order must match the call in analizarOSPFVirtualLink.
     */
    public OSPFVirtualLink(String id, String neighborid, String transitarea, String authentication, String authenticationkey, String authenticationkeyid, String instanceid, String usebfd, boolean disabled, boolean invalid) {
        this.id = id;
        this.neighborid = neighborid;
        this.transitarea = transitarea;
        this.authentication = authentication;
        this.authenticationkey = authenticationkey;
        this.authenticationkeyid = authenticationkeyid;
        this.instanceid = instanceid;
        this.usebfd = usebfd;
        this.disabled = disabled;
        this.invalid = invalid;
    }
    /**
     * An empty input gives an empty list. A row without ".id" throws NullPointerException on
     * toString, so the caller gets no list at all.
     */
    public static ArrayList<OSPFVirtualLink> analizarOSPFVirtualLink(List<Map<String, String>> registros){
        ArrayList<OSPFVirtualLink> datos = new ArrayList<>();
        for(Map<String,String> fila: registros){
            String tID = fila.get(".id").toString().trim();
            String tneighborid;
            if (fila.get("neighbor-id") == null){
                tneighborid = " ";
            }else{
                tneighborid = fila.get("neighbor-id").toString().trim();
            }
            String ttransitarea;
            if (fila.get("transit-area") == null){
                ttransitarea = " ";
            }else{
                ttransitarea = fila.get("transit-area").toString().trim();
            }
            String tauthentication;
            if (fila.get("authentication") == null){
                tauthentication = " ";
            }else{
                tauthentication = fila.get("authentication").toString().trim();
            }
            String tauthenticationkey;
            if (fila.get("authentication-key") == null){
                tauthenticationkey = " ";
            }else{
                // The key text is kept as read and only trimmed, like every other string field.
                tauthenticationkey = fila.get("authentication-key").toString().trim();
            }
            String tauthenticationkeyid;
            if (fila.get("authentication-key-id") == null){
                tauthenticationkeyid = " ";
            }else{
                tauthenticationkeyid = fila.get("authentication-key-id").toString().trim();
            }
            String tinstanceid;
            if (fila.get("instance-id") == null){
                tinstanceid = " ";
            }else{
                // The instance id stays text: "0 " becomes "0" with no numeric parsing.
                tinstanceid = fila.get("instance-id").toString().trim();
            }
            String tusebfd;
            if (fila.get("use-bfd") == null){
                tusebfd = " ";
            }else{
                tusebfd = fila.get("use-bfd").toString().trim();
            }
            boolean tdisabled;
            if (fila.get("disabled") == null){
                tdisabled = false;
            }else{
                tdisabled = Boolean.valueOf(fila.get("disabled"));
            }
            boolean tinvalid;
            if (fila.get("invalid") == null){
                tinvalid = false;
            }else{
                // Only "true" in any letter case yields true; any other text and a missing key
                // both give false.
                tinvalid = Boolean.valueOf(fila.get("invalid"));
            }

            datos.add(new OSPFVirtualLink(tID,tneighborid,ttransitarea,tauthentication,tauthenticationkey,tauthenticationkeyid,tinstanceid,tusebfd,tdisabled,tinvalid));

        }
        return datos;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNeighborid() {
        return neighborid;
    }

    public void setNeighborid(String neighborid) {
        this.neighborid = neighborid;
    }

    public String getTransitarea() {
        return transitarea;
    }

    public void setTransitarea(String transitarea) {
        this.transitarea = transitarea;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAuthenticationkey() {
        return authenticationkey;
    }

    public void setAuthenticationkey(String authenticationkey) {
        this.authenticationkey = authenticationkey;
    }

    public String getAuthenticationkeyid() {
        return authenticationkeyid;
    }

    public void setAuthenticationkeyid(String authenticationkeyid) {
        this.authenticationkeyid = authenticationkeyid;
    }

    public String getInstanceid() {
        return instanceid;
    }

    public void setInstanceid(String instanceid) {
        this.instanceid = instanceid;
    }

    public String getUsebfd() {
        return usebfd;
    }

    public void setUsebfd(String usebfd) {
        this.usebfd = usebfd;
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

    /**
     * Leaves out the key, key id, instance id, BFD setting, flags and id. With neighbor-id "n", no
     * transit area and authentication "a", the result is "n   a".
     */
    public String getAll(){
        return neighborid + " " +transitarea+ " "+authentication ;
    }


}
