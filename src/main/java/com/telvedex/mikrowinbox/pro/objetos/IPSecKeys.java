/*
 * Turns a list of key/value records, each a map from attribute name to text, into IPSecKeys
 * objects, one per record and in the same order. The static analizarIPSecKeys does all reading and
 * picks defaults for absent keys. The constructor and setters only store what they are given, with
 * no checks.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecKeys {
	private String id,name,keysize;
	private boolean privatekey,rsa;
	public IPSecKeys(String id,String name,String keysize,boolean privatekey,boolean rsa) {
		this.id=id;this.name=name;this.keysize=keysize;this.privatekey=privatekey;this.rsa=rsa;
	}
	/**
	 * Returns a new list, so an empty input gives an empty list. Every record must carry ".id":
	 * when it is absent, get returns null, the toString call throws NullPointerException, and the
	 * whole parse stops with no partial result.
	 */
	public static ArrayList<IPSecKeys> analizarIPSecKeys(List<Map<String,String>>registros){
			ArrayList<IPSecKeys>datos=new ArrayList<>();
			for(Map<String,String>registro:registros){
				String tID=registro.get(".id").toString().trim();
				// An absent name or key-size becomes a single space rather than null or an empty
				// string. A present value is trimmed, so " rsa1 " is stored as "rsa1".
				String tname;{if(registro.get("name")==null){tname=" ";}else {tname=registro.get("name").toString().trim();}}
				String tkeysize;{if(registro.get("key-size")==null){tkeysize=" ";}else {tkeysize=registro.get("key-size").toString().trim();}}
				// Boolean.valueOf yields true only for "true" in any letter case. "yes", "1" and a
				// missing key all give false.
				boolean tprivatekey;{if(registro.get("private-key")==null){tprivatekey=false;}else {tprivatekey=Boolean.valueOf(registro.get("private-key"));}}
				boolean trsa=registro.get("rsa")==null?false:Boolean.valueOf(registro.get("rsa"));
				datos.add(new IPSecKeys(tID,tname,tkeysize,tprivatekey,trsa));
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

	public String getKeysize() {
		return keysize;
	}

	public void setKeysize(String keysize) {
		this.keysize = keysize;
	}

	public boolean isPrivatekey() {
		return privatekey;
	}

	public void setPrivatekey(boolean privatekey) {
		this.privatekey = privatekey;
	}

	public boolean isRsa() {
		return rsa;
	}

	public void setRsa(boolean rsa) {
		this.rsa = rsa;
	}
}
