/*
 * Maps a list of string key/value rows describing provisioning rules to CAPProvisioning objects.
 * analizarCAPProvisioning reads twelve text keys and one flag from each row and trims the text
 * values. An absent text key becomes a single space and an absent flag becomes false. It then
 * passes everything positionally to the constructor. Getters and setters expose each field, and
 * getAll joins a subset into one string; no state is shared between objects or calls.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Mutable record; the regexp, range and configuration values are kept as raw trimmed text and are
 * never compiled or parsed here.
 */
public class CAPProvisioning {


    private String radioMac, identityRegexp, commonNameRegexp, action, masterConfiguration;
    private String hwSupportedModes,ipAddressRanges,slaveConfigurations,nameFormat,namePrefix;
    private String comment, id;
    private boolean disabled;

    /**
     * Thirteen positional parameters, twelve of them Strings, in an order unlike the field
     * declarations: radioMac and comment come before the regexps, and hwSupportedModes is fourth.
     * Swapping two String arguments still compiles and silently stores each value in the other
     * field.
     */
    public CAPProvisioning(String id, String radioMac, String comment,
                           String hwSupportedModes, String identityRegexp,
                           String commonNameRegexp, String ipAddressRanges,
                           String action, String masterConfiguration,
                           String slaveConfigurations,String nameFormat,
                           String namePrefix,boolean disabled) {
        this.id = id;
        this.radioMac = radioMac;
        this.comment = comment;
        this.hwSupportedModes = hwSupportedModes;
        this.identityRegexp = identityRegexp;
        this.commonNameRegexp = commonNameRegexp;
        this.ipAddressRanges = ipAddressRanges;
        this.action = action;
        this.masterConfiguration = masterConfiguration;
        this.slaveConfigurations = slaveConfigurations;
        this.nameFormat = nameFormat;
        this.namePrefix = namePrefix;
        this.disabled = disabled;
    }
    /**
     * Produces one object per map in list order; an empty list gives an empty result, and a null
     * list throws NullPointerException.
     */
    public static ArrayList<CAPProvisioning> analizarCAPProvisioning(List<Map<String, String>> lista) {
        ArrayList<CAPProvisioning> datos = new ArrayList<>();
        for (Map<String, String> map : lista) {
            // .id is required in every row; its value is dereferenced without a check, so a
            // missing key throws NullPointerException and no list is returned.
            String tID = map.get(".id").toString().trim();
            String tradioMac;
            // An absent text key is stored as a single space, not null or empty, so getters never
            // return null for parsed rows. Code that treats identityRegexp or commonNameRegexp as
            // a pattern gets a one-space pattern in that case, not an empty one.
            if (map.get("radio-mac") == null) {
                tradioMac = " ";
            } else {
                tradioMac = map.get("radio-mac").toString().trim();
            }
            String tCom;
            if (map.get("comment") == null) {
                tCom = " ";
            } else {
                tCom = map.get("comment").toString().trim();
            }
            String thwSupportedModes;
            if (map.get("hw-supported-modes") == null) {
                thwSupportedModes = " ";
            } else {
                thwSupportedModes = map.get("hw-supported-modes").toString().trim();
            }
            String tidentityRegexp;
            if (map.get("identity-regexp") == null) {
                tidentityRegexp = " ";
            } else {
                tidentityRegexp = map.get("identity-regexp").toString().trim();
            }
            String tcommonNameRegexp;
            if (map.get("common-name-regexp") == null) {
                tcommonNameRegexp = " ";
            } else {
                tcommonNameRegexp = map.get("common-name-regexp").toString().trim();
            }
            String tipAddressRanges;
            if (map.get("ip-address-ranges") == null) {
                tipAddressRanges = " ";
            } else {
                tipAddressRanges = map.get("ip-address-ranges").toString().trim();
            }
            String taction;
            if (map.get("action") == null) {
                taction = " ";
            } else {
                taction = map.get("action").toString().trim();
            }
            String tmasterConfiguration;
            if (map.get("master-configuration") == null) {
                tmasterConfiguration = " ";
            } else {
                tmasterConfiguration = map.get("master-configuration").toString().trim();
            }
            String tslaveConfigurations;
            if (map.get("slave-configurations") == null) {
                tslaveConfigurations = " ";
            } else {
                tslaveConfigurations = map.get("slave-configurations").toString().trim();
            }
            String tnameFormat;
            if (map.get("name-format") == null) {
                tnameFormat = " ";
            } else {
                tnameFormat = map.get("name-format").toString().trim();
            }
            String tnamePrefix;
            if (map.get("name-prefix") == null) {
                tnamePrefix = " ";
            } else {
                tnamePrefix = map.get("name-prefix").toString().trim();
            }

            // Boolean.valueOf gives true only for "true" in any letter case; any other text, such
            // as "yes", gives false, the same as an absent key.
            boolean tdisabled = (map.get("disabled") == null) ? false : Boolean.valueOf(map.get("disabled"));
            // The argument order follows the constructor, not the order in which the keys were
            // read.
            datos.add(new CAPProvisioning(tID, tradioMac, tCom,thwSupportedModes, tidentityRegexp, tcommonNameRegexp,
            tipAddressRanges,taction,tmasterConfiguration,tslaveConfigurations,
            tnameFormat,tnamePrefix,
                    tdisabled));
        }
        return datos;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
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

    public String getRadioMac() {
        return radioMac;
    }

    public void setRadioMac(String radioMac) {
        this.radioMac = radioMac;
    }

    public String getHwSupportedModes() {
        return hwSupportedModes;
    }

    public void setHwSupportedModes(String hwSupportedModes) {
        this.hwSupportedModes = hwSupportedModes;
    }

    public String getIdentityRegexp() {
        return identityRegexp;
    }

    public void setIdentityRegexp(String identityRegexp) {
        this.identityRegexp = identityRegexp;
    }

    public String getCommonNameRegexp() {
        return commonNameRegexp;
    }

    public void setCommonNameRegexp(String commonNameRegexp) {
        this.commonNameRegexp = commonNameRegexp;
    }

    public String getIpAddressRanges() {
        return ipAddressRanges;
    }

    public void setIpAddressRanges(String ipAddressRanges) {
        this.ipAddressRanges = ipAddressRanges;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMasterConfiguration() {
        return masterConfiguration;
    }

    public void setMasterConfiguration(String masterConfiguration) {
        this.masterConfiguration = masterConfiguration;
    }

    public String getSlaveConfigurations() {
        return slaveConfigurations;
    }

    public void setSlaveConfigurations(String slaveConfigurations) {
        this.slaveConfigurations = slaveConfigurations;
    }

    public String getNameFormat() {
        return nameFormat;
    }

    public void setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /**
     * Joins radioMac, identityRegexp, commonNameRegexp, action, masterConfiguration,
     * slaveConfigurations and comment with spaces; id, hwSupportedModes, ipAddressRanges,
     * nameFormat, namePrefix and disabled are left out. Each absent field still contributes " ",
     * so two absent neighbours leave five spaces between the values on either side.
     */
    public String getAll() {
        return radioMac + " " + identityRegexp + " " + commonNameRegexp + " " + action + " " + masterConfiguration + " " + slaveConfigurations + " "+ comment;
    }

}
