/*
 * Turns a list of key/value rows, one map per interface with hyphenated keys such as "mode",
 * "ssid" and "ht-basic-mcs", into WInterface objects that hold each row's settings as plain
 * fields. analizarWInterface walks the list in order. For each setting it looks up the key, trims
 * the text, or stores a single space when the key is absent, and it reads "running" and "disabled"
 * as booleans. It then passes everything by position into the constructor. Objects share no state:
 * each getter and setter touches only its own field, and getAll joins nine of them into one
 * space-separated line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every setting is kept as the raw text taken from its row, so distances, limits, counts and
 * intervals are never converted to numbers here, and callers comparing them work on strings. Only
 * running and disabled are stored as booleans.
 */
public class WInterface {

    //VARIABLES CONFIGURACIÓN****************************
    private String id; //.id ;
    private String name; //name=
    /**
     * Never taken from a row: analizarWInterface always stores the literal "0/0". Any other value
     * can only arrive through the constructor or setMtu.
     */
    private String mtu;
    private String macaddress; //mac-address=
    private String arp; //arp=enabled disable-running-check=no interface-type=leds
    private String disablerunningcheck;
    private String interfacetype;
    private String radioname; //radio-name=
    private String mode; //mode=ap-bridge
    private String ssid; //ssid=
    private String area;
    private String frequencymode;
    private String country; //country=""
    private String antennagain;
    private String frequency; //frequency=2417MHz-2454MHz
    private String band;
    private String channelwidth;
    private String scanlist; //scan-list=2412-2472
    private String wirelessprotocol;
    private String rateset;
    /**
     * Filled from the key "supported-rates-a/g". The slash and hyphens are dropped from the field
     * name, and basicratesag maps to "basic-rates-a/g" the same way, so searching the code for the
     * key spelling will not find the field.
     */
    private String supportedratesag;
    private String basicratesag;
    /**
     * Kept as text even though the row gives a number. A missing key leaves " ", which
     * Integer.parseInt would reject with NumberFormatException if a caller tried to convert it.
     */
    private String maxstationcount;
    private String distance;
    private String txpower;
    private String txpowermode;
    private String noisefloorthreshold;
    private String nv2noiseflooroffset;
    private String periodiccalibration;
    private String periodiccalibrationinterval;
    private String dfsmode;
    private String wdsmode;
    private String wdsdefaultbridge;
    private String wdsdefaultcost;
    private String wdscostrange;
    private String wdsignoressid;
    private String updatestatsinterval;
    private String bridgemode;
    private String defaultauthentication;
    private String defaultforwarding;
    private String defaultaptxlimit;
    private String defaultclienttxlimit;
    private String proprietaryextensions;
    private String wmmsupport;
    private String hidessid;
    /**
     * Holds the name of a profile as text only. Nothing in this class looks that profile up or
     * checks that it exists.
     */
    private String securityprofile;
    private String disconnecttimeout;
    private String onfailretrytime;
    private String preamblemode;
    private String compression;
    private String allowsharedkey;
    private String stationbridgeclonemac;
    private String htampdupriorities;
    private String htguardinterval;
    /**
     * Comma-separated lists, as in the sample shown further down, stay one string. The same holds
     * for htbasicmcs, httxchains and htrxchains, and nothing splits them into elements.
     */
    private String htsupportedmcs;
    private String htbasicmcs;
    private String httxchains;
    private String htrxchains;
    private String htamsdulimit;
    private String htamsduthreshold;
    private String tdmaperiodsize;
    private String nv2queuecount;
    private String nv2qos;
    private String nv2cellradius;
    private String nv2security;
    /**
     * Stored and returned as plain text like every other setting. getAll leaves it out of the line
     * it builds.
     */
    private String nv2presharedkey;
    private String hwretries;
    private String framelifetime;
    private String adaptivenoiseimmunity;
    private String hwfragmentationthreshold;
    private String hwprotectionmode;
    private String hwprotectionthreshold;
    private String frequencyoffset;
    private String rateselection;
    private String multicasthelper;
    private String multicastbuffering;

    /**
     * Set in analizarWInterface through Boolean.valueOf, which yields true only for the text
     * "true" in any letter case. A missing key, "yes" or "false" all give false.
     */
    private boolean running;
    /**
     * Parsed exactly like running, so a row with no "disabled" key produces an object that reports
     * false, that is, not disabled.
     */
    private boolean disabled;
    /**
     * Filled from the row's "comment" key, not from a key spelled like this field. It defaults to
     * a single space when the key is absent.
     */
    private String comentario;
    //************************************************



