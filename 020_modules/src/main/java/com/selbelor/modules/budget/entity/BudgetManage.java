package com.selbelor.modules.budget.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @TableName budget_manage
 */
@Data
@ReadConfig(ReadConfigType.HEAD)
@TableName(value = "budget_manage")
@Tag(name = "budget_manage对象", description = "预算管理")
public class BudgetManage extends BaseHeadEntity {

    /**
     * Java serialization writes this value into the stream and compares it with the loading class.
     * A mismatch makes deserialization fail with InvalidClassException. Fixing it at 1L keeps
     * previously serialized instances readable after fields are added. It should only be changed
     * when the serialized form really becomes incompatible. Because it is static, neither
     * MyBatis-Plus nor Lombok treats it as a mapped or compared field.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 预算编号
     */
    @Schema(description = "预算编号")
    @TableField(value = "budget_number")
    @SrmLength(max = 100, scopeTitle = "预算编号", scopeI18key = "i18n_field_budgetNumber")
    @BusinessNumber
    private String budgetNumber;
    /**
     * 预算类别
     */
    @Schema(description = "预算类别")
    @TableField(value = "budget_category")
    @SrmLength(max = 100, scopeTitle = "预算类别", scopeI18key = "i18n_field_budgetCategory")
    private String budgetCategory;
    /**
     * 预算描述
     */
    @Schema(description = "预算描述")
    @TableField(value = "budget_desc")
    @SrmLength(max = 1000, scopeTitle = "预算描述", scopeI18key = "i18n_field_budgetDesc")
    private String budgetDesc;
    /**
     * 版本
     */
    @Schema(description = "版本")
    @TableField(value = "version")
    @SrmLength(max = 100, scopeTitle = "版本", scopeI18key = "i18n_field_version")
    private String version;
    /**
     * 状态：0:正常、1：作废
     */
    @Schema(description = "状态：0:正常、1：作废")
    @TableField(value = "status")
    @SrmLength(max = 100, scopeTitle = "状态", scopeI18key = "i18n_field_recordStatus")
    private String status;
    /**
     * 控制节点
     */
    @Schema(description = "控制节点")
    @TableField(value = "control_node")
    @SrmLength(max = 100, scopeTitle = "控制节点", scopeI18key = "i18n_field_controlNode")
    private String controlNode;
    /**
     * 预算年度
     */
    @Schema(description = "预算年度")
    @TableField(value = "budget_year")
    @SrmLength(max = 100, scopeTitle = "预算年度", scopeI18key = "i18n_field_budgetYear")
    private String budgetYear;
    /**
     * 期间范围
     */
    @Schema(description = "期间范围")
    @TableField(value = "period_range")
    @SrmLength(max = 100, scopeTitle = "期间范围", scopeI18key = "i18n_field_periodRange")
    private String periodRange;
    /**
     * 预算负责人
     */
    @Schema(description = "预算负责人")
    @TableField(value = "budget_principal")
    @SrmLength(max = 100, scopeTitle = "预算负责人", scopeI18key = "i18n_field_budgetPrincipal")
    private String budgetPrincipal;
    /**
     * 是否累计结余：0:否、1：是
     */
    @Schema(description = "是否累计结余：0:否、1：是")
    @TableField(value = "accumulated_balance")
    @SrmLength(max = 100, scopeTitle = "是否累计结余", scopeI18key = "i18n_field_accumulatedBalance")
    private String accumulatedBalance;
    /**
     * 组织类型
     */
    @Schema(description = "组织类型")
    @TableField(value = "org_type")
    @SrmLength(max = 100, scopeTitle = "组织类型", scopeI18key = "i18n_field_organizationType")
    private String orgType;
    /**
     * 组织编号
     */
    @Schema(description = "组织编号")
    @TableField(value = "org_number")
    @SrmLength(max = 100, scopeTitle = "组织编号", scopeI18key = "i18n_field_orgNumber")
    private String orgNumber;
    /**
     * 组织名称
     */
    @Schema(description = "组织名称")
    @TableField(value = "org_name")
    @SrmLength(max = 100, scopeTitle = "组织名称", scopeI18key = "i18n_title_organizationName")
    private String orgName;
    /**
     * 预算方式
     */
    @Schema(description = "预算方式")
    @TableField(value = "budget_method")
    @SrmLength(max = 100, scopeTitle = "预算方式", scopeI18key = "i18n_field_budgetMethod")
    private String budgetMethod;
    /**
     * 计量单位
     */
    @Schema(description = "计量单位")
    @TableField(value = "measurement_unit")
    @SrmLength(max = 100, scopeTitle = "计量单位", scopeI18key = "i18n_field_measurementUnit")
    private String measurementUnit;
    /**
     * 项目类型
     */
    @Schema(description = "项目类型")
    @TableField(value = "project_type")
    @SrmLength(max = 100, scopeTitle = "项目类型", scopeI18key = "i18n_field_itemType")
    private String projectType;
    /**
     * 项目编号
     */
    @Schema(description = "项目编号")
    @TableField(value = "project_number")
    @SrmLength(max = 100, scopeTitle = "项目编号", scopeI18key = "i18n_field_projectNumber")
    private String projectNumber;
    /**
     * 项目结构编号
     */
    @Schema(description = "项目结构编号")
    @TableField(value = "project_structure_number")
    @SrmLength(max = 100, scopeTitle = "项目结构编号", scopeI18key = "i18n_field_projectStructureNumber")
    private String projectStructureNumber;
    /**
     * 专业
     */
    @Schema(description = "专业")
    @TableField(value = "profession")
    @SrmLength(max = 100, scopeTitle = "专业", scopeI18key = "i18n_field_profession")
    private String profession;
    /**
     * 物料分类编码
     */
    @Schema(description = "物料分类编码")
    @TableField(value = "material_classification_code")
    @SrmLength(max = 100, scopeTitle = "物料分类编码", scopeI18key = "i18n_field_materialClassificationCode")
    private String materialClassificationCode;
    /**
     * 物料分类名称
     */
    @Schema(description = "物料分类名称")
    @TableField(value = "material_classification_name")
    @SrmLength(max = 100, scopeTitle = "物料分类名称", scopeI18key = "i18n_title_materialClassification")
    private String materialClassificationName;

