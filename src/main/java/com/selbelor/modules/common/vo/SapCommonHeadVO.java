/*
 * A plain header object for SAP messages holding six string fields. Fastjson serializes each field
 * under an uppercase key such as SOURCE or IDATE, which differs from the Java field name.
 */
package com.selbelor.modules.common.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class SapCommonHeadVO {

	/**
	 * The uppercase name is the one used in JSON, in both directions.
	 */
	@JSONField(name = "SOURCE")
	private String source;

	@JSONField(name = "DESTINATION")
	private String destination;

	@JSONField(name = "IDATE")
	private String idate;

	@JSONField(name = "ZDATE")
	private String zdate;

	@JSONField(name = "ITIME")
	private String itime;

	@JSONField(name = "ZTIME")
	private String ztime;

	public void setSource(String source) {
		this.source = source;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setIdate(String idate) {
		this.idate = idate;
	}

	public void setZdate(String zdate) {
		this.zdate = zdate;
	}

	public void setItime(String itime) {
		this.itime = itime;
	}

	public void setZtime(String ztime) {
		this.ztime = ztime;
	}

	public String getSource() {
		return source;
	}

	public String getDestination() {
		return destination;
	}

	public String getIdate() {
		return idate;
	}

	public String getZdate() {
		return zdate;
	}

	public String getItime() {
		return itime;
	}

	public String getZtime() {
		return ztime;
	}

	/**
	 * The no-argument constructor lets fastjson create an empty instance and then fill it through
	 * the setters.
	 */
	public SapCommonHeadVO(){
		super();
	}

	/**
	 * Arguments are assigned in field order: source, destination, idate, zdate, itime, ztime.
	 */
	public SapCommonHeadVO(String source,String destination,String idate,String zdate,String itime,String ztime){
		super();
		this.source=source;
		this.destination=destination;
		this.idate=idate;
		this.zdate=zdate;
		this.itime=itime;
		this.ztime=ztime;
	}

	@Override
	public String toString() {
		// The super part is Object's own toString (class name and hash), followed by every field.
		return "SapCommonHeadVO(super=" + super.toString() + ", source="+getSource()+", destination="+getDestination()+", idate="+getIdate()+", zdate="+getZdate()+", itime="+getItime()+", ztime="+getZtime()+")";
	}
}
