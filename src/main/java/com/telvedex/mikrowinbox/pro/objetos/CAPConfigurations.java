/*
 * Holds one configuration record read from rows of string properties keyed by names such as
 * "ssid", "security" and the dotted "datapath.bridge", and exposes each setting through a getter
 * and setter. analizarCAPConfigurations is the only code that reads those maps. For each row it
 * takes eight keys (.id, name, comment, ssid, channel, datapath, datapath.bridge, security), trims
 * present values and substitutes a single space for absent ones. It then passes everything to the
 * positional all-fields constructor, with null in each other slot. getAll joins exactly those
 * parsed fields except the id, so on a freshly parsed object it only reads filled-in values.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPConfigurations {
    private String id; // .id
    private String name; // name
    private String comment; // comment
    /**
     * Like every field here without a key note, mode gets no parser input, so its getter returns
     * null on a parsed object until a setter assigns it.
     */
    private String mode;
    private String ssid; // ssid
    private String hidessid;
    private String maxstacount;
    private String multicasthelper;
    private String txchains;
    private String rxchains;
    private String guardinterval;
    private String country;
    private String loadbalancinggroup;
    private String security; // security
    private String securityauthenticationtypes;
    private String securityencryption;
    private String securitygroupencryption;
    private String securitypassphrase;
    private String securityeapmethods;
    private String securitytlsmode;
    private String securitytlscertificate;
    private String datapath; // datapath
    private String datapathclienttoclientforwarding;
    /**
     * Backed by the literal map key "datapath.bridge", read as a single key and not as a lookup
     * nested under "datapath". datapath and datapathbridge are filled independently of each other.
     */
    private String datapathbridge; // datapath.bridge
    private String datapathbridgecost;
    private String datapathbridgehorizon;
    private String datapathlocalforwarding;
    private String datapathvlanmode;
    private String datapathvlanid;
    private String channel; // channel
    private String channelfrequency;
    private String channelwidth;
    private String channelband;
    private String channelextensionchannel;
    private String channeltxpower;

    /**
     * Takes thirty-five positional String parameters in field order. Because they all share one
     * type, a misplaced argument compiles silently and lands in the wrong field. Each value is
     * stored as given, nulls included, with no trimming.
     */
    public CAPConfigurations(String id, String name, String comment, String mode, String ssid, String hidessid, String maxstacount, String multicasthelper, String txchains, String rxchains, String guardinterval, String country, String loadbalancinggroup, String security, String securityauthenticationtypes, String securityencryption, String securitygroupencryption, String securitypassphrase, String securityeapmethods, String securitytlsmode, String securitytlscertificate, String datapath, String datapathclienttoclientforwarding, String datapathbridge, String datapathbridgecost, String datapathbridgehorizon, String datapathlocalforwarding, String datapathvlanmode, String datapathvlanid, String channel, String channelfrequency, String channelwidth, String channelband, String channelextensionchannel, String channeltxpower) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.mode = mode;
        this.ssid = ssid;
        this.hidessid = hidessid;
        this.maxstacount = maxstacount;
        this.multicasthelper = multicasthelper;
        this.txchains = txchains;
        this.rxchains = rxchains;
        this.guardinterval = guardinterval;
        this.country = country;
        this.loadbalancinggroup = loadbalancinggroup;
        this.security = security;
        this.securityauthenticationtypes = securityauthenticationtypes;
        this.securityencryption = securityencryption;
        this.securitygroupencryption = securitygroupencryption;
        this.securitypassphrase = securitypassphrase;
        this.securityeapmethods = securityeapmethods;
        this.securitytlsmode = securitytlsmode;
        this.securitytlscertificate = securitytlscertificate;
        this.datapath = datapath;
        this.datapathclienttoclientforwarding = datapathclienttoclientforwarding;
        this.datapathbridge = datapathbridge;
        this.datapathbridgecost = datapathbridgecost;
        this.datapathbridgehorizon = datapathbridgehorizon;
        this.datapathlocalforwarding = datapathlocalforwarding;
        this.datapathvlanmode = datapathvlanmode;
        this.datapathvlanid = datapathvlanid;
        this.channel = channel;
        this.channelfrequency = channelfrequency;
        this.channelwidth = channelwidth;
        this.channelband = channelband;
        this.channelextensionchannel = channelextensionchannel;
        this.channeltxpower = channeltxpower;
    }

    // Only the list columns are parsed; the remaining fields stay null.
    public static ArrayList<CAPConfigurations> analizarCAPConfigurations(List<Map<String, String>> rows) {
        // A new list is built per call, with one element per row in input order. An empty rows
        // list gives an empty list, and a null list or null row throws NullPointerException.
        ArrayList<CAPConfigurations> datos = new ArrayList<>();

        // Only eight scratch variables exist, one per parsed key. Each is reassigned on every
        // pass, so nothing carries over from the previous row.
        String tID; // .id
        String tname; // name
        String tCom; // comment
        String tssid; // ssid
        String tsecurity; // security
        String tdatapath; // datapath
        String tdatapathbridge; // datapath.bridge
        String tchannel; // channel

        for (Map<String, String> row : rows) {
            // ".id" has no null guard: a row missing it throws NullPointerException, and no list
            // is returned for any of the rows.
            tID = row.get(".id").toString().trim(); // .id
            if (row.get("name") == null) {
                tname = " ";
            } else {
                tname = row.get("name").toString().trim(); // name
            }
            // Absent keys become " " rather than null, while a present blank value trims to "", so
            // a missing key and an empty one can still be told apart.
            if (row.get("comment") == null) {
                tCom = " "; // comment
            } else {
                tCom = row.get("comment").toString().trim(); // comment
            }
            if (row.get("ssid") == null) {
                tssid = " ";
            } else {
                tssid = row.get("ssid").toString().trim(); // ssid
            }
            // Keys are read in a different order from the constructor's parameters (channel before
            // datapath and security). Since each value lands in its own variable, the read order
            // has no effect on the result.
            if (row.get("channel") == null) {
                tchannel = " ";
            } else {
                tchannel = row.get("channel").toString().trim(); // channel
            }
            if (row.get("datapath") == null) {
                tdatapath = " ";
            } else {
                tdatapath = row.get("datapath").toString().trim(); // datapath
            }
            if (row.get("datapath.bridge") == null) {
                tdatapathbridge = " ";
            } else {
                tdatapathbridge = row.get("datapath.bridge").toString().trim(); // datapathbridge
            }
            if (row.get("security") == null) {
                tsecurity = " ";
            } else {
                tsecurity = row.get("security").toString().trim(); // security
            }

            // The nulls are positional. After tID, tname and tCom comes null for mode, then tssid,
            // then eight nulls for hidessid through loadbalancinggroup. Next come tsecurity and
            // seven nulls for its sub-fields, then tdatapath, one null for client-to-client
            // forwarding, tdatapathbridge and five nulls for the remaining datapath fields. Last
            // come tchannel and five nulls for the channel sub-fields. Parsing another key means
            // replacing the null at its slot.
            datos.add(new CAPConfigurations(tID, tname, tCom, null, tssid, null, null, null, null, null, null, null, null, tsecurity, null, null, null, null, null, null, null, tdatapath, null, tdatapathbridge, null, null, null, null, null, tchannel, null, null, null, null, null));
        }

        // Returns the concrete ArrayList built above; it is never null.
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getHidessid() {
        return hidessid;
    }

    public void setHidessid(String hidessid) {
        this.hidessid = hidessid;
    }

    public String getMaxstacount() {
        return maxstacount;
    }

    public void setMaxstacount(String maxstacount) {
        this.maxstacount = maxstacount;
    }

    public String getMulticasthelper() {
        return multicasthelper;
    }

    public void setMulticasthelper(String multicasthelper) {
        this.multicasthelper = multicasthelper;
    }

    public String getTxchains() {
        return txchains;
    }

    public void setTxchains(String txchains) {
        this.txchains = txchains;
    }

    public String getRxchains() {
        return rxchains;
    }

    public void setRxchains(String rxchains) {
        this.rxchains = rxchains;
    }

    public String getGuardinterval() {
        return guardinterval;
    }

    public void setGuardinterval(String guardinterval) {
        this.guardinterval = guardinterval;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLoadbalancinggroup() {
        return loadbalancinggroup;
    }

    public void setLoadbalancinggroup(String loadbalancinggroup) {
        this.loadbalancinggroup = loadbalancinggroup;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getSecurityauthenticationtypes() {
        return securityauthenticationtypes;
    }

    public void setSecurityauthenticationtypes(String securityauthenticationtypes) {
        this.securityauthenticationtypes = securityauthenticationtypes;
    }

    public String getSecurityencryption() {
        return securityencryption;
    }

    public void setSecurityencryption(String securityencryption) {
        this.securityencryption = securityencryption;
    }

    public String getSecuritygroupencryption() {
        return securitygroupencryption;
    }

    public void setSecuritygroupencryption(String securitygroupencryption) {
        this.securitygroupencryption = securitygroupencryption;
    }

    /**
     * Never filled by the parser and absent from getAll, so any value here comes only from
     * setSecuritypassphrase.
     */
    public String getSecuritypassphrase() {
        return securitypassphrase;
    }

    public void setSecuritypassphrase(String securitypassphrase) {
        this.securitypassphrase = securitypassphrase;
    }

    public String getSecurityeapmethods() {
        return securityeapmethods;
    }

    public void setSecurityeapmethods(String securityeapmethods) {
        this.securityeapmethods = securityeapmethods;
    }

    public String getSecuritytlsmode() {
        return securitytlsmode;
    }

    public void setSecuritytlsmode(String securitytlsmode) {
        this.securitytlsmode = securitytlsmode;
    }

    public String getSecuritytlscertificate() {
        return securitytlscertificate;
    }

    public void setSecuritytlscertificate(String securitytlscertificate) {
        this.securitytlscertificate = securitytlscertificate;
    }

    public String getDatapath() {
        return datapath;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public String getDatapathclienttoclientforwarding() {
        return datapathclienttoclientforwarding;
    }

    public void setDatapathclienttoclientforwarding(String datapathclienttoclientforwarding) {
        this.datapathclienttoclientforwarding = datapathclienttoclientforwarding;
    }

    public String getDatapathbridge() {
        return datapathbridge;
    }

    public void setDatapathbridge(String datapathbridge) {
        this.datapathbridge = datapathbridge;
    }

    public String getDatapathbridgecost() {
        return datapathbridgecost;
    }

    public void setDatapathbridgecost(String datapathbridgecost) {
        this.datapathbridgecost = datapathbridgecost;
    }

    public String getDatapathbridgehorizon() {
        return datapathbridgehorizon;
    }

    public void setDatapathbridgehorizon(String datapathbridgehorizon) {
        this.datapathbridgehorizon = datapathbridgehorizon;
    }

    public String getDatapathlocalforwarding() {
        return datapathlocalforwarding;
    }

    public void setDatapathlocalforwarding(String datapathlocalforwarding) {
        this.datapathlocalforwarding = datapathlocalforwarding;
    }

    public String getDatapathvlanmode() {
        return datapathvlanmode;
    }

    public void setDatapathvlanmode(String datapathvlanmode) {
        this.datapathvlanmode = datapathvlanmode;
    }

    public String getDatapathvlanid() {
        return datapathvlanid;
    }

    public void setDatapathvlanid(String datapathvlanid) {
        this.datapathvlanid = datapathvlanid;
    }

    /**
     * Holds the trimmed "channel" text, or a single space when the key is absent. It is separate
     * from channelfrequency and the other channel sub-fields, which are not derived from it.
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelfrequency() {
        return channelfrequency;
    }

    public void setChannelfrequency(String channelfrequency) {
        this.channelfrequency = channelfrequency;
    }

    public String getChannelwidth() {
        return channelwidth;
    }

    public void setChannelwidth(String channelwidth) {
        this.channelwidth = channelwidth;
    }

    public String getChannelband() {
        return channelband;
    }

    public void setChannelband(String channelband) {
        this.channelband = channelband;
    }

    public String getChannelextensionchannel() {
        return channelextensionchannel;
    }

    public void setChannelextensionchannel(String channelextensionchannel) {
        this.channelextensionchannel = channelextensionchannel;
    }

    public String getChanneltxpower() {
        return channeltxpower;
    }

    public void setChanneltxpower(String channeltxpower) {
        this.channeltxpower = channeltxpower;
    }

    /**
     * Joins name, SSID, channel, datapath, datapath bridge, security and comment with single
     * spaces. A parsed row with only name "n" and ssid "s" yields "n s" followed by ten spaces,
     * since each of the five absent fields adds its placeholder space plus a separator. A field
     * set to null through a setter appears as the text "null".
     */
    public String getAll() {
        return name + " " + ssid + " " + channel + " " + datapath + " " + datapathbridge + " " + security + " " + comment;
    }


}
