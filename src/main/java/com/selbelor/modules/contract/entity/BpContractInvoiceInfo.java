/*
 * Holds one invoice record for a contract, mapped by MyBatis-Plus to table
 * bp_contract_invoice_info; headId links it to an invoicing application and collectionPlanId to a
 * collection plan. Lombok generates accessors whose setters return this so calls chain, and equals
 * and hashCode compare only fields declared here, ignoring inherited ones. Amounts are BigDecimal,
 * while tax rate, payment type, invoice type, content, stage and source are dictionary code
 * strings that @Dict names for translation. invoicingDate goes to JSON as yyyy-MM-dd in GMT+8 and
 * binds from request parameters with that pattern. The last fields keep an external invoicing
 * service's order number, status, failure cause and raw result.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 合同发票信息
 */
@Data
@TableName("bp_contract_invoice_info")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bp_contract_invoice_info对象", description = "合同发票信息")
public class BpContractInvoiceInfo extends BaseEntity {

        /**
         * Java serialization compares this value when reading a stream, so keeping it fixed lets
         * data written before later field additions still be read, while changing it makes such
         * data fail with InvalidClassException.
         */
        private static final long serialVersionUID = 1L;

        /** 客户ELS号 */
        @ApiModelProperty(value = "客户ELS号", position = 2)
        @TableField(value = "to_els_account")
        @SrmLength(max = 32)
        private String toElsAccount;
        /** 申请单号 */
        @ApiModelProperty(value = "申请单号", position = 2)
        @TableField(value = "apply_number")
        @SrmLength(max = 32)
        private String applyNumber;
        /** 开票申请id */
        @ApiModelProperty(value = "开票申请id", position = 2)
        @TableField(value = "head_id")
        @SrmLength(max = 32)
        private String headId;
        /** 收款计划id */
        @ApiModelProperty(value = "收款计划id", position = 3)
        @TableField(value = "collection_plan_id")
        @SrmLength(max = 32)
        private String collectionPlanId;
        /** 发票号码 */
        @ApiModelProperty(value = "发票号码", position = 4)
        @TableField(value = "invoice_number")
        @SrmLength(max = 255)
        private String invoiceNumber;
        /** 开票金额 */
        @ApiModelProperty(value = "开票金额", position = 5)
        @TableField(value = "invoicing_amount")
        private java.math.BigDecimal invoicingAmount;
        /** 开票日期 */
        @ApiModelProperty(value = "开票日期", position = 6)
        @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
        @DateTimeFormat(pattern="yyyy-MM-dd")
        @TableField(value = "invoicing_date")
        private Date invoicingDate;
        /** 合同编号 */
        @ApiModelProperty(value = "合同编号", position = 7)
        @TableField(value = "contract_number")
        @SrmLength(max = 255)
        private String contractNumber;
        /** 合同名称 */
        @ApiModelProperty(value = "合同名称", position = 8)
        @TableField(value = "contract_name")
        @SrmLength(max = 255)
        @KeyWord
        private String contractName;
        /** 款项类型 */
        @ApiModelProperty(value = "款项类型", position = 9)
        @TableField(value = "payment_type")
        @SrmLength(max = 255)
        @Dict(dicCode = "paymentTypeOptions")
        private String paymentType;
        /** 开票公司 */
        @ApiModelProperty(value = "开票公司", position = 10)
        @TableField(value = "invoicing_company")
        @SrmLength(max = 255)
        private String invoicingCompany;
        /** 开票公司名称 */
        @ApiModelProperty(value = "开票公司名称", position = 11)
        @TableField(value = "invoicing_company_name")
        @SrmLength(max = 255)
        private String invoicingCompanyName;
        /** 发票类型 */
        @ApiModelProperty(value = "发票类型", position = 12)
        @TableField(value = "invoice_type")
        @SrmLength(max = 255)
        @Dict(dicCode = "invoiceType")
        private String invoiceType;
        /** 开票内容 */
        @ApiModelProperty(value = "开票内容", position = 13)
        @TableField(value = "invoicing_content")
        @SrmLength(max = 255)
        @Dict(dicCode = "invoicingContent")
        private String invoicingContent;
        /** 税率 */
        @ApiModelProperty(value = "税率", position = 14)
        @TableField(value = "tax_rate")
        @SrmLength(max = 255)
        @Dict(dicCode = "salesContractTaxRate")
        private String taxRate;
        /** 不含税金额 */
        @ApiModelProperty(value = "不含税金额", position = 15)
        @TableField(value = "tax_excluding_amount")
        private java.math.BigDecimal taxExcludingAmount;
        /** 增值税 */
        @ApiModelProperty(value = "增值税", position = 16)
        @TableField(value = "vat")
        private java.math.BigDecimal vat;
        /** 邮寄单号 */
        @ApiModelProperty(value = "邮寄单号", position = 17)
        @TableField(value = "mailing_number")
        @SrmLength(max = 255)
        private String mailingNumber;
        /** 阶段 */
        @ApiModelProperty(value = "阶段", position = 18)
        @TableField(value = "stage")
        @SrmLength(max = 255)
        @Dict(dicCode = "stage")
        private String stage;
        /** 备注 */
        @ApiModelProperty(value = "备注", position = 19)
        @TableField(value = "remarks")
        @SrmLength(max = 255)
        private String remarks;
        /** fbk1 */
        @ApiModelProperty(value = "fbk1", position = 20)
        @TableField(value = "fbk1")
        @SrmLength(max = 50)
        private String fbk1;
        /** fbk2 */
        @ApiModelProperty(value = "fbk2", position = 21)
        @TableField(value = "fbk2")
        @SrmLength(max = 50)
        private String fbk2;
        /** fbk3 */
        @ApiModelProperty(value = "fbk3", position = 22)
        @TableField(value = "fbk3")
        @SrmLength(max = 50)
        private String fbk3;
        /** fbk4 */
        @ApiModelProperty(value = "fbk4", position = 23)
        @TableField(value = "fbk4")
        @SrmLength(max = 50)
        private String fbk4;
        /** fbk5 */
        @ApiModelProperty(value = "fbk5", position = 24)
        @TableField(value = "fbk5")
        @SrmLength(max = 50)
        private String fbk5;
        /** fbk6 */
        @ApiModelProperty(value = "fbk6", position = 25)
        @TableField(value = "fbk6")
        @SrmLength(max = 50)
        private String fbk6;
        /** fbk7 */
        @ApiModelProperty(value = "fbk7", position = 26)
        @TableField(value = "fbk7")
        @SrmLength(max = 50)
        private String fbk7;
        /** fbk8 */
        @ApiModelProperty(value = "fbk8", position = 27)
        @TableField(value = "fbk8")
        @SrmLength(max = 50)
        private String fbk8;
        /** fbk9 */
        @ApiModelProperty(value = "fbk9", position = 28)
        @TableField(value = "fbk9")
        @SrmLength(max = 50)
        private String fbk9;
        /** name */
        @ApiModelProperty(value = "name", position = 29)
        @TableField(value = "name")
        @SrmLength(max = 255)
        private String name;
        /** fbk10 */
        @ApiModelProperty(value = "fbk10", position = 30)
        @TableField(value = "fbk10")
        @SrmLength(max = 50)
        private String fbk10;