    public WInterface (String id, String name, String mtu, String macaddress,String arp, String disablerunningcheck, String interfacetype,
                       String radioname,String mode, String ssid, String area, String frequencymode,String country, String antennagain,
                       String frequency,String band, String channelwidth, String scanlist,String wirelessprotocol, String rateset,
                       String supportedratesag,String basicratesag, String maxstationcount, String distance,String txpower,
                       String txpowermode,String noisefloorthreshold, String nv2noiseflooroffset, String periodiccalibration,
                       String periodiccalibrationinterval,String dfsmode, String wdsmode, String wdsdefaultbridge,
                       String wdsdefaultcost,String wdscostrange, String wdsignoressid, String updatestatsinterval,
                       String bridgemode,String defaultauthentication, String defaultforwarding, String defaultaptxlimit,
                       String defaultclienttxlimit,String proprietaryextensions, String wmmsupport, String hidessid,
                       String securityprofile,String disconnecttimeout, String onfailretrytime, String preamblemode,
                       String compression,String allowsharedkey, String stationbridgeclonemac, String htampdupriorities,
                       String htguardinterval,String htsupportedmcs, String htbasicmcs, String httxchains, String htrxchains,
                       String htamsdulimit,String htamsduthreshold, String tdmaperiodsize, String nv2queuecount, String nv2qos,
                       String nv2cellradius,String nv2security, String nv2presharedkey, String hwretries, String framelifetime,
                       String adaptivenoiseimmunity, String hwfragmentationthreshold,String hwprotectionmode,
                       String hwprotectionthreshold, String frequencyoffset,String rateselection, String multicasthelper,
                       String multicastbuffering,boolean running, boolean disabled, String comentario) {

        // Arguments are copied to fields one for one, with no checks, so null or blank values
        // passed here are stored as they are. Nearly every parameter is a String, so a caller that
        // swaps two positions still compiles and silently puts each value in the other's field.
        // The call in analizarWInterface must therefore follow this exact parameter order.
        this.id = id;
        this.name = name;
        this.mtu = mtu;
        this.macaddress = macaddress;
        this.arp = arp;
        this.disablerunningcheck = disablerunningcheck;
        this.interfacetype = interfacetype;
        this.radioname = radioname;
        this.mode = mode;
        this.ssid = ssid;
        this.area = area;
        this.frequencymode = frequencymode;
        this.country = country;
        this.antennagain = antennagain;
        this.frequency = frequency;
        this.band = band;
        this.channelwidth = channelwidth;
        this.scanlist = scanlist;
        this.wirelessprotocol = wirelessprotocol;
        this.rateset = rateset;
        this.supportedratesag = supportedratesag;
        this.basicratesag = basicratesag;
        this.maxstationcount = maxstationcount;
        this.distance = distance;
        this.txpower = txpower;
        this.txpowermode = txpowermode;
        this.noisefloorthreshold = noisefloorthreshold;
        this.nv2noiseflooroffset = nv2noiseflooroffset;
        this.periodiccalibration = periodiccalibration;
        this.periodiccalibrationinterval = periodiccalibrationinterval;
        this.dfsmode = dfsmode;
        this.wdsmode = wdsmode;
        this.wdsdefaultbridge = wdsdefaultbridge;
        this.wdsdefaultcost = wdsdefaultcost;
        this.wdscostrange = wdscostrange;
        this.wdsignoressid = wdsignoressid;
        this.updatestatsinterval = updatestatsinterval;
        this.bridgemode = bridgemode;
        this.defaultauthentication = defaultauthentication;
        this.defaultforwarding = defaultforwarding;
        this.defaultaptxlimit = defaultaptxlimit;
        this.defaultclienttxlimit = defaultclienttxlimit;
        this.proprietaryextensions = proprietaryextensions;
        this.wmmsupport = wmmsupport;
        this.hidessid = hidessid;
        this.securityprofile = securityprofile;
        this.disconnecttimeout = disconnecttimeout;
        this.onfailretrytime = onfailretrytime;
        this.preamblemode = preamblemode;
        this.compression = compression;
        this.allowsharedkey = allowsharedkey;
        this.stationbridgeclonemac = stationbridgeclonemac;
        this.htampdupriorities = htampdupriorities;
        this.htguardinterval = htguardinterval;
        this.htsupportedmcs = htsupportedmcs;
        this.htbasicmcs = htbasicmcs;
        this.httxchains = httxchains;
        this.htrxchains = htrxchains;
        this.htamsdulimit = htamsdulimit;
        this.htamsduthreshold = htamsduthreshold;
        this.tdmaperiodsize = tdmaperiodsize;
        this.nv2queuecount = nv2queuecount;
        this.nv2qos = nv2qos;
        this.nv2cellradius = nv2cellradius;
        this.nv2security = nv2security;
        this.nv2presharedkey = nv2presharedkey;
        this.hwretries = hwretries;
        this.framelifetime = framelifetime;
        this.adaptivenoiseimmunity = adaptivenoiseimmunity;
        this.hwfragmentationthreshold = hwfragmentationthreshold;
        this.hwprotectionmode = hwprotectionmode;
        this.hwprotectionthreshold = hwprotectionthreshold;
        this.frequencyoffset = frequencyoffset;
        this.rateselection = rateselection;
        this.multicasthelper = multicasthelper;
        this.multicastbuffering = multicastbuffering;

        // The two booleans and the comment come after all the text settings in the parameter list,
        // and the call in analizarWInterface passes them last in the same order.
        this.running = running;
        this.disabled = disabled;
        this.comentario = comentario;
    }

