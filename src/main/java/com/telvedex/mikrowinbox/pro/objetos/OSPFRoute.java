/*
 * Maps rows of key/value strings onto OSPFRoute objects. analizarOSPFRoute reads the id and seven
 * text keys per row, trimming each present value and storing a single space for each absent one.
 * It adds one object per row to a list kept in input order. Every field, cost included, is a
 * String with plain getters and setters, and getAll joins all fields except the id into one
 * space-separated line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFRoute {
    private String id;
    private String instance;
    private String dstaddress;
    private String state;
    private String gateway;
    private String interfaces;
    private String cost;
    private String area;

    public OSPFRoute(String id, String instance, String dstaddress, String state, String gateway, String interfaces, String cost, String area) {
        this.id = id;
        this.instance = instance;
        this.dstaddress = dstaddress;
        this.state = state;
        this.gateway = gateway;
        this.interfaces = interfaces;
        this.cost = cost;
        this.area = area;
    }

    /**
     * An empty input gives an empty list. A row lacking ".id" throws NullPointerException on
     * toString, and no list is returned.
     */
    public static ArrayList<OSPFRoute> analizarOSPFRoute(List<Map<String, String>> registros){
        ArrayList<OSPFRoute> datos = new ArrayList<>();
        for(Map<String,String> fila: registros){
            String tID = fila.get(".id").toString().trim();
            String tinstance;
            if (fila.get("instance") == null){
                tinstance = " ";
            }else{
                tinstance = fila.get("instance").toString().trim();
            }
            String tdstaddress;
            if (fila.get("dst-address") == null){
                tdstaddress = " ";
            }else{
                tdstaddress = fila.get("dst-address").toString().trim();
            }
            String tstate;
            if (fila.get("state") == null){
                tstate = " ";
            }else{
                tstate = fila.get("state").toString().trim();
            }
            String tgateway;
            if (fila.get("gateway") == null){
                tgateway = " ";
            }else{
                tgateway = fila.get("gateway").toString().trim();
            }
            String tinterfaces;
            // Read from the key "interface" but stored in the field interfaces.
            if (fila.get("interface") == null){
                tinterfaces = " ";
            }else{
                tinterfaces = fila.get("interface").toString().trim();
            }
            String tcost;
            if (fila.get("cost") == null){
                tcost = " ";
            }else{
                // Cost stays text: " 10" trims to "10" and is not parsed, so a non-numeric value
                // passes through unchanged.
                tcost = fila.get("cost").toString().trim();
            }
            String tarea;
            if (fila.get("area") == null){
                tarea = " ";
            }else{
                tarea = fila.get("area").toString().trim();
            }
            datos.add(new OSPFRoute(tID,tinstance,tdstaddress,tstate,tgateway,tinterfaces,tcost,tarea));

        }
        return datos;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }


    public String getDstaddress() {
        return dstaddress;
    }

    public void setDstaddress(String dstaddress) {
        this.dstaddress = dstaddress;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * The field order here differs from the constructor, since area comes before dstaddress. With
     * instance "default", area "backbone", dst-address "d", gateway "g", interface "e", cost "10"
     * and state "s", the result is "default backbone d g e 10 s".
     */
    public String getAll(){
        return instance + " " +area+ " "+dstaddress + " " + gateway + " " + interfaces + " "+cost + " " + state;
    }


}
