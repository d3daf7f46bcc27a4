/*
 * Turns the rows returned for /ip/ipsec/user into IPSecUsers objects of id, name and password,
 * trimmed and in input order.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One row of /ip/ipsec/user (tab "IPSecUsers"); absent attributes become a single space.
 */
public class IPSecUsers {
	private String id,name,password;
	public IPSecUsers(String id,String name,String password) {
		this.id=id;this.name=name;this.password=password;
	}
	public static ArrayList<IPSecUsers> analizarIPSecUsers(List<Map<String,String>>registros){
			ArrayList<IPSecUsers>datos=new ArrayList<>();
			for(Map<String,String>registro:registros){
				// Every row must have .id; a row without one throws NullPointerException.
				String tID=registro.get(".id").toString().trim();
				// A missing name becomes " " rather than null.
				String tname;{if(registro.get("name")==null){tname=" ";}else {tname=registro.get("name").toString().trim();}}
				String tpassword;{if(registro.get("password")==null){tpassword=" ";}else {tpassword=registro.get("password").toString().trim();}}
				datos.add(new IPSecUsers(tID,tname,tpassword));
			}
			return datos;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
