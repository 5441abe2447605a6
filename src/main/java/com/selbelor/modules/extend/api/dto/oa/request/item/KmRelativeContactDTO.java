/*
 * Holds one contact person of a counterparty, written as a contactInfo element by the DTOs that
 * list it. The first seven setters return this so calls can be chained, e.g. new
 * KmRelativeContactDTO().setContactName(n).setContactPhone(p). The four fd setters return void and
 * end such a chain.
 */
package com.selbelor.modules.extend.api.dto.oa.request.item;

import java.io.Serializable;

public class KmRelativeContactDTO implements Serializable {
	private static final long serialVersionUID = 1L;
    private java.lang.String contactName;
	private java.lang.String contactPhone;
	private java.lang.String post;
	private java.lang.String call;
	private java.lang.String contAddr;
	private java.lang.String email;
	private java.lang.String remark;

	/**是否缺省*/
	private Boolean fdDefault;

	/**是否有效*/
	private Boolean fdIsAvailable;

	/**联系人证件类型*/
	private java.lang.String fdCerType;

	/**联系人证件号码*/
	private java.lang.String fdCerNum;

	public java.lang.String getContactName() {
		return contactName;
	}
	/**
	 * Stores the value and returns this, which is what allows chained setter calls.
	 */
	public KmRelativeContactDTO setContactName(java.lang.String contactName) {
		this.contactName = contactName;
		return this;
	}
	public java.lang.String getContactPhone() {
		return contactPhone;
	}
	public KmRelativeContactDTO setContactPhone(java.lang.String contactPhone) {
		this.contactPhone = contactPhone;
		return this;
	}
	public java.lang.String getPost() {
		return post;
	}
	public KmRelativeContactDTO setPost(java.lang.String post) {
		this.post = post;
		return this;
	}
	public java.lang.String getCall() {
		return call;
	}
	public KmRelativeContactDTO setCall(java.lang.String call) {
		this.call = call;
		return this;
	}
	public java.lang.String getContAddr() {
		return contAddr;
	}
	public KmRelativeContactDTO setContAddr(java.lang.String contAddr) {
		this.contAddr = contAddr;
		return this;
	}
	public java.lang.String getEmail() {
		return email;
	}
	public KmRelativeContactDTO setEmail(java.lang.String email) {
		this.email = email;
		return this;
	}
	public java.lang.String getRemark() {
		return remark;
	}
	public KmRelativeContactDTO setRemark(java.lang.String remark) {
		this.remark = remark;
		return this;
	}
	
	/**
	 * Prints only the seven contact fields; fdCerType, fdCerNum, fdDefault and fdIsAvailable are
	 * not included.
	 */
	public String toString() {
		return "KmRelativeContactVO [contactName=" + this.contactName + ", contactPhone=" + this.contactPhone + ", post=" + this.post + ", call=" + this.call
				+ ", contAddr=" + this.contAddr + ", email=" + this.email + ", remark=" + this.remark + "]";
	}

	public java.lang.String getFdCerType() {
		return fdCerType;
	}

	public void setFdCerType(java.lang.String fdCerType) {
		this.fdCerType = fdCerType;
	}

	public java.lang.String getFdCerNum() {
		return fdCerNum;
	}

	public void setFdCerNum(java.lang.String fdCerNum) {
		this.fdCerNum = fdCerNum;
	}

	/**
	 * Returns a Boolean that is null when never set; assigning it to a boolean then throws
	 * NullPointerException on unboxing, so test for null first.
	 */
	public Boolean getFdDefault() {
		return fdDefault;
	}

	public void setFdDefault(Boolean fdDefault) {
		this.fdDefault = fdDefault;
	}

	/**
	 * Same null rule as fdDefault: null means unset, which is distinct from false.
	 */
	public Boolean getFdIsAvailable() {
		return fdIsAvailable;
	}

	public void setFdIsAvailable(Boolean fdIsAvailable) {
		this.fdIsAvailable = fdIsAvailable;
	}
}
