/*
 * Maps one row of the sale_deduct_cost table to a Java object through MyBatis-Plus, with Lombok
 * generating accessors and chainable setters that return this. Each persisted field names its
 * column in @TableField. participateQuantity is marked exist = false, so it travels in API
 * payloads but is never read from or written to the table. reconciliationNumber uses
 * FieldStrategy.IGNORED, so updates write it even when it is null, which lets a null value clear a
 * stored number. deductTime is rendered in JSON as yyyy-MM-dd in GMT+8, which drops the time of
 * day. Fields without @TableField, such as templateVersion, fall back to the framework's default
 * column naming.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_deduct_cost
 */
@Data
@TableName("sale_deduct_cost")
@Accessors(chain = true)
@ApiModel(value = "sale_deduct_cost对象", description = "销售扣款费用管理")
@ReadConfig(ReadConfigType.HEAD)
public class SaleDeductCost extends BaseEntity {

    /**
     * Pins the Java serialization version at 1 rather than leaving it to a UID computed from the
     * class's shape, so adding or removing fields does not by itself break reading instances
     * serialized earlier. It has effect only when the class is serializable through its
     * superclass.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据id
     */
    @TableField(value = "document_id")
    private String documentId;

    /**
     * 单据行id
     */
    @TableField(value = "document_item_id")
    private String documentItemId;
    /**
     * 单据父级id
     */
    @TableField(value = "document_parent_id")
    private String documentParentId;
    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本",position = 4)
    @SrmLength(max = 11)
    private Integer templateVersion;
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id",position = 5)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号",position = 6)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 扣款单号
     */
    @ApiModelProperty(value = "扣款单号",position = 7)
    @TableField(value = "deduct_number")
    @KeyWord
    @SrmLength(max = 100)
    private String deductNumber;
    
    
    /**
     * 对账标识:未对账，已对账
     */
    @ApiModelProperty(value = "对账标识:未对账，已对账",position = 8)
    @TableField(value = "deduct_status")
    @SrmLength(max = 100)
    private String deductStatus;
    
    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织",position = 9)
    @TableField(value = "purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;
    
    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组",position = 8)
    @TableField(value = "purchase_group")
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 公司
     */
    @ApiModelProperty(value = "公司",position = 10)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    
    /**
     * 采购方els账号
     */
    @ApiModelProperty(value = "采购方els账号",position = 11)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 12)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码",position = 13)
    @TableField(value = "supplier_code")
    private String supplierCode;
    
    /**
     * 扣款时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "扣款时间",position = 13)
    @TableField(value = "deduct_time")
    private Date deductTime;
    
    /**
     * 扣款类型，1:票扣;2:账扣
     */
    @ApiModelProperty(value = "扣款类型，1:票扣;2:账扣",position = 14)
    @TableField(value = "deduct_type")
    @SrmLength(max = 100)
    private String deductType;
    
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码",position = 15)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;
    
    /**
     * 税率(单位是%)
     */
    @ApiModelProperty(value = "税率(单位是%)",position = 16)
    @TableField(value = "tax_rate")
    @SrmLength(max = 12)
    private BigDecimal taxRate;
    
    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额",position = 17)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    
    /**
     * 不含税金额
     */
    @ApiModelProperty(value = "不含税金额",position = 18)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    
    /**
     * 币别
     */
    @ApiModelProperty(value = "币别",position = 19)
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private String currency;
    
    /**
     * 本位币
     */
    @ApiModelProperty(value = "本位币",position = 20)
    @TableField(value = "local_currency")
    @SrmLength(max = 100)
    private String localCurrency;
    
    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率",position = 21)
    @TableField(value = "exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;
    
    /**
     * 扣款原因
     */
    @ApiModelProperty(value = "扣款原因",position = 22)
    @TableField(value = "deduct_reason")
    @SrmLength(max = 1000)
    private String deductReason;
    
    /**
     * 扣款说明
     */
    @ApiModelProperty(value = "扣款说明",position = 23)
    @TableField(value = "deduct_instruction")
    @SrmLength(max = 1000)
    private String deductInstruction;
    
    /**
     * 来源类型-下拉单选，数据字典：SRM创建、ERP、OA等
     */
    @ApiModelProperty(value = "来源类型-下拉单选，数据字典：SRM创建、ERP、OA等",position = 24)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;
    
    /**
     * 关联单据类型-采购订单、收货凭证等
     */
    @ApiModelProperty(value = "关联单据类型-采购订单、收货凭证等",position = 25)
    @TableField(value = "relation_type")
    @SrmLength(max = 100)
    private String relationType;
    
    /**
     * 关联单据号
     */
    @ApiModelProperty(value = "关联单据号",position = 26)
    @TableField(value = "relation_number")
    @SrmLength(max = 100)
    private String relationNumber;
    
    /**
     * 关联单据行号
     */
    @ApiModelProperty(value = "关联单据行号",position = 27)
    @TableField(value = "relation_item_number")
    @SrmLength(max = 100)
    private String relationItemNumber;
    
    /**
     * 是否需要供应商确认
     */
    @ApiModelProperty(value = "是否需要供应商确认",position = 28)
    @TableField(value = "required_confirmation")
    @SrmLength(max = 100)
    private String requiredConfirmation;
    
    /**
     * 单据状态:新建，待确认，已确认，已拒绝，作废
     */
    @ApiModelProperty(value = "单据状态:新建，待确认，已确认，已拒绝，作废",position = 29)
    @TableField(value = "confirm_status")
    @Dict(dicCode = "srmDeductConfirmStatus")
    @SrmLength(max = 100)
    private String confirmStatus;
    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 25)
    private Integer participateQuantity;
    /**
     * 对账单号
     */
    @ApiModelProperty(value = "对账单号",position = 30)
    @TableField(value = "reconciliation_number",updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100)
    private String reconciliationNumber;
    
    /**
     * 是否需要审批
     */
    @ApiModelProperty(value = "是否需要审批",position = 31)
    @TableField(value = "required_audit")
    @SrmLength(max = 100)
    private String requiredAudit;
    
    /**
     * 审批策略
     */
    @ApiModelProperty(value = "审批策略",position = 32)
    @TableField(value = "audit_strategy")
    @SrmLength(max = 100)
    private String auditStrategy;
    
    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号",position = 33)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;
    
    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态",position = 34)
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;
    
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段",position = 35)
    @TableField(value = "extend_fields")
    private String extendFields;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 36)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 37)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 38)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 39)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 40)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 41)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 42)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 43)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 44)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 45)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 46)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 47)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 48)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 49)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 50)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 51)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 52)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 53)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 54)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    
    /**
     * 备用字段
     */
    @ApiModelProperty(value = "备用字段",position = 55)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 拒绝原因
     */
    @TableField(value = "reject_reason")
    @ApiModelProperty(value = "拒绝原因",position = 72)
    private String rejectReason;

    /**
     * rebate_number
     */
    @Excel(name = "返利单号", width = 15)
    @TableField(value = "rebate_number")
    @ApiModelProperty(value = "返利单号",position = 9)
    private String rebateNumber;

    /**
     * account_voucher_number
     */
    @TableField(value = "account_voucher_number")
    private String accountVoucherNumber;

    /**
     * account_voucher_year
     */
    @TableField(value = "account_voucher_year")
    private String accountVoucherYear;

}
