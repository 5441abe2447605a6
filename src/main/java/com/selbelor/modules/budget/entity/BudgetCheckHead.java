/*
 * Maps one row of the budget_check_head table as a MyBatis-Plus entity: @TableName binds the class
 * to that table and each @TableField binds a field to the named column, so reads and writes
 * through MyBatis-Plus go straight through these fields. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString, @NoArgsConstructor provides the empty constructor, and
 * @Accessors(chain = true) makes every setter return this, so calls such as
 * setTemplateName(a).setControlNode(b) can be chained. Swagger's @ApiModelProperty supplies the
 * label and position each field shows in generated API docs. Every instance field is a String,
 * including the ten generic columns fbk1 to fbk10, and each carries an @SrmLength limit paired
 * with a display title and i18n key.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @desc : 预算校验头表
 */
@SuppressWarnings("serial")
@Data
@NoArgsConstructor
@Accessors(chain = true)
@ReadConfig(value = ReadConfigType.HEAD)
@TableName("budget_check_head")
@ApiModel(value = "budget_check_head对象", description = "预算校验头表")
public class BudgetCheckHead extends BaseHeadEntity {

    /**
     * The class is Serializable through its hierarchy, and this fixed value keeps the serial form
     * stable across recompiles; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    @SrmLength(max = 100, scopeI18key = "i18n_title_templateNumber", scopeTitle = "模板编号")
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
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;

    /**
     * 采购申请类型
     */
    @Dict(dicCode = "srmRequestType")
    @ApiModelProperty(value = "采购申请类型", position = 5)
    @TableField("purchase_request_type")
    @SrmLength(max = 100, scopeTitle = "采购申请类型", scopeI18key = "i18n_field_purchaseRequestType")
    private String purchaseRequestType;

    /**
     * 预算管理类型
     */
    @Dict(dicCode = "budget_category")
    @ApiModelProperty(value = "预算管理类型", position = 6)
    @TableField("budget_manage_type")
    @SrmLength(max = 100, scopeTitle = "预算管理类型", scopeI18key = "i18n_field_budgetManageType")
    private String budgetManageType;

    /**
     * 控制节点
     */
    @Dict(dicCode = "control_node")
    @ApiModelProperty(value = "控制节点", position = 7)
    @TableField("control_node")
    @SrmLength(max = 100, scopeTitle = "控制节点", scopeI18key = "i18n_field_controlNode")
    private String controlNode;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 8)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 9)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 10)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 11)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 12)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 13)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 14)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 15)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 16)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 17)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @ApiModelProperty(value = "采购申请模板id", position = 7)
    @TableField("purchase_request_template_id")
    @SrmLength(max = 50, scopeTitle = "采购申请模板id", scopeI18key = "i18n_field_nRUVIrWW_49b5da03")
    private String purchaseRequestTemplateId;

    @ApiModelProperty(value = "预算管理模板id", position = 7)
    @TableField("budget_manage_template_id")
    @SrmLength(max = 50, scopeTitle = "预算管理模板id", scopeI18key = "i18n_field_UdRvIrWW_a0934271")
    private String budgetManageTemplateId;
}
