/*
 * Holds one row of the purchase_finance_delivery_water table, a purchase interaction record. Each
 * record links a delivery document to its supplier, company and purchase organization, invoice
 * figures, payment terms, reconciliation number and template. It adds no behaviour beyond data:
 * Lombok generates the getters, setters, equals, hashCode and toString, and the setters return
 * this so calls can be chained. MyBatis-Plus column mappings, Swagger property metadata and the
 * project's Dict and KeyWord markers are carried as annotations for other code to read.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 描述：采购交互流水
 **/
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_finance_delivery_water")
@ApiModel(value = "purchase_finance_delivery_water对象", description = "采购交互流水")
public class PurchaseDeliveryWater extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Swagger positions start at 2 and rise by one per field, so the documented property order
     * follows the declaration order below.
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    private String relationId;

    @ApiModelProperty(value = "供应商ELS号", position = 3)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * The dicCode is a condition on the purchase_organization_info table with the field's own
     * value put in for ${company}, limited to rows whose category is companyCode. The display text
     * is the code and name joined by an underscore, so company 1000 named Alpha would read
     * 1000_Alpha.
     */
    @ApiModelProperty(value = "公司代码", position = 5)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "company")
    private String company;

    /**
     * Same lookup table and text format as company, but matched against the purchaseOrganization
     * category, so a code shared by a company and a purchase organization resolves to a different
     * row for each field.
     */
    @ApiModelProperty(value = "采购组织", position = 6)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_org")
    private String purchaseOrg;
    @ApiModelProperty(value = "供应商ERP编码", position = 7)
    @TableField(value = "supplier_code")
    private String  supplierCode;

    @KeyWord
    @ApiModelProperty(value = "订单号", position = 8)
    @TableField(value = "order_number")
    private String orderNumber;

    /**
     * Unlike the fixed table conditions above, this Dict names only a dictionary code,
     * documentCategory, whose entries are the category codes listed in the description.
     */
    @ApiModelProperty(value = "交付单据类别(0 收退货凭证, 1 扣款单, 2 附加费用单 3 付款单 4合同履约单劳务服务验收单)", position = 9)
    @Dict(dicCode = "documentCategory")
    @TableField(value = "document_category")
    private String documentCategory;

    @KeyWord
    @ApiModelProperty(value = "交付单据编号", position = 10)
    @TableField(value = "document_number")
    private String documentNumber;

    /**
     * JSON output writes this date in GMT+8 as yyyy-MM-dd HH:mm:ss, and request parameters are
     * bound with the same pattern; the payment benchmark and expiry dates below follow the same
     * rule.
     */
    @ApiModelProperty(value = "单据确认时间", position = 11)
    @TableField(value = "confirm_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date confirmTime;

    /**
     * Document amounts come before and after tax; the invoice amounts further down are held in
     * separate columns, and BigDecimal keeps all of them exact in decimal.
     */
    @ApiModelProperty(value = "单据未税金额", position = 12)
    @TableField(value = "total_non_tax_amount")
    private BigDecimal totalNonTaxAmount;

    @ApiModelProperty(value = "单据含税金额", position = 13)
    @TableField(value = "total_amount")
    private BigDecimal totalAmount;

    /**
     * Has its own code list in the description and, unlike documentCategory, carries no Dict
     * lookup.
     */
    @ApiModelProperty(value = "单据类型(0 收退货凭证 1 扣款单 2 付款单)", position = 14)
    @TableField(value = "document_type")
    private String documentType;

    @ApiModelProperty(value = "单据状态", position = 15)
    @TableField(value = "document_status")
    private String documentStatus;

    @ApiModelProperty(value = "发票代码", position = 16)
    @TableField(value = "invoice_code")
    private String invoiceCode;

    @ApiModelProperty(value = "发票号码", position = 17)
    @TableField(value = "invoice_no")
    private String invoiceNo;

    @ApiModelProperty(value = "发票未税金额", position = 18)
    @TableField(value = "not_include_tax_amount")
    private BigDecimal notIncludeTaxAmount;

    @ApiModelProperty(value = "发票含税金额", position = 19)
    @TableField(value = "include_tax_amount")
    private BigDecimal includeTaxAmount;

    /**
     * Stored as an Integer, so only whole-number rates can be held here.
     */
    @ApiModelProperty(value = "税率", position = 20)
    @TableField(value = "tax_rate")
    private Integer taxRate;

    @ApiModelProperty(value = "发票税额", position = 21)
    @TableField(value = "tax_amount")
    private BigDecimal taxAmount;

    @ApiModelProperty(value = "付款方式", position = 22)
    @TableField(value = "pay_way")
    private String payWay;

    @ApiModelProperty(value = "付款条件", position = 23)
    @TableField(value = "payment_clause")
    private String paymentClause;

    @KeyWord
    @ApiModelProperty(value = "对账单号", position = 24)
    @TableField(value = "reconciliation_number")
    private String reconciliationNumber;

    @ApiModelProperty(value = "付款基准日期", position = 25)
    @TableField(value = "payment_benchmark_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date paymentBenchmarkDate ;

    @ApiModelProperty(value = "付款到期日期", position = 26)
    @TableField(value = "payment_expire_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date paymentExpireDate;
    /**
     * The number of days is kept as text rather than a number, so arithmetic on it needs parsing
     * first.
     */
    @ApiModelProperty(value = "账期（天）" , position = 27)
    @TableField(value = "pay_cycle")
    private String payCycle;
    @ApiModelProperty(value = "模板编码" , position = 28)
    @TableField(value = "template_number")
    private String templateNumber;
    @ApiModelProperty(value = "模板版本" , position = 29)
    @TableField(value = "template_version")
    private String templateVersion;
    @ApiModelProperty(value = "模板名称" , position = 30)
    @TableField(value = "template_name")
    private String templateName;
    @ApiModelProperty(value = "模板账号" , position = 31)
    @TableField(value = "template_account")
    private String templateAccount;
    /**
     * The Java name drops the is prefix, so the explicit column name is what maps it to
     * is_cancellation; the values are the strings 0 and 1.
     */
    @ApiModelProperty(value = "作废标识:0：未作废、1：已作废", position = 32)
    @TableField(value = "is_cancellation")
    private String cancellation;
    /**
     * This field and fbk1 to fbk10 are free-form string columns whose column names match the field
     * names, with no fixed meaning set by this class.
     */
    @ApiModelProperty(value = "extendfields", position = 33)
    @TableField(value = "extendfields")
    private String extendfields;
    @ApiModelProperty(value = "fbk1", position = 34)
    @TableField(value = "fbk1")
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 35)
    @TableField(value = "fbk2")
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 36)
    @TableField(value = "fbk3")
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 37)
    @TableField(value = "fbk4")
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 38)
    @TableField(value = "fbk5")
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 39)
    @TableField(value = "fbk6")
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 40)
    @TableField(value = "fbk7")
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 41)
    @TableField(value = "fbk8")
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 42)
    @TableField(value = "fbk9")
    private String fbk9;
    @ApiModelProperty(value = "fbk10", position = 43)
    @TableField(value = "fbk10")
    private String fbk10;

}