        /** 来源 */
        @ApiModelProperty(value = "来源", position = 30)
        @TableField(value = "source")
        @SrmLength(max = 50)
        @Dict(dicCode = "invoiceSource")
        private String source;

        /** 诺诺开票状态描述 */
        @ApiModelProperty(value = "诺诺开票状态描述", position = 30)
        @TableField(value = "status_message")
        @SrmLength(max = 50)
        private String statusMessage;

        /** 诺诺开票状态 */
        @ApiModelProperty(value = "诺诺开票状态", position = 30)
        @TableField(value = "nuonuo_invoice_status")
        @SrmLength(max = 50)
        @Dict(dicCode = "nuonuoInvoiceStatus")
        private String nuonuoInvoiceStatus;

        /** 诺诺开票失败原因 */
        @ApiModelProperty(value = "诺诺开票失败原因", position = 30)
        @TableField(value = "fail_cause")
        @SrmLength(max = 50)
        private String failCause;

        /** 诺诺开票订单号 */
        @ApiModelProperty(value = "诺诺开票订单号", position = 30)
        @TableField(value = "order_no")
        @SrmLength(max = 50)
        private String orderNo;

        /** 诺诺开票结果信息 */
        @ApiModelProperty(value = "诺诺开票结果信息", position = 30)
        @TableField(value = "nuonuo_result")
        private String nuonuoResult;
}
