/*
 * Parses address pool records into IPPool objects, reshaping the ranges and next-pool text for
 * display as it goes; getAll joins name, ranges and next pool.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPPool {

    private String id;
    private String name;
    private String ranges;
    private String nextPool;

    public IPPool(String id, String name, String ranges, String nextPool) {
        this.id = id;
        this.name = name;
        this.ranges = ranges;
        this.nextPool = nextPool;
    }

    public static ArrayList<IPPool> analizarIPPool(List<Map<String, String>> entradas) {
        ArrayList<IPPool> datos = new ArrayList<IPPool>();

        List<Map<String, String>> registros = entradas;
        for (Map<String, String> r : registros) {
            String tID = r.get(".id").toString().trim();
            String tName = r.get("name") == null ? "" : r.get("name").toString().trim();
            // Line breaks after separators so long range lists wrap in the view
            String tranges = r.get("ranges") == null ? "" : r.get("ranges").toString().trim().replace(",", ",\n").replace("-", "-\n");
            // The next pool is indented by three spaces, and a missing one reads as the word none
            // with the same indent, so pool2 is stored as "   pool2".
            String tnextPool = r.get("next-pool") == null ? "   none" : "   " + r.get("next-pool").toString().trim();
            datos.add(new IPPool(tID, tName, tranges, tnextPool));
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

    public String getRanges() {
        return ranges;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public String getNextPool() {
        return nextPool;
    }

    public void setNextPool(String nextPool) {
        this.nextPool = nextPool;
    }

    /**
     * The result keeps the line breaks inserted into ranges, so it spans several lines whenever
     * ranges held a comma or hyphen.
     */
    public String getAll() {
        return name + " " + ranges + " " + nextPool;
    }

}
