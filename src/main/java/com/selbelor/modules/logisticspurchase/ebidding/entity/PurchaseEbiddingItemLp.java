/*
 * Maps one row of purchase_ebidding_item_lp to a bean for a bidding line. The line carries
 * supplier, material, quantity, price and amount values, quote round counters, links to its source
 * document and section and subject data. Every persisted property names its column explicitly
 * through MyBatis-Plus @TableField. The two fields marked exist = false are carried only in memory
 * and must be filled by whatever code builds the object. Date-only fields go to JSON as yyyy-MM-dd
 * and timestamps as yyyy-MM-dd HH:mm:ss, both in GMT+8, and Spring binds request values with the
 * same patterns. Code-valued fields carry @Dict entries: some name a dictionary code, and factory,
 * storageLocation and taxCode name a table, a condition holding a ${field} placeholder and a
 * display expression.
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@EqualsAndHashCode(callSuper = false)
@Data
@BusinessModuleItem(module = "ebidding")
@TableName("purchase_ebidding_item_lp")
@ApiModel(value="purchase_ebidding_item对象", description="采购竞价行")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
public class PurchaseEbiddingItemLp extends BaseHeadEntity {
	/**
	 * Fixed stream identifier used when instances go through Java serialization. Leaving it at 1
	 * while fields are added keeps earlier serialized forms readable. Changing it makes those
	 * forms fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 3)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**联查id*/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id",position = 6)
	private java.lang.String documentId;
	/**流程行Id*/
	@TableField(exist = true,value = "document_item_id")
	@ApiModelProperty(value = "流程行Id",position = 6)
	private java.lang.String documentItemId;
	/**父节点ID*/
	@TableField(exist = true,value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID",position = 6)
	private java.lang.String documentParentId;
	/**竞价单号*/
	@TableField(value = "ebidding_number")
	@ApiModelProperty(value = "竞价单号",position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String ebiddingNumber;
	/**行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position = 5)
	@SrmLength(max = 100)
	private java.lang.String itemNumber;
	/**供应商账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号",position = 6)
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;
	/**供应商ERP编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 7)
	@SrmLength(max = 100)
	private java.lang.String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 8)
	@SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_massProdHeade95_supplierName")
	private java.lang.String supplierName;
	/**行状态*/
	@Dict(dicCode = "srmEbiddingItemStatus")
	@TableField(value = "item_status")
	@ApiModelProperty(value = "行状态",position = 9)
	@SrmLength(max = 100)
	private java.lang.String itemStatus;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@Dict(dicCode = "srmAuditStatus")
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 10)
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**发送状态：0：未发送、1：已发送*/
	@Dict(dicCode = "srmSendStatus")
	@TableField(value = "send_status")
	@ApiModelProperty(value = "发送状态：0：未发送、1：已发送",position = 11)
	@SrmLength(max = 100)
	private java.lang.String sendStatus;
	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id",position = 12)
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**工厂代码*/
	@TableField(value = "factory")
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "工厂代码",position = 13)
	@SrmLength(max = 100)
	private java.lang.String factory;
	/**工厂名称*/
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称",position = 14)
	@SrmLength(max = 100, scopeTitle = "工厂", scopeI18key = "18n_massProdHead4e3_factoryCode")
	private java.lang.String factoryName;
	/**库存地点代码*/
	@TableField(value = "storage_location")
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@ApiModelProperty(value = "库存地点代码",position = 15)
	@SrmLength(max = 100, scopeTitle = "库存地点代码", scopeI18key = "i18n_field_storageLocation")
	private java.lang.String storageLocation;
	/**库存地点名称*/
	@TableField(value = "storage_location_name")
	@ApiModelProperty(value = "库存地点名称",position = 16)
	@SrmLength(max = 100, scopeTitle = "库存地点", scopeI18key = "i18n_field_storageLocation")
	private java.lang.String storageLocationName;
	/**送货地址*/
	@TableField(value = "delivery_address")
	@ApiModelProperty(value = "送货地址",position = 17)
	@SrmLength(max = 100, scopeTitle = "送货地址", scopeI18key = "i18n_field_deliveryAddress")
	private java.lang.String deliveryAddress;
	/**品牌*/
	@TableField(value = "brand")
	@ApiModelProperty(value = "品牌",position = 18)
	@SrmLength(max = 100, scopeTitle = "品牌", scopeI18key = "i18n_field_printerBrand")
	private java.lang.String brand;
	/**供应商物料编码*/
	@TableField(value = "sale_material_number")
	@ApiModelProperty(value = "供应商物料编码",position = 19)
	@SrmLength(max = 100)
	private java.lang.String saleMaterialNumber;
	/**物料id*/
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料id",position = 19)
	@KeyWord
	@SrmLength(max = 50)
	private java.lang.String materialId;
	/**物料编码*/
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position = 19)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String materialNumber;
	/**物料描述*/
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述",position = 20)
	@KeyWord
	@SrmLength(max = 1000, scopeTitle = "物料描述", scopeI18key = "i18n_title_materialDesc")
	private java.lang.String materialDesc;
	/**物料规格*/
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格",position = 21)
	@SrmLength(max = 100)
	private java.lang.String materialSpec;
	/**物料组*/
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组",position = 22)
	@Dict(dicCode = "MaterialGroup")
	@SrmLength(max = 100)
	private java.lang.String materialGroup;
	/**物料组名称*/
	@TableField(value = "material_group_name")
	@ApiModelProperty(value = "物料组名称",position = 23)
	@SrmLength(max = 100, scopeTitle = "物料组名称", scopeI18key = "i18n_field_materialGroupName")
	private java.lang.String materialGroupName;
	/**物料分类编码*/
	@TableField(value = "cate_code")
	@ApiModelProperty(value = "物料分类编码",position = 21)
	@SrmLength(max = 100)
	private java.lang.String cateCode;
	/**物料分类名称*/
	@TableField(value = "cate_name")
	@ApiModelProperty(value = "物料分类名称",position = 21)
	@SrmLength(max = 100, scopeTitle = "物料组名称", scopeI18key = "i18n_title_materialClassificationName")
	private java.lang.String cateName;
	/**采购周期*/
	@TableField(value = "purchase_cycle")
	@ApiModelProperty(value = "采购周期",position = 24)
	@SrmLength(max = 100)
	private java.lang.String purchaseCycle;
	/**采购类型*/
	@Dict(dicCode = "srmPurchaseType")
	@TableField(value = "purchase_type")
	@ApiModelProperty(value = "采购类型",position = 25)
	@SrmLength(max = 100)
	private java.lang.String purchaseType;
	/**需求日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "require_date")
	@ApiModelProperty(value = "需求日期",position = 26)
	private java.util.Date requireDate;
	/**需求数量*/
	@TableField(value = "require_quantity")
	@ApiModelProperty(value = "需求数量",position = 27)
	@SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_field_requireQuantity")
	private java.math.BigDecimal requireQuantity;
	/**数量单位*/
	@TableField(value = "purchase_unit")
	@ApiModelProperty(value = "数量单位",position = 28)
	@Dict(dicCode = "unitCode")
	@SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_field_purchaseUnit")
	private java.lang.String purchaseUnit;
	/**确认数量*/
	@TableField(value = "confirm_quantity")
	@ApiModelProperty(value = "确认数量",position = 27)
	@SrmLength(max = 12, scopeTitle = "确认数量", scopeI18key = "i18n_field_RLWR_38d795d5")
	private java.math.BigDecimal confirmQuantity;
	/**最小包装量*/
	@TableField(value = "min_pack_quantity")
	@ApiModelProperty(value = "最小包装量",position = 29)
	@SrmLength(max = 12, scopeTitle = "最小包装量", scopeI18key = "i18n_field_minPackQuantity")
	private java.math.BigDecimal minPackQuantity;
	/**最小订单量*/
	@TableField(value = "min_order_quantity")
	@ApiModelProperty(value = "最小订单量",position = 30)
	@SrmLength(max = 12, scopeTitle = "最小包装量", scopeI18key = "i18n_field_minOrderQuantity")
	private java.math.BigDecimal minOrderQuantity;
	/**含税价*/
	@TableField(value = "price")
	@ApiModelProperty(value = "含税价",position = 31)
	@SrmLength(max = 12, scopeTitle = "含税价", scopeI18key = "i18n_field_price")
	private java.math.BigDecimal price;
	/**净价*/
	@TableField(value = "net_price")
	@ApiModelProperty(value = "净价",position = 32)
	@SrmLength(max = 12, scopeTitle = "净价", scopeI18key = "i18n_field_netPrice")
	private java.math.BigDecimal netPrice;
	/**税码*/
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码",position = 33)
	@Dict(dicCode = "tax_code = '${taxCode}'", dictTable = "els_tax_code", dicText = "concat(tax_code,'_',tax_name)")
	@SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private java.lang.String taxCode;
	/**税率*/
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率",position = 34)
	@SrmLength(max = 100, scopeTitle = "税率", scopeI18key = "i18n_field_taxRate")
	private java.lang.String taxRate;
	/**起拍单价*/
	@TableField(value = "start_price")
	@ApiModelProperty(value = "起拍单价",position = 35)
	@SrmLength(max = 12, scopeTitle = "起拍单价", scopeI18key = "i18n_field_startPrice")
	private java.math.BigDecimal startPrice;
	/**含税金额*/
	@TableField(value = "tax_amount")
	@ApiModelProperty(value = "含税金额",position = 36)
	@SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_field_taxAmount")
	private java.math.BigDecimal taxAmount;
	/**不含税金额*/
	@TableField(value = "net_amount")
	@ApiModelProperty(value = "不含税金额",position = 37)
	@SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_field_netAmount")
	private java.math.BigDecimal netAmount;
	/**配额数量*/
	@TableField(value = "quota_quantity")
	@ApiModelProperty(value = "配额数量",position = 34)
	@SrmLength(max = 12)
	private java.math.BigDecimal quotaQuantity;
	/**配额未税金额*/
	@TableField(value = "quota_net_amount")
	@ApiModelProperty(value = "配额未税金额",position = 34)
	@SrmLength(max = 12)
	private java.math.BigDecimal quotaNetAmount;
	/**配额含税金额*/
	@TableField(value = "quota_tax_amount")
	@ApiModelProperty(value = "配额含税金额",position = 34)
	@SrmLength(max = 12)
	private java.math.BigDecimal quotaTaxAmount;
	/**打包含税总金额*/
	@TableField(value = "total_amount")
	@ApiModelProperty(value = "打包含税总金额",position = 38)
	@SrmLength(max = 12, scopeTitle = "打包含税金额", scopeI18key = "i18n_title_packageTaxInclusiveAmount")
	private java.math.BigDecimal totalAmount;
	/**打包未税总金额*/
	@TableField(value = "net_total_amount")
	@ApiModelProperty(value = "打包未税总金额",position = 39)
	@SrmLength(max = 12, scopeTitle = "打包未税金额", scopeI18key = "i18n_field_fsLfHf_8b362222")
	private java.math.BigDecimal netTotalAmount;
	/**目标价*/
	@TableField(value = "target_price")
	@ApiModelProperty(value = "目标价",position = 40)
	@SrmLength(max = 12, scopeTitle = "目标价", scopeI18key = "i18n_field_targetPrice")
	private java.math.BigDecimal targetPrice;
	/**价格单位*/
	@TableField(value = "price_unit")
	@ApiModelProperty(value = "价格单位",position = 41)
	@SrmLength(max = 100, scopeTitle = "价格单位", scopeI18key = "i18n_field_priceBase")
	private java.lang.String priceUnit;
	/**币别*/
	@Dict(dicCode = "srmCurrency")
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position = 42)
	@SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
	private java.lang.String currency;
	/**生效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "生效日期",position = 43)
	private java.util.Date effectiveDate;
	/**失效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "失效日期",position = 44)
	private java.util.Date expiryDate;
	/**
	 * 报价时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quote_time")
	@ApiModelProperty(value = "报价时间", position = 45)
	private Date quoteTime;

	/**
	 * 报价次数
	 */
	@TableField(value = "quote_count")
	@ApiModelProperty(value = "报价次数", position = 46)
	private Integer quoteCount;
	/**
	 * quoteRank
	 */
	@TableField(value = "quote_rank")
	@ApiModelProperty(value = "quoteRank", position = 47)
	private Integer quoteRank;
	/**
	 * currentRound
	 */
	@TableField(value = "current_round")
	@ApiModelProperty(value = "currentRound", position = 48)
	private Integer currentRound;
	/**
	 * 物料名称
	 */
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称", position = 48)
	@SrmLength(max = 100)
	private String materialName;
	/**
	 * 交货日期
	 */
	@TableField(value = "delivery_date")
	@ApiModelProperty(value = "交货日期", position = 48)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private Date deliveryDate;

	/**
	 * 悔标类型：0:不在寻源;1:重新寻源;2:重新定标
	 */
	@TableField(value = "regret_flag")
	@ApiModelProperty(value = "悔标类型：0:不在寻源;1:重新寻源;2:重新定标", position = 48)
	@SrmLength(max = 100)
	private String regretFlag;
	/**
	 * quota
	 */
	@TableField(value = "quota")
	@ApiModelProperty(value = "quota", position = 49)
	@SrmLength(max = 12, scopeTitle = "配额", scopeI18key = "i18n_field_quota")
	private BigDecimal quota;

	/**
	 * Quote IP address kept in quote_ip as a plain String. It has no format or dictionary
	 * annotation, so the only constraint declared on it is the SrmLength bound of 100. Its API
	 * position of 51 is the same number sourceNumber uses below.
	 */
	@ApiModelProperty(value = "报价ip地址", position = 51)
	@TableField(value ="quote_ip")
	@SrmLength(max = 100)
	private String quoteIp;

	/**
	 * 来源类型
	 */
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型", position = 50)
	@SrmLength(max = 100)
	private String sourceType;
	/**
	 * 来源单号
	 */
	@TableField(value = "source_number")
	@ApiModelProperty(value = "来源单号", position = 51)
	private String sourceNumber;
	/**
	 * 来源单行号
	 */
	@TableField(value = "source_item_number")
	@ApiModelProperty(value = "来源单行号", position = 52)
	private String sourceItemNumber;
	/**
	 * 来源单id
	 */
	@TableField(value = "source_id")
	@ApiModelProperty(value = "来源单id", position = 52)
	private String sourceId;
	/**
	 * 来源单行id
	 */
	@TableField(value = "source_item_id")
	@ApiModelProperty(value = "来源单行id", position = 52)
	private String sourceItemId;

	/**需方备注*/
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "需方备注",position = 53)
	@SrmLength(max = 1000, scopeTitle = "需方备注", scopeI18key = "i18n_field_purchaseRemark")
	private java.lang.String purchaseRemark;
	/**供方备注*/
	@TableField(value = "supplier_remark")
	@ApiModelProperty(value = "供方备注",position = 54)
	@SrmLength(max = 1000, scopeTitle = "供方备注", scopeI18key = "i18n_field_supplierRemark")
	private java.lang.String supplierRemark;
	/**定价时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "priced_time")
	@ApiModelProperty(value = "定价时间",position = 54)
	private java.util.Date pricedTime;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 55)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 56)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 57)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 58)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 59)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 60)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 61)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 62)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 63)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 64)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 65)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 66)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 67)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 68)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 69)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 70)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 71)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 72)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 73)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 74)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 75)
	@SrmLength(max = 100)
	private java.lang.String extendField;
	/**
	 * exist = false stops MyBatis-Plus from writing this value on insert or update and from
	 * selecting it through the entity's column mapping. After a load it is null until some code
	 * sets it, and changes to it are never persisted by a plain save. Only this field and the
	 * history list below are transient in this way; bidNumber and remainingQuantity that follow
	 * are real columns.
	 */
	@ApiModelProperty(value = "首轮报价",position = 81)
	@TableField(exist = false)
	private BigDecimal firstQuotePrice;

	/**
	 * Stored in bid_number as a BigDecimal, so it can hold fractional quantities. Unlike
	 * requireQuantity, confirmQuantity and the price and amount fields, it declares no SrmLength
	 * bound. Like every boxed field here, a null means the value was never set or the column is
	 * empty, not zero, so arithmetic on it must check for null first.
	 */
	@ApiModelProperty(value = "本轮投标数量",position = 82)
	@TableField(value = "bid_number")
	private BigDecimal bidNumber;

	/**
	 * Kept in its own remaining_quantity column. No getter in this class derives it from
	 * requireQuantity or bidNumber, so it holds whatever value was last set or loaded. Its API
	 * position 77 is lower than bidNumber's 82 although it is declared after it, so the order in
	 * generated API documentation differs from field order here.
	 */
	@ApiModelProperty(value = "剩余投标数量",position = 77)
	@TableField(value = "remaining_quantity")
	private BigDecimal remainingQuantity;

	@ApiModelProperty("报价历史数据")
	@TableField(exist = false)
	List<PurchaseEbiddingItemHisLp> purchaseEbiddingItemHis;

	//标段
	@TableField(value = "section_number")
	@ApiModelProperty(value = "标段编码",position = 4)
	private java.lang.String sectionNumber;
	/**
	 * Section name, paired with sectionNumber just above. Both are plain strings with no SrmLength
	 * or dictionary annotation, so neither declares a length bound. Setting one does not update
	 * the other, so code that changes the section must set both.
	 */
	@TableField(value = "section_name")
	@ApiModelProperty(value = "标段名称",position = 5)
	private java.lang.String sectionName;


	//标的
	@TableField(value = "subject_file_item_id")
	@ApiModelProperty(value = "标段id",position = 5)
	private java.lang.String subjectFileItemId;
	/**标的编码*/
	@TableField(value = "subject_number")
	@ApiModelProperty(value = "标的编码",position = 6)
	private java.lang.String subjectNumber;
	/**
	 * Subject name, one of several subject values: subjectFileItemId and subjectNumber above, and
	 * subjectType and subjectFileHeadId below. The class does not tie them together, so setting
	 * one leaves the others unchanged. subjectType, just after this field, takes its display text
	 * from the addressType dictionary; its documented codes run from 1 to 4 for the four transport
	 * modes listed in its comment.
	 */
	@TableField(value = "subject_name")
	@ApiModelProperty(value = "标的名称",position = 7)
	private java.lang.String subjectName;
	/**标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
	@TableField(value = "subject_type")
	@ApiModelProperty(value = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱",position = 8)
	@Dict(dicCode = "addressType")
	private java.lang.String subjectType;
	/**标的id*/
	@TableField(value = "subject_file_head_id")
	@ApiModelProperty(value = "标的id",position = 7)
	private java.lang.String subjectFileHeadId;

	/**
	 * Bidding range stored in ebidding_range as a BigDecimal, with the same SrmLength max of 12 as
	 * the price fields. This class applies no check between it and startPrice, standardPrice or
	 * targetPrice, so any rule relating them is not enforced by the entity itself. A null here is
	 * not treated as zero anywhere in this class.
	 */
	@TableField(value = "ebidding_range")
	@ApiModelProperty(value = "竞价幅度",position = 69)
	@SrmLength(max = 12)
	private java.math.BigDecimal ebiddingRange;


	/**
	 * Benchmark price in standard_price. It is a separate column from targetPrice and startPrice,
	 * and this class copies none of these values into another. It shares API position 69 with
	 * ebiddingRange, so their relative order in generated API documentation is not set by position
	 * alone.
	 */
	@TableField(value = "standard_price")
	@ApiModelProperty(value = "基准价格",position = 69)
	@SrmLength(max = 12)
	private java.math.BigDecimal standardPrice;

	@ApiModelProperty(value = "线路编码",position = 6)
	@KeyWord
	@TableField(value = "line_number")
	private java.lang.String lineNumber;
	/**标的年份*/
	@Dict(dicCode = "subjectYear")
	@TableField(value = "subject_year")
	@ApiModelProperty(value = "标的年份",position = 11)
	private java.lang.String subjectYear;
}
