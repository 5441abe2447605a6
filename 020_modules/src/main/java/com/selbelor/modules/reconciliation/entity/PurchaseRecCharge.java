/*
 * Represents one deduction line of a purchase reconciliation statement as a row of
 * purchase_rec_charge. MyBatis-Plus maps each field to its @TableField column, and Lombok's @Data
 * generates the accessors; equals and hashCode use only this class's fields because callSuper is
 * false. headId links the line to its parent record, and the voucher fields copy the source
 * deduction line's number, quantity, units, prices, amounts with and without tax, tax and
 * currency. @SrmLength gives each field a maximum length plus the title and i18n key for its
 * message, and @Dict names the dictionary used to look up coded values such as itemType,
 * deductionType and currency. voucherTime is read and written as yyyy-MM-dd HH:mm:ss, with Jackson
 * using GMT+8.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rec_charge对象
 **/
@Data
@TableName("purchase_rec_charge")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_rec_charge对象", description = "扣款明细")
public class PurchaseRecCharge extends BaseEntity {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**供应商主数据对应id*/
	@TableField(value = "head_id")
	@Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private java.lang.String headId;
	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private java.lang.String relationId;
	/**供应商ELS号*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商ELS号")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private java.lang.String toElsAccount;
	/**对账单号*/
	@TableField(value = "reconciliation_number")
	@Schema(description = "对账单号")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
	private java.lang.String reconciliationNumber;
	/**对账单行号*/
	@TableField(value = "item_number")
	@Schema(description = "对账单行号")
    @SrmLength(max = 100, scopeTitle = "对账单行号", scopeI18key = "i18n_title_statementLineNo")
	private java.lang.String itemNumber;
	/**行项目类型，扣款项*/
	@TableField(value = "item_type")
	@Schema(description = "行项目类型，扣款项")
	@Dict("srmReconciliationItemType")
    @SrmLength(max = 100, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
	private java.lang.String itemType;
	/**扣款单号*/
	@TableField(value = "voucher_number")
	@Schema(description = "扣款单号")
    @SrmLength(max = 100, scopeTitle = "扣款单号", scopeI18key = "i18n_title_deductionNumber")
	private java.lang.String voucherNumber;

	/**扣款单号（非表字段，读取时取voucherNumber）*/
	@TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "", scopeI18key = "")
    private java.lang.String deductNumber;
			
	/**扣款单行号*/
	@TableField(value = "voucher_item_number")
	@Schema(description = "扣款单行号")
    @SrmLength(max = 100, scopeTitle = "扣款单行号", scopeI18key = "i18n_field_VVtEy_9c7c0425")
	private java.lang.String voucherItemNumber;
	/**数量*/
	@TableField(value = "voucher_quantity")
	@Schema(description = "数量")
    @SrmLength(max = 12, scopeTitle = "数量",scopeI18key = "i18n_field_qty")
	private BigDecimal voucherQuantity;
	/**来源类型(取扣款单行数据:SRM创建、ERP、OA)*/
	@TableField(value = "source")
	@Schema(description = "来源类型(取扣款单行数据:SRM创建、ERP、OA)")
	@Dict("srmDeductSourceType")
    @SrmLength(max = 100, scopeTitle = "来源类型", scopeI18key = "i18n_field_sourceType")
	private java.lang.String source;
	/**关联单据类型(取扣款单行数据:采购订单、收货凭证、送货单,可以为空)*/
	@TableField(value = "business_type")
	@Schema(description = "关联单据类型(取扣款单行数据:采购订单、收货凭证、送货单,可以为空)")
	@Dict("srmBusinessType")
    @SrmLength(max = 100, scopeTitle = "关联单据类型", scopeI18key = "i18n_field_relationType")
	private java.lang.String businessType;
	/**关联单据号(可以为空)*/
	@TableField(value = "business_id")
	@Schema(description = "关联单据号(可以为空)")
    @SrmLength(max = 50, scopeTitle = "关联单据号", scopeI18key = "i18n_field_relationDocumentId")
	private java.lang.String businessId;
	/**采购物料编码*/
	@TableField(value = "material_number")
	@Schema(description = "采购物料编码")
    @SrmLength(max = 100, scopeTitle = "采购物料编码", scopeI18key = "i18n_title_purchaseMaterialCode")
	private java.lang.String materialNumber;

	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
	private java.lang.String materialId;

