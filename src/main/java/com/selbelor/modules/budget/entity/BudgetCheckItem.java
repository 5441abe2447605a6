/*
 * Holds one row of the budget_check_item table as a MyBatis-Plus entity. The row carries a
 * template number, name and version, a head id, a field type, a purchase-request field paired with
 * a budget-management field, and ten spare string columns fbk1 to fbk10. Swagger annotations
 * describe each column for the generated API docs, and @SrmLength declares a maximum length: 50
 * for headId and 100 for every other column. The setters return the same object, so a row can be
 * filled in one chained expression. equals, hashCode and toString all read the seventeen declared
 * columns through their getters, which keeps the three methods consistent with each other.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("budget_check_item")
@ApiModel(value = "budget_check_item对象", description = "预算校验行表")
public class BudgetCheckItem extends BaseEntity {

    /**
     * Fixing the serialization id keeps the class's serial identity stable across recompiles. If
     * it is changed, instances serialized before the change fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;

    /**
     * 头id
     */
    @ApiModelProperty(value = "头id", position = 5)
    @TableField("head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee54f")
    private String headId;

    /**
     * 字段类型
     */
    @ApiModelProperty(value = "字段类型", position = 6)
    @TableField("field_type")
    @SrmLength(max = 100, scopeTitle = "字段类型", scopeI18key = "i18n_field_JOAc_2b290e2e")
    private String fieldType;

    /**
     * 采购申请字段
     */
    @ApiModelProperty(value = "采购申请字段", position = 7)
    @TableField("purchase_request_field")
    @SrmLength(max = 100, scopeTitle = "采购申请字段", scopeI18key = "i18n_title_purchaseRequisitionField")
    private String purchaseRequestField;

    /**
     * 预算管理字段
     */
    @ApiModelProperty(value = "预算管理字段", position = 8)
    @TableField("budget_manage_field")
    @SrmLength(max = 100, scopeTitle = "预算管理字段", scopeI18key = "i18n_title_budgetManagementField")
    private String budgetManageField;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 9)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 10)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 11)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 12)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 13)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 14)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 15)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 16)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 17)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 18)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * Getters return the stored reference as it is, with no default value, so a column that was
     * never set or was read as SQL NULL comes back as null. equals, hashCode and toString call
     * these getters instead of reading the fields directly, so a subclass that overrides one
     * getter changes all three methods at once.
     */
    public String getTemplateNumber() {
        return this.templateNumber;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public String getTemplateVersion() {
        return this.templateVersion;
    }

    public String getHeadId() {
        return this.headId;
    }

    public String getFieldType() {
        return this.fieldType;
    }

    public String getPurchaseRequestField() {
        return this.purchaseRequestField;
    }

    public String getBudgetManageField() {
        return this.budgetManageField;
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

    public BudgetCheckItem setTemplateNumber(final String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public BudgetCheckItem setTemplateName(final String templateName) {
        this.templateName = templateName;
        return this;
    }

    public BudgetCheckItem setTemplateVersion(final String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public BudgetCheckItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public BudgetCheckItem setFieldType(final String fieldType) {
        this.fieldType = fieldType;
        return this;
    }

    public BudgetCheckItem setPurchaseRequestField(final String purchaseRequestField) {
        this.purchaseRequestField = purchaseRequestField;
        return this;
    }

    public BudgetCheckItem setBudgetManageField(final String budgetManageField) {
        this.budgetManageField = budgetManageField;
        return this;
    }

    /**
     * The spare fbk1 to fbk10 setters behave exactly like the named ones: no check, no conversion,
     * and the same object is returned for chaining.
     */
    public BudgetCheckItem setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public BudgetCheckItem setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public BudgetCheckItem setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public BudgetCheckItem setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public BudgetCheckItem setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public BudgetCheckItem setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public BudgetCheckItem setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public BudgetCheckItem setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public BudgetCheckItem setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public BudgetCheckItem setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Concatenates every declared column in declaration order, giving output such as
     * BudgetCheckItem(templateNumber=T1, templateName=null, ...). String concatenation turns a
     * null value into the word null, so this method never throws on unset columns. Inherited
     * BaseEntity state does not appear in the text.
     */
    public String toString() {
        return "BudgetCheckItem(templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", headId=" + this.getHeadId() + ", fieldType=" + this.getFieldType() + ", purchaseRequestField=" + this.getPurchaseRequestField() + ", budgetManageField=" + this.getBudgetManageField() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ")";
    }

    /**
     * Two items are equal only when all seventeen declared columns are equal. Two nulls count as
     * equal, and null against a non-null value counts as different. The first mismatch returns
     * false at once, so later columns are not read. The superclass equals is never consulted, so
     * inherited values cannot affect the result.
     */
    public boolean equals(final Object o) {
        // Identity short-circuit: the same reference is equal to itself without reading a single
        // column.
        if (o == this) {
            return true;
        } else if (!(o instanceof BudgetCheckItem)) {
            return false;
        } else {
            // The instanceof test just above also rejects null, because null is never an instance
            // of any type, so this cast cannot fail.
            BudgetCheckItem other = (BudgetCheckItem)o;
            // The other object's canEqual is asked here, not this one's, and that keeps equality
            // symmetric. If a subclass overrides canEqual to accept only its own type, then
            // base.equals(sub) and sub.equals(base) both return false.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Every block from here on follows the same pattern. Both values are read through
                // the getters. If this side is null, the other side must also be null. Otherwise
                // String.equals decides, so the comparison is exact and case-sensitive, and "A"
                // differs from "a".
                Object this$templateNumber = this.getTemplateNumber();
                Object other$templateNumber = other.getTemplateNumber();
                // The null case is tested first because calling equals on a null value would throw
                // a NullPointerException. The other side's value may be null without harm, since
                // String.equals(null) returns false.
                if (this$templateNumber == null) {
                    if (other$templateNumber != null) {
                        return false;
                    }
                } else if (!this$templateNumber.equals(other$templateNumber)) {
                    return false;
                }

                Object this$templateName = this.getTemplateName();
                Object other$templateName = other.getTemplateName();
                if (this$templateName == null) {
                    if (other$templateName != null) {
                        return false;
                    }
                } else if (!this$templateName.equals(other$templateName)) {
                    return false;
                }

                Object this$templateVersion = this.getTemplateVersion();
                Object other$templateVersion = other.getTemplateVersion();
                if (this$templateVersion == null) {
                    if (other$templateVersion != null) {
                        return false;
                    }
                } else if (!this$templateVersion.equals(other$templateVersion)) {
                    return false;
                }

                // headId is compared like any other column. Two items with identical template and
                // field data but different head ids are therefore unequal.
                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                Object this$fieldType = this.getFieldType();
                Object other$fieldType = other.getFieldType();
                if (this$fieldType == null) {
                    if (other$fieldType != null) {
                        return false;
                    }
                } else if (!this$fieldType.equals(other$fieldType)) {
                    return false;
                }

                Object this$purchaseRequestField = this.getPurchaseRequestField();
                Object other$purchaseRequestField = other.getPurchaseRequestField();
                if (this$purchaseRequestField == null) {
                    if (other$purchaseRequestField != null) {
                        return false;
                    }
                } else if (!this$purchaseRequestField.equals(other$purchaseRequestField)) {
                    return false;
                }

                Object this$budgetManageField = this.getBudgetManageField();
                Object other$budgetManageField = other.getBudgetManageField();
                if (this$budgetManageField == null) {
                    if (other$budgetManageField != null) {
                        return false;
                    }
                } else if (!this$budgetManageField.equals(other$budgetManageField)) {
                    return false;
                }

                // The ten spare columns take part in the comparison exactly like the named ones. A
                // difference in a single fbk value is enough to make two items unequal, even when
                // every named column matches.
                Object this$fbk1 = this.getFbk1();
                Object other$fbk1 = other.getFbk1();
                if (this$fbk1 == null) {
                    if (other$fbk1 != null) {
                        return false;
                    }
                } else if (!this$fbk1.equals(other$fbk1)) {
                    return false;
                }

                Object this$fbk2 = this.getFbk2();
                Object other$fbk2 = other.getFbk2();
                if (this$fbk2 == null) {
                    if (other$fbk2 != null) {
                        return false;
                    }
                } else if (!this$fbk2.equals(other$fbk2)) {
                    return false;
                }

                Object this$fbk3 = this.getFbk3();
                Object other$fbk3 = other.getFbk3();
                if (this$fbk3 == null) {
                    if (other$fbk3 != null) {
                        return false;
                    }
                } else if (!this$fbk3.equals(other$fbk3)) {
                    return false;
                }

                Object this$fbk4 = this.getFbk4();
                Object other$fbk4 = other.getFbk4();
                if (this$fbk4 == null) {
                    if (other$fbk4 != null) {
                        return false;
                    }
                } else if (!this$fbk4.equals(other$fbk4)) {
                    return false;
                }

                Object this$fbk5 = this.getFbk5();
                Object other$fbk5 = other.getFbk5();
                if (this$fbk5 == null) {
                    if (other$fbk5 != null) {
                        return false;
                    }
                } else if (!this$fbk5.equals(other$fbk5)) {
                    return false;
                }

                Object this$fbk6 = this.getFbk6();
                Object other$fbk6 = other.getFbk6();
                if (this$fbk6 == null) {
                    if (other$fbk6 != null) {
                        return false;
                    }
                } else if (!this$fbk6.equals(other$fbk6)) {
                    return false;
                }

                Object this$fbk7 = this.getFbk7();
                Object other$fbk7 = other.getFbk7();
                if (this$fbk7 == null) {
                    if (other$fbk7 != null) {
                        return false;
                    }
                } else if (!this$fbk7.equals(other$fbk7)) {
                    return false;
                }

                Object this$fbk8 = this.getFbk8();
                Object other$fbk8 = other.getFbk8();
                if (this$fbk8 == null) {
                    if (other$fbk8 != null) {
                        return false;
                    }
                } else if (!this$fbk8.equals(other$fbk8)) {
                    return false;
                }

                Object this$fbk9 = this.getFbk9();
                Object other$fbk9 = other.getFbk9();
                if (this$fbk9 == null) {
                    if (other$fbk9 != null) {
                        return false;
                    }
                } else if (!this$fbk9.equals(other$fbk9)) {
                    return false;
                }

                // fbk10 is the last column checked, so adding a new compared column means adding a
                // block here and a matching step in hashCode.
                Object this$fbk10 = this.getFbk10();
                Object other$fbk10 = other.getFbk10();
                if (this$fbk10 == null) {
                    if (other$fbk10 != null) {
                        return false;
                    }
                } else if (!this$fbk10.equals(other$fbk10)) {
                    return false;
                }

                // Reached only when every one of the seventeen column checks above has passed.
                return true;
            }
        }
    }

    /**
     * Hook that equals calls on the other operand. A subclass that adds compared state should
     * override this to return true only for its own type. Otherwise a base instance and a subclass
     * instance with the same base columns would compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BudgetCheckItem;
    }

    /**
     * Combines the same seventeen columns that equals compares, in the same order, so equal items
     * always produce equal hashes, as HashMap and HashSet require. Because the values are read
     * through getters, changing a column with a setter changes the hash. An item must not be
     * modified while it sits in a hash-based collection, or lookups will miss it.
     */
    public int hashCode() {
        int PRIME = 59;
        // Worked example with every column null: result starts at 1, the first step gives 1 * 59 +
        // 43 = 102, the second gives 102 * 59 + 43 = 6061, and the same step repeats for all
        // seventeen columns.
        int result = 1;
        Object $templateNumber = this.getTemplateNumber();
        // A null column adds the constant 43 instead of calling hashCode on the value, which would
        // throw. The int multiplication wraps silently on overflow, and that wrapping is normal
        // for hash arithmetic. Because each step multiplies the previous result, the same two
        // values swapped between templateNumber and templateName generally give a different hash.
        result = result * 59 + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        Object $templateName = this.getTemplateName();
        result = result * 59 + ($templateName == null ? 43 : $templateName.hashCode());
        Object $templateVersion = this.getTemplateVersion();
        result = result * 59 + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $fieldType = this.getFieldType();
        result = result * 59 + ($fieldType == null ? 43 : $fieldType.hashCode());
        Object $purchaseRequestField = this.getPurchaseRequestField();
        result = result * 59 + ($purchaseRequestField == null ? 43 : $purchaseRequestField.hashCode());
        Object $budgetManageField = this.getBudgetManageField();
        result = result * 59 + ($budgetManageField == null ? 43 : $budgetManageField.hashCode());
        // The spare columns are mixed in after the named ones, in the same order equals checks
        // them. Keeping the orders aligned is not required for correctness, but both methods must
        // cover the same set of columns.
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        // Any int is possible, including negative values, so callers that turn the hash into an
        // index must reduce it themselves, for example with Math.floorMod.
        return result;
    }
}
