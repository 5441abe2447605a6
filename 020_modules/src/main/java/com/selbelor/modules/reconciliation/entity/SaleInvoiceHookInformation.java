/*
 * Maps one row of the sale_invoice_hook_information table through MyBatis-Plus; Swagger describes
 * the row as sales manual invoice cross-check information. Each field binds to its column through
 * @TableField. A row ties invoice, source and relation ids to a reconciliation number and line,
 * and to a document category and number. It holds two parallel amount sets, invoice-side and
 * document-side, each with tax-inclusive, net and tax figures. Lombok's @Data generates the
 * accessors, equals, hashCode and toString. By Lombok's default, equals and hashCode compare only
 * the fields declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 销售手工发票勾稽信息
 */
@Data
@TableName("sale_invoice_hook_information")
@Tag(name = "sale_invoice_hook_information对象", description = "销售手工发票勾稽信息")
public class SaleInvoiceHookInformation extends BaseEntity {

    /**
     * Fixed serialization version for this class. When instances are serialized, Java compares
     * this value on deserialization. Keeping it at 1L lets data written before fields were added
     * still load. Changing it makes previously serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field below pairs a Schema description for the API docs with a TableField column name.
     * The mapper uses that column name rather than the Java name, so redDashed reads and writes
     * is_red_dashed. Renaming a Java field keeps the mapping, while changing value points the
     * field at another column. SrmLength gives each String and BigDecimal field a max: 50 for ids
     * and accounts, 100 for numbers and spare columns, 12 for amounts, 1000 for remark. Each also
     * carries a title and an i18n key. redDashed and extendFields carry no SrmLength.
     */
    @Schema(description = "headId")
    @TableField(value = "head_id")
    @SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * 发票id
     */
    @Schema(description = "发票id")
    @TableField(value = "invoice_id")
    @SrmLength(max = 50,scopeTitle = "发票id",scopeI18key = "i18n_field_hPWW_27e19712")
    private String invoiceId;

    /**
     * sourceId
     */
    @Schema(description = "来源单id")
    @TableField(value = "source_id")
    @SrmLength(max = 50,scopeTitle = "来源id",scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**
     * Els账号
     */
    @Schema(description = "采购ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50,scopeTitle = "采购ELS号",scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;

    /**
     * 租户唯一标识
     */
    @Schema(description = "租户唯一标识")
    @TableField(value = "bus_account")
    @SrmLength(max = 50,scopeTitle = "租户唯一标识",scopeI18key = "i18n_field_VDLIBK_86dd2348")
    private String busAccount;

    /**
     * 对账单号
     */
    @Schema(description = "对账单号")
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**
     * 对账单行号
     */
    @Schema(description = "对账单行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100,scopeTitle = "对账单行号",scopeI18key = "i18n_title_statementLineNo")
    private String itemNumber;

    /**
     * 勾稽单据类别
     */
    @Schema(description = "勾稽单据类别")
    @TableField(value = "check_the_document_category")
    @SrmLength(max = 100,scopeTitle = "勾稽单据类别",scopeI18key = "i18n_dict_RttFAq_80c70508")
    private String checkTheDocumentCategory;

    /**
     * 勾稽单据编号
     */
    @Schema(description = "勾稽单据编号")
    @TableField(value = "check_the_document_number")
    @SrmLength(max = 100,scopeTitle = "勾稽单据编号",scopeI18key = "i18n_field_RttFAy_80c75799")
    private String checkTheDocumentNumber;

    /**
     * 发票含税金额
     */
    @Schema(description = "发票含税金额")
    @TableField(value = "include_tax_amount")
    @SrmLength(max = 12,scopeTitle = "发票含税金额",scopeI18key = "i18n_field_includeTaxAmount")
    private BigDecimal includeTaxAmount;

    /**
     * 发票未含税金额
     */
    @Schema(description = "发票未含税金额")
    @TableField(value = "not_include_tax_amount")
    @SrmLength(max = 12,scopeTitle = "发票未含税金额",scopeI18key = "i18n_field_notIncludeTaxAmount")
    private BigDecimal notIncludeTaxAmount;

    /**
     * 发票税额
     */
    @Schema(description = "发票税额")
    @TableField(value = "tax_amount")
    @SrmLength(max = 12,scopeTitle = "发票税额",scopeI18key = "i18n_title_invoiceAmountTax")
    private BigDecimal taxAmount;

    /**
     * 单据含税金额
     */
    @Schema(description = "单据含税金额")
    @TableField(value = "document_tax_amount")
    @SrmLength(max = 12,scopeTitle = "单据含税金额",scopeI18key = "i18n_field_tFxfHf_d48b9da8")
    private BigDecimal documentTaxAmount;

    /**
     * 单据未税金额
     */
    @Schema(description = "单据未税金额")
    @TableField(value = "document_net_amount")
    @SrmLength(max = 12,scopeTitle = "单据未税金额",scopeI18key = "i18n_field_tFLfHf_dd2e3649")
    private BigDecimal documentNetAmount;

    /**
     * 单据税额
     */
    @Schema(description = "单据税额")
    @TableField(value = "document_tax")
    @SrmLength(max = 12,scopeTitle = "单据税额",scopeI18key = "i18n_field_tFff_276610c8")
    private BigDecimal documentTax;

    /**
     * 是否红冲
     */
    @Schema(description = "是否红冲")
    @TableField(value = "is_red_dashed")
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
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * 备用字段1
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**
     * 备用字段2
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**
     * 备用字段3
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**
     * 备用字段4
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**
     * 备用字段5
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**
     * 备用字段6
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**
     * 备用字段7
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**
     * 备用字段8
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**
     * 备用字段9
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * 备用字段10
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
}
