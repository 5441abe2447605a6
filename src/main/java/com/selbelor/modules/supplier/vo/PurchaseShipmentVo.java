/*
 * Maps one row of the purchase_shipment table to a MyBatis-Plus entity that extends BaseEntity.
 * Each property is tied to its column by @TableField and described by Swagger, and all but the
 * four template properties also carry the project's @Excel annotation. Callers fill it through
 * setters that return the same instance, so assignments can be chained. toString, equals and
 * hashCode read the twenty declared fields through their getters and never call the BaseEntity
 * versions, so objects that differ only in inherited state compare equal and hash alike.
 */
package com.selbelor.modules.supplier.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("purchase_shipment")
@ApiModel(value = "purchase_shipment对象", description = "供应商发货地")
public class PurchaseShipmentVo extends BaseEntity {
    private static final long serialVersionUID = 1L;
    /**业务账号*/
    @Excel(name = "业务账号", width = 15)
    @ApiModelProperty(value = "业务账号",position = 2)
    @TableField(value = "bus_account")
    private java.lang.String busAccount;
    /**供应商id*/
    @Excel(name = "供应商id", width = 15)
    @ApiModelProperty(value = "供应商id",position = 3)
    @TableField(value = "to_els_account")
    private java.lang.String toElsAccount;
    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @ApiModelProperty(value = "供应商ERP编码",position = 4)
    @TableField(value = "supplier_code")
    private java.lang.String supplierCode;
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @ApiModelProperty(value = "供应商名称",position = 5)
    @TableField(value = "supplier_name")
    private java.lang.String supplierName;
    /**发货地描述*/
    @Excel(name = "发货地描述", width = 15)
    @ApiModelProperty(value = "发货地描述",position = 6)
    @TableField(value = "shipment_name")
    private java.lang.String shipmentName;
    /**发货地代码*/
    @Excel(name = "发货地代码", width = 15)
    @ApiModelProperty(value = "发货地代码",position = 7)
    @TableField(value = "shipment_code")
    private java.lang.String shipmentCode;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 8)
    @TableField(value = "fbk1")
    private java.lang.String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 9)
    @TableField(value = "fbk2")
    private java.lang.String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 10)
    @TableField(value = "fbk3")
    private java.lang.String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 11)
    @TableField(value = "fbk4")
    private java.lang.String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 12)
    @TableField(value = "fbk5")
    private java.lang.String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 13)
    @TableField(value = "fbk6")
    private java.lang.String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 14)
    @TableField(value = "fbk7")
    private java.lang.String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk8")
    private java.lang.String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk9")
    private java.lang.String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk10")
    private java.lang.String fbk10;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value = "template_name")
    private java.lang.String templateName;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 4)
    @TableField(value = "template_number")
    private java.lang.String templateNumber;
    /**版本*/
    @ApiModelProperty(value = "版本",position = 5)
    @TableField(value = "template_version")
    private Integer templateVersion;
    /**模板账号*/
        @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号" ,position = 6)
        private java.lang.String templateAccount;

    /**
     * Plain accessors that return the stored field. equals, hashCode and toString call these
     * getters rather than reading fields directly, so a subclass that overrides a getter changes
     * what those methods compare, hash and print.
     */
    public String getBusAccount() {
        return this.busAccount;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getShipmentName() {
        return this.shipmentName;
    }

    public String getShipmentCode() {
        return this.shipmentCode;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public String getTemplateNumber() {
        return this.templateNumber;
    }

    /**
     * Boxed Integer, so it may be null; equals and hashCode both handle that null explicitly
     * instead of treating it as zero.
     */
    public Integer getTemplateVersion() {
        return this.templateVersion;
    }

    public String getTemplateAccount() {
        return this.templateAccount;
    }

    /**
     * Each setter stores the value exactly as given, with no trimming or null check, and returns
     * this so calls chain. For example, new
     * PurchaseShipmentVo().setSupplierCode("S01").setShipmentCode("A") yields one object with both
     * fields set.
     */
    public PurchaseShipmentVo setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public PurchaseShipmentVo setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseShipmentVo setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseShipmentVo setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseShipmentVo setShipmentName(final String shipmentName) {
        this.shipmentName = shipmentName;
        return this;
    }

    public PurchaseShipmentVo setShipmentCode(final String shipmentCode) {
        this.shipmentCode = shipmentCode;
        return this;
    }

    public PurchaseShipmentVo setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseShipmentVo setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseShipmentVo setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseShipmentVo setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseShipmentVo setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseShipmentVo setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseShipmentVo setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseShipmentVo setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseShipmentVo setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchaseShipmentVo setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseShipmentVo setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseShipmentVo setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    /**
     * Accepts null; a null version takes part in equality as its own value and adds 43 to the
     * hash, so it never matches version 0.
     */
    public PurchaseShipmentVo setTemplateVersion(final Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseShipmentVo setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * Prints only the twenty declared fields, each through its getter, and a null field shows as
     * the text null. Nothing from BaseEntity appears, unlike SAPSupplierOMessage and SendSAPOrg,
     * which prepend super.toString().
     */
    @Override
    public String toString() {
        return "PurchaseShipmentVo(busAccount=" + this.getBusAccount() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", shipmentName=" + this.getShipmentName() + ", shipmentCode=" + this.getShipmentCode() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", templateName=" + this.getTemplateName() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ")";
    }

    /**
     * Compares all twenty declared fields one by one, in the same order hashCode uses. The first
     * mismatch returns false, so the getters after it are not called.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference short-circuits before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here. It also admits
        // subclasses, which the canEqual check below then narrows.
        if (!(o instanceof PurchaseShipmentVo)) return false;
        // The cast cannot fail once the instanceof check above has passed.
        final PurchaseShipmentVo other = (PurchaseShipmentVo) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type therefore refuses equality in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        // The null-safe rule used for every field: both null counts as a match and exactly one
        // null is a mismatch; otherwise equals decides. So version 2 against version 2 matches,
        // while 2 against null does not.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        // The remaining nineteen String fields follow the same rule. String.equals is
        // case-sensitive, so supplier codes S01 and s01 differ.
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$shipmentName = this.getShipmentName();
        final Object other$shipmentName = other.getShipmentName();
        if (this$shipmentName == null ? other$shipmentName != null : !this$shipmentName.equals(other$shipmentName))
            return false;
        final Object this$shipmentCode = this.getShipmentCode();
        final Object other$shipmentCode = other.getShipmentCode();
        if (this$shipmentCode == null ? other$shipmentCode != null : !this$shipmentCode.equals(other$shipmentCode))
            return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1))
            return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2))
            return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3))
            return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4))
            return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5))
            return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6))
            return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7))
            return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8))
            return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9))
            return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        // Reached only when all twenty fields matched.
        return true;
    }

    /**
     * Hook for the symmetry check in equals. Any PurchaseShipmentVo or subclass instance passes
     * unless the subclass overrides this method.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseShipmentVo;
    }

    /**
     * Combines the same twenty fields that equals compares, so equal objects produce equal hashes.
     * Field order matters, because each step multiplies the running result by 59 before adding the
     * next field's hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1. int arithmetic wraps on overflow without error, so large intermediate
        // values simply turn negative or wrap around.
        int result = 1;
        final Object $templateVersion = this.getTemplateVersion();
        // A null field adds 43, and a non-null Integer adds its own value. With every field null,
        // the first two steps give 1*59+43=102 and then 102*59+43=6061. With templateVersion=2,
        // the first step gives 1*59+2=61.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $busAccount = this.getBusAccount();
        // Each String field adds its String.hashCode, which depends only on content, so the same
        // code held by two objects contributes the same amount.
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $shipmentName = this.getShipmentName();
        result = result * PRIME + ($shipmentName == null ? 43 : $shipmentName.hashCode());
        final Object $shipmentCode = this.getShipmentCode();
        result = result * PRIME + ($shipmentCode == null ? 43 : $shipmentCode.hashCode());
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
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        // Changing any of the twenty fields after the object is placed in a HashSet or used as a
        // HashMap key leaves it filed under its old hash.
        return result;
    }
}
