/*
 * Maps one receipt or return voucher line on a purchase reconciliation statement to the
 * purchase_rec_accept_return table through MyBatis-Plus, with each field bound to the column named
 * in its @TableField. Lombok generates the accessors, and with chain = true each setter returns
 * the entity, so a row can be filled in one expression such as new
 * PurchaseRecAcceptReturn().setHeadId(h).setQuantity(q). Because equality uses callSuper = false,
 * two rows that differ only in fields inherited from BaseEntity compare equal, which matters when
 * they are put in sets or map keys. The annotations carry all other behaviour: @SrmLength gives
 * length limits, @Dict names code translations, and the date fields fix their JSON and binding
 * patterns. isCheck is the one field with exist = false, so it is never read from or written to
 * the table.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: SRM对账单收退货明细
 */
@Data
@Accessors(chain = true)
@TableName("purchase_rec_accept_return")
@ApiModel(value="purchase_rec_accept_return对象", description="收退货明细")
@EqualsAndHashCode(callSuper = false)
public class PurchaseRecAcceptReturn extends BaseEntity {

	/**
	 * Keep this value fixed unless the serialized form is meant to change, because serialized
	 * copies written with another value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 供应商主数据ID
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "供应商主数据对应id", position = 2)
	@SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;
	/**跟踪id*/
	@TableField("trace_id")
	@ApiModelProperty(value = "跟踪id")
	@SrmLength(max = 50)
	private String traceId;

