/*
 * Maps one row of the sale_bidding_item table (a bid line under the head record named by headId)
 * to a MyBatis-Plus entity holding supplier, material, plant, quantity, price, tax, quote and
 * source-document data. Each field binds to its column through an explicit @TableField name, so a
 * Java name can differ from its column, as quotePrice does from is_quote_price. Lombok generates
 * accessors, a no-argument constructor, toString and equals/hashCode; with callSuper false,
 * equality uses only fields declared here and ignores those of BaseHeadEntity. Amounts are
 * BigDecimal, flags and statuses are String codes, and counters are nullable Integers. Jackson
 * writes Dates as yyyy-MM-dd in GMT+8, except quoteTime, which keeps seconds and also sets a
 * fastjson format.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_bidding_item对象
 */
@Data
@TableName("sale_bidding_item")
@Tag(name="sale_bidding_item对象", description="销售投标行")
@EqualsAndHashCode(callSuper = false)
@ToString
@NoArgsConstructor
@ReadConfig(ReadConfigType.ITEM)
public class SaleBiddingItem extends BaseHeadEntity {
    /**
     * Fixed at 1, so Java serialization treats every later shape of this class as compatible. A
     * stream written before a field was added still deserializes, leaving the new field null, and
     * does not fail with InvalidClassException. Changing this number makes all previously
     * serialized instances unreadable. Because it is static, it is not mapped to a column, and
     * Lombok leaves it out of the generated equals, hashCode and toString.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**头表id*/
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;
    /**招标单号*/
    @TableField("bidding_number")
    @Schema(description = "招标单号")
    @SrmLength(max = 100)
    private String biddingNumber;
    /**行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**供应商账号*/
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**行状态*/
    @TableField("item_status")
    @Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;
    /**应标状态*/
    @TableField("reply_status")
    @Schema(description = "应标状态")
    @SrmLength(max = 100)
    private String replyStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField("audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;
    /**发送状态：0：未发送、1：已发送*/
    @TableField("send_status")
    @Schema(description = "发送状态：0：未发送、1：已发送")
    @SrmLength(max = 100)
    private String sendStatus;
    /**流程id*/
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**工厂代码*/
    @TableField("factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;
    /**工厂名称*/
    @TableField("factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;
    /**库存地点代码*/
    @TableField("storage_location")
    @Schema(description = "库存地点代码")
    @SrmLength(max = 100)
    private String storageLocation;
    /**库存地点名称*/
    @TableField("storage_location_name")
    @Schema(description = "库存地点名称")
    @SrmLength(max = 100)
    private String storageLocationName;
    /**送货地址*/
    @TableField("delivery_address")
    @Schema(description = "送货地址")
    @SrmLength(max = 100)
    private String deliveryAddress;
    /**品牌*/
    @TableField("brand")
    @Schema(description = "品牌")
    @SrmLength(max = 100)
    private String brand;
    /**物料名称*/
    @KeyWord
    @TableField("material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;
    /**物料编码*/
    @TableField("material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;
    /**供应商物料编码*/
    @TableField("sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**物料描述*/
    @TableField("material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料型号*/
    @TableField("material_model")
    @Schema(description = "物料型号")
    @SrmLength(max = 100)
    private String materialModel;
    /**物料规格*/
    @TableField("material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;
    /**属性1*/
    @TableField("material_property1")
    @Schema(description = "属性1")
    @SrmLength(max = 100)
    private String materialProperty1;
    /**属性2*/
    @TableField("material_property2")
    @Schema(description = "属性2")
    @SrmLength(max = 100)
    private String materialProperty2;
    /**属性3*/
    @TableField("material_property3")
    @Schema(description = "属性3")
    @SrmLength(max = 100)
    private String materialProperty3;
    /**属性4*/
    @TableField("material_property4")
    @Schema(description = "属性4")
    @SrmLength(max = 100)
    private String materialProperty4;
    /**属性5*/
    @TableField("material_property5")
    @Schema(description = "属性5")
    @SrmLength(max = 100)
    private String materialProperty5;
    /**物料组*/
    @TableField("material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料组名称*/
    @TableField("material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;
    /**物料分类编码*/
    @TableField("cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @TableField("cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    /**采购周期*/
    @TableField("purchase_cycle")
    @Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**采购类型*/
    @TableField("purchase_type")
    @Schema(description = "采购类型")
    @SrmLength(max = 100)
    private String purchaseType;
    /**需求日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("require_date")
    @Schema(description = "需求日期")
    private Date requireDate;
    /**承诺交货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("delivery_date")
    @Schema(description = "承诺交货日期")
    private Date deliveryDate;
    /**需求数量*/
    @TableField("require_quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;
    /**采购单位*/
    @Dict("unitCode")
    @TableField("purchase_unit")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**最小包装量*/
    @TableField("min_pack_quantity")
    @Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;
    /**最小订单量*/
    @TableField("min_order_quantity")
    @Schema(description = "最小订单量")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;
    /**含税价*/
    @TableField("price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private BigDecimal price;
    /**净价*/
    @TableField("net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**税码*/
    @TableField("tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;
    /**税率*/
    @TableField("tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;
    /**含税金额*/
    @TableField("tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    /**不含税金额*/
    @TableField("net_amount")
    @Schema(description = "不含税金额")
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**目标价*/
    @TableField("target_price")
    @Schema(description = "目标价")
    @SrmLength(max = 12)
    private BigDecimal targetPrice;
    /**参考价*/
    @TableField("ref_price")
    @Schema(description = "参考价")
    @SrmLength(max = 12)
    private BigDecimal refPrice;
    /**价格单位*/
    @TableField("price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100)
    private String priceUnit;
    /**币别*/
    @TableField("currency")
    @Schema(description = "币别")
    @SrmLength(max = 100)
    private String currency;
    /**是否报价：0：否、1：是*/
    @TableField("is_quote_price")
    @Schema(description = "是否报价：0：否、1：是")
    @SrmLength(max = 100)
    private String quotePrice;
    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;
    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;
    /**报价时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("quote_time")
    @Schema(description = "报价时间")
    private Date quoteTime;
    /**报价次数*/
    @TableField("quote_count")
    @Schema(description = "报价次数")
    private Integer quoteCount;
    /**quoteRank*/
    @TableField("quote_rank")
    @Schema(description = "quoteRank")
    private Integer quoteRank;
    /**当前轮次*/
    @TableField("current_round")
    @Schema(description = "当前轮次")
    private Integer currentRound;
    /**配额*/
    @TableField("quota")
    @Schema(description = "配额")
    @SrmLength(max = 12)
    private BigDecimal quota;
    /**报价ip*/
    @TableField("quote_ip")
    @Schema(description = "报价ip")
    @SrmLength(max = 100)
    private String quoteIp;
    /**来源类型*/
    @TableField("source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @TableField("source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;
    /**来源单行号*/
    @TableField("source_item_number")
    @Schema(description = "来源单行号")
    private String sourceItemNumber;
    /**来源单id*/
    @TableField("source_id")
    @Schema(description = "来源单id")
    private String sourceId;
    /**来源单行号id*/
    @TableField("source_item_id")
    @Schema(description = "来源单行号id")
    private String sourceItemId;
    /**需方备注*/
    @TableField("purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供方备注*/
    @TableField("supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
    /**物料id*/
    @KeyWord
    @TableField("material_id")
    @Schema(description = "物料id")
    @SrmLength(max = 50)
    private String materialId;

    @TableField("is_talk_price")
    @Schema(description = "是否谈判议价 0：否、1：是")
    private String talkPrice;

    @TableField("talk_price_stage")
    @Schema(description = "谈判议价轮次")
    private Integer talkPriceStage;

    /**
     * Marks whether this line's quote is the final one, using the same "0"/"1" string codes as
     * talkPrice and quotePrice. Because equals and hashCode are generated from the fields declared
     * here, changing this value from "0" to "1" makes two otherwise identical lines compare
     * unequal. If a line is mutated while it sits in a HashSet or serves as a map key, its entry
     * is left in the wrong hash bucket and lookups stop finding it.
     */
    @TableField("is_final_price")
    @Schema(description = "是否最终报价 0：否、1：是")
    private String finalPrice;

}
