/*
 * Converts rows of string key/value pairs into PPPoEServers objects, one per row. Each object
 * holds a service name, an interface, a default profile and a disabled flag. analizarPPPoEServers
 * goes through the rows in order, uses a single space for each absent text key and false for an
 * absent "disabled" key, trims present text values and builds each object. The accessors and
 * getAll act on one object at a time.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PPPoEServers {
    private String id;
    private String serviceName;
    /**
     * Despite the plural name, this holds whatever single text the row gives under the "interface"
     * key.
     */
    private String interfaces;
    /**
     * Here a missing "default-profile" key gives a single space, not a fallback profile name.
     */
    private String defaultProfile;
    private boolean disabled;

    public PPPoEServers(String id, String serviceName, String interfaces, String defaultProfile, boolean disabled) {
        this.id = id;
        this.serviceName = serviceName;
        this.interfaces = interfaces;
        this.defaultProfile = defaultProfile;
        this.disabled = disabled;
    }

    /**
     * One output entry is produced per row, in input order, and an empty list yields an empty
     * list. A row without ".id" throws NullPointerException at its toString call, and that aborts
     * the whole call.
     */
    public static ArrayList<PPPoEServers> analizarPPPoEServers(List<Map<String, String>> maps){
        ArrayList<PPPoEServers> datos = new ArrayList<>();

        String tID, tname, tInter, tProfile;
        boolean tDisabled;

        for(Map<String, String> row : maps){
            tID = row.get(".id").toString().trim();

            if(row.get("service-name")== null){
                // An absent key becomes " ", while a present value is trimmed, so an all-blank
                // value ends as "".
                tname = " ";
            }else{
                tname = row.get("service-name").toString().trim();
            }

            if(row.get("interface") == null){
                tInter = " ";
            }else{
                tInter = row.get("interface").toString().trim();
            }

            if(row.get("default-profile") == null){
                tProfile = " ";
            }else{
                tProfile = row.get("default-profile").toString().trim();
            }

            if(row.get("disabled") == null){
                tDisabled = false;
            }else{
                // Untrimmed text is passed to Boolean.valueOf, which returns true only for "true"
                // in any case, so " true" gives false.
                tDisabled = Boolean.valueOf(row.get("disabled"));
            }

            datos.add(new PPPoEServers(tID,tname,tInter,tProfile,tDisabled));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getInterfaces() {
        return interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    public String getDefaultProfile() {
        return defaultProfile;
    }

    public void setDefaultProfile(String defaultProfile) {
        this.defaultProfile = defaultProfile;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getAll(){
        // Omits id and disabled. For example, service name "s1", interface "ether1" and default
        // profile "p" give "s1 ether1 p", and a missing interface gives "s1   p" with three
        // spaces.
        return serviceName +" "+ interfaces +" "+ defaultProfile;
    }
}
