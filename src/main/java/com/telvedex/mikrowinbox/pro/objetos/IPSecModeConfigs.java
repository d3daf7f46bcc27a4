/*
 * Converts key/value records into IPSecModeConfigs objects, one per record and in input order. The
 * static analizarIPSecModeConfigs reads each map, trims present text values, and fills defaults
 * for absent keys: a single space for text and false for flags. The result is passed positionally
 * to the constructor, which stores it as-is. Getters and setters then expose plain mutable fields,
 * with no validation at any step.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecModeConfigs {
	private String id,name,senddns,addresspool,addressprefixlength,splitinclude;
	private boolean disabled,defaults;
	public IPSecModeConfigs(String id,String name,String senddns,String addresspool,
																	String addressprefixlength,String splitinclude,
																	boolean disabled,boolean defaults) {
		this.id=id;this.name=name;this.senddns=senddns;this.addresspool=addresspool;this.addressprefixlength=addressprefixlength;
		this.splitinclude=splitinclude;this.disabled=disabled;this.defaults=defaults;
	}
	/**
	 * Builds a fresh list in the order of registros; an empty input yields an empty list. Each map
	 * must hold ".id", otherwise the toString call on the null lookup throws NullPointerException
	 * and aborts the loop.
	 */
	public static ArrayList<IPSecModeConfigs> analizarIPSecModeConfigs(List<Map<String,String>>registros){
			ArrayList<IPSecModeConfigs>datos=new ArrayList<>();
			for(Map<String,String>registro:registros){
				String tID=registro.get(".id").toString().trim();
				// Each absent text attribute, here and in the four lines below, becomes " " (one
				// space). Callers can therefore tell a missing value from a present one only by
				// comparing against that space.
				String tname;{if(registro.get("name")==null){tname=" ";}else {tname=registro.get("name").toString().trim();}}
				String tsenddns;{if(registro.get("send-dns")==null){tsenddns=" ";}else {tsenddns=registro.get("send-dns").toString().trim();}}
				String taddresspool;{if(registro.get("address-pool")==null){taddresspool=" ";}else {taddresspool=registro.get("address-pool").toString().trim();}}
				// The prefix length stays text: "24" is stored as the string "24", never parsed or
				// range-checked, so a non-numeric value passes through unchanged.
				String taddressprefixlength;{if(registro.get("address-prefix-length")==null){taddressprefixlength=" ";}else {taddressprefixlength=registro.get("address-prefix-length").toString().trim();}}
				String tsplitinclude;{if(registro.get("split-include")==null){tsplitinclude=" ";}else {tsplitinclude=registro.get("split-include").toString().trim();}}
				boolean tdisabled;{if(registro.get("disabled")==null){tdisabled=false;}else {tdisabled=Boolean.valueOf(registro.get("disabled"));}}
				// The record key "default" fills the field defaults. Only "true", ignoring case,
				// sets it.
				boolean tdefaults=registro.get("default")==null?false:Boolean.valueOf(registro.get("default"));
				// Arguments are positional and six of them are Strings. Reordering any of them
				// still compiles but silently stores values in the wrong fields, so this call must
				// follow the constructor's parameter order exactly.
				datos.add(new IPSecModeConfigs(tID,tname,tsenddns,taddresspool,taddressprefixlength,tsplitinclude,tdisabled,tdefaults));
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

	public String getSenddns() {
		return senddns;
	}

	public void setSenddns(String senddns) {
		this.senddns = senddns;
	}

	public String getAddresspool() {
		return addresspool;
	}

	public void setAddresspool(String addresspool) {
		this.addresspool = addresspool;
	}

	public String getAddressprefixlength() {
		return addressprefixlength;
	}

	public void setAddressprefixlength(String addressprefixlength) {
		this.addressprefixlength = addressprefixlength;
	}

	public String getSplitinclude() {
		return splitinclude;
	}

	public void setSplitinclude(String splitinclude) {
		this.splitinclude = splitinclude;
	}

	public boolean isDefaults() {
		return defaults;
	}

	public void setDefaults(boolean defaults) {
		this.defaults = defaults;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
