/*
 * Converts key/value records that describe OSPF interfaces into OSPFInterface objects, each
 * keeping the settings as text and four status flags as booleans. analizarOSPFInterface reads the
 * records in order, trims values, fills absent keys and builds one object per record through the
 * constructor. Most absent text keys become a single space, but the instance, area, neighbor count
 * and state get readable defaults instead. getAll then joins a chosen subset of the fields into
 * one space-separated line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Unlike OSPFInstance, the state here is kept as the record's raw text rather than reduced to yes
 * or no.
 */
public class OSPFInterface {
    private String id;
    /**
     * Holds the value of the record's "interface" key.
     */
    private String interfaces;
    private String cost;
    private String priority;
    private String authentication;
    private String authenticationkey;
    private String authenticationkeyid;
    private String networktype;
    /**
     * Value of "instance-id"; it is separate from the instance field, which comes from the
     * "instance" key and defaults to "default".
     */
    private String instanceid;
    private String retransmitinterval;
    private String transmitdelay;
    private String hellointerval;
    private String deadinterval;
    private String usebfd;
    private boolean disabled;
    private boolean inactive;
    private boolean dynamic;
    private boolean passive;
    private String instance;
    private String area;
    /**
     * Neighbor count kept as text; it is "0" when the key is missing, so Integer.parseInt succeeds
     * on the default where it would throw on the single-space placeholder.
     */
    private String neighbors;
    private String state;

    /**
     * Stores every argument unchanged; the defaults of analizarOSPFInterface are not applied here,
     * so a direct caller decides what missing values look like.
     */
    public OSPFInterface(String id, String interfaces, String cost, String priority, String authentication, String authenticationkey, String authenticationkeyid, String networktype, String instanceid, String retransmitinterval, String transmitdelay, String hellointerval, String deadinterval, String usebfd, boolean disabled, boolean inactive, boolean dynamic, boolean passive, String instance, String area, String neighbors, String state) {
        this.id = id;
        this.interfaces = interfaces;
        this.cost = cost;
        this.priority = priority;
        this.authentication = authentication;
        this.authenticationkey = authenticationkey;
        this.authenticationkeyid = authenticationkeyid;
        this.networktype = networktype;
        this.instanceid = instanceid;
        this.retransmitinterval = retransmitinterval;
        this.transmitdelay = transmitdelay;
        this.hellointerval = hellointerval;
        this.deadinterval = deadinterval;
        this.usebfd = usebfd;
        this.disabled = disabled;
        this.inactive = inactive;
        this.dynamic = dynamic;
        this.passive = passive;
        this.instance = instance;
        this.area = area;
        this.neighbors = neighbors;
        this.state = state;
    }

    /**
     * Produces one object per record in list order; an empty list gives an empty ArrayList. Each
     * record must contain ".id", which is read without a null check. Present values are trimmed. A
     * flag is true only for the text "true" in any letter case; it is false when the key is
     * missing or holds any other text, e.g. "yes".
     */
    public static ArrayList<OSPFInterface> analizarOSPFInterface(List<Map<String, String>> registros){
        ArrayList<OSPFInterface> datos = new ArrayList<>();
        for (Map<String, String> registro:registros){
            String tID = registro.get(".id").toString().trim();
            String tinterfaces;
            // Each block queries the map twice, first to test for null and then to read. A key
            // present with an empty value stays an empty string, while an absent key becomes a
            // single space.
            if(registro.get("interface") == null){ tinterfaces = " "; }else{ tinterfaces = registro.get("interface").toString().trim(); }
            String tcost;
            if(registro.get("cost") == null){ tcost = " "; }else{ tcost = registro.get("cost").toString().trim(); }
            String tpriority;
            if(registro.get("priority") == null){ tpriority = " "; }else{ tpriority = registro.get("priority").toString().trim(); }
            String tauthentication;
            if(registro.get("authentication") == null){ tauthentication = " "; }else{ tauthentication = registro.get("authentication").toString().trim(); }
            String tauthenticationkey;
            if(registro.get("authentication-key") == null){ tauthenticationkey = " "; }else{ tauthenticationkey = registro.get("authentication-key").toString().trim(); }
            String tauthenticationkeyid;
            if(registro.get("authentication-key-id") == null){ tauthenticationkeyid = " "; }else{ tauthenticationkeyid = registro.get("authentication-key-id").toString().trim(); }
            String tnetworktype;
            if(registro.get("network-type") == null){ tnetworktype = " "; }else{ tnetworktype = registro.get("network-type").toString().trim(); }
            String tinstanceid;
            if(registro.get("instance-id") == null){ tinstanceid = " "; }else{ tinstanceid = registro.get("instance-id").toString().trim(); }
            String tretransmitinterval;
            if(registro.get("retransmit-interval") == null){ tretransmitinterval = " "; }else{ tretransmitinterval = registro.get("retransmit-interval").toString().trim(); }
            String ttransmitdelay;
            if(registro.get("transmit-delay") == null){ ttransmitdelay = " "; }else{ ttransmitdelay = registro.get("transmit-delay").toString().trim(); }
            String thellointerval;
            if(registro.get("hello-interval") == null){ thellointerval = " "; }else{ thellointerval = registro.get("hello-interval").toString().trim(); }
            String tdeadinterval;
            if(registro.get("dead-interval") == null){ tdeadinterval = " "; }else{ tdeadinterval = registro.get("dead-interval").toString().trim(); }
            String tusebfd;
            if(registro.get("use-bfd") == null){ tusebfd = " "; }else{ tusebfd = registro.get("use-bfd").toString().trim(); }
            boolean tdisabled;
            // The four flags are parsed from untrimmed text, so " true" with a leading space
            // counts as false.
            if(registro.get("disabled") == null){ tdisabled= false; }else{ tdisabled= Boolean.valueOf(registro.get("disabled")); }
            boolean tinactive;
            if(registro.get("inactive") == null){ tinactive= false; }else{ tinactive= Boolean.valueOf(registro.get("inactive")); }
            boolean tdynamic;
            if(registro.get("dynamic") == null){ tdynamic= false; }else{ tdynamic= Boolean.valueOf(registro.get("dynamic")); }
            boolean tpassive;
            if(registro.get("passive") == null){ tpassive= false; }else{ tpassive= Boolean.valueOf(registro.get("passive"));}
            String tinstance;
            // From here on, absent keys get named defaults instead of a space: instance "default",
            // area "unknown", neighbors "0" and state "down". An interface with no reported state
            // therefore reads as down.
            if(registro.get("instance") == null){ tinstance = "default"; }else{ tinstance = registro.get("instance").toString().trim(); }
            String tarea;
            if(registro.get("area") == null){ tarea = "unknown"; }else{ tarea = registro.get("area").toString().trim(); }
            String tneighbors;
            if(registro.get("neighbors") == null){ tneighbors = "0"; }else{ tneighbors = registro.get("neighbors").toString().trim(); }
            String tstate;
            if(registro.get("state") == null){ tstate = "down"; }else{ tstate = registro.get("state").toString().trim(); }

            // Argument order must match the constructor; most parameters are Strings, so a swapped
            // pair still compiles and stores values in the wrong fields.
            datos.add(new OSPFInterface(tID,tinterfaces, tcost,tpriority,tauthentication,tauthenticationkey,tauthenticationkeyid,tnetworktype, tinstanceid, tretransmitinterval, ttransmitdelay, thellointerval, tdeadinterval, tusebfd, tdisabled, tinactive, tdynamic, tpassive, tinstance, tarea, tneighbors, tstate));
        }
        return datos;
    }

