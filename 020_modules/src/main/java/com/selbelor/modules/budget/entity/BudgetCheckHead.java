/*
 * Defines the persisted header record for a budget check, which MyBatis-Plus maps onto the
 * budget_check_head table with one column per field. Everything else comes from BaseHeadEntity.
 * Every field declared here is a String with an @SrmLength cap: 50 characters for the account and
 * the two template id columns, and 100 for the rest. Each cap also carries a title and an i18n
 * key. The purchase request type, budget manage type and control node are tagged with @Dict keys.
 * Lombok @Data supplies getters, setters, toString, equals and hashCode. Because callSuper is
 * false, equality compares only the fields declared in this class, so two rows that differ only in
 * inherited fields compare equal.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 预算校验头表
 */
@ReadConfig(ReadConfigType.HEAD)
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("budget_check_head")
@Tag(name = "budget_check_head对象", description = "预算校验头表")
public class BudgetCheckHead extends BaseHeadEntity {
    /**
     * Fixed at 1L so serialized forms stay compatible across builds; changing it makes Java
     * serialization reject instances written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @Schema(description = "模板编号")
    @TableField(value = "template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    @SrmLength(max = 100, scopeTitle = "模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;
    /**
     * Unlike the neighbouring template fields, the account column is capped at 50 characters
     * rather than 100, so a 60-character value passes for the template name or version but fails
     * here.
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;
    /**
     * 采购申请类型
     */
    @Dict("srmRequestType")
    @Schema(description = "采购申请类型")
    @TableField(value = "purchase_request_type")
    @SrmLength(max = 100, scopeTitle = "采购申请类型", scopeI18key = "i18n_field_purchaseRequestType")
    private String purchaseRequestType;
    /**
     * 预算管理类型
     */
    @Dict("budget_category")
    @Schema(description = "预算管理类型")
    @TableField(value = "budget_manage_type")
    @SrmLength(max = 100, scopeTitle = "预算管理类型", scopeI18key = "i18n_field_budgetManageType")
    private String budgetManageType;
    /**
     * 控制节点
     */
    @Dict("control_node")
    @Schema(description = "控制节点")
    @TableField(value = "control_node")
    @SrmLength(max = 100, scopeTitle = "控制节点", scopeI18key = "i18n_field_controlNode")
    private String controlNode;
    /**
     * First of ten generic columns, fbk1 to fbk10, each mapped to a column of the same name with a
     * 100-character cap and its own raw name as the scope title; another such column would repeat
     * the same three annotations with its own i18n key.
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**
     * Last of the generic columns, with the same 100-character cap as fbk1 to fbk9; the two
     * template id fields after it drop back to a 50-character cap.
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**
     * 采购申请模板id
     */
    @Schema(description = "采购申请模板id")
    @TableField("purchase_request_template_id")
    @SrmLength(max = 50, scopeTitle = "采购申请模板id", scopeI18key = "i18n_field_nRUVIrWW_49b5da03")
    private String purchaseRequestTemplateId;

    /**
     * 预算管理模板id
     */
    @Schema(description = "预算管理模板id")
    @TableField("budget_manage_template_id")
    @SrmLength(max = 50, scopeTitle = "预算管理模板id", scopeI18key = "i18n_field_UdRvIrWW_a0934271")
    private String budgetManageTemplateId;

}
