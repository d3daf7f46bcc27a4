/*
 * Converts key/value records into IPSecPolicies objects, one per record and in input order. The
 * static analizarIPSecPolicies trims each present value and chooses a default for each absent one.
 * Most text fields default to a single space, but action, level and tunnel get the words
 * "encrypt", "require" and "false". template, disabled, dynamic, inactive and "default" become
 * real booleans, while tunnel stays a string. All values reach the constructor by position and are
 * then held in mutable fields.
 */
package com.telvedex.mikrowinbox.pro.objetos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IPSecPolicies {
	private String id,srcaddress,srcport,dstaddress,dstport,protocol,action,level,ipsecprotocols,tunnel,sasrcaddress,	sadstaddress,proposal,priority,comment;
	private boolean template,disabled,dynamic,inactive,defaults;

	public IPSecPolicies(String id,String srcaddress,String srcport,String dstaddress,String dstport,String protocol,String action,String level,
											 String ipsecprotocols,String tunnel,String sasrcaddress,String	sadstaddress,String proposal,
											 String priority,String comment,
											 boolean template,boolean disabled,boolean dynamic,boolean inactive,boolean defaults) {
		this.id=id;this.srcaddress=srcaddress;this.srcport=srcport;this.dstaddress=dstaddress;this.dstport=dstport;this.protocol=protocol;
		this.action=action;this.level=level;this.ipsecprotocols=ipsecprotocols;this.tunnel=tunnel;this.sasrcaddress=sasrcaddress;this.sadstaddress=sadstaddress;
		this.proposal=proposal;this.priority=priority;this.comment=comment;this.template=template;
		this.disabled=disabled;this.dynamic=dynamic;this.inactive=inactive;this.defaults=defaults;
	}

	/**
	 * Returns a new list, empty for empty input. A record without ".id" makes the toString call on
	 * null throw NullPointerException and stops the parse.
	 */
	public static ArrayList<IPSecPolicies> analizarIPSecPolicies(List<Map<String,String>>registros){
			ArrayList<IPSecPolicies>datos=new ArrayList<>();
			for(Map<String,String>registro:registros){
				String tID=registro.get(".id").toString().trim();
				String tsrcaddress;{if(registro.get("src-address")==null){tsrcaddress=" ";}else {tsrcaddress=registro.get("src-address").toString().trim();}}
				String tsrcport;{if(registro.get("src-port")==null){tsrcport=" ";}else {tsrcport=registro.get("src-port").toString().trim();}}
				String tdstaddress;{if(registro.get("dst-address")==null){tdstaddress=" ";}else {tdstaddress=registro.get("dst-address").toString().trim();}}
				String tdstport;{if(registro.get("dst-port")==null){tdstport=" ";}else {tdstport=registro.get("dst-port").toString().trim();}}
				String tprotocol;{if(registro.get("protocol")==null){tprotocol=" ";}else {tprotocol=registro.get("protocol").toString().trim();}}
				// Unlike the other text fields, an absent action becomes "encrypt" rather than a
				// space. The next line likewise gives level "require".
				String taction;{if(registro.get("action")==null){taction="encrypt";}else {taction=registro.get("action").toString().trim();}}
				String tlevel;{if(registro.get("level")==null){tlevel="require";}else {tlevel=registro.get("level").toString().trim();}}
				String tipsecprotocols;{if(registro.get("ipsec-protocols")==null){tipsecprotocols=" ";}else {tipsecprotocols=registro.get("ipsec-protocols").toString().trim();}}
				// tunnel is stored as text, not a boolean. A missing key yields the string
				// "false", so callers must test "true".equals(getTunnel()) rather than read a
				// flag.
				String ttunnel;{if(registro.get("tunnel")==null){ttunnel="false";}else {ttunnel=registro.get("tunnel").toString().trim();}}
				// The sa-src-address and sa-dst-address values, like proposal, priority and
				// comment below, fall back to " " when absent.
				String tsasrcaddress;{if(registro.get("sa-src-address")==null){tsasrcaddress=" ";}else {tsasrcaddress=registro.get("sa-src-address").toString().trim();}}
				String tsadstaddress;{if(registro.get("sa-dst-address")==null){tsadstaddress=" ";}else {tsadstaddress=registro.get("sa-dst-address").toString().trim();}}
				String tproposal;{if(registro.get("proposal")==null){tproposal=" ";}else {tproposal=registro.get("proposal").toString().trim();}}
				// priority remains text: "1" is not parsed, so sorting policies by it compares
				// strings unless a caller converts it.
				String tpriority;{if(registro.get("priority")==null){tpriority=" ";}else {tpriority=registro.get("priority").toString().trim();}}
				String tcomment;{if(registro.get("comment")==null){tcomment=" ";}else {tcomment=registro.get("comment").toString().trim();}}

				// Each flag is true only when its value is "true", ignoring case. A missing key or
				// any other text gives false.
				boolean ttemplate;{if(registro.get("template")==null){ttemplate=false;}else {ttemplate=Boolean.valueOf(registro.get("template"));}}
				boolean tdisabled;{if(registro.get("disabled")==null){tdisabled=false;}else {tdisabled=Boolean.valueOf(registro.get("disabled"));}}
				boolean tdynamic;{if(registro.get("dynamic")==null){tdynamic=false;}else {tdynamic=Boolean.valueOf(registro.get("dynamic"));}}
				boolean tinactive;{if(registro.get("inactive")==null){tinactive=false;}else {tinactive=Boolean.valueOf(registro.get("inactive"));}}
				// The record key "default" fills the field defaults.
				boolean tdefaults=registro.get("default")==null?false:Boolean.valueOf(registro.get("default"));
				// This call passes 15 Strings then 5 booleans in constructor order. Swapping two
				// String or two boolean arguments compiles but stores them in the wrong fields.
				datos.add(new IPSecPolicies(tID,tsrcaddress,tsrcport,tdstaddress,tdstport,tprotocol,taction,tlevel,
						tipsecprotocols,ttunnel,tsasrcaddress,tsadstaddress,tproposal,tpriority,tcomment,
						ttemplate,tdisabled,tdynamic,tinactive,tdefaults));
			}
			return datos;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSrcaddress() {
		return srcaddress;
	}

	public void setSrcaddress(String srcaddress) {
		this.srcaddress = srcaddress;
	}

	public String getSrcport() {
		return srcport;
	}

	public void setSrcport(String srcport) {
		this.srcport = srcport;
	}

	public String getDstaddress() {
		return dstaddress;
	}

	public void setDstaddress(String dstaddress) {
		this.dstaddress = dstaddress;
	}

	public String getDstport() {
		return dstport;
	}

	public void setDstport(String dstport) {
		this.dstport = dstport;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getIpsecprotocols() {
		return ipsecprotocols;
	}

	public void setIpsecprotocols(String ipsecprotocols) {
		this.ipsecprotocols = ipsecprotocols;
	}

	/**
	 * Returns the raw string: "false" when the record had no tunnel key, otherwise the trimmed
	 * text read.
	 */
	public String getTunnel() {
		return tunnel;
	}

	public void setTunnel(String tunnel) {
		this.tunnel = tunnel;
	}

	public String getSasrcaddress() {
		return sasrcaddress;
	}

	public void setSasrcaddress(String sasrcaddress) {
		this.sasrcaddress = sasrcaddress;
	}

	public String getSadstaddress() {
		return sadstaddress;
	}

	public void setSadstaddress(String sadstaddress) {
		this.sadstaddress = sadstaddress;
	}

	public String getProposal() {
		return proposal;
	}

	public void setProposal(String proposal) {
		this.proposal = proposal;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Reflects only the parsed or set boolean. An unrecognised text such as "yes" in the record
	 * already became false during parsing.
	 */
	public boolean isTemplate() {
		return template;
	}

	public void setTemplate(boolean template) {
		this.template = template;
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

	public boolean isInactive() {
		return inactive;
	}

	public void setInactive(boolean inactive) {
		this.inactive = inactive;
	}

	public boolean isDefaults() {
		return defaults;
	}

	public void setDefaults(boolean defaults) {
		this.defaults = defaults;
	}
}
