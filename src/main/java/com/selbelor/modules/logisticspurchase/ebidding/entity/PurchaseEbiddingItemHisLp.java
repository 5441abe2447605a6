/*
 * Defines one mutable row of table purchase_ebidding_item_his_lp, with each field mapped to a
 * column through MyBatis-Plus @TableField. The fields cover ids, supplier, material, quantity,
 * price, quote and section/subject data. Callers fill a row through setters that return the same
 * instance, so calls can chain, and read it through getters that return the stored values
 * unchanged. No method in the class derives, validates or converts a value. Date fields carry
 * Jackson @JsonFormat patterns in GMT+8 and Spring @DateTimeFormat patterns, so incoming text must
 * match those layouts. equals, hashCode and toString each go through all 105 fields declared here
 * via their getters and never call the superclass, so state inherited from BaseEntity affects none
 * of them.
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购竞价行历史
 */
@TableName("purchase_ebidding_item_his_lp")
@ApiModel(value = "purchase_ebidding_item_his对象", description = "采购竞价行历史")
public class PurchaseEbiddingItemHisLp extends BaseEntity {
    /**
     * Fixes the Java serialization version id at 1 rather than letting the runtime derive one from
     * the class shape. Serialized forms then stay readable after fields are added, and added
     * fields come back as null. Changing this number makes every earlier serialized form
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 头表id
     */
    @ApiModelProperty(value = "头表id", position = 3)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 原行id
     */
    @ApiModelProperty(value = "原行id", position = 4)
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private java.lang.String itemId;
    /**
     * 竞价单号
     */
    @ApiModelProperty(value = "竞价单号", position = 5)
    @TableField(value = "ebidding_number")
    @SrmLength(max = 100)
    private java.lang.String ebiddingNumber;
    /**
     * 行号
     */
    @ApiModelProperty(value = "行号", position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 7)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 8)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 9)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * 行状态
     */
    @ApiModelProperty(value = "行状态", position = 10)
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    private java.lang.String itemStatus;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 11)
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**
     * 发送状态：0：未发送、1：已发送
     */
    @ApiModelProperty(value = "发送状态：0：未发送、1：已发送", position = 12)
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private java.lang.String sendStatus;
    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id", position = 13)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**
     * 工厂代码
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "工厂代码", position = 14)
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private java.lang.String factory;
    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 15)
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private java.lang.String factoryName;
    /**
     * 库存地点代码
     */
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "库存地点代码", position = 16)
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private java.lang.String storageLocation;
    /**
     * 库存地点名称
     */
    @ApiModelProperty(value = "库存地点名称", position = 17)
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private java.lang.String storageLocationName;
    /**
     * 送货地址
     */
    @ApiModelProperty(value = "送货地址", position = 18)
    @TableField(value = "delivery_address")
    @SrmLength(max = 100)
    private java.lang.String deliveryAddress;
    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌", position = 19)
    @TableField(value = "brand")
    @SrmLength(max = 100)
    private java.lang.String brand;
    /**
     * 供应商物料编码
     */
    @TableField(value = "sale_material_number")
    @ApiModelProperty(value = "供应商物料编码", position = 19)
    @SrmLength(max = 100)
    private java.lang.String saleMaterialNumber;
    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 19)
    @SrmLength(max = 100)
    private java.lang.String materialNumber;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 21)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;
    /**
     * 物料规格
     */
    @ApiModelProperty(value = "物料规格", position = 22)
    @TableField(value = "material_spec")
    @SrmLength(max = 100)
    private java.lang.String materialSpec;
    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 23)
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;
    /**
     * 物料组名称
     */
    @ApiModelProperty(value = "物料组名称", position = 24)
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private java.lang.String materialGroupName;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 24)
    @SrmLength(max = 100)
    private java.lang.String cateCode;
    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 24)
    @SrmLength(max = 100)
    private java.lang.String cateName;
    /**
     * 采购周期
     */
    @ApiModelProperty(value = "采购周期", position = 25)
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private java.lang.String purchaseCycle;
    /**
     * 采购类型
     */
    @ApiModelProperty(value = "采购类型", position = 26)
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private java.lang.String purchaseType;
    /**
     * 需求日期
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd" )
    @DateTimeFormat( pattern = "yyyy-MM-dd" )
    @ApiModelProperty(value = "需求日期", position = 27)
    @TableField(value = "require_date")
    private java.util.Date requireDate;
    /**
     * 需求数量
     */
    @ApiModelProperty(value = "需求数量", position = 28)
    @TableField(value = "require_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal requireQuantity;
    /**
     * 采购单位
     */
    @ApiModelProperty(value = "采购单位", position = 29)
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private java.lang.String purchaseUnit;
    /**
     * 确认数量
     */
    @TableField(value = "confirm_quantity")
    @ApiModelProperty(value = "确认数量", position = 27)
    @SrmLength(max = 12)
    private java.math.BigDecimal confirmQuantity;
    /**
     * 最小包装量
     */
    @ApiModelProperty(value = "最小包装量", position = 30)
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal minPackQuantity;
    /**
     * 最小订单量
     */
    @ApiModelProperty(value = "最小订单量", position = 31)
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal minOrderQuantity;
    /**
     * 含税价
     */
    @ApiModelProperty(value = "含税价", position = 32)
    @TableField(value = "price")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**
     * 净价
     */
    @ApiModelProperty(value = "净价", position = 33)
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 34)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 35)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**
     * 起拍单价
     */
    @ApiModelProperty(value = "起拍单价", position = 36)
    @TableField(value = "start_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal startPrice;
    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额", position = 37)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /**
     * 不含税金额
     */
    @ApiModelProperty(value = "不含税金额", position = 38)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
    /**
     * 打包含税总金额
     */
    @ApiModelProperty(value = "打包含税总金额", position = 39)
    @TableField(value = "total_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal totalAmount;
    /**
     * 打包未税总金额
     */
    @ApiModelProperty(value = "打包未税总金额", position = 40)
    @TableField(value = "net_total_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal netTotalAmount;
    /**
     * 目标价
     */
    @ApiModelProperty(value = "目标价", position = 41)
    @TableField(value = "target_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal targetPrice;
    /**
     * 价格单位
     */
    @ApiModelProperty(value = "价格单位", position = 42)
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    private java.lang.String priceUnit;
    /**
     * 币别
     */
    @Dict(dicCode = "srmCurrency")
    @ApiModelProperty(value = "币别", position = 43)
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private java.lang.String currency;
    /**
     * 生效日期
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd" )
    @DateTimeFormat( pattern = "yyyy-MM-dd" )
    @ApiModelProperty(value = "生效日期", position = 44)
    @TableField(value = "effective_date")
    private java.util.Date effectiveDate;
    /**
     * 失效日期
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd" )
    @DateTimeFormat( pattern = "yyyy-MM-dd" )
    @ApiModelProperty(value = "失效日期", position = 45)
    @TableField(value = "expiry_date")
    private java.util.Date expiryDate;
    /**
     * 报价时间
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat( pattern = "yyyy-MM-dd HH:mm:ss" )
    @ApiModelProperty(value = "报价时间", position = 46)
    @TableField(value = "quote_time")
    private java.util.Date quoteTime;
    /**
     * 报价次数
     */
    @ApiModelProperty(value = "报价次数", position = 47)
    @TableField(value = "quote_count")
    private java.lang.Integer quoteCount;
    /**
     * quoteRank
     */
    @ApiModelProperty(value = "quoteRank", position = 48)
    @TableField(value = "quote_rank")
    private java.lang.Integer quoteRank;
    /**
     * currentRound
     */
    @ApiModelProperty(value = "currentRound", position = 49)
    @TableField(value = "current_round")
    private java.lang.Integer currentRound;
    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 48)
    @SrmLength(max = 100)
    private java.lang.String materialName;
    /**
     * 交货日期
     */
    @TableField(value = "delivery_date")
    @ApiModelProperty(value = "交货日期", position = 48)
    private java.util.Date deliveryDate;
    /**
     * 悔标类型：0:不在寻源;1:重新寻源;2:重新定标
     */
    @TableField(value = "regret_flag")
    @ApiModelProperty(value = "悔标类型：0:不在寻源;1:重新寻源;2:重新定标", position = 48)
    @SrmLength(max = 100)
    private java.lang.String regretFlag;
    /**
     * 是否接受
     */
    @TableField(value = "is_accept")
    @ApiModelProperty(value = "是否接受", position = 48)
    @SrmLength(max = 100)
    private java.lang.String accept;
    /**
     * quota
     */
    @ApiModelProperty(value = "quota", position = 50)
    @TableField(value = "quota")
    @SrmLength(max = 12)
    private java.math.BigDecimal quota;
    /**
     * 报价人子账号
     */
    @ApiModelProperty(value = "报价人子账号", position = 51)
    @TableField(value = "quote_sub_account")
    @SrmLength(max = 50)
    private java.lang.String quoteSubAccount;
    /**
     * 报价人
     */
    @ApiModelProperty(value = "报价人", position = 51)
    @TableField(value = "quote_user")
    @SrmLength(max = 100)
    private java.lang.String quoteUser;
    /**
     * 报价ip地址
     */
    @ApiModelProperty(value = "报价ip地址", position = 51)
    @TableField(value = "quote_ip")
    @SrmLength(max = 100)
    private java.lang.String quoteIp;
    /**
     * 最后一次报价
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "最后一次报价", position = 51)
    @TableField(value = "is_last_quote")
    @SrmLength(max = 100)
    private java.lang.String lastQuote;
    /**
     * 报价项：0:含税价、1：不含税价
     */
    @Dict(dicCode = "srmQuoteType")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 51)
    @TableField(value = "quote_type")
    @SrmLength(max = 100)
    private java.lang.String quoteType;
    /**
     * 竞价方式：0：打包竞价、1：逐条竞价
     */
    @Dict(dicCode = "srmEbiddingWay")
    @ApiModelProperty(value = "竞价方式：0：打包竞价、1：逐条竞价", position = 51)
    @TableField(value = "ebidding_way")
    @SrmLength(max = 100)
    private java.lang.String ebiddingWay;
    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型", position = 51)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号", position = 52)
    @TableField(value = "source_number")
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;
    /**
     * 来源单行号
     */
    @ApiModelProperty(value = "来源单行号", position = 53)
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
    private java.lang.String sourceItemNumber;
    /**
     * 需方备注
     */
    @ApiModelProperty(value = "需方备注", position = 54)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;
    /**
     * 供方备注
     */
    @ApiModelProperty(value = "供方备注", position = 55)
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private java.lang.String supplierRemark;
    @ApiModelProperty(value = "fbk1", position = 56)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2 follows the fbk1 pattern at position 57 (55 + 2). Like every fbk field, it takes part
     * in equals, hashCode and toString, so writing any value into it makes the row unequal to a
     * copy without that value.
     */
    @ApiModelProperty(value = "fbk2", position = 57)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3 sits at position 58. It is compared with String.equals, so two rows that differ only by
     * letter case here are not equal.
     */
    @ApiModelProperty(value = "fbk3", position = 58)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4 sits at position 59 and maps to column fbk4. Null is allowed and counts as equal only
     * to another null.
     */
    @ApiModelProperty(value = "fbk4", position = 59)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5 sits at position 60. It is a plain String with the same annotated limit of 100 as the
     * other fbk fields.
     */
    @ApiModelProperty(value = "fbk5", position = 60)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    @ApiModelProperty(value = "fbk6", position = 61)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7 sits at position 62. It is read and written only through getFbk7 and setFbk7, which do
     * nothing besides return and assign.
     */
    @ApiModelProperty(value = "fbk7", position = 62)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8 sits at position 63. It contributes one step of the 59-based mix in hashCode, so a
     * change here changes the hash of the row.
     */
    @ApiModelProperty(value = "fbk8", position = 63)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    @ApiModelProperty(value = "fbk9", position = 64)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10 sits at position 65, which is 55 + 10, the midpoint of the 56–75 range of fbk
     * positions.
     */
    @ApiModelProperty(value = "fbk10", position = 65)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11 sits at position 66. Each fbk field is listed in toString as fbkN=value, so this one
     * prints as fbk11=null when unset.
     */
    @ApiModelProperty(value = "fbk11", position = 66)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12 sits at position 67, mapped to column fbk12 with the same annotated limit of 100.
     */
    @ApiModelProperty(value = "fbk12", position = 67)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13 sits at position 68. In equals, the fbk fields are checked in order 1 to 20, so a
     * mismatch here stops the comparison before fbk14 is read.
     */
    @ApiModelProperty(value = "fbk13", position = 68)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14 sits at position 69, the same Swagger position that ebiddingRange and standardPrice
     * also carry.
     */
    @ApiModelProperty(value = "fbk14", position = 69)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15 sits at position 70. Null and non-null values here make two rows unequal even if every
     * other field matches.
     */
    @ApiModelProperty(value = "fbk15", position = 70)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16 sits at position 71. It is a plain String column with no conversion on read or write.
     */
    @ApiModelProperty(value = "fbk16", position = 71)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17 sits at position 72, mapped to column fbk17.
     */
    @ApiModelProperty(value = "fbk17", position = 72)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18 sits at position 73. Its hash contribution is 43 when null and the String hash
     * otherwise.
     */
    @ApiModelProperty(value = "fbk18", position = 73)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19 sits at position 74, the second-to-last of the fbk range.
     */
    @ApiModelProperty(value = "fbk19", position = 74)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20 sits at position 75, the last of the fbk run. The next property, extendField,
     * continues at 76, which keeps the documented order unbroken up to there.
     */
    @ApiModelProperty(value = "fbk20", position = 75)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 76)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private java.lang.String extendField;
    /**
     * 配额数量
     */
    @TableField(value = "quota_quantity")
    @ApiModelProperty(value = "配额数量", position = 34)
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaQuantity;
    /**
     * 配额未税金额
     */
    @TableField(value = "quota_net_amount")
    @ApiModelProperty(value = "配额未税金额", position = 34)
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaNetAmount;
    /**
     * 配额含税金额
     */
    @TableField(value = "quota_tax_amount")
    @ApiModelProperty(value = "配额含税金额", position = 34)
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaTaxAmount;
    /**
     * 定价时间
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    @DateTimeFormat( pattern = "yyyy-MM-dd HH:mm:ss" )
    @TableField(value = "priced_time")
    @ApiModelProperty(value = "定价时间", position = 54)
    private java.util.Date pricedTime;
    /**
     * 投标数量
     */
    @ApiModelProperty(value = "投标数量", position = 77)
    @TableField(value = "bid_number")
    private java.math.BigDecimal bidNumber;
    /**
     * 标段编码
     */
    @TableField(value = "section_number")
    @ApiModelProperty(value = "标段编码", position = 4)
    private String sectionNumber;
    /**
     * 标段名称
     */
    @TableField(value = "section_name")
    @ApiModelProperty(value = "标段名称", position = 5)
    private String sectionName;
    /**
     * 标段id
     */
    @TableField(value = "subject_file_item_id")
    @ApiModelProperty(value = "标段id", position = 5)
    private String subjectFileItemId;
    /**
     * 标的编码
     */
    @TableField(value = "subject_number")
    @ApiModelProperty(value = "标的编码", position = 6)
    private String subjectNumber;
    /**
     * 标的名称
     */
    @TableField(value = "subject_name")
    @ApiModelProperty(value = "标的名称", position = 7)
    private String subjectName;
    /**
     * 标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱
     */
    @TableField(value = "subject_type")
    @ApiModelProperty(value = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱", position = 8)
    @Dict(dicCode = "addressType")
    private String subjectType;
    /**
     * 标的id
     */
    @TableField(value = "subject_file_head_id")
    @ApiModelProperty(value = "标的id", position = 7)
    private String subjectFileHeadId;
    /**
     * 竞价幅度
     */
    @TableField(value = "ebidding_range")
    @ApiModelProperty(value = "竞价幅度", position = 69)
    @SrmLength(max = 12)
    private java.math.BigDecimal ebiddingRange;

    /**
     * 基准价格
     */
    @TableField(value = "standard_price")
    @ApiModelProperty(value = "基准价格",position = 69)
    @SrmLength(max = 12)
    private java.math.BigDecimal standardPrice;
    /**
     * 线路编码
     */
    @ApiModelProperty(value = "线路编码", position = 6)
    @TableField(value = "line_number")
    @KeyWord
    private String lineNumber;
    /**
     * 标的年份
     */
    @TableField(value = "subject_year")
    @ApiModelProperty(value = "标的年份", position = 11)
    @Dict(dicCode = "subjectYear")
    private String subjectYear;

    public String getRelationId() {
        return relationId;
    }

    /**
     * headId is compared in equals with String.equals. Ids that differ only by case or by
     * surrounding spaces make two rows unequal, so trim or normalise ids before comparing rows.
     */
    public String getHeadId() {
        return headId;
    }

    /**
     * itemId is a plain string of at most 50 by annotation; its field comment names it the
     * original line id. Nothing in this class checks that the id points at an existing line.
     */
    public String getItemId() {
        return itemId;
    }

    /**
     * ebiddingNumber is stored as free text with an annotated limit of 100. This class applies no
     * numbering format, so any pattern must be enforced by the caller that sets it.
     */
    public String getEbiddingNumber() {
        return ebiddingNumber;
    }

    /**
     * itemNumber is kept as a String. Sorting rows by it in String order puts "10" before "9", so
     * parse it to a number first when numeric order matters.
     */
    public String getItemNumber() {
        return itemNumber;
    }

    /**
     * toElsAccount maps to column to_els_account. It is annotated at max 50, half the 100 given to
     * supplierCode and supplierName beside it.
     */
    public String getToElsAccount() {
        return toElsAccount;
    }

    /**
     * supplierCode maps to column supplier_code and is returned untouched. Values with trailing
     * spaces differ from trimmed ones in equals and hashCode.
     */
    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * supplierName is independent of supplierCode. Setting one never updates the other, so the two
     * can describe different suppliers if a caller sets only one.
     */
    public String getSupplierName() {
        return supplierName;
    }

    /**
     * itemStatus is free text of up to 100 by annotation. Unlike auditStatus and sendStatus, its
     * field comment lists no codes, and the class restricts nothing.
     */
    public String getItemStatus() {
        return itemStatus;
    }

    /**
     * auditStatus holds the codes "0" to "3" as text, per its field comment. Test it with
     * "2".equals(getAuditStatus()) rather than ==, which compares identity, or an integer parse.
     * This form also returns false instead of throwing when the status is null.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * sendStatus holds "0" or "1" as text, per its field comment. A null value is a third state
     * that matches neither code, so checks written only for "0" and "1" must also handle null.
     */
    public String getSendStatus() {
        return sendStatus;
    }

    /**
     * flowId is a string of at most 50 by annotation. The class never reads it, so it has no
     * effect on any method but equals, hashCode and toString.
     */
    public String getFlowId() {
        return flowId;
    }

    public String getFactory() {
        return factory;
    }

    /**
     * factoryName is stored apart from factory. setFactory leaves it unchanged, so a caller that
     * changes the code must also set the name or the two will disagree.
     */
    public String getFactoryName() {
        return factoryName;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    /**
     * storageLocationName, like factoryName, is set separately from its code and is never filled
     * in from it by this class.
     */
    public String getStorageLocationName() {
        return storageLocationName;
    }

    /**
     * deliveryAddress is annotated at max 100, a tenth of the 1000 allowed for materialDesc and
     * the remarks, so long addresses need attention where that annotation is enforced.
     */
    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * saleMaterialNumber is kept separately from materialNumber. The class links the two in no
     * way, so both must be set to carry both codes.
     */
    public String getSaleMaterialNumber() {
        return saleMaterialNumber;
    }

    /**
     * materialNumber maps to column material_number. Rows with the same material but different
     * line data still compare unequal, because equals checks every field.
     */
    public String getMaterialNumber() {
        return materialNumber;
    }

    /**
     * materialDesc is one of three fields annotated at max 1000, with purchaseRemark and
     * supplierRemark, the largest limit in the class. It is printed in full by toString.
     */
    public String getMaterialDesc() {
        return materialDesc;
    }

    /**
     * materialSpec is free text of up to 100 by annotation, returned as stored.
     */
    public String getMaterialSpec() {
        return materialSpec;
    }

    /**
     * materialGroup holds a group code; materialGroupName beside it is not derived from it here.
     */
    public String getMaterialGroup() {
        return materialGroup;
    }

    /**
     * materialGroupName must be set together with materialGroup to stay consistent, since no
     * method copies between them.
     */
    public String getMaterialGroupName() {
        return materialGroupName;
    }

    /**
     * cateCode maps to column cate_code; like cateName it is set and read independently.
     */
    public String getCateCode() {
        return cateCode;
    }

    /**
     * cateName maps to column cate_name and is not derived from cateCode here.
     */
    public String getCateName() {
        return cateName;
    }

    /**
     * purchaseCycle is stored as a String, not a number or a period type. Any arithmetic on it
     * needs parsing first, and a non-numeric value will not parse.
     */
    public String getPurchaseCycle() {
        return purchaseCycle;
    }

    /**
     * purchaseType is free text of up to 100 by annotation, with no code list in this class.
     */
    public String getPurchaseType() {
        return purchaseType;
    }

    /**
     * Returns the stored java.util.Date object itself. A caller that calls setTime on the result
     * changes this row, including its hashCode, so copy the Date before changing it.
     */
    public Date getRequireDate() {
        return requireDate;
    }

    /**
     * requireQuantity is a BigDecimal compared with BigDecimal.equals, which counts scale. A
     * quantity of 10.0 and one of 10.00 make two otherwise equal rows unequal, although compareTo
     * would call them equal.
     */
    public BigDecimal getRequireQuantity() {
        return requireQuantity;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    /**
     * confirmQuantity is independent of requireQuantity. Nothing here checks that it stays within
     * the required amount or is non-negative.
     */
    public BigDecimal getConfirmQuantity() {
        return confirmQuantity;
    }

    /**
     * minPackQuantity is a nullable BigDecimal. Arithmetic such as
     * requireQuantity.remainder(getMinPackQuantity()) throws on null and divides by zero on zero,
     * so check both before use.
     */
    public BigDecimal getMinPackQuantity() {
        return minPackQuantity;
    }

    /**
     * minOrderQuantity is a nullable BigDecimal with no link to requireQuantity inside this class.
     */
    public BigDecimal getMinOrderQuantity() {
        return minOrderQuantity;
    }

    /**
     * price is the tax-inclusive unit price per its field comment. Setting it leaves netPrice,
     * taxAmount and netAmount unchanged, so any derived amount must be computed and set by the
     * caller.
     */
    public BigDecimal getPrice() {
        return price;
    }

    /**
     * netPrice is stored independently of price and taxRate. The class never recomputes one from
     * the others.
     */
    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * taxRate is a String, not a number. new BigDecimal(getTaxRate()) turns "13" into 13 but
     * throws NumberFormatException on text such as "13%" and NullPointerException on null. In
     * equals, "13" and "13.00" are also different values.
     */
    public String getTaxRate() {
        return taxRate;
    }

    /**
     * startPrice is a nullable BigDecimal. No method compares quotes against it.
     */
    public BigDecimal getStartPrice() {
        return startPrice;
    }

    /**
     * taxAmount is never derived here. A price of 10 and a requireQuantity of 3 still leave this
     * null until a caller sets 30 or another value.
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * netAmount is stored and returned as set, independent of netPrice and quantities.
     */
    public BigDecimal getNetAmount() {
        return netAmount;
    }

    /**
     * totalAmount is a standalone BigDecimal; summing line amounts into it is up to whoever sets
     * it.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * netTotalAmount pairs with totalAmount but is set separately. Nothing keeps the two
     * consistent with each other.
     */
    public BigDecimal getNetTotalAmount() {
        return netTotalAmount;
    }

    /**
     * targetPrice is a nullable BigDecimal used only by equals, hashCode and toString within this
     * class.
     */
    public BigDecimal getTargetPrice() {
        return targetPrice;
    }

    /**
     * priceUnit is a String, so a unit such as "1000" is text. Scaling price by it needs parsing
     * first.
     */
    public String getPriceUnit() {
        return priceUnit;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * effectiveDate uses pattern yyyy-MM-dd in GMT+8 for JSON. A parsed day lands at midnight
     * GMT+8, which is 16:00 UTC on the day before in epoch terms.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * expiryDate shares the day-only pattern with effectiveDate. Nothing here checks that it falls
     * on or after effectiveDate.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    /**
     * quoteTime is formatted as yyyy-MM-dd HH:mm:ss in GMT+8, which drops milliseconds. A value
     * written to JSON and read back can be up to 999 ms off the original and then fail equals
     * against it.
     */
    public Date getQuoteTime() {
        return quoteTime;
    }

    /**
     * quoteCount is a boxed Integer and may be null. Using it where an int is expected, as in
     * getQuoteCount() + 1, throws NullPointerException on unboxing.
     */
    public Integer getQuoteCount() {
        return quoteCount;
    }

    /**
     * quoteRank is a boxed Integer; Integer.equals in equals compares values, so 7 equals 7
     * whatever object holds it.
     */
    public Integer getQuoteRank() {
        return quoteRank;
    }

    /**
     * currentRound is a boxed Integer that may be null, with the same unboxing risk as quoteCount.
     */
    public Integer getCurrentRound() {
        return currentRound;
    }

    /**
     * materialName maps to column material_name and is separate from materialDesc and
     * materialNumber.
     */
    public String getMaterialName() {
        return materialName;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * regretFlag holds "0", "1" or "2" as text, per its field comment. Compare it with
     * String.equals; a null flag matches none of the three.
     */
    public String getRegretFlag() {
        return regretFlag;
    }

    public String getAccept() {
        return accept;
    }

    /**
     * quota is a nullable BigDecimal, separate from quotaQuantity and the quota amounts further
     * down.
     */
    public BigDecimal getQuota() {
        return quota;
    }

    /**
     * quoteSubAccount is annotated at max 50 and is not tied to quoteUser by any method.
     */
    public String getQuoteSubAccount() {
        return quoteSubAccount;
    }

    /**
     * quoteUser is free text of up to 100 by annotation and is printed as is by toString.
     */
    public String getQuoteUser() {
        return quoteUser;
    }

    /**
     * quoteIp is stored as text of up to 100 by annotation, which covers both dotted IPv4 and full
     * IPv6 text. The class parses nothing.
     */
    public String getQuoteIp() {
        return quoteIp;
    }

    public String getLastQuote() {
        return lastQuote;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public String getEbiddingWay() {
        return ebiddingWay;
    }

    /**
     * sourceType is free text of up to 100 by annotation, kept as set.
     */
    public String getSourceType() {
        return sourceType;
    }

    /**
     * sourceNumber is stored as text of up to 100 by annotation and is not checked against any
     * source record here.
     */
    public String getSourceNumber() {
        return sourceNumber;
    }

    /**
     * sourceItemNumber, like itemNumber, is a String, so ordering by it is lexical unless parsed.
     */
    public String getSourceItemNumber() {
        return sourceItemNumber;
    }

    /**
     * purchaseRemark allows up to 1000 by annotation and is printed whole by toString, so long
     * remarks lengthen log lines.
     */
    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    /**
     * supplierRemark also allows up to 1000 by annotation and is independent of purchaseRemark.
     */
    public String getSupplierRemark() {
        return supplierRemark;
    }

    /**
     * Returns fbk1 unchanged. The getters fbk1 to fbk20 are identical apart from the field they
     * read, so each fbk getter below behaves the same way.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    /**
     * fbk20 is the last of the generic getters. Its value is listed just before extendField in
     * toString.
     */
    public String getFbk20() {
        return fbk20;
    }

    /**
     * extendField is a single string of up to 100 by annotation. Anything structured stored here
     * stays as opaque text, since this class never parses it.
     */
    public String getExtendField() {
        return extendField;
    }

    /**
     * quotaQuantity is a nullable BigDecimal and is not derived from quota or requireQuantity
     * here.
     */
    public BigDecimal getQuotaQuantity() {
        return quotaQuantity;
    }

    /**
     * quotaNetAmount is stored as set; quotaQuantity times netPrice is not computed into it.
     */
    public BigDecimal getQuotaNetAmount() {
        return quotaNetAmount;
    }

    /**
     * quotaTaxAmount pairs with quotaNetAmount but is kept independently.
     */
    public BigDecimal getQuotaTaxAmount() {
        return quotaTaxAmount;
    }

    /**
     * pricedTime uses the seconds pattern in GMT+8, like quoteTime, so milliseconds are lost
     * through JSON.
     */
    public Date getPricedTime() {
        return pricedTime;
    }

    public BigDecimal getBidNumber() {
        return bidNumber;
    }

    public String getSectionNumber() {
        return sectionNumber;
    }

    /**
     * sectionName is independent of sectionNumber; neither is filled in from the other.
     */
    public String getSectionName() {
        return sectionName;
    }

    /**
     * subjectFileItemId is returned as stored; nothing here checks what it points to.
     */
    public String getSubjectFileItemId() {
        return subjectFileItemId;
    }

    /**
     * subjectNumber maps to column subject_number and has no length annotation.
     */
    public String getSubjectNumber() {
        return subjectNumber;
    }

    /**
     * subjectName is kept apart from subjectNumber and is not derived from it.
     */
    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectType() {
        return subjectType;
    }

    /**
     * subjectFileHeadId is a plain string id, independent of subjectFileItemId.
     */
    public String getSubjectFileHeadId() {
        return subjectFileHeadId;
    }

    /**
     * ebiddingRange is a nullable BigDecimal; no method applies it to prices.
     */
    public BigDecimal getEbiddingRange() {
        return ebiddingRange;
    }

    /**
     * standardPrice is a nullable BigDecimal used only in equals, hashCode and toString within
     * this class.
     */
    public BigDecimal getStandardPrice() {
        return standardPrice;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getSubjectYear() {
        return subjectYear;
    }

    /**
     * Every setter assigns its argument and returns this, which allows chains such as new
     * PurchaseEbiddingItemHisLp().setHeadId(h).setItemId(i). None validates or trims, so null and
     * over-long values are stored as given.
     */
    public PurchaseEbiddingItemHisLp setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * headId can be replaced at any time. Changing it while the row sits in a HashSet or is a
     * HashMap key changes hashCode and makes the row unfindable there.
     */
    public PurchaseEbiddingItemHisLp setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaseEbiddingItemHisLp setItemId(final String itemId) {
        this.itemId = itemId;
        return this;
    }

    public PurchaseEbiddingItemHisLp setEbiddingNumber(final String ebiddingNumber) {
        this.ebiddingNumber = ebiddingNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseEbiddingItemHisLp setItemStatus(final String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    /**
     * Accepts any String, not only the codes "0" to "3" listed in the field comment, so callers
     * must pass valid codes themselves.
     */
    public PurchaseEbiddingItemHisLp setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * Accepts any String; a value other than "0" or "1" is stored as given.
     */
    public PurchaseEbiddingItemHisLp setSendStatus(final String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Changes only factory; factoryName keeps its old value until setFactoryName is also called.
     */
    public PurchaseEbiddingItemHisLp setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    /**
     * Changes only storageLocation; storageLocationName is not updated alongside.
     */
    public PurchaseEbiddingItemHisLp setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public PurchaseEbiddingItemHisLp setStorageLocationName(final String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public PurchaseEbiddingItemHisLp setDeliveryAddress(final String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public PurchaseEbiddingItemHisLp setBrand(final String brand) {
        this.brand = brand;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSaleMaterialNumber(final String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMaterialGroupName(final String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public PurchaseEbiddingItemHisLp setCateCode(final String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseEbiddingItemHisLp setCateName(final String cateName) {
        this.cateName = cateName;
        return this;
    }

    public PurchaseEbiddingItemHisLp setPurchaseCycle(final String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public PurchaseEbiddingItemHisLp setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    /**
     * Repeats the field's yyyy-MM-dd GMT+8 format on the setter, so Jackson reading JSON into this
     * property also parses day-only text in GMT+8.
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd" )
    public PurchaseEbiddingItemHisLp setRequireDate(final Date requireDate) {
        // Stores the caller's Date object itself, so later setTime calls on that object change
        // this row too.
        this.requireDate = requireDate;
        return this;
    }

    /**
     * Keeps the BigDecimal's scale as passed. Passing 10.0 here and 10.00 on another row makes
     * them unequal in equals.
     */
    public PurchaseEbiddingItemHisLp setRequireQuantity(final BigDecimal requireQuantity) {
        this.requireQuantity = requireQuantity;
        return this;
    }

    public PurchaseEbiddingItemHisLp setPurchaseUnit(final String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseEbiddingItemHisLp setConfirmQuantity(final BigDecimal confirmQuantity) {
        this.confirmQuantity = confirmQuantity;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMinPackQuantity(final BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMinOrderQuantity(final BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * Sets only price; netPrice and every amount field keep their previous values.
     */
    public PurchaseEbiddingItemHisLp setPrice(final BigDecimal price) {
        this.price = price;
        return this;
    }

    public PurchaseEbiddingItemHisLp setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseEbiddingItemHisLp setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Stores the rate as text, so "13", "13.0" and "13%" are all accepted and all differ from one
     * another in equals.
     */
    public PurchaseEbiddingItemHisLp setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseEbiddingItemHisLp setStartPrice(final BigDecimal startPrice) {
        this.startPrice = startPrice;
        return this;
    }

    public PurchaseEbiddingItemHisLp setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setNetAmount(final BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setTotalAmount(final BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setNetTotalAmount(final BigDecimal netTotalAmount) {
        this.netTotalAmount = netTotalAmount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setTargetPrice(final BigDecimal targetPrice) {
        this.targetPrice = targetPrice;
        return this;
    }

    public PurchaseEbiddingItemHisLp setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseEbiddingItemHisLp setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Same day-only GMT+8 JSON format as the effectiveDate field, applied when Jackson sets this
     * property.
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd" )
    public PurchaseEbiddingItemHisLp setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Day-only GMT+8 format on the setter, matching the field; no ordering check against
     * effectiveDate.
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd" )
    public PurchaseEbiddingItemHisLp setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * Seconds pattern in GMT+8 on the setter, so JSON text like yyyy-MM-dd HH:mm:ss is parsed into
     * a Date at that second with zero milliseconds.
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    public PurchaseEbiddingItemHisLp setQuoteTime(final Date quoteTime) {
        this.quoteTime = quoteTime;
        return this;
    }

    /**
     * Accepts null; any later code that unboxes getQuoteCount() must check for null first.
     */
    public PurchaseEbiddingItemHisLp setQuoteCount(final Integer quoteCount) {
        this.quoteCount = quoteCount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuoteRank(final Integer quoteRank) {
        this.quoteRank = quoteRank;
        return this;
    }

    public PurchaseEbiddingItemHisLp setCurrentRound(final Integer currentRound) {
        this.currentRound = currentRound;
        return this;
    }

    public PurchaseEbiddingItemHisLp setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseEbiddingItemHisLp setDeliveryDate(final Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    public PurchaseEbiddingItemHisLp setRegretFlag(final String regretFlag) {
        this.regretFlag = regretFlag;
        return this;
    }

    /**
     * Writes the value for column is_accept; any String is stored.
     */
    public PurchaseEbiddingItemHisLp setAccept(final String accept) {
        this.accept = accept;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuota(final BigDecimal quota) {
        this.quota = quota;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuoteSubAccount(final String quoteSubAccount) {
        this.quoteSubAccount = quoteSubAccount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuoteUser(final String quoteUser) {
        this.quoteUser = quoteUser;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuoteIp(final String quoteIp) {
        this.quoteIp = quoteIp;
        return this;
    }

    /**
     * Writes the value for column is_last_quote; the setter does not restrict it to the "yn"
     * codes.
     */
    public PurchaseEbiddingItemHisLp setLastQuote(final String lastQuote) {
        this.lastQuote = lastQuote;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuoteType(final String quoteType) {
        this.quoteType = quoteType;
        return this;
    }

    public PurchaseEbiddingItemHisLp setEbiddingWay(final String ebiddingWay) {
        this.ebiddingWay = ebiddingWay;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSupplierRemark(final String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    /**
     * Sets fbk1 only. The setters for fbk2 to fbk20 below behave the same, each touching only its
     * own field.
     */
    public PurchaseEbiddingItemHisLp setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public PurchaseEbiddingItemHisLp setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Replaces extendField whole; it does not merge with an earlier value.
     */
    public PurchaseEbiddingItemHisLp setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuotaQuantity(final BigDecimal quotaQuantity) {
        this.quotaQuantity = quotaQuantity;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuotaNetAmount(final BigDecimal quotaNetAmount) {
        this.quotaNetAmount = quotaNetAmount;
        return this;
    }

    public PurchaseEbiddingItemHisLp setQuotaTaxAmount(final BigDecimal quotaTaxAmount) {
        this.quotaTaxAmount = quotaTaxAmount;
        return this;
    }

    /**
     * Seconds pattern in GMT+8 on the setter, matching the pricedTime field.
     */
    @JsonFormat( timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
    public PurchaseEbiddingItemHisLp setPricedTime(final Date pricedTime) {
        this.pricedTime = pricedTime;
        return this;
    }

    /**
     * Stores the BigDecimal with its scale, so 2 and 2.0 give different hashCode and equals
     * results.
     */
    public PurchaseEbiddingItemHisLp setBidNumber(final BigDecimal bidNumber) {
        this.bidNumber = bidNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSectionNumber(final String sectionNumber) {
        this.sectionNumber = sectionNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSectionName(final String sectionName) {
        this.sectionName = sectionName;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSubjectFileItemId(final String subjectFileItemId) {
        this.subjectFileItemId = subjectFileItemId;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSubjectNumber(final String subjectNumber) {
        this.subjectNumber = subjectNumber;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSubjectName(final String subjectName) {
        this.subjectName = subjectName;
        return this;
    }

    /**
     * Any String is stored; codes outside "1" to "4" are not rejected.
     */
    public PurchaseEbiddingItemHisLp setSubjectType(final String subjectType) {
        this.subjectType = subjectType;
        return this;
    }

    public PurchaseEbiddingItemHisLp setSubjectFileHeadId(final String subjectFileHeadId) {
        this.subjectFileHeadId = subjectFileHeadId;
        return this;
    }

    public PurchaseEbiddingItemHisLp setEbiddingRange(final BigDecimal ebiddingRange) {
        this.ebiddingRange = ebiddingRange;
        return this;
    }

    public PurchaseEbiddingItemHisLp setStandardPrice(final BigDecimal standardPrice) {
        this.standardPrice = standardPrice;
        return this;
    }

    public PurchaseEbiddingItemHisLp setLineNumber(final String lineNumber) {
        this.lineNumber = lineNumber;
        return this;
    }

    /**
     * Last setter; like the rest it returns this for chaining.
     */
    public PurchaseEbiddingItemHisLp setSubjectYear(final String subjectYear) {
        this.subjectYear = subjectYear;
        return this;
    }

    /**
     * Builds a single line listing every field declared here as name=value in declaration order,
     * read through the getters. Inherited BaseEntity state is not included.
     */
    @Override
    public String toString() {
        // String concatenation prints null as "null", BigDecimal through its toString (which can
        // give forms like 1E+3), and Date through Date.toString in the JVM default time zone, not
        // the GMT+8 JSON patterns.
        return "PurchaseEbiddingItemHisLp(relationId=" + this.getRelationId() + ", headId=" + this.getHeadId() + ", itemId=" + this.getItemId() + ", ebiddingNumber=" + this.getEbiddingNumber() + ", itemNumber=" + this.getItemNumber() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", itemStatus=" + this.getItemStatus() + ", auditStatus=" + this.getAuditStatus() + ", sendStatus=" + this.getSendStatus() + ", flowId=" + this.getFlowId() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", storageLocation=" + this.getStorageLocation() + ", storageLocationName=" + this.getStorageLocationName() + ", deliveryAddress=" + this.getDeliveryAddress() + ", brand=" + this.getBrand() + ", saleMaterialNumber=" + this.getSaleMaterialNumber() + ", materialNumber=" + this.getMaterialNumber() + ", materialDesc=" + this.getMaterialDesc() + ", materialSpec=" + this.getMaterialSpec() + ", materialGroup=" + this.getMaterialGroup() + ", materialGroupName=" + this.getMaterialGroupName() + ", cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", purchaseCycle=" + this.getPurchaseCycle() + ", purchaseType=" + this.getPurchaseType() + ", requireDate=" + this.getRequireDate() + ", requireQuantity=" + this.getRequireQuantity() + ", purchaseUnit=" + this.getPurchaseUnit() + ", confirmQuantity=" + this.getConfirmQuantity() + ", minPackQuantity=" + this.getMinPackQuantity() + ", minOrderQuantity=" + this.getMinOrderQuantity() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", startPrice=" + this.getStartPrice() + ", taxAmount=" + this.getTaxAmount() + ", netAmount=" + this.getNetAmount() + ", totalAmount=" + this.getTotalAmount() + ", netTotalAmount=" + this.getNetTotalAmount() + ", targetPrice=" + this.getTargetPrice() + ", priceUnit=" + this.getPriceUnit() + ", currency=" + this.getCurrency() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", quoteTime=" + this.getQuoteTime() + ", quoteCount=" + this.getQuoteCount() + ", quoteRank=" + this.getQuoteRank() + ", currentRound=" + this.getCurrentRound() + ", materialName=" + this.getMaterialName() + ", deliveryDate=" + this.getDeliveryDate() + ", regretFlag=" + this.getRegretFlag() + ", accept=" + this.getAccept() + ", quota=" + this.getQuota() + ", quoteSubAccount=" + this.getQuoteSubAccount() + ", quoteUser=" + this.getQuoteUser() + ", quoteIp=" + this.getQuoteIp() + ", lastQuote=" + this.getLastQuote() + ", quoteType=" + this.getQuoteType() + ", ebiddingWay=" + this.getEbiddingWay() + ", sourceType=" + this.getSourceType() + ", sourceNumber=" + this.getSourceNumber() + ", sourceItemNumber=" + this.getSourceItemNumber() + ", purchaseRemark=" + this.getPurchaseRemark() + ", supplierRemark=" + this.getSupplierRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", quotaQuantity=" + this.getQuotaQuantity() + ", quotaNetAmount=" + this.getQuotaNetAmount() + ", quotaTaxAmount=" + this.getQuotaTaxAmount() + ", pricedTime=" + this.getPricedTime() + ", bidNumber=" + this.getBidNumber() + ", sectionNumber=" + this.getSectionNumber() + ", sectionName=" + this.getSectionName() + ", subjectFileItemId=" + this.getSubjectFileItemId() + ", subjectNumber=" + this.getSubjectNumber() + ", subjectName=" + this.getSubjectName() + ", subjectType=" + this.getSubjectType() + ", subjectFileHeadId=" + this.getSubjectFileHeadId() + ", ebiddingRange=" + this.getEbiddingRange() + ", standardPrice=" + this.getStandardPrice() + ", lineNumber=" + this.getLineNumber() + ", subjectYear=" + this.getSubjectYear() + ")";
    }

    /**
     * Two rows are equal when they are the same object, or when both pass canEqual and all 105
     * declared fields match by equals. No super.equals call is made, so BaseEntity fields are
     * ignored.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: the same object is equal to itself without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof PurchaseEbiddingItemHisLp)) return false;
        final PurchaseEbiddingItemHisLp other = (PurchaseEbiddingItemHisLp) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to accept only itself then stays unequal to a plain row in both directions, which keeps
        // equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // The three Integer fields are checked first, then the rest in declaration order. The
        // first mismatch returns false without reading later fields.
        final Object this$quoteCount = this.getQuoteCount();
        final Object other$quoteCount = other.getQuoteCount();
        // Null-safe rule repeated for every field: both null counts as equal, exactly one null as
        // unequal, and otherwise the field's own equals decides.
        if (this$quoteCount == null ? other$quoteCount != null : !this$quoteCount.equals(other$quoteCount))
            return false;
        final Object this$quoteRank = this.getQuoteRank();
        final Object other$quoteRank = other.getQuoteRank();
        if (this$quoteRank == null ? other$quoteRank != null : !this$quoteRank.equals(other$quoteRank)) return false;
        final Object this$currentRound = this.getCurrentRound();
        final Object other$currentRound = other.getCurrentRound();
        if (this$currentRound == null ? other$currentRound != null : !this$currentRound.equals(other$currentRound))
            return false;
        // relationId is the first String compared; String.equals is case-sensitive, so "A1" and
        // "a1" differ.
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$itemId = this.getItemId();
        final Object other$itemId = other.getItemId();
        if (this$itemId == null ? other$itemId != null : !this$itemId.equals(other$itemId)) return false;
        final Object this$ebiddingNumber = this.getEbiddingNumber();
        final Object other$ebiddingNumber = other.getEbiddingNumber();
        if (this$ebiddingNumber == null ? other$ebiddingNumber != null : !this$ebiddingNumber.equals(other$ebiddingNumber))
            return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$itemStatus = this.getItemStatus();
        final Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$sendStatus = this.getSendStatus();
        final Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$factoryName = this.getFactoryName();
        final Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName))
            return false;
        final Object this$storageLocation = this.getStorageLocation();
        final Object other$storageLocation = other.getStorageLocation();
        if (this$storageLocation == null ? other$storageLocation != null : !this$storageLocation.equals(other$storageLocation))
            return false;
        final Object this$storageLocationName = this.getStorageLocationName();
        final Object other$storageLocationName = other.getStorageLocationName();
        if (this$storageLocationName == null ? other$storageLocationName != null : !this$storageLocationName.equals(other$storageLocationName))
            return false;
        final Object this$deliveryAddress = this.getDeliveryAddress();
        final Object other$deliveryAddress = other.getDeliveryAddress();
        if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress))
            return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$saleMaterialNumber = this.getSaleMaterialNumber();
        final Object other$saleMaterialNumber = other.getSaleMaterialNumber();
        if (this$saleMaterialNumber == null ? other$saleMaterialNumber != null : !this$saleMaterialNumber.equals(other$saleMaterialNumber))
            return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
            return false;
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc))
            return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec))
            return false;
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup))
            return false;
        final Object this$materialGroupName = this.getMaterialGroupName();
        final Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null ? other$materialGroupName != null : !this$materialGroupName.equals(other$materialGroupName))
            return false;
        final Object this$cateCode = this.getCateCode();
        final Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) return false;
        final Object this$cateName = this.getCateName();
        final Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) return false;
        final Object this$purchaseCycle = this.getPurchaseCycle();
        final Object other$purchaseCycle = other.getPurchaseCycle();
        if (this$purchaseCycle == null ? other$purchaseCycle != null : !this$purchaseCycle.equals(other$purchaseCycle))
            return false;
        final Object this$purchaseType = this.getPurchaseType();
        final Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType))
            return false;
        final Object this$requireDate = this.getRequireDate();
        final Object other$requireDate = other.getRequireDate();
        // Date.equals compares millisecond instants, so two dates showing the same day but with
        // different times of day are unequal.
        if (this$requireDate == null ? other$requireDate != null : !this$requireDate.equals(other$requireDate))
            return false;
        final Object this$requireQuantity = this.getRequireQuantity();
        final Object other$requireQuantity = other.getRequireQuantity();
        // BigDecimal.equals counts scale: 10.0 and 10.00 return false here. Every BigDecimal field
        // below follows the same rule.
        if (this$requireQuantity == null ? other$requireQuantity != null : !this$requireQuantity.equals(other$requireQuantity))
            return false;
        final Object this$purchaseUnit = this.getPurchaseUnit();
        final Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit))
            return false;
        final Object this$confirmQuantity = this.getConfirmQuantity();
        final Object other$confirmQuantity = other.getConfirmQuantity();
        if (this$confirmQuantity == null ? other$confirmQuantity != null : !this$confirmQuantity.equals(other$confirmQuantity))
            return false;
        final Object this$minPackQuantity = this.getMinPackQuantity();
        final Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity))
            return false;
        final Object this$minOrderQuantity = this.getMinOrderQuantity();
        final Object other$minOrderQuantity = other.getMinOrderQuantity();
        if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !this$minOrderQuantity.equals(other$minOrderQuantity))
            return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$netPrice = this.getNetPrice();
        final Object other$netPrice = other.getNetPrice();
        if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        // taxRate is compared as text, so "13" and "13.00" fail this check even though they are
        // numerically equal.
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$startPrice = this.getStartPrice();
        final Object other$startPrice = other.getStartPrice();
        if (this$startPrice == null ? other$startPrice != null : !this$startPrice.equals(other$startPrice))
            return false;
        final Object this$taxAmount = this.getTaxAmount();
        final Object other$taxAmount = other.getTaxAmount();
        if (this$taxAmount == null ? other$taxAmount != null : !this$taxAmount.equals(other$taxAmount)) return false;
        final Object this$netAmount = this.getNetAmount();
        final Object other$netAmount = other.getNetAmount();
        if (this$netAmount == null ? other$netAmount != null : !this$netAmount.equals(other$netAmount)) return false;
        final Object this$totalAmount = this.getTotalAmount();
        final Object other$totalAmount = other.getTotalAmount();
        if (this$totalAmount == null ? other$totalAmount != null : !this$totalAmount.equals(other$totalAmount))
            return false;
        final Object this$netTotalAmount = this.getNetTotalAmount();
        final Object other$netTotalAmount = other.getNetTotalAmount();
        if (this$netTotalAmount == null ? other$netTotalAmount != null : !this$netTotalAmount.equals(other$netTotalAmount))
            return false;
        final Object this$targetPrice = this.getTargetPrice();
        final Object other$targetPrice = other.getTargetPrice();
        if (this$targetPrice == null ? other$targetPrice != null : !this$targetPrice.equals(other$targetPrice))
            return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        final Object this$quoteTime = this.getQuoteTime();
        final Object other$quoteTime = other.getQuoteTime();
        // quoteTime compares at millisecond precision, finer than the seconds its JSON pattern
        // keeps.
        if (this$quoteTime == null ? other$quoteTime != null : !this$quoteTime.equals(other$quoteTime)) return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$deliveryDate = this.getDeliveryDate();
        final Object other$deliveryDate = other.getDeliveryDate();
        if (this$deliveryDate == null ? other$deliveryDate != null : !this$deliveryDate.equals(other$deliveryDate))
            return false;
        final Object this$regretFlag = this.getRegretFlag();
        final Object other$regretFlag = other.getRegretFlag();
        if (this$regretFlag == null ? other$regretFlag != null : !this$regretFlag.equals(other$regretFlag))
            return false;
        final Object this$accept = this.getAccept();
        final Object other$accept = other.getAccept();
        if (this$accept == null ? other$accept != null : !this$accept.equals(other$accept)) return false;
        final Object this$quota = this.getQuota();
        final Object other$quota = other.getQuota();
        if (this$quota == null ? other$quota != null : !this$quota.equals(other$quota)) return false;
        final Object this$quoteSubAccount = this.getQuoteSubAccount();
        final Object other$quoteSubAccount = other.getQuoteSubAccount();
        if (this$quoteSubAccount == null ? other$quoteSubAccount != null : !this$quoteSubAccount.equals(other$quoteSubAccount))
            return false;
        final Object this$quoteUser = this.getQuoteUser();
        final Object other$quoteUser = other.getQuoteUser();
        if (this$quoteUser == null ? other$quoteUser != null : !this$quoteUser.equals(other$quoteUser)) return false;
        final Object this$quoteIp = this.getQuoteIp();
        final Object other$quoteIp = other.getQuoteIp();
        if (this$quoteIp == null ? other$quoteIp != null : !this$quoteIp.equals(other$quoteIp)) return false;
        final Object this$lastQuote = this.getLastQuote();
        final Object other$lastQuote = other.getLastQuote();
        if (this$lastQuote == null ? other$lastQuote != null : !this$lastQuote.equals(other$lastQuote)) return false;
        final Object this$quoteType = this.getQuoteType();
        final Object other$quoteType = other.getQuoteType();
        if (this$quoteType == null ? other$quoteType != null : !this$quoteType.equals(other$quoteType)) return false;
        final Object this$ebiddingWay = this.getEbiddingWay();
        final Object other$ebiddingWay = other.getEbiddingWay();
        if (this$ebiddingWay == null ? other$ebiddingWay != null : !this$ebiddingWay.equals(other$ebiddingWay))
            return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$sourceNumber = this.getSourceNumber();
        final Object other$sourceNumber = other.getSourceNumber();
        if (this$sourceNumber == null ? other$sourceNumber != null : !this$sourceNumber.equals(other$sourceNumber))
            return false;
        final Object this$sourceItemNumber = this.getSourceItemNumber();
        final Object other$sourceItemNumber = other.getSourceItemNumber();
        if (this$sourceItemNumber == null ? other$sourceItemNumber != null : !this$sourceItemNumber.equals(other$sourceItemNumber))
            return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
            return false;
        final Object this$supplierRemark = this.getSupplierRemark();
        final Object other$supplierRemark = other.getSupplierRemark();
        if (this$supplierRemark == null ? other$supplierRemark != null : !this$supplierRemark.equals(other$supplierRemark))
            return false;
        // The fbk fields are compared in order 1 to 20, each with the same null-safe String check.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField))
            return false;
        final Object this$quotaQuantity = this.getQuotaQuantity();
        final Object other$quotaQuantity = other.getQuotaQuantity();
        if (this$quotaQuantity == null ? other$quotaQuantity != null : !this$quotaQuantity.equals(other$quotaQuantity))
            return false;
        final Object this$quotaNetAmount = this.getQuotaNetAmount();
        final Object other$quotaNetAmount = other.getQuotaNetAmount();
        if (this$quotaNetAmount == null ? other$quotaNetAmount != null : !this$quotaNetAmount.equals(other$quotaNetAmount))
            return false;
        final Object this$quotaTaxAmount = this.getQuotaTaxAmount();
        final Object other$quotaTaxAmount = other.getQuotaTaxAmount();
        if (this$quotaTaxAmount == null ? other$quotaTaxAmount != null : !this$quotaTaxAmount.equals(other$quotaTaxAmount))
            return false;
        final Object this$pricedTime = this.getPricedTime();
        final Object other$pricedTime = other.getPricedTime();
        if (this$pricedTime == null ? other$pricedTime != null : !this$pricedTime.equals(other$pricedTime))
            return false;
        final Object this$bidNumber = this.getBidNumber();
        final Object other$bidNumber = other.getBidNumber();
        if (this$bidNumber == null ? other$bidNumber != null : !this$bidNumber.equals(other$bidNumber)) return false;
        final Object this$sectionNumber = this.getSectionNumber();
        final Object other$sectionNumber = other.getSectionNumber();
        if (this$sectionNumber == null ? other$sectionNumber != null : !this$sectionNumber.equals(other$sectionNumber))
            return false;
        final Object this$sectionName = this.getSectionName();
        final Object other$sectionName = other.getSectionName();
        if (this$sectionName == null ? other$sectionName != null : !this$sectionName.equals(other$sectionName))
            return false;
        final Object this$subjectFileItemId = this.getSubjectFileItemId();
        final Object other$subjectFileItemId = other.getSubjectFileItemId();
        if (this$subjectFileItemId == null ? other$subjectFileItemId != null : !this$subjectFileItemId.equals(other$subjectFileItemId))
            return false;
        final Object this$subjectNumber = this.getSubjectNumber();
        final Object other$subjectNumber = other.getSubjectNumber();
        if (this$subjectNumber == null ? other$subjectNumber != null : !this$subjectNumber.equals(other$subjectNumber))
            return false;
        final Object this$subjectName = this.getSubjectName();
        final Object other$subjectName = other.getSubjectName();
        if (this$subjectName == null ? other$subjectName != null : !this$subjectName.equals(other$subjectName))
            return false;
        final Object this$subjectType = this.getSubjectType();
        final Object other$subjectType = other.getSubjectType();
        if (this$subjectType == null ? other$subjectType != null : !this$subjectType.equals(other$subjectType))
            return false;
        final Object this$subjectFileHeadId = this.getSubjectFileHeadId();
        final Object other$subjectFileHeadId = other.getSubjectFileHeadId();
        if (this$subjectFileHeadId == null ? other$subjectFileHeadId != null : !this$subjectFileHeadId.equals(other$subjectFileHeadId))
            return false;
        final Object this$ebiddingRange = this.getEbiddingRange();
        final Object other$ebiddingRange = other.getEbiddingRange();
        if (this$ebiddingRange == null ? other$ebiddingRange != null : !this$ebiddingRange.equals(other$ebiddingRange))
            return false;
        final Object this$standardPrice = this.getStandardPrice();
        final Object other$standardPrice = other.getStandardPrice();
        if (this$standardPrice == null ? other$standardPrice != null : !this$standardPrice.equals(other$standardPrice))
            return false;
        final Object this$lineNumber = this.getLineNumber();
        final Object other$lineNumber = other.getLineNumber();
        if (this$lineNumber == null ? other$lineNumber != null : !this$lineNumber.equals(other$lineNumber))
            return false;
        final Object this$subjectYear = this.getSubjectYear();
        final Object other$subjectYear = other.getSubjectYear();
        if (this$subjectYear == null ? other$subjectYear != null : !this$subjectYear.equals(other$subjectYear))
            return false;
        // Reached only when all 105 field checks have passed.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass that adds fields to its own equals
     * should override this so plain rows do not compare equal to it.
     */
    protected boolean canEqual(final Object other) {
        // instanceof also returns false for null here, matching the check in equals.
        return other instanceof PurchaseEbiddingItemHisLp;
    }

    /**
     * Mixes every field compared in equals, so equal rows always hash alike. A field added to
     * equals must also be added here, or rows that are equal could hash differently.
     */
    @Override
    public int hashCode() {
        // 59 is the multiplier applied before each field's hash is added.
        final int PRIME = 59;
        // Starts at 1, so even a row with every field null gets a non-trivial hash.
        int result = 1;
        final Object $quoteCount = this.getQuoteCount();
        // A null field adds 43, and an Integer adds its own value. With quoteCount 3 the result
        // becomes 1*59+3 = 62, and with quoteCount null it becomes 1*59+43 = 102.
        result = result * PRIME + ($quoteCount == null ? 43 : $quoteCount.hashCode());
        final Object $quoteRank = this.getQuoteRank();
        // Continuing the all-null case, 102*59+43 = 6061. Each later field repeats this
        // multiply-and-add step.
        result = result * PRIME + ($quoteRank == null ? 43 : $quoteRank.hashCode());
        final Object $currentRound = this.getCurrentRound();
        result = result * PRIME + ($currentRound == null ? 43 : $currentRound.hashCode());
        final Object $relationId = this.getRelationId();
        // String fields add String.hashCode, which depends on every character, so a one-letter
        // change in relationId changes the result.
        result = result * PRIME + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $itemId = this.getItemId();
        result = result * PRIME + ($itemId == null ? 43 : $itemId.hashCode());
        final Object $ebiddingNumber = this.getEbiddingNumber();
        result = result * PRIME + ($ebiddingNumber == null ? 43 : $ebiddingNumber.hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * PRIME + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        final Object $supplierName = this.getSupplierName();
        result = result * PRIME + ($supplierName == null ? 43 : $supplierName.hashCode());
        final Object $itemStatus = this.getItemStatus();
        result = result * PRIME + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $sendStatus = this.getSendStatus();
        result = result * PRIME + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $factoryName = this.getFactoryName();
        result = result * PRIME + ($factoryName == null ? 43 : $factoryName.hashCode());
        final Object $storageLocation = this.getStorageLocation();
        result = result * PRIME + ($storageLocation == null ? 43 : $storageLocation.hashCode());
        final Object $storageLocationName = this.getStorageLocationName();
        result = result * PRIME + ($storageLocationName == null ? 43 : $storageLocationName.hashCode());
        final Object $deliveryAddress = this.getDeliveryAddress();
        result = result * PRIME + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $saleMaterialNumber = this.getSaleMaterialNumber();
        result = result * PRIME + ($saleMaterialNumber == null ? 43 : $saleMaterialNumber.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialDesc = this.getMaterialDesc();
        result = result * PRIME + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * PRIME + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * PRIME + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        final Object $materialGroupName = this.getMaterialGroupName();
        result = result * PRIME + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        final Object $cateCode = this.getCateCode();
        result = result * PRIME + ($cateCode == null ? 43 : $cateCode.hashCode());
        final Object $cateName = this.getCateName();
        result = result * PRIME + ($cateName == null ? 43 : $cateName.hashCode());
        final Object $purchaseCycle = this.getPurchaseCycle();
        result = result * PRIME + ($purchaseCycle == null ? 43 : $purchaseCycle.hashCode());
        final Object $purchaseType = this.getPurchaseType();
        result = result * PRIME + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        final Object $requireDate = this.getRequireDate();
        result = result * PRIME + ($requireDate == null ? 43 : $requireDate.hashCode());
        final Object $requireQuantity = this.getRequireQuantity();
        // BigDecimal.hashCode depends on scale, consistent with equals, so 10.0 and 10.00 usually
        // hash differently.
        result = result * PRIME + ($requireQuantity == null ? 43 : $requireQuantity.hashCode());
        final Object $purchaseUnit = this.getPurchaseUnit();
        result = result * PRIME + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        final Object $confirmQuantity = this.getConfirmQuantity();
        result = result * PRIME + ($confirmQuantity == null ? 43 : $confirmQuantity.hashCode());
        final Object $minPackQuantity = this.getMinPackQuantity();
        result = result * PRIME + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        final Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * PRIME + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $netPrice = this.getNetPrice();
        result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * PRIME + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $startPrice = this.getStartPrice();
        result = result * PRIME + ($startPrice == null ? 43 : $startPrice.hashCode());
        final Object $taxAmount = this.getTaxAmount();
        result = result * PRIME + ($taxAmount == null ? 43 : $taxAmount.hashCode());
        final Object $netAmount = this.getNetAmount();
        result = result * PRIME + ($netAmount == null ? 43 : $netAmount.hashCode());
        final Object $totalAmount = this.getTotalAmount();
        result = result * PRIME + ($totalAmount == null ? 43 : $totalAmount.hashCode());
        final Object $netTotalAmount = this.getNetTotalAmount();
        result = result * PRIME + ($netTotalAmount == null ? 43 : $netTotalAmount.hashCode());
        final Object $targetPrice = this.getTargetPrice();
        result = result * PRIME + ($targetPrice == null ? 43 : $targetPrice.hashCode());
        final Object $priceUnit = this.getPriceUnit();
        result = result * PRIME + ($priceUnit == null ? 43 : $priceUnit.hashCode());
        final Object $currency = this.getCurrency();
        result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $expiryDate = this.getExpiryDate();
        result = result * PRIME + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        final Object $quoteTime = this.getQuoteTime();
        result = result * PRIME + ($quoteTime == null ? 43 : $quoteTime.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $deliveryDate = this.getDeliveryDate();
        result = result * PRIME + ($deliveryDate == null ? 43 : $deliveryDate.hashCode());
        final Object $regretFlag = this.getRegretFlag();
        result = result * PRIME + ($regretFlag == null ? 43 : $regretFlag.hashCode());
        final Object $accept = this.getAccept();
        result = result * PRIME + ($accept == null ? 43 : $accept.hashCode());
        final Object $quota = this.getQuota();
        result = result * PRIME + ($quota == null ? 43 : $quota.hashCode());
        final Object $quoteSubAccount = this.getQuoteSubAccount();
        result = result * PRIME + ($quoteSubAccount == null ? 43 : $quoteSubAccount.hashCode());
        final Object $quoteUser = this.getQuoteUser();
        result = result * PRIME + ($quoteUser == null ? 43 : $quoteUser.hashCode());
        final Object $quoteIp = this.getQuoteIp();
        result = result * PRIME + ($quoteIp == null ? 43 : $quoteIp.hashCode());
        final Object $lastQuote = this.getLastQuote();
        result = result * PRIME + ($lastQuote == null ? 43 : $lastQuote.hashCode());
        final Object $quoteType = this.getQuoteType();
        result = result * PRIME + ($quoteType == null ? 43 : $quoteType.hashCode());
        final Object $ebiddingWay = this.getEbiddingWay();
        result = result * PRIME + ($ebiddingWay == null ? 43 : $ebiddingWay.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $sourceNumber = this.getSourceNumber();
        result = result * PRIME + ($sourceNumber == null ? 43 : $sourceNumber.hashCode());
        final Object $sourceItemNumber = this.getSourceItemNumber();
        result = result * PRIME + ($sourceItemNumber == null ? 43 : $sourceItemNumber.hashCode());
        final Object $purchaseRemark = this.getPurchaseRemark();
        result = result * PRIME + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
        final Object $supplierRemark = this.getSupplierRemark();
        result = result * PRIME + ($supplierRemark == null ? 43 : $supplierRemark.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $fbk11 = this.getFbk11();
        result = result * PRIME + ($fbk11 == null ? 43 : $fbk11.hashCode());
        final Object $fbk12 = this.getFbk12();
        result = result * PRIME + ($fbk12 == null ? 43 : $fbk12.hashCode());
        final Object $fbk13 = this.getFbk13();
        result = result * PRIME + ($fbk13 == null ? 43 : $fbk13.hashCode());
        final Object $fbk14 = this.getFbk14();
        result = result * PRIME + ($fbk14 == null ? 43 : $fbk14.hashCode());
        final Object $fbk15 = this.getFbk15();
        result = result * PRIME + ($fbk15 == null ? 43 : $fbk15.hashCode());
        final Object $fbk16 = this.getFbk16();
        result = result * PRIME + ($fbk16 == null ? 43 : $fbk16.hashCode());
        final Object $fbk17 = this.getFbk17();
        result = result * PRIME + ($fbk17 == null ? 43 : $fbk17.hashCode());
        final Object $fbk18 = this.getFbk18();
        result = result * PRIME + ($fbk18 == null ? 43 : $fbk18.hashCode());
        final Object $fbk19 = this.getFbk19();
        result = result * PRIME + ($fbk19 == null ? 43 : $fbk19.hashCode());
        final Object $fbk20 = this.getFbk20();
        result = result * PRIME + ($fbk20 == null ? 43 : $fbk20.hashCode());
        final Object $extendField = this.getExtendField();
        result = result * PRIME + ($extendField == null ? 43 : $extendField.hashCode());
        final Object $quotaQuantity = this.getQuotaQuantity();
        result = result * PRIME + ($quotaQuantity == null ? 43 : $quotaQuantity.hashCode());
        final Object $quotaNetAmount = this.getQuotaNetAmount();
        result = result * PRIME + ($quotaNetAmount == null ? 43 : $quotaNetAmount.hashCode());
        final Object $quotaTaxAmount = this.getQuotaTaxAmount();
        result = result * PRIME + ($quotaTaxAmount == null ? 43 : $quotaTaxAmount.hashCode());
        final Object $pricedTime = this.getPricedTime();
        result = result * PRIME + ($pricedTime == null ? 43 : $pricedTime.hashCode());
        final Object $bidNumber = this.getBidNumber();
        result = result * PRIME + ($bidNumber == null ? 43 : $bidNumber.hashCode());
        final Object $sectionNumber = this.getSectionNumber();
        result = result * PRIME + ($sectionNumber == null ? 43 : $sectionNumber.hashCode());
        final Object $sectionName = this.getSectionName();
        result = result * PRIME + ($sectionName == null ? 43 : $sectionName.hashCode());
        final Object $subjectFileItemId = this.getSubjectFileItemId();
        result = result * PRIME + ($subjectFileItemId == null ? 43 : $subjectFileItemId.hashCode());
        final Object $subjectNumber = this.getSubjectNumber();
        result = result * PRIME + ($subjectNumber == null ? 43 : $subjectNumber.hashCode());
        final Object $subjectName = this.getSubjectName();
        result = result * PRIME + ($subjectName == null ? 43 : $subjectName.hashCode());
        final Object $subjectType = this.getSubjectType();
        result = result * PRIME + ($subjectType == null ? 43 : $subjectType.hashCode());
        final Object $subjectFileHeadId = this.getSubjectFileHeadId();
        result = result * PRIME + ($subjectFileHeadId == null ? 43 : $subjectFileHeadId.hashCode());
        final Object $ebiddingRange = this.getEbiddingRange();
        result = result * PRIME + ($ebiddingRange == null ? 43 : $ebiddingRange.hashCode());
        final Object $standardPrice = this.getStandardPrice();
        result = result * PRIME + ($standardPrice == null ? 43 : $standardPrice.hashCode());
        final Object $lineNumber = this.getLineNumber();
        result = result * PRIME + ($lineNumber == null ? 43 : $lineNumber.hashCode());
        final Object $subjectYear = this.getSubjectYear();
        result = result * PRIME + ($subjectYear == null ? 43 : $subjectYear.hashCode());
        // int arithmetic wraps on overflow without error, so after many fields the result may be
        // negative; only its consistency with equals matters.
        return result;
    }
}
