/*
 * Maps one line of a purchase e-bidding document to a row of the purchase_ebidding_item table
 * through MyBatis-Plus, tied to its head record by headId and to a supplier by toElsAccount.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and callSuper = false
 * keeps BaseHeadEntity fields out of equality, so two lines with equal own fields compare equal
 * even if their inherited fields differ. Status, type, unit and currency fields hold string codes
 * tagged with @Dict dictionary names rather than display labels. Jackson writes every Date in
 * GMT+8, so a quoteTime at 17:00 UTC prints as 01:00 of the next day, and date-only fields shift
 * the same way. Three fields are marked exist = false and never reach the table.
 */
package com.selbelor.modules.ebidding.entity;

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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_ebidding_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@BusinessModuleItem(module = "ebidding")
@TableName("purchase_ebidding_item")
@Tag(name = "purchase_ebidding_item对象", description = "采购竞价行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseEbiddingItem extends BaseHeadEntity {


    /**
     * Pins the identifier that Java serialization checks when reading instances back. Adding or
     * removing columns here therefore does not by itself make previously serialized objects
     * unreadable. Without it the runtime would derive the identifier from the class shape, and any
     * field change would alter it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 跟踪id
     */
    @TableField(value = "trace_id")
    @Schema(description = "跟踪id")
    @SrmLength(max = 1000)
    private String traceId;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 竞价单号
     */
    @TableField(value = "ebidding_number")
    @Schema(description = "竞价单号")
    @KeyWord
    @SrmLength(max = 100)
    private String ebiddingNumber;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_massProdHeade95_supplierName")
    private String supplierName;

    /**
     * 行状态
     */
    @Dict("srmEbiddingItemStatus")
    @TableField(value = "item_status")
    @Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Dict("srmAuditStatus")
    @TableField(value = "audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 发送状态：0：未发送、1：已发送
     */
    @Dict("srmSendStatus")
    @TableField(value = "send_status")
    @Schema(description = "发送状态：0：未发送、1：已发送")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 工厂代码
     */
    @TableField(value = "factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂名称
     */
    @TableField(value = "factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100, scopeTitle = "工厂", scopeI18key = "18n_massProdHead4e3_factoryCode")
    private String factoryName;
    /**
     * 库存地点代码
     */
    @TableField(value = "storage_location")
    @Schema(description = "库存地点代码")
    @SrmLength(max = 100, scopeTitle = "库存地点代码", scopeI18key = "i18n_field_storageLocation")
    private String storageLocation;
    /**
     * 库存地点名称
     */
    @TableField(value = "storage_location_name")
    @Schema(description = "库存地点名称")
    @SrmLength(max = 100, scopeTitle = "库存地点", scopeI18key = "i18n_field_storageLocation")
    private String storageLocationName;
    /**
     * 送货地址
     */
    @TableField(value = "delivery_address")
    @Schema(description = "送货地址")
    @SrmLength(max = 100, scopeTitle = "送货地址", scopeI18key = "i18n_field_deliveryAddress")
    private String deliveryAddress;
    /**
     * 品牌
     */
    @TableField(value = "brand")
    @Schema(description = "品牌")
    @SrmLength(max = 100, scopeTitle = "品牌", scopeI18key = "i18n_field_printerBrand")
    private String brand;
    /**
     * 供应商物料编码
     */
    @TableField(value = "sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料id
     */
    @TableField(value = "material_id")
    @Schema(description = "物料id")
    @KeyWord
    @SrmLength(max = 50)
    private String materialId;
    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @KeyWord
    @SrmLength(max = 1000, scopeTitle = "物料描述", scopeI18key = "i18n_title_materialDesc")
    private String materialDesc;
    /**
     * 物料规格
     */
    @TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;
    /**
     * 物料组
     */
    @TableField(value = "material_group")
    @Schema(description = "物料组")
    @Dict("MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料组名称
     */
    @TableField(value = "material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100, scopeTitle = "物料组名称", scopeI18key = "i18n_field_materialGroupName")
    private String materialGroupName;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100, scopeTitle = "物料组名称", scopeI18key = "i18n_title_materialClassificationName")
    private String cateName;
    /**
     * 采购周期
     */
    @TableField(value = "purchase_cycle")
    @Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**
     * 采购类型
     */
    @Dict("srmOrderItemPurchaseType")
    @TableField(value = "purchase_type")
    @Schema(description = "采购类型")
    @SrmLength(max = 100)
    private String purchaseType;
    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "require_date")
    @Schema(description = "需求日期")
    private Date requireDate;
    /**
     * 需求数量
     */
    @TableField(value = "require_quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_field_requireQuantity")
    private BigDecimal requireQuantity;
    /**
     * 数量单位
     */
    @TableField(value = "purchase_unit")
    @Schema(description = "数量单位")
    @Dict("unitCode")
    @SrmLength(max = 100, scopeTitle = "数量单位", scopeI18key = "i18n_field_purchaseUnit")
    private String purchaseUnit;
    /**
     * 确认数量
     */
    @TableField(value = "confirm_quantity")
    @Schema(description = "确认数量")
    @SrmLength(max = 12, scopeTitle = "确认数量", scopeI18key = "i18n_field_RLWR_38d795d5")
    private BigDecimal confirmQuantity;
    /**
     * 最小包装量
     */
    @TableField(value = "min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12, scopeTitle = "最小包装量", scopeI18key = "i18n_field_minPackQuantity")
    private BigDecimal minPackQuantity;
    /**
     * 最小订单量
     */
    @TableField(value = "min_order_quantity")
    @Schema(description = "最小订单量")
    @SrmLength(max = 12, scopeTitle = "最小包装量", scopeI18key = "i18n_field_minOrderQuantity")
    private BigDecimal minOrderQuantity;
    /**
     * 含税价
     */
    @TableField(value = "price")
    @Schema(description = "含税价")
    @SrmLength(max = 12, scopeTitle = "含税价", scopeI18key = "i18n_field_price")
    private BigDecimal price;
    /**
     * 净价
     */
    @TableField(value = "net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12, scopeTitle = "净价", scopeI18key = "i18n_field_netPrice")
    private BigDecimal netPrice;
    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
    private String taxCode;
    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100, scopeTitle = "税率", scopeI18key = "i18n_field_taxRate")
    private String taxRate;
    /**
     * 起拍单价
     */
    @TableField(value = "start_price")
    @Schema(description = "起拍单价")
    @SrmLength(max = 12, scopeTitle = "起拍单价", scopeI18key = "i18n_field_startPrice")
    private BigDecimal startPrice;
    /**
     * 含税金额
     */
    @TableField(value = "tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12, scopeTitle = "含税金额", scopeI18key = "i18n_field_taxAmount")
    private BigDecimal taxAmount;
    /**
     * 不含税金额
     */
    @TableField(value = "net_amount")
    @Schema(description = "不含税金额")
    @SrmLength(max = 12, scopeTitle = "不含税金额", scopeI18key = "i18n_field_netAmount")
    private BigDecimal netAmount;
    /**
     * 配额数量
     */
    @TableField(value = "quota_quantity")
    @Schema(description = "配额数量")
    @SrmLength(max = 12)
    private BigDecimal quotaQuantity;
    /**
     * 配额未税金额
     */
    @TableField(value = "quota_net_amount")
    @Schema(description = "配额未税金额")
    @SrmLength(max = 12)
    private BigDecimal quotaNetAmount;
    /**
     * 配额含税金额
     */
    @TableField(value = "quota_tax_amount")
    @Schema(description = "配额含税金额")
    @SrmLength(max = 12)
    private BigDecimal quotaTaxAmount;
    /**
     * 打包含税总金额
     */
    @TableField(value = "total_amount")
    @Schema(description = "打包含税总金额")
    @SrmLength(max = 12, scopeTitle = "打包含税金额", scopeI18key = "i18n_title_packageTaxInclusiveAmount")
    private BigDecimal totalAmount;
    /**
     * 打包未税总金额
     */
    @TableField(value = "net_total_amount")
    @Schema(description = "打包未税总金额")
    @SrmLength(max = 12, scopeTitle = "打包未税金额", scopeI18key = "i18n_field_fsLfHf_8b362222")
    private BigDecimal netTotalAmount;
    /**
     * 目标价
     */
    @TableField(value = "target_price")
    @Schema(description = "目标价")
    @SrmLength(max = 12, scopeTitle = "目标价", scopeI18key = "i18n_field_targetPrice")
    private BigDecimal targetPrice;
    /**
     * 价格单位
     */
    @Dict("srmExchangeUnit")
    @TableField(value = "price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100, scopeTitle = "价格单位", scopeI18key = "i18n_field_priceBase")
    private String priceUnit;
    /**
     * 币别
     */
    @Dict("srmCurrency")
    @TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
    private String currency;
    /**
     * 生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;
    /**
     * 报价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "quote_time")
    @Schema(description = "报价时间")
    private Date quoteTime;
    /**
     * 报价次数
     */
    @TableField(value = "quote_count")
    @Schema(description = "报价次数")
    private Integer quoteCount;
    /**
     * quoteRank
     */
    @TableField(value = "quote_rank")
    @Schema(description = "quoteRank")
    private Integer quoteRank;
    /**
     * currentRound
     */
    @TableField(value = "current_round")
    @Schema(description = "currentRound")
    private Integer currentRound;
    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;
    /**
     * 交货日期
     */
    @TableField(value = "delivery_date")
    @Schema(description = "交货日期")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date deliveryDate;
    /**
     * 悔标类型：0:不在寻源;1:重新寻源;2:重新定标
     */
    @TableField(value = "regret_flag")
    @Schema(description = "悔标类型：0:不在寻源;1:重新寻源;2:重新定标")
    @SrmLength(max = 100)
    @Dict("regretFlag")
    private String regretFlag;
    /**
     * quota
     */
    @TableField(value = "quota")
    @Schema(description = "quota")
    @SrmLength(max = 12, scopeTitle = "配额", scopeI18key = "i18n_field_quota")
    private BigDecimal quota;
    /**
     * 报价ip地址
     */
    @TableField(value = "quote_ip")
    @Schema(description = "报价ip地址")
    @SrmLength(max = 100)
    private String quoteIp;
    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    private String sourceItemNumber;
    /**
     * 来源单id
     */
    @TableField(value = "source_id")
    @Schema(description = "来源单id")
    private String sourceId;
    /**
     * 来源单行id
     */
    @TableField(value = "source_item_id")
    @Schema(description = "来源单行id")
    private String sourceItemId;
    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000, scopeTitle = "需方备注", scopeI18key = "i18n_field_purchaseRemark")
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000, scopeTitle = "供方备注", scopeI18key = "i18n_field_supplierRemark")
    private String supplierRemark;
    /**
     * 定价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "priced_time")
    @Schema(description = "定价时间")
    private Date pricedTime;
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Lombok names the accessors for these spare columns getFbkN and setFbkN, for example getFbk10
     * and setFbk10 for this one. There is no indexed access across the twenty, so code that picks
     * a spare column by number must build the accessor name or branch on the number.
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * All twenty spare columns take part in the generated equals and hashCode. Two items that
     * differ only in one spare value, such as fbk11, are therefore unequal and land in different
     * hash buckets.
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
    /**
     * 首轮报价
     */
    @TableField(exist = false)
    @Schema(description = "首轮报价")
    private BigDecimal firstQuotePrice;

    @Schema(description = "本轮投标数量")
    @TableField("bid_number")
    private BigDecimal bidNumber;

    @Schema(description = "剩余投标数量")
    @TableField("remaining_quantity")
    private BigDecimal remainingQuantity;

    @Schema(description = "报价历史数据")
    @TableField(exist = false)
    List<PurchaseEbiddingItemHis> purchaseEbiddingItemHis;

    /**
     * exist = false overrides the column name given in value, so MyBatis-Plus neither writes
     * ebidding_classification from this field nor fills it in generated selects; it lives only in
     * memory and in JSON. The value is a dictionary code from srmEbiddingClassification, and the
     * schema lists three codes: 0 for production material bidding, 1 for non-production material
     * bidding and 2 for scrap sales bidding. It stays null on loaded rows unless assigned.
     */
    @TableField(value = "ebidding_classification", exist = false)
    @Schema(description = "竞价分类：0:生产性物料竞价;1:非生产性物料竞价;2:边废料销售竞价")
    @SrmLength(max = 100)
    @Dict("srmEbiddingClassification")
    private String ebiddingClassification;
}
