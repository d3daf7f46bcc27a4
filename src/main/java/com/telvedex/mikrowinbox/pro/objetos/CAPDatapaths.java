/*
 * Turns a list of string key/value rows, one map per record, into CAPDatapaths objects whose
 * fields callers can then read or change. analizarCAPDatapaths walks the list, looks up each known
 * key, trims the value and passes the values in a fixed order to the constructor. getAll then
 * joins a subset of the fields into one space-separated string. Nothing is shared between
 * instances or calls, so the parser can run any number of times on any list.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Mutable holder for one record; every field is a String, so values that look numeric, such as the
 * bridge cost or VLAN id, are kept as the row supplied them after trimming.
 */
public class CAPDatapaths {

    private String name, clienttoclientforwarding;
    private String bridge, bridgecost, bridgehorizon, localforwarding;
    private String vlanmode, vlanid;
    private String comment, id;


    /**
     * Arguments are positional and all Strings, and their order differs from the field
     * declarations above; swapping two of them, for example bridgecost and bridgehorizon, still
     * compiles and silently stores each value in the other field.
     */
    public CAPDatapaths(String id, String name, String comment, String clienttoclientforwarding,
                        String bridge, String bridgecost, String bridgehorizon, String localforwarding,
                        String vlanmode, String vlanid) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.clienttoclientforwarding = clienttoclientforwarding;
        this.bridge = bridge;
        this.bridgecost = bridgecost;
        this.bridgehorizon = bridgehorizon;
        this.localforwarding = localforwarding;
        this.vlanmode = vlanmode;
        this.vlanid = vlanid;

    }

    /**
     * Builds one object per map and keeps the list order; an empty list yields an empty result,
     * and a null list throws NullPointerException at the loop.
     */
    public static ArrayList<CAPDatapaths> analizarCAPDatapaths(List<Map<String, String>> lista) {
        ArrayList<CAPDatapaths> datos = new ArrayList<>();
        for (Map<String, String> map : lista) {
            // The .id value is dereferenced without a null check, so every row must contain it; a
            // row without it throws NullPointerException, and no list is returned even for the
            // rows already built.
            String tID = map.get(".id").toString().trim();
            String tname;
            // A missing key becomes a single space rather than null or an empty string, so getters
            // on parsed objects never return null; every optional key below follows the same rule.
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
            String tclienttoclientforwarding;
            if (map.get("client-to-client-forwarding") == null) {
                tclienttoclientforwarding = " ";
            } else {
                tclienttoclientforwarding = map.get("client-to-client-forwarding").toString().trim();
            }
            String tbridge;
            if (map.get("bridge") == null) {
                tbridge = " ";
            } else {
                tbridge = map.get("bridge").toString().trim();
            }
            String tbridgecost;
            if (map.get("bridge-cost") == null) {
                tbridgecost = " ";
            } else {
                tbridgecost = map.get("bridge-cost").toString().trim();
            }
            String tbridgehorizon;
            if (map.get("bridge-horizon") == null) {
                tbridgehorizon = " ";
            } else {
                tbridgehorizon = map.get("bridge-horizon").toString().trim();
            }
            String tlocalforwarding;
            if (map.get("local-forwarding") == null) {
                tlocalforwarding = " ";
            } else {
                tlocalforwarding = map.get("local-forwarding").toString().trim();
            }
            String tvlanmode;
            if (map.get("vlan-mode") == null) {
                tvlanmode = " ";
            } else {
                tvlanmode = map.get("vlan-mode").toString().trim();
            }
            String tvlanid = (map.get("vlan-id") == null) ? " " : map.get("vlan-id").toString().trim();

            datos.add(new CAPDatapaths(tID, tname, tCom, tclienttoclientforwarding,
                    tbridge, tbridgecost, tbridgehorizon, tlocalforwarding,
                    tvlanmode, tvlanid));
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getClienttoclientforwarding() {
        return clienttoclientforwarding;
    }

    public void setClienttoclientforwarding(String clienttoclientforwarding) {
        this.clienttoclientforwarding = clienttoclientforwarding;
    }

    public String getBridge() {
        return bridge;
    }

    public void setBridge(String bridge) {
        this.bridge = bridge;
    }

    public String getBridgecost() {
        return bridgecost;
    }

    public void setBridgecost(String bridgecost) {
        this.bridgecost = bridgecost;
    }

    public String getBridgehorizon() {
        return bridgehorizon;
    }

    public void setBridgehorizon(String bridgehorizon) {
        this.bridgehorizon = bridgehorizon;
    }

    public String getLocalforwarding() {
        return localforwarding;
    }

    public void setLocalforwarding(String localforwarding) {
        this.localforwarding = localforwarding;
    }

    public String getVlanmode() {
        return vlanmode;
    }

    public void setVlanmode(String vlanmode) {
        this.vlanmode = vlanmode;
    }

    public String getVlanid() {
        return vlanid;
    }

    public void setVlanid(String vlanid) {
        this.vlanid = vlanid;
    }

    /**
     * Joins name, bridge, localforwarding, vlanmode, vlanid and comment with single spaces; id,
     * clienttoclientforwarding, bridgecost and bridgehorizon are left out. A field defaulted to "
     * " still adds its own space, so name "dp1" with no bridge and local forwarding "yes" gives
     * "dp1   yes", with three spaces between the two values.
     */
    public String getAll() {
        return name + " " + bridge + " " + localforwarding + " " + vlanmode + " " + vlanid + " " + comment;
    }
}
