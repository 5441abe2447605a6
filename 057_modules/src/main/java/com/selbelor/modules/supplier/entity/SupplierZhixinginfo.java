/*
 * Holds one row of the supplier_zhixinginfo table as a MyBatis-Plus entity. Each field is bound to
 * a column by @TableField and described for Swagger by @ApiModelProperty, and most text fields
 * also carry an @SrmLength maximum. Callers read values through plain getters and write them
 * through setters that return the same object, so several assignments can be chained on one
 * instance. The case date uses the day-only yyyy-MM-dd pattern both for JSON in the GMT+8 zone and
 * for Spring-bound request values. toString, equals and hashCode all walk the same twenty-four
 * fields in the same order, so equal instances hash alike, and none of them looks at state
 * inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 被执行人
 */
@TableName("supplier_zhixinginfo")
@ApiModel(value="supplier_zhixinginfo对象", description="被执行人")
public class SupplierZhixinginfo extends BaseEntity {
	/**
	 * Fixed at 1, so Java serialization treats the class as the same version after fields are
	 * added or removed; the value is not recomputed from the field list.
	 */
	private static final long serialVersionUID = 1L;

    /**对应企业信息表id*/
    @TableField("head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;


    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**创建时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("case_create_time")
    @ApiModelProperty(value = "创建时间", position = 4)
    private java.util.Date caseCreateTime;

    /**案号*/
    @TableField("case_code")
    @ApiModelProperty(value = "案号", position = 5)
    private java.lang.String caseCode;

    /**执行法院*/
    @TableField("exec_court_name")
    @ApiModelProperty(value = "执行法院", position = 6)
    @SrmLength(max = 100)
    private java.lang.String execCourtName;

    /**被执行人名*/
    @TableField("pname")
    @ApiModelProperty(value = "被执行人名", position = 7)
    @SrmLength(max = 100)
    private java.lang.String pname;

    /**身份证号/组织机构代码*/
    @TableField("party_card_num")
    @ApiModelProperty(value = "身份证号/组织机构代码", position = 8)
    @SrmLength(max = 100)
    private java.lang.String partyCardNum;

    /**执行标的（元）*/
    @TableField("exec_money")
    @ApiModelProperty(value = "执行标的（元）", position = 9)
    @SrmLength(max = 100)
    private java.lang.String execMoney;

    /**新/旧(0-新数据,1-历史数据)*/
    @TableField("distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 10)
    @SrmLength(max = 100)
    private java.lang.String distinction;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 11)
    private java.lang.String extendField;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 12)
    @SrmLength(max = 100)
    private java.lang.String templateNumber;

    /**版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 13)
    @SrmLength(max = 100)
    private java.lang.String templateVersion;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 14)
    @SrmLength(max = 100)
    private java.lang.String templateName;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 15)
    @SrmLength(max = 50)
    private java.lang.String templateAccount;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 22)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 23)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * Getters return the stored reference as is, with no defaulting, so any field that was never
     * set reads back as null. toString, equals and hashCode read through these getters rather than
     * the fields, so a subclass that overrides a getter changes what those methods see.
     */
    public java.lang.String getHeadId() {
        return headId;
    }

    public java.lang.String getSupplierName() {
        return supplierName;
    }

    /**
     * The value is a java.util.Date, so its time of day is kept in memory. JSON output formats it
     * as yyyy-MM-dd in GMT+8, which drops the time: an instant at 20:00 UTC is written as the next
     * calendar day, because 20 + 8 = 28 hours.
     */
    public java.util.Date getCaseCreateTime() {
        return caseCreateTime;
    }

    public java.lang.String getCaseCode() {
        return caseCode;
    }

    public java.lang.String getExecCourtName() {
        return execCourtName;
    }

    public java.lang.String getPname() {
        return pname;
    }

    public java.lang.String getPartyCardNum() {
        return partyCardNum;
    }

    /**
     * The amount is held as text, not a number, so sorting or summing needs parsing first, and
     * equals compares it character by character: "100" and "100.00" are different values here.
     */
    public java.lang.String getExecMoney() {
        return execMoney;
    }

    /**
     * distinction is a String, so code testing it must compare with "0" or "1" as text;
     * String.equals returns false for the integer 0.
     */
    public java.lang.String getDistinction() {
        return distinction;
    }

    public java.lang.String getExtendField() {
        return extendField;
    }

    /**
     * The four template fields are independent strings. templateAccount is declared with a maximum
     * of 50, while number, version and name are declared with 100.
     */
    public java.lang.String getTemplateNumber() {
        return templateNumber;
    }

    public java.lang.String getTemplateVersion() {
        return templateVersion;
    }

    public java.lang.String getTemplateName() {
        return templateName;
    }

    public java.lang.String getTemplateAccount() {
        return templateAccount;
    }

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

