/*
 * Converts rows of string key/value pairs into PPPActiveConn objects, one per row. Each object
 * holds a connection's text fields and a radius flag. analizarPPPActiveConn walks the rows in
 * order, gives each absent key a default, trims each present value and calls the constructor.
 * Getters, setters and getAll then read or change each object on its own, with no state shared
 * between instances.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPPActiveConn {
    private String id;
    private String name;
    private String service;
    private String callerID;
    /**
     * Read from the "radius" key and false when that key is absent.
     */
    private boolean radius;
    private String address;
    private String uptime;
    private String encoding;

    public PPPActiveConn(String id, String name, String service, String callerID, boolean radius, String address, String uptime, String encoding) {
        this.id = id;
        this.name = name;
        this.service = service;
        this.callerID = callerID;
        this.radius = radius;
        this.address = address;
        this.uptime = uptime;
        this.encoding = encoding;
    }
    //analizar maps
    public static ArrayList<PPPActiveConn> analizarPPPActiveConn(List<Map<String, String>> maps){
        // The result has one entry per input row, in the same order, and an empty list gives an
        // empty result. The temporaries are declared once outside the loop, but every branch
        // assigns them, so no value carries over from one row to the next.
        ArrayList<PPPActiveConn> datos = new ArrayList<>();
        String tID, tname, tSer, tCallID, tAddress, tuptime, tEncoding;
        boolean tRadius;
        for(Map<String, String> row : maps){
            // ".id" is the only key with no null check. A row without it makes toString throw
            // NullPointerException, which ends the whole parse and returns no partial list.
            tID = row.get(".id").toString().trim();

            if(row.get("name")== null){
                // An absent key becomes a single space, not an empty string. A present value is
                // trimmed, so a value made only of blanks ends up as "" and can still be told
                // apart from a missing key.
                tname = " ";
            }else{
                tname = row.get("name").toString().trim();
            }
            if(row.get("service")== null){
                tSer = " ";
            }else{
                tSer = row.get("service").toString().trim();
            }
            if(row.get("caller-id")== null){
                tCallID = " ";
            }else{
                tCallID = row.get("caller-id").toString().trim();
            }
            if(row.get("radius")== null){
                tRadius = false;
            }else{
                // This value is not trimmed, unlike the text fields. Boolean.valueOf gives true
                // only for "true" in any letter case, so "yes" or " true" with a leading blank
                // yields false.
                tRadius = Boolean.valueOf(row.get("radius"));
            }
            if(row.get("address")== null){
                tAddress = " ";
            }else{
                tAddress = row.get("address").toString().trim();
            }
            if(row.get("uptime")== null){
                tuptime = " ";
            }else{
                tuptime = row.get("uptime").toString().trim();
            }
            if(row.get("encoding")== null){
                tEncoding = " ";
            }else{
                tEncoding = row.get("encoding").toString().trim();
            }

            datos.add(new PPPActiveConn(tID,tname,tSer,tCallID,tRadius,tAddress,tuptime,tEncoding));

        }

        return datos;
    }
    //getters y setters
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

    public String getCallerID() {
        return callerID;
    }

    public void setCallerID(String callerID) {
        this.callerID = callerID;
    }

    public boolean isRadius() {
        return radius;
    }

    public void setRadius(boolean radius) {
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }


    public String getAll(){
        // Joins six fields with single spaces, leaving out id and radius, in an order that differs
        // from the constructor's. For example, name "ana", service "pppoe" and every other key
        // absent gives "ana pppoe" followed by eight spaces. A field set to null through a setter
        // appears as the text "null".
        return name + " " + service +" "+callerID +" "+ encoding +" "+address +" "+uptime;
    }

}
