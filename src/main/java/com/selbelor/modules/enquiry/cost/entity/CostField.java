/*
 * Maps one row of the cost composition field table els_cost_field_table to a MyBatis-Plus entity
 * that adds fourteen string columns to BaseEntity: a field name, a field label, an explanation,
 * ten columns fbk1 to fbk10 and an extend field. Chaining setters fill it and getters read it.
 * toString, equals and hashCode all go through those getters over exactly the same fourteen
 * values. The import service builds one of these from each spreadsheet row through JSON and uses
 * fieldName to decide whether a row is new. The export service reads rows back, filtered by the
 * tenant account it reads through BaseEntity's getElsAccount.
 */
package com.selbelor.modules.enquiry.cost.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 成本组成字段表
 */
@TableName("els_cost_field_table")
@ApiModel(value = "els_cost_field_table对象", description = "成本组成字段表")
public class CostField extends BaseEntity {

    /**
     * Fixed serial version for Java serialization of this entity; changing it makes instances
     * serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**字段名称*/
    @ApiModelProperty(value = "字段名称", position = 2)
    @TableField(value = "field_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "字段名称", scopeI18key = "i18n_field_fieldName")
    private String fieldName;
    /**字段描述*/
    @ApiModelProperty(value = "字段描述", position = 3)
    @TableField(value = "field_label")
    @KeyWord
    @SrmLength(max = 1000, scopeTitle = "字段描述", scopeI18key = "i18n_title_fieldDescription")
    private String fieldLabel;
    /**说明*/
    @ApiModelProperty(value = "说明", position = 4)
    @TableField(value = "explanation")
    @SrmLength(max = 100, scopeTitle = "说明", scopeI18key = "i18n_title_explain")
    private String explanation;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 5)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 6)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 7)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 8)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 9)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 10)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 11)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 12)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 13)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 14)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 15)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 字段名称
     *
     * @return
     */
    public java.lang.String getFieldName() {
        // fieldName is the value CostFieldImportImpl compares against the names the same tenant
        // already stores; only it and fieldLabel carry @KeyWord, and @SrmLength caps it at 100
        // characters.
        return fieldName;
    }

    /**
     * 字段描述
     *
     * @return
     */
    public java.lang.String getFieldLabel() {
        // fieldLabel has the widest limit here, 1000 characters under @SrmLength; every other
        // column in this class is capped at 100.
        return fieldLabel;
    }

    /**
     * 说明
     *
     * @return
     */
    public java.lang.String getExplanation() {
        // explanation has no @KeyWord; its 100-character @SrmLength carries its own scopeTitle and
        // scopeI18key.
        return explanation;
    }

    /**
     * fbk1
     *
     * @return
     */
    public java.lang.String getFbk1() {
        // fbk1 through fbk10 share one pattern: a column of the same name, a 100-character
        // @SrmLength with no scope title or i18n key, and Swagger positions 5 to 14 in order.
        return fbk1;
    }

    /**
     * fbk2
     *
     * @return
     */
    public java.lang.String getFbk2() {
        return fbk2;
    }

    /**
     * fbk3
     *
     * @return
     */
    public java.lang.String getFbk3() {
        return fbk3;
    }

    /**
     * fbk4
     *
     * @return
     */
    public java.lang.String getFbk4() {
        return fbk4;
    }

    /**
     * fbk5
     *
     * @return
     */
    public java.lang.String getFbk5() {
        return fbk5;
    }

    /**
     * fbk6
     *
     * @return
     */
    public java.lang.String getFbk6() {
        return fbk6;
    }

    /**
     * fbk7
     *
     * @return
     */
    public java.lang.String getFbk7() {
        return fbk7;
    }

    /**
     * fbk8
     *
     * @return
     */
    public java.lang.String getFbk8() {
        return fbk8;
    }

    /**
     * fbk9
     *
     * @return
     */
    public java.lang.String getFbk9() {
        return fbk9;
    }

    /**
     * fbk10
     *
     * @return
     */
    public java.lang.String getFbk10() {
        return fbk10;
    }

    /**
     * 扩展字段
     *
     * @return
     */
    public java.lang.String getExtendField() {
        // extendField maps to extend_field, is capped at 100 characters and is the last value read
        // by toString, equals and hashCode.
        return extendField;
    }


    /**
     * 字段名称
     *
     * @param fieldName
     */
    public CostField setFieldName(final java.lang.String fieldName) {
        // Setters store the reference as passed, with no trimming, null check or length check; the
        // @SrmLength limits are not enforced here.
        this.fieldName = fieldName;
        // Returning this lets calls chain, e.g. new
        // CostField().setFieldName("a").setFieldLabel("b"); every setter in this class follows the
        // same shape.
        return this;
    }

    /**
     * 字段描述
     *
     * @param fieldLabel
     */
    public CostField setFieldLabel(final java.lang.String fieldLabel) {
        this.fieldLabel = fieldLabel;
        return this;
    }

    /**
     * 说明
     *
     * @param explanation
     */
    public CostField setExplanation(final java.lang.String explanation) {
        this.explanation = explanation;
        return this;
    }

    /**
     * fbk1
     *
     * @param fbk1
     */
    public CostField setFbk1(final java.lang.String fbk1) {
        // Like the other setters this accepts null, which equals then treats as matching only
        // another null and hashCode scores as 43.
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * fbk2
     *
     * @param fbk2
     */
    public CostField setFbk2(final java.lang.String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    /**
     * fbk3
     *
     * @param fbk3
     */
    public CostField setFbk3(final java.lang.String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**
     * fbk4
     *
     * @param fbk4
     */
    public CostField setFbk4(final java.lang.String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    /**
     * fbk5
     *
     * @param fbk5
     */
    public CostField setFbk5(final java.lang.String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
     * fbk6
     *
     * @param fbk6
     */
    public CostField setFbk6(final java.lang.String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    /**
     * fbk7
     *
     * @param fbk7
     */
    public CostField setFbk7(final java.lang.String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    /**
     * fbk8
     *
     * @param fbk8
     */
    public CostField setFbk8(final java.lang.String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    /**
     * fbk9
     *
     * @param fbk9
     */
    public CostField setFbk9(final java.lang.String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * fbk10
     *
     * @param fbk10
     */
    public CostField setFbk10(final java.lang.String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * 扩展字段
     *
     * @param extendField
     */
    public CostField setExtendField(final java.lang.String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Lists only the fourteen declared values in declaration order; a null prints as the text
     * null, and nothing from BaseEntity appears.
     */
    public String toString() {
        return "CostField(fieldName=" + this.getFieldName() + ", fieldLabel=" + this.getFieldLabel() + ", explanation=" + this.getExplanation() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", extendField=" + this.getExtendField() + ")";
    }

    /**
     * Compares the fourteen declared values one by one and stops at the first difference;
     * inherited BaseEntity state, such as the tenant account, takes no part, so rows of two
     * tenants with the same values are equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof CostField)) return false;
        final CostField other = (CostField) o;
        // Asking the other object too keeps equals symmetric: a subclass that overrides canEqual
        // to require its own type refuses to equal a plain CostField from either side.
        if (!other.canEqual((Object) this)) return false;
        final Object this$fieldName = this.getFieldName();
        final Object other$fieldName = other.getFieldName();
        // Two nulls count as equal, a null against a value does not, and otherwise String.equals
        // decides; each later block repeats this rule for its own field.
        if (this$fieldName == null ? other$fieldName != null : !this$fieldName.equals(other$fieldName)) return false;
        final Object this$fieldLabel = this.getFieldLabel();
        final Object other$fieldLabel = other.getFieldLabel();
        if (this$fieldLabel == null ? other$fieldLabel != null : !this$fieldLabel.equals(other$fieldLabel))
            return false;
        final Object this$explanation = this.getExplanation();
        final Object other$explanation = other.getExplanation();
        if (this$explanation == null ? other$explanation != null : !this$explanation.equals(other$explanation))
            return false;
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
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        // Reached only when all fourteen values matched.
        return true;
    }

    /**
     * Hook used by equals; a subclass that adds its own equality state should override it together
     * with equals and hashCode.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CostField;
    }

    public int hashCode() {
        // Combines the same fourteen values as equals, so equal objects get the same hash; 59 is
        // the multiplier and 43 is what a null value contributes.
        final int PRIME = 59;
        int result = 1;
        final Object $fieldName = this.getFieldName();
        // Worked example: fieldName "a" (hash 97) gives 1*59+97 = 156, then a null fieldLabel
        // gives 156*59+43 = 9247; int arithmetic wraps on overflow without error.
        result = result * PRIME + ($fieldName == null ? 43 : $fieldName.hashCode());
        final Object $fieldLabel = this.getFieldLabel();
        result = result * PRIME + ($fieldLabel == null ? 43 : $fieldLabel.hashCode());
        final Object $explanation = this.getExplanation();
        result = result * PRIME + ($explanation == null ? 43 : $explanation.hashCode());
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
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        // The hash reads mutable fields, so changing one after the object is put in a HashSet or
        // used as a HashMap key leaves it filed under its old hash.
        return result;
    }
}
