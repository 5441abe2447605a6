/*
 * Maps one row of the sale_contract_promise table to a MyBatis-Plus entity, with each field bound
 * to its column by @TableField and further fields inherited from BaseEntity. Lombok @Data supplies
 * the getters, setters, equals, hashCode and toString. The project's @SrmLength, @Dict, @KeyWord,
 * @BusinessNumber, @BigDecimalFormat and @ReadConfig annotations mark the class and its fields for
 * handling by code in the common packages. Both Date fields are written to JSON as yyyy-MM-dd in
 * GMT+8 and parsed from request parameters with that pattern, so an instant at 20:00 UTC shows as
 * the next calendar day and the time of day is dropped.
 */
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
 * @Description: sale_contract_promise
 */
@Data
@TableName("sale_contract_promise")
@Tag(name = "sale_contract_promise对象", description = "合同履约")
@ReadConfig(ReadConfigType.HEAD)
public class SaleContractPromise extends BaseEntity {
    /**
     * Fixes the Java serialization version, so that when instances are serialized this value, not
     * one computed from the class shape, is compared on reading. Changing it makes earlier
     * serialized forms fail to deserialize with InvalidClassException. Leaving it unchanged lets
     * field additions pass the check.
     */
    private static final long serialVersionUID = 1L;


    /**
     * headId
     */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;


    /**
     * 模板id
     */
    @TableField("template_id")
    @Schema(description = "模板id")
    @SrmLength(max = 50)
    private String templateId;

    /**
     * 模板编号
     */
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板账号
     */
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 业务账号
     */
    @TableField("create_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String createAccount;


    /**
     * 租户唯一标识
     */
    @TableField("to_els_account")
    @Schema(description = "租户唯一标识")
    @SrmLength(max = 50)
    private String toElsAccount;


    /** 履约单号 */
    @TableField(value = "promise_number")
    @Schema(description = "履约单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String promiseNumber;

    /** 合同编号 */
    @TableField(value = "contract_number")
    @Schema(description = "合同编号")
    @SrmLength(max = 100)
    private String contractNumber;

    /** 合同名称 */
    @TableField(value = "contract_name")
    @Schema(description = "单据状态")
    @SrmLength(max = 100)
    private String contractName;

    /**合同描述*/
    @TableField(value = "contract_desc")
    @Schema(description = "合同描述")
    @SrmLength(max = 1000)
    private String contractDesc;

    /** 单据状态 */
    @TableField(value = "promise_status")
    @Schema(description = "单据状态")
    @Dict("srmPromiseStatus")
    @SrmLength(max = 100)
    private String promiseStatus;

    /** 采购组织 */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /** 是否审批 */
    @TableField(value = "is_audited")
    @Schema(description = "是否审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

    /** 审批状态 */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /** 流程id */
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;


    /** 是否需要供应商确认*/
    @TableField(value = "is_supplier_confirm")
    @Schema(description = "是否需要供应商确认")
    @Dict("yn")
    @SrmLength(max = 100)
    private String supplierConfirm;


    /** 阶段*/
    @TableField(value = "stage")
    @Schema(description = "阶段")
    @SrmLength(max = 100)
    private String stage;

    /** 目标值类型*/
    @TableField(value = "target_type")
    @Schema(description = "目标值类型")
    @Dict("srmContractTargetType")
    @SrmLength(max = 100)
    private String targetType;


    /** 合同金额*/
    @TableField(value = "contract_amount")
    @Schema(description = "合同金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal contractAmount;


    /** 履行金额*/
    @TableField(value = "amount")
    @Schema(description = "履行金额")
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal amount;


    /** 履约比例*/
    @TableField(value = "performance_ratio")
    @Schema(description = "履约比例")
    @SrmLength(max = 100)
    private BigDecimal performanceRatio;


    /** 履约事项*/
    @TableField(value = "performance_matters")
    @Schema(description = "履约事项")
    @SrmLength(max = 100)
    private String performanceMatters;


    /**计划完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("plan_finish_date")
    @Schema(description = "计划完成时间")
    private Date planFinishDate;


    /**实际完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("reality_finish_date")
    @Schema(description = "实际完成时间")
    private Date realityFinishDate;


    /**合同退回备注*/
    @TableField(value = "refund_remark")
    @Schema(description = "合同退回备注")
    @SrmLength(max = 1000)
    private String refundRemark;



    /** 来源类型*/
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @Dict("srmPromiseType")
    @SrmLength(max = 100)
    private String sourceType;

    /** 来源单号*/
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;

    /** 来源单行号*/
    @TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /** 来源单id*/
    @TableField(value = "source_id")
    @Schema(description = "来源单id")
    @SrmLength(max = 50)
    private String sourceId;

    /** 来源单行id*/
    @TableField(value = "source_item_id")
    @Schema(description = "来源单行id")
    @SrmLength(max = 50)
    private String sourceItemId;

    /** fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String  fbk1;

    /** fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String  fbk2;
    /** fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String  fbk3;

    /** fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String  fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String  fbk5;
    /**
     * Adding another slot of this kind needs a matching column in the table, because MyBatis-Plus
     * includes every mapped field of this entity in the statements it generates for it.
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String  fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String  fbk7;
    /** fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String  fbk8;
    /** fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String  fbk9;

    /** fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String  fbk10;
    /** fbk11*/
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String  fbk11;

    /** fbk12*/
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String  fbk12;

    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String  fbk13;

    /** fbk14*/
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String  fbk14;
    /** fbk15*/
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String  fbk15;

    /** fbk16*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String  fbk16;
    /** fbk17*/
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String  fbk17;

    /** fbk18*/
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String  fbk18;

    /** fbk19*/
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String  fbk19;

    /** fbk20*/
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String  fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /** 采购负责人 */
    @TableField(value = "purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /** 销售负责人 */
    @TableField(value = "sale_principal")
    @Schema(description = "销售负责人")
    @SrmLength(max = 100)
    private String salePrincipal;
    /** 采购组 */
    @TableField("purchase_group")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /** 公司 */
    @TableField("company")
    @SrmLength(max = 100)
    private String company;
    /** 本位币 */
    @TableField("local_currency")
    @Dict("srmCurrency")
    private String localCurrency;
    /** 汇率
     */
    @TableField("exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;
    /** 基准单位 */
    @TableField("standard_unit")
    @Dict("srmExchangeUnit")
    @SrmLength(max = 100,scopeTitle = "基准单位", scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;
    /** 项目编号 */
    @TableField("project_number")
    @SrmLength(max = 100,scopeTitle = "项目编号", scopeI18key = "i18n_field_projectNumber")
    private String projectNumber;
    /** 项目名称 */
    @TableField("project_name")
    @SrmLength(max = 100)
    private String projectName;
    /** 资金来源 */
    @TableField("fund_source")
    @SrmLength(max = 100)
    private String fundSource;
    /** 成本中心 */
    @TableField("cost_center")
    @SrmLength(max = 100,scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
    private String costCenter;
    /** 会计科目 */
    @TableField("ledger_account")
    @SrmLength(max = 100,scopeTitle = "会计科目")
    private String ledgerAccount;




}
