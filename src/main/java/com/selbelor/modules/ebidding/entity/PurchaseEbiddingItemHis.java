/*
 * Holds one history record of a purchase e-bidding line as a MyBatis-Plus entity mapped to table
 * purchase_ebidding_item_his, each field bound to its column by @TableField, with no logic of its
 * own. headId, itemId and relationId tie the record to its header, to the line it copies and to a
 * related record, while the other columns repeat that line's supplier, material, quantity, price,
 * quote and quota data. Lombok builds the accessors, setters that return this for chaining,
 * toString, and equals/hashCode over the fields declared here only, leaving out BaseEntity's.
 * Swagger, @Dict and @SrmLength add documentation, dictionary and length metadata.
 */
package com.selbelor.modules.ebidding.entity;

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
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购竞价行历史
 */
@Data
@TableName("purchase_ebidding_item_his")
@ApiModel(value = "purchase_ebidding_item_his对象", description = "采购竞价行历史")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
public class PurchaseEbiddingItemHis extends BaseEntity {
	/**
	 * Fixed at 1L so that, under Java serialization, adding or removing columns here does not
	 * change the stream version id and make older serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@ApiModelProperty(value = "关联id",position = 2)
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**头表id*/
	@ApiModelProperty(value = "头表id",position = 3)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;

	/**原行id*/
	@ApiModelProperty(value = "原行id",position = 4)
	@TableField(value = "item_id")
	@SrmLength(max = 50)
	private String itemId;

	/**竞价单号*/
	@ApiModelProperty(value = "竞价单号",position = 5)
	@TableField(value = "ebidding_number")
	@SrmLength(max = 100)
	private String ebiddingNumber;

	/**行号*/
	@ApiModelProperty(value = "行号",position = 6)
	@TableField(value = "item_number")
	@SrmLength(max = 100)
	private String itemNumber;

	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号",position = 7)
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

	/**
	 * Supplier's code in the ERP system, kept beside toElsAccount and supplierName so the record
	 * names the supplier three ways; declared at most 100 characters.
	 */
	@ApiModelProperty(value = "供应商ERP编码", position = 8)
	@TableField(value = "supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称",position = 9)
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;