	/**
	 * 关联id
	 */
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 3)
	@SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;

	/**
	 * 供应商ELS账号
	 */
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS号", position = 4)
	@SrmLength(max = 50,scopeTitle = "供应商ELS号",scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;

	/**
	 * 对账单号
	 */
	@TableField(value = "reconciliation_number")
	@ApiModelProperty(value = "对账单号", position = 5)
	@SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;

	/**
	 * 对账单行号
	 */
	@TableField(value = "item_number")
	@ApiModelProperty(value = "对账单行号", position = 6)
	@SrmLength(max = 100,scopeTitle = "行号",scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
	private String itemNumber;

	/**
	 * 行项目类型，收、退货凭证
	 */
	@TableField(value = "item_type")
	@ApiModelProperty(value = "行项目类型，收、退货凭证", position = 7)
	@Dict(dicCode = "srmReconciliationItemType")
	@SrmLength(max = 100,scopeTitle = "行项目类型",scopeI18key = "i18n_title_lineItemType")
	private String itemType;

	/**
	 * 凭证号
	 */
	@TableField(value = "voucher_number")
	@ApiModelProperty(value = "凭证号", position = 8)
	@SrmLength(max = 100,scopeTitle = "扣款单号",scopeI18key = "i18n_title_deductionNumber")
	private String voucherNumber;

	/**
	 * 凭证行号
	 */
	@TableField(value = "voucher_item_number")
	@ApiModelProperty(value = "凭证行号", position = 9)
	@SrmLength(max = 100,scopeTitle = "扣款单行号",scopeI18key = "i18n_field_VVtEy_9c7c0425")
	private String voucherItemNumber;

	/**
	 * 移动类型
	 */
	@TableField(value = "mobile_type")
	@ApiModelProperty(value = "移动类型", position = 10)
	@SrmLength(max = 100,scopeTitle = "移动类型",scopeI18key = "i18n_title_movementType")
	@Dict(dicCode = "voucherMoveType")
	private String mobileType;

	/**
	 * 借贷方向
	 */
	@TableField(value = "direction_borrowing")
	@ApiModelProperty(value = "借贷方向", position = 11)
	@SrmLength(max = 100,scopeTitle = "借贷方向",scopeI18key = "i18n_field_loanDirection")
	private String directionBorrowing;

	/**
	 * 业务id
	 */
	@TableField(value = "business_id")
	@ApiModelProperty(value = "业务id", position = 12)
	@SrmLength(max = 50,scopeTitle = "业务id",scopeI18key = "i18n_field_businessId")
	private String businessId;

	/**
	 * 凭证数量
	 */
	@TableField(value = "voucher_quantity")
	@ApiModelProperty(value = "凭证数量", position = 13)
	@SrmLength(max = 12,scopeTitle = "凭证数量",scopeI18key = "i18n_field_voucherQuantity")
	private java.math.BigDecimal voucherQuantity;

	/**
	 * 订单号
	 */
	@TableField(value = "order_number")
	@ApiModelProperty(value = "订单号", position = 14)
	@SrmLength(max = 100,scopeTitle = "订单号",scopeI18key = "i18n_field_orderNumber")
	private String orderNumber;

	/**
	 * 订单行号
	 */
	@TableField(value = "order_item_number")
	@ApiModelProperty(value = "订单行号", position = 15)
	@SrmLength(max = 100,scopeTitle = "订单行号",scopeI18key = "i18n_field_orderItemNumber")
	private String orderItemNumber;

	/**
	 * 采购物料id
	 */
	@TableField(value = "material_id")
	@ApiModelProperty(value = "采购物料id", position = 16)
	@SrmLength(max = 50,scopeTitle = "物料唯一标识",scopeI18key = "i18n_field_SLLIBK_fb407360")
	private String materialId;

	/**
	 * 采购物料编码
	 */
	@TableField(value = "material_number")
	@ApiModelProperty(value = "采购物料编码", position = 16)
	@SrmLength(max = 100,scopeTitle = "采购物料编码",scopeI18key = "i18n_title_purchaseMaterialCode")
	private String materialNumber;

	/**
	 * 采购物料描述
	 */
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "采购物料描述", position = 17)
	@SrmLength(max = 1000,scopeTitle = "采购物料描述",scopeI18key = "i18n_title_purchaseMaterialDescription")
	private String materialDesc;

	/**
	 * 采购物料规格
	 */
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "采购物料规格", position = 18)
	@SrmLength(max = 1000,scopeTitle = "采购物料规格",scopeI18key = "i18n_title_purchaseMaterialSpecification")
	private String materialSpec;

	/**
	 * 物料名称
	 */
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position = 9)
	private String materialName;

	/**
	 * 销售物料编码
	 */
	@TableField(value = "sale_material_number")
	@ApiModelProperty(value = "销售物料编码",position = 19)
	@SrmLength(max = 100,scopeTitle = "销售物料编码",scopeI18key = "i18n_title_salesItemCode")
	private String saleMaterialNumber;

	/**
	 * 销售物料描述
	 */
	@TableField(value = "sale_material_desc")
	@ApiModelProperty(value = "销售物料描述",position = 20)
	@SrmLength(max = 1000,scopeTitle = "销售物料描述",scopeI18key = "i18n_title_salesItemDescription")
	private String saleMaterialDesc;

	/**
	 * 销售物料规格
	 */
	@TableField(value = "sale_material_spec")
	@ApiModelProperty(value = "销售物料规格",position = 21)
	@SrmLength(max = 1000,scopeTitle = "销售物料规格",scopeI18key = "i18n_title_SalesmaterialSpecification")
	private String saleMaterialSpec;


	/**
	 * 订单数量
	 */
	@TableField(value = "quantity")
	@ApiModelProperty(value = "订单数量(收/退货凭证)",position = 22)
	@SrmLength(max = 12,scopeTitle = "订单数量",scopeI18key = "i18n_field_order_quantity")
	private java.math.BigDecimal quantity;

	/**
	 * 数量单位
	 */
	@TableField(value = "unit_quantity")
	@ApiModelProperty(value = "数量单位",position = 23)
	@SrmLength(max = 100,scopeTitle = "数量单位",scopeI18key = "i18n_title_quantityUnit")
	private String unitQuantity;

	/**
	 * 价格单位
	 */
	@TableField(value = "price_unit")
	@ApiModelProperty(value = "价格单位",position = 24)
	@SrmLength(max = 11,scopeTitle = "价格单位",scopeI18key = "i18n_field_priceUnit")
	private Integer priceUnit;

	/**
	 * 含税单价
	 */
	@TableField(value = "price")
	@ApiModelProperty(value = "含税单价",position = 25)
	@SrmLength(max = 12,scopeTitle = "含税单价",scopeI18key = "i18n_field_price")
	private java.math.BigDecimal price;

	/**
	 * 不含税单价
	 */
	@TableField(value = "no_tax_unit_price")
	@ApiModelProperty(value = "不含税单价",position = 26)
	@SrmLength(max = 12,scopeTitle = "不含税单价",scopeI18key = "i18n_title_unitPriceExcludingTax")
	private java.math.BigDecimal noTaxUnitPrice;

	/**
	 * 总金额(含税)
	 */
	@TableField(value = "total_amount")
	@ApiModelProperty(value = "含税金额", position = 27)
	@SrmLength(max = 12,scopeTitle = "含税金额",scopeI18key = "i18n_title_amountIncludTax")
	private java.math.BigDecimal totalAmount;

	/**
	 * 不含税金额
	 */
	@TableField(value = "total_non_tax_amount")
	@ApiModelProperty(value = "不含税金额", position = 28)
	@SrmLength(max = 12,scopeTitle = "不含税金额",scopeI18key = "i18n_title_amountExcludingTax")
	private java.math.BigDecimal totalNonTaxAmount;

	/**
	 * 参考凭证年份
	 */
	@TableField(value = "ref_voucher_year")
	@ApiModelProperty(value = "参考凭证年份", position = 29)
	@SrmLength(max = 100,scopeTitle = "参考凭证年份",scopeI18key = "i18n_field_refVoucherYear")
	private String refVoucherYear;

	/**
	 * 参考凭证号
	 */
	@TableField(value = "ref_voucher_number")
	@ApiModelProperty(value = "参考凭证号", position = 30)
	@SrmLength(max = 100,scopeTitle = "参考凭证号",scopeI18key = "i18n_title_referenceDocumentNo")
	private String refVoucherNumber;

	/**
	 * 参考凭证行号
	 */
	@TableField(value = "ref_voucher_item_number")
	@ApiModelProperty(value = "参考凭证行号", position = 31)
	@SrmLength(max = 100,scopeTitle = "参考凭证行号",scopeI18key = "i18n_field_refVoucherItemNumber")
	private String refVoucherItemNumber;

	/**
	 * 送货单号
	 */
	@TableField(value = "delivery_number")
	@ApiModelProperty(value = "送货单号", position = 32)
	@SrmLength(max = 100,scopeTitle = "送货单号",scopeI18key = "i18n_title_deliveryOrderNo")
	private String deliveryNumber;

	/**
	 * 送货单行号
	 */
	@TableField(value = "delivery_item_number")
	@ApiModelProperty(value = "送货单行号", position = 33)
	@SrmLength(max = 100,scopeTitle = "送货单行号",scopeI18key = "i18n_title_deliveryOrderLineNo")
	private String deliveryItemNumber;

	/**
	 * 会计年度
	 */
	@TableField(value = "accounting_year")
	@ApiModelProperty(value = "会计年度", position = 34)
	@SrmLength(max = 100,scopeTitle = "会计年度",scopeI18key = "i18n_title_fiscalYear")
	private String accountingYear;

	/**
	 * 过账日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "posting_time")
	@ApiModelProperty(value = "过账日期", position = 35)
	private java.util.Date postingTime;

	/**
	 * 付款方式
	 */
	@TableField(value = "pay_way")
	@ApiModelProperty(value = "付款方式", position = 36)
	@Dict(dicCode = "paymentMethod")
	@SrmLength(max = 100,scopeTitle = "付款方式",scopeI18key = "i18n_field_paymentWay")
	private String payWay;

	/**
	 * 凭证日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "voucher_time")
	@ApiModelProperty(value = "凭证日期", position = 37)
	private java.util.Date voucherTime;

	/**
	 * 开票凭证行ID
	 */
	@TableField(value = "invoice_item_id")
	@ApiModelProperty(value = "开票凭证行ID(后期按照凭证明细开票时用到)", position = 38)
	@SrmLength(max = 50,scopeTitle = "开票凭证行ID",scopeI18key = "i18n_field_vPUicWW_5fdad90b")
	private String invoiceItemId;

	/**
	 * 开票凭证行号
	 */
	@TableField(value = "invoice_item_number")
	@ApiModelProperty(value = "开票凭证行号(后期按照凭证明细开票时用到)", position = 39)
	@SrmLength(max = 100,scopeTitle = "开票凭证行号",scopeI18key = "i18n_field_vPUiEy_f293c607")
	private String invoiceItemNumber;

	/**
	 * 是否开过发票（已开=1，未开=0,后期按照凭证明细开票时用到）
	 */
	@TableField(value = "is_invoiced")
	@ApiModelProperty(value = "是否开过发票（已开=1，未开=0,后期按照凭证明细开票时用到）", position = 40)
	@Dict(dicCode = "srmInvoiceConfirmStatus")
	@SrmLength(max = 100,scopeTitle = "是否开过发票",scopeI18key = "i18n_field_invoiced")
	private String invoiced;

	/**
	 * 发票ID(后期按照凭证明细开票时用到)
	 */
	@TableField(value = "invoice_id")
	@ApiModelProperty(value = "发票ID(后期按照凭证明细开票时用到)", position = 41)
	@SrmLength(max = 50,scopeTitle = "发票ID",scopeI18key = "i18n_field_hPWW_27e19712")
	private String invoiceId;

	/**
	 * 库存地点
	 */
	@TableField(value = "storage_location")
	@ApiModelProperty(value = "库存地点编码", position = 42)
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "库存地点编码",scopeI18key = "i18n_title_InventoryLocationCode")
	private String storageLocation;

	/**
	 * 库存地点描述
	 */
	@TableField(value = "storage_location_name")
	@ApiModelProperty(value = "库存地点描述", position = 43)
	@SrmLength(max = 1000,scopeTitle = "库存地点描述",scopeI18key = "i18n_title_InventoryLocationDes")
	private String storageLocationName;

	/**
	 * 税码
	 */
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码", position = 44)
	@SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
	private String taxCode;

	/**
	 * 税率
	 */
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率", position = 45)
	@SrmLength(max = 12,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
	private java.math.BigDecimal taxRate;

	/**
	 * 税额
	 */
	@TableField(value = "tax_amount")
	@ApiModelProperty(value = "税额", position = 23)
	@SrmLength(max = 12,scopeTitle = "税额",scopeI18key = "i18n_field_dBff_2c358213")
	private java.math.BigDecimal taxAmount;

	/**
	 * 采购方工厂
	 */
	@TableField(value = "purchase_factory")
	@ApiModelProperty(value = "采购方工厂", position = 46)
	@Dict(dicCode = "org_code = '${purchaseFactory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "采购方工厂",scopeI18key = "i18n_title_purchasersFactory")
	private String purchaseFactory;

	/**
	 * 币别
	 */
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别", position = 47)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100,scopeTitle = "币别",scopeI18key = "i18n_field_currency")
	private String currency;

	/**
	 * 采购备注
	 */
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "采购备注", position = 48)
	@SrmLength(max = 1000,scopeTitle = "采购方备注",scopeI18key = "i18n_field_purRemark")
	private String purchaseRemark;

	/**
	 * 销售备注
	 */
	@TableField(value = "sale_remark")
	@ApiModelProperty(value = "销售备注", position = 49)
	@SrmLength(max = 1000,scopeTitle = "销售方备注",scopeI18key = "i18n_field_XlCqd_5bef994c")
	private String saleRemark;

	/**
	 * extendfields
	 */
	@TableField(value = "extendFields")
	@ApiModelProperty(value = "extendfields", position = 50)
	private String extendfields;

	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 51)
	@SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 52)
	@SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 53)
	@SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 54)
	@SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 55)
	@SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 56)
	@SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 57)
	@SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 58)
	@SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 59)
	@SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 60)
	@SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

	/**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 61)
	@SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "i18n_field_WWWWW_5cb818f")
	private String fbk11;

	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 62)
	@SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "i18n_field_WWWWW_5cb8190")
	private String fbk12;

	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 63)
	@SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "i18n_field_WWWWW_5cb8191")
	private String fbk13;

	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 64)
	@SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "i18n_field_WWWWW_5cb8192")
	private String fbk14;

	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 65)
	@SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "i18n_field_WWWWW_5cb8193")
	private String fbk15;

	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 66)
	@SrmLength(max = 100,scopeTitle = "fbk16",scopeI18key = "i18n_field_WWWWW_5cb8194")
	private String fbk16;

	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 67)
	@SrmLength(max = 100,scopeTitle = "fbk17",scopeI18key = "i18n_field_WWWWW_5cb8195")
	private String fbk17;

	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 68)
	@SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "i18n_field_WWWWW_5cb8196")
	private String fbk18;

	/**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 69)
	@SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "i18n_field_WWWWW_5cb8197")
	private String fbk19;

	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 70)
	@SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "i18n_field_WWWWW_5cb81ad")
	private String fbk20;

	/**
	 * The company code is translated by looking up purchase_organization_info rows whose
	 * org_category_code is 'companyCode' and whose org_code equals this field's value, which is
	 * substituted for ${company}. The display text is the code and name joined by an underscore,
	 * for example "1000_Head Office". Renaming this field breaks the placeholder, because
	 * ${company} refers to the field by name.
	 */
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 70)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "公司",scopeI18key = "i18n_massProdHead9f6_companyCode")
	private String company;

	/**
	 * This uses the same lookup as company, but filtered to org_category_code
	 * 'purchaseOrganization', with ${purchaseOrg} taking this field's value. A code that has no
	 * row in that category gets no display text.
	 */
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 70)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100,scopeTitle = "采购组织",scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;

	/**
	 * This is translated through the "unitCode" dictionary. It is a separate column from
	 * unitQuantity and priceUnit, so setting one does not fill the others.
	 */
	@TableField(value = "purchase_unit")
	@ApiModelProperty(value = "采购单位", position = 75)
	@Dict(dicCode = "unitCode")
	@SrmLength(max = 100,scopeTitle = "采购单位",scopeI18key = "i18n_field_purchaseUnit")
	private String purchaseUnit;

	/**
	 * 联查ID
	 */
	@ApiModelProperty(value = "联查id", position = 76)
	@TableField(value = "document_id")
	private String documentId;

	/**
	 * 父节点ID
	 */
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 77)
	private String documentParentId;

	/**
	 * 是否被勾选
	 */
	@TableField(value = "",exist = false)
	@ApiModelProperty(value = "是否被勾选", position = 77)
	private Boolean isCheck;


	/**
	 * The length check here carries no scopeTitle or i18n key. Any message produced by a failed
	 * check therefore cannot name the field the way the checks above do. This applies to all four
	 * other_voucher fields.
	 */
	@TableField(value = "other_voucher_number")
	@ApiModelProperty(value = "外部系统凭证号", position = 36)
	@SrmLength(max = 100)
	private String otherVoucherNumber;

	/**
	 * This holds the line-level counterpart of otherVoucherNumber.
	 */
	@TableField(value = "other_voucher_item_number")
	@ApiModelProperty(value = "外部系统凭证行号", position = 36)
	@SrmLength(max = 100)
	private String otherVoucherItemNumber;

	/**
	 * This ID is limited to 100 characters, whereas the internal ID columns above are limited to
	 * 50.
	 */
	@TableField(value = "other_voucher_id")
	@ApiModelProperty(value = "外部系统凭证ID", position = 36)
	@SrmLength(max = 100)
	private String otherVoucherId;

	/**
	 * 外部系统凭证行ID
	 */
	@TableField(value = "other_voucher_item_id")
	@ApiModelProperty(value = "外部系统凭证行ID", position = 36)
	@SrmLength(max = 100)
	private String otherVoucherItemId;

	@ApiModelProperty(value = "型号规格", position = 87)
	@TableField(value = "lot_number")
	private String lotNumber;

	/**
	 * Unlike purchaseFactory, company and purchaseOrg, which have their codes turned into
	 * "code_name" text through purchase_organization_info, this field has no lookup. Whatever text
	 * is stored is what callers receive.
	 */
	@ApiModelProperty(value = "生产单位", position = 88)
	@TableField(value = "manufacturer")
	private String manufacturer;

	/**
	 * The production_lot_number column is separate from lot_number above. Setting either field
	 * leaves the other unchanged, so code that copies batch data has to set both columns on its
	 * own.
	 */
	@ApiModelProperty(value = "生产批号", position = 89)
	@TableField(value = "production_lot_number")
	private String productionLotNumber;

	/**
	 * Only the date part is formatted and bound, unlike postingTime and voucherTime, which carry
	 * the time as well. JSON output is rendered in GMT+8. A stored instant at 2023-01-01 17:00 UTC
	 * is therefore written as "2023-01-02", and any time of day is lost on output.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern ="yyyy-MM-dd")
	@ApiModelProperty(value = "生产日期", position = 90)
	@TableField(value = "production_date")
	private java.util.Date productionDate;

	/**
	 * The format and time zone match productionDate, so the same date-only rendering in GMT+8
	 * applies here.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern ="yyyy-MM-dd")
	@ApiModelProperty(value = "有效期", position = 91)
	@TableField(value = "expiration_date")
	private java.util.Date expirationDate;

	/**
	 * This is stored as free text, with no dictionary translation and no length check.
	 */
	@ApiModelProperty(value = "订单类型", position = 92)
	@TableField(value = "order_type")
	private String orderType;

	/**
	 * 累计已对账数量
	 */
	@TableField(value = "reconciliation_quantity")
	@ApiModelProperty(value = "累计已对账数量", position = 13)
	@SrmLength(max = 12,scopeTitle = "累计已对账数量")
	private java.math.BigDecimal reconciliationQuantity;

	/**
	 * 可对账数量
	 */
	@TableField(value = "can_reconciliation_quantity")
	@ApiModelProperty(value = "可对账数量", position = 13)
	@SrmLength(max = 12,scopeTitle = "可对账数量")
	private java.math.BigDecimal canReconciliationQuantity;

	/**
	 * 本次对账数量
	 */
	@TableField(value = "this_reconciliation_quantity")
	@ApiModelProperty(value = "本次对账数量", position = 13)
	@SrmLength(max = 12,scopeTitle = "本次对账数量")
	private java.math.BigDecimal thisReconciliationQuantity;

	/**
	 * 本次对账未税金额
	 */
	@TableField(value = "this_reconciliation_net_amount")
	@ApiModelProperty(value = "本次对账未税金额", position = 13)
	@SrmLength(max = 12,scopeTitle = "本次对账未税金额")
	private java.math.BigDecimal thisReconciliationNetAmount;

	/**
	 * 本次对账含税金额
	 */
	@TableField(value = "this_reconciliation_tax_amount")
	@ApiModelProperty(value = "本次对账含税金额", position = 13)
	@SrmLength(max = 12,scopeTitle = "本次对账含税金额")
	private java.math.BigDecimal thisReconciliationTaxAmount;

	/**
	 * 已对账金额
	 */
	@TableField(value = "reconciled_amount")
	@ApiModelProperty(value = "已对账金额", position = 113)
	@SrmLength(max = 12,scopeTitle = "已对账金额",scopeI18key = "i18n_field_reconciledAmount")
	private java.math.BigDecimal reconciledAmount;

	/**
	 * 未对账金额
	 */
	@TableField(value = "unreconciled_amount")
	@ApiModelProperty(value = "未对账金额", position = 114)
	@SrmLength(max = 12,scopeTitle = "未对账金额",scopeI18key = "i18n_field_unreconciledAmount")
	private java.math.BigDecimal unreconciledAmount;

	/**
	 * return_invoice_info has no length check or dictionary. Its API position is 110, which is
	 * lower than reconciledAmount's 113 and unreconciledAmount's 114. The generated documentation
	 * therefore places it before those two amounts, even though it is declared after them.
	 */
	@ApiModelProperty(value = "红票信息号", position = 110)
	@TableField(value = "return_invoice_info")
	private String returnInvoiceInfo;

}