    /**
     * Builds one WInterface per map and keeps list order, so result index i corresponds to
     * listaMapas index i. An empty list gives an empty ArrayList, and a null list throws
     * NullPointerException at the for-each. The maps are only read, never changed. Every text key
     * follows one rule: a null lookup becomes one space, and anything else goes through toString
     * and trim, so no parsed text field is ever null.
     */
    public static ArrayList<WInterface> analizarWInterface(List<Map<String, String>> listaMapas) {
        // A new list is created on every call and handed to the caller. Nothing is cached between
        // calls, so parsing the same maps twice yields separate, unrelated objects.
        ArrayList<WInterface> datos = new ArrayList<>();

        for (Map<String, String> fila : listaMapas) {

            // ".id" is read with no null check, so every row is expected to carry it. If it is
            // absent, get returns null, the toString call throws NullPointerException, and no list
            // is returned for the whole call, not just for that row.
            String tID = fila.get(".id").toString().trim();
            String tname;
            // An absent key becomes " " (one space), not the empty string, so a caller testing
            // isEmpty on a parsed field gets false. For example, a row without "name" gives name "
            // ", while a row whose name is " wlan1 " gives "wlan1".
            if (fila.get("name") == null) {
                tname = " ";
            }else{
                // On a String value, toString returns that same string, and trim removes only
                // leading and trailing whitespace. A value made only of spaces therefore trims to
                // "", which differs from the " " stored when the key is missing.
                tname  = fila.get("name").toString().trim();
            }

            String tmtu = "0/0"; //el MTU no se lee de la respuesta, valor fijo

            String tmacaddress;
            // Same absent-to-space rule as for name. What differs between this block and those
            // that follow is only the key spelling ("mac-address") and the variable it fills.
            if (fila.get("mac-address") == null) {
                tmacaddress = " ";
            }else{
                tmacaddress  = fila.get("mac-address").toString().trim();
            }

            String tarp;
            if (fila.get("arp") == null) {
                tarp = " ";
            }else{
                tarp  = fila.get("arp").toString().trim();
            }

            /*disable-running-check=no interface-type=leds */
            String tdisablerunningcheck;
            // Each block calls get twice, once for the null test and once for the value. The map
            // is not touched in between, so both calls see the same entry.
            if (fila.get("disable-running-check") == null) {
                tdisablerunningcheck = " ";
            }else{
                tdisablerunningcheck  = fila.get("disable-running-check").toString().trim();
            }
            String tinterfacetype;
            if (fila.get("interface-type") == null) {
                tinterfacetype = " ";
            }else{
                tinterfacetype  = fila.get("interface-type").toString().trim();
            }
            /* radio-name= mode=ap-bridge ssid=*/
            String tradioname;
            // An entry that is present but blank ends up as "" after trim, while a missing entry
            // ends up as " ". Callers can tell the two cases apart by that single space.
            if (fila.get("radio-name") == null) {
                tradioname = " ";
            }else{
                tradioname  = fila.get("radio-name").toString().trim();
            }
            String tmode;
            // The value is not compared against any list of allowed modes. Whatever text the row
            // holds for "mode" is stored, including spellings no device would accept.
            if (fila.get("mode") == null) {
                tmode = " ";
            }else{
                tmode  = fila.get("mode").toString().trim();
            }
            String tssid;
            // trim strips only the ends, so spaces inside the name survive. For example, "  guest
            // net  " is stored as "guest net".
            if (fila.get("ssid") == null) {
                tssid = " ";
            }else{
                tssid  = fila.get("ssid").toString().trim();
            }
            //area=cpe1
            String tarea;
            if (fila.get("area") == null) {
                tarea = " ";
            }else{
                tarea  = fila.get("area").toString().trim();
            }
            //frequency-mode=regulatory-domain
            String tfrequencymode;
            // Like every other text setting, the value passes through unchanged apart from
            // trimming. Letter case is kept as given, so "Regulatory-Domain" and
            // "regulatory-domain" stay distinct strings.
            if (fila.get("frequency-mode") == null) {
                tfrequencymode = " ";
            }else{
                tfrequencymode  = fila.get("frequency-mode").toString().trim();
            }
            //country="" antenna-gain=0 frequency=2417MHz-2454MHz band=2ghz-b/g channel-width=20mhz
            String tcountry;
            if (fila.get("country") == null) {
                tcountry = " ";
            }else{
                tcountry  = fila.get("country").toString().trim();
            }
            String tantennagain;
            // Numeric text such as a gain value is not parsed, so a malformed number cannot make
            // this loop fail; it is simply stored.
            if (fila.get("antenna-gain") == null) {
                tantennagain = " ";
            }else{
                tantennagain  = fila.get("antenna-gain").toString().trim();
            }
            String tfrequency;
            // A range written as one value, like the sample in the comment above, stays one
            // string. Nothing here splits it into lower and upper bounds.
            if (fila.get("frequency") == null) {
                tfrequency = " ";
            }else{
                tfrequency  = fila.get("frequency").toString().trim();
            }
            String tband;
            if (fila.get("band") == null) {
                tband = " ";
            }else{
                tband  = fila.get("band").toString().trim();
            }
            String tchannelwidth;
            if (fila.get("channel-width") == null) {
                tchannelwidth = " ";
            }else{
                tchannelwidth  = fila.get("channel-width").toString().trim();
            }
            //scan-list=2412-2472 wireless-protocol=802.11 rate-set=default supported-rates-a/g="" basic-rates-a/g=""
            String tscanlist;
            // The scan list is kept as the single string the row provides. A caller needing
            // separate channels must split it itself.
            if (fila.get("scan-list") == null) {
                tscanlist = " ";
            }else{
                tscanlist  = fila.get("scan-list").toString().trim();
            }
            String twirelessprotocol;
            if (fila.get("wireless-protocol") == null) {
                twirelessprotocol = " ";
            }else{
                twirelessprotocol  = fila.get("wireless-protocol").toString().trim();
            }
            String trateset;
            if (fila.get("rate-set") == null) {
                trateset = " ";
            }else{
                trateset  = fila.get("rate-set").toString().trim();
            }
            String tsupportedratesag;
            // The key contains a slash and must be spelled exactly, because Map.get matches keys
            // by equals. A differently spelled key would not fail; it would just fall back to " ".
            if (fila.get("supported-rates-a/g") == null) {
                tsupportedratesag = " ";
            }else{
                tsupportedratesag  = fila.get("supported-rates-a/g").toString().trim();
            }
            String tbasicratesag;
            if (fila.get("basic-rates-a/g") == null) {
                tbasicratesag = " ";
            }else{
                tbasicratesag  = fila.get("basic-rates-a/g").toString().trim();
            }
            //max-station-count=2007 distance=indoors tx-power=default tx-power-mode=default noise-floor-threshold=default
            String tmaxstationcount;
            // Values that look like numbers stay text, so no NumberFormatException can arise
            // during parsing however odd the row's content is.
            if (fila.get("max-station-count") == null) {
                tmaxstationcount = " ";
            }else{
                tmaxstationcount  = fila.get("max-station-count").toString().trim();
            }
            String tdistance;
            if (fila.get("distance") == null) {
                tdistance = " ";
            }else{
                tdistance  = fila.get("distance").toString().trim();
            }
            String ttxpower;
            // A word value such as "default" and a numeric value are stored alike, so a caller
            // cannot tell them apart by type, only by inspecting the text.
            if (fila.get("tx-power") == null) {
                ttxpower = " ";
            }else{
                ttxpower  = fila.get("tx-power").toString().trim();
            }
            String ttxpowermode;
            if (fila.get("tx-power-mode") == null) {
                ttxpowermode = " ";
            }else{
                ttxpowermode  = fila.get("tx-power-mode").toString().trim();
            }
            String tnoisefloorthreshold;
            if (fila.get("noise-floor-threshold") == null) {
                tnoisefloorthreshold = " ";
            }else{
                tnoisefloorthreshold  = fila.get("noise-floor-threshold").toString().trim();
            }
            //nv2-noise-floor-offset=disabled periodic-calibration=default periodic-calibration-interval=60 dfs-mode=no-radar-detect
            String tnv2noiseflooroffset;
            // A setting that the row reports as "disabled" is kept as that word. It is not turned
            // into a boolean like running and disabled are.
            if (fila.get("nv2-noise-floor-offset") == null) {
                tnv2noiseflooroffset = " ";
            }else{
                tnv2noiseflooroffset  = fila.get("nv2-noise-floor-offset").toString().trim();
            }
            String tperiodiccalibration;
            if (fila.get("periodic-calibration") == null) {
                tperiodiccalibration = " ";
            }else{
                tperiodiccalibration  = fila.get("periodic-calibration").toString().trim();
            }
            String tperiodiccalibrationinterval;
            if (fila.get("periodic-calibration-interval") == null) {
                // The interval stays as the row's text. Any unit or plain number it carries is
                // stored without conversion.
                tperiodiccalibrationinterval = " ";
            }else{
                tperiodiccalibrationinterval  = fila.get("periodic-calibration-interval").toString().trim();
            }
            String tdfsmode;
            if (fila.get("dfs-mode") == null) {
                tdfsmode = " ";
            }else{
                tdfsmode  = fila.get("dfs-mode").toString().trim();
            }
            /*wds-mode=disabled wds-default-bridge=none wds-default-cost=100 wds-cost-range=50-150
               wds-ignore-ssid=no update-stats-interval=disabled bridge-mode=enabled*/
            String twdsmode;
            // The WDS settings in this group are copied one key at a time with the same rule. The
            // order of these blocks does not matter to the result, since each writes only its own
            // local variable.
            if (fila.get("wds-mode") == null) {
                twdsmode = " ";
            }else{
                twdsmode  = fila.get("wds-mode").toString().trim();
            }
            String twdsdefaultbridge;
            if (fila.get("wds-default-bridge") == null) {
                twdsdefaultbridge = " ";
            }else{
                twdsdefaultbridge  = fila.get("wds-default-bridge").toString().trim();
            }
            String twdsdefaultcost;
            if (fila.get("wds-default-cost") == null) {
                twdsdefaultcost = " ";
            }else{
                twdsdefaultcost  = fila.get("wds-default-cost").toString().trim();
            }
            String twdscostrange;
            // A range value such as the sample above is one string here. It is not checked for a
            // low and high part.
            if (fila.get("wds-cost-range") == null) {
                twdscostrange = " ";
            }else{
                twdscostrange  = fila.get("wds-cost-range").toString().trim();
            }
            String twdsignoressid;
            if (fila.get("wds-ignore-ssid") == null) {
                twdsignoressid = " ";
            }else{
                twdsignoressid  = fila.get("wds-ignore-ssid").toString().trim();
            }

            String tupdatestatsinterval;
            // When the row gives a word instead of a number, the word is stored exactly as given,
            // after trimming.
            if (fila.get("update-stats-interval") == null) {
                tupdatestatsinterval = " ";
            }else{
                tupdatestatsinterval  = fila.get("update-stats-interval").toString().trim();
            }
            String tbridgemode;
            if (fila.get("bridge-mode") == null) {
                tbridgemode = " ";
            }else{
                tbridgemode  = fila.get("bridge-mode").toString().trim();
            }
            /*default-authentication=yes default-forwarding=yes default-ap-tx-limit=1000000 default-client-tx-limit=500000
             proprietary-extensions=mikrotik wmm-support=disabled hide-ssid=no security-profile=default*/
            String tdefaultauthentication;
            // Yes/no values from these keys stay the strings "yes" or "no". Only running and
            // disabled are converted to booleans, so callers must compare these fields as text.
            if (fila.get("default-authentication") == null) {
                tdefaultauthentication = " ";
            }else{
                tdefaultauthentication  = fila.get("default-authentication").toString().trim();
            }
            String tdefaultforwarding;
            if (fila.get("default-forwarding") == null) {
                tdefaultforwarding = " ";
            }else{
                tdefaultforwarding  = fila.get("default-forwarding").toString().trim();
            }
            String tdefaultaptxlimit;
            // The limit is stored as the digits the row sent, for example "1000000". No unit is
            // attached and no overflow can happen, because it is never parsed into an int.
            if (fila.get("default-ap-tx-limit") == null) {
                tdefaultaptxlimit = " ";
            }else{
                tdefaultaptxlimit  = fila.get("default-ap-tx-limit").toString().trim();
            }
            String tdefaultclienttxlimit;
            if (fila.get("default-client-tx-limit") == null) {
                tdefaultclienttxlimit = " ";
            }else{
                tdefaultclienttxlimit  = fila.get("default-client-tx-limit").toString().trim();
            }
            String tproprietaryextensions;
            if (fila.get("proprietary-extensions") == null) {
                tproprietaryextensions = " ";
            }else{
                tproprietaryextensions  = fila.get("proprietary-extensions").toString().trim();
            }
            String twmmsupport;
            if (fila.get("wmm-support") == null) {
                twmmsupport = " ";
            }else{
                twmmsupport  = fila.get("wmm-support").toString().trim();
            }
            String thidessid;
            if (fila.get("hide-ssid") == null) {
                // Like the other yes/no settings, this keeps the row's word rather than a boolean.
                // A missing key gives " ", which is neither "yes" nor "no".
                thidessid = " ";
            }else{
                thidessid  = fila.get("hide-ssid").toString().trim();
            }
            String tsecurityprofile;
            if (fila.get("security-profile") == null) {
                tsecurityprofile = " ";
            }else{
                tsecurityprofile  = fila.get("security-profile").toString().trim();
            }
            /*disconnect-timeout=3s on-fail-retry-time=100ms preamble-mode=long compression=disabled
              allow-sharedkey=no station-bridge-clone-mac*/
            String tdisconnecttimeout;
            // Durations such as the "3s" sample keep their unit suffix as part of the string.
            // Nothing converts them to milliseconds.
            if (fila.get("disconnect-timeout") == null) {
                tdisconnecttimeout = " ";
            }else{
                tdisconnecttimeout  = fila.get("disconnect-timeout").toString().trim();
            }
            String tonfailretrytime;
            if (fila.get("on-fail-retry-time") == null) {
                tonfailretrytime = " ";
            }else{
                tonfailretrytime  = fila.get("on-fail-retry-time").toString().trim();
            }
            String tpreamblemode;
            if (fila.get("preamble-mode") == null) {
                tpreamblemode = " ";
            }else{
                tpreamblemode  = fila.get("preamble-mode").toString().trim();
            }
            String tcompression;
            if (fila.get("compression") == null) {
                tcompression = " ";
            }else{
                tcompression  = fila.get("compression").toString().trim();
            }
            String tallowsharedkey;
            if (fila.get("allow-sharedkey") == null) {
                tallowsharedkey = " ";
            }else{
                tallowsharedkey  = fila.get("allow-sharedkey").toString().trim();
            }
            String tstationbridgeclonemac;
            // The sample comment above lists this key with no value. If a row carries it with an
            // empty value, trim keeps "", and if the row omits it, " " is stored.
            if (fila.get("station-bridge-clone-mac") == null) {
                tstationbridgeclonemac = " ";
            }else{
                tstationbridgeclonemac  = fila.get("station-bridge-clone-mac").toString().trim();
            }
            /*ht-ampdu-priorities=0 ht-guard-interval=long ht-supported-mcs=0,1,2,3,4,5,6,7 ht-basic-mcs=0,1,2,3,4,5,6,7
             ht-txchains=0,1 ht-rxchains=0,1 ht-amsdu-limit=4095 ht-amsdu-threshold=1500 tdma-period-size=2 nv2-queue-count=1*/
            String thtampdupriorities;
            if (fila.get("ht-ampdu-priorities") == null) {
                thtampdupriorities = " ";
            }else{
                thtampdupriorities  = fila.get("ht-ampdu-priorities").toString().trim();
            }
            String thtguardinterval;
            if (fila.get("ht-guard-interval") == null) {
                thtguardinterval = " ";
            }else{
                thtguardinterval  = fila.get("ht-guard-interval").toString().trim();
            }
            String thtsupportedmcs;
            // Comma-separated index lists remain a single string. Commas and any spaces inside are
            // preserved, because trim touches only the ends.
            if (fila.get("ht-supported-mcs") == null) {
                thtsupportedmcs = " ";
            }else{
                thtsupportedmcs  = fila.get("ht-supported-mcs").toString().trim();
            }
            String thtbasicmcs;
            if (fila.get("ht-basic-mcs") == null) {
                thtbasicmcs = " ";
            }else{
                thtbasicmcs  = fila.get("ht-basic-mcs").toString().trim();
            }
            String thttxchains;
            // The chain list is copied as text, in the same comma-separated form the row provides.
            if (fila.get("ht-txchains") == null) {
                thttxchains = " ";
            }else{
                thttxchains  = fila.get("ht-txchains").toString().trim();
            }
            String thtrxchains;
            if (fila.get("ht-rxchains") == null) {
                thtrxchains = " ";
            }else{
                thtrxchains  = fila.get("ht-rxchains").toString().trim();
            }
            String thtamsdulimit;
            if (fila.get("ht-amsdu-limit") == null) {
                thtamsdulimit = " ";
            }else{
                thtamsdulimit  = fila.get("ht-amsdu-limit").toString().trim();
            }
            String thtamsduthreshold;
            if (fila.get("ht-amsdu-threshold") == null) {
                thtamsduthreshold = " ";
            }else{
                thtamsduthreshold  = fila.get("ht-amsdu-threshold").toString().trim();
            }
            String ttdmaperiodsize;
            if (fila.get("tdma-period-size") == null) {
                ttdmaperiodsize = " ";
            }else{
                ttdmaperiodsize  = fila.get("tdma-period-size").toString().trim();
            }
            String tnv2queuecount;
            if (fila.get("nv2-queue-count") == null) {
                tnv2queuecount = " ";
            }else{
                tnv2queuecount  = fila.get("nv2-queue-count").toString().trim();
            }
            //nv2-qos=default nv2-cell-radius=30 nv2-security=disabled nv2-preshared-key hw-retries=7
            String tnv2qos;
            if (fila.get("nv2-qos") == null) {
                tnv2qos = " ";
            }else{
                tnv2qos  = fila.get("nv2-qos").toString().trim();
            }
            String tnv2cellradius;
            // The radius is stored as text. A caller doing arithmetic on it must parse it and
            // handle the " " fallback first.
            if (fila.get("nv2-cell-radius") == null) {
                tnv2cellradius = " ";
            }else{
                tnv2cellradius  = fila.get("nv2-cell-radius").toString().trim();
            }
            String tnv2security;
            if (fila.get("nv2-security") == null) {
                tnv2security = " ";
            }else{
                tnv2security  = fila.get("nv2-security").toString().trim();
            }
            String tnv2presharedkey;
            // Copied through the same trim-or-space rule as every other key, with no special
            // handling for its content.
            if (fila.get("nv2-preshared-key") == null) {
                tnv2presharedkey = " ";
            }else{
                tnv2presharedkey  = fila.get("nv2-preshared-key").toString().trim();
            }
            String thwretries;
            if (fila.get("hw-retries") == null) {
                thwretries = " ";
            }else{
                thwretries  = fila.get("hw-retries").toString().trim();
            }
            /*frame-lifetime=0 adaptive-noise-immunity=none hw-fragmentation-threshold hw-protection-mode=none
             hw-protection-threshold=0 frequency-offset=0 rate-selection=advanced multicast-helper=disabled
             multicast-buffering=disabled    */
            String tframelifetime;
            // A value of "0", as in the sample above, is stored as the one-character string "0",
            // not as a number.
            if (fila.get("frame-lifetime") == null) {
                tframelifetime = " ";
            }else{
                tframelifetime  = fila.get("frame-lifetime").toString().trim();
            }
            String tadaptivenoiseimmunity;
            if (fila.get("adaptive-noise-immunity") == null) {
                tadaptivenoiseimmunity = " ";
            }else{
                tadaptivenoiseimmunity  = fila.get("adaptive-noise-immunity").toString().trim();
            }
            String thwfragmentationthreshold;
            // The sample above lists this key without a value, so a present but empty entry
            // becomes "" and an absent one becomes " ".
            if (fila.get("hw-fragmentation-threshold") == null) {
                thwfragmentationthreshold = " ";
            }else{
                thwfragmentationthreshold  = fila.get("hw-fragmentation-threshold").toString().trim();
            }
            String thwprotectionmode;
            if (fila.get("hw-protection-mode") == null) {
                thwprotectionmode = " ";
            }else{
                thwprotectionmode  = fila.get("hw-protection-mode").toString().trim();
            }
            String thwprotectionthreshold;
            if (fila.get("hw-protection-threshold") == null) {
                thwprotectionthreshold = " ";
            }else{
                thwprotectionthreshold  = fila.get("hw-protection-threshold").toString().trim();
            }
            String tfrequencyoffset;
            if (fila.get("frequency-offset") == null) {
                tfrequencyoffset = " ";
            }else{
                tfrequencyoffset  = fila.get("frequency-offset").toString().trim();
            }
            String trateselection;
            if (fila.get("rate-selection") == null) {
                trateselection = " ";
            }else{
                trateselection  = fila.get("rate-selection").toString().trim();
            }
            String tmulticasthelper;
            // The last text settings follow the same rule, so every variable passed to the
            // constructor is non-null except possibly tID, which is never null once it has been
            // read, because a missing ".id" throws first.
            if (fila.get("multicast-helper") == null) {
                tmulticasthelper = " ";
            }else{
                tmulticasthelper  = fila.get("multicast-helper").toString().trim();
            }
            String tmulticastbuffering;
            if (fila.get("multicast-buffering") == null) {
                tmulticastbuffering = " ";
            }else{
                tmulticastbuffering  = fila.get("multicast-buffering").toString().trim();
            }

            // Boolean.valueOf(String) returns true only when the text equals "true" ignoring case.
            // "true" and "TRUE" give true, while "yes", "1" and "" give false. The text is not
            // trimmed first, so " true" gives false.
            boolean trunning;
            if (fila.get("running") == null) {
                trunning = false;
            } else {
                trunning = Boolean.valueOf(fila.get("running"));
            }

            boolean tdisabled;
            // Same conversion as running. An absent key gives false, so such an interface is
            // reported as not disabled.
            if (fila.get("disabled") == null) {
                tdisabled = false;
            } else {
                tdisabled = Boolean.valueOf(fila.get("disabled"));
            }

            // Written as a conditional expression but following the same rule as the text blocks:
            // a missing "comment" gives " ", otherwise the value is trimmed.
            String tcomentario = fila.get("comment") == null ? " " : fila.get("comment").toString().trim();

            // Arguments must line up with the constructor's parameters by position. tmtu is third,
            // and trunning, tdisabled and tcomentario come last. A reordering that keeps String
            // next to String still compiles but mislabels values.
            datos.add(new WInterface(tID,tname,tmtu,tmacaddress,tarp,tdisablerunningcheck,tinterfacetype,tradioname,
                    tmode, tssid,tarea,tfrequencymode,tcountry,tantennagain,tfrequency,tband,tchannelwidth,tscanlist,
                    twirelessprotocol,trateset,tsupportedratesag,tbasicratesag,tmaxstationcount,tdistance,
                    ttxpower,ttxpowermode,tnoisefloorthreshold,tnv2noiseflooroffset,tperiodiccalibration,
                    tperiodiccalibrationinterval,tdfsmode,twdsmode,twdsdefaultbridge,twdsdefaultcost,twdscostrange,
                    twdsignoressid,tupdatestatsinterval,tbridgemode,tdefaultauthentication,tdefaultforwarding,tdefaultaptxlimit,
                    tdefaultclienttxlimit,tproprietaryextensions,twmmsupport,thidessid,tsecurityprofile,tdisconnecttimeout,
                    tonfailretrytime,tpreamblemode,tcompression,tallowsharedkey,tstationbridgeclonemac,thtampdupriorities,
                    thtguardinterval,thtsupportedmcs,thtbasicmcs,thttxchains,thtrxchains,thtamsdulimit,thtamsduthreshold,
                    ttdmaperiodsize,tnv2queuecount,tnv2qos,tnv2cellradius,tnv2security,tnv2presharedkey,thwretries,
                    tframelifetime,tadaptivenoiseimmunity,thwfragmentationthreshold,thwprotectionmode,thwprotectionthreshold,
                    tfrequencyoffset,trateselection,tmulticasthelper,tmulticastbuffering,trunning,tdisabled,tcomentario));

        }
        // The list holds exactly one object per input map. Rows are not merged or filtered, so two
        // maps with the same ".id" yield two separate objects.
        return datos;
    }



