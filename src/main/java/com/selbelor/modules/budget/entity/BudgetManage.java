/*
 * Describes one budget record as a MyBatis-Plus entity stored in the budget_manage table. Each
 * persisted field is bound to a column by @TableField, and each one except the three document ids
 * carries an @SrmLength limit with the i18n key for its validation message. Lombok supplies
 * getters, chainable setters that return this, and toString. Its equals and hashCode are built
 * only from the fields declared here, ignoring those inherited from BaseHeadEntity. Amounts and
 * prices are BigDecimal, while flags and states are kept as code strings. periodRange_dictText is
 * excluded from SQL by exist = false, so it travels only with the object.
 */
package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 预算管理
 */
@Data
@TableName("budget_manage")
@ApiModel(value="budget_manage对象", description="预算管理")
@ReadConfig(value = ReadConfigType.HEAD)
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class BudgetManage extends BaseHeadEntity {

    /**
     * Java serialization compares this value when reading an instance back. Keeping it fixed lets
     * data written by an earlier build of the class still load after fields are added. Changing it
     * makes those older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**预算编号*/
    @ApiModelProperty(value = "预算编号", position = 2)
    @TableField(value = "budget_number")
    @SrmLength(max = 100, scopeTitle = "预算编号",scopeI18key = "i18n_field_budgetNumber")
    @BusinessNumber
    private String budgetNumber;
    /**预算类别*/
    @ApiModelProperty(value = "预算类别", position = 3)
    @TableField(value = "budget_category")
    @SrmLength(max = 100, scopeTitle = "预算类别",scopeI18key = "i18n_field_budgetCategory")
    private String budgetCategory;
    /**预算描述*/
    @ApiModelProperty(value = "预算描述", position = 4)
    @TableField(value = "budget_desc")
    @SrmLength(max = 1000, scopeTitle = "预算描述",scopeI18key = "i18n_field_budgetDesc")
    private String budgetDesc;
    /**版本*/
    @ApiModelProperty(value = "版本", position = 5)
    @TableField(value = "version")
    @SrmLength(max = 100, scopeTitle = "版本",scopeI18key = "i18n_field_version")
    private String version;
    /**状态：0:正常、1：作废*/
    @ApiModelProperty(value = "状态：0:正常、1：作废", position = 6)
    @TableField(value = "status")
    @SrmLength(max = 100, scopeTitle = "状态",scopeI18key = "i18n_field_recordStatus")
    private String status;
    /**控制节点*/
    @ApiModelProperty(value = "控制节点", position = 7)
    @TableField(value = "control_node")
    @SrmLength(max = 100, scopeTitle = "控制节点",scopeI18key = "i18n_field_controlNode")
    private String controlNode;
    /**预算年度*/
    @ApiModelProperty(value = "预算年度", position = 8)
    @TableField(value = "budget_year")
    @SrmLength(max = 100, scopeTitle = "预算年度",scopeI18key = "i18n_field_budgetYear")
    private String budgetYear;
    /**期间范围*/
    @ApiModelProperty(value = "期间范围", position = 9)
    @TableField(value = "period_range")
    @SrmLength(max = 100, scopeTitle = "期间范围",scopeI18key = "i18n_field_periodRange")
    private String periodRange;
    /**预算负责人*/
    @ApiModelProperty(value = "预算负责人", position = 10)
    @TableField(value = "budget_principal")
    @SrmLength(max = 100, scopeTitle = "预算负责人",scopeI18key = "i18n_field_budgetPrincipal")
    private String budgetPrincipal;
    /**是否累计结余：0:否、1：是*/
    @ApiModelProperty(value = "是否累计结余：0:否、1：是", position = 11)
    @TableField(value = "accumulated_balance")
    @SrmLength(max = 100, scopeTitle = "是否累计结余",scopeI18key = "i18n_field_accumulatedBalance")
    private String accumulatedBalance;
    /**组织类型*/
    @ApiModelProperty(value = "组织类型", position = 12)
    @TableField(value = "org_type")
    @SrmLength(max = 100, scopeTitle = "组织类型",scopeI18key = "i18n_field_organizationType")
    private String orgType;
    /**组织编号*/
    @ApiModelProperty(value = "组织编号", position = 13)
    @TableField(value = "org_number")
    @SrmLength(max = 100, scopeTitle = "组织编号",scopeI18key = "i18n_field_orgNumber")
    private String orgNumber;
    /**组织名称*/
    @ApiModelProperty(value = "组织名称", position = 14)
    @TableField(value = "org_name")
    @SrmLength(max = 100, scopeTitle = "组织名称",scopeI18key = "i18n_title_organizationName")
    private String orgName;
    /**预算方式*/
    @ApiModelProperty(value = "预算方式", position = 15)
    @TableField(value = "budget_method")
    @SrmLength(max = 100, scopeTitle = "预算方式",scopeI18key = "i18n_field_budgetMethod")
    private String budgetMethod;
    /**计量单位*/
    @ApiModelProperty(value = "计量单位", position = 16)
    @TableField(value = "measurement_unit")
    @SrmLength(max = 100, scopeTitle = "计量单位",scopeI18key = "i18n_field_measurementUnit")
    private String measurementUnit;
    /**项目类型*/
    @ApiModelProperty(value = "项目类型", position = 17)
    @TableField(value = "project_type")
    @SrmLength(max = 100, scopeTitle = "项目类型",scopeI18key = "i18n_field_itemType")
    private String projectType;
    /**项目编号*/
    @ApiModelProperty(value = "项目编号", position = 18)
    @TableField(value = "project_number")
    @SrmLength(max = 100, scopeTitle = "项目编号",scopeI18key = "i18n_field_projectNumber")
    private String projectNumber;
    /**项目结构编号*/
    @ApiModelProperty(value = "项目结构编号", position = 19)
    @TableField(value = "project_structure_number")
    @SrmLength(max = 100, scopeTitle = "项目结构编号",scopeI18key = "i18n_field_projectStructureNumber")
    private String projectStructureNumber;
    /**专业*/
    @ApiModelProperty(value = "专业", position = 20)
    @TableField(value = "profession")
    @SrmLength(max = 100, scopeTitle = "专业",scopeI18key = "i18n_field_profession")
    private String profession;
    /**物料分类编码*/
    @ApiModelProperty(value = "物料分类编码", position = 21)
    @TableField(value = "material_classification_code")
    @SrmLength(max = 100, scopeTitle = "物料分类编码",scopeI18key = "i18n_field_materialClassificationCode")
    private String materialClassificationCode;
    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称", position = 22)
    @TableField(value = "material_classification_name")
    @SrmLength(max = 100, scopeTitle = "物料分类名称",scopeI18key = "i18n_title_materialClassification")
    private String materialClassificationName;
    /**供方*/
    @ApiModelProperty(value = "供方", position = 23)
    @TableField(value = "supplier")
    @SrmLength(max = 100, scopeTitle = "供方",scopeI18key = "i18n_field_supplier")
    private String supplier;
    /**合同编号*/
    @ApiModelProperty(value = "合同编号", position = 24)
    @TableField(value = "contract_number")
    @SrmLength(max = 100, scopeTitle = "合同编号",scopeI18key = "i18n_title_contractNoCode")
    private String contractNumber;
    /**预算金额*/
    @ApiModelProperty(value = "预算金额", position = 25)
    @TableField(value = "budget_amount")
    @SrmLength(max = 12, scopeTitle = "预算金额",scopeI18key = "i18n_field_budgetAmount")
    private BigDecimal budgetAmount;
    /**币种*/
    @ApiModelProperty(value = "币种", position = 26)
    @TableField(value = "currency")
    @SrmLength(max = 100, scopeTitle = "币种", scopeI18key = "i18n_field_ls_bdbec")
    private String currency;
    /**是否含税：0:否、1：是*/
    @ApiModelProperty(value = "是否含税：0:否、1：是", position = 27)
    @TableField(value = "include_tax")
    @SrmLength(max = 100, scopeTitle = "是否含税",scopeI18key = "i18n_field_includeTax")
    private String includeTax;
    /**预算调整：0:否、1：是*/
    @ApiModelProperty(value = "预算调整：0:否、1：是", position = 28)
    @TableField(value = "budget_adjustment")
    @SrmLength(max = 100, scopeTitle = "预算调整",scopeI18key = "i18n_field_budgetAdjustment")
    private String budgetAdjustment;
    /**调整方式*/
    @ApiModelProperty(value = "调整方式", position = 29)
    @TableField(value = "adjustment_method")
    @SrmLength(max = 100, scopeTitle = "调整方式",scopeI18key = "i18n_field_adjustmentMethod")
    private String adjustmentMethod;
    /**调整金额*/
    @ApiModelProperty(value = "调整金额", position = 30)
    @TableField(value = "adjustment_amount")
    @SrmLength(max = 12, scopeTitle = "调整金额",scopeI18key = "i18n_field_adjustmentAmount")
    private BigDecimal adjustmentAmount;
    /**实际预算*/
    @ApiModelProperty(value = "实际预算", position = 31)
    @TableField(value = "actual_budget")
    @SrmLength(max = 12, scopeTitle = "实际预算",scopeI18key = "i18n_field_actualBudget")
    private BigDecimal actualBudget;
    /**最高单价*/
    @ApiModelProperty(value = "最高单价", position = 32)
    @TableField(value = "highest_unit_price")
    @SrmLength(max = 12, scopeTitle = "最高单价",scopeI18key = "i18n_field_highestUnitPrice")
    private BigDecimal highestUnitPrice;
    /**最低单价*/
    @ApiModelProperty(value = "最低单价", position = 33)
    @TableField(value = "lowest_unit_price")
    @SrmLength(max = 12, scopeTitle = "最低单价",scopeI18key = "i18n_field_lowestUnitPrice")
    private BigDecimal lowestUnitPrice;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 34)
    @TableField(value = "audit_status")
    @SrmLength(max = 100, scopeTitle = "审批状态",scopeI18key = "i18n_field_auditStatus")
    private String auditStatus;
    /**工作流类型 bpmn：盘古工作流，null/uflo:uflo工作流*/
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100, scopeTitle = "工作流类型",scopeI18key = "i18n_field_RkQAc_50e191fa")
    private String workFlowType;
    /**审批策略*/
    @ApiModelProperty(value = "审批策略", position = 35)
    @TableField(value = "audit_strategy")
    @SrmLength(max = 100, scopeTitle = "审批策略",scopeI18key = "i18n_field_auditStrategy")
    private String auditStrategy;
    /**实际使用金额*/
    @ApiModelProperty(value = "实际使用金额", position = 36)
    @TableField(value = "actual_used_amount")
    @SrmLength(max = 12, scopeTitle = "实际使用金额",scopeI18key = "i18n_field_actualUsedAmount")
    private BigDecimal actualUsedAmount;
    /**占用金额*/
    @ApiModelProperty(value = "占用金额", position = 37)
    @TableField(value = "occupied_amount")
    @SrmLength(max = 12, scopeTitle = "占用金额",scopeI18key = "i18n_field_occupiedAmount")
    private BigDecimal occupiedAmount;
    /**可用金额*/
    @ApiModelProperty(value = "可用金额", position = 38)
    @TableField(value = "available_amount")
    @SrmLength(max = 12, scopeTitle = "可用金额",scopeI18key = "i18n_field_availableAmount")
    private BigDecimal availableAmount;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 39)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 40)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 41)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 42)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 43)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 44)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 45)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 46)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 47)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 48)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 49)
    @TableField(value = "template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 50)
    @TableField(value = "template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 51)
    @TableField(value = "template_version")
    @SrmLength(max = 100, scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50, scopeTitle = "模板账号",scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;

    /**预算期间*/
    @ApiModelProperty(value = "预算期间", position = 52)
    @TableField(value = "budget_period")
    @SrmLength(max = 100, scopeTitle = "预算期间",scopeI18key = "i18n_field_budgetPeriod")
    private String budgetPeriod;

    /**项目名称*/
    @ApiModelProperty(value = "项目名称", position = 53)
    @TableField(value = "project_name")
    @SrmLength(max = 100, scopeTitle = "项目名称",scopeI18key = "i18n_field_projectName")
    private String projectName;

    /**来源类型*/
    @ApiModelProperty(value = "来源类型", position = 4)
    @TableField(value = "source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型",scopeI18key = "i18n_field_sourceType")
    private String sourceType;

    /**来源系统*/
    @ApiModelProperty(value = "来源系统", position = 4)
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100, scopeTitle = "来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**来源id*/
    @ApiModelProperty(value = "来源id", position = 4)
    @TableField(value = "source_id")
    @SrmLength(max = 50, scopeTitle = "来源id",scopeI18key = "i18n_alert_wjWW_309f3a26")
    private String sourceId;

    /**回写状态: 0未推送，1已推送，，2推送失败，3无需推送*/
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100, scopeTitle = "回写状态",scopeI18key = "i18n_field_templateAccount")
    private String returnState;

    /**接口返回信息*/
    @ApiModelProperty(value = "接口返回信息", position = 4)
    @TableField(value = "interface_msg")
    @SrmLength(max = 1000, scopeTitle = "模板账号",scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String interfaceMsg;

    /**期间范围dicttext*/
    @TableField(exist = false)
    private String periodRange_dictText;

    /**物料唯一标识*/
    @TableField(value="material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 7)
    @SrmLength(max = 50, scopeTitle = "物料唯一标识",scopeI18key = "i18n_field_SLLIBK_fb407360")
    private String materialId;

    /**来源单号*/
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 32)
    @SrmLength(max = 100, scopeTitle = "来源单号",scopeI18key = "i18n_field_sourceNumber")
    private String sourceNumber;

    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;

    /**
     * Holds the parent node id according to its Swagger label, letting records be arranged under a
     * parent. It has no length annotation either, and it is a plain String, so the entity itself
     * does not check that it refers to an existing node.
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

}
