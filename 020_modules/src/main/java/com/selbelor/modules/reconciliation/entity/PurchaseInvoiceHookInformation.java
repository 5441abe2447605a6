/*
 * Holds one row of the purchase_invoice_hook_information table as a MyBatis-Plus entity. Each
 * instance field is bound to its column by @TableField, and Lombok @Data generates the getters,
 * setters, equals, hashCode and toString. A row carries head, relation, invoice and source ids, a
 * reconciliation number and line number, and a document category (tagged @Dict) and document
 * number. Invoice amounts (tax-included, net, tax) sit beside the matching document amounts as
 * BigDecimal, and an Integer flag is stored in column is_red_dashed. Every instance field except
 * extendFields has an @SrmLength max with an i18n key and title, and fbk1 to fbk10 are spare
 * string columns.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 采购手工发票勾稽信息
 */
@Data
@TableName("purchase_invoice_hook_information")
@Tag(name = "purchase_invoice_hook_information对象", description = "采购手工发票勾稽信息")
public class PurchaseInvoiceHookInformation extends BaseEntity {

    /**
     * Java serialization checks this value when an instance is read back, so changing it makes
     * instances written under 1L fail with InvalidClassException, while keeping 1L after an
     * incompatible field change lets the mismatch through unnoticed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeI18key = "i18n_field_eWW_14ee94f", scopeTitle = "头id")
    private String headId;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId", scopeTitle = "关联id")
    private String relationId;

    /**
     * 发票id
     */
    @Schema(description = "发票id")
    @TableField(value = "invoice_id")
    @SrmLength(max = 50, scopeI18key = "i18n_field_hPWW_27e19712", scopeTitle = "发票id")
    private String invoiceId;

    /**
     * 来源单id
     */
    @Schema(description = "来源单id")
    @TableField(value = "source_id")
    @SrmLength(max = 50, scopeI18key = "i18n_field_wjWW_309f3a26", scopeTitle = "来源id")
    private String sourceId;

    /**
     * 对账单号
     */
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeI18key = "i18n_title_reconciliationNo", scopeTitle = "对账单号")
    private String reconciliationNumber;

    /**
     * 对账单行号
     */
    @Schema(description = "对账单行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeI18key = "i18n_title_statementLineNo", scopeTitle = "对账单行号")
    private String itemNumber;

    /**
     * 勾稽单据类别
     */
    @Dict("checkTheDocumentCategory")
    @Schema(description = "勾稽单据类别")
    @TableField(value = "check_the_document_category")
    @SrmLength(max = 100, scopeI18key = "i18n_dict_RttFAq_80c70508", scopeTitle = "勾稽单据类别")
    private String checkTheDocumentCategory;

    /**
     * 勾稽单据编号
     */
    @Schema(description = "勾稽单据编号")
    @TableField(value = "check_the_document_number")
    @SrmLength(max = 100, scopeI18key = "i18n_field_RttFAy_80c75799", scopeTitle = "勾稽单据编号")
    private String checkTheDocumentNumber;

    /**
     * 发票含税金额
     */
    @Schema(description = "发票含税金额")
    @TableField(value = "include_tax_amount")
    @SrmLength(max = 12, scopeI18key = "i18n_field_includeTaxAmount", scopeTitle = "发票含税金额")
    private BigDecimal includeTaxAmount;

    /**
     * 发票未含税金额
     */
    @Schema(description = "发票未含税金额")
    @TableField(value = "not_include_tax_amount")
    @SrmLength(max = 12, scopeI18key = "i18n_field_notIncludeTaxAmount", scopeTitle = "发票未含税金额")
    private BigDecimal notIncludeTaxAmount;

    /**
     * 发票税额
     */
    @Schema(description = "发票税额")
    @TableField(value = "tax_amount")
    @SrmLength(max = 12, scopeI18key = "i18n_title_invoiceAmountTax", scopeTitle = "发票税额")
    private BigDecimal taxAmount;

    /**
     * 单据含税金额
     */
    @Schema(description = "单据含税金额")
    @TableField(value = "document_tax_amount")
    @SrmLength(max = 12, scopeI18key = "i18n_field_tFxfHf_d48b9da8", scopeTitle = "单据含税金额")
    private BigDecimal documentTaxAmount;

    /**
     * 单据未税金额
     */
    @Schema(description = "单据未税金额")
    @TableField(value = "document_net_amount")
    @SrmLength(max = 12, scopeI18key = "i18n_field_tFLfHf_dd2e3649", scopeTitle = "单据未税金额")
    private BigDecimal documentNetAmount;

    /**
     * 单据税额
     */
    @Schema(description = "单据税额")
    @TableField(value = "document_tax")
    @SrmLength(max = 12, scopeI18key = "i18n_field_tFff_276610c8", scopeTitle = "单据税额")
    private BigDecimal documentTax;

    /**
     * 是否红冲
     */
    @Schema(description = "是否红冲")
    @TableField(value = "is_red_dashed")
    @SrmLength(max = 4, scopeI18key = "i18n_field_KQSV_2fbec167", scopeTitle = "是否红冲")
    private Integer redDashed;

    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_fields")
    private String extendFields;

    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private String remark;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae2", scopeTitle = "fbk1")
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae3", scopeTitle = "fbk2")
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae4", scopeTitle = "fbk3")
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae5", scopeTitle = "fbk4")
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae6", scopeTitle = "fbk5")
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae7", scopeTitle = "fbk6")
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae8", scopeTitle = "fbk7")
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae9", scopeTitle = "fbk8")
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdaea", scopeTitle = "fbk9")
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb818e", scopeTitle = "fbk10")
    private String fbk10;

}
