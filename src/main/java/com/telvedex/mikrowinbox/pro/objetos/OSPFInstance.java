/*
 * Turns a list of key/value records, one per OSPF instance, into OSPFInstance objects that keep
 * each setting as text plus two boolean flags. analizarOSPFInstance walks the records in order and
 * trims each value. It puts a single space or false in place of a missing key, reduces the state
 * to "yes" or "no", and hands the results to the constructor. The getters and setters then pass
 * the fields to and from callers with no checks, and getAll joins the name, router id and comment
 * into one line of text.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds one instance's settings as received; no field is validated or converted to a number, so a
 * metric stays text such as "20" and callers must parse it themselves.
 */
public class OSPFInstance{
    /**
     * Value of the record's ".id" key, trimmed; it is the only field read without a null check.
     */
    private String id;
    private String name;
    private String routerid;
    private String distributedefault;
    private String redistributeconnected;
    private String redistributestatic;
    private String redistributerip;
    private String redistributebgp;
    private String redistributeotherospf;
    private String metricdefault;
    private String metricconnected;
    private String metricstatic;
    private String metricrip;
    private String metricbgp;
    private String metricotherospf;
    private String mplstearea;
    private String mplsterouterid;
    private String infilter;
    private String outfilter;
    /**
     * Filled from the "disabled" key, not "disable"; false when the key is missing.
     */
    private boolean disable;
    private String comentario;
    /**
     * Filled from the "default" key; true only when its text is "true" in any letter case.
     */
    private boolean defaults;
    /**
     * After analizarOSPFInstance this is only "yes" or "no", never the raw text; a setter may
     * still store anything here.
     */
    private String state;


    /**
     * Copies every argument into its field as is, with none of the defaults used by
     * analizarOSPFInstance, so a direct call can leave fields null.
     */
    public OSPFInstance(String id, String name, String routerid, String distributedefault, String redistributeconnected, String redistributestatic, String redistributerip, String redistributebgp, String redistributeotherospf, String metricdefault, String metricconnected, String metricstatic, String metricrip, String metricbgp, String metricotherospf, String mplstearea, String mplsterouterid, String infilter, String outfilter, boolean disable, String comentario, boolean defaults, String state) {
        this.id = id;
        this.name = name;
        this.routerid = routerid;
        this.distributedefault = distributedefault;
        this.redistributeconnected = redistributeconnected;
        this.redistributestatic = redistributestatic;
        this.redistributerip = redistributerip;
        this.redistributebgp = redistributebgp;
        this.redistributeotherospf = redistributeotherospf;
        this.metricdefault = metricdefault;
        this.metricconnected = metricconnected;
        this.metricstatic = metricstatic;
        this.metricrip = metricrip;
        this.metricbgp = metricbgp;
        this.metricotherospf = metricotherospf;
        this.mplstearea = mplstearea;
        this.mplsterouterid = mplsterouterid;
        this.infilter = infilter;
        this.outfilter = outfilter;
        this.disable = disable;
        this.disable = disable;
        this.comentario = comentario;
        this.defaults = defaults;
        this.state = state;
    }

