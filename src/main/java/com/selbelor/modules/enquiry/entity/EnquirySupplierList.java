/*
 * Maps one supplier row of an enquiry to and from the enquiry_supplier_list table through
 * MyBatis-Plus, and describes that row to Swagger for the API docs. Values come in through the
 * chainable setters or the mapper and go out through the getters. equals, hashCode and toString
 * read through those getters, not the fields directly, so a subclass that overrides a getter
 * changes all three. Those three methods cover the thirty fields from headId to
 * manufacturerElsAccount in one fixed order. paymentClause, currency and company, declared last
 * with Lombok accessors, take part in none of them, and all state is plain mutable strings with no
 * synchronization.
 */
package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("enquiry_supplier_list")
@ApiModel(value = "enquiry_supplier_list对象", description = "询价供应商")
public class EnquirySupplierList extends BaseEntity {

    /**
     * Kept at 1 so instances serialized earlier still deserialize after fields are added here;
     * bump it only if old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号",position = 3)
    @SrmLength(max = 50)
    @KeyWord
    private java.lang.String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 4)
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 5)
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String supplierName;
    /**
     * 协同方式
     */
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "协同方式",position = 5)
    @SrmLength(max = 100)
    private java.lang.String needCoordination;
    /**
     * 供方负责人
     */
    @TableField(value = "supplier_principal")
    @ApiModelProperty(value = "供方负责人",position = 6)
    @SrmLength(max = 100)
    private java.lang.String supplierPrincipal;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 7)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 8)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 9)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11",position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * extend_field
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 27)
    @SrmLength(max = 100)
    private java.lang.String extendField;
    /**
     * 制造商ERP编码
     */
    @TableField(value = "manufacturers_code")
    @ApiModelProperty(value = "制造商ERP编码",position = 78)
    @SrmLength(max = 100)
    private java.lang.String manufacturersCode;
    /**
     * 制造商
     */
    @TableField(value = "manufacturers_name")
    @ApiModelProperty(value = "制造商名称",position = 79)
    @SrmLength(max = 100)
    private java.lang.String manufacturersName;
    /**
     * 制造商ELS账号
     */
    @ApiModelProperty(value = "制造商ELS账号",position = 80)
    @TableField(value = "manufacturer_els_account")
    @SrmLength(max = 100)
    private java.lang.String manufacturerElsAccount;

	/**
	 * Getters return the stored reference as is, and any field may be null when the row or request
	 * did not set it.
	 */
	public java.lang.String getHeadId() {
		// headId is held as a string of up to 50 characters per @SrmLength, not as a number, so
		// head ids are compared by String content in equals below.
		return headId;
	}

	public java.lang.String getToElsAccount() {
		return toElsAccount;
	}

	/**
	 * supplierCode and the two manufacturer codes are stored separately, and nothing in this class
	 * copies one into another or checks them against each other.
	 */
	public java.lang.String getSupplierCode() {
		return supplierCode;
	}

	/**
	 * supplierName is kept exactly as given, so two rows naming the same supplier with different
	 * spacing or case compare unequal in equals.
	 */
	public java.lang.String getSupplierName() {
		return supplierName;
	}

	public java.lang.String getNeedCoordination() {
		return needCoordination;
	}

	/**
	 * supplierPrincipal carries no key-word or dictionary marking and is held only as free text of
	 * up to 100 characters.
	 */
	public java.lang.String getSupplierPrincipal() {
		return supplierPrincipal;
	}

	/**
	 * fbk1 to fbk20 are twenty string columns of identical shape, each limited to 100 characters;
	 * the class gives them no meaning of its own, and all twenty take part in equals, hashCode and
	 * toString.
	 */
	public java.lang.String getFbk1() {
		return fbk1;
	}

	public java.lang.String getFbk2() {
		return fbk2;
	}

	public java.lang.String getFbk3() {
		return fbk3;
	}

	public java.lang.String getFbk4() {
		return fbk4;
	}

	public java.lang.String getFbk5() {
		return fbk5;
	}

	public java.lang.String getFbk6() {
		return fbk6;
	}

	public java.lang.String getFbk7() {
		return fbk7;
	}

	public java.lang.String getFbk8() {
		return fbk8;
	}

	public java.lang.String getFbk9() {
		return fbk9;
	}

	public java.lang.String getFbk10() {
		return fbk10;
	}

	public java.lang.String getFbk11() {
		return fbk11;
	}

	public java.lang.String getFbk12() {
		return fbk12;
	}

	public java.lang.String getFbk13() {
		return fbk13;
	}

	public java.lang.String getFbk14() {
		return fbk14;
	}

	public java.lang.String getFbk15() {
		return fbk15;
	}

	public java.lang.String getFbk16() {
		return fbk16;
	}

	public java.lang.String getFbk17() {
		return fbk17;
	}

	public java.lang.String getFbk18() {
		return fbk18;
	}

	public java.lang.String getFbk19() {
		return fbk19;
	}

	/**
	 * fbk20 is the last of the series; its Swagger position 26 follows from fbk1 at 7, one step
	 * per field.
	 */
	public java.lang.String getFbk20() {
		return fbk20;
	}

	/**
	 * extendField is treated exactly like the fbk columns in every method here; the mapping uses
	 * the column name extend_field, not its Swagger label.
	 */
	public java.lang.String getExtendField() {
		return extendField;
	}

	/**
	 * The three manufacturer fields sit at Swagger positions 78 to 80, so generated docs list them
	 * after the fields numbered 2 to 27 above.
	 */
	public java.lang.String getManufacturersCode() {
		return manufacturersCode;
	}

	public java.lang.String getManufacturersName() {
		return manufacturersName;
	}

	public java.lang.String getManufacturerElsAccount() {
		return manufacturerElsAccount;
	}

	/**
	 * Setters return this so calls can be chained; they store the argument unchanged, null
	 * included, and run no length check themselves.
	 */
	public EnquirySupplierList setHeadId(java.lang.String headId) {
		// Returning this lets a row be built in one expression, such as new
		// EnquirySupplierList().setHeadId(h).setSupplierCode(c); each call replaces whatever value
		// was set before.
		this.headId = headId;
		return this;
	}

	public EnquirySupplierList setToElsAccount(java.lang.String toElsAccount) {
		// A 60-character account is stored here unchanged even though @SrmLength names 50 as its
		// maximum; whether it is rejected depends on where that annotation is checked.
		this.toElsAccount = toElsAccount;
		return this;
	}

	public EnquirySupplierList setSupplierCode(java.lang.String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public EnquirySupplierList setSupplierName(java.lang.String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public EnquirySupplierList setNeedCoordination(java.lang.String needCoordination) {
		// Any string is accepted here; nothing in this setter checks it against the
		// srmSupplierCoordinationWay dictionary.
		this.needCoordination = needCoordination;
		return this;
	}

	public EnquirySupplierList setSupplierPrincipal(java.lang.String supplierPrincipal) {
		this.supplierPrincipal = supplierPrincipal;
		return this;
	}

	public EnquirySupplierList setFbk1(java.lang.String fbk1) {
		// Changing any fbk value changes both equals and hashCode, because all twenty fbk fields
		// are compared and hashed.
		this.fbk1 = fbk1;
		return this;
	}

	public EnquirySupplierList setFbk2(java.lang.String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public EnquirySupplierList setFbk3(java.lang.String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public EnquirySupplierList setFbk4(java.lang.String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public EnquirySupplierList setFbk5(java.lang.String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	public EnquirySupplierList setFbk6(java.lang.String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	public EnquirySupplierList setFbk7(java.lang.String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	public EnquirySupplierList setFbk8(java.lang.String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	public EnquirySupplierList setFbk9(java.lang.String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	public EnquirySupplierList setFbk10(java.lang.String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	public EnquirySupplierList setFbk11(java.lang.String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	public EnquirySupplierList setFbk12(java.lang.String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	public EnquirySupplierList setFbk13(java.lang.String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	public EnquirySupplierList setFbk14(java.lang.String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	public EnquirySupplierList setFbk15(java.lang.String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	public EnquirySupplierList setFbk16(java.lang.String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	public EnquirySupplierList setFbk17(java.lang.String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	public EnquirySupplierList setFbk18(java.lang.String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	public EnquirySupplierList setFbk19(java.lang.String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	public EnquirySupplierList setFbk20(java.lang.String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	public EnquirySupplierList setExtendField(java.lang.String extendField) {
		// A null passed here is stored and later printed by toString as extendField=null.
		this.extendField = extendField;
		return this;
	}

	public EnquirySupplierList setManufacturersCode(java.lang.String manufacturersCode) {
		// Manufacturer code and name are set independently; setting one neither clears nor updates
		// the other.
		this.manufacturersCode = manufacturersCode;
		return this;
	}

	public EnquirySupplierList setManufacturersName(java.lang.String manufacturersName) {
		this.manufacturersName = manufacturersName;
		return this;
	}

	/**
	 * Same chaining contract as the other setters; note the singular "manufacturer" here against
	 * the plural "manufacturers" of the two fields above.
	 */
	public EnquirySupplierList setManufacturerElsAccount(
			java.lang.String manufacturerElsAccount) {
		// The account is stored without being related to manufacturersCode or manufacturersName.
		this.manufacturerElsAccount = manufacturerElsAccount;
		return this;
	}

	/**
	 * Lists only the fields declared in this class, in declaration order; null fields print as
	 * "null".
	 */
	public String toString() {
		// String concatenation turns each getter result into text, so no field needs a null check
		// here; values holding commas or parentheses print unescaped, so the output suits logs
		// rather than parsing.
		return "EnquirySupplierList(headId=" + getHeadId() +
			", toElsAccount=" + getToElsAccount() +
			", supplierCode=" + getSupplierCode() +
			", supplierName=" + getSupplierName() +
			", needCoordination=" + getNeedCoordination() +
			", supplierPrincipal=" + getSupplierPrincipal() +
			", fbk1=" + getFbk1() +
			", fbk2=" + getFbk2() +
			", fbk3=" + getFbk3() +
			", fbk4=" + getFbk4() +
			", fbk5=" + getFbk5() +
			", fbk6=" + getFbk6() +
			", fbk7=" + getFbk7() +
			", fbk8=" + getFbk8() +
			", fbk9=" + getFbk9() +
			", fbk10=" + getFbk10() +
			", fbk11=" + getFbk11() +
			", fbk12=" + getFbk12() +
			", fbk13=" + getFbk13() +
			", fbk14=" + getFbk14() +
			", fbk15=" + getFbk15() +
			", fbk16=" + getFbk16() +
			", fbk17=" + getFbk17() +
			", fbk18=" + getFbk18() +
			", fbk19=" + getFbk19() +
			", fbk20=" + getFbk20() +
			", extendField=" + getExtendField() +
			", manufacturersCode=" + getManufacturersCode() +
			", manufacturersName=" + getManufacturersName() +
			", manufacturerElsAccount=" + getManufacturerElsAccount() +
			")";
	}

	/**
	 * Two objects are equal when every field declared in this class matches, with null equal only
	 * to null; fields inherited from BaseEntity take no part, so two rows with different ids but
	 * the same values here compare equal.
	 */
	public boolean equals(final Object o) {
		// Identity short-cut: an object equals itself without any field being read.
		if (o == this) return true;
		// Rejects null and unrelated types before the cast below, so the cast cannot throw.
		if (!(o instanceof EnquirySupplierList)) return false;
		// After the instanceof test this cast always succeeds, subclasses of EnquirySupplierList
		// included.
		final EnquirySupplierList other = (EnquirySupplierList) o;
		// Lets a subclass refuse equality by overriding canEqual, which keeps equals symmetric
		// when one side is a subclass with extra state.
		if (!other.canEqual((Object) this)) return false;
		// Values are read through the getters into Object locals, so the test uses Object.equals,
		// which for String means the same characters in the same case.
		final Object this$headId = this.getHeadId();
		final Object other$headId = other.getHeadId();
		// The null check comes first because calling equals on a null field would throw; two nulls
		// count as a match.
		if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
		// A null on one side and a value on the other returns false here at once.
		final Object this$toElsAccount = this.getToElsAccount();
		final Object other$toElsAccount = other.getToElsAccount();
		if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
		// Checks run in declaration order and return at the first mismatch, so two rows differing
		// only in supplierCode "S01" against "s01" fail at this check without reading later
		// fields.
		final Object this$supplierCode = this.getSupplierCode();
		final Object other$supplierCode = other.getSupplierCode();
		if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode)) return false;
		final Object this$supplierName = this.getSupplierName();
		final Object other$supplierName = other.getSupplierName();
		if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
		// The stored dictionary value is compared as raw text, not by any label it may stand for.
		final Object this$needCoordination = this.getNeedCoordination();
		final Object other$needCoordination = other.getNeedCoordination();
		if (this$needCoordination == null ? other$needCoordination != null : !this$needCoordination.equals(other$needCoordination)) return false;
		final Object this$supplierPrincipal = this.getSupplierPrincipal();
		final Object other$supplierPrincipal = other.getSupplierPrincipal();
		if (this$supplierPrincipal == null ? other$supplierPrincipal != null : !this$supplierPrincipal.equals(other$supplierPrincipal)) return false;
		// fbk1 to fbk20 follow, each with the same null-first pattern as headId.
		final Object this$fbk1 = this.getFbk1();
		final Object other$fbk1 = other.getFbk1();
		if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
		final Object this$fbk2 = this.getFbk2();
		final Object other$fbk2 = other.getFbk2();
		if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
		final Object this$fbk3 = this.getFbk3();
		final Object other$fbk3 = other.getFbk3();
		if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
		final Object this$fbk4 = this.getFbk4();
		final Object other$fbk4 = other.getFbk4();
		if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
		final Object this$fbk5 = this.getFbk5();
		final Object other$fbk5 = other.getFbk5();
		if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
		final Object this$fbk6 = this.getFbk6();
		final Object other$fbk6 = other.getFbk6();
		if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
		final Object this$fbk7 = this.getFbk7();
		final Object other$fbk7 = other.getFbk7();
		if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
		final Object this$fbk8 = this.getFbk8();
		final Object other$fbk8 = other.getFbk8();
		if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
		final Object this$fbk9 = this.getFbk9();
		final Object other$fbk9 = other.getFbk9();
		if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
		final Object this$fbk10 = this.getFbk10();
		final Object other$fbk10 = other.getFbk10();
		if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
		final Object this$fbk11 = this.getFbk11();
		final Object other$fbk11 = other.getFbk11();
		if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
		final Object this$fbk12 = this.getFbk12();
		final Object other$fbk12 = other.getFbk12();
		if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
		final Object this$fbk13 = this.getFbk13();
		final Object other$fbk13 = other.getFbk13();
		if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
		final Object this$fbk14 = this.getFbk14();
		final Object other$fbk14 = other.getFbk14();
		if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
		final Object this$fbk15 = this.getFbk15();
		final Object other$fbk15 = other.getFbk15();
		if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
		final Object this$fbk16 = this.getFbk16();
		final Object other$fbk16 = other.getFbk16();
		if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
		final Object this$fbk17 = this.getFbk17();
		final Object other$fbk17 = other.getFbk17();
		if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
		final Object this$fbk18 = this.getFbk18();
		final Object other$fbk18 = other.getFbk18();
		if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
		final Object this$fbk19 = this.getFbk19();
		final Object other$fbk19 = other.getFbk19();
		if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
		final Object this$fbk20 = this.getFbk20();
		final Object other$fbk20 = other.getFbk20();
		if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
		// extendField and the three manufacturer fields close the comparison; paymentClause,
		// currency and company are never compared.
		final Object this$extendField = this.getExtendField();
		final Object other$extendField = other.getExtendField();
		if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) return false;
		final Object this$manufacturersCode = this.getManufacturersCode();
		final Object other$manufacturersCode = other.getManufacturersCode();
		if (this$manufacturersCode == null ? other$manufacturersCode != null : !this$manufacturersCode.equals(other$manufacturersCode)) return false;
		final Object this$manufacturersName = this.getManufacturersName();
		final Object other$manufacturersName = other.getManufacturersName();
		if (this$manufacturersName == null ? other$manufacturersName != null : !this$manufacturersName.equals(other$manufacturersName)) return false;
		final Object this$manufacturerElsAccount = this.getManufacturerElsAccount();
		final Object other$manufacturerElsAccount = other.getManufacturerElsAccount();
		// Last of the thirty checks; its order matches the field order used in hashCode and
		// toString.
		if (this$manufacturerElsAccount == null ? other$manufacturerElsAccount != null : !this$manufacturerElsAccount.equals(other$manufacturerElsAccount))
			return false;
		// Reached only when all thirty fields matched.
		return true;
	}

	/**
	 * Subclasses that add compared state should override this to accept only their own type,
	 * otherwise a parent could equal a child.
	 */
	protected boolean canEqual(final Object other) {
		// With no override, this is true for any EnquirySupplierList, so in equals only the
		// instanceof test decides.
		return other instanceof EnquirySupplierList;
	}

	/**
	 * Hashes exactly the fields equals compares, in the same order, so equal objects always get
	 * equal hash codes; any field added to equals must be added here too.
	 */
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the field's hash, so the field
		// order changes the result.
		final int PRIME = 59;
		// With every field null, the first step gives 1 * 59 + 43 = 102 and the second 102 * 59 +
		// 43 = 6061; later steps overflow int and wrap silently, which is harmless for hashing.
		int result = 1;
		final Object $headId = this.getHeadId();
		// A null field adds 43 rather than 0, so a null and a field whose hash is 0 usually give
		// different results.
		result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
		// Worked example: with headId "A" (hash 65), the first step gives 1 * 59 + 65 = 124, and a
		// null toElsAccount then gives 124 * 59 + 43 = 7359.
		final Object $toElsAccount = this.getToElsAccount();
		result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		final Object $supplierCode = this.getSupplierCode();
		result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
		final Object $supplierName = this.getSupplierName();
		result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
		final Object $needCoordination = this.getNeedCoordination();
		result = result * PRIME + ($needCoordination == null ? 43 : $needCoordination.hashCode());
		final Object $supplierPrincipal = this.getSupplierPrincipal();
		result = result * PRIME + ($supplierPrincipal == null ? 43 : $supplierPrincipal.hashCode());
		// The twenty fbk fields feed the hash next, one multiply-and-add step each, in the same
		// order equals checks them.
		final Object $fbk1 = this.getFbk1();
		result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
		final Object $fbk2 = this.getFbk2();
		result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
		final Object $fbk3 = this.getFbk3();
		result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
		final Object $fbk4 = this.getFbk4();
		result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
		final Object $fbk5 = this.getFbk5();
		result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
		final Object $fbk6 = this.getFbk6();
		result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
		final Object $fbk7 = this.getFbk7();
		result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
		final Object $fbk8 = this.getFbk8();
		result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
		final Object $fbk9 = this.getFbk9();
		result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
		final Object $fbk10 = this.getFbk10();
		result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
		final Object $fbk11 = this.getFbk11();
		result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
		final Object $fbk12 = this.getFbk12();
		result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
		final Object $fbk13 = this.getFbk13();
		result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
		final Object $fbk14 = this.getFbk14();
		result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
		final Object $fbk15 = this.getFbk15();
		result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
		final Object $fbk16 = this.getFbk16();
		result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
		final Object $fbk17 = this.getFbk17();
		result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
		final Object $fbk18 = this.getFbk18();
		result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
		final Object $fbk19 = this.getFbk19();
		result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
		final Object $fbk20 = this.getFbk20();
		result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
		final Object $extendField = this.getExtendField();
		result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
		final Object $manufacturersCode = this.getManufacturersCode();
		result = result * PRIME + ($manufacturersCode == null ? 43 : $manufacturersCode.hashCode());
		final Object $manufacturersName = this.getManufacturersName();
		result = result * PRIME + ($manufacturersName == null ? 43 : $manufacturersName.hashCode());
		final Object $manufacturerElsAccount = this.getManufacturerElsAccount();
		// The final step covers manufacturerElsAccount; as in equals, paymentClause, currency and
		// company are left out, so rows differing only in those three share a hash.
		result = result * PRIME + ($manufacturerElsAccount == null ? 43 : $manufacturerElsAccount.hashCode());
		// Mutable fields feed this value, so changing a field after the object is placed in a
		// HashSet or used as a HashMap key leaves it filed under a stale hash and lookups will
		// miss it.
		return result;
	}

    /** 付款条件 */
    @TableField(value = "payment_clause")
    @lombok.Getter @lombok.Setter private String paymentClause;

    /** 币别 */
    @TableField(value = "currency")
    @lombok.Getter @lombok.Setter private String currency;

    /** 公司 */
    @TableField(value = "company")
    @lombok.Getter @lombok.Setter private String company;
}
