/*
 * Maps one row of table sale_ebidding_item_his_lp to a plain data object whose accessors, equals,
 * hashCode and toString come from Lombok's @Data. Each field is bound to its column through
 * @TableField, and the Java and column names differ in places: accept maps to is_accept and
 * lastQuote to is_last_quote. Most text and decimal fields carry @SrmLength limits, and a few
 * codes are tagged with @Dict keys. requireDate, effectiveDate and expiryDate serialize to JSON as
 * yyyy-MM-dd in GMT+8, and quoteTime adds hours, minutes and seconds. deliveryDate has no format
 * annotation, so it uses Jackson's default date handling.
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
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
 * @Description: sale_ebidding_item_his
 */
@Data
@TableName("sale_ebidding_item_his_lp")
@Tag(name = "sale_ebidding_item_his对象", description = "销售竞价行历史")
public class SaleEbiddingItemHisLp extends BaseEntity {
    /**
     * Pins the Java serialization version to a fixed value, so the JVM does not compute one from
     * the class shape. Adding or removing fields while this stays 1L still lets older serialized
     * instances load, and fields they lack take Java defaults. Changing this value makes streams
     * written under the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @Schema(description = "头表id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 原行id
     */
    @Schema(description = "原行id")
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private String itemId;
    /**
     * 竞价单号
     */
    @Schema(description = "竞价单号")
    @TableField(value = "ebidding_number")
    @SrmLength(max = 100)
    private String ebiddingNumber;
    /**
     * 行号
     */
    @Schema(description = "行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 采购方账号
     */
    @Schema(description = "采购方账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 采购方名称
     */
    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供应商名称
     */
    @Schema(description = "采购方名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 行状态
     */
    @Schema(description = "行状态")
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    private String itemStatus;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 发送状态：0：未发送、1：已发送
     */
    @Schema(description = "发送状态：0：未发送、1：已发送")
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 流程id
     */
    @Schema(description = "流程id")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 工厂代码
     */
    @Schema(description = "工厂代码")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂名称
     */
    @Schema(description = "工厂名称")
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;
    /**
     * 库存地点代码
     */
    @Schema(description = "库存地点代码")
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private String storageLocation;
    /**
     * 库存地点名称
     */
    @Schema(description = "库存地点名称")
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private String storageLocationName;
    /**
     * 送货地址
     */
    @Schema(description = "送货地址")
    @TableField(value = "delivery_address")
    @SrmLength(max = 100)
    private String deliveryAddress;
    /**
     * 品牌
     */
    @Schema(description = "品牌")
    @TableField(value = "brand")
    @SrmLength(max = 100)
    private String brand;
    /**
     * 供应商物料编码
     */
    @TableField(value = "sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料规格
     */
    @Schema(description = "物料规格")
    @TableField(value = "material_spec")
    @SrmLength(max = 100)
    private String materialSpec;
    /**
     * 物料组
     */
    @Schema(description = "物料组")
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料组名称
     */
    @Schema(description = "物料组名称")
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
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
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 采购周期
     */
    @Schema(description = "采购周期")
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**
     * 采购类型
     */
    @Schema(description = "采购类型")
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private String purchaseType;
    /**
     * 需求日期
     */
    @Schema(description = "需求日期")
    @TableField(value = "require_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date requireDate;
    /**
     * 需求数量
     */
    @Schema(description = "需求数量")
    @TableField(value = "require_quantity")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;
    /**
     * 采购单位
     */
    @Schema(description = "采购单位")
    @TableField(value = "purchase_unit")
    @Dict("unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**
     * 确认数量
     */
    @TableField(value = "confirm_quantity")
    @Schema(description = "确认数量")
    @SrmLength(max = 12)
    private BigDecimal confirmQuantity;
    /**
     * 最小包装量
     */
    @Schema(description = "最小包装量")
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;
    /**
     * 最小订单量
     */
    @Schema(description = "最小订单量")
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;
    /**
     * 含税价
     */
    @Schema(description = "含税价")
    @TableField(value = "price")
    @SrmLength(max = 12)
    private BigDecimal price;
    /**
     * 净价
     */
    @Schema(description = "净价")
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**
     * 税码
     */
    @Schema(description = "税码")
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;
    /**
     * 税率
     */
    @Schema(description = "税率")
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 起拍单价
     */
    @Schema(description = "起拍单价")
    @TableField(value = "start_price")
    @SrmLength(max = 12)
    private BigDecimal startPrice;
    /**
     * 含税金额
     */
    @Schema(description = "含税金额")
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    /**
     * 不含税金额
     */
    @Schema(description = "不含税金额")
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**
     * 打包含税总金额
     */
    @Schema(description = "打包含税总金额")
    @TableField(value = "total_amount")
    @SrmLength(max = 12)
    private BigDecimal totalAmount;
    /**
     * 打包未税总金额
     */
    @Schema(description = "打包未税总金额")
    @TableField(value = "net_total_amount")
    @SrmLength(max = 12)
    private BigDecimal netTotalAmount;
    /**
     * 目标价
     */
    @Schema(description = "目标价")
    @TableField(value = "target_price")
    @SrmLength(max = 12)
    private BigDecimal targetPrice;
    /**
     * 价格单位
     */
    @Schema(description = "价格单位")
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    private String priceUnit;
    /**
     * 币别
     */
    @Schema(description = "币别")
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 生效日期
     */
    @Schema(description = "生效日期")
    @TableField(value = "effective_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @Schema(description = "失效日期")
    @TableField(value = "expiry_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date expiryDate;
    /**
     * 报价时间
     */
    @Schema(description = "报价时间")
    @TableField(value = "quote_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date quoteTime;
    /**
     * 报价次数
     */
    @Schema(description = "报价次数")
    @TableField(value = "quote_count")
    private Integer quoteCount;
    /**
     * quoteRank
     */
    @Schema(description = "quoteRank")
    @TableField(value = "quote_rank")
    private Integer quoteRank;
    /**
     * currentRound
     */
    @Schema(description = "currentRound")
    @TableField(value = "current_round")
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
    private Date deliveryDate;
    /**
     * 悔标类型：0:不在寻源;1:重新寻源;2:重新定标
     */
    @TableField(value = "regret_flag")
    @Schema(description = "悔标类型：0:不在寻源;1:重新寻源;2:重新定标")
    @SrmLength(max = 100)
    private String regretFlag;
    /**
     * 是否接受
     */
    @TableField(value = "is_accept")
    @Schema(description = "是否接受")
    @SrmLength(max = 100)
    private String accept;
    /**
     * quota
     */
    @Schema(description = "quota")
    @TableField(value = "quota")
    @SrmLength(max = 12)
    private BigDecimal quota;
    /**
     * 报价人子账号
     */
    @Schema(description = "报价人子账号")
    @TableField(value = "quote_sub_account")
    @SrmLength(max = 50)
    private String quoteSubAccount;
    /**
     * 报价人
     */
    @Schema(description = "报价人")
    @TableField(value = "quote_user")
    @SrmLength(max = 100)
    private String quoteUser;
    /**
     * 报价ip地址
     */
    @Schema(description = "报价ip地址")
    @TableField(value = "quote_ip")
    @SrmLength(max = 100)
    private String quoteIp;
    /**
     * 最后一次报价
     */
    @Schema(description = "最后一次报价")
    @TableField(value = "is_last_quote")
    @SrmLength(max = 100)
    @Dict("yn")
    private String lastQuote;
    /**
     * 报价项：0:含税价、1：不含税价
     */
    @Schema(description = "报价项：0:含税价、1：不含税价")
    @TableField(value = "quote_type")
    @SrmLength(max = 100)
    @Dict("srmQuoteType")
    private String quoteType;
    /**
     * 竞价方式：0：打包竞价、1：逐条竞价
     */
    @Schema(description = "竞价方式：0：打包竞价、1：逐条竞价")
    @TableField(value = "ebidding_way")
    @SrmLength(max = 100)
    @Dict("srmEbiddingWay")
    private String ebiddingWay;
    /**
     * 来源类型
     */
    @Schema(description = "来源类型")
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源单号
     */
    @Schema(description = "来源单号")
    @TableField(value = "source_number")
    @SrmLength(max = 100)
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @Schema(description = "来源单行号")
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**
     * 需方备注
     */
    @Schema(description = "需方备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @Schema(description = "供方备注")
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 投标数量
     */
    @Schema(description = "投标数量")
    @TableField(value = "bid_number")
    private BigDecimal bidNumber;
    /**
     * 标段编码
     */
    @TableField(value = "section_number")
    @Schema(description = "标段编码")
    private String sectionNumber;
    /**
     * 标段名称
     */
    @TableField(value = "section_name")
    @Schema(description = "标段名称")
    private String sectionName;
    /**
     * 标段id
     */
    @TableField(value = "subject_file_item_id")
    @Schema(description = "标段id")
    private String subjectFileItemId;
    /**
     * 标的编码
     */
    @TableField(value = "subject_number")
    @Schema(description = "标的编码")
    private String subjectNumber;
    /**
     * 标的名称
     */
    @TableField(value = "subject_name")
    @Schema(description = "标的名称")
    private String subjectName;
    /**
     * 标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱
     */
    @TableField(value = "subject_type")
    @Schema( description = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    @Dict("addressType")
    private String subjectType;
    /**
     * 标的id
     */
    @TableField(value = "subject_file_head_id")
    @Schema(description = "标的id")
    private String subjectFileHeadId;
    /**
     * 竞价幅度
     */
    @TableField(value = "ebidding_range")
    @Schema(description = "竞价幅度")
    @SrmLength(max = 12)
    private BigDecimal ebiddingRange;
    /**
     * 基准价格
     */
    @TableField(value = "standard_price")
    @Schema(description = "基准价格")
    @SrmLength(max = 12)
    private BigDecimal standardPrice;
    /**
     * 线路编码
     */
    @Schema(description = "线路编码")
    @TableField(value = "line_number")
    @KeyWord
    private String lineNumber;
    /**
     * 标的年份
     */
    @TableField(value = "subject_year")
    @Schema(description = "标的年份")
    @Dict("subjectYear")
    private String subjectYear;
}
