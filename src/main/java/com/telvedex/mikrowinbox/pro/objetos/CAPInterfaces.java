/*
 * Converts a list of string key/value rows describing interfaces into CAPInterfaces objects, each
 * holding text properties and six boolean flags. analizarCAPInterfaces reads each key, trims the
 * text values and defaults an absent text key to a single space. It defaults an absent flag to
 * false and then calls the constructor with its arguments in a fixed positional order. Getters and
 * setters expose every field, and getAll joins a few of them into one string. Each call builds new
 * objects, and no state is shared between them.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Mutable record; the MTU, channel and rate sets stay as strings, while the six flags are
 * primitive booleans and so can never be null.
 */
public class CAPInterfaces {

    private String name, macaddress, radiomac, masterinterface, configuration,l2mtu;
    private String currentstate, currentchannel, currentrateset, currentbasicrateset;
    private String comment, id;
    private boolean dynamic, inactive, bound, master, running, disabled;

    /**
     * Takes twelve String parameters followed by six booleans, all positional. The flag order
     * master, dynamic, bound, disabled, inactive, running must match the call in
     * analizarCAPInterfaces. Swapping two flags compiles without error and makes the getters
     * report one flag's value under the other's name.
     */
    public CAPInterfaces(String id, String name, String comment, String l2mtu, String macaddress, String radiomac, String masterinterface, String configuration,
                         String currentstate, String currentchannel, String currentrateset, String currentbasicrateset,
                         boolean master,boolean dynamic, boolean bound, boolean disabled, boolean inactive, boolean running) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.l2mtu = l2mtu;
        this.macaddress = macaddress;
        this.radiomac = radiomac;
        this.masterinterface = masterinterface;
        this.configuration = configuration;
        this.currentstate = currentstate;
        this.currentchannel = currentchannel;
        this.currentrateset = currentrateset;
        this.currentbasicrateset = currentbasicrateset;
        this.master = master;
        this.dynamic = dynamic;
        this.bound = bound;
        this.disabled = disabled;
        this.inactive = inactive;
        this.running = running;

    }

    /**
     * Produces one object per map in list order; an empty list gives an empty result, and a null
     * list throws NullPointerException.
     */
    public static ArrayList<CAPInterfaces> analizarCAPInterfaces(List<Map<String, String>> lista) {
        ArrayList<CAPInterfaces> datos = new ArrayList<>();
        for (Map<String, String> map : lista) {
            // Every row must carry .id, because its value is dereferenced directly; a missing key
            // throws NullPointerException and ends the whole parse, so no rows are returned.
            String tID = map.get(".id").toString().trim();
            String tname;
            // An absent text key is stored as a single space instead of null, so text getters
            // never return null for parsed rows; each string key below follows this pattern.
            if (map.get("name") == null) {
                tname = " ";
            } else {
                tname = map.get("name").toString().trim();
            }
            String tCom;
            if (map.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = map.get("comment").toString().trim();
            }
            // l2mtu is not read from the response; a fixed placeholder is used
            String tl2mtu;
            tl2mtu="0/0";
            String tmacaddress;
            if (map.get("mac-address") == null) {
                tmacaddress = " ";
            } else {
                tmacaddress = map.get("mac-address").toString().trim();
            }

            String tradiomac;
            if (map.get("radio-mac") == null) {
                tradiomac = " ";
            } else {
                tradiomac = map.get("radio-mac").toString().trim();
            }
            String tmasterinterface;
            if (map.get("master-interface") == null) {
                tmasterinterface = " ";
            } else {
                tmasterinterface = map.get("master-interface").toString().trim();
            }
            String tconfiguration;
            if (map.get("configuration") == null) {
                tconfiguration = " ";
            } else {
                tconfiguration = map.get("configuration").toString().trim();
            }
            String tcurrentstate;
            if (map.get("current-state") == null) {
                tcurrentstate = " ";
            } else {
                tcurrentstate = map.get("current-state").toString().trim();
            }
            String tcurrentchannel;
            if (map.get("current-channel") == null) {
                tcurrentchannel = " ";
            } else {
                tcurrentchannel = map.get("current-channel").toString().trim();
            }
            String tcurrentrateset;
            if (map.get("current-rate-set") == null) {
                tcurrentrateset = " ";
            } else {
                tcurrentrateset = map.get("current-rate-set").toString().trim();
            }
            String tcurrentbasicrateset;
            if (map.get("current-basic-rate-set") == null) {
                tcurrentbasicrateset = " ";
            } else {
                tcurrentbasicrateset = map.get("current-basic-rate-set").toString().trim();
            }
            boolean tmaster;
            // Boolean.valueOf returns true only for the text "true" in any letter case; any other
            // value, such as "yes" or "1", gives false, just as an absent key does. The other five
            // flags are converted the same way.
            if (map.get("master") == null) {
                tmaster = false;
            } else {
                tmaster = Boolean.valueOf(map.get("master"));
            }
            boolean tdynamic;
            if (map.get("dynamic") == null) {
                tdynamic = false;
            } else {
                tdynamic = Boolean.valueOf(map.get("dynamic"));
            }
            boolean tbound;
            if (map.get("bound") == null) {
                tbound = false;
            } else {
                tbound = Boolean.valueOf(map.get("bound"));
            }
            boolean tdisabled;
            if (map.get("disabled") == null) {
                tdisabled = false;
            } else {
                tdisabled = Boolean.valueOf(map.get("disabled"));
            }
            boolean tinactive;
            if (map.get("inactive") == null) {
                tinactive = false;
            } else {
                tinactive = Boolean.valueOf(map.get("inactive"));
            }
            boolean trunning = (map.get("running") == null) ? false : Boolean.valueOf(map.get("running"));

            // This argument list mirrors the constructor exactly: tl2mtu comes right after tCom,
            // and the flags follow the constructor's order rather than the field declaration
            // order.
            datos.add(new CAPInterfaces(tID, tname, tCom,tl2mtu, tmacaddress,tradiomac, tmasterinterface,
            tconfiguration, tcurrentstate,tcurrentchannel,tcurrentrateset,tcurrentbasicrateset,
                    tmaster,tdynamic,tbound,tdisabled,tinactive,trunning));
        }
        return datos;

            }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    /**
     * For objects built by analizarCAPInterfaces this returns "0/0" every time, until setL2mtu
     * replaces it.
     */
    public String getL2mtu() {
        return l2mtu;
    }

    public void setL2mtu(String l2mtu) {
        this.l2mtu = l2mtu;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getRadiomac() {
        return radiomac;
    }

    public void setRadiomac(String radiomac) {
        this.radiomac = radiomac;
    }

    public String getMasterinterface() {
        return masterinterface;
    }

    public void setMasterinterface(String masterinterface) {
        this.masterinterface = masterinterface;
    }

    public String getConfiguration() {
        return configuration;
    }

    public void setConfiguration(String configuration) {
        this.configuration = configuration;
    }

    public String getCurrentstate() {
        return currentstate;
    }

    public void setCurrentstate(String currentstate) {
        this.currentstate = currentstate;
    }

    public String getCurrentchannel() {
        return currentchannel;
    }

    public void setCurrentchannel(String currentchannel) {
        this.currentchannel = currentchannel;
    }

    public String getCurrentrateset() {
        return currentrateset;
    }

    public void setCurrentrateset(String currentrateset) {
        this.currentrateset = currentrateset;
    }

    public String getCurrentbasicrateset() {
        return currentbasicrateset;
    }

    public void setCurrentbasicrateset(String currentbasicrateset) {
        this.currentbasicrateset = currentbasicrateset;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Joins name, configuration, macaddress, radiomac and comment with spaces; id, l2mtu, master
     * interface, state, channel, both rate sets and all flags are left out. A field defaulted to "
     * " adds an extra space, so name "cap1" with no configuration gives "cap1   " followed by the
     * MAC value, with three spaces between them.
     */
    public String getAll() {
        return name + " " + configuration + " " + macaddress + " " + radiomac + " "+ comment;
    }


}
