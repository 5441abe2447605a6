/*
 * Carries one organisation-level supplier record as plain strings: an org code, a credit clause
 * and twenty fbk slots numbered 1 to 20. No key annotations are present, so the accessors follow
 * plain bean naming; for example, setFbk7 and getFbk7 form the property fbk7. Values are stored
 * and returned as given, with no parsing, trimming or validation, and unset fields stay null.
 */
package com.selbelor.modules.supplier.vo.sapvo;

/**
 * 映射SAP同步过来的供应商信息数据
 */
public class SapSupplierOrgInfoVO {

	/**
	 * fbk numbering here starts at 1, unlike the base-data class, whose reserve slots start at
	 * fbk3.
	 */
	private String orgCode;
	private String creditClause;
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;


	/**
	 * Setters only assign. With no check, null or empty input is stored as given and overwrites
	 * any earlier value.
	 */
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setCreditClause(String creditClause) {
		this.creditClause = creditClause;
	}

	public void setFbk1(String fbk1) {
		this.fbk1 = fbk1;
	}

	public void setFbk2(String fbk2) {
		this.fbk2 = fbk2;
	}

	public void setFbk3(String fbk3) {
		this.fbk3 = fbk3;
	}

	public void setFbk4(String fbk4) {
		this.fbk4 = fbk4;
	}

	public void setFbk5(String fbk5) {
		this.fbk5 = fbk5;
	}

	public void setFbk6(String fbk6) {
		this.fbk6 = fbk6;
	}

	public void setFbk7(String fbk7) {
		this.fbk7 = fbk7;
	}

	public void setFbk8(String fbk8) {
		this.fbk8 = fbk8;
	}

	public void setFbk9(String fbk9) {
		this.fbk9 = fbk9;
	}

	public void setFbk10(String fbk10) {
		this.fbk10 = fbk10;
	}

	public void setFbk11(String fbk11) {
		this.fbk11 = fbk11;
	}

	public void setFbk12(String fbk12) {
		this.fbk12 = fbk12;
	}

	public void setFbk13(String fbk13) {
		this.fbk13 = fbk13;
	}

	public void setFbk14(String fbk14) {
		this.fbk14 = fbk14;
	}

	public void setFbk15(String fbk15) {
		this.fbk15 = fbk15;
	}

	public void setFbk16(String fbk16) {
		this.fbk16 = fbk16;
	}

	public void setFbk17(String fbk17) {
		this.fbk17 = fbk17;
	}

	public void setFbk18(String fbk18) {
		this.fbk18 = fbk18;
	}

	public void setFbk19(String fbk19) {
		this.fbk19 = fbk19;
	}

	public void setFbk20(String fbk20) {
		this.fbk20 = fbk20;
	}

	/**
	 * Getters return the stored reference, which is null until the matching setter or the full
	 * constructor sets it.
	 */
	public String getOrgCode() {
		return orgCode;
	}

	public String getCreditClause() {
		return creditClause;
	}

	public String getFbk1() {
		return fbk1;
	}

	public String getFbk2() {
		return fbk2;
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
	 * Leaves all 22 fields null; setters then fill them one by one.
	 */
	public SapSupplierOrgInfoVO() {
	}

	/**
	 * Takes all 22 values by position: orgCode and creditClause, then fbk1 to fbk20. Since every
	 * parameter is a String, a misordered argument compiles and lands in the wrong field.
	 */
	public SapSupplierOrgInfoVO(String orgCode, String creditClause, String fbk1,
			String fbk2, String fbk3, String fbk4, String fbk5, String fbk6, String fbk7, String fbk8,
			String fbk9, String fbk10, String fbk11, String fbk12, String fbk13, String fbk14, String fbk15,
			String fbk16, String fbk17,	String fbk18, String fbk19, String fbk20
	) {
		this.orgCode = orgCode;
		this.creditClause = creditClause;
		this.fbk1 = fbk1;
		this.fbk2 = fbk2;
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
	 * Lists every field through its getter after the class-name-and-hash text from
	 * Object.toString. No equals or hashCode is defined, so comparison is by identity.
	 */
	public String toString() {
		return "SapSupplierOrgInfoVO(super=" + super.toString() + ", orgCode=" + this.getOrgCode() + ", creditClause=" + this.getCreditClause() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ")";
	}
}
