/*
 * Holds one supplier record received as JSON with SAP-style uppercase keys and exposes it under
 * Java property names. Jackson reads each key through the @JsonProperty on the field and on the
 * matching setter, so a payload key such as NAME_ORG is stored in name and later read with
 * getName. Every value stays a String exactly as sent: nothing is trimmed, parsed or validated, an
 * absent key leaves its field null, and an empty string stays empty. Instances come either from
 * Jackson, through the no-argument constructor plus setters, or from code through the positional
 * all-argument constructor.
 */
package com.selbelor.modules.supplier.vo.sapvo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 映射SAP同步过来的供应商基础数据
 */
public class SapSupplierDataVOMapping {

	/**
	 * The field annotation and the setter annotation name the same key, which keeps Jackson
	 * treating field, setter and getter as one renamed property, so serializing an instance also
	 * writes the value back out under NAME_ORG rather than name.
	 */
	@JsonProperty("NAME_ORG")
	private String name;

	@JsonProperty("GROUPING")
	private String accountGroup;

	/**
	 * Keys and fields do not always share a name: STREET is stored in regLocation, and callers
	 * must use getRegLocation to read it.
	 */
	@JsonProperty("STREET")
	private String regLocation;

	@JsonProperty("CITY")
	private String city;

	@JsonProperty("COUNTRY")
	private String country;

	/**
	 * REGION lands in district, so the value is read with getDistrict and there is no region
	 * property on this class.
	 */
	@JsonProperty("REGION")
	private String district;

	@JsonProperty("TELEPHONE")
	private String phoneNumber;

	@JsonProperty("E_MAIL")
	private String email;

	/**
	 * Stored as the raw text sent; no lookup or check of the currency code happens here.
	 */
	@JsonProperty("WAERS")
	private String localCurrency;

	@JsonProperty("TAXNUM")
	private String taxNumber;

	@JsonProperty("PAYM")
	private String paymentMethod;

	/**
	 * ENNAME is bound to property3, so getProperty3 is the only way to read this key.
	 */
	@JsonProperty("ENNAME")
	private String property3;

	@JsonProperty("ARE")
	private String area;

	@JsonProperty("STATE")
	private String supplierStatus;

	@JsonProperty("LEVELA")
	private String amtPerformanceLevel;

	@JsonProperty("LEVELCM")
	private String cmtPerformanceLevel;

	/**
	 * SRMID is bound to toElsAccount; code looking for the key's value must call getToElsAccount.
	 */
	@JsonProperty("SRMID")
	private String toElsAccount;

	/**
	 * Kept as text, so a rate sent as "13" or "0.13" reaches callers unchanged, and any arithmetic
	 * needs an explicit parse by the reader.
	 */
	@JsonProperty("TAX")
	private String taxRate;

	/**
	 * SPECIFIED is bound to client.
	 */
	@JsonProperty("SPECIFIED")
	private String client;

	@JsonProperty("ZSHKZ")
	private String oadSign;

	/**
	 * ZDHZQ, ZKTQQ, ZQLTQ and ZYSSJ arrive as strings: a payload value "15" is returned by
	 * getDeliveryCycle as "15", not as a number, and no unit is attached here.
	 */
	@JsonProperty("ZDHZQ")
	private String deliveryCycle;

	@JsonProperty("ZKTQQ")
	private String advancePeriod;

	@JsonProperty("ZQLTQ")
	private String leadTime;

	@JsonProperty("ZYSSJ")
	private String transportationTime;

	@JsonProperty("ZOLDSUP")
	private String oldSupplier;

	/**
	 * Suffix numbers carry over, so RESERVE3 fills fbk3 and so on up to RESERVE20 filling fbk20;
	 * this class has no fbk1 or fbk2.
	 */
	@JsonProperty("RESERVE3")
	private String fbk3;

	@JsonProperty("RESERVE4")
	private String fbk4;

	@JsonProperty("RESERVE5")
	private String fbk5;

	@JsonProperty("RESERVE6")
	private String fbk6;

	@JsonProperty("RESERVE7")
	private String fbk7;

	@JsonProperty("RESERVE8")
	private String fbk8;