    /**
     * Returns the trimmed ".id" text. For parsed objects it is never null and never the
     * single-space fallback.
     */
    public String getId() {
        return id;
    }

    /**
     * No check on the argument: null or any text is stored as given, unlike analizarWInterface,
     * which never stores null for text fields. The other setters behave the same way.
     */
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
     * Returns "0/0" for every object built by analizarWInterface, unless setMtu has since replaced
     * it.
     */
    public String getMtu() {
        return mtu;
    }

    /**
     * Besides the constructor, this is the only way to store an MTU other than "0/0", since the
     * parsing loop ignores any MTU entry in the row.
     */
    public void setMtu(String mtu) {
        this.mtu = mtu;
    }

    /**
     * Returns " " when the row had no mac-address key, so callers that display or compare it
     * should expect that single space.
     */
    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getArp() {
        return arp;
    }

    public void setArp(String arp) {
        this.arp = arp;
    }

    public String getDisablerunningcheck() {
        return disablerunningcheck;
    }

    public void setDisablerunningcheck(String disablerunningcheck) {
        this.disablerunningcheck = disablerunningcheck;
    }

    public String getInterfacetype() {
        return interfacetype;
    }

    public void setInterfacetype(String interfacetype) {
        this.interfacetype = interfacetype;
    }

