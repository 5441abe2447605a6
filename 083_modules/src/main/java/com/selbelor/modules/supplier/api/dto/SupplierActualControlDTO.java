/*
 * Holds one actual-controller record for a supplier as plain strings: names, a control path value,
 * an extension field, template identifiers and ten free text slots, fbk1 to fbk10. The setters
 * return this so a record can be filled in one chained expression, and the fbk setters override
 * supertype declarations while narrowing the return type to this class. equals, hashCode and
 * toString read all nineteen fields through the getters, so two records match only when every
 * field matches; EnterpriseRiskDTO's list comparison depends on this element equality.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

/**
 * 实际控制人信息
 */
public class SupplierActualControlDTO extends BaseDTO {
    /**
     * Fixed serialization version id; if instances go through Java serialization, a stream written
     * under a different id is rejected when read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商主键id
     */
    private String headId;

    /**
     * 中台-主体名称
     */
    private String supplierName;

    /**
     * 实际控制人
     */
    private String actualController;

    /**
     * 控制路径图
     */
    private String pathMap;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板版本
     */
    private String templateVersion;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模版账套
     */
    private String templateAccount;

    /**
     * 文本1
     */
    private String fbk1;

    /**
     * 文本2
     */
    private String fbk2;

    /**
     * 文本3
     */
    private String fbk3;

    /**
     * 文本4
     */
    private String fbk4;

    /**
     * 文本5
     */
    private String fbk5;

    /**
     * 文本6
     */
    private String fbk6;

    /**
     * 文本7
     */
    private String fbk7;

    /**
     * 文本8
     */
    private String fbk8;

    /**
     * 文本9
     */
    private String fbk9;

    /**
     * 文本10
     */
    private String fbk10;