    /**
     * 供方
     */
    @Schema(description = "供方")
    @TableField(value = "supplier")
    @SrmLength(max = 100, scopeTitle = "供方", scopeI18key = "i18n_field_supplier")
    private String supplier;
    /**
     * 合同编号
     */
    @Schema(description = "合同编号")
    @TableField(value = "contract_number")
    @SrmLength(max = 100, scopeTitle = "合同编号", scopeI18key = "i18n_title_contractNoCode")
    private String contractNumber;
    /**
     * 预算金额
     */
    @Schema(description = "预算金额")
    @TableField(value = "budget_amount")
    @SrmLength(max = 12, scopeTitle = "预算金额", scopeI18key = "i18n_field_budgetAmount")
    private BigDecimal budgetAmount;
    /**
     * 币种
     */
    @Schema(description = "币种")
    @TableField(value = "currency")
    @SrmLength(max = 100, scopeTitle = "币种", scopeI18key = "i18n_field_ls_bdbec")
    private String currency;
    /**
     * 是否含税：0:否、1：是
     */
    @Schema(description = "是否含税：0:否、1：是")
    @TableField(value = "include_tax")
    @SrmLength(max = 100, scopeTitle = "是否含税", scopeI18key = "i18n_field_includeTax")
    private String includeTax;
    /**
     * 预算调整：0:否、1：是
     */
    @Schema(description = "预算调整：0:否、1：是")
    @TableField(value = "budget_adjustment")
    @SrmLength(max = 100, scopeTitle = "预算调整", scopeI18key = "i18n_field_budgetAdjustment")
    private String budgetAdjustment;
    /**
     * 调整方式
     */
    @Schema(description = "调整方式")
    @TableField(value = "adjustment_method")
    @SrmLength(max = 100, scopeTitle = "调整方式", scopeI18key = "i18n_field_adjustmentMethod")
    private String adjustmentMethod;
    /**
     * 调整金额
     */
    @Schema(description = "调整金额")
    @TableField(value = "adjustment_amount")
    @SrmLength(max = 12, scopeTitle = "调整金额", scopeI18key = "i18n_field_adjustmentAmount")
    private BigDecimal adjustmentAmount;
    /**
     * 实际预算
     */
    @Schema(description = "实际预算")
    @TableField(value = "actual_budget")
    @SrmLength(max = 12, scopeTitle = "实际预算", scopeI18key = "i18n_field_actualBudget")
    private BigDecimal actualBudget;
    /**
     * 最高单价
     */
    @Schema(description = "最高单价")
    @TableField(value = "highest_unit_price")
    @SrmLength(max = 12, scopeTitle = "最高单价", scopeI18key = "i18n_field_highestUnitPrice")
    private BigDecimal highestUnitPrice;
    /**
     * 最低单价
     */
    @Schema(description = "最低单价")
    @TableField(value = "lowest_unit_price")
    @SrmLength(max = 12, scopeTitle = "最低单价", scopeI18key = "i18n_field_lowestUnitPrice")
    private BigDecimal lowestUnitPrice;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField(value = "audit_status")
    @SrmLength(max = 100, scopeTitle = "审批状态", scopeI18key = "i18n_field_auditStatus")
    private String auditStatus;
    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100, scopeTitle = "工作流类型", scopeI18key = "i18n_field_RkQAc_50e191fa")
    private String workFlowType;
    /**
     * 审批策略
     */
    @Schema(description = "审批策略")
    @TableField(value = "audit_strategy")
    @SrmLength(max = 100, scopeTitle = "审批策略", scopeI18key = "i18n_field_auditStrategy")
    private String auditStrategy;
    /**
     * 实际使用金额
     */
    @Schema(description = "实际使用金额")
    @TableField(value = "actual_used_amount")
    @SrmLength(max = 12, scopeTitle = "实际使用金额", scopeI18key = "i18n_field_actualUsedAmount")
    private BigDecimal actualUsedAmount;
    /**
     * 占用金额
     */
    @Schema(description = "占用金额")
    @TableField(value = "occupied_amount")
    @SrmLength(max = 12, scopeTitle = "占用金额", scopeI18key = "i18n_field_occupiedAmount")
    private BigDecimal occupiedAmount;
    /**
     * 可用金额
     */
    @Schema(description = "可用金额")
    @TableField(value = "available_amount")
    @SrmLength(max = 12, scopeTitle = "可用金额", scopeI18key = "i18n_field_availableAmount")
    private BigDecimal availableAmount;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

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
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50, scopeTitle = "模板账号", scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;

    /**
     * 预算期间
     */
    @Schema(description = "预算期间")
    @TableField(value = "budget_period")
    @SrmLength(max = 100, scopeTitle = "预算期间", scopeI18key = "i18n_field_budgetPeriod")
    private String budgetPeriod;

    /**
     * 项目名称
     */
    @Schema(description = "项目名称")
    @TableField(value = "project_name")
    @SrmLength(max = 100, scopeTitle = "项目名称", scopeI18key = "i18n_field_projectName")
    private String projectName;

    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
    private String sourceType;
    /**
     * 来源系统
     */
    @Schema(description = "来源系统")
    @TableField(value = "source_system")
    @Dict("srmSourceSystemType")
    @SrmLength(max = 100, scopeTitle = "来源系统", scopeI18key = "i18n_field_systemType")
    private String sourceSystem;

    /**
     * 来源id
     */
    @Schema(description = "来源id")
    @TableField(value = "source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_alert_wjWW_309f3a26")
    private String sourceId;

    /**
     * 回写状态: 0未推送，1已推送，，2推送失败，3无需推送
     */
    @Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
    @TableField(value = "return_state")
    @Dict("returnState")
    @SrmLength(max = 100, scopeTitle = "回写状态", scopeI18key = "i18n_field_templateAccount")
    private String returnState;

    /**
     * 接口返回信息
     */
    @Schema(description = "接口返回信息")
    @TableField(value = "interface_msg")
    @SrmLength(max = 1000, scopeTitle = "模板账号", scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String interfaceMsg;

    /**
     * exist = false makes MyBatis-Plus leave this field out of generated inserts, updates and
     * selects, so it is never persisted. After a row is loaded, it stays null unless other code
     * sets it. Removing the flag would make MyBatis-Plus treat it as a real column, and statements
     * would fail on a table that lacks one. Lombok keeps the underscore in the accessor names
     * (getPeriodRange_dictText and setPeriodRange_dictText), so anything that reads it by property
     * name must use that exact spelling.
     */
    @TableField(exist = false)
    private String periodRange_dictText;

    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50, scopeTitle = "物料唯一标识", scopeI18key = "i18n_field_SLLIBK_fb407360")
    private String materialId;

    /**
     * Completes the source-tracking group with sourceType, sourceSystem and sourceId. sourceSystem
     * is tied to the srmSourceSystemType dictionary, sourceId is capped at 50 characters, and this
     * document number is capped at 100. Nothing in this class checks that the four values agree
     * with each other, so whatever fills one of them is responsible for filling the rest
     * consistently.
     */
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100, scopeTitle = "来源单号", scopeI18key = "i18n_field_sourceNumber")
    private String sourceNumber;

    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;

    /**
     * Holds the flow line id as a plain string with no declared length. Nothing in this class
     * checks that it belongs to the document named by documentId, so callers that set one should
     * set the other in the same step.
     */
    @TableField(value = "document_item_id")
    @Schema(description = "流程行Id")
    private String documentItemId;

    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
}
