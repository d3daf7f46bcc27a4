/*
 * Turns property rows, one map per row keyed by names such as "frequency" and "tx-power", into
 * CAPChannels holders in input order through analizarCAPChannels. That method trims present values
 * and puts a single space for any absent key except ".id". The resulting objects are plain mutable
 * beans, and getAll builds a space-joined line from every field except the id.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CAPChannels {
    private String id; // .id
    private String name; // name
    private String comment; // comment
    private String frequency; // frequency
    private String width; // width
    private String band; // band
    private String extensionchannel; // extension-channel
    private String txpower; // tx-power



    /**
     * Stores each argument as given, with no trimming or null check; only analizarCAPChannels
     * applies the space placeholder.
     */
    public CAPChannels(String id, String name, String comment, String frequency, String width, String band, String extensionchannel, String txpower) {
        this.id = id;
        this.name = name;
        this.comment = comment;
        this.frequency = frequency;
        this.width = width;
        this.band = band;
        this.extensionchannel = extensionchannel;
        this.txpower = txpower;
    }

    /**
     * Builds a new list in input order, so empty input yields an empty list. A null list or a null
     * row throws NullPointerException.
     */
    public static ArrayList<CAPChannels> analizarCAPChannels(List<Map<String, String>> rows){
        ArrayList<CAPChannels> datos = new ArrayList<>();

        String tID; // .id
        String tname; // name
        String tCom; // comment
        String tfrequency; // frequency
        String twidth; // width
        String tband; // band
        String textensionchannel; // extension-channel
        // Shares its name with the txpower field but is a local variable, so the assignments below
        // never touch any object's state.
        String txpower; // tx-power


        for (Map<String, String> row : rows) {
            // ".id" is dereferenced without a guard, so a row without it throws
            // NullPointerException and stops the whole list from being built.
            tID = row.get(".id").toString().trim(); // .id
            if (row.get("name") == null) {
                tname = " ";
            } else {
                tname = row.get("name").toString().trim(); // name
            }

            // An absent comment becomes " ", while an empty or whitespace-only comment trims to
            // "", so a blank comment and a missing one stay different.
            if (row.get("comment") == null) {
                tCom = " "; // comment
            } else {
                tCom = row.get("comment").toString().trim(); // comment
            }

            if (row.get("frequency") == null) {
                tfrequency = " ";
            } else {
                tfrequency = row.get("frequency").toString().trim(); // frequency
            }
            if (row.get("width") == null) {
                twidth = " ";
            } else {
                twidth = row.get("width").toString().trim(); // width
            }
            if (row.get("band") == null) {
                tband = " ";
            } else {
                tband = row.get("band").toString().trim(); // band
            }
            if (row.get("extension-channel") == null) {
                textensionchannel = " ";
            } else {
                textensionchannel = row.get("extension-channel").toString().trim(); // extension-channel
            }

            if (row.get("tx-power") == null) {
                txpower = " ";
            } else {
                txpower = row.get("tx-power").toString().trim(); // tx-power
            }


            // A positional call with eight arguments of one type: the order must match the
            // constructor exactly, or values land in the wrong fields without a compile error.
            datos.add(new CAPChannels(tID, tname, tCom, tfrequency, twidth, tband, textensionchannel, txpower));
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

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getBand() {
        return band;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public String getExtensionchannel() {
        return extensionchannel;
    }

    public void setExtensionchannel(String extensionchannel) {
        this.extensionchannel = extensionchannel;
    }

    public String getTxpower() {
        return txpower;
    }

    public void setTxpower(String txpower) {
        this.txpower = txpower;
    }

    /**
     * With name "ch1", frequency "f" and nothing else present, the result is "ch1 f" followed by
     * ten spaces, because each of the five missing fields adds its own space plus a separator.
     */
    public String getAll() {
        return name + " " + frequency + " " + width + " " + band + " " + extensionchannel + " " + txpower + " " + comment;
    }

}