    public String getId(){ return id; }
    public void setId(String id){ this.id = id; }
    public String getInterfaces(){ return interfaces; }
    public void setInterfaces(String interfaces){ this.interfaces = interfaces; }
    public String getCost(){ return cost; }
    public void setCost(String cost){ this.cost = cost; }
    public String getPriority(){ return priority; }
    public void setPriority(String priority){ this.priority = priority; }
    public String getAuthentication(){ return authentication; }
    public void setAuthentication(String authentication){ this.authentication = authentication; }
    public String getAuthenticationkey(){ return authenticationkey; }
    public void setAuthenticationkey(String authenticationkey){ this.authenticationkey = authenticationkey; }
    public String getAuthenticationkeyid(){ return authenticationkeyid; }
    public void setAuthenticationkeyid(String authenticationkeyid){ this.authenticationkeyid = authenticationkeyid; }
    public String getNetworktype(){ return networktype; }
    public void setNetworktype(String networktype){ this.networktype = networktype; }
    public String getInstanceid(){ return instanceid; }
    public void setInstanceid(String instanceid){ this.instanceid = instanceid; }
    public String getRetransmitinterval(){ return retransmitinterval; }
    public void setRetransmitinterval(String retransmitinterval){ this.retransmitinterval = retransmitinterval; }
    public String getTransmitdelay(){ return transmitdelay; }
    public void setTransmitdelay(String transmitdelay){ this.transmitdelay = transmitdelay; }
    public String getHellointerval(){ return hellointerval; }
    public void setHellointerval(String hellointerval){ this.hellointerval = hellointerval; }
    public String getDeadinterval(){ return deadinterval; }
    public void setDeadinterval(String deadinterval){ this.deadinterval = deadinterval; }
    public String getUsebfd(){ return usebfd; }
    public void setUsebfd(String usebfd){ this.usebfd = usebfd; }
    public boolean isDisabled(){ return disabled; }
    public void setDisabled(boolean disabled){ this.disabled = disabled; }
    public boolean isInactive(){ return inactive; }
    public void setInactive(boolean inactive){ this.inactive = inactive; }
    public boolean isDynamic(){ return dynamic; }
    public void setDynamic(boolean dynamic){ this.dynamic = dynamic; }
    public boolean isPassive(){ return passive; }
    public void setPassive(boolean passive){ this.passive = passive; }
    public String getInstance(){ return instance; }
    public void setInstance(String instance){ this.instance = instance; }
    public String getArea(){ return area; }
    public void setArea(String area){ this.area = area; }
    public String getNeighbors(){ return neighbors; }
    public void setNeighbors(String neighbors){ this.neighbors = neighbors; }
    public String getState(){ return state; }
    public void setState(String state){ this.state = state; }
    /**
     * Joins interface, cost, priority, authentication, network type, instance, area and state with
     * single spaces; the key, timers and flags are left out. An interface "lan" with no other keys
     * gives "lan", then nine spaces, then "default unknown down". A field set to null through a
     * setter appears as "null".
     */
    public String getAll (){
        return interfaces +" "+ cost + " "+ priority + " "+ authentication +" "+ networktype + " "+ instance + " "+ area + " "+ state;
    }
}