	@JsonProperty("RESERVE9")
	private String fbk9;

	@JsonProperty("RESERVE10")
	private String fbk10;

	@JsonProperty("RESERVE11")
	private String fbk11;

	@JsonProperty("RESERVE12")
	private String fbk12;

	@JsonProperty("RESERVE13")
	private String fbk13;

	@JsonProperty("RESERVE14")
	private String fbk14;

	@JsonProperty("RESERVE15")
	private String fbk15;

	@JsonProperty("RESERVE16")
	private String fbk16;

	@JsonProperty("RESERVE17")
	private String fbk17;

	@JsonProperty("RESERVE18")
	private String fbk18;

	@JsonProperty("RESERVE19")
	private String fbk19;

	@JsonProperty("RESERVE20")
	private String fbk20;


	/**
	 * Setters repeat each field's key so that both accessors bind under one name. A key sent with
	 * JSON null sets the field to null.
	 */
	@JsonProperty("NAME_ORG")
	public void setName(String name) {
		this.name = name;
	}

	@JsonProperty("GROUPING")
	public void setAccountGroup(String accountGroup) {
		this.accountGroup = accountGroup;
	}

	@JsonProperty("STREET")
	public void setRegLocation(String regLocation) {
		this.regLocation = regLocation;
	}

	@JsonProperty("CITY")
	public void setCity(String city) {
		this.city = city;
	}

	@JsonProperty("COUNTRY")
	public void setCountry(String country) {
		this.country = country;
	}

	@JsonProperty("REGION")
	public void setDistrict(String district) {
		this.district = district;
	}

	@JsonProperty("TELEPHONE")
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@JsonProperty("E_MAIL")
	public void setEmail(String email) {
		this.email = email;
	}

