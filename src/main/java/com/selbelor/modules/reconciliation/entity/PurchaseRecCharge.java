/*
 * Maps one row of the purchase_rec_charge table through MyBatis-Plus: a deduction line tied to a
 * reconciliation statement, carrying voucher, material, price, tax, organisation, offset-amount
 * and supplier data. Each stored field pairs a column mapping with Swagger metadata, and most also
 * carry an SrmLength limit or a Dict code used to translate the stored value. Lombok generates the
 * accessors and chained setters that return this, while equals and hashCode ignore BaseEntity's
 * fields. The deductNumber and isCheck fields are not columns. deductNumber is read through a
 * hand-written getter that mirrors voucherNumber, and voucherTime is formatted as yyyy-MM-dd
 * HH:mm:ss in GMT+8 for both JSON and form binding.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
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
 * @Description: 扣款明细
 */
@TableName("purchase_rec_charge")
@ApiModel(value="purchase_rec_charge对象", description="扣款明细")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseRecCharge extends BaseEntity {
	/**
	 * Fixed serial version, so Java serialization accepts instances written before this class was
	 * recompiled, as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored in head_id and limited to 50 characters, the same limit as relationId and businessId.
	 * Position 2 is the smallest Swagger position in the class, so this field leads the documented
	 * model.
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "供应商主数据对应id", position = 2)
	@SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;
	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 3)
	@SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;
	/**供应商ELS号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS号", position = 4)
	@SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;
	/**对账单号*/
	@TableField(value = "reconciliation_number")
	@ApiModelProperty(value = "对账单号", position = 5)
	@SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;
	/**对账单行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "对账单行号", position = 6)
	@SrmLength(max = 100, scopeTitle = "对账单行号", scopeI18key = "i18n_title_statementLineNo")
	private String itemNumber;
	/**行项目类型*/
	@TableField(value = "item_type")
	@ApiModelProperty(value = "行项目类型，扣款项", position = 7)
	@Dict(dicCode = "srmReconciliationItemType")
	@SrmLength(max = 100, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
	private String itemType;
	/**扣款单号*/
	@TableField(value = "voucher_number")
	@ApiModelProperty(value = "扣款单号", position = 8)
	@SrmLength(max = 100, scopeTitle = "扣款单号", scopeI18key = "i18n_title_deductionNumber")
	private String voucherNumber;
	/**
	 * exist = false keeps MyBatis-Plus from selecting, inserting or updating this field. Its value
	 * reaches callers and JSON only through the explicit getDeductNumber below, which returns
	 * voucherNumber. The 100-character limit matches voucherNumber's limit, so a value that passes
	 * one check also fits the other.
	 */
	@TableField(exist = false)
	@SrmLength(max = 100, scopeTitle = "", scopeI18key = "")
	private String deductNumber;
	/**扣款单行号*/
	@TableField(value = "voucher_item_number")
	@ApiModelProperty(value = "扣款单行号", position = 9)
	@SrmLength(max = 100, scopeTitle = "扣款单行号", scopeI18key = "i18n_field_VVtEy_9c7c0425")
	private String voucherItemNumber;
	/**数量*/
	@TableField(value = "voucher_quantity")
	@ApiModelProperty(value = "数量", position = 10)
	@SrmLength(max = 12, scopeTitle = "数量", scopeI18key = "i18n_field_qty")
	private BigDecimal voucherQuantity;
	/**来源类型*/
	@TableField(value = "source")
	@ApiModelProperty(value = "来源类型(取扣款单行数据:SRM创建、ERP、OA)", position = 11)
	@Dict(dicCode = "srmDeductSourceType")
	@SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
	private String source;
	/**关联单据类型*/
	@TableField(value = "business_type")
	@ApiModelProperty(value = "关联单据类型(取扣款单行数据:采购订单、收货凭证、送货单,可以为空)", position = 12)
	@Dict(dicCode = "srmBusinessType")
	@SrmLength(max = 100, scopeTitle = "关联单据类型", scopeI18key = "i18n_field_relationType")
	private String businessType;
	/**关联单据号*/
	@TableField(value = "business_id")
	@ApiModelProperty(value = "关联单据号(可以为空)", position = 13)
	@SrmLength(max = 50, scopeTitle = "关联单据号", scopeI18key = "i18n_field_relationDocumentId")
	private String businessId;
	/**采购物料编码*/
	@TableField(value = "material_number")
	@ApiModelProperty(value = "采购物料编码", position = 14)
	@SrmLength(max = 100, scopeTitle = "采购物料编码", scopeI18key = "i18n_title_purchaseMaterialCode")
	private String materialNumber;
	/**
	 * Limited to 50 characters with no scope title or i18n key, unlike the neighbouring material
	 * fields. Its Swagger position 9 is also used by voucherItemNumber and rebateNumber, so the
	 * order among those three in the API docs is not set by position.
	 */
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;
	/**采购物料描述*/
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "采购物料描述", position = 15)
	@SrmLength(max = 1000, scopeTitle = "采购物料描述", scopeI18key = "i18n_title_purchaseMaterialDescription")
	private String materialDesc;
	/**采购物料规格*/
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "采购物料规格", position = 16)
	@SrmLength(max = 1000, scopeTitle = "采购物料规格", scopeI18key = "i18n_title_purchaseMaterialSpecification")
	private String materialSpec;
	/**销售物料编码*/
	@TableField(value = "sale_material_number")
	@ApiModelProperty(value = "销售物料编码", position = 17)
	@SrmLength(max = 100, scopeTitle = "销售物料编码", scopeI18key = "i18n_title_salesItemCode")
	private String saleMaterialNumber;
	/**销售物料描述*/
	@TableField(value = "sale_material_desc")
	@ApiModelProperty(value = "销售物料描述", position = 18)
	@SrmLength(max = 1000, scopeTitle = "销售物料描述", scopeI18key = "i18n_title_salesItemDescription")
	private String saleMaterialDesc;
	/**销售物料规格*/
	@TableField(value = "sale_material_spec")
	@ApiModelProperty(value = "销售物料规格", position = 19)
	@SrmLength(max = 1000, scopeTitle = "销售物料规格", scopeI18key = "i18n_title_SalesmaterialSpecification")
	private String saleMaterialSpec;
	/**数量单位*/
	@TableField(value = "unit_quantity")
	@ApiModelProperty(value = "数量单位", position = 20)
	@SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_title_quantityUnit")
	private String unitQuantity;
	/**价格单位*/
	@TableField(value = "price_unit")
	@ApiModelProperty(value = "价格单位", position = 21)
	@SrmLength(max = 11, scopeTitle = "价格单位", scopeI18key = "i18n_field_priceUnit")
	private Integer priceUnit;
	/**含税单价*/
	@TableField(value = "price")
	@ApiModelProperty(value = "含税单价", position = 22)
	@SrmLength(max = 12, scopeTitle = "含税单价", scopeI18key = "i18n_field_price")
	private BigDecimal price;
	/**不含税单价*/
	@TableField(value = "no_tax_unit_price")
	@ApiModelProperty(value = "不含税单价", position = 23)
	@SrmLength(max = 12, scopeTitle = "不含税单价", scopeI18key = "i18n_title_unitPriceExcludingTax")
	private BigDecimal noTaxUnitPrice;
	/**含税金额*/
	@TableField(value = "total_amount")
	@ApiModelProperty(value = "含税金额", position = 24)
	@SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_title_amountIncludTax")
	private BigDecimal totalAmount;
	/**不含税金额*/
	@TableField(value = "total_non_tax_amount")
	@ApiModelProperty(value = "不含税金额", position = 25)
	@SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_title_amountExcludingTax")
	private BigDecimal totalNonTaxAmount;
	/**扣款类型*/
	@TableField(value = "deduction_type")
	@ApiModelProperty(value = "扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)", position = 26)
	@Dict(dicCode = "srmDeductType")
	@SrmLength(max = 100, scopeTitle = "扣款类型", scopeI18key = "i18n_field_deductType")
	private String deductionType;
	/**扣款原因*/
	@TableField(value = "deductions_reason")
	@ApiModelProperty(value = "扣款原因", position = 27)
	@Dict(dicCode = "srmDeductReason")
	@SrmLength(max = 1000, scopeTitle = "扣款原因", scopeI18key = "i18n_field_deductReason")
	private String deductionsReason;
	/**扣款说明*/
	@TableField(value = "deductions_instructions")
	@ApiModelProperty(value = "扣款说明", position = 28)
	@SrmLength(max = 100, scopeTitle = "扣款说明", scopeI18key = "i18n_field_deductInstruction")
	private String deductionsInstructions;
	/**
	 * The Dict code here is a condition template rather than a dictionary name. ${company} stands
	 * for this field's value, and only rows of category companyCode in purchase_organization_info
	 * match. The display text joins code and name with an underscore, so a company stored as 1000
	 * with org_name Plant shows as 1000_Plant. purchaseOrg below uses the same pattern with
	 * category purchaseOrganization.
	 */
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 29)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	@SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
	private String company;
	/**扣款日期*/
	@TableField(value = "voucher_time")
	@ApiModelProperty(value = "扣款日期(扣款单据创建日期)", position = 30)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date voucherTime;
	/**税码*/
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码", position = 31)
	@SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private String taxCode;
	/**税率*/
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率", position = 32)
	@SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 33)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	@SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;
	/**币别*/
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别", position = 34)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
	private String currency;
	/**采购方备注*/
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "采购备注", position = 35)
	@SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
	private String purchaseRemark;
	/**销售备注*/
	@TableField(value = "sale_remark")
	@ApiModelProperty(value = "销售备注", position = 36)
	@SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
	private String saleRemark;
	/**
	 * This is the only column named in camelCase (extendFields), not snake_case, so the mapping
	 * must keep that exact spelling. It has no length check. The field name is all lower case, so
	 * Lombok generates getExtendfields and setExtendfields, and the JSON property is extendfields.
	 */
	@TableField(value = "extendFields")
	@ApiModelProperty(value = "extendfields", position = 37)
	private String extendfields;
	/**
	 * 联查id
	 */
	@ApiModelProperty(value = "联查id", position = 76)
	@TableField(value = "document_id")
	private String documentId;
	/**
	 * Persisted in document_item_id but carries no ApiModelProperty, so it is absent from the
	 * Swagger model. It sits between documentId and documentParentId, which are both documented.
	 */
	@TableField(value = "document_item_id")
	private String documentItemId;
	/**
	 * 父节点ID
	 */
	@ApiModelProperty(value = "父节点ID", position = 77)
	@TableField(value = "document_parent_id")
	private String documentParentId;
	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 38)
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 39)
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 40)
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 41)
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 42)
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 43)
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 44)
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 45)
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 46)
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 47)
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
	/**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 48)
	@SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
	private String fbk11;
	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 49)
	@SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
	private String fbk12;
	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 50)
	@SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
	private String fbk13;
	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 51)
	@SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
	private String fbk14;
	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 52)
	@SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
	private String fbk15;
	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 53)
	@SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
	private String fbk16;
	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 54)
	@SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
	private String fbk17;
	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 55)
	@SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
	private String fbk18;
	/**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 56)
	@SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
	private String fbk19;
	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 57)
	@SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
	private String fbk20;

	/**
	 * This field is not a column, so its value exists only in memory and in request or response
	 * bodies. Because it is a Boolean wrapper, it can be null as well as true or false, and Lombok
	 * names its accessors getIsCheck and setIsCheck. From here to the end of the class, only
	 * supplierName carries an SrmLength check. The offset amounts, tax amount, contract, customer
	 * and invoice fields reach the database without length validation at this level.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "是否被勾选", position = 77)
	private Boolean isCheck;
	/**本次冲抵金额*/
	@ApiModelProperty(value = "本次冲抵金额", position = 62)
	@TableField(value = "current_amount")
	private BigDecimal currentAmount;
	/**已冲抵金额*/
	@ApiModelProperty(value = "已冲抵金额", position = 63)
	@TableField(value = "remain_amount")
	private BigDecimal remainAmount;
	/**税额*/
	@ApiModelProperty(value = "税额", position = 64)
	@TableField(value = "tax_amount")
	private BigDecimal taxAmount;
	/**协议单号*/
	@ApiModelProperty(value = "协议单号", position = 65)
	@TableField(value = "contract_number")
	private String contractNumber;
	/**代收代付客户编码*/
	@ApiModelProperty(value = "代收代付客户编码", position = 66)
	@TableField(value = "customer_number")
	private String customerNumber;
	/**代收代付客户名称*/
	@ApiModelProperty(value = "代收代付客户名称", position = 67)
	@TableField(value = "customer_name")
	private String customerName;
	/**剩余冲抵金额*/
	@ApiModelProperty(value = "剩余冲抵金额", position = 63)
	@TableField(value = "remaining_offset_amount")
	private BigDecimal remainingOffsetAmount;
	/**发票代码*/
	@ApiModelProperty(value = "发票代码", position = 16)
	@TableField(value = "invoice_code")
	private String invoiceCode;
	/**红票信息号*/
	@ApiModelProperty(value = "红票信息号", position = 110)
	@TableField(value = "return_invoice_info")
	private String returnInvoiceInfo;
	/**
	 * This is the only field in the class marked with KeyWord. It also carries a bare
	 * 100-character SrmLength with no scope title or i18n key.
	 */
	@ApiModelProperty(value = "供应商名称", position = 12)
	@TableField(value = "supplier_name")
	@KeyWord
	@SrmLength(max = 100)
	private String supplierName;
	/**
	 * Unlike supplierName just above, this field has no length limit or KeyWord marker. It also
	 * shares Swagger position 13 with businessId.
	 */
	@ApiModelProperty(value = "供应商编码", position = 13)
	@TableField(value = "supplier_code")
	private String supplierCode;

	/**
	 * This is the only field in the class annotated with Excel, with header 返利单号 and width 15. The
	 * two voucher fields after it are stored as plain strings, the year included, with no Swagger
	 * metadata or length check.
	 */
	@Excel(name = "返利单号", width = 15)
	@TableField(value = "rebate_number")
	@ApiModelProperty(value = "返利单号", position = 9)
	private String rebateNumber;
	/**记账凭证号*/
	@TableField(value = "account_voucher_number")
	private String accountVoucherNumber;
	/**记账年度*/
	@TableField(value = "account_voucher_year")
	private String accountVoucherYear;

	/**
	 * Because this getter is declared by hand, Lombok does not generate one for deductNumber.
	 * Jackson serialization and any caller therefore always see voucherNumber here. The
	 * deductNumber field itself is never read inside this class.
	 */
	public String getDeductNumber() {
		// If voucherNumber is null, deductNumber reads as null too. Setting voucherNumber to
		// DK001, for example, makes getDeductNumber return DK001, whatever setDeductNumber last
		// stored.
		return this.voucherNumber;
	}
}
