/*
 * Holds one budget record as a flat bean with no logic of its own. Every instance field but one is
 * bound by MyBatis-Plus @TableField to a snake_case column, and Lombok generates the getters,
 * setters, both constructors and toString. Most fields also carry @SrmLength with a max, a display
 * title and an i18n key, and two carry @Dict with a dictionary code; nothing in the class reads
 * these annotations itself. Yes/no and status flags are kept as String codes, while money and
 * price values use BigDecimal. Fields declared in BaseHeadEntity are inherited and are not
 * repeated here.
 */
package com.selbelor.modules.budget.excel.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BudgetManageVo extends BaseHeadEntity {

    /**
     * Fixed so that serialized instances stay readable after the class is recompiled; without it
     * Java would compute an ID from the class shape, and streams written before a field change
     * would be rejected.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "预算编号", position = 2)
    @TableField("budget_number")
    @SrmLength(max = 100, scopeTitle = "预算编号",scopeI18key = "i18n_field_budgetNumber")
    @BusinessNumber
    private  String  budgetNumber;

    @ApiModelProperty(value = "预算类别", position = 3)
    @TableField("budget_category")
    @SrmLength(max = 100, scopeTitle = "预算类别",scopeI18key = "i18n_field_budgetCategory")
    private  String  budgetCategory;

    @ApiModelProperty(value = "预算描述", position = 4)
    @TableField("budget_desc")
    @SrmLength(max = 1000, scopeTitle = "预算描述",scopeI18key = "i18n_field_budgetDesc")
    private  String  budgetDesc;

    @ApiModelProperty(value = "版本", position = 5)
    @TableField("version")
    @SrmLength(max = 100, scopeTitle = "版本",scopeI18key = "i18n_field_version")
    private  String  version;

    /**
     * The status code is a String, so comparisons must use string values such as "0" rather than
     * integers; the same holds for accumulatedBalance, includeTax, budgetAdjustment and
     * auditStatus.
     */
    @ApiModelProperty(value = "状态：0:正常、1：作废", position = 6)
    @TableField("status")
    @SrmLength(max = 100, scopeTitle = "状态",scopeI18key = "i18n_field_recordStatus")
    private  String  status;

    @ApiModelProperty(value = "控制节点", position = 7)
    @TableField("control_node")
    @SrmLength(max = 100, scopeTitle = "控制节点",scopeI18key = "i18n_field_controlNode")
    private  String  controlNode;

    @ApiModelProperty(value = "预算年度", position = 8)
    @TableField("budget_year")
    @SrmLength(max = 100, scopeTitle = "预算年度",scopeI18key = "i18n_field_budgetYear")
    private  String  budgetYear;

    @ApiModelProperty(value = "期间范围", position = 9)
    @TableField("period_range")
    @SrmLength(max = 100, scopeTitle = "期间范围",scopeI18key = "i18n_field_periodRange")
    private  String  periodRange;

    @ApiModelProperty(value = "预算负责人", position = 10)
    @TableField("budget_principal")
    @SrmLength(max = 100, scopeTitle = "预算负责人",scopeI18key = "i18n_field_budgetPrincipal")
    private  String  budgetPrincipal;

    @ApiModelProperty(value = "是否累计结余：0:否、1：是", position = 11)
    @TableField("accumulated_balance")
    @SrmLength(max = 100, scopeTitle = "是否累计结余",scopeI18key = "i18n_field_accumulatedBalance")
    private  String  accumulatedBalance;

    @ApiModelProperty(value = "组织类型", position = 12)
    @TableField("org_type")
    @SrmLength(max = 100, scopeTitle = "组织类型",scopeI18key = "i18n_field_organizationType")
    private  String  orgType;

    @ApiModelProperty(value = "组织编号", position = 13)
    @TableField("org_number")
    @SrmLength(max = 100, scopeTitle = "组织编号",scopeI18key = "i18n_field_orgNumber")
    private  String  orgNumber;

    @ApiModelProperty(value = "组织名称", position = 14)
    @TableField("org_name")
    @SrmLength(max = 100, scopeTitle = "组织名称",scopeI18key = "i18n_title_organizationName")
    private  String  orgName;

    @ApiModelProperty(value = "预算方式", position = 15)
    @TableField("budget_method")
    @SrmLength(max = 100, scopeTitle = "预算方式",scopeI18key = "i18n_field_budgetMethod")
    private  String  budgetMethod;

    @ApiModelProperty(value = "计量单位", position = 16)
    @TableField("measurement_unit")
    @SrmLength(max = 100, scopeTitle = "计量单位",scopeI18key = "i18n_field_measurementUnit")
    private  String  measurementUnit;

    @ApiModelProperty(value = "项目类型", position = 17)
    @TableField("project_type")
    @SrmLength(max = 100, scopeTitle = "项目类型",scopeI18key = "i18n_field_itemType")
    private  String  projectType;

    @ApiModelProperty(value = "项目编号", position = 18)
    @TableField("project_number")
    @SrmLength(max = 100, scopeTitle = "项目编号",scopeI18key = "i18n_field_projectNumber")
    private  String  projectNumber;

    @ApiModelProperty(value = "项目结构编号", position = 19)
    @TableField("project_structure_number")
    @SrmLength(max = 100, scopeTitle = "项目结构编号",scopeI18key = "i18n_field_projectStructureNumber")
    private  String  projectStructureNumber;

    @ApiModelProperty(value = "专业", position = 20)
    @TableField("profession")
    @SrmLength(max = 100, scopeTitle = "专业",scopeI18key = "i18n_field_profession")
    private  String  profession;

    @ApiModelProperty(value = "物料分类编码", position = 21)
    @TableField("material_classification_code")
    @SrmLength(max = 100, scopeTitle = "物料分类编码",scopeI18key = "i18n_field_materialClassificationCode")
    private  String  materialClassificationCode;

    @ApiModelProperty(value = "物料分类名称", position = 22)
    @TableField("material_classification_name")
    @SrmLength(max = 100, scopeTitle = "物料分类名称",scopeI18key = "i18n_title_materialClassification")
    private  String  materialClassificationName;

    @ApiModelProperty(value = "供方", position = 23)
    @TableField("supplier")
    @SrmLength(max = 100, scopeTitle = "供方",scopeI18key = "i18n_field_supplier")
    private  String  supplier;

    @ApiModelProperty(value = "合同编号", position = 24)
    @TableField("contract_number")
    @SrmLength(max = 100, scopeTitle = "合同编号",scopeI18key = "i18n_title_contractNoCode")
    private  String  contractNumber;

    /**
     * Amounts use BigDecimal so decimal values stay exact. Comparing two of them with equals also
     * compares scale, so 1.0 and 1.00 are unequal, while compareTo treats them as equal. The
     * SrmLength max on amount fields is 12, not the 100 used on most text fields.
     */
    @ApiModelProperty(value = "预算金额", position = 25)
    @TableField("budget_amount")
    @SrmLength(max = 12, scopeTitle = "预算金额",scopeI18key = "i18n_field_budgetAmount")
    private  BigDecimal  budgetAmount;

    @ApiModelProperty(value = "币种", position = 26)
    @TableField("currency")
    @SrmLength(max = 100, scopeTitle = "币种",scopeI18key = "i18n_field_ls_bdbec")
    private  String  currency;

    @ApiModelProperty(value = "是否含税：0:否、1：是", position = 27)
    @TableField("include_tax")
    @SrmLength(max = 100, scopeTitle = "是否含税",scopeI18key = "i18n_field_includeTax")
    private  String  includeTax;

    @ApiModelProperty(value = "预算调整：0:否、1：是", position = 28)
    @TableField("budget_adjustment")
    @SrmLength(max = 100, scopeTitle = "预算调整",scopeI18key = "i18n_field_budgetAdjustment")
    private  String  budgetAdjustment;

    @ApiModelProperty(value = "调整方式", position = 29)
    @TableField("adjustment_method")
    @SrmLength(max = 100, scopeTitle = "调整方式",scopeI18key = "i18n_field_adjustmentMethod")
    private  String  adjustmentMethod;

    /**
     * adjustmentAmount and actualBudget are separate stored columns; the class derives neither
     * from budgetAmount, so setting one leaves the others unchanged.
     */
    @ApiModelProperty(value = "调整金额", position = 30)
    @TableField("adjustment_amount")
    @SrmLength(max = 12, scopeTitle = "调整金额",scopeI18key = "i18n_field_adjustmentAmount")
    private  BigDecimal  adjustmentAmount;

    @ApiModelProperty(value = "实际预算", position = 31)
    @TableField("actual_budget")
    @SrmLength(max = 12, scopeTitle = "实际预算",scopeI18key = "i18n_field_actualBudget")
    private  BigDecimal  actualBudget;

    @ApiModelProperty(value = "最高单价", position = 32)
    @TableField("highest_unit_price")
    @SrmLength(max = 12, scopeTitle = "最高单价",scopeI18key = "i18n_field_highestUnitPrice")
    private  BigDecimal  highestUnitPrice;

    @ApiModelProperty(value = "最低单价", position = 33)
    @TableField("lowest_unit_price")
    @SrmLength(max = 12, scopeTitle = "最低单价",scopeI18key = "i18n_field_lowestUnitPrice")
    private  BigDecimal  lowestUnitPrice;

    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 34)
    @TableField("audit_status")
    @SrmLength(max = 100, scopeTitle = "审批状态",scopeI18key = "i18n_field_auditStatus")
    private  String  auditStatus;

    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100, scopeTitle = "工作流类型",scopeI18key = "i18n_field_RkQAc_50e191fa")
    private  String  workFlowType;

    @ApiModelProperty(value = "审批策略", position = 35)
    @TableField("audit_strategy")
    @SrmLength(max = 100, scopeTitle = "审批策略",scopeI18key = "i18n_field_auditStrategy")
    private  String  auditStrategy;

    /**
     * actualUsedAmount, occupiedAmount and availableAmount are three independent columns; nothing
     * in the class computes one from the others, so each must be set explicitly.
     */
    @ApiModelProperty(value = "实际使用金额", position = 36)
    @TableField("actual_used_amount")
    @SrmLength(max = 12, scopeTitle = "实际使用金额",scopeI18key = "i18n_field_actualUsedAmount")
    private  BigDecimal  actualUsedAmount;

    @ApiModelProperty(value = "占用金额", position = 37)
    @TableField("occupied_amount")
    @SrmLength(max = 12, scopeTitle = "占用金额",scopeI18key = "i18n_field_occupiedAmount")
    private  BigDecimal  occupiedAmount;

    @ApiModelProperty(value = "可用金额", position = 38)
    @TableField("available_amount")
    @SrmLength(max = 12, scopeTitle = "可用金额",scopeI18key = "i18n_field_availableAmount")
    private  BigDecimal  availableAmount;

    /**
     * fbk1 through fbk10 are ten identically shaped String fields, each bound to a column of the
     * same name with an SrmLength max of 100; nothing in the class gives them a fixed meaning.
     */
    @ApiModelProperty(value = "fbk1", position = 39)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private  String  fbk1;

    @ApiModelProperty(value = "fbk2", position = 40)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private  String  fbk2;

    @ApiModelProperty(value = "fbk3", position = 41)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private  String  fbk3;

    @ApiModelProperty(value = "fbk4", position = 42)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private  String  fbk4;

    @ApiModelProperty(value = "fbk5", position = 43)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private  String  fbk5;

    @ApiModelProperty(value = "fbk6", position = 44)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private  String  fbk6;

    @ApiModelProperty(value = "fbk7", position = 45)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private  String  fbk7;

    @ApiModelProperty(value = "fbk8", position = 46)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private  String  fbk8;

    @ApiModelProperty(value = "fbk9", position = 47)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private  String  fbk9;

    @ApiModelProperty(value = "fbk10", position = 48)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private  String  fbk10;

    @ApiModelProperty(value = "模板编号", position = 49)
    @TableField("template_number")
    @SrmLength(max = 100, scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
    private  String  templateNumber;

    @ApiModelProperty(value = "模板名称", position = 50)
    @TableField("template_name")
    @SrmLength(max = 100, scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
    private  String  templateName;

    @ApiModelProperty(value = "模板版本", position = 51)
    @TableField("template_version")
    @SrmLength(max = 100, scopeTitle = "模板版本",scopeI18key = "i18n_field_templateVersion")
    private  String  templateVersion;

    /**
     * templateAccount allows 50 characters, half the limit of the other template fields above it.
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max=50,scopeTitle="模板账号",scopeI18key = "i18n_field_templateAccount")
    private String templateAccount;

    @ApiModelProperty(value = "预算期间", position = 52)
    @TableField("budget_period")
    @SrmLength(max = 100, scopeTitle = "预算期间",scopeI18key = "i18n_field_budgetPeriod")
    private  String  budgetPeriod;

    @ApiModelProperty(value = "项目名称", position = 53)
    @TableField("project_name")
    @SrmLength(max = 100, scopeTitle = "项目名称",scopeI18key = "i18n_field_projectName")
    private  String  projectName;

    @ApiModelProperty(value = "来源类型", position = 4)
    @TableField("source_type")
    @SrmLength(max=100,scopeTitle="来源类型",scopeI18key = "i18n_field_sourceType")
    private String sourceType;
    @ApiModelProperty(value = "来源系统", position = 4)
    @TableField("source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max=100,scopeTitle="来源系统",scopeI18key = "i18n_field_systemType")
    private String sourceSystem;
    @ApiModelProperty(value = "来源id", position = 4)
    @TableField("source_id")
    @SrmLength(max=50,scopeTitle="来源id",scopeI18key = "i18n_alert_wjWW_309f3a26")
    private String sourceId;
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max=100,scopeTitle="回写状态",scopeI18key = "i18n_field_templateAccount")
    private String returnState;
    /**
     * interfaceMsg, like budgetDesc, allows 1000 characters, the widest limit in the class.
     */
    @ApiModelProperty(value = "接口返回信息", position = 4)
    @TableField("interface_msg")
    @SrmLength(max=1000,scopeTitle="模板账号",scopeI18key = "i18n_field_MMzE_28bd67c6")
    private String interfaceMsg;

    /**
     * exist = false keeps this field out of the SQL that MyBatis-Plus generates, so it is never
     * read from or written to the table. It holds only what is set in memory through the Lombok
     * setter, yet it still appears in toString and in the all-args constructor.
     */
    @TableField(exist = false)
    private  String periodRange_dictText;

    /**
     * materialId allows 50 characters, as sourceId does.
     */
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 7)
    @SrmLength(max = 50, scopeTitle = "物料唯一标识",scopeI18key = "i18n_field_SLLIBK_fb407360")
    private String materialId;

    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 32)
    @SrmLength(max = 100, scopeTitle = "来源单号",scopeI18key = "i18n_field_sourceNumber")
    private String sourceNumber;

    /**
     * documentId, documentItemId and documentParentId carry no SrmLength, so unlike most String
     * fields here they declare no length limit, title or i18n key; all three are plain String
     * columns.
     */
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    @TableField("document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;

    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

}
