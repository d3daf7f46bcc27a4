/*
 * Converts key/value records that describe OSPF link-state advertisements into OSPFLsa objects,
 * holding every field as trimmed text. analizarOSPFLsa walks the records in order, replaces each
 * absent key other than ".id" with a single space and passes the values to the constructor. getAll
 * joins five of the fields into one line.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OSPFLsa {

    private String id;
    private String instance;
    private String area;
    private String type;
    /**
     * Two identifiers coexist: id takes the record's ".id" key and idA takes its "id" key. Both
     * are Strings, so mixing them up at the constructor call would not be caught by the compiler.
     */
    private String idA;
    private String originator;
    /**
     * Sequence number, age and checksum stay as text; none is parsed, so their format is whatever
     * the record held.
     */
    private String sequencenumber;
    private String age;
    private String checksum;
    private String options;
    private String body;

    public OSPFLsa(String id, String instance, String area, String type, String idA, String originator, String sequencenumber, String age, String checksum, String options, String body) {
        this.id = id;
        this.instance = instance;
        this.area = area;
        this.type = type;
        this.idA = idA;
        this.originator = originator;
        this.sequencenumber = sequencenumber;
        this.age = age;
        this.checksum = checksum;
        this.options = options;
        this.body = body;
    }

    /**
     * One object per record in list order; empty input gives an empty list. Every record needs
     * ".id", which is read without a null check, while all other keys are optional.
     */
    public static ArrayList<OSPFLsa> analizarOSPFLsa(List<Map<String, String>> registros){
        ArrayList<OSPFLsa> datos = new ArrayList<>();
        for (Map<String, String> registro:registros){
            String tID = registro.get(".id").toString().trim();
            String tinstance;
            if(registro.get("instance") == null){ tinstance = " "; }else{ tinstance = registro.get("instance").toString().trim(); }
            String tarea;
            if(registro.get("area") == null){ tarea = " "; }else{ tarea = registro.get("area").toString().trim(); }
            String ttype;
            if(registro.get("type") == null){ ttype = " "; }else{ ttype = registro.get("type").toString().trim(); }
            String tidA;
            // Reads the "id" key, distinct from ".id" above, into idA.
            if(registro.get("id") == null){ tidA = " "; }else{ tidA = registro.get("id").toString().trim(); }
            String toriginator;
            if(registro.get("originator") == null){ toriginator = " "; }else{ toriginator = registro.get("originator").toString().trim(); }
            String tsequencenumber;
            if(registro.get("sequence-number") == null){ tsequencenumber = " "; }else{ tsequencenumber = registro.get("sequence-number").toString().trim(); }
            String tage;
            if(registro.get("age") == null){ tage = " "; }else{ tage = registro.get("age").toString().trim(); }
            String tchecksum;
            if(registro.get("checksum") == null){ tchecksum = " "; }else{ tchecksum = registro.get("checksum").toString().trim(); }
            String toptions;
            if(registro.get("options") == null){ toptions = " "; }else{ toptions = registro.get("options").toString().trim(); }
            String tbody;
            if(registro.get("body") == null){ tbody = " "; }else{ tbody = registro.get("body").toString().trim(); }
            datos.add(new OSPFLsa(tID,tinstance, tarea, ttype, tidA, toriginator, tsequencenumber, tage, tchecksum, toptions, tbody));
        }
        return datos;
    }

    public String getId(){ return id; }
    public void setId(String id){ this.id = id; }
    public String getInstance(){ return instance; }
    public void setInstance(String instance){ this.instance = instance; }
    public String getArea(){ return area; }
    public void setArea(String area){ this.area = area; }
    public String getType(){ return type; }
    public void setType(String type){ this.type = type; }
    public String getIdA(){ return idA; }
    public void setIdA(String idA){ this.idA = idA; }
    public String getOriginator(){ return originator; }
    public void setOriginator(String originator){ this.originator = originator; }
    public String getSequencenumber(){ return sequencenumber; }
    public void setSequencenumber(String sequencenumber){ this.sequencenumber = sequencenumber; }
    public String getAge(){ return age; }
    public void setAge(String age){ this.age = age; }
    public String getChecksum(){ return checksum; }
    public void setChecksum(String checksum){ this.checksum = checksum; }
    public String getOptions(){ return options; }
    public void setOptions(String options){ this.options = options; }
    public String getBody(){ return body; }
    public void setBody(String body){ this.body = body; }
    /**
     * Joins instance, area, type, idA and originator with single spaces; sequence number, age,
     * checksum, options and body are left out. A record with only ".id" yields five placeholder
     * spaces and four separators, nine spaces in all.
     */
    public String getAll (){
        return instance +" "+ area + " "+ type + " "+ idA + " "+ originator;
    }
}
