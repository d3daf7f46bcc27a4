/*
 * Parses rows, each a map from attribute names to string values, into objects holding a spi,
 * source and destination addresses, authentication and encryption algorithm names and two flags,
 * one object per row in input order. analizarIPSecInstalledSAs trims each text value or uses " "
 * when its key is absent, reads the flags with Boolean.valueOf and calls the constructor; the
 * getters and setters then expose the fields without checks.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecInstalledSAs {

    private String id;
    /**
     * spi is kept as trimmed text and is not parsed as a number.
     */
    private String spi;
    private String srcAddress;
    private String dstAddress;
    private String authAlgorithm;
    private String encAlgorithm;
    /**
     * Read from the upper-case row keys "AH" and "ESP"; Map lookups are case-sensitive, so rows
     * that use "ah" or "esp" leave both false.
     */
    private boolean AH;
    private boolean ESP;

    public IPSecInstalledSAs(String id, String spi, String srcAddress, String dstAddress, String authAlgorithm, String encAlgorithm, boolean AH, boolean ESP) {
        this.id = id;
        this.spi = spi;
        this.srcAddress = srcAddress;
        this.dstAddress = dstAddress;
        this.authAlgorithm = authAlgorithm;
        this.encAlgorithm = encAlgorithm;
        this.AH = AH;
        this.ESP = ESP;
    }

    /**
     * Returns a new list, empty for an empty input; a null list or a row with no ".id" throws
     * NullPointerException and no partial list is returned.
     */
    public static ArrayList<IPSecInstalledSAs> analizarIPSecInstalledSAs(List<Map<String, String>> s){

        ArrayList<IPSecInstalledSAs> datos = new ArrayList<>();
        List<Map<String, String>> rs = s;
        for (Map<String, String> r : rs) {

            String tID = r.get(".id").toString().trim();
            String tspi;
            // A missing key gives " ", while a present value is trimmed, so an all-blank value
            // ends as "".
            if (r.get("spi") == null) { tspi = " "; } else {  tspi = r.get("spi").toString().trim(); }
            String tsrcAddress;
            if (r.get("src-address") == null) { tsrcAddress = " "; } else {  tsrcAddress = r.get("src-address").toString().trim(); }
            String tdstAddress;
            if (r.get("dst-address") == null) { tdstAddress = " "; } else {  tdstAddress = r.get("dst-address").toString().trim(); }
            String tauthAlgorithm;
            if (r.get("auth-algorithm") == null) { tauthAlgorithm = " "; } else {  tauthAlgorithm = r.get("auth-algorithm").toString().trim(); }
            String tencAlgorithm;
            if (r.get("enc-algorithm") == null) { tencAlgorithm = " "; } else {  tencAlgorithm = r.get("enc-algorithm").toString().trim(); }
            boolean tAH = false;
            // Only "true" in any letter case sets the flag; a missing key or any other text gives
            // false.
            if (r.get("AH") == null) { tAH = false; } else { tAH = Boolean.valueOf(r.get("AH")); }
            boolean tESP = false;
            if (r.get("ESP") == null) { tESP = false; } else { tESP = Boolean.valueOf(r.get("ESP")); }

            datos.add(new IPSecInstalledSAs( tID,  tspi,  tsrcAddress,  tdstAddress,  tauthAlgorithm,  tencAlgorithm,  tAH,  tESP));
        }

        return datos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpi() {
        return spi;
    }

    public void setSpi(String spi) {
        this.spi = spi;
    }

    public String getSrcAddress() {
        return srcAddress;
    }

    public void setSrcAddress(String srcAddress) {
        this.srcAddress = srcAddress;
    }

    public String getDstAddress() {
        return dstAddress;
    }

    public void setDstAddress(String dstAddress) {
        this.dstAddress = dstAddress;
    }

    public String getAuthAlgorithm() {
        return authAlgorithm;
    }

    public void setAuthAlgorithm(String authAlgorithm) {
        this.authAlgorithm = authAlgorithm;
    }

    public String getEncAlgorithm() {
        return encAlgorithm;
    }

    public void setEncAlgorithm(String encAlgorithm) {
        this.encAlgorithm = encAlgorithm;
    }

    public boolean isAH() {
        return AH;
    }

    public void setAH(boolean AH) {
        this.AH = AH;
    }

    public boolean isESP() {
        return ESP;
    }

    public void setESP(boolean ESP) {
        this.ESP = ESP;
    }
}
