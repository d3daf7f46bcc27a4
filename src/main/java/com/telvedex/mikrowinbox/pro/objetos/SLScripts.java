/*
 * Converts rows of string-keyed values into SLScripts objects holding an id, name, owner, policy,
 * last start, run count, source and an invalid flag. analizarSLScripts trims each value, puts a
 * single space in for any missing text and false for a missing flag. It then builds the object in
 * one positional call. The getters and setters expose the fields unchanged, and getAll joins the
 * text fields into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SLScripts {
    
    private String id;
    private String name;
    private String owner;
    private String policy;
    private String lastStarted;
    /**
     * runCount is kept as text, not parsed as a number, so a missing value is " " rather than
     * zero.
     */
    private String runCount;
    /**
     * source holds the whole value in one string; it is trimmed only at its two ends.
     */
    private String source;
    private boolean invalid;
    
    
    /**
     * Eight parameters in the order id, name, owner, policy, lastStarted, runCount, source,
     * invalid. The call in analizarSLScripts must keep this order.
     */
    public SLScripts(String id,String name,String owner,String policy,String lastStarted,String runCount,String source,boolean invalid) {
        this.id = id;
        this.name = name;
        this.owner = owner;
        this.policy = policy;
        this.lastStarted= lastStarted;
        this.runCount= runCount;
        this.source= source;
        this.invalid=invalid;        
    }
    
    /**
     * Returns one object per row in input order; an empty input gives an empty list. .id is read
     * without a null check.
     */
    public static ArrayList<SLScripts> analizarSLScripts(List<Map<String, String>> filas){
    ArrayList<SLScripts> datos = new ArrayList<>();
        
        for (Map<String, String> r : filas) {
            String tid = r.get(".id").toString().trim();
            String tname;
            if (r.get("name")==null) {
                tname = " ";
            } else {
                tname = r.get("name").toString().trim();
            }
            String towner;
            if (r.get("owner")==null) {
                towner = " ";
            } else {
               towner = r.get("owner").toString().trim();
            }
            String tpolicy;
            if (r.get("policy")==null) {
                tpolicy = " ";
            } else {
                tpolicy = r.get("policy").toString().trim();
            }
            String tlastStarted;
            if (r.get("last-started")==null) {
                tlastStarted = " ";
            } else {
                // last-started is stored as raw text with no date parsing.
                tlastStarted = r.get("last-started").toString().trim();
            }
            String trunCount;
            if (r.get("run-count")==null) {
                trunCount = " ";
            } else {
                trunCount = r.get("run-count").toString().trim();
            }
            String tsource;
            if (r.get("source")==null) {
                tsource = " ";
            } else {
                // trim strips whitespace, line breaks included, from the start and end of the
                // source. Inner lines and their indentation stay as they were.
                tsource = r.get("source").toString().trim();
            }
            // Only "true" in any letter case gives true; an absent key gives false.
            boolean tinvalid= (r.get("invalid")== null) ? false : Boolean.valueOf(r.get("invalid"));
            
            datos.add(new SLScripts(tid, tname,towner,tpolicy,tlastStarted,trunCount,tsource,tinvalid));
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getLastStarted() {
        return lastStarted;
    }

    public void setLastStarted(String lastStarted) {
        this.lastStarted = lastStarted;
    }

    public String getRunCount() {
        return runCount;
    }

    public void setRunCount(String runCount) {
        this.runCount = runCount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
    
    /**
     * Joins name, owner, policy, runCount, source and lastStarted with spaces. The source comes
     * before lastStarted, so a multi-line source makes the result span several lines.
     */
    public String getAll(){
    String all;
        all = name + " " + owner + " " + policy + " " + runCount +" " + source +" " + lastStarted;
    return all;
    }
    
}