	/**采购物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "采购物料描述")
    @SrmLength(max = 1000, scopeTitle = "采购物料描述", scopeI18key = "i18n_title_purchaseMaterialDescription")
	private java.lang.String materialDesc;
	/**采购物料规格*/
	@TableField(value = "material_spec")
	@Schema(description = "采购物料规格")
    @SrmLength(max = 1000, scopeTitle = "采购物料规格", scopeI18key = "i18n_title_purchaseMaterialSpecification")
	private java.lang.String materialSpec;
	/**销售物料编码*/
	@TableField(value = "sale_material_number")
	@Schema(description = "销售物料编码")
    @SrmLength(max = 100, scopeTitle = "销售物料编码", scopeI18key = "i18n_title_salesItemCode")
	private java.lang.String saleMaterialNumber;
	/**销售物料描述*/
	@TableField(value = "sale_material_desc")
	@Schema(description = "销售物料描述")
    @SrmLength(max = 1000, scopeTitle = "销售物料描述", scopeI18key = "i18n_title_salesItemDescription")
	private java.lang.String saleMaterialDesc;
	/**销售物料规格*/
	@TableField(value = "sale_material_spec")
	@Schema(description = "销售物料规格")
    @SrmLength(max = 1000, scopeTitle = "销售物料规格", scopeI18key = "i18n_title_SalesmaterialSpecification")
	private java.lang.String saleMaterialSpec;
	/**数量单位*/
	@TableField(value = "unit_quantity")
	@Schema(description = "数量单位")
    @SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_title_quantityUnit")
	private java.lang.String unitQuantity;
	/**价格单位*/
	@TableField(value = "price_unit")
	@Schema(description = "价格单位")
    @SrmLength(max = 11, scopeTitle = "价格单位", scopeI18key = "i18n_field_priceUnit")
	private java.lang.Integer priceUnit;
	/**含税单价*/
	@TableField(value = "price")
	@Schema(description = "含税单价")
    @SrmLength(max = 12, scopeTitle = "含税单价", scopeI18key = "i18n_field_price")
	private BigDecimal price;
	/**不含税单价*/
	@TableField(value = "no_tax_unit_price")
	@Schema(description = "不含税单价")
    @SrmLength(max = 12, scopeTitle = "不含税单价", scopeI18key = "i18n_title_unitPriceExcludingTax")
	private BigDecimal noTaxUnitPrice;
	/**含税金额*/
	@TableField(value = "total_amount")
	@Schema(description = "含税金额")
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_title_amountIncludTax")
	private BigDecimal totalAmount;
	/**不含税金额*/
	@TableField(value = "total_non_tax_amount")
	@Schema(description = "不含税金额")
    @SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_title_amountExcludingTax")
	private BigDecimal totalNonTaxAmount;
	/**扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)*/
	@TableField(value = "deduction_type")
	@Schema(description = "扣款类型(扣款项:账扣、票扣,根据类型计算头票扣总金额和账扣总金额)")
	@Dict("srmDeductType")
    @SrmLength(max = 100, scopeTitle = "扣款类型", scopeI18key = "i18n_field_deductType")
	private java.lang.String deductionType;
	/**扣款原因*/
	@TableField(value = "deductions_reason")
	@Schema(description = "扣款原因")
	@Dict("srmDeductReason")
    @SrmLength(max = 1000, scopeTitle = "扣款原因", scopeI18key = "i18n_field_deductReason")
	private java.lang.String deductionsReason;
	/**扣款说明*/
	@TableField(value = "deductions_instructions")
	@Schema(description = "扣款说明")
    @SrmLength(max = 100, scopeTitle = "扣款说明", scopeI18key = "i18n_field_deductInstruction")
	private java.lang.String deductionsInstructions;
	/**公司代码*/
	@TableField(value = "company")
	@Schema(description = "公司代码")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
	private java.lang.String company;
	/**扣款日期(扣款单据创建日期)*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "voucher_time")
	@Schema(description = "扣款日期(扣款单据创建日期)")
	private java.util.Date voucherTime;
	/**税码*/
	@TableField(value = "tax_code")
	@Schema(description = "税码")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private java.lang.String taxCode;
	/**税率*/
	@TableField(value = "tax_rate")
	@Schema(description = "税率")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private BigDecimal taxRate;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
	private java.lang.String purchaseOrg;
	/**币别*/
	@TableField(value = "currency")
	@Schema(description = "币别")
	@Dict("srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
	private java.lang.String currency;
	/**采购备注*/
	@TableField(value = "purchase_remark")
	@Schema(description = "采购备注")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
	private java.lang.String purchaseRemark;
	/**销售备注*/
	@TableField(value = "sale_remark")
	@Schema(description = "销售备注")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
	private java.lang.String saleRemark;
	/**extendfields*/
	@TableField(value = "extendFields")
	@Schema(description = "extendfields")
	private java.lang.String extendfields;
	/**联查id*/
	@Schema(description = "联查id")
	@TableField(value = "document_id")
	private java.lang.String documentId;

	@TableField(value = "document_item_id")
	private java.lang.String documentItemId;

	/**父节点ID*/
	@TableField(value = "document_parent_id")
	@Schema(description = "父节点ID")
	private java.lang.String documentParentId;

	/**fbk1*/
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private java.lang.String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private java.lang.String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private java.lang.String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private java.lang.String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private java.lang.String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private java.lang.String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private java.lang.String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private java.lang.String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private java.lang.String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private java.lang.String fbk20;

	/**
	 * Holds a checked flag. Because exist = false, MyBatis-Plus leaves it out of every insert,
	 * update and select, so it is null on rows loaded from the table until something sets it in
	 * memory or binds it from a request. It is a Boolean wrapper rather than a primitive, so it
	 * can be null as well as true or false. For the same reason, Lombok names its accessors
	 * getIsCheck and setIsCheck, and Jackson exposes the property as isCheck.
	 */
	@TableField(exist = false)
	@Schema(description = "是否被勾选")
	private Boolean isCheck;

	public String getDeductNumber(){
	    return voucherNumber;
    }
}