    public String getRadioname() {
        return radioname;
    }

    public void setRadioname(String radioname) {
        this.radioname = radioname;
    }

    /**
     * Returns the mode text exactly as the row had it after trimming. It is also the third item in
     * the getAll line.
     */
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Can contain inner spaces, as it is only trimmed at the ends. That is why splitting getAll's
     * output on spaces cannot recover this field reliably.
     */
    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFrequencymode() {
        return frequencymode;
    }

    public void setFrequencymode(String frequencymode) {
        this.frequencymode = frequencymode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAntennagain() {
        return antennagain;
    }

    public void setAntennagain(String antennagain) {
        this.antennagain = antennagain;
    }

    /**
     * Returns the frequency as one string. A range stays a range, and no numeric form is offered
     * by this class.
     */
    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getChannelwidth() {
        return channelwidth;
    }

    public void setChannelwidth(String channelwidth) {
        this.channelwidth = channelwidth;
    }

    public String getScanlist() {
        return scanlist;
    }

    public void setScanlist(String scanlist) {
        this.scanlist = scanlist;
    }

    public String getWirelessprotocol() {
        return wirelessprotocol;
    }

    public void setWirelessprotocol(String wirelessprotocol) {
        this.wirelessprotocol = wirelessprotocol;
    }

    public String getRateset() {
        return rateset;
    }

    public void setRateset(String rateset) {
        this.rateset = rateset;
    }

    public String getSupportedratesag() {
        return supportedratesag;
    }

    public void setSupportedratesag(String supportedratesag) {
        this.supportedratesag = supportedratesag;
    }

    public String getBasicratesag() {
        return basicratesag;
    }

    public void setBasicratesag(String basicratesag) {
        this.basicratesag = basicratesag;
    }

    /**
     * Returns text, not an int. Integer.parseInt on the result would throw NumberFormatException
     * for the " " fallback or for a word value.
     */
    public String getMaxstationcount() {
        return maxstationcount;
    }

    public void setMaxstationcount(String maxstationcount) {
        this.maxstationcount = maxstationcount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTxpower() {
        return txpower;
    }

    public void setTxpower(String txpower) {
        this.txpower = txpower;
    }

    public String getTxpowermode() {
        return txpowermode;
    }

    public void setTxpowermode(String txpowermode) {
        this.txpowermode = txpowermode;
    }

    public String getNoisefloorthreshold() {
        return noisefloorthreshold;
    }

    public void setNoisefloorthreshold(String noisefloorthreshold) {
        this.noisefloorthreshold = noisefloorthreshold;
    }

    public String getNv2noiseflooroffset() {
        return nv2noiseflooroffset;
    }

    public void setNv2noiseflooroffset(String nv2noiseflooroffset) {
        this.nv2noiseflooroffset = nv2noiseflooroffset;
    }

    public String getPeriodiccalibration() {
        return periodiccalibration;
    }

    public void setPeriodiccalibration(String periodiccalibration) {
        this.periodiccalibration = periodiccalibration;
    }

    public String getPeriodiccalibrationinterval() {
        return periodiccalibrationinterval;
    }

    public void setPeriodiccalibrationinterval(String periodiccalibrationinterval) {
        this.periodiccalibrationinterval = periodiccalibrationinterval;
    }

    public String getDfsmode() {
        return dfsmode;
    }

    public void setDfsmode(String dfsmode) {
        this.dfsmode = dfsmode;
    }

    public String getWdsmode() {
        return wdsmode;
    }

    public void setWdsmode(String wdsmode) {
        this.wdsmode = wdsmode;
    }

    public String getWdsdefaultbridge() {
        return wdsdefaultbridge;
    }

    public void setWdsdefaultbridge(String wdsdefaultbridge) {
        this.wdsdefaultbridge = wdsdefaultbridge;
    }

    public String getWdsdefaultcost() {
        return wdsdefaultcost;
    }

    public void setWdsdefaultcost(String wdsdefaultcost) {
        this.wdsdefaultcost = wdsdefaultcost;
    }

    public String getWdscostrange() {
        return wdscostrange;
    }

    public void setWdscostrange(String wdscostrange) {
        this.wdscostrange = wdscostrange;
    }

    public String getWdsignoressid() {
        return wdsignoressid;
    }

    public void setWdsignoressid(String wdsignoressid) {
        this.wdsignoressid = wdsignoressid;
    }

    public String getUpdatestatsinterval() {
        return updatestatsinterval;
    }

    public void setUpdatestatsinterval(String updatestatsinterval) {
        this.updatestatsinterval = updatestatsinterval;
    }

    public String getBridgemode() {
        return bridgemode;
    }

    public void setBridgemode(String bridgemode) {
        this.bridgemode = bridgemode;
    }

    /**
     * Returns "yes", "no", other row text, or " " when the key was absent, never a boolean.
     */
    public String getDefaultauthentication() {
        return defaultauthentication;
    }

    public void setDefaultauthentication(String defaultauthentication) {
        this.defaultauthentication = defaultauthentication;
    }

    public String getDefaultforwarding() {
        return defaultforwarding;
    }

    public void setDefaultforwarding(String defaultforwarding) {
        this.defaultforwarding = defaultforwarding;
    }

    public String getDefaultaptxlimit() {
        return defaultaptxlimit;
    }

    public void setDefaultaptxlimit(String defaultaptxlimit) {
        this.defaultaptxlimit = defaultaptxlimit;
    }

    public String getDefaultclienttxlimit() {
        return defaultclienttxlimit;
    }

    public void setDefaultclienttxlimit(String defaultclienttxlimit) {
        this.defaultclienttxlimit = defaultclienttxlimit;
    }

    public String getProprietaryextensions() {
        return proprietaryextensions;
    }

    public void setProprietaryextensions(String proprietaryextensions) {
        this.proprietaryextensions = proprietaryextensions;
    }

    public String getWmmsupport() {
        return wmmsupport;
    }

    public void setWmmsupport(String wmmsupport) {
        this.wmmsupport = wmmsupport;
    }

    /**
     * Returns the row's word for this setting. A test such as equals("yes") is false both for "no"
     * and for the missing-key space.
     */
    public String getHidessid() {
        return hidessid;
    }

    public void setHidessid(String hidessid) {
        this.hidessid = hidessid;
    }

    public String getSecurityprofile() {
        return securityprofile;
    }

    public void setSecurityprofile(String securityprofile) {
        this.securityprofile = securityprofile;
    }

    public String getDisconnecttimeout() {
        return disconnecttimeout;
    }

    public void setDisconnecttimeout(String disconnecttimeout) {
        this.disconnecttimeout = disconnecttimeout;
    }

    public String getOnfailretrytime() {
        return onfailretrytime;
    }

    public void setOnfailretrytime(String onfailretrytime) {
        this.onfailretrytime = onfailretrytime;
    }

    public String getPreamblemode() {
        return preamblemode;
    }

    public void setPreamblemode(String preamblemode) {
        this.preamblemode = preamblemode;
    }

    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public String getAllowsharedkey() {
        return allowsharedkey;
    }

    public void setAllowsharedkey(String allowsharedkey) {
        this.allowsharedkey = allowsharedkey;
    }

    public String getStationbridgeclonemac() {
        return stationbridgeclonemac;
    }

    public void setStationbridgeclonemac(String stationbridgeclonemac) {
        this.stationbridgeclonemac = stationbridgeclonemac;
    }

    public String getHtampdupriorities() {
        return htampdupriorities;
    }

    public void setHtampdupriorities(String htampdupriorities) {
        this.htampdupriorities = htampdupriorities;
    }

    public String getHtguardinterval() {
        return htguardinterval;
    }

    public void setHtguardinterval(String htguardinterval) {
        this.htguardinterval = htguardinterval;
    }

    public String getHtsupportedmcs() {
        return htsupportedmcs;
    }

    public void setHtsupportedmcs(String htsupportedmcs) {
        this.htsupportedmcs = htsupportedmcs;
    }

    public String getHtbasicmcs() {
        return htbasicmcs;
    }

    public void setHtbasicmcs(String htbasicmcs) {
        this.htbasicmcs = htbasicmcs;
    }

    public String getHttxchains() {
        return httxchains;
    }

    public void setHttxchains(String httxchains) {
        this.httxchains = httxchains;
    }

    public String getHtrxchains() {
        return htrxchains;
    }

    public void setHtrxchains(String htrxchains) {
        this.htrxchains = htrxchains;
    }

    public String getHtamsdulimit() {
        return htamsdulimit;
    }

    public void setHtamsdulimit(String htamsdulimit) {
        this.htamsdulimit = htamsdulimit;
    }

    public String getHtamsduthreshold() {
        return htamsduthreshold;
    }

    public void setHtamsduthreshold(String htamsduthreshold) {
        this.htamsduthreshold = htamsduthreshold;
    }

    public String getTdmaperiodsize() {
        return tdmaperiodsize;
    }

    public void setTdmaperiodsize(String tdmaperiodsize) {
        this.tdmaperiodsize = tdmaperiodsize;
    }

    /**
     * Returns the queue count as text. As with the other numeric-looking fields, parsing and range
     * checks are left to the caller.
     */
    public String getNv2queuecount() {
        return nv2queuecount;
    }

    public void setNv2queuecount(String nv2queuecount) {
        this.nv2queuecount = nv2queuecount;
    }

    public String getNv2qos() {
        return nv2qos;
    }

    public void setNv2qos(String nv2qos) {
        this.nv2qos = nv2qos;
    }

    public String getNv2cellradius() {
        return nv2cellradius;
    }

    public void setNv2cellradius(String nv2cellradius) {
        this.nv2cellradius = nv2cellradius;
    }

    public String getNv2security() {
        return nv2security;
    }

    public void setNv2security(String nv2security) {
        this.nv2security = nv2security;
    }

    public String getNv2presharedkey() {
        return nv2presharedkey;
    }

    public void setNv2presharedkey(String nv2presharedkey) {
        this.nv2presharedkey = nv2presharedkey;
    }

    public String getHwretries() {
        return hwretries;
    }

    public void setHwretries(String hwretries) {
        this.hwretries = hwretries;
    }

    public String getFramelifetime() {
        return framelifetime;
    }

    public void setFramelifetime(String framelifetime) {
        this.framelifetime = framelifetime;
    }

    public String getAdaptivenoiseimmunity() {
        return adaptivenoiseimmunity;
    }

    public void setAdaptivenoiseimmunity(String adaptivenoiseimmunity) {
        this.adaptivenoiseimmunity = adaptivenoiseimmunity;
    }

    public String getHwfragmentationthreshold() {
        return hwfragmentationthreshold;
    }

    public void setHwfragmentationthreshold(String hwfragmentationthreshold) {
        this.hwfragmentationthreshold = hwfragmentationthreshold;
    }

    public String getHwprotectionmode() {
        return hwprotectionmode;
    }

    public void setHwprotectionmode(String hwprotectionmode) {
        this.hwprotectionmode = hwprotectionmode;
    }

    public String getHwprotectionthreshold() {
        return hwprotectionthreshold;
    }

    public void setHwprotectionthreshold(String hwprotectionthreshold) {
        this.hwprotectionthreshold = hwprotectionthreshold;
    }

    /**
     * Returns the offset text unchanged, including any sign or unit the row carried.
     */
    public String getFrequencyoffset() {
        return frequencyoffset;
    }

    public void setFrequencyoffset(String frequencyoffset) {
        this.frequencyoffset = frequencyoffset;
    }

    public String getRateselection() {
        return rateselection;
    }

    public void setRateselection(String rateselection) {
        this.rateselection = rateselection;
    }

    public String getMulticasthelper() {
        return multicasthelper;
    }

    public void setMulticasthelper(String multicasthelper) {
        this.multicasthelper = multicasthelper;
    }

    public String getMulticastbuffering() {
        return multicastbuffering;
    }

    public void setMulticastbuffering(String multicastbuffering) {
        this.multicastbuffering = multicastbuffering;
    }

    /**
     * True only when the row's "running" text was "true" in some letter case, or after
     * setRunning(true).
     */
    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * False for rows that lacked a "disabled" key, so a missing value reads the same as an
     * explicit "false".
     */
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Never null for parsed objects: " " when the row had no "comment" key, otherwise the trimmed
     * comment.
     */
    public String getComentario() {
        return comentario;
    }

    /**
     * Accepts any text, including null. getAll would then print the word "null" as the last item
     * of its line, since string concatenation converts null that way.
     */
    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    /**
     * Joins name, interfacetype, mode, ssid, frequency, channelwidth, band, macaddress and
     * comentario, in that order, with one space between each. Fields holding the " " fallback
     * widen the gaps: a parsed row with only name "wlan1" gives "wlan1" followed by sixteen spaces
     * (eight separators plus eight one-space fields). Fields set to null through setters appear as
     * "null".
     */
    public String getAll() {
        return name + " " + interfacetype + " " + mode + " " + ssid + " " + frequency + " " +
                channelwidth + " " + band + " " + macaddress + " " + comentario;
    }
}