    /**
     * Builds one object per record, in the list's order; an empty list gives an empty result. For
     * each string field, a missing key becomes a single space rather than null, so later string
     * work on the fields does not meet null; present values are trimmed. registros itself and each
     * record in it must not be null, because the loop and the gets use them directly.
     */
    public static ArrayList<OSPFInstance> analizarOSPFInstance(List<Map<String, String>> registros){
        ArrayList<OSPFInstance> datos = new ArrayList<>();
        for (Map<String, String> registro:registros){
            // A record must carry ".id": its value is trimmed without a null check, so a record
            // without it throws NullPointerException. That ends the whole conversion, and the
            // objects built so far are not returned.
            String tID = registro.get(".id").toString().trim();
            String tname;
            // Each block like this one looks the key up twice, once for the null test and once to
            // read the value. A key present with an empty value stays empty after trimming; only
            // an absent key gets the space.
            if(registro.get("name") == null){ tname = " "; }else{ tname = registro.get("name").toString().trim(); }
            String trouterid;
            if(registro.get("router-id") == null){ trouterid = " "; }else{ trouterid = registro.get("router-id").toString().trim(); }
            String tdistributedefault;
            if(registro.get("distribute-default") == null){ tdistributedefault = " "; }else{ tdistributedefault = registro.get("distribute-default").toString().trim(); }
            String tredistributeconnected;
            if(registro.get("redistribute-connected") == null){ tredistributeconnected = " "; }else{ tredistributeconnected = registro.get("redistribute-connected").toString().trim(); }
            String tredistributestatic;
            if(registro.get("redistribute-static") == null){ tredistributestatic = " "; }else{ tredistributestatic = registro.get("redistribute-static").toString().trim(); }
            String tredistributerip;
            if(registro.get("redistribute-rip") == null){ tredistributerip = " "; }else{ tredistributerip = registro.get("redistribute-rip").toString().trim(); }
            String tredistributebgp;
            if(registro.get("redistribute-bgp") == null){ tredistributebgp = " "; }else{ tredistributebgp = registro.get("redistribute-bgp").toString().trim(); }
            String tredistributeotherospf;
            if(registro.get("redistribute-other-ospf") == null){ tredistributeotherospf = " "; }else{ tredistributeotherospf = registro.get("redistribute-other-ospf").toString().trim(); }
            String tmetricdefault;
            if(registro.get("metric-default") == null){ tmetricdefault = " "; }else{ tmetricdefault = registro.get("metric-default").toString().trim(); }
            String tmetricconnected;
            if(registro.get("metric-connected") == null){ tmetricconnected = " "; }else{ tmetricconnected = registro.get("metric-connected").toString().trim(); }
            String tmetricstatic;
            if(registro.get("metric-static") == null){ tmetricstatic = " "; }else{ tmetricstatic = registro.get("metric-static").toString().trim(); }
            String tmetricrip;
            if(registro.get("metric-rip") == null){ tmetricrip = " "; }else{ tmetricrip = registro.get("metric-rip").toString().trim(); }
            String tmetricbgp;
            if(registro.get("metric-bgp") == null){ tmetricbgp = " "; }else{ tmetricbgp = registro.get("metric-bgp").toString().trim(); }
            String tmetricotherospf;
            if(registro.get("metric-other-ospf") == null){ tmetricotherospf = " "; }else{ tmetricotherospf = registro.get("metric-other-ospf").toString().trim(); }
            String tmplstearea;
            if(registro.get("mpls-te-area") == null){ tmplstearea = " "; }else{ tmplstearea = registro.get("mpls-te-area").toString().trim(); }
            String tmplsterouterid;
            if(registro.get("mpls-te-router-id") == null){ tmplsterouterid = " "; }else{ tmplsterouterid = registro.get("mpls-te-router-id").toString().trim(); }
            String tinfilter;
            if(registro.get("in-filter") == null){ tinfilter = " "; }else{ tinfilter = registro.get("in-filter").toString().trim(); }
            String toutfilter;
            if(registro.get("out-filter") == null){ toutfilter = " "; }else{ toutfilter = registro.get("out-filter").toString().trim(); }
            boolean tdisable;
            // The router's key is "disabled". Boolean.valueOf gives true only for "true", in any
            // letter case. "yes", "1" or any other text gives false, the same as a missing key.
            if(registro.get("disabled") == null){ tdisable= false; }else{ tdisable= Boolean.valueOf(registro.get("disabled")); }
            String tcomentario;
            if(registro.get("comment") == null){ tcomentario = " "; }else{ tcomentario = registro.get("comment").toString().trim(); }
            boolean tdefaults;
            // Parsed like "disabled" above; the raw value is not trimmed first, so " true" with a
            // leading space yields false.
            if(registro.get("default") == null){ tdefaults= false; }else{ tdefaults= Boolean.valueOf(registro.get("default"));}
            String tstate;
            if(registro.get("state") == null){ tstate = " "; }else{ tstate = registro.get("state").toString().trim(); }
            // Collapses the state to a yes/no flag: only text equal to "down" after trimming gives
            // "no". "Down", "up" or a missing key all give "yes"; the space placeholder trims to
            // empty. Example: "down " is trimmed to "down" and becomes "no".
            if(tstate.trim().equals("down")){tstate="no";}else{tstate="yes";}
            // Argument order must match the constructor exactly; since most parameters are String,
            // swapping two of them still compiles and stores values in the wrong fields.
            datos.add(new OSPFInstance(tID,tname, trouterid,tdistributedefault,tredistributeconnected,tredistributestatic,tredistributerip, tredistributebgp, tredistributeotherospf, tmetricdefault, tmetricconnected, tmetricstatic, tmetricrip, tmetricbgp, tmetricotherospf, tmplstearea, tmplsterouterid, tinfilter, toutfilter, tdisable, tcomentario, tdefaults, tstate));
        }
        return datos;
    }