    public SupplierZhixinginfo setHeadId(java.lang.String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierZhixinginfo setSupplierName(java.lang.String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SupplierZhixinginfo setCaseCreateTime(java.util.Date caseCreateTime) {
        this.caseCreateTime = caseCreateTime;
        return this;
    }

    public SupplierZhixinginfo setCaseCode(java.lang.String caseCode) {
        this.caseCode = caseCode;
        return this;
    }

    public SupplierZhixinginfo setExecCourtName(java.lang.String execCourtName) {
        this.execCourtName = execCourtName;
        return this;
    }

    public SupplierZhixinginfo setPname(java.lang.String pname) {
        this.pname = pname;
        return this;
    }

    public SupplierZhixinginfo setPartyCardNum(java.lang.String partyCardNum) {
        this.partyCardNum = partyCardNum;
        return this;
    }

    public SupplierZhixinginfo setExecMoney(java.lang.String execMoney) {
        this.execMoney = execMoney;
        return this;
    }

    /**
     * The setter accepts any string, not only "0" or "1", and null as well.
     */
    public SupplierZhixinginfo setDistinction(java.lang.String distinction) {
        this.distinction = distinction;
        return this;
    }

    public SupplierZhixinginfo setExtendField(java.lang.String extendField) {
        this.extendField = extendField;
        return this;
    }

    public SupplierZhixinginfo setTemplateNumber(java.lang.String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SupplierZhixinginfo setTemplateVersion(java.lang.String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SupplierZhixinginfo setTemplateName(java.lang.String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SupplierZhixinginfo setTemplateAccount(java.lang.String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SupplierZhixinginfo setFbk1(java.lang.String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SupplierZhixinginfo setFbk2(java.lang.String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SupplierZhixinginfo setFbk3(java.lang.String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SupplierZhixinginfo setFbk4(java.lang.String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SupplierZhixinginfo setFbk5(java.lang.String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SupplierZhixinginfo setFbk6(java.lang.String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SupplierZhixinginfo setFbk7(java.lang.String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SupplierZhixinginfo setFbk8(java.lang.String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SupplierZhixinginfo setFbk9(java.lang.String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SupplierZhixinginfo setFbk10(java.lang.String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Builds the text from this class's getters only, in declaration order, and prints null for
     * fields that were never set. caseCreateTime appears in Date's own toString form rather than
     * the yyyy-MM-dd JSON form, and fields inherited from BaseEntity are left out.
     */
    @Override
    public java.lang.String toString() {
        return "SupplierZhixinginfo(headId=" + this.getHeadId() + ", supplierName=" + this.getSupplierName() + ", caseCreateTime=" + this.getCaseCreateTime() + ", caseCode=" + this.getCaseCode() + ", execCourtName=" + this.getExecCourtName() + ", pname=" + this.getPname() + ", partyCardNum=" + this.getPartyCardNum() + ", execMoney=" + this.getExecMoney() + ", distinction=" + this.getDistinction() + ", extendField=" + this.getExtendField() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateName=" + this.getTemplateName() + ", templateAccount=" + this.getTemplateAccount() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Two objects are equal when each accepts the other's type and all twenty-four fields match by
     * equals, with two nulls counting as a match. The first mismatch returns false at once, so
     * later fields are not read.
     */
    @Override
    public boolean equals(final java.lang.Object o) {
        // The same reference is equal to itself, which skips the field walk.
        if (o == this) return true;
        // Rejects null and any object that is neither this type nor a subclass; instanceof is
        // false for null, so no separate null check is needed.
        if (!(o instanceof SupplierZhixinginfo)) return false;
        final SupplierZhixinginfo other = (SupplierZhixinginfo) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to demand its own type refuses here, so a.equals(b) and b.equals(a) give the same
        // answer.
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$headId = this.getHeadId();
        final java.lang.Object other$headId = other.getHeadId();
        // The null-safe pattern repeated for every field: if this side is null, the field matches
        // only when the other side is also null; otherwise the comparison goes to the value's own
        // equals.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final java.lang.Object this$supplierName = this.getSupplierName();
        final java.lang.Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final java.lang.Object this$caseCreateTime = this.getCaseCreateTime();
        final java.lang.Object other$caseCreateTime = other.getCaseCreateTime();
        // Date equality compares milliseconds, so two records whose dates print the same
        // yyyy-MM-dd but differ in time of day are not equal.
        if (this$caseCreateTime == null ? other$caseCreateTime != null : !this$caseCreateTime.equals(other$caseCreateTime))
            return false;
        final java.lang.Object this$caseCode = this.getCaseCode();
        final java.lang.Object other$caseCode = other.getCaseCode();
        if (this$caseCode == null ? other$caseCode != null : !this$caseCode.equals(other$caseCode)) return false;
        final java.lang.Object this$execCourtName = this.getExecCourtName();
        final java.lang.Object other$execCourtName = other.getExecCourtName();
        if (this$execCourtName == null ? other$execCourtName != null : !this$execCourtName.equals(other$execCourtName))
            return false;
        final java.lang.Object this$pname = this.getPname();
        final java.lang.Object other$pname = other.getPname();
        if (this$pname == null ? other$pname != null : !this$pname.equals(other$pname)) return false;
        final java.lang.Object this$partyCardNum = this.getPartyCardNum();
        final java.lang.Object other$partyCardNum = other.getPartyCardNum();
        if (this$partyCardNum == null ? other$partyCardNum != null : !this$partyCardNum.equals(other$partyCardNum))
            return false;
        final java.lang.Object this$execMoney = this.getExecMoney();
        final java.lang.Object other$execMoney = other.getExecMoney();
        if (this$execMoney == null ? other$execMoney != null : !this$execMoney.equals(other$execMoney)) return false;
        final java.lang.Object this$distinction = this.getDistinction();
        final java.lang.Object other$distinction = other.getDistinction();
        if (this$distinction == null ? other$distinction != null : !this$distinction.equals(other$distinction))
            return false;
        final java.lang.Object this$extendField = this.getExtendField();
        final java.lang.Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        final java.lang.Object this$templateNumber = this.getTemplateNumber();
        final java.lang.Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final java.lang.Object this$templateVersion = this.getTemplateVersion();
        final java.lang.Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final java.lang.Object this$templateName = this.getTemplateName();
        final java.lang.Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final java.lang.Object this$templateAccount = this.getTemplateAccount();
        final java.lang.Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final java.lang.Object this$fbk1 = this.getFbk1();
        final java.lang.Object other$fbk1 = other.getFbk1();
        // The fbk fields use the same comparison, so a difference in any one of them is enough to
        // make two records unequal.
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final java.lang.Object this$fbk2 = this.getFbk2();
        final java.lang.Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final java.lang.Object this$fbk3 = this.getFbk3();
        final java.lang.Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final java.lang.Object this$fbk4 = this.getFbk4();
        final java.lang.Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final java.lang.Object this$fbk5 = this.getFbk5();
        final java.lang.Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final java.lang.Object this$fbk6 = this.getFbk6();
        final java.lang.Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final java.lang.Object this$fbk7 = this.getFbk7();
        final java.lang.Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final java.lang.Object this$fbk8 = this.getFbk8();
        final java.lang.Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final java.lang.Object this$fbk9 = this.getFbk9();
        final java.lang.Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final java.lang.Object this$fbk10 = this.getFbk10();
        final java.lang.Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        // Reached only when all twenty-four field comparisons matched.
        return true;
    }

    /**
     * A protected hook for equals that returns true for this type and its subclasses. A subclass
     * that adds fields can override it so that instances of this base type are not equal to it.
     */
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof SupplierZhixinginfo;
    }

    /**
     * Folds every field that equals compares into one int, so equal objects get equal hashes.
     * Changing a field after the object is used as a hash set member or map key changes its hash,
     * and lookups may then miss it.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running result before each field is added, and 43 stands in for a null
        // field, so unset fields still shift the hash.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $headId = this.getHeadId();
        // Worked start: with headId and supplierName both null, result goes 1*59+43 = 102, then
        // 102*59+43 = 6061. Later steps exceed the int range and wrap around, which this sum
        // allows.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final java.lang.Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final java.lang.Object $caseCreateTime = this.getCaseCreateTime();
        result = result * PRIME + ($caseCreateTime == null ? 43 : $caseCreateTime.hashCode());
        final java.lang.Object $caseCode = this.getCaseCode();
        result = result * PRIME + ($caseCode == null ? 43 : $caseCode.hashCode());
        final java.lang.Object $execCourtName = this.getExecCourtName();
        result = result * PRIME + ($execCourtName == null ? 43 : $execCourtName.hashCode());
        final java.lang.Object $pname = this.getPname();
        result = result * PRIME + ($pname == null ? 43 : $pname.hashCode());
        final java.lang.Object $partyCardNum = this.getPartyCardNum();
        result = result * PRIME + ($partyCardNum == null ? 43 : $partyCardNum.hashCode());
        final java.lang.Object $execMoney = this.getExecMoney();
        result = result * PRIME + ($execMoney == null ? 43 : $execMoney.hashCode());
        final java.lang.Object $distinction = this.getDistinction();
        result = result * PRIME + ($distinction == null ? 43 : $distinction.hashCode());
        final java.lang.Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final java.lang.Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final java.lang.Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final java.lang.Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final java.lang.Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final java.lang.Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final java.lang.Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final java.lang.Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final java.lang.Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final java.lang.Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final java.lang.Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final java.lang.Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final java.lang.Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final java.lang.Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final java.lang.Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        // The result depends on field order, so swapping two values between fields generally gives
        // a different hash even though the same values are present.
        return result;
    }
}