	/**行状态*/
	@ApiModelProperty(value = "行状态",position = 10)
	@TableField(value = "item_status")
	@SrmLength(max = 100)
	private String itemStatus;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 11)
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
	private String auditStatus;

	/**发送状态：0：未发送、1：已发送 */
	@ApiModelProperty(value = "发送状态：0：未发送、1：已发送",position = 12)
	@TableField(value = "send_status")
	@SrmLength(max = 100)
	private String sendStatus;

	/**流程id*/
	@ApiModelProperty(value = "流程id", position = 13)
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
	private String flowId;

	/**工厂代码*/
	@ApiModelProperty(value = "工厂代码",position = 14)
	@TableField(value = "factory")
	@Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)",
			dicCode = "org_code = '${factory}' and org_category_code = 'factory'")
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@ApiModelProperty(value = "工厂名称",position = 15)
	@TableField(value = "factory_name")
	@SrmLength(max = 100)
	private String factoryName;

	/**库存地点代码*/
	@ApiModelProperty(value = "库存地点代码",position = 16)
	@TableField(value = "storage_location")
	@Dict(dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)",
			dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'")
	@SrmLength(max = 100)
	private String storageLocation;

	/**库存地点名称*/
	@ApiModelProperty(value = "库存地点名称",position = 17)
	@TableField(value = "storage_location_name")
	@SrmLength(max = 100)
	private String storageLocationName;

	/**送货地址*/
	@ApiModelProperty(value = "送货地址",position = 18)
	@TableField(value = "delivery_address")
	@SrmLength(max = 100)
	private String deliveryAddress;

	/**品牌*/
	@ApiModelProperty(value = "品牌",position = 19)
	@TableField(value = "brand")
	@SrmLength(max = 100)
	private String brand;

	/**
	 * Supplier's own code for the material, distinct from the buyer-side materialNumber below;
	 * position 19 is shared with brand and materialNumber, so Swagger lists the three together.
	 */
	@ApiModelProperty(value = "供应商物料编码", position = 19)
	@TableField(value = "sale_material_number")
	@SrmLength(max = 100)
	private String saleMaterialNumber;

	/**
	 * Buyer-side material code; materialId below carries a separate unique identifier, so the code
	 * and the id may be looked up independently.
	 */
	@ApiModelProperty(value = "物料编码", position = 19)
	@TableField(value = "material_number")
	@SrmLength(max = 100)
	private String materialNumber;

	/**物料唯一标识*/
	@ApiModelProperty(value = "物料唯一标识",position = 9)
	@TableField(value = "material_id")
	@SrmLength(max = 50)
	private String materialId;

	/**物料描述*/
	@ApiModelProperty(value = "物料描述",position = 21)
	@TableField(value = "material_desc")
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料规格*/
	@ApiModelProperty(value = "物料规格",position = 22)
	@TableField(value = "material_spec")
	@SrmLength(max = 1000)
	private String materialSpec;

	/**物料组*/
	@ApiModelProperty(value = "物料组",position = 23)
	@TableField(value = "material_group")
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料组名称*/
	@ApiModelProperty(value = "物料组名称",position = 24)
	@TableField(value = "material_group_name")
	@SrmLength(max = 100)
	private String materialGroupName;

	/**
	 * Material category code, a second grouping beside materialGroup; it has no Javadoc, and its
	 * label is the only description, shared at position 24 with cateName and materialGroupName.
	 */
	@ApiModelProperty(value = "物料分类编码", position = 24)
	@TableField(value = "cate_code")
	@SrmLength(max = 100)
	private String cateCode;

	@ApiModelProperty(value = "物料分类名称", position = 24)
	@TableField(value = "cate_name")
	@SrmLength(max = 100)
	private String cateName;

	/**采购周期*/
	@ApiModelProperty(value = "采购周期",position = 25)
	@TableField(value = "purchase_cycle")
	@SrmLength(max = 100)
	private String purchaseCycle;

	/**采购类型*/
	@ApiModelProperty(value = "采购类型",position = 26)
	@TableField(value = "purchase_type")
	@SrmLength(max = 100)
	private String purchaseType;

	/**需求日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "需求日期",position = 27)
	@TableField(value = "require_date")
	private Date requireDate;

	/**需求数量*/
	@ApiModelProperty(value = "需求数量",position = 28)
	@TableField(value = "require_quantity")
	@SrmLength(max = 12)
	private BigDecimal requireQuantity;

	/**采购单位*/
	@ApiModelProperty(value = "采购单位",position = 29)
	@TableField(value = "purchase_unit")
   	@Dict(dicCode = "unitCode")
	@SrmLength(max = 100)
	private String purchaseUnit;

	/**
	 * Confirmed quantity, held next to requireQuantity as a BigDecimal so the requested and
	 * confirmed amounts can be compared without floating-point rounding; declared limit 12.
	 */
	@ApiModelProperty(value = "确认数量", position = 27)
	@TableField(value = "confirm_quantity")
	@SrmLength(max = 12)
	private BigDecimal confirmQuantity;

	/**最小包装量*/
	@ApiModelProperty(value = "最小包装量",position = 30)
	@TableField(value = "min_pack_quantity")
	@SrmLength(max = 12)
	private BigDecimal minPackQuantity;

	/**最小订单量*/
	@ApiModelProperty(value = "最小订单量",position = 31)
	@TableField(value = "min_order_quantity")
	@SrmLength(max = 12)
	private BigDecimal minOrderQuantity;

	/**含税价*/
	@ApiModelProperty(value = "含税价",position = 32)
	@TableField(value = "price")
	@SrmLength(max = 12)
	private BigDecimal price;

	/**净价*/
	@ApiModelProperty(value = "净价",position = 33)
	@TableField(value = "net_price")
	@SrmLength(max = 12)
	private BigDecimal netPrice;

	/**税码*/
	@ApiModelProperty(value = "税码",position = 34)
	@TableField(value = "tax_code")
	@SrmLength(max = 100)
	private String taxCode;

	/**税率*/
	@ApiModelProperty(value = "税率",position = 35)
	@TableField(value = "tax_rate")
	@SrmLength(max = 100)
	private String taxRate;

	/**起拍单价*/
	@ApiModelProperty(value = "起拍单价",position = 36)
	@TableField(value = "start_price")
	@SrmLength(max = 12)
	private BigDecimal startPrice;

	/**含税金额*/
	@ApiModelProperty(value = "含税金额",position = 37)
	@TableField(value = "tax_amount")
	@SrmLength(max = 12)
	private BigDecimal taxAmount;

	/**不含税金额*/
	@ApiModelProperty(value = "不含税金额",position = 38)
	@TableField(value = "net_amount")
	@SrmLength(max = 12)
	private BigDecimal netAmount;

	/**打包含税总金额*/
	@ApiModelProperty(value = "打包含税总金额",position = 39)
	@TableField(value = "total_amount")
	@SrmLength(max = 12)
	private BigDecimal totalAmount;

	/**打包未税总金额*/
	@ApiModelProperty(value = "打包未税总金额",position = 40)
	@TableField(value = "net_total_amount")
	@SrmLength(max = 12)
	private BigDecimal netTotalAmount;

	/**目标价*/
	@ApiModelProperty(value = "目标价",position = 41)
	@TableField(value = "target_price")
	@SrmLength(max = 12)
	private BigDecimal targetPrice;

	/**价格单位*/
	@ApiModelProperty(value = "价格单位",position = 42)
	@TableField(value = "price_unit")
	@SrmLength(max = 100)
	private String priceUnit;

	/**币别*/
	@Dict(dicCode = "srmCurrency")
	@ApiModelProperty(value = "币别",position = 43)
	@TableField(value = "currency")
	@SrmLength(max = 100)
	private String currency;

	/**生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "生效日期",position = 44)
	@TableField(value = "effective_date")
	private Date effectiveDate;

	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "失效日期",position = 45)
	@TableField(value = "expiry_date")
	private Date expiryDate;

	/**报价时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "报价时间",position = 46)
	@TableField(value = "quote_time")
	private Date quoteTime;

	/**报价次数*/
	@ApiModelProperty(value = "报价次数",position = 47)
	@TableField(value = "quote_count")
	private Integer quoteCount;

	/**
	 * Integer column quote_rank; the label repeats the field name. Being the wrapper type, it
	 * stays null when unset instead of defaulting to 0.
	 */
	@ApiModelProperty(value = "quoteRank", position = 48)
	@TableField(value = "quote_rank")
	private Integer quoteRank;

	/**
	 * Integer column current_round, documented only by its own name; null when never set, like
	 * quoteRank and quoteCount.
	 */
	@ApiModelProperty(value = "currentRound", position = 49)
	@TableField(value = "current_round")
	private Integer currentRound;

	/**
	 * Material name, stored alongside materialDesc and materialSpec; declared at most 100
	 * characters while those two allow 1000.
	 */
	@ApiModelProperty(value = "物料名称", position = 48)
	@TableField(value = "material_name")
	@SrmLength(max = 100)
	private String materialName;

	@ApiModelProperty(value = "交货日期", position = 48)
	@TableField(value = "delivery_date")
    private Date deliveryDate;

	/**
	 * Per its label, 0 means no further sourcing, 1 means sourcing again, 2 means awarding again;
	 * the codes are stored as text, not as a number.
	 */
	@ApiModelProperty(value = "悔标类型：0:不在寻源;1:重新寻源;2:重新定标", position = 48)
	@TableField(value = "regret_flag")
	@SrmLength(max = 100)
	private String regretFlag;

	@ApiModelProperty(value = "是否接受", position = 48)
	@TableField(value = "is_accept")
	@SrmLength(max = 100)
	private String accept;

	/**
	 * Quota value as a BigDecimal; quotaQuantity, quotaNetAmount and quotaTaxAmount further down
	 * hold the quantity and both amounts derived under the same quota.
	 */
	@ApiModelProperty(value = "quota", position = 50)
	@TableField(value = "quota")
	@SrmLength(max = 12)
	private BigDecimal quota;

	/**报价人子账号*/
	@ApiModelProperty(value = "报价人子账号",position = 51)
	@TableField(value = "quote_sub_account")
	@SrmLength(max = 50)
	private String quoteSubAccount;

	/**报价人*/
	@ApiModelProperty(value = "报价人",position = 51)
	@TableField(value = "quote_user")
	@SrmLength(max = 100)
	private String quoteUser;

	/**报价ip地址*/
	@ApiModelProperty(value = "报价ip地址",position = 51)
	@TableField(value = "quote_ip")
	@SrmLength(max = 100)
	private String quoteIp;

	@Dict(dicCode = "yn")
	@ApiModelProperty(value = "最后一次报价",position = 51)
	@TableField(value = "is_last_quote")
	@SrmLength(max = 100)
	private String lastQuote;

	/**
	 * Per its label, 0 means the quote was given as a tax-inclusive price and 1 as a tax-exclusive
	 * price, the two figures kept in price and netPrice; display text comes from dictionary
	 * srmQuoteType.
	 */
	@Dict(dicCode = "srmQuoteType")
	@ApiModelProperty(value = "报价项：0:含税价、1：不含税价",position = 51)
	@TableField(value = "quote_type")
	@SrmLength(max = 100)
	private String quoteType;

	/**
	 * Per its label, 0 means package bidding and 1 means line-by-line bidding; totalAmount and
	 * netTotalAmount carry the package totals that the first mode refers to.
	 */
	@Dict(dicCode = "srmEbiddingWay")
	@ApiModelProperty(value = "竞价方式：0：打包竞价、1：逐条竞价",position = 51)
	@TableField(value = "ebidding_way")
	@SrmLength(max = 100)
	private String ebiddingWay;

	/**来源类型*/
	@ApiModelProperty(value = "来源类型",position = 51)
	@TableField(value = "source_type")
	@SrmLength(max = 100)
	private String sourceType;

	/**来源单号*/
	@ApiModelProperty(value = "来源单号",position = 52)
	@TableField(value = "source_number")
	@SrmLength(max = 100)
	private String sourceNumber;

	/**来源单行号*/
	@ApiModelProperty(value = "来源单行号",position = 53)
	@TableField(value = "source_item_number")
	@SrmLength(max = 100)
	private String sourceItemNumber;

	/**需方备注*/
	@ApiModelProperty(value = "需方备注",position = 54)
	@TableField(value = "purchase_remark")
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**供方备注*/
	@ApiModelProperty(value = "供方备注",position = 55)
	@TableField(value = "supplier_remark")
	@SrmLength(max = 1000)
	private String supplierRemark;

	/**
	 * fbk1 starts a run of twenty string columns, fbk1 to fbk20 at positions 56 to 75, each
	 * declared at most 100 characters with a label that only repeats its name.
	 */
	@ApiModelProperty(value = "fbk1", position = 56)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * Same shape as fbk1: string column fbk2, position 57, declared limit 100.
	 */
	@ApiModelProperty(value = "fbk2", position = 57)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	@ApiModelProperty(value = "fbk3", position = 58)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4", position = 59)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5", position = 60)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	@ApiModelProperty(value = "fbk6", position = 61)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	@ApiModelProperty(value = "fbk7", position = 62)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	@ApiModelProperty(value = "fbk8", position = 63)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	@ApiModelProperty(value = "fbk9", position = 64)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	@ApiModelProperty(value = "fbk10", position = 65)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	@ApiModelProperty(value = "fbk11", position = 66)
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;

	@ApiModelProperty(value = "fbk12", position = 67)
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;

	@ApiModelProperty(value = "fbk13", position = 68)
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;

	@ApiModelProperty(value = "fbk14", position = 69)
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;

	@ApiModelProperty(value = "fbk15", position = 70)
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;

	@ApiModelProperty(value = "fbk16", position = 71)
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;

	@ApiModelProperty(value = "fbk17", position = 72)
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;

	@ApiModelProperty(value = "fbk18", position = 73)
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;

	@ApiModelProperty(value = "fbk19", position = 74)
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;

	/**
	 * Last column of the fbk run at position 75; extendField follows at position 76 with the same
	 * 100-character limit.
	 */
	@ApiModelProperty(value = "fbk20", position = 75)
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 76)
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	private String extendField;

	/**配额数量*/
	@ApiModelProperty(value = "配额数量",position = 34)
	@TableField(value = "quota_quantity")
	@SrmLength(max = 12)
	private BigDecimal quotaQuantity;

	/**配额未税金额*/
	@ApiModelProperty(value = "配额未税金额",position = 34)
	@TableField(value = "quota_net_amount")
	@SrmLength(max = 12)
	private BigDecimal quotaNetAmount;

	/**配额含税金额*/
	@ApiModelProperty(value = "配额含税金额",position = 34)
	@TableField(value = "quota_tax_amount")
	@SrmLength(max = 12)
	private BigDecimal quotaTaxAmount;

	/**
	 * Pricing time, formatted to the second in GMT+8 for JSON and in the same pattern for Spring
	 * request binding, unlike the day-only requireDate, effectiveDate and expiryDate; it shares
	 * position 54 with purchaseRemark.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "定价时间",position = 54)
	@TableField(value = "priced_time")
	private Date pricedTime;

	/**投标数量*/
	@ApiModelProperty(value = "投标数量",position = 77)
	@TableField(value = "bid_number")
	private BigDecimal bidNumber;

}
