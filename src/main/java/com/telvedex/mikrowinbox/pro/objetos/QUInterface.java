/*
 * Converts rows of string key/value pairs into QUInterface objects that pair an interface name
 * with its queue, default queue and a dynamic flag. analizarQUInterface walks the rows in order,
 * puts a single space in place of each absent text key and false in place of an absent "dynamic"
 * key, trims present text values and builds one object per row. Each object is then used only
 * through its own accessors and getAll.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QUInterface {
    private String id;
    /**
     * Filled from the row's "interface" key, not from a "name" key.
     */
    private String name;
    private String queue;
    private String defaultQueue;
    /**
     * True only when "dynamic" reads "true" in any case; otherwise, or when the key is absent,
     * false.
     */
    private boolean dynamic;

    public QUInterface(String id, String name, String queue, String defaultQueue, boolean dynamic) {
        this.id = id;
        this.name = name;
        this.queue = queue;
        this.defaultQueue = defaultQueue;
        this.dynamic = dynamic;
    }
    //analizar maps
    public static ArrayList<QUInterface> analizarQUInterface(List<Map<String, String>> maps){
        // The result matches the input in length and order, so an empty input gives an empty
        // result.
        ArrayList<QUInterface> datos = new ArrayList<>();
        String tID, tName, tQU, tDQU;
        boolean tDynamic;
        for(Map<String, String> row : maps){
            // ".id" is required. If it is missing, toString throws NullPointerException and no
            // list is returned.
            tID = row.get(".id").toString().trim();

            if(row.get("interface")== null){
                // A missing key becomes a single space, while a present value is trimmed, so all
                // blanks become "".
                tName = " ";
            }else{
                tName = row.get("interface").toString().trim();
            }
            if(row.get("queue")== null){
                tQU = " ";
            }else{
                tQU = row.get("queue").toString().trim();
            }
            if(row.get("default-queue")== null){
                tDQU = " ";
            }else{
                tDQU = row.get("default-queue").toString().trim();
            }
            if(row.get("dynamic")== null){
                tDynamic = false;
            }else{
                tDynamic = Boolean.valueOf(row.get("dynamic"));
            }
            datos.add(new QUInterface(tID,tName,tQU,tDQU,tDynamic));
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

    public String getQueue() {
        return queue;
    }

    public void setQueue(String queue) {
        this.queue = queue;
    }

    public String getDefaultQueue() {
        return defaultQueue;
    }

    public void setDefaultQueue(String defaultQueue) {
        this.defaultQueue = defaultQueue;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public String getAll(){
        // Omits id and dynamic. For example, name "ether1", queue "q" and default queue "d" give
        // "ether1 q d".
        return name + " " + queue +" "+defaultQueue ;
    }

}
