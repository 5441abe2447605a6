/*
 * Holds one receipt or return voucher line for purchase reconciliation, mapped by MyBatis-Plus to
 * the purchase_rec_accept_return table and carrying voucher, order, material, delivery, price,
 * tax, invoice, organisation and external-system references. Lombok's @Data generates the
 * accessors, equals, hashCode and toString. Each persisted field names its column in @TableField.
 * @SrmLength gives a maximum length plus a title and i18n key, presumably for validation messages.
 * @Dict marks code fields that are resolved against a named dictionary. Both date fields are
 * written to JSON and bound from request parameters with the pattern yyyy-MM-dd HH:mm:ss, and JSON
 * output uses GMT+8.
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
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_rec_accept_return
 */
@Data
@TableName("purchase_rec_accept_return")
@Tag(name = "purchase_rec_accept_return对象", description = "收退货明细")
public class PurchaseRecAcceptReturn extends BaseEntity {
	/**
	 * Java serialization checks this fixed version number when it reads a stored or transmitted
	 * instance. Keeping it at 1L lets field additions stay compatible under the normal
	 * serialization rules. Changing it makes every previously serialized instance fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**跟踪id*/
	@TableField("trace_id")
	@Schema(description = "跟踪id")
    @SrmLength(max = 50)
	private String traceId;
	/**头id*/
	@TableField("head_id")
	@Schema(description = "供应商主数据对应id")
    @SrmLength(max = 50,scopeTitle = "头id",scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;
	/**关联id*/
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50,scopeTitle = "关联id",scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;

	/**供应商els账号*/
	@TableField("to_els_account")
	@Schema(description = "供应商ELS号")
    @SrmLength(max = 50,scopeTitle = "供应商ELS号",scopeI18key = "i18n_field_RdXWWWy_299eb058")
	private String toElsAccount;

    /**对账单号*/
    @TableField("reconciliation_number")
    @Schema(description = "对账单号")
    @SrmLength(max = 100,scopeTitle = "对账单号",scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**行号*/
    @TableField("item_number")
    @Schema(description = "对账单行号")
    @SrmLength(max = 100,scopeTitle = "行号",scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
    private String itemNumber;


    /**行项目类型*/
    @TableField("item_type")
    @Schema(description = "行项目类型，收、退货凭证")
    @Dict("srmReconciliationItemType")
    @SrmLength(max = 100,scopeTitle = "行项目类型",scopeI18key = "i18n_title_lineItemType")
    private String itemType;

    /**凭证号*/
    @TableField("voucher_number")
    @Schema(description = "凭证号")
    @SrmLength(max = 100,scopeTitle = "扣款单号",scopeI18key = "i18n_title_deductionNumber")
    private String voucherNumber;

    /**凭证行号*/
    @TableField("voucher_item_number")
    @Schema(description = "凭证行号")
    @SrmLength(max = 100,scopeTitle = "扣款单行号",scopeI18key = "i18n_field_VVtEy_9c7c0425")
    private String voucherItemNumber;

    /**移动类型*/
    @TableField("mobile_type")
    @Schema(description = "移动类型")
    @SrmLength(max = 100, scopeTitle = "移动类型", scopeI18key = "i18n_title_movementType")
    @Dict("voucherMoveType")
    private String mobileType;

    /**借贷方向*/
    @TableField("direction_borrowing")
    @Schema(description = "借贷方向")
    @SrmLength(max = 100,scopeTitle = "借贷方向",scopeI18key = "i18n_field_loanDirection")
    private String directionBorrowing;

    /**业务id*/
    @TableField("business_id")
    @Schema(description = "业务id")
    @SrmLength(max = 50,scopeTitle = "业务id",scopeI18key = "i18n_field_businessId")
    private String businessId;

    /**凭证数量*/
    @TableField("voucher_quantity")
    @Schema(description = "凭证数量")
    @SrmLength(max = 12,scopeTitle = "凭证数量",scopeI18key = "i18n_field_voucherQuantity")
    private BigDecimal voucherQuantity;

    /**累计已对账数量*/
    @TableField("reconciliation_quantity")
    @Schema(description = "累计已对账数量")
    @SrmLength(max = 12,scopeTitle = "累计已对账数量")
    private BigDecimal reconciliationQuantity;

    /**可对账数量*/
    @TableField("can_reconciliation_quantity")
    @Schema(description = "可对账数量")
    @SrmLength(max = 12,scopeTitle = "可对账数量")
    private BigDecimal canReconciliationQuantity;

    /**本次对账数量*/
    @TableField("this_reconciliation_quantity")
    @Schema(description = "本次对账数量")
    @SrmLength(max = 12,scopeTitle = "本次对账数量")
    private BigDecimal thisReconciliationQuantity;

    /**本次对账未税金额*/
    @TableField("this_reconciliation_net_amount")
    @Schema(description = "本次对账未税金额")
    @SrmLength(max = 12,scopeTitle = "本次对账未税金额")
    private BigDecimal thisReconciliationNetAmount;

    /**本次对账含税金额*/
    @TableField("this_reconciliation_tax_amount")
    @Schema(description = "本次对账含税金额")
    @SrmLength(max = 12,scopeTitle = "本次对账含税金额")
    private BigDecimal thisReconciliationTaxAmount;

    /**订单号*/
    @TableField("order_number")
    @Schema(description = "订单号")
    @SrmLength(max = 100,scopeTitle = "订单号",scopeI18key = "i18n_field_orderNumber")
    private String orderNumber;

    /**订单行号*/
    @TableField("order_item_number")
    @Schema(description = "订单行号")
    @SrmLength(max = 100,scopeTitle = "订单行号",scopeI18key = "i18n_field_orderItemNumber")
    private String orderItemNumber;

    /**采购物料id*/
    @TableField("material_id")
    @Schema(description = "采购物料id")
    @SrmLength(max = 50,scopeTitle = "物料唯一标识",scopeI18key = "i18n_field_SLLIBK_fb407360")
    private String materialId;

    /**采购物料编码*/
    @TableField("material_number")
    @Schema(description = "采购物料编码")
    @SrmLength(max = 100,scopeTitle = "采购物料编码",scopeI18key = "i18n_title_purchaseMaterialCode")
    private String materialNumber;

    /**采购物料描述*/
    @TableField("material_desc")
    @Schema(description = "采购物料描述")
    @SrmLength(max = 1000,scopeTitle = "采购物料描述",scopeI18key = "i18n_title_purchaseMaterialDescription")
    private String materialDesc;

    /**采购物料规格*/
    @TableField("material_spec")
    @Schema(description = "采购物料规格")
    @SrmLength(max = 1000,scopeTitle = "采购物料规格",scopeI18key = "i18n_title_purchaseMaterialSpecification")
    private String materialSpec;

    /**销售物料编码*/
    @TableField("sale_material_number")
    @Schema(description = "销售物料编码")
    @SrmLength(max = 100,scopeTitle = "销售物料编码",scopeI18key = "i18n_title_salesItemCode")
    private String saleMaterialNumber;

    /**销售物料描述*/
    @TableField("sale_material_desc")
    @Schema(description = "销售物料描述")
    @SrmLength(max = 1000,scopeTitle = "销售物料描述",scopeI18key = "i18n_title_salesItemDescription")
    private String saleMaterialDesc;

    /**销售物料规格*/
    @TableField("sale_material_spec")
    @Schema(description = "销售物料规格")
    @SrmLength(max = 1000,scopeTitle = "销售物料规格",scopeI18key = "i18n_title_SalesmaterialSpecification")
    private String saleMaterialSpec;

    /**订单数量(收/退货凭证)*/
    @TableField("quantity")
    @Schema(description = "订单数量(收/退货凭证)")
    @SrmLength(max = 12,scopeTitle = "订单数量",scopeI18key = "i18n_field_order_quantity")
    private BigDecimal quantity;

    /**数量单位*/
    @TableField("unit_quantity")
    @Schema(description = "数量单位")
    @SrmLength(max = 100,scopeTitle = "数量单位",scopeI18key = "i18n_title_quantityUnit")

    private String unitQuantity;

    /**价格单位*/
    @TableField("price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 11,scopeTitle = "价格单位",scopeI18key = "i18n_field_priceUnit")
    private Integer priceUnit;

    /**含税单价*/
    @TableField("price")
    @Schema(description = "含税单价")
    @SrmLength(max = 12,scopeTitle = "含税单价",scopeI18key = "i18n_field_price")
    private BigDecimal price;

    /**不含税单价*/
    @TableField("no_tax_unit_price")
    @Schema(description = "不含税单价")
    @SrmLength(max = 12,scopeTitle = "不含税单价",scopeI18key = "i18n_title_unitPriceExcludingTax")
    private BigDecimal noTaxUnitPrice;

    /**含税金额*/
    @TableField("total_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12,scopeTitle = "含税金额",scopeI18key = "i18n_title_amountIncludTax")
    private BigDecimal totalAmount;

    /**不含税金额*/
    @TableField("total_non_tax_amount")
    @Schema(description = "不含税金额")
    @SrmLength(max = 12,scopeTitle = "不含税金额",scopeI18key = "i18n_title_amountExcludingTax")
    private BigDecimal totalNonTaxAmount;

    /**参考凭证年份*/
    @TableField("ref_voucher_year")
    @Schema(description = "参考凭证年份")
    @SrmLength(max = 100,scopeTitle = "参考凭证年份",scopeI18key = "i18n_field_refVoucherYear")
    private String refVoucherYear;

    /**参考凭证号*/
    @TableField("ref_voucher_number")
    @Schema(description = "参考凭证号")
    @SrmLength(max = 100,scopeTitle = "参考凭证号",scopeI18key = "i18n_title_referenceDocumentNo")
    private String refVoucherNumber;

    /**参考凭证行号*/
    @TableField("ref_voucher_item_number")
    @Schema(description = "参考凭证行号")
    @SrmLength(max = 100,scopeTitle = "参考凭证行号",scopeI18key = "i18n_field_refVoucherItemNumber")
    private String refVoucherItemNumber;

    /**送货单号*/
    @TableField("delivery_number")
    @Schema(description = "送货单号")
    @SrmLength(max = 100,scopeTitle = "送货单号",scopeI18key = "i18n_title_deliveryOrderNo")
    private String deliveryNumber;

    /**送货单行号*/
    @TableField("delivery_item_number")
    @Schema(description = "送货单行号")
    @SrmLength(max = 100,scopeTitle = "送货单行号",scopeI18key = "i18n_title_deliveryOrderLineNo")
    private String deliveryItemNumber;

    /**会计年度*/
    @TableField("accounting_year")
    @Schema(description = "会计年度")
    @SrmLength(max = 100,scopeTitle = "会计年度",scopeI18key = "i18n_title_fiscalYear")
    private String accountingYear;

    /**过账日期*/
    @TableField("posting_time")
    @Schema(description = "过账日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date postingTime;

    /**付款方式*/
    @TableField("pay_way")
    @Schema(description = "付款方式")
    @Dict("paymentMethod")
    @SrmLength(max = 100,scopeTitle = "付款方式",scopeI18key = "i18n_field_paymentWay")
    private String payWay;

    /**凭证日期*/
    @TableField("voucher_time")
    @Schema(description = "凭证日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	private Date voucherTime;


    /**开票凭证行id*/
    @TableField("invoice_item_id")
    @Schema(description = "开票凭证行ID(后期按照凭证明细开票时用到)")
    @SrmLength(max = 50,scopeTitle = "开票凭证行ID",scopeI18key = "i18n_field_vPUicWW_5fdad90b")
    private String invoiceItemId;

    /**开票凭证行号*/
    @TableField("invoice_item_number")
    @Schema(description = "开票凭证行号(后期按照凭证明细开票时用到)")
    @SrmLength(max = 100,scopeTitle = "开票凭证行号",scopeI18key = "i18n_field_vPUiEy_f293c607")
    private String invoiceItemNumber;

    /**是否开过发票*/
    @TableField("is_invoiced")
    @Schema(description = "是否开过发票（已开=1，未开=0,后期按照凭证明细开票时用到）")
    @Dict("srmInvoiceConfirmStatus")
    @SrmLength(max = 100,scopeTitle = "是否开过发票",scopeI18key = "i18n_field_invoiced")
    private String invoiced;

    /**发票ID*/
    @TableField("invoice_id")
    @Schema(description = "发票ID(后期按照凭证明细开票时用到)")
    @SrmLength(max = 50,scopeTitle = "发票ID",scopeI18key = "i18n_field_hPWW_27e19712")
    private String invoiceId;

    /**库存地点编码*/
    @TableField("storage_location")
    @Schema(description = "库存地点编码")
    @SrmLength(max = 100,scopeTitle = "库存地点编码",scopeI18key = "i18n_title_InventoryLocationCode")
    private String storageLocation;

    /**库存地点描述*/
    @TableField("storage_location_name")
    @Schema(description = "库存地点描述")
    @SrmLength(max = 1000,scopeTitle = "库存地点描述",scopeI18key = "i18n_title_InventoryLocationDes")
    private String storageLocationName;


    /**税码*/
    @TableField("tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100,scopeTitle = "税码",scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**税率*/
    @TableField("tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 12,scopeTitle = "税率",scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;

    /**税额*/
    @TableField("tax_amount")
    @Schema(description = "税额")
    @SrmLength(max = 12,scopeTitle = "税额",scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;

    /**采购方工厂*/
    @TableField("purchase_factory")
    @Schema(description = "采购方工厂")
    @SrmLength(max = 100,scopeTitle = "采购方工厂",scopeI18key = "i18n_title_purchasersFactory")
    private String purchaseFactory;


    /**币别*/
    @TableField("currency")
    @Schema(description = "币别")
    @Dict("srmCurrency")
    @SrmLength(max = 100,scopeTitle = "币别",scopeI18key = "i18n_field_currency")
    private String currency;
    /**采购备注*/
    @TableField("purchase_remark")
    @Schema(description = "采购备注")
    @SrmLength(max = 1000,scopeTitle = "采购方备注",scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;
    /**销售备注*/
    @TableField("sale_remark")
    @Schema(description = "销售备注")
    @SrmLength(max = 1000,scopeTitle = "销售方备注",scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    /**extendfields*/
    @TableField("extendFields")
    @Schema(description = "extendfields")
    private String extendfields;

    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100,scopeTitle = "fbk16",scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100,scopeTitle = "fbk17",scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**公司代码*/
    @TableField("company")
    @Schema(description= "公司代码")
    @SrmLength(max = 100,scopeTitle = "公司",scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;
    /**采购组织*/
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100,scopeTitle = "采购组织",scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;
    @TableField("purchase_unit")
    @Schema(description = "采购单位")
    @Dict("unitCode")
    @SrmLength(max = 100,scopeTitle = "采购单位",scopeI18key = "i18n_field_purchaseUnit")
    private String purchaseUnit;
    /**
     * exist = false keeps this field out of every MyBatis-Plus generated insert, update and
     * select. It therefore never reaches the table and is null on any row read from the database
     * until code sets it. It only travels in memory and through JSON, as the selected state of a
     * row. Because it is a Boolean wrapper, Lombok generates getIsCheck and setIsCheck, not
     * isCheck. A null value should be handled as distinct from true, for example by testing with
     * Boolean.TRUE.equals.
     */
    @TableField(exist = false)
    @Schema(description = "是否被勾选")
    private Boolean isCheck;

    /**外部系统凭证号*/
    @TableField("other_voucher_number")
    @Schema(description = "外部系统凭证号")
    @SrmLength(max = 100)
    private String otherVoucherNumber;

    /**外部系统凭证行号*/
    @TableField("other_voucher_item_number")
    @Schema(description = "外部系统凭证行号")
    @SrmLength(max = 100)
    private String otherVoucherItemNumber;

    /**外部系统凭证ID*/
    @TableField("other_voucher_id")
    @Schema(description = "外部系统凭证ID")
    @SrmLength(max = 100)
    private String otherVoucherId;

    /**外部系统凭证行ID*/
    @TableField("other_voucher_item_id")
    @Schema(description = "外部系统凭证行ID")
    @SrmLength(max = 100)
    private String otherVoucherItemId;


}
