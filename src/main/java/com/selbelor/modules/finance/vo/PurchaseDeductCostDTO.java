/*
 * Holds one deduction document's header for transfer and for MyBatis-Plus persistence. Each
 * column-backed field names its column through @TableField. The receipt line list, the attachment
 * list and participateQuantity are marked exist = false, so MyBatis-Plus leaves them out of
 * generated SQL and they travel only with the object. Several String code fields carry @Dict,
 * either with a plain code name or, for organisation fields, with a condition on
 * purchase_organization_info that has a ${...} placeholder and the display expression
 * concat(org_code,'_',org_name). Amounts use BigDecimal, while taxRate is a whole-number
 * percentage and exchangeRate is kept as text.
 */
package com.selbelor.modules.finance.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.delivery.entity.PurchaseVoucherItem;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseDeductCostDTO extends BaseEntity {
    /**
     * Pinned to 1 so that instances serialized with Java serialization stay readable after
     * recompiling. Changing it makes older serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 收货行信息
     */
    @TableField(exist = false)
    private List<PurchaseVoucherItem> purchaseRecAcceptReturnList;

    /**
     * 附件集合
     */
    @TableField(exist = false)
    private List<PurchaseAttachmentDTO> attachments;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    private String templateAccount;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 5)
    @TableField("relation_id")
    private String relationId;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField("bus_account")
    private String busAccount;

    /**
     * 扣款单号
     */
    @ApiModelProperty(value = "扣款单号", position = 7)
    @TableField("deduct_number")
    @KeyWord
    private String deductNumber;

    /**
     * 对账标识:未对账，已对账
     */
    @ApiModelProperty(value = "对账标识:未对账，已对账", position = 8)
    @TableField("deduct_status")
    @Dict(dicCode = "srmDeductStatus")
    private String deductStatus;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 9)
    @TableField("purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**
     * 公司
     */
    @ApiModelProperty(value = "公司", position = 10)
    @TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 供应商els账号
     */
    @ApiModelProperty(value = "供应商els账号", position = 11)
    @TableField("to_els_account")
    @KeyWord
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 12)
    @TableField("supplier_name")
    @KeyWord
    private String supplierName;

    /**
     * 扣款时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "扣款时间", position = 13)
    @TableField("deduct_time")
    private Date deductTime;

    /**
     * 扣款类型，1:票扣;2:账扣
     */
    @ApiModelProperty(value = "扣款类型，1:票扣;2:账扣", position = 14)
    @TableField("deduct_type")
    @Dict(dicCode = "srmDeductType")
    private String deductType;

    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 15)
    @TableField("tax_code")
    private String taxCode;

    /**
     * 税率(单位是%)
     */
    @ApiModelProperty(value = "税率(单位是%)", position = 16)
    @TableField("tax_rate")
    private Integer taxRate;

    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额", position = 17)
    @TableField("tax_amount")
    private BigDecimal taxAmount;

    /**
     * 不含税金额
     */
    @ApiModelProperty(value = "不含税金额", position = 18)
    @TableField("net_amount")
    private BigDecimal netAmount;

    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 19)
    @TableField("currency")
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**
     * 本位币
     */
    @ApiModelProperty(value = "本位币", position = 20)
    @TableField("local_currency")
    @Dict(dicCode = "srmCurrency")
    private String localCurrency;

    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率", position = 21)
    @TableField("exchange_rate")
    private String exchangeRate;

    /**
     * 扣款原因
     */
    @ApiModelProperty(value = "扣款原因", position = 22)
    @TableField("deduct_reason")
    @Dict(dicCode = "srmDeductReason")
    private String deductReason;

    /**
     * 扣款说明
     */
    @ApiModelProperty(value = "扣款说明", position = 23)
    @TableField("deduct_instruction")
    private String deductInstruction;

    /**
     * 来源类型-下拉单选，数据字典：SRM创建、ERP、OA等
     */
    @ApiModelProperty(value = "来源类型-下拉单选，数据字典：SRM创建、ERP、OA等", position = 24)
    @TableField("source_type")
    @Dict(dicCode = "srmDeductSourceType")
    private String sourceType;

    /**
     * 关联单据类型-采购订单、收货凭证等
     */
    @ApiModelProperty(value = "关联单据类型-采购订单、收货凭证等", position = 25)
    @TableField("relation_type")
    @Dict(dicCode = "srmBusinessType")
    private String relationType;

    /**
     * 关联单据号
     */
    @ApiModelProperty(value = "关联单据号", position = 26)
    @TableField("relation_document_id")
    private String relationDocumentId;

    /**
     * 关联单据行号
     */
    @ApiModelProperty(value = "关联单据行号", position = 27)
    @TableField("relation_item_number")
    private String relationItemNumber;

    /**
     * 是否需要供应商确认
     */
    @ApiModelProperty(value = "是否需要供应商确认", position = 28)
    @TableField("required_confirmation")
    @Dict(dicCode = "yn")
    private String requiredConfirmation;

    /**
     * 单据状态:新建，待确认，已确认，已拒绝，作废
     */
    @ApiModelProperty(value = "单据状态:新建，待确认，已确认，已拒绝，作废", position = 29)
    @TableField("confirm_status")
    @Dict(dicCode = "srmDeductConfirmStatus")
    private String confirmStatus;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /**
     * 对账单号
     */
    @ApiModelProperty(value = "对账单号", position = 30)
    @TableField("reconciliation_number")
    private String reconciliationNumber;

    /**
     * 是否需要审批
     */
    @ApiModelProperty(value = "是否需要审批", position = 31)
    @TableField("required_audit")
    @Dict(dicCode = "yn")
    private String requiredAudit;

    /**
     * 审批策略
     */
    @ApiModelProperty(value = "审批策略", position = 32)
    @TableField("audit_strategy")
    private String auditStrategy;

    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 33)
    @TableField("flow_id")
    private String flowId;

    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 34)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    private String workFlowType;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 35)
    @TableField("extend_fields")
    private String extendFields;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField("fbk1")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date fbk1;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField("fbk2")
    private BigDecimal fbk2;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 38)
    @TableField("fbk3")
    private String fbk3;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 39)
    @TableField("fbk4")
    private String fbk4;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 40)
    @TableField("fbk5")
    @Dict(dicCode = "yn")
    private String fbk5;
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 41)
    @TableField("fbk6")
    private String fbk6;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 42)
    @TableField("fbk7")
    @Dict(dicCode = "org_code = '${fbk7}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String fbk7;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 43)
    @TableField("fbk8")
    private String fbk8;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 44)
    @TableField("fbk9")
    private BigDecimal fbk9;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 45)
    @TableField("fbk10")
    private BigDecimal fbk10;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 46)
    @TableField("fbk11")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String fbk11;

    /**
     * 备用字段
     * 工厂
     */
    @ApiModelProperty(value = "备用字段", position = 47)
    @TableField("fbk12")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String fbk12;

    /**
     * 备用字段:oa流程id
     */
    @ApiModelProperty(value = "oa流程id", position = 48)
    @TableField("fbk13")
    private String fbk13;

    /**
     * 备用字段:接口状态
     */
    @ApiModelProperty(value = "接口状态", position = 49)
    @TableField("fbk14")
    @Dict(dicCode = "returnState")
    private String fbk14;


    /**
     * 备用字段:接口失败原因
     */
    @ApiModelProperty(value = "接口失败原因", position = 50)
    @TableField("fbk15")
    private String fbk15;


    /**
     * 备用字段:仓储问题单号
     */
    @ApiModelProperty(value = "仓储问题单号", position = 51)
    @TableField("fbk16")
    private String fbk16;


    /**
     * 备用字段:仓储问题单行号
     */
    @ApiModelProperty(value = "仓储问题单行号", position = 52)
    @TableField("fbk17")
    private String fbk17;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 53)
    @TableField("fbk18")
    private String fbk18;

    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段", position = 54)
    @TableField("fbk19")
    private String fbk19;

    /**
     * 事项分类
     */
    @ApiModelProperty(value = "事项分类", position = 55)
    @Dict(dicCode = "classificationMatters")
    @TableField("fbk20")
    private String fbk20;

    /**
     * 采购负责人
     */
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 43)
    private String purchasePrincipal;

    /**
     * 采购组
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 25)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**
     * 已扣款的金额
     */
    @TableField("amount_deducted")
    @ApiModelProperty(value = "已扣款金额", position = 43)
    private BigDecimal amountDeducted;

    /**
     * 可扣款的金额
     */
    @TableField("deductible_amount")
    @ApiModelProperty(value = "可扣款金额", position = 43)
    private BigDecimal deductibleAmount;


    /**
     * 凭证单号
     */
    @TableField("voucher_number")
    @ApiModelProperty(value = "凭证单号", position = 3)
    private String voucherNumber;

    /**
     * 扣款模式
     */
    @TableField("deductions_mode")
    @ApiModelProperty(value = "扣款模式", position = 3)
    @Dict(dicCode = "purchaseReconciliationType")
    private String deductionsMode;
}
