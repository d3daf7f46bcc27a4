/*
 * Converts rows of string-keyed maps into QUType objects holding an id, name, kind and a default
 * flag. Missing text becomes a single space and a missing flag becomes false. getAll returns name
 * and kind as one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QUType {
    
    private String id;
    private String name;
    private String kind;
    /**
     * Filled from the row's "default" key.
     */
    private boolean defaults;
    
    public QUType(String id,String name,String kind,boolean defaults){
        this.id=id;
        this.name=name;
        this.kind=kind;
        this.defaults=defaults;       
    }
    
    /**
     * Returns one object per row in input order; an empty input gives an empty list. .id is read
     * unguarded.
     */
    public static ArrayList<QUType> analizarQUType(List<Map<String, String>> filas){
    ArrayList<QUType> datos = new ArrayList<>();
        for (Map<String, String> r : filas) {
            String tID = r.get(".id").toString().trim();
            String tName;
            if (r.get("name")==null) {
                tName = " ";
            } else {
                tName = r.get("name").toString().trim();
            }
            String tkind;
            if (r.get("kind")==null) {
                tkind = " ";
            } else {
                tkind = r.get("kind").toString().trim();
            }
            // True only for "true" in any letter case; an absent key or any other text gives
            // false.
            boolean tdefaults= (r.get("default")== null) ? false : Boolean.valueOf(r.get("default"));
            
            datos.add(new QUType(tID, tName, tkind, tdefaults));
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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }
    
    /**
     * Name "q1" and kind "k1" give "q1 k1"; a missing kind leaves a trailing double space.
     */
    public String getAll(){
        String all;
        all= name + " " + kind;
        
        return all;
    }
}
