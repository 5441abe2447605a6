package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_contract_promise
 */
@Data
@TableName("purchase_contract_promise")
@Tag(name = "purchase_contract_promise对象", description = "合同履约")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractPromise extends BaseEntity {
    /**
     * When this class is Serializable through its superclass, Java serialization compares this
     * fixed value with the one stored in a serialized stream and refuses to read the stream when
     * the two differ. Keeping it at 1L lets streams written before a field was added still load,
     * with the new field left at its default, null for every reference-typed field declared here.
     * Changing the value makes all previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**业务账号*/
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**模板id*/
    @TableField("template_id")
    @Schema(description = "模板id")
    @SrmLength(max = 50)
    private String templateId;
    /**模板编号*/
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板版本*/
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**业务账号*/
    @TableField("create_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String createAccount;
    /**租户唯一标识*/
    @TableField("to_els_account")
    @Schema(description = "租户唯一标识")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**履约单号*/
    @TableField("promise_number")
    @Schema(description = "履约单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String promiseNumber;
    /**合同编号*/
    @TableField("contract_number")
    @Schema(description = "合同编号")
    @SrmLength(max = 100)
    private String contractNumber;
    /**合同名称*/
    @TableField("contract_name")
    @Schema(description = "单据状态")
    @SrmLength(max = 100)
    private String contractName;
    /**合同描述*/
    @TableField("contract_desc")
    @Schema(description = "合同描述")
    @SrmLength(max = 1000)
    private String contractDesc;
    /**单据状态*/
    @TableField("promise_status")
    @Schema(description = "单据状态")
    @Dict("srmPromiseStatus")
    @SrmLength(max = 100)
    private String promiseStatus;
    /**采购组织*/
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**是否审批*/
    @TableField("is_audited")
    @Schema(description = "是否审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;
    /**审批状态*/
    @TableField("audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField("work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;
    /**流程id*/
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**是否需要供应商确认*/
    @TableField("is_supplier_confirm")
    @Schema(description = "是否需要供应商确认")
    @Dict("yn")
    @SrmLength(max = 100)
    private String supplierConfirm;
    /**阶段*/
    @TableField("stage")
    @Schema(description = "阶段")
    @SrmLength(max = 100)
    private String stage;
    /**阶段名称*/
    @TableField("stage_name")
    @Schema(description = "阶段名称")
    @SrmLength(max = 100)
    private String stageName;
    /**目标值类型*/
    @TableField("target_type")
    @Schema(description = "目标值类型")
    @Dict("srmContractTargetType")
    @SrmLength(max = 100)
    private String targetType;
    /**合同金额*/
    @TableField("contract_amount")
    @Schema(description = "合同金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal contractAmount;
    /**履行金额*/
    @TableField("amount")
    @Schema(description = "履行金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal amount;
    /**履约比例*/
    @TableField("performance_ratio")
    @Schema(description = "履约比例")
    @SrmLength(max = 100)
    private BigDecimal performanceRatio;
    /**履约事项*/
    @TableField("performance_matters")
    @Schema(description = "履约事项")
    @SrmLength(max = 100)
    private String performanceMatters;
    /**计划完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("plan_finish_date")
    @Schema(description = "计划完成时间")
    private Date planFinishDate;
    /**实际完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("reality_finish_date")
    @Schema(description = "实际完成时间")
    private Date realityFinishDate;
    /**合同退回备注*/
    @TableField("refund_remark")
    @Schema(description = "合同退回备注")
    @SrmLength(max = 1000)
    private String refundRemark;
    /**来源类型*/
    @TableField("source_type")
    @Schema(description = "来源类型")
    @Dict("srmPromiseType")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @TableField("source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;
    /**来源单行号*/
    @TableField("source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**来源单id*/
    @TableField("source_id")
    @Schema(description = "来源单id")
    @SrmLength(max = 50)
    private String sourceId;
    /**来源单行id*/
    @TableField("source_item_id")
    @Schema(description = "来源单行id")
    @SrmLength(max = 50)
    private String sourceItemId;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    /**采购负责人*/
    @TableField("purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**销售负责人*/
    @TableField("sale_principal")
    @Schema(description = "销售负责人")
    @SrmLength(max = 100)
    private String salePrincipal;
    /**采购组*/
    @TableField("purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**公司*/
    @Schema(description = "公司")
    @TableField("company")
    @SrmLength(max = 100)
    private String company;
    /**币别*/
    @TableField("curreny")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String curreny;
    /**本位币*/
    @Schema(description = "本位币")
    @TableField("local_currency")
    @Dict("srmCurrency")
    private String localCurrency;
    /**汇率*/
    @Schema(description = "汇率")
    @TableField("exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;
    /**基准单位*/
    @Schema(description = "基准单位")
    @TableField("standard_unit")
    @Dict("srmExchangeUnit")
    @SrmLength(max=100,scopeTitle = "基准单位",scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;
    /**项目编号*/
    @Schema(description = "项目编号")
    @TableField("project_number")
    @SrmLength(max=100,scopeTitle = "项目编号",scopeI18key = "i18n_field_projectNumber")
    private String projectNumber;
    /**项目名称*/
    @TableField("project_name")
    @Schema(description = "项目名称")
    @SrmLength(max = 100)
    private String projectName;
    /**资金来源*/
    @TableField("fund_source")
    @Schema(description = "资金来源")
    @SrmLength(max = 100)
    private String fundSource;
    /**成本中心*/
    @TableField("cost_center")
    @Schema(description = "成本中心")
    @SrmLength(max=100,scopeTitle = "成本中心",scopeI18key = "i18n_field_costCenterName")
    private String costCenter;
    /**会计科目*/
    @TableField("ledger_account")
    @Schema(description = "会计科目")
    @SrmLength(max=100,scopeTitle = "会计科目")
    private String ledgerAccount;
}
