/*
 * Defines the MyBatis-Plus mapped record for the purchase_invoice_hook_information table, which
 * holds manual purchase invoice reconciliation-check (勾稽) data. It has no methods of its own;
 * Lombok generates the accessors that callers and the persistence layer use. The fields link a row
 * to a head, a relation, an invoice and a source document. They also carry the statement number
 * and line, the category and number of the checked document, and invoice-side and document-side
 * amounts (with tax, without tax, tax). The rest are a red-reversal flag, extension text, a remark
 * and ten spare columns, all on top of whatever common columns BaseEntity declares.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_invoice_hook_information")
@ApiModel(value="purchase_invoice_hook_information对象", description="采购手工发票勾稽信息")
public class PurchaseInvoiceHookInformation extends BaseEntity {

    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape.
     * Adding or removing fields then keeps earlier serialized instances readable, with unmatched
     * fields defaulted, instead of failing with InvalidClassException. This applies only if the
     * class is Serializable through BaseEntity.
     */
    private static final long serialVersionUID = 1L;

	/**头id*/
	@ApiModelProperty(value = "headId", position = 2)
    @TableField("head_id")
	@SrmLength(max = 50, scopeI18key = "i18n_field_eWW_14ee94f", scopeTitle = "头id")
	private String headId;
	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 3)
    @TableField("relation_id")
	@SrmLength(max = 50, scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId", scopeTitle = "关联id")
	private String relationId;
	/**发票id*/
	@ApiModelProperty(value = "发票id", position = 4)
	@TableField("invoice_id")
	@SrmLength(max = 50, scopeI18key = "i18n_field_hPWW_27e19712", scopeTitle = "发票id")
	private String invoiceId;
	/**来源id*/
	@ApiModelProperty(value = "来源单id", position = 5)
	@TableField("source_id")
	@SrmLength(max = 50, scopeI18key = "i18n_field_wjWW_309f3a26", scopeTitle = "来源id")
	private String sourceId;
	/** 对账单号 */
	@ApiModelProperty(value = "对账单号", position = 6)
	@TableField("reconciliation_number")
	@SrmLength(max = 100,scopeI18key = "i18n_title_reconciliationNo", scopeTitle = "对账单号")
	private String reconciliationNumber;
	/** 对账单行号 */
	@ApiModelProperty(value = "对账单行号", position = 7)
	@TableField("item_number")
	@SrmLength(max = 100, scopeI18key = "i18n_title_statementLineNo", scopeTitle = "对账单行号")
	private String itemNumber;
	/** 勾稽单据类别 */
	@ApiModelProperty(value = "勾稽单据类别", position = 8)
	@TableField("check_the_document_category")
	@Dict(dicCode = "checkTheDocumentCategory")
	@SrmLength(max = 100, scopeI18key = "i18n_dict_RttFAq_80c70508", scopeTitle = "勾稽单据类别")
	private String checkTheDocumentCategory;
	/** 勾稽单据编号 */
	@ApiModelProperty(value = "勾稽单据编号", position = 9)
	@TableField("check_the_document_number")
	@SrmLength(max = 100, scopeI18key = "i18n_field_RttFAy_80c75799", scopeTitle = "勾稽单据编号")
	private String checkTheDocumentNumber;
	/** 发票含税金额 */
	@ApiModelProperty(value = "发票含税金额", position = 10)
	@TableField("include_tax_amount")
	@SrmLength(max = 12, scopeI18key = "i18n_field_includeTaxAmount", scopeTitle = "发票含税金额")
	private BigDecimal includeTaxAmount;
	/** 发票未含税金额 */
	@ApiModelProperty(value = "发票未含税金额", position = 11)
	@TableField("not_include_tax_amount")
	@SrmLength(max = 12, scopeI18key = "i18n_field_notIncludeTaxAmount", scopeTitle = "发票未含税金额")
	private BigDecimal notIncludeTaxAmount;
	/** 发票税额 */
	@ApiModelProperty(value = "发票税额", position = 12)
	@TableField("tax_amount")
	@SrmLength(max = 12, scopeI18key = "i18n_title_invoiceAmountTax", scopeTitle = "发票税额")
	private BigDecimal taxAmount;
	/** 单据含税金额 */
	@ApiModelProperty(value = "单据含税金额", position = 13)
	@TableField("document_tax_amount")
	@SrmLength(max = 12, scopeI18key = "i18n_field_tFxfHf_d48b9da8", scopeTitle = "单据含税金额")
	private BigDecimal documentTaxAmount;
	/** 单据未税金额 */
	@ApiModelProperty(value = "单据未税金额", position = 14)
	@TableField("document_net_amount")
	@SrmLength(max = 12,  scopeI18key = "i18n_field_tFLfHf_dd2e3649", scopeTitle = "单据未税金额")
	private BigDecimal documentNetAmount;
	/** 单据税额 */
	@ApiModelProperty(value = "单据税额", position = 15)
	@TableField("document_tax")
	@SrmLength(max = 12, scopeI18key = "i18n_field_tFff_276610c8", scopeTitle = "单据税额")
	private BigDecimal documentTax;
	/** 是否红冲 */
	@ApiModelProperty(value = "是否红冲", position = 16)
	@TableField("is_red_dashed")
	@SrmLength(max = 4, scopeI18key = "i18n_field_KQSV_2fbec167", scopeTitle = "是否红冲")
	private Integer redDashed;
	/** 扩展字段 */
	@ApiModelProperty(value = "扩展字段", position = 17)
	@TableField("extend_fields")
	private String extendFields;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 18)
	@TableField("remark")
	@SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
	private String remark;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk1")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae2", scopeTitle = "fbk1")
	private String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk2")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae3", scopeTitle = "fbk2")
	private String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk3")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae4", scopeTitle = "fbk3")
	private String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk4")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae5", scopeTitle = "fbk4")
	private String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk5")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae6", scopeTitle = "fbk5")
	private String fbk5;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk6")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae7", scopeTitle = "fbk6")
	private String fbk6;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk7")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae8", scopeTitle = "fbk7")
	private String fbk7;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 26)
    @TableField("fbk8")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae9", scopeTitle = "fbk8")
	private String fbk8;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 27)
    @TableField("fbk9")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdaea", scopeTitle = "fbk9")
	private String fbk9;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 28)
    @TableField("fbk10")
	@SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb818e", scopeTitle = "fbk10")
	private String fbk10;
}
