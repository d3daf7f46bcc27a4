/*
 * Maps each row of string-keyed values to an SLJobs object holding an id and four text fields:
 * started, owner, policy and type. analizarSLJobs trims every value and replaces each missing key
 * except .id with a single space. The class has no boolean fields, so every stored value is text.
 * getAll joins the four text fields into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SLJobs {
    
    private String id;
    private String started;
    private String owner;
    private String policy;
    private String type;
    
    
    /**
     * Parameters run id, started, owner, policy, type. This order must match the call in
     * analizarSLJobs, because a swap between these Strings would still compile.
     */
    public SLJobs(String id,String started, String owner, String policy, String type) {
        this.id = id;
        this.started = started;
        this.owner = owner;
        this.policy = policy;
        this.type = type;
    }
    
    /**
     * Returns one object per row in input order; an empty input gives an empty list.
     */
    public static ArrayList<SLJobs> analizarSLJobs(List<Map<String, String>> filas){
    ArrayList<SLJobs> datos = new ArrayList<>();
        
        for (Map<String, String> r : filas) {
            // .id is read and trimmed without a null check, so each row is expected to include it.
            String tid = r.get(".id").toString().trim();
            String tstarted;
            if (r.get("started")==null) {
                tstarted = " ";
            } else {
                // started is kept as raw trimmed text; it is not parsed into a date or time.
                tstarted = r.get("started").toString().trim();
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
            String ttype;
            if (r.get("type")==null) {
                ttype = " ";
            } else {
                ttype = r.get("type").toString().trim();
            }
            
            
            // Arguments follow the constructor order exactly.
            datos.add(new SLJobs(tid,tstarted,towner,tpolicy,ttype));
        }
        return datos; 
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    
    public String getStarted() {
        return started;
    }

    public void setStarted(String started) {
        this.started = started;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * Joins owner, policy, started and type, leaving id out and not following field order. Owner
     * "u", policy "p", started "s" and type "t" give "u p s t".
     */
    public String getAll(){
    String all;
        all = owner + " " + policy + " " + started + " " + type;
    return all;
    }
    
}
