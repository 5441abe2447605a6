/*
 * Maps one row of table sale_invoice_hook_information, pairing invoice amounts (with tax, without
 * tax, tax) against document amounts for a reconciliation statement line, keyed by head, relation,
 * invoice and source ids. Lombok generates accessors whose setters return this, so calls can
 * chain, for example new SaleInvoiceHookInformation().setHeadId(h).setInvoiceId(i). Because
 * equals, hashCode and toString use callSuper = false, two objects whose fields here match are
 * equal even when inherited BaseEntity fields differ. SrmLength caps text at 50 for ids, 100 for
 * numbers and categories, and 1000 for remark. ApiModelProperty positions 2 to 30 fix the field
 * order in generated API docs.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 销售手工发票钩稽信息
 */
@Data
@Accessors(chain = true)
@TableName("sale_invoice_hook_information")
@ApiModel(value = "sale_invoice_hook_information对象", description = "销售手工发票钩稽信息")
@ToString(callSuper = false)
@EqualsAndHashCode(callSuper = false)
public class SaleInvoiceHookInformation extends BaseEntity {
    /**
     * Fixes the Java serialization version at 1 instead of letting the runtime derive it from the
     * class shape, so adding or removing fields does not by itself break reading previously
     * serialized instances. Changing this value makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @ApiModelProperty(value = "headId", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**发票id*/
    @ApiModelProperty(value = "发票id", position = 4)
    @TableField(value = "invoice_id")
    @SrmLength(max = 50, scopeTitle = "发票id", scopeI18key = "i18n_field_hPWW_27e19712")
    private String invoiceId;

    /**来源单id*/
    @ApiModelProperty(value = "来源单id", position = 5)
    @TableField(value = "source_id")
    @SrmLength(max = 50, scopeTitle = "来源id", scopeI18key = "i18n_field_wjWW_309f3a26")
    private String sourceId;

    /**采购ELS号*/
    @ApiModelProperty(value = "采购ELS号", position = 6)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
    private String toElsAccount;

    /**租户唯一标识*/
    @ApiModelProperty(value = "租户唯一标识", position = 7)
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "租户唯一标识", scopeI18key = "i18n_field_VDLIBK_86dd2348")
    private String busAccount;

    /**对账单号*/
    @ApiModelProperty(value = "对账单号", position = 8)
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**对账单行号*/
    @ApiModelProperty(value = "对账单行号", position = 9)
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "对账单行号", scopeI18key = "i18n_title_statementLineNo")
    private String itemNumber;

    /**钩稽单据类别*/
    @ApiModelProperty(value = "钩稽单据类别", position = 10)
    @TableField(value = "check_the_document_category")
    @SrmLength(max = 100, scopeTitle = "钩稽单据类别", scopeI18key = "i18n_dict_RttFAq_80c70508")
    private String checkTheDocumentCategory;

    /**钩稽单据编号*/
    @ApiModelProperty(value = "钩稽单据编号", position = 11)
    @TableField(value = "check_the_document_number")
    @SrmLength(max = 100, scopeTitle = "钩稽单据编号", scopeI18key = "i18n_field_RttFAy_80c75799")
    private String checkTheDocumentNumber;

    /**发票含税金额*/
    @ApiModelProperty(value = "发票含税金额", position = 12)
    @TableField(value = "include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票含税金额", scopeI18key = "i18n_field_includeTaxAmount")
    private BigDecimal includeTaxAmount;

    /**发票未含税金额*/
    @ApiModelProperty(value = "发票未含税金额", position = 13)
    @TableField(value = "not_include_tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票未含税金额", scopeI18key = "i18n_field_notIncludeTaxAmount")
    private BigDecimal notIncludeTaxAmount;

    /**发票税额*/
    @ApiModelProperty(value = "发票税额", position = 14)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12, scopeTitle = "发票税额", scopeI18key = "i18n_title_invoiceAmountTax")
    private BigDecimal taxAmount;

    /**单据含税金额*/
    @ApiModelProperty(value = "单据含税金额", position = 15)
    @TableField(value = "document_tax_amount")
    @SrmLength(max = 12, scopeTitle = "单据含税金额", scopeI18key = "i18n_field_tFxfHf_d48b9da8")
    private BigDecimal documentTaxAmount;

    /**单据未税金额*/
    @ApiModelProperty(value = "单据未税金额", position = 16)
    @TableField(value = "document_net_amount")
    @SrmLength(max = 12, scopeTitle = "单据未税金额", scopeI18key = "i18n_field_tFLfHf_dd2e3649")
    private BigDecimal documentNetAmount;

    /**单据税额*/
    @ApiModelProperty(value = "单据税额", position = 17)
    @TableField(value = "document_tax")
    @SrmLength(max = 12, scopeTitle = "单据税额", scopeI18key = "i18n_field_tFff_276610c8")
    private BigDecimal documentTax;

    /**是否红冲*/
    @ApiModelProperty(value = "是否红冲", position = 18)
    @TableField(value = "is_red_dashed")
    private Integer redDashed;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 19)
    @TableField(value = "extend_fields")
    private String extendFields;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 20)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

}
