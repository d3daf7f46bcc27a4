/*
 * Maps /system/script/environment/print rows to SLEnvironment objects of id, name and value, in
 * input order, with trimmed text.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One global script variable of /system/script/environment/print (tab "Environment").
 */
public class SLEnvironment {

    private String id;
    private String name;
    private String value;

    public SLEnvironment(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public static ArrayList<SLEnvironment> analizarSLEnvironment(List<Map<String, String>> filas) {
        ArrayList<SLEnvironment> datos = new ArrayList<>();
        for (Map<String, String> r : filas) {
            // Every row must have .id, or trim throws NullPointerException.
            String tid = r.get(".id").trim();
            String tname = r.get("name") == null ? " " : r.get("name").trim();
            // A missing name or value becomes " ".
            String tvalue = r.get("value") == null ? " " : r.get("value").trim();
            datos.add(new SLEnvironment(tid, tname, tvalue));
        }
        return datos;
    }

    public String getId() {
        return id;
    }

    /**
     * e.g. name "x" and value "5" give "x 5"; with no value it gives "x" and two spaces.
     */
    public String getAll() {
        return name + " " + value;
    }
}
