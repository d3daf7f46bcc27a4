/*
 * Converts rows of string key/value pairs into PPPSecrets objects, one per row. Each object holds
 * a name, password, service, profile, addresses, routes, byte limits, a last-logout value, a
 * comment and a disabled flag. analizarPPPSecrets visits the rows in order, fills a default for
 * each absent key and passes the fourteen values positionally to the constructor. Most defaults
 * are a single space, but profile falls back to "default" and disabled falls back to false. After
 * that, each object is read or changed only through its own accessors and getAll.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPPSecrets {
    private String id;
    private String name;
    private String password;
    private String service;
    /**
     * Unlike the other text fields, this one is never a lone space after parsing. A missing
     * "profile" key becomes "default".
     */
    private String profile;
    private String callerId;
    private String localAddress;
    private String remoteAddress;
    private String routes;
    /**
     * Both byte limits are kept as the raw trimmed text and are never parsed as numbers here. A
     * value that is not a number is stored unchanged.
     */
    private String limitBytesIn;
    private String limitBytesOut;
    private String lastloggedout;
    private String comentario;
    /**
     * True only when the row's "disabled" value is "true" in any letter case; otherwise false.
     */
    private boolean disabled;

    public PPPSecrets(String id, String name, String password, String service, String profile, String callerId, String localAddress, String remoteAddress, String routes, String limitBytesIn, String limitBytesOut, String lastloggedout, String comentario, boolean disabled) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.service = service;
        this.profile = profile;
        this.callerId = callerId;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.routes = routes;
        this.limitBytesIn = limitBytesIn;
        this.limitBytesOut = limitBytesOut;
        this.lastloggedout = lastloggedout;
        this.comentario = comentario;
        this.disabled = disabled;
    }

    /**
     * Trace of one row: {".id":"x1", "name":" ana ", "disabled":"TRUE"} gives id "x1", name "ana",
     * profile "default" and disabled true. The ten other text fields are each a single space. The
     * result has one entry per row in input order, so an empty list gives an empty result.
     */
    public static ArrayList<PPPSecrets> analizarPPPSecrets(List<Map<String, String>> maps){
        ArrayList<PPPSecrets> datos = new ArrayList<>();

        String tID, tname, tpassword, tSer, tProfile, tcallerId, tlocalAddress, tremoteAddress, troutes, tlimitBytesIn, tlimitBytesOut, tlastloggedout, tCom;
        boolean tDisabled;

        for(Map<String, String> row : maps){
            // There is no null check on ".id". A row without it throws NullPointerException and
            // aborts the whole list.
            tID = row.get(".id").toString().trim();

            if(row.get("name")== null){
                // A single space stands for an absent key. A present key is trimmed, so an
                // all-blank value becomes "" instead.
                tname = " ";
            }else{
                tname = row.get("name").toString().trim();
            }

            if(row.get("password") == null){
                tpassword = " ";
            }else{
                tpassword = row.get("password").toString().trim();
            }

            if(row.get("service") == null){
                tSer = " ";
            }else{
                tSer = row.get("service").toString().trim();
            }
            if(row.get("profile") == null){
                // This fallback differs from the single-space default used for every other text
                // key in this loop.
                tProfile = "default";
            }else{
                tProfile = row.get("profile").toString().trim();
            }
            if(row.get("caller-id") == null){
                tcallerId = " ";
            }else{
                tcallerId = row.get("caller-id").toString().trim();
            }
            if(row.get("local-address") == null){
                tlocalAddress = " ";
            }else{
                tlocalAddress = row.get("local-address").toString().trim();
            }
            if(row.get("remote-address") == null){
                tremoteAddress = " ";
            }else{
                tremoteAddress = row.get("remote-address").toString().trim();
            }
            if(row.get("routes") == null){
                troutes = " ";
            }else{
                troutes = row.get("routes").toString().trim();
            }
            if(row.get("limit-bytes-in") == null){
                tlimitBytesIn = " ";
            }else{
                tlimitBytesIn = row.get("limit-bytes-in").toString().trim();
            }
            if(row.get("limit-bytes-out") == null){
                tlimitBytesOut = " ";
            }else{
                tlimitBytesOut = row.get("limit-bytes-out").toString().trim();
            }
            if(row.get("last-logged-out") == null){
                tlastloggedout = " ";
            }else{
                tlastloggedout = row.get("last-logged-out").toString().trim();
            }

            if(row.get("comment") == null){
                tCom = " ";
            }else{
                tCom = row.get("comment").toString().trim();
            }
            if(row.get("disabled") == null){
                tDisabled = false;
            }else{
                // The raw value goes to Boolean.valueOf without trimming. Any text other than
                // "true", ignoring case, including " true" with a blank, gives false.
                tDisabled = Boolean.valueOf(row.get("disabled"));
            }

            // The arguments are matched by position, and thirteen of them are Strings. Swapping
            // two of them would still compile and would silently put values in the wrong fields,
            // so the order must follow the constructor's parameter list.
            datos.add(new PPPSecrets(tID,tname,tpassword,tSer,tProfile,tcallerId,tlocalAddress,tremoteAddress,troutes,tlimitBytesIn,tlimitBytesOut,tlastloggedout,tCom,tDisabled));
        }



        return datos;
    }

    public String getRoutes() {
        return routes;
    }

    public void setRoutes(String routes) {
        this.routes = routes;
    }

    public String getLimitBytesIn() {
        return limitBytesIn;
    }

    public void setLimitBytesIn(String limitBytesIn) {
        this.limitBytesIn = limitBytesIn;
    }

    public String getLimitBytesOut() {
        return limitBytesOut;
    }

    public void setLimitBytesOut(String limitBytesOut) {
        this.limitBytesOut = limitBytesOut;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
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

    public String getLastloggedout() {
        return lastloggedout;
    }

    public void setLastloggedout(String lastloggedout) {
        this.lastloggedout = lastloggedout;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getAll(){
        // Joins eight fields with single spaces in an order unlike the field order. The result
        // includes password and comment, and leaves out id, profile, both byte limits,
        // last-logged-out and disabled. A field set to null through a setter prints as "null".
        return name + " " + comentario +" "+password +" "+ service +" "+remoteAddress +" "+ localAddress+ " "+callerId+" "+routes;
    }
}
