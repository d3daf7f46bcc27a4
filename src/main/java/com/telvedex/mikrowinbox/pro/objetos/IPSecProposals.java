/*
 * Holds one IPsec proposal record and builds lists of them from string-keyed maps, one map per
 * record. The static analizarIPSecProposals walks the input list in order, reads each known key,
 * trims the text values and turns the flag values into booleans. It then calls the constructor
 * once per map. Absent keys get a fallback instead of null: a single space for text and false for
 * flags. After parsing, each field can still be changed through its setter, and the objects keep
 * no link to the maps they came from.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecProposals {

    private String id;
    private String name;
    private String authalgorithms;
    private String encalgorithms;
    private String lifetime;
    private String pfsgroup;
    private boolean disabled;
    /**
     * Filled from the map key "default", singular, not from "defaults".
     */
    private boolean defaults;

    public IPSecProposals(String id, String name, String authalgorithms, String encalgorithms, String lifetime, String pfsgroup, boolean disabled, boolean defaults) {
        this.id = id;
        this.name = name;
        this.authalgorithms = authalgorithms;
        this.encalgorithms = encalgorithms;
        this.lifetime = lifetime;
        this.pfsgroup = pfsgroup;
        this.disabled = disabled;
        this.defaults = defaults;
    }

    /**
     * Returns a new list with one entry per map, in input order; an empty input list yields an
     * empty result. The maps are only read, never changed.
     */
    public static ArrayList<IPSecProposals> analizarIPSecProposals(List<Map<String, String>> maps){
        ArrayList<IPSecProposals> datos = new ArrayList<IPSecProposals>();
        for(Map<String,String> item : maps){
            // The .id value is dereferenced without a null check, unlike every other key here.
            // Each map must therefore contain .id, or the loop stops with a NullPointerException
            // and no list is returned.
            String tID = item.get(".id").toString().trim();
            String tname;
            if( item.get("name") == null ){
                // A missing name becomes one space rather than an empty string; the same fallback
                // is used for the four other text keys below.
                tname = " ";
            }
            else{
                tname = item.get("name").toString().trim();
            }

            String tauthalgorithms;
            if( item.get("auth-algorithms") == null ){
                tauthalgorithms = " ";
            }
            else{
                tauthalgorithms = item.get("auth-algorithms").toString().trim();
            }
            String tencalgorithms;
            if( item.get("enc-algorithms") == null ){
                tencalgorithms = " ";
            }
            else{
                tencalgorithms = item.get("enc-algorithms").toString().trim();
            }
            String tlifetime;
            if( item.get("lifetime") == null ){
                tlifetime = " ";
            }
            else{
                tlifetime = item.get("lifetime").toString().trim();
            }
            String tpfsgroup;
            if( item.get("pfs-group") == null ){
                tpfsgroup = " ";
            }
            else{
                tpfsgroup = item.get("pfs-group").toString().trim();
            }
            boolean tdisabled;
            if( item.get("disabled") == null ){
                tdisabled = false;
            }
            else{
                // Boolean.valueOf gives true only for "true" in any letter case, so values such as
                // "yes" or "1" become false.
                tdisabled = Boolean.valueOf(item.get("disabled"));
            }
            boolean tdefaults;
            if( item.get("default") == null ){
                tdefaults = false;
            }
            else{
                tdefaults = Boolean.valueOf(item.get("default"));
            }

            // Arguments follow the constructor's order; several are Strings, so swapping two would
            // still compile but store values in the wrong fields.
            datos.add(new IPSecProposals(tID,tname,tauthalgorithms,tencalgorithms,tlifetime,tpfsgroup,tdisabled,tdefaults));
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

    public String getAuthalgorithms() {
        return authalgorithms;
    }

    public void setAuthalgorithms(String authalgorithms) {
        this.authalgorithms = authalgorithms;
    }

    public String getEncalgorithms() {
        return encalgorithms;
    }

    public void setEncalgorithms(String encalgorithms) {
        this.encalgorithms = encalgorithms;
    }

    public String getLifetime() {
        return lifetime;
    }

    public void setLifetime(String lifetime) {
        this.lifetime = lifetime;
    }

    public String getPfsgroup() {
        return pfsgroup;
    }

    public void setPfsgroup(String pfsgroup) {
        this.pfsgroup = pfsgroup;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isDefaults() {
        return defaults;
    }

    public void setDefaults(boolean defaults) {
        this.defaults = defaults;
    }
}
