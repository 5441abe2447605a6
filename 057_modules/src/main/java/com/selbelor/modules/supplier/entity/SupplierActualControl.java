/*
 * Holds one row of the supplier_actual_control table for MyBatis-Plus. The nineteen string columns
 * tie a record to a head id and supplier name, and add a controller path, a map string, an
 * extension field, four template details and ten fbk columns. Column names come from the
 * TableField annotations, API documentation from ApiModelProperty, and length limits from
 * SrmLength on the fields that carry one. Callers fill an instance through setters that each
 * return the same object. equals, hashCode and toString read every field back through the getters
 * in declaration order, and fields inherited from BaseEntity take no part in them.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * TableName binds the entity to the supplier_actual_control table, so each TableField value below
 * must match a column there. ApiModel only labels the type in the generated API description.
 */
@TableName("supplier_actual_control")
@ApiModel(value = "supplier_actual_control对象", description = "疑似实际控制人")
public class SupplierActualControl extends BaseEntity {
    /**
     * A fixed value of 1L means Java serialization's version check does not rely on a value
     * computed from the class shape. Adding or removing fields therefore does not by itself change
     * the stream version.
     */
    private static final long serialVersionUID = 1L;

    /**对应企业信息表id*/
    @TableField("head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;

    /**控制人path*/
    @TableField("actual_controller")
    @ApiModelProperty(value = "控制人path", position = 4)
    private String actualController;

    /**图谱信息*/
    @TableField("path_map")
    @ApiModelProperty(value = "图谱信息", position = 5)
    private String pathMap;

    /**扩展字段*/
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 6)
    private String extendField;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 7)
    @SrmLength(max = 100)
    private String templateNumber;

    /**版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 8)
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 9)
    @SrmLength(max = 100)
    private String templateName;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 10)
    @SrmLength(max = 50)
    private String templateAccount;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 16)
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 17)
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 18)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 19)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 20)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Getters return the stored reference unchanged. equals, hashCode and toString read fields
     * through these getters rather than directly, so a subclass that overrides a getter changes
     * what those three methods see.
     */
    public String getHeadId() {
        return headId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getActualController() {
        return actualController;
    }

    public String getPathMap() {
        return pathMap;
    }

    public String getExtendField() {
        return extendField;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateAccount() {
        return templateAccount;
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

    /**
     * Each setter assigns its argument as given, with no null or length check, and returns this so
     * calls chain, e.g. new SupplierActualControl().setHeadId(id).setSupplierName(name). Any
     * SrmLength limit on the field is not applied in the setter itself.
     */
    public SupplierActualControl setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierActualControl setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SupplierActualControl setActualController(final String actualController) {
        this.actualController = actualController;
        return this;
    }

    public SupplierActualControl setPathMap(final String pathMap) {
        this.pathMap = pathMap;
        return this;
    }

    public SupplierActualControl setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    public SupplierActualControl setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SupplierActualControl setTemplateVersion(final String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SupplierActualControl setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SupplierActualControl setTemplateAccount(final String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * The ten fbk setters follow the same assign-and-return-this pattern. Their columns all carry
     * an SrmLength max of 100.
     */
    public SupplierActualControl setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SupplierActualControl setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SupplierActualControl setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SupplierActualControl setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SupplierActualControl setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SupplierActualControl setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SupplierActualControl setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SupplierActualControl setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SupplierActualControl setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SupplierActualControl setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Lists the nineteen fields declared here in declaration order. Inherited BaseEntity fields
     * are not printed.
     */
    @Override
    public String toString() {
        // String concatenation prints an unset field as the text null, so an empty headId and a
        // missing one look different ("headId=" versus "headId=null"). pathMap and
        // actualController have no SrmLength limit, so their text can make this output long.
        return "SupplierActualControl(headId=" + this.getHeadId() + ", supplierName=" + this.getSupplierName() + ", actualController=" + this.getActualController() + ", pathMap=" + this.getPathMap() + ", extendField=" + this.getExtendField() + ", templateNumber=" + this.getTemplateNumber() + ", templateVersion=" + this.getTemplateVersion() + ", templateName=" + this.getTemplateName() + ", templateAccount=" + this.getTemplateAccount() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Two instances are equal when all nineteen declared fields match pairwise. The comparison
     * runs field by field in declaration order and returns false at the first mismatch. Fields
     * from BaseEntity are never compared, so two rows with different inherited values but the same
     * declared fields compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference returns at once, skipping the nineteen field comparisons.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here without any
        // dereference. Objects of an unrelated type are rejected the same way.
        if (!(o instanceof SupplierActualControl)) return false;
        final SupplierActualControl other = (SupplierActualControl) o;
        // Asks the other object, not this one, whether it accepts comparison. A subclass that
        // overrides canEqual to demand its own type then refuses a plain SupplierActualControl.
        // Both a.equals(b) and b.equals(a) give false, which keeps equality symmetric across the
        // hierarchy.
        if (!other.canEqual(this)) return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        // Null-safe check used for every field. Two nulls count as equal, null against a value
        // counts as unequal, and otherwise String.equals decides, which is case-sensitive, so
        // "Abc" and "abc" differ.
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
        final Object this$actualController = this.getActualController();
        final Object other$actualController = other.getActualController();
        if (this$actualController == null ? other$actualController != null : !this$actualController.equals(other$actualController)) return false;
        final Object this$pathMap = this.getPathMap();
        final Object other$pathMap = other.getPathMap();
        if (this$pathMap == null ? other$pathMap != null : !this$pathMap.equals(other$pathMap)) return false;
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        // The template fields are compared as exact strings. A templateVersion of "1.0" and one of
        // "1" are treated as different records.
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber)) return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion)) return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName)) return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // The ten fbk fields are compared the same way. Each one can make two otherwise identical
        // rows unequal.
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
        // Reached only when all nineteen fields have matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds fields to its own equals
     * should override this to accept only its own type, so that equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierActualControl;
    }

    /**
     * Combines the same nineteen fields that equals compares, so equal objects always get equal
     * hashes. Fields are folded in declaration order, so swapping two field values changes the
     * result.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running result before each field is added. 43 stands in for a null
        // field, so a null and a set field usually hash differently.
        final int PRIME = 59;
        int result = 1;
        final Object $headId = this.getHeadId();
        // Worked start: with headId null, result becomes 1 * 59 + 43 = 102. If supplierName is
        // also null, the next step gives 102 * 59 + 43 = 6061. Later steps overflow int and wrap
        // around silently, which is harmless because only consistency with equals matters.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $actualController = this.getActualController();
        result = result * PRIME + ($actualController == null ? 43 : $actualController.hashCode());
        final Object $pathMap = this.getPathMap();
        result = result * PRIME + ($pathMap == null ? 43 : $pathMap.hashCode());
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $fbk1 = this.getFbk1();
        // From here the ten fbk fields are folded in. Changing any of them after the object is
        // placed in a HashSet or used as a HashMap key leaves it in the wrong bucket.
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
        // The result can be any int, including negative values after overflow. Callers should not
        // assume a positive hash.
        return result;
    }
}