	@JsonProperty("WAERS")
	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}

	@JsonProperty("TAXNUM")
	public void setTaxNumber(String taxNumber) {
		this.taxNumber = taxNumber;
	}

	@JsonProperty("PAYM")
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	@JsonProperty("ENNAME")
	public void setProperty3(String property3) {
		this.property3 = property3;
	}

	@JsonProperty("ARE")
	public void setArea(String area) {
		this.area = area;
	}

	@JsonProperty("STATE")
	public void setSupplierStatus(String supplierStatus) {
		this.supplierStatus = supplierStatus;
	}

	@JsonProperty("LEVELA")
	public void setAmtPerformanceLevel(String amtPerformanceLevel) {
		this.amtPerformanceLevel = amtPerformanceLevel;
	}

	@JsonProperty("LEVELCM")
	public void setCmtPerformanceLevel(String cmtPerformanceLevel) {
		this.cmtPerformanceLevel = cmtPerformanceLevel;
	}

	@JsonProperty("SRMID")
	public void setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
	}

	@JsonProperty("TAX")
	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	@JsonProperty("SPECIFIED")
	public void setClient(String client) {
		this.client = client;
	}

	@JsonProperty("ZSHKZ")
	public void setOadSign(String oadSign) {
		this.oadSign = oadSign;
	}

	@JsonProperty("ZDHZQ")
	public void setDeliveryCycle(String deliveryCycle) {
		this.deliveryCycle = deliveryCycle;
	}

	@JsonProperty("ZKTQQ")
	public void setAdvancePeriod(String advancePeriod) {
		this.advancePeriod = advancePeriod;
	}

	@JsonProperty("ZQLTQ")
	public void setLeadTime(String leadTime) {
		this.leadTime = leadTime;
	}

	@JsonProperty("ZYSSJ")
	public void setTransportationTime(String transportationTime) {
		this.transportationTime = transportationTime;
	}

	@JsonProperty("ZOLDSUP")
	public void setOldSupplier(String oldSupplier) {
		this.oldSupplier = oldSupplier;
	}

	/**
	 * Reserve setters follow the same pattern: RESERVEn from the payload is stored in fbkn with no
	 * transformation.
	 */
	@JsonProperty("RESERVE3")
	public void setFbk3(String fbk3) {
		this.fbk3 = fbk3;
	}

	@JsonProperty("RESERVE4")
	public void setFbk4(String fbk4) {
		this.fbk4 = fbk4;
	}

	@JsonProperty("RESERVE5")
	public void setFbk5(String fbk5) {
		this.fbk5 = fbk5;
	}

	@JsonProperty("RESERVE6")
	public void setFbk6(String fbk6) {
		this.fbk6 = fbk6;
	}

	@JsonProperty("RESERVE7")
	public void setFbk7(String fbk7) {
		this.fbk7 = fbk7;
	}

	@JsonProperty("RESERVE8")
	public void setFbk8(String fbk8) {
		this.fbk8 = fbk8;
	}

	@JsonProperty("RESERVE9")
	public void setFbk9(String fbk9) {
		this.fbk9 = fbk9;
	}

	@JsonProperty("RESERVE10")
	public void setFbk10(String fbk10) {
		this.fbk10 = fbk10;
	}

	@JsonProperty("RESERVE11")
	public void setFbk11(String fbk11) {
		this.fbk11 = fbk11;
	}

	@JsonProperty("RESERVE12")
	public void setFbk12(String fbk12) {
		this.fbk12 = fbk12;
	}

	@JsonProperty("RESERVE13")
	public void setFbk13(String fbk13) {
		this.fbk13 = fbk13;
	}

	@JsonProperty("RESERVE14")
	public void setFbk14(String fbk14) {
		this.fbk14 = fbk14;
	}

	@JsonProperty("RESERVE15")
	public void setFbk15(String fbk15) {
		this.fbk15 = fbk15;
	}

	@JsonProperty("RESERVE16")
	public void setFbk16(String fbk16) {
		this.fbk16 = fbk16;
	}

	@JsonProperty("RESERVE17")
	public void setFbk17(String fbk17) {
		this.fbk17 = fbk17;
	}

	@JsonProperty("RESERVE18")
	public void setFbk18(String fbk18) {
		this.fbk18 = fbk18;
	}

	@JsonProperty("RESERVE19")
	public void setFbk19(String fbk19) {
		this.fbk19 = fbk19;
	}

	@JsonProperty("RESERVE20")
	public void setFbk20(String fbk20) {
		this.fbk20 = fbk20;
	}


	/**
	 * Getters carry no annotation of their own. Each returns the stored text, or null when its key
	 * was absent from the payload or never set.
	 */
	public String getName() {
		return name;
	}

	public String getAccountGroup() {
		return accountGroup;
	}

	public String getRegLocation() {
		return regLocation;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDistrict() {
		return district;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public String getLocalCurrency() {
		return localCurrency;
	}

	public String getTaxNumber() {
		return taxNumber;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public String getProperty3() {
		return property3;
	}

	public String getArea() {
		return area;
	}

	public String getSupplierStatus() {
		return supplierStatus;
	}

	public String getAmtPerformanceLevel() {
		return amtPerformanceLevel;
	}

	public String getCmtPerformanceLevel() {
		return cmtPerformanceLevel;
	}

	public String getToElsAccount() {
		return toElsAccount;
	}

	public String getTaxRate() {
		return taxRate;
	}

	public String getClient() {
		return client;
	}

	public String getOadSign() {
		return oadSign;
	}

	public String getDeliveryCycle() {
		return deliveryCycle;
	}

	public String getAdvancePeriod() {
		return advancePeriod;
	}

	public String getLeadTime() {
		return leadTime;
	}

	public String getTransportationTime() {
		return transportationTime;
	}

	public String getOldSupplier() {
		return oldSupplier;
	}

	public String getFbk3() {
		return fbk3;
	}

	public String getFbk4() {
		return fbk4;
	}

	public String getFbk5() {
		return fbk5;
	}

	public String getFbk6() {
		return fbk6;
	}

	public String getFbk7() {
		return fbk7;
	}

	public String getFbk8() {
		return fbk8;
	}

	public String getFbk9() {
		return fbk9;
	}

	public String getFbk10() {
		return fbk10;
	}

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	public String getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}


	/**
	 * Jackson creates instances through this constructor, because the all-argument constructor
	 * carries no creator annotation. It then fills fields through the annotated setters, leaving
	 * unsent keys null.
	 */
	public SapSupplierDataVOMapping() {
	}

	/**
	 * Takes 43 String parameters in field order: the 25 named fields followed by fbk3 to fbk20.
	 * Because every parameter has the same type, swapping two arguments still compiles and stores
	 * values in the wrong fields.
	 */
	public SapSupplierDataVOMapping(String name, String accountGroup, String regLocation, String city, String country, String district, String phoneNumber, String email, String localCurrency, String taxNumber, String paymentMethod, String property3, String area, String supplierStatus, String amtPerformanceLevel, String cmtPerformanceLevel, String toElsAccount, String taxRate, String client, String oadSign, String deliveryCycle, String advancePeriod, String leadTime, String transportationTime, String oldSupplier, String fbk3, String fbk4, String fbk5, String fbk6, String fbk7, String fbk8, String fbk9, String fbk10, String fbk11, String fbk12, String fbk13, String fbk14, String fbk15, String fbk16, String fbk17, String fbk18, String fbk19, String fbk20) {
		this.name = name;
		this.accountGroup = accountGroup;
		this.regLocation = regLocation;
		this.city = city;
		this.country = country;
		this.district = district;
		this.phoneNumber = phoneNumber;
		this.email = email;
		this.localCurrency = localCurrency;
		this.taxNumber = taxNumber;
		this.paymentMethod = paymentMethod;
		this.property3 = property3;
		this.area = area;
		this.supplierStatus = supplierStatus;
		this.amtPerformanceLevel = amtPerformanceLevel;
		this.cmtPerformanceLevel = cmtPerformanceLevel;
		this.toElsAccount = toElsAccount;
		this.taxRate = taxRate;
		this.client = client;
		this.oadSign = oadSign;
		this.deliveryCycle = deliveryCycle;
		this.advancePeriod = advancePeriod;
		this.leadTime = leadTime;
		this.transportationTime = transportationTime;
		this.oldSupplier = oldSupplier;
		this.fbk3 = fbk3;
		this.fbk4 = fbk4;
		this.fbk5 = fbk5;
		this.fbk6 = fbk6;
		this.fbk7 = fbk7;
		this.fbk8 = fbk8;
		this.fbk9 = fbk9;
		this.fbk10 = fbk10;
		this.fbk11 = fbk11;
		this.fbk12 = fbk12;
		this.fbk13 = fbk13;
		this.fbk14 = fbk14;
		this.fbk15 = fbk15;
		this.fbk16 = fbk16;
		this.fbk17 = fbk17;
		this.fbk18 = fbk18;
		this.fbk19 = fbk19;
		this.fbk20 = fbk20;
	}

	/**
	 * Builds a debug string from every getter in declaration order, prefixed with Object.toString
	 * (class name and identity hash); null fields print as "null". The class defines no equals or
	 * hashCode, so two instances holding equal values still compare unequal.
	 */
	public String toString() {
		return "SapSupplierDataVOMapping(super=" + super.toString() + ", name=" + this.getName() + ", accountGroup=" + this.getAccountGroup() + ", regLocation=" + this.getRegLocation() + ", city=" + this.getCity() + ", country=" + this.getCountry() + ", district=" + this.getDistrict() + ", phoneNumber=" + this.getPhoneNumber() + ", email=" + this.getEmail() + ", localCurrency=" + this.getLocalCurrency() + ", taxNumber=" + this.getTaxNumber() + ", paymentMethod=" + this.getPaymentMethod() + ", property3=" + this.getProperty3() + ", area=" + this.getArea() + ", supplierStatus=" + this.getSupplierStatus() + ", amtPerformanceLevel=" + this.getAmtPerformanceLevel() + ", cmtPerformanceLevel=" + this.getCmtPerformanceLevel() + ", toElsAccount=" + this.getToElsAccount() + ", taxRate=" + this.getTaxRate() + ", client=" + this.getClient() + ", oadSign=" + this.getOadSign() + ", deliveryCycle=" + this.getDeliveryCycle() + ", advancePeriod=" + this.getAdvancePeriod() + ", leadTime=" + this.getLeadTime() + ", transportationTime=" + this.getTransportationTime() + ", oldSupplier=" + this.getOldSupplier() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ")";
	}
}