    /**
     * Each getter returns its field unchanged; equals, hashCode and toString call these getters
     * instead of reading fields, so a subclass that overrides a getter also changes what those
     * three methods compare, hash and print.
     */
    public String getHeadId() {
        return this.headId;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getActualController() {
        return this.actualController;
    }

    public String getPathMap() {
        return this.pathMap;
    }

    public String getExtendField() {
        return this.extendField;
    }

    public String getTemplateNumber() {
        return this.templateNumber;
    }

    public String getTemplateVersion() {
        return this.templateVersion;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public String getTemplateAccount() {
        return this.templateAccount;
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

    /**
     * Assigns the value and returns this instance, allowing chains such as new
     * SupplierActualControlDTO().setHeadId(id).setSupplierName(name); no check is made, so null is
     * stored as given.
     */
    public SupplierActualControlDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierActualControlDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SupplierActualControlDTO setActualController(String actualController) {
        this.actualController = actualController;
        return this;
    }

    public SupplierActualControlDTO setPathMap(String pathMap) {
        this.pathMap = pathMap;
        return this;
    }

    public SupplierActualControlDTO setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    public SupplierActualControlDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SupplierActualControlDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SupplierActualControlDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public SupplierActualControlDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierActualControlDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Follows the same override and chaining pattern as setFbk1 through setFbk9; the ten slots are
     * independent, and no setter writes more than its own field.
     */
    @Override
    public SupplierActualControlDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Prints all nineteen fields in declaration order through the getters; a null field appears as
     * the text null, because string concatenation converts null references that way.
     */
    public String toString() {
        return "SupplierActualControlDTO(headId=" + getHeadId() + ", supplierName=" + getSupplierName() + ", actualController=" + getActualController() + ", pathMap=" + getPathMap() + ", extendField=" + getExtendField() + ", templateNumber=" + getTemplateNumber() + ", templateVersion=" + getTemplateVersion() + ", templateName=" + getTemplateName() + ", templateAccount=" + getTemplateAccount() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", fbk6=" + getFbk6() + ", fbk7=" + getFbk7() + ", fbk8=" + getFbk8() + ", fbk9=" + getFbk9() + ", fbk10=" + getFbk10() + ")";
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch, so
     * later comparisons never run once one field differs.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SupplierActualControlDTO))
            return false;
        SupplierActualControlDTO other = (SupplierActualControlDTO) o;
        // Asking the argument's canEqual about this object means a subclass that narrows canEqual
        // makes equality fail in both directions instead of only one.
        if (!other.canEqual(this))
            return false;
        // Each value is read once into a local, so each getter runs a single time per side.
        Object this$headId = getHeadId(), other$headId = other.getHeadId();
        // Null equals only null; otherwise String.equals decides, which is case-sensitive, so
        // names that differ only in letter case count as different records.
        if ((this$headId == null) ? (other$headId != null) : !this$headId.equals(other$headId))
            return false;
        Object this$supplierName = getSupplierName(), other$supplierName = other.getSupplierName();
        if ((this$supplierName == null) ? (other$supplierName != null) : !this$supplierName.equals(other$supplierName))
            return false;
        Object this$actualController = getActualController(), other$actualController = other.getActualController();
        if ((this$actualController == null) ? (other$actualController != null) : !this$actualController.equals(other$actualController))
            return false;
        Object this$pathMap = getPathMap(), other$pathMap = other.getPathMap();
        if ((this$pathMap == null) ? (other$pathMap != null) : !this$pathMap.equals(other$pathMap))
            return false;
        Object this$extendField = getExtendField(), other$extendField = other.getExtendField();
        if ((this$extendField == null) ? (other$extendField != null) : !this$extendField.equals(other$extendField))
            return false;
        Object this$templateNumber = getTemplateNumber(), other$templateNumber = other.getTemplateNumber();
        if ((this$templateNumber == null) ? (other$templateNumber != null) : !this$templateNumber.equals(other$templateNumber))
            return false;
        Object this$templateVersion = getTemplateVersion(), other$templateVersion = other.getTemplateVersion();
        if ((this$templateVersion == null) ? (other$templateVersion != null) : !this$templateVersion.equals(other$templateVersion))
            return false;
        Object this$templateName = getTemplateName(), other$templateName = other.getTemplateName();
        if ((this$templateName == null) ? (other$templateName != null) : !this$templateName.equals(other$templateName))
            return false;
        Object this$templateAccount = getTemplateAccount(), other$templateAccount = other.getTemplateAccount();
        if ((this$templateAccount == null) ? (other$templateAccount != null) : !this$templateAccount.equals(other$templateAccount))
            return false;
        // The ten text slots take part in equality exactly like the named fields, so two records
        // with the same supplier and controller still differ if any fbk value differs.
        Object this$fbk1 = getFbk1(), other$fbk1 = other.getFbk1();
        if ((this$fbk1 == null) ? (other$fbk1 != null) : !this$fbk1.equals(other$fbk1))
            return false;
        Object this$fbk2 = getFbk2(), other$fbk2 = other.getFbk2();
        if ((this$fbk2 == null) ? (other$fbk2 != null) : !this$fbk2.equals(other$fbk2))
            return false;
        Object this$fbk3 = getFbk3(), other$fbk3 = other.getFbk3();
        if ((this$fbk3 == null) ? (other$fbk3 != null) : !this$fbk3.equals(other$fbk3))
            return false;
        Object this$fbk4 = getFbk4(), other$fbk4 = other.getFbk4();
        if ((this$fbk4 == null) ? (other$fbk4 != null) : !this$fbk4.equals(other$fbk4))
            return false;
        Object this$fbk5 = getFbk5(), other$fbk5 = other.getFbk5();
        if ((this$fbk5 == null) ? (other$fbk5 != null) : !this$fbk5.equals(other$fbk5))
            return false;
        Object this$fbk6 = getFbk6(), other$fbk6 = other.getFbk6();
        if ((this$fbk6 == null) ? (other$fbk6 != null) : !this$fbk6.equals(other$fbk6))
            return false;
        Object this$fbk7 = getFbk7(), other$fbk7 = other.getFbk7();
        if ((this$fbk7 == null) ? (other$fbk7 != null) : !this$fbk7.equals(other$fbk7))
            return false;
        Object this$fbk8 = getFbk8(), other$fbk8 = other.getFbk8();
        if ((this$fbk8 == null) ? (other$fbk8 != null) : !this$fbk8.equals(other$fbk8))
            return false;
        Object this$fbk9 = getFbk9(), other$fbk9 = other.getFbk9();
        if ((this$fbk9 == null) ? (other$fbk9 != null) : !this$fbk9.equals(other$fbk9))
            return false;
        Object this$fbk10 = getFbk10(), other$fbk10 = other.getFbk10();
        // The last field's result is returned directly: the negated mismatch test is true only
        // when fbk10 also matches.
        return !((this$fbk10 == null) ? (other$fbk10 != null) : !this$fbk10.equals(other$fbk10));
    }

    /**
     * Accepts this class and any subclass; a subclass that needs stricter equality overrides this
     * so that equals fails from both sides.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SupplierActualControlDTO;
    }

    /**
     * Combines the nineteen field hashes with multiplier 59, starting from 1; for example a headId
     * of "a" (hash 97) gives 1*59+97=156, and a null supplierName next gives 156*59+43=9247.
     * Records equal under equals get equal hashes because the same fields feed both methods.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $headId = getHeadId();
        // A null field contributes 43 in place of a hash code, so null fields never cause an
        // exception here.
        result = result * 59 + (($headId == null) ? 43 : $headId.hashCode());
        Object $supplierName = getSupplierName();
        result = result * 59 + (($supplierName == null) ? 43 : $supplierName.hashCode());
        Object $actualController = getActualController();
        result = result * 59 + (($actualController == null) ? 43 : $actualController.hashCode());
        Object $pathMap = getPathMap();
        result = result * 59 + (($pathMap == null) ? 43 : $pathMap.hashCode());
        Object $extendField = getExtendField();
        result = result * 59 + (($extendField == null) ? 43 : $extendField.hashCode());
        Object $templateNumber = getTemplateNumber();
        result = result * 59 + (($templateNumber == null) ? 43 : $templateNumber.hashCode());
        Object $templateVersion = getTemplateVersion();
        result = result * 59 + (($templateVersion == null) ? 43 : $templateVersion.hashCode());
        Object $templateName = getTemplateName();
        result = result * 59 + (($templateName == null) ? 43 : $templateName.hashCode());
        Object $templateAccount = getTemplateAccount();
        result = result * 59 + (($templateAccount == null) ? 43 : $templateAccount.hashCode());
        Object $fbk1 = getFbk1();
        result = result * 59 + (($fbk1 == null) ? 43 : $fbk1.hashCode());
        Object $fbk2 = getFbk2();
        result = result * 59 + (($fbk2 == null) ? 43 : $fbk2.hashCode());
        Object $fbk3 = getFbk3();
        result = result * 59 + (($fbk3 == null) ? 43 : $fbk3.hashCode());
        Object $fbk4 = getFbk4();
        result = result * 59 + (($fbk4 == null) ? 43 : $fbk4.hashCode());
        Object $fbk5 = getFbk5();
        result = result * 59 + (($fbk5 == null) ? 43 : $fbk5.hashCode());
        Object $fbk6 = getFbk6();
        result = result * 59 + (($fbk6 == null) ? 43 : $fbk6.hashCode());
        Object $fbk7 = getFbk7();
        result = result * 59 + (($fbk7 == null) ? 43 : $fbk7.hashCode());
        Object $fbk8 = getFbk8();
        result = result * 59 + (($fbk8 == null) ? 43 : $fbk8.hashCode());
        Object $fbk9 = getFbk9();
        result = result * 59 + (($fbk9 == null) ? 43 : $fbk9.hashCode());
        Object $fbk10 = getFbk10();
        // After nineteen multiplications by 59 the int result overflows and wraps silently under
        // Java arithmetic; wrapping does not break the rule that equal records hash alike, since
        // the same steps run for both.
        return result * 59 + (($fbk10 == null) ? 43 : $fbk10.hashCode());
    }
}
