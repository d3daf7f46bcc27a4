/*
 * Maps key/value records into IPSecPeers objects, one per record and in input order. The static
 * analizarIPSecPeers looks up each attribute by its hyphenated record key and trims present
 * values. It substitutes a single space for any absent text attribute and false for the two flags,
 * then hands all 23 values to the constructor by position. Of the peer settings, only disabled and
 * dynamic become booleans; every other attribute, including passive, port and the timers, is kept
 * as text exactly as read, with no parsing or range checks. Instances are mutable through setters.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecPeers {
	private String id,address,localaddress,passive,port,authmethod,secret,generatepolicy,policytemplategroup,exchangemode,
									sendinitialcontact,nattraversal,proposalcheck,hashalgorithm,encalgorithm,dhgroup,lifetime,lifebytes,dpdinterval,dpdmaximumfailures,comment;
	private boolean disabled,dynamic;
	/**
	 * Takes 21 Strings followed by 2 booleans, stored field for field. Because most parameters
	 * share the String type, the compiler cannot catch a caller passing them in the wrong order.
	 */
	public IPSecPeers(String id,String address,String localaddress,String passive,String port,String authmethod,
																																		String secret,String generatepolicy,String policytemplategroup,
																																		 String exchangemode,String sendinitialcontact,String nattraversal,
																																		 String proposalcheck,String hashalgorithm,String encalgorithm,
																																		 String dhgroup,String lifetime,String lifebytes,
																																		 String dpdinterval,String dpdmaximumfailures,String comment,
																																			boolean disabled,boolean dynamic) {
		this.id=id;this.address=address;this.localaddress=localaddress;this.passive=passive;
		this.port=port;this.authmethod=authmethod;this.secret=secret;this.generatepolicy=generatepolicy;this.policytemplategroup=policytemplategroup;
		this.exchangemode=exchangemode;this.sendinitialcontact=sendinitialcontact;this.nattraversal=nattraversal;this.proposalcheck=proposalcheck;
		this.hashalgorithm=hashalgorithm;this.encalgorithm=encalgorithm;this.dhgroup=dhgroup;this.lifetime=lifetime;
		this.lifebytes=lifebytes;this.dpdinterval=dpdinterval;this.dpdmaximumfailures=dpdmaximumfailures;this.comment=comment;
		this.disabled=disabled;this.dynamic=dynamic;
	}


	/**
	 * Returns a new list, empty when registros is empty. A record lacking ".id" makes the toString
	 * call on null throw NullPointerException, ending the whole conversion.
	 */
	public static ArrayList<IPSecPeers> analizarIPSecPeers(List<Map<String,String>>registros){
			ArrayList<IPSecPeers>datos=new ArrayList<>();
			for(Map<String,String>registro:registros){
				String tID=registro.get(".id").toString().trim();
				String taddress;{if(registro.get("address")==null){taddress=" ";}else {taddress=registro.get("address").toString().trim();}}
				String tlocaladdress;{if(registro.get("local-address")==null){tlocaladdress=" ";}else {tlocaladdress=registro.get("local-address").toString().trim();}}
				// passive is kept as text, unlike disabled and dynamic. A present "true" stays the
				// string "true", and an absent one is " ", not false.
				String tpassive;{if(registro.get("passive")==null){tpassive=" ";}else {tpassive=registro.get("passive").toString().trim();}}
				// The port stays a string: "500" is not converted to a number, so callers needing
				// arithmetic must parse it themselves.
				String tport;{if(registro.get("port")==null){tport=" ";}else {tport=registro.get("port").toString().trim();}}
				String tauthmethod;{if(registro.get("auth-method")==null){tauthmethod=" ";}else {tauthmethod=registro.get("auth-method").toString().trim();}}
				// The secret is trimmed like every other field, so any leading or trailing
				// whitespace in the stored value is dropped.
				String tsecret;{if(registro.get("secret")==null){tsecret=" ";}else {tsecret=registro.get("secret").toString().trim();}}
				String tgeneratepolicy;{if(registro.get("generate-policy")==null){tgeneratepolicy=" ";}else {tgeneratepolicy=registro.get("generate-policy").toString().trim();}}
				String tpolicytemplategroup;{if(registro.get("policy-template-group")==null){tpolicytemplategroup=" ";}else {tpolicytemplategroup=registro.get("policy-template-group").toString().trim();}}
				String texchangemode;{if(registro.get("exchange-mode")==null){texchangemode=" ";}else {texchangemode=registro.get("exchange-mode").toString().trim();}}
				String tsendinitialcontact;{if(registro.get("send-initial-contact")==null){tsendinitialcontact=" ";}else {tsendinitialcontact=registro.get("send-initial-contact").toString().trim();}}
				String tnattraversal;{if(registro.get("nat-traversal")==null){tnattraversal=" ";}else {tnattraversal=registro.get("nat-traversal").toString().trim();}}
				String tproposalcheck;{if(registro.get("proposal-check")==null){tproposalcheck=" ";}else {tproposalcheck=registro.get("proposal-check").toString().trim();}}
				String thashalgorithm;{if(registro.get("hash-algorithm")==null){thashalgorithm=" ";}else {thashalgorithm=registro.get("hash-algorithm").toString().trim();}}
				String tencalgorithm;{if(registro.get("enc-algorithm")==null){tencalgorithm=" ";}else {tencalgorithm=registro.get("enc-algorithm").toString().trim();}}
				String tdhgroup;{if(registro.get("dh-group")==null){tdhgroup=" ";}else {tdhgroup=registro.get("dh-group").toString().trim();}}
				// lifetime and lifebytes are copied verbatim as text, with no unit conversion or
				// numeric check.
				String tlifetime;{if(registro.get("lifetime")==null){tlifetime=" ";}else {tlifetime=registro.get("lifetime").toString().trim();}}
				// The lookup key here is "lifebytes" with no hyphen. A record key spelled
				// differently would not match, and the field would fall back to " ".
				String tlifebytes;{if(registro.get("lifebytes")==null){tlifebytes=" ";}else {tlifebytes=registro.get("lifebytes").toString().trim();}}
				String tdpdinterval;{if(registro.get("dpd-interval")==null){tdpdinterval=" ";}else {tdpdinterval=registro.get("dpd-interval").toString().trim();}}
				// dpd-maximum-failures also stays text, so a value like "5" is never parsed or
				// bounded.
				String tdpdmaximumfailures;{if(registro.get("dpd-maximum-failures")==null){tdpdmaximumfailures=" ";}else {tdpdmaximumfailures=registro.get("dpd-maximum-failures").toString().trim();}}
				String tcomment;{if(registro.get("comment")==null){tcomment=" ";}else {tcomment=registro.get("comment").toString().trim();}}

				// Boolean.valueOf returns true only for "true" in any case. Any other text, or an
				// absent key, gives false.
				boolean tdisabled;{if(registro.get("disabled")==null){tdisabled=false;}else {tdisabled=Boolean.valueOf(registro.get("disabled"));}}
				boolean tdynamic=registro.get("dynamic")==null?false:Boolean.valueOf(registro.get("dynamic"));
				// Positional call: the order must mirror the constructor's 21 Strings then 2
				// booleans. A swap between two String arguments compiles cleanly but misplaces the
				// data.
				datos.add(new IPSecPeers(tID,taddress,tlocaladdress,tpassive,tport,
									tauthmethod,tsecret,tgeneratepolicy,tpolicytemplategroup,
									texchangemode,tsendinitialcontact,tnattraversal,
									tproposalcheck,thashalgorithm,tencalgorithm,
									tdhgroup,tlifetime,tlifebytes,
									tdpdinterval,tdpdmaximumfailures,tcomment,
									tdisabled,tdynamic));
			}
			return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLocaladdress() {
		return localaddress;
	}

	public void setLocaladdress(String localaddress) {
		this.localaddress = localaddress;
	}

	/**
	 * Returns the raw text read for passive, or " " when the record lacked it. Callers must
	 * compare strings rather than test a boolean.
	 */
	public String getPassive() {
		return passive;
	}

	public void setPassive(String passive) {
		this.passive = passive;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getAuthmethod() {
		return authmethod;
	}

	public void setAuthmethod(String authmethod) {
		this.authmethod = authmethod;
	}

	/**
	 * Returns the trimmed text stored at parse time, or whatever setSecret last assigned.
	 */
	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getGeneratepolicy() {
		return generatepolicy;
	}

	public void setGeneratepolicy(String generatepolicy) {
		this.generatepolicy = generatepolicy;
	}

	public String getPolicytemplategroup() {
		return policytemplategroup;
	}

	public void setPolicytemplategroup(String policytemplategroup) {
		this.policytemplategroup = policytemplategroup;
	}

	public String getExchangemode() {
		return exchangemode;
	}

	public void setExchangemode(String exchangemode) {
		this.exchangemode = exchangemode;
	}

	public String getSendinitialcontact() {
		return sendinitialcontact;
	}

	public void setSendinitialcontact(String sendinitialcontact) {
		this.sendinitialcontact = sendinitialcontact;
	}

	public String getNattraversal() {
		return nattraversal;
	}

	public void setNattraversal(String nattraversal) {
		this.nattraversal = nattraversal;
	}

	public String getProposalcheck() {
		return proposalcheck;
	}

	public void setProposalcheck(String proposalcheck) {
		this.proposalcheck = proposalcheck;
	}

	public String getHashalgorithm() {
		return hashalgorithm;
	}

	public void setHashalgorithm(String hashalgorithm) {
		this.hashalgorithm = hashalgorithm;
	}

	public String getEncalgorithm() {
		return encalgorithm;
	}

	public void setEncalgorithm(String encalgorithm) {
		this.encalgorithm = encalgorithm;
	}

	public String getDhgroup() {
		return dhgroup;
	}

	public void setDhgroup(String dhgroup) {
		this.dhgroup = dhgroup;
	}

	public String getLifetime() {
		return lifetime;
	}

	public void setLifetime(String lifetime) {
		this.lifetime = lifetime;
	}

	public String getLifebytes() {
		return lifebytes;
	}

	public void setLifebytes(String lifebytes) {
		this.lifebytes = lifebytes;
	}

	public String getDpdinterval() {
		return dpdinterval;
	}

	public void setDpdinterval(String dpdinterval) {
		this.dpdinterval = dpdinterval;
	}

	public String getDpdmaximumfailures() {
		return dpdmaximumfailures;
	}

	public void setDpdmaximumfailures(String dpdmaximumfailures) {
		this.dpdmaximumfailures = dpdmaximumfailures;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isDynamic() {
		return dynamic;
	}

	public void setDynamic(boolean dynamic) {
		this.dynamic = dynamic;
	}
}