    public String getId(){ return id; }
    public void setId(String id){ this.id = id; }
    public String getName(){ return name; }
    public void setName(String name){ this.name = name; }
    public String getRouterid(){ return routerid; }
    public void setRouterid(String routerid){ this.routerid = routerid; }
    public String getDistributedefault(){ return distributedefault; }
    public void setDistributedefault(String distributedefault){ this.distributedefault = distributedefault; }
    public String getRedistributeconnected(){ return redistributeconnected; }
    public void setRedistributeconnected(String redistributeconnected){ this.redistributeconnected = redistributeconnected; }
    public String getRedistributestatic(){ return redistributestatic; }
    public void setRedistributestatic(String redistributestatic){ this.redistributestatic = redistributestatic; }
    public String getRedistributerip(){ return redistributerip; }
    public void setRedistributerip(String redistributerip){ this.redistributerip = redistributerip; }
    public String getRedistributebgp(){ return redistributebgp; }
    public void setRedistributebgp(String redistributebgp){ this.redistributebgp = redistributebgp; }
    public String getRedistributeotherospf(){ return redistributeotherospf; }
    public void setRedistributeotherospf(String redistributeotherospf){ this.redistributeotherospf = redistributeotherospf; }
    public String getMetricdefault(){ return metricdefault; }
    public void setMetricdefault(String metricdefault){ this.metricdefault = metricdefault; }
    public String getMetricconnected(){ return metricconnected; }
    public void setMetricconnected(String metricconnected){ this.metricconnected = metricconnected; }
    public String getMetricstatic(){ return metricstatic; }
    public void setMetricstatic(String metricstatic){ this.metricstatic = metricstatic; }
    public String getMetricrip(){ return metricrip; }
    public void setMetricrip(String metricrip){ this.metricrip = metricrip; }
    public String getMetricbgp(){ return metricbgp; }
    public void setMetricbgp(String metricbgp){ this.metricbgp = metricbgp; }
    public String getMetricotherospf(){ return metricotherospf; }
    public void setMetricotherospf(String metricotherospf){ this.metricotherospf = metricotherospf; }
    public String getMplstearea(){ return mplstearea; }
    public void setMplstearea(String mplstearea){ this.mplstearea = mplstearea; }
    public String getMplsterouterid(){ return mplsterouterid; }
    public void setMplsterouterid(String mplsterouterid){ this.mplsterouterid = mplsterouterid; }
    public String getInfilter(){ return infilter; }
    public void setInfilter(String infilter){ this.infilter = infilter; }
    public String getOutfilter(){ return outfilter; }
    public void setOutfilter(String outfilter){ this.outfilter = outfilter; }
    public boolean isDisable(){ return disable; }
    public void setDisable(boolean disable){ this.disable = disable; }
    public String getComentario(){ return comentario; }
    public void setComentario(String comentario){ this.comentario = comentario; }
    public boolean isDefaults(){ return defaults; }
    public void setDefaults(boolean defaults){ this.defaults = defaults; }
    public String getState(){ return state; }
    public void setState(String state){ this.state = state; }
    /**
     * Joins name, router id and comment with single spaces. Placeholders show up as extra blanks:
     * a record with name "main" and no router-id or comment gives "main" followed by four spaces.
     * A field set to null through a setter appears as the text "null".
     */
    public String getAll (){
        return name + " "+ routerid + " "+ comentario;
    }
}
