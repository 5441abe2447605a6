/*
 * Carries one sale-side receipt or return voucher line as a MyBatis-Plus entity mapped to the
 * table sale_rec_accept_return, with reconciliation quantities and amounts, order, material,
 * voucher, invoicing, organisation and twenty free fbk columns. Lombok's @Data generates getters,
 * setters, equals and hashCode, and @Accessors(chain = true) makes every setter return this so
 * calls can be chained. @EqualsAndHashCode(callSuper = false) compares only fields declared here,
 * so two rows that differ only in inherited BaseEntity fields are equal. The remaining annotations
 * are metadata read by MyBatis-Plus, Swagger, Jackson, Spring binding and the project's @SrmLength
 * and @Dict handlers.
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

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_rec_accept_return
 */
@Data
@TableName("sale_rec_accept_return")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="sale_rec_accept_return对象", description="销售收退货明细")
public class SaleRecAcceptReturn extends BaseEntity {
    /**
     * Java serialization uses this as the class version stamp; changing it makes streams written
     * with the old value fail to read back with InvalidClassException, so it should stay at 1
     * unless old serialized copies are meant to be rejected.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
    private String headId;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;

    /**
     * 采购方编码
     */
    @ApiModelProperty(value = "业务账号(采购账号)", position = 4)
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "采购ELS号", position = 5)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;

    /**
     * 对账单号
     */
    @ApiModelProperty(value = "对账单号", position = 6)
    @TableField(value = "reconciliation_number")
    @SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
    private String reconciliationNumber;

    /**
     * 对账单行号
     */
    @ApiModelProperty(value = "对账单行号", position = 7)
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "i18n_massProdPpapItemListf87c_rowNumber")
    private String itemNumber;

    /**
     * 行项目类型
     */
    @ApiModelProperty(value = "行项目类型，收、退货凭证", position = 8)
    @TableField(value = "item_type")
    @Dict(dicCode = "srmReconciliationItemType")
    @SrmLength(max = 100, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
    private String itemType;


    /**
     * 凭证号
     */
    @ApiModelProperty(value = "凭证号", position = 9)
    @TableField(value = "voucher_number")
    @SrmLength(max = 100, scopeTitle = "扣款单号", scopeI18key = "i18n_title_deductionNumber")
    private String voucherNumber;

    /**
     * 凭证行号
     */
    @ApiModelProperty(value = "凭证行号", position = 10)
    @TableField(value = "voucher_item_number")
    @SrmLength(max = 100, scopeTitle = "扣款单行号", scopeI18key = "i18n_field_VVtEy_9c7c0425")
    private String voucherItemNumber;

    /**
     * 移动类型
     */
    @ApiModelProperty(value = "移动类型", position = 11)
    @TableField(value = "mobile_type")
    @SrmLength(max = 100, scopeTitle = "移动类型", scopeI18key = "i18n_title_movementType")
    @Dict(dicCode = "voucherMoveType")
    private String mobileType;

    /**
     * 借贷方向
     */
    @ApiModelProperty(value = "借贷方向", position = 12)
    @TableField(value = "direction_borrowing")
    @SrmLength(max = 100, scopeTitle = "借贷方向", scopeI18key = "i18n_field_loanDirection")
    private String directionBorrowing;

    /**
     * 业务id
     */
    @ApiModelProperty(value = "业务id", position = 13)
    @TableField(value = "business_id")
    @SrmLength(max = 50, scopeTitle = "业务id", scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
    private String businessId;

    @ApiModelProperty(value = "凭证数量", position = 14)
    @TableField(value = "voucher_quantity")
    @SrmLength(max = 12, scopeTitle = "凭证数量", scopeI18key = "i18n_field_voucherQuantity")
    private BigDecimal voucherQuantity;

    @ApiModelProperty(value = "累计已对账数量", position = 13)
    @TableField(value = "reconciliation_quantity")
    @SrmLength(max = 12, scopeTitle = "累计已对账数量")
    private BigDecimal reconciliationQuantity;

    /**
     * No relation between canReconciliationQuantity, voucherQuantity and reconciliationQuantity is
     * computed in this class: each getter returns exactly what was last set or loaded. Keeping the
     * three consistent, for example 10 on the voucher with 4 already reconciled and 6 still open,
     * is left to the code that fills them.
     */
    @ApiModelProperty(value = "可对账数量", position = 13)
    @TableField(value = "can_reconciliation_quantity")
    @SrmLength(max = 12, scopeTitle = "可对账数量")
    private BigDecimal canReconciliationQuantity;

    /**
     * Holds the quantity for the current reconciliation pass as set by the caller; nothing here
     * checks it against canReconciliationQuantity, so a value larger than the open quantity is
     * accepted by this class as is.
     */
    @ApiModelProperty(value = "本次对账数量", position = 13)
    @TableField(value = "this_reconciliation_quantity")
    @SrmLength(max = 12, scopeTitle = "本次对账数量")
    private BigDecimal thisReconciliationQuantity;

    /**
     * Nothing in this class rounds or sets a scale on the amounts, so 10.005 set here comes back
     * as 10.005 from the getter. Any rounding to the column's precision happens only when the
     * value is written or read by the persistence layer.
     */
    @ApiModelProperty(value = "本次对账未税金额", position = 13)
    @TableField(value = "this_reconciliation_net_amount")
    @SrmLength(max = 12, scopeTitle = "本次对账未税金额")
    private BigDecimal thisReconciliationNetAmount;

    /**
     * Neither this nor thisReconciliationNetAmount is derived from the other or from taxRate
     * inside this class; both are plain stored values, and either can be null independently.
     */
    @ApiModelProperty(value = "本次对账含税金额", position = 13)
    @TableField(value = "this_reconciliation_tax_amount")
    @SrmLength(max = 12, scopeTitle = "本次对账含税金额")
    private BigDecimal thisReconciliationTaxAmount;

    /**
     * 采购订单
     */
    @ApiModelProperty(value = "订单号", position = 15)
    @TableField(value = "order_number")
    @SrmLength(max = 100, scopeTitle = "订单号", scopeI18key = "i18n_field_orderNumber")
    private String orderNumber;

    /**
     * 采购订单行号
     */
    @ApiModelProperty(value = "订单行号", position = 16)
    @TableField(value = "order_item_number")
    @SrmLength(max = 100, scopeTitle = "订单行号", scopeI18key = "i18n_field_orderItemNumber")
    private String orderItemNumber;

    /**
     * 采购物料ID
     */
    @ApiModelProperty(value = "采购物料id", position = 16)
    @TableField(value = "material_id")
    @SrmLength(max = 50, scopeTitle = "物料唯一标识", scopeI18key = "i18n_field_SLLIBK_fb407360")
    private String materialId;

    /**
     * 采购物料编号
     */
    @ApiModelProperty(value = "采购物料编码", position = 17)
    @TableField(value = "material_number")
    @SrmLength(max = 100, scopeTitle = "采购物料编码", scopeI18key = "i18n_title_purchaseMaterialCode")
    private String materialNumber;

    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 9)
    @TableField(value = "material_name")
    private String materialName;

    /**
     * 采购物料描述
     */
    @ApiModelProperty(value = "采购物料描述", position = 18)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000, scopeTitle = "采购物料描述", scopeI18key = "i18n_title_purchaseMaterialDescription")
    private String materialDesc;

    /**
     * 采购物料规格
     */
    @ApiModelProperty(value = "采购物料规格", position = 19)
    @TableField(value = "material_spec")
    @SrmLength(max = 1000, scopeTitle = "采购物料规格", scopeI18key = "i18n_title_purchaseMaterialSpecification")
    private String materialSpec;

    /**
     * 销售物料编码
     */
    @ApiModelProperty(value = "销售物料编码", position = 20)
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100, scopeTitle = "销售物料编码", scopeI18key = "i18n_title_salesItemCode")
    private String saleMaterialNumber;

    /**
     * 销售物料描述
     */
    @ApiModelProperty(value = "销售物料描述", position = 21)
    @TableField(value = "sale_material_desc")
    @SrmLength(max = 1000, scopeTitle = "销售物料描述", scopeI18key = "i18n_title_salesItemDescription")
    private String saleMaterialDesc;

    /**
     * 销售物料规格
     */
    @ApiModelProperty(value = "销售物料规格", position = 22)
    @TableField(value = "sale_material_spec")
    @SrmLength(max = 1000, scopeTitle = "销售物料规格", scopeI18key = "i18n_title_SalesmaterialSpecification")
    private String saleMaterialSpec;

    /**
     * 订单数量
     */
    @ApiModelProperty(value = "订单数量(收/退货凭证)", position = 23)
    @TableField(value = "quantity")
    @SrmLength(max = 12, scopeTitle = "订单数量", scopeI18key = "i18n_field_order_quantity")
    private BigDecimal quantity;

    @ApiModelProperty(value = "数量单位", position = 24)
    @TableField(value = "unit_quantity")
    @SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_title_quantityUnit")
    private String unitQuantity;

    /**
     * 价格单位
     */
    @ApiModelProperty(value = "价格单位", position = 25)
    @TableField(value = "price_unit")
    private Integer priceUnit;

    /**
     * 含税单价
     */
    @ApiModelProperty(value = "含税单价", position = 26)
    @TableField(value = "price")
    @SrmLength(max = 12, scopeTitle = "含税单价", scopeI18key = "i18n_field_price")
    private BigDecimal price;

    /**
     * 不含税单价
     */
    @ApiModelProperty(value = "不含税单价", position = 27)
    @TableField(value = "no_tax_unit_price")
    @SrmLength(max = 12, scopeTitle = "不含税单价", scopeI18key = "i18n_title_unitPriceExcludingTax")
    private BigDecimal noTaxUnitPrice;

    /**
     * Stored independently of price, quantity and priceUnit; no method here multiplies them, so
     * price 11.3, quantity 10 and priceUnit 1 do not by themselves make this field 113. Whoever
     * sets the unit fields must set the totals too.
     */
    @ApiModelProperty(value = "含税金额", position = 28)
    @TableField(value = "total_amount")
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_title_amountIncludTax")
    private BigDecimal totalAmount;

    /**
     * Together with totalAmount and taxAmount this forms three amount fields with no computed link
     * in this class, so totalNonTaxAmount plus taxAmount equals totalAmount only if the code that
     * fills them makes it so.
     */
    @ApiModelProperty(value = "不含税金额", position = 29)
    @TableField(value = "total_non_tax_amount")
    @SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_title_amountExcludingTax")
    private BigDecimal totalNonTaxAmount;

    /**
     * 参考凭证年份
     */
    @ApiModelProperty(value = "参考凭证年份", position = 30)
    @TableField(value = "ref_voucher_year")
    @SrmLength(max = 100, scopeTitle = "参考凭证年份", scopeI18key = "i18n_field_refVoucherYear")
    private String refVoucherYear;

    /**
     * 参考凭证号
     */
    @ApiModelProperty(value = "参考凭证号", position = 31)
    @TableField(value = "ref_voucher_number")
    @SrmLength(max = 100, scopeTitle = "参考凭证号", scopeI18key = "i18n_title_referenceDocumentNo")
    private String refVoucherNumber;

    /**
     * 参考凭证行号
     */
    @ApiModelProperty(value = "参考凭证行号", position = 32)
    @TableField(value = "ref_voucher_item_number")
    @SrmLength(max = 100, scopeTitle = "参考凭证行号", scopeI18key = "i18n_field_refVoucherItemNumber")
    private String refVoucherItemNumber;

    /**
     * 送货单编号
     */
    @ApiModelProperty(value = "送货单号", position = 33)
    @TableField(value = "delivery_number")
    @SrmLength(max = 100, scopeTitle = "送货单号", scopeI18key = "i18n_title_deliveryOrderNo")
    private String deliveryNumber;

    /**
     * 送货单行号
     */
    @ApiModelProperty(value = "送货单行号", position = 34)
    @TableField(value = "delivery_item_number")
    @SrmLength(max = 100, scopeTitle = "送货单行号", scopeI18key = "i18n_title_deliveryOrderLineNo")
    private String deliveryItemNumber;

    @ApiModelProperty(value = "会计年度", position = 35)
    @TableField(value = "accounting_year")
    @SrmLength(max = 100, scopeTitle = "会计年度", scopeI18key = "i18n_title_fiscalYear")
    private String accountingYear;

    /**
     * 过账时间
     */
    @ApiModelProperty(value = "过账日期", position = 36)
    @TableField(value = "posting_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date postingTime;

    /**
     * 付款方式
     */
    @ApiModelProperty(value = "付款方式", position = 37)
    @TableField(value = "pay_way")
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100, scopeTitle = "付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;

    /**
     * 凭证日期
     */
    @ApiModelProperty(value = "凭证日期", position = 38)
    @TableField(value = "voucher_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date voucherTime;

    /**
     * 开票凭证行id
     */
    @ApiModelProperty(value = "开票凭证行ID(后期按照凭证明细开票时用到)", position = 39)
    @TableField(value = "invoice_item_id")
    @SrmLength(max = 50, scopeTitle = "开票凭证行ID", scopeI18key = "i18n_field_vPUicWW_5fdad90b")
    private String invoiceItemId;

    /**
     * 开票凭证行号
     */
    @ApiModelProperty(value = "开票凭证行号(后期按照凭证明细开票时用到)", position = 40)
    @TableField(value = "invoice_item_number")
    @SrmLength(max = 100, scopeTitle = "开票凭证行号", scopeI18key = "i18n_field_vPUiEy_f293c607")
    private String invoiceItemNumber;

    /**
     * 是否开过发票（已开=1，未开=0,后期按照凭证明细开票时用到）
     */
    @ApiModelProperty(value = "是否开过发票（已开=1，未开=0,后期按照凭证明细开票时用到）", position = 41)
    @TableField(value = "is_invoiced")
    @SrmLength(max = 100, scopeTitle = "是否开过发票", scopeI18key = "i18n_field_invoiced")
    private String invoiced;

    /**
     * 发票ID(后期按照凭证明细开票时用到)
     */
    @ApiModelProperty(value = "发票ID(后期按照凭证明细开票时用到)", position = 42)
    @TableField(value = "invoice_id")
    @SrmLength(max = 50, scopeTitle = "发票ID", scopeI18key = "i18n_field_hPWW_27e19712")
    private String invoiceId;

    /**
     * 库存地点编码
     */
    @ApiModelProperty(value = "库存地点编码", position = 43)
    @TableField(value = "storage_location")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "库存地点编码", scopeI18key = "i18n_title_InventoryLocationCode")
    private String storageLocation;

    /**
     * 库存地点描述
     */
    @ApiModelProperty(value = "库存地点描述", position = 44)
    @TableField(value = "storage_location_name")
    @SrmLength(max = 1000, scopeTitle = "库存地点描述", scopeI18key = "i18n_title_InventoryLocationDes")
    private String storageLocationName;

    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 45)
    @TableField(value = "tax_code")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 46)
    @TableField(value = "tax_rate")
    @SrmLength(max = 12, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
    private BigDecimal taxRate;

    /**
     * Declared next to taxRate but given Swagger position 23, the same as quantity. taxRate is a
     * bare BigDecimal, and whether it holds a rate such as 13 or 0.13 is not fixed by this class,
     * so any code deriving taxAmount from it must know which form the data uses.
     */
    @ApiModelProperty(value = "税额", position = 23)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12, scopeTitle = "税额", scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;

    /**
     * 采购方工厂
     */
    @ApiModelProperty(value = "采购方工厂", position = 47)
    @TableField(value = "purchase_factory")
    @Dict(dicCode = "org_code = '${purchaseFactory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "采购方工厂", scopeI18key = "i18n_title_purchasersFactory")
    private String purchaseFactory;

    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 48)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;

    /**
     * 采购备注
     */
    @ApiModelProperty(value = "采购备注", position = 49)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;

    /**
     * 销售备注
     */
    @ApiModelProperty(value = "销售备注", position = 50)
    @TableField(value = "sale_remark")
    @SrmLength(max = 1000, scopeTitle = "销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 51)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 52)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "extendfields", position = 53)
    @TableField(value = "extendFields")
    private String extendfields;

    @ApiModelProperty(value = "fbk1", position = 54)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 55)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 56)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 57)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 58)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 59)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @ApiModelProperty(value = "fbk7", position = 60)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @ApiModelProperty(value = "fbk8", position = 61)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 62)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    /**
     * From fbk10 on the names have two digits, so any listing sorted by name as text places fbk10
     * to fbk19 between fbk1 and fbk2 rather than after fbk9.
     */
    @ApiModelProperty(value = "fbk10", position = 63)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    @ApiModelProperty(value = "fbk11", position = 64)
    @TableField(value = "fbk11")
    @SrmLength(max = 100, scopeTitle = "fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;

    @ApiModelProperty(value = "fbk12", position = 65)
    @TableField(value = "fbk12")
    @SrmLength(max = 100, scopeTitle = "fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;

    @ApiModelProperty(value = "fbk13", position = 66)
    @TableField(value = "fbk13")
    @SrmLength(max = 100, scopeTitle = "fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;

    @ApiModelProperty(value = "fbk14", position = 67)
    @TableField(value = "fbk14")
    @SrmLength(max = 100, scopeTitle = "fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;

    @ApiModelProperty(value = "fbk15", position = 68)
    @TableField(value = "fbk15")
    @SrmLength(max = 100, scopeTitle = "fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;

    @ApiModelProperty(value = "fbk16", position = 69)
    @TableField(value = "fbk16")
    @SrmLength(max = 100, scopeTitle = "fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;

    @ApiModelProperty(value = "fbk17", position = 70)
    @TableField(value = "fbk17")
    @SrmLength(max = 100, scopeTitle = "fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;

    @ApiModelProperty(value = "fbk18", position = 71)
    @TableField(value = "fbk18")
    @SrmLength(max = 100, scopeTitle = "fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;

    @ApiModelProperty(value = "fbk19", position = 72)
    @TableField(value = "fbk19")
    @SrmLength(max = 100, scopeTitle = "fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;

    /**
     * Last of the generic columns at position 73; purchaseUnit follows at 75, so position 74 is
     * unused and the documented order is unaffected by the gap.
     */
    @ApiModelProperty(value = "fbk20", position = 73)
    @TableField(value = "fbk20")
    @SrmLength(max = 100, scopeTitle = "fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;

    /**
     * 采购单位
     */
    @ApiModelProperty(value = "采购单位", position = 75)
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100, scopeTitle = "采购单位", scopeI18key = "i18n_field_purchaseUnit")
    private String purchaseUnit;

    /**
     * 联查id
     */
    @ApiModelProperty(value = "联查id", position = 76)
    @TableField(value = "document_id")
    private String documentId;

    /**
     * 父节点
     */
    @ApiModelProperty(value = "父节点ID", position = 77)
    @TableField(value = "document_parent_id")
    private String documentParentId;

    /**
     * 其他系统凭证号
     */
    @ApiModelProperty(value = "外部系统凭证号", position = 36)
    @TableField(value = "other_voucher_number")
    @SrmLength(max = 100)
    private String otherVoucherNumber;

    /**
     * 其他系统凭证行号
     */
    @ApiModelProperty(value = "外部系统凭证行号", position = 36)
    @TableField(value = "other_voucher_item_number")
    @SrmLength(max = 100)
    private String otherVoucherItemNumber;

    /**
     * 其他系统凭证ID
     */
    @ApiModelProperty(value = "外部系统凭证ID", position = 36)
    @TableField(value = "other_voucher_id")
    @SrmLength(max = 100)
    private String otherVoucherId;

    /**
     * 其他系统凭证行ID
     */
    @ApiModelProperty(value = "外部系统凭证行ID", position = 36)
    @TableField(value = "other_voucher_item_id")
    @SrmLength(max = 100)
    private String otherVoucherItemId;

    @ApiModelProperty(value = "型号规格", position = 87)
    @TableField(value = "lot_number")
    private String lotNumber;

    @ApiModelProperty(value = "生产单位", position = 88)
    @TableField(value = "manufacturer")
    private String manufacturer;

    /**
     * productionLotNumber is a separate column from lotNumber and no code here links them. The
     * productionDate and expirationDate fields below use yyyy-MM-dd, so JSON carries 10 characters
     * and no time of day; a value read back from JSON becomes midnight in GMT+8.
     */
    @ApiModelProperty(value = "生产批号", position = 89)
    @TableField(value = "production_lot_number")
    private String productionLotNumber;

    /**
     * 生产日期
     */
    @ApiModelProperty(value = "生产日期", position = 90)
    @TableField(value = "production_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date productionDate;

    /**
     * 有效期
     */
    @ApiModelProperty(value = "有效期", position = 91)
    @TableField(value = "expiration_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date expirationDate;

    @ApiModelProperty(value = "订单类型", position = 92)
    @TableField(value = "order_type")
    private String orderType;

    /**
     * 已对账金额
     */
    @ApiModelProperty(value = "已对账金额", position = 113)
    @TableField(value = "reconciled_amount")
    @SrmLength(max = 12, scopeTitle = "已对账金额", scopeI18key = "i18n_field_reconciledAmount")
    private BigDecimal reconciledAmount;

    /**
     * 未对账金额
     */
    @ApiModelProperty(value = "未对账金额", position = 114)
    @TableField(value = "unreconciled_amount")
    @SrmLength(max = 12, scopeTitle = "未对账金额", scopeI18key = "i18n_field_unreconciledAmount")
    private BigDecimal unreconciledAmount;
    /**
     * 红票信息号
     */
    @ApiModelProperty(value = "红票信息号", position = 110)
    @TableField(value = "return_invoice_info")
    private String returnInvoiceInfo;

    @Override
    public String toString() {
        // Builds the text by plain concatenation through the getters: a null field prints as null,
        // a BigDecimal prints through BigDecimal.toString and may show exponent form such as 1E+3,
        // and each Date prints through Date.toString in the JVM default zone rather than the JSON
        // pattern. A field added to the class does not appear here until it is appended to this
        // expression.
        return "SaleRecAcceptReturn(headId=" + this.getHeadId() + ", relationId=" + this.getRelationId() + ", busAccount=" + this.getBusAccount() + ", toElsAccount=" + this.getToElsAccount() + ", reconciliationNumber=" + this.getReconciliationNumber() + ", itemNumber=" + this.getItemNumber() + ", itemType=" + this.getItemType() + ", voucherNumber=" + this.getVoucherNumber() + ", voucherItemNumber=" + this.getVoucherItemNumber() + ", mobileType=" + this.getMobileType() + ", directionBorrowing=" + this.getDirectionBorrowing() + ", businessId=" + this.getBusinessId() + ", voucherQuantity=" + this.getVoucherQuantity() + ", reconciliationQuantity=" + this.getReconciliationQuantity() + ", canReconciliationQuantity=" + this.getCanReconciliationQuantity() + ", thisReconciliationQuantity=" + this.getThisReconciliationQuantity() + ", thisReconciliationNetAmount=" + this.getThisReconciliationNetAmount() + ", thisReconciliationTaxAmount=" + this.getThisReconciliationTaxAmount() + ", orderNumber=" + this.getOrderNumber() + ", orderItemNumber=" + this.getOrderItemNumber() + ", materialId=" + this.getMaterialId() + ", materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialDesc=" + this.getMaterialDesc() + ", materialSpec=" + this.getMaterialSpec() + ", saleMaterialNumber=" + this.getSaleMaterialNumber() + ", saleMaterialDesc=" + this.getSaleMaterialDesc() + ", saleMaterialSpec=" + this.getSaleMaterialSpec() + ", quantity=" + this.getQuantity() + ", unitQuantity=" + this.getUnitQuantity() + ", priceUnit=" + this.getPriceUnit() + ", price=" + this.getPrice() + ", noTaxUnitPrice=" + this.getNoTaxUnitPrice() + ", totalAmount=" + this.getTotalAmount() + ", totalNonTaxAmount=" + this.getTotalNonTaxAmount() + ", refVoucherYear=" + this.getRefVoucherYear() + ", refVoucherNumber=" + this.getRefVoucherNumber() + ", refVoucherItemNumber=" + this.getRefVoucherItemNumber() + ", deliveryNumber=" + this.getDeliveryNumber() + ", deliveryItemNumber=" + this.getDeliveryItemNumber() + ", accountingYear=" + this.getAccountingYear() + ", postingTime=" + this.getPostingTime() + ", payWay=" + this.getPayWay() + ", voucherTime=" + this.getVoucherTime() + ", invoiceItemId=" + this.getInvoiceItemId() + ", invoiceItemNumber=" + this.getInvoiceItemNumber() + ", invoiced=" + this.getInvoiced() + ", invoiceId=" + this.getInvoiceId() + ", storageLocation=" + this.getStorageLocation() + ", storageLocationName=" + this.getStorageLocationName() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", taxAmount=" + this.getTaxAmount() + ", purchaseFactory=" + this.getPurchaseFactory() + ", currency=" + this.getCurrency() + ", purchaseRemark=" + this.getPurchaseRemark() + ", saleRemark=" + this.getSaleRemark() + ", company=" + this.getCompany() + ", purchaseOrg=" + this.getPurchaseOrg() + ", extendfields=" + this.getExtendfields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", purchaseUnit=" + this.getPurchaseUnit() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", otherVoucherNumber=" + this.getOtherVoucherNumber() + ", otherVoucherItemNumber=" + this.getOtherVoucherItemNumber() + ", otherVoucherId=" + this.getOtherVoucherId() + ", otherVoucherItemId=" + this.getOtherVoucherItemId() + ", lotNumber=" + this.getLotNumber() + ", manufacturer=" + this.getManufacturer() + ", productionLotNumber=" + this.getProductionLotNumber() + ", productionDate=" + this.getProductionDate() + ", expirationDate=" + this.getExpirationDate() + ", orderType=" + this.getOrderType() + ", reconciledAmount=" + this.getReconciledAmount() + ", unreconciledAmount=" + this.getUnreconciledAmount() + ", returnInvoiceInfo=" + this.getReturnInvoiceInfo() + ")";
    }
}
