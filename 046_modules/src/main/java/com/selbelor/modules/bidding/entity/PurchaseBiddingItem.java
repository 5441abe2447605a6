/*
 * Maps one line of a purchase bidding document to a row of the purchase_bidding_item table through
 * MyBatis-Plus. Each field is bound to its column by TableField and holds data about the line:
 * links to its head record and project, the supplier, the material, quantities, quotas, prices and
 * amounts, quote state and rounds, references to the source document, and twenty spare text
 * columns fbk1 to fbk20. Lombok generates the accessors, and the equals and hashCode it generates
 * compare only the fields declared here, so two items that differ only in fields inherited from
 * BaseEntity compare equal. Status and yes/no fields are kept as strings holding codes such as "0"
 * and "1". Date-only fields read and write the pattern yyyy-MM-dd, with Jackson output fixed to
 * GMT+8. The quote and bid-confirmation timestamps use yyyy-MM-dd HH:mm:ss for Spring binding,
 * Jackson and fastjson.
 */
package com.selbelor.modules.bidding.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessModuleItem;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_bidding_item对象
 */
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_bidding_item")
@BusinessModuleItem(module = "bidding")
@Tag(name = "purchase_bidding_item对象", description = "采购招标行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseBiddingItem extends BaseEntity {

    /**
     * Fixing the version at 1L lets Java serialization keep reading older serialized instances
     * after fields are added or removed. Without an explicit value, the JVM would compute one from
     * the class shape, and such a change would make those instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**跟踪id*/
    @TableField(value="trace_id")
	@Schema(description = "跟踪id")
    @SrmLength(max = 1000)
    private String traceId;
    /**关联id*/
    @TableField(value="relation_id")
	@Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**项目Id*/
    @TableField(value="project_id")
	@Schema(description = "项目Id")
    @SrmLength(max = 50)
    private String projectId;
    /**分包行号*/
    @TableField(value="head_item")
	@Schema(description = "分包行号")
    @SrmLength(max = 100)
    private String headItem;
    /**分包名称*/
    @TableField(value="head_name")
	@Schema(description = "分包名称")
    @SrmLength(max = 100)
    private String headName;
    /**头表id*/
    @TableField(value="head_id")
	@Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;
    /**招标单号*/
    @TableField(value="bidding_number")
	@Schema(description = "招标单号")
    @KeyWord
    @SrmLength(max = 100)
    private String biddingNumber;
    /**行号*/
    @TableField(value="item_number")
	@Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**供应商账号*/
    @TableField(value="to_els_account")
	@Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField(value="supplier_code")
	@Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @TableField(value="supplier_name")
	@Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**行状态*/
    @TableField(value="item_status")
	@Schema(description = "行状态")
    @SrmLength(max = 100)
    private String itemStatus;
    /**应标状态*/
    @TableField(value = "reply_status")
	@Schema(description = "应标状态")
    @SrmLength(max = 100)
    private String replyStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @TableField(value="audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;
    /**发送状态：0：未发送、1：已发送*/
    @TableField(value="send_status")
	@Schema(description = "发送状态：0：未发送、1：已发送")
    @SrmLength(max = 100)
    private String sendStatus;
    /**流程id*/
    @TableField(value="flow_id")
	@Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**工厂代码*/
    @TableField(value="factory")
	@Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;
    /**工厂名称*/
    @TableField(value="factory_name")
	@Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;
    /**库存地点代码*/
    @TableField(value="storage_location")
	@Schema(description = "库存地点代码")
    @SrmLength(max = 100)
    private String storageLocation;
    /**库存地点名称*/
    @TableField(value="storage_location_name")
	@Schema(description = "库存地点名称")
    @SrmLength(max = 100)
    private String storageLocationName;
    /**送货地址*/
    @TableField(value="delivery_address")
	@Schema(description = "送货地址")
    @SrmLength(max = 100)
    private String deliveryAddress;
    /**品牌*/
    @TableField(value="brand")
	@Schema(description = "品牌")
    @SrmLength(max = 100)
    private String brand;
    /**物料id*/
    @TableField(value="material_id")
	@Schema(description = "物料id")
    @SrmLength(max = 50)
    private String materialId;
    /**物料编码*/
    @TableField(value="material_number")
	@Schema(description = "物料编码")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料名称*/
    @TableField(value="material_name")
	@Schema(description = "物料名称")
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;
    /**供应商物料编码*/
    @TableField(value="sale_material_number")
	@Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**物料描述*/
    @TableField(value="material_desc")
	@Schema(description = "物料描述")
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料型号*/
    @TableField(value="material_model")
	@Schema(description = "物料型号")
    @SrmLength(max = 100)
    private String materialModel;
    /**物料规格*/
    @TableField(value="material_spec")
	@Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;
    /**属性1*/
    @TableField(value="material_property1")
	@Schema(description = "属性1")
    @SrmLength(max = 100)
    private String materialProperty1;
    /**属性2*/
    @TableField(value="material_property2")
	@Schema(description = "属性2")
    @SrmLength(max = 100)
    private String materialProperty2;
    /**属性3*/
    @TableField(value="material_property3")
	@Schema(description = "属性3")
    @SrmLength(max = 100)
    private String materialProperty3;
    /**属性4*/
    @TableField(value="material_property4")
	@Schema(description = "属性4")
    @SrmLength(max = 100)
    private String materialProperty4;
    /**属性5*/
    @TableField(value="material_property5")
	@Schema(description = "属性5")
    @SrmLength(max = 100)
    private String materialProperty5;
    /**物料组*/
    @TableField(value="material_group")
	@Schema(description = "物料组")
    @Dict("MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料组名称*/
    @TableField(value="material_group_name")
	@Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;
    /**物料分类编码*/
    @TableField(value="cate_code")
	@Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @TableField(value="cate_name")
	@Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    /**采购周期*/
    @TableField(value="purchase_cycle")
	@Schema(description = "采购周期")
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**采购类型*/
    @TableField(value="purchase_type")
	@Schema(description = "采购类型")
    @SrmLength(max = 100)
    private String purchaseType;
    /**需求日期*/
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField(value="require_date")
	@Schema(description = "需求日期")
    private java.util.Date requireDate;
    /**承诺交货日期*/
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField(value="delivery_date")
	@Schema(description = "承诺交货日期")
    private java.util.Date deliveryDate;
    /**require_quantity*/
    @TableField(value="require_quantity")
	@Schema(description = "需求数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal requireQuantity;
    /**配额数量*/
    @TableField(value="quota_quantity")
	@Schema(description = "配额数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaQuantity;
    /**配额未税金额*/
    @TableField(value="quota_net_amount")
	@Schema(description = "配额未税金额")
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaNetAmount;
    /**配额含税金额*/
    @TableField(value="quota_tax_amount")
	@Schema(description = "配额含税金额")
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaTaxAmount;
    /**采购单位*/
    @TableField(value="purchase_unit")
	@Schema(description = "采购单位")
    @Dict("unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**min_pack_quantity*/
    @TableField(value="min_pack_quantity")
	@Schema(description = "最小包装量")
    @SrmLength(max = 12)
    private java.math.BigDecimal minPackQuantity;
    /**min_order_quantity*/
    @TableField(value="min_order_quantity")
	@Schema(description = "最小订单量")
    @SrmLength(max = 12)
    private java.math.BigDecimal minOrderQuantity;
    /**价格*/
    @TableField(value="price")
	@Schema(description = "含税价")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**净价*/
    @TableField(value="net_price")
	@Schema(description = "净价")
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**税码*/
    @TableField(value="tax_code")
	@Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;
    /**税率*/
    @TableField(value="tax_rate")
	@Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;
    /**tax_amount*/
    @TableField(value="tax_amount")
	@Schema(description = "含税金额")
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /**不含税金额*/
    @TableField(value="net_amount")
	@Schema(description = "不含税金额")
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
    /**目标价*/
    @TableField(value="target_price")
	@Schema(description = "目标价")
    @SrmLength(max = 12)
    private java.math.BigDecimal targetPrice;
    /**参考价*/
    @TableField(value="ref_price")
	@Schema(description = "参考价")
    @SrmLength(max = 12)
    private java.math.BigDecimal refPrice;
    /**价格单位*/
    @TableField(value="price_unit")
	@Schema(description = "价格单位")
    @SrmLength(max = 100)
    private String priceUnit;
    /**币别*/
    @TableField(value="currency")
	@Schema(description = "币别")
    @SrmLength(max = 100)
    private String currency;
    /**是否报价：0：否、1：是*/
    @TableField(value="is_quote_price")
	@Schema(description = "是否报价：0：否、1：是")
    @SrmLength(max = 100)
    private String quotePrice;
    /**生效日期*/
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField(value="effective_date")
	@Schema(description = "生效日期")
    private java.util.Date effectiveDate;
    /**失效日期*/
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @TableField(value="expiry_date")
	@Schema(description = "失效日期")
    private java.util.Date expiryDate;
    /**报价时间*/
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField(value="quote_time")
	@Schema(description = "报价时间")
    private java.util.Date quoteTime;
    /**报价次数*/
    @TableField(value="quote_count")
	@Schema(description = "报价次数")
    private Integer quoteCount;
    /**quoteRank*/
    @TableField(value="quote_rank")
	@Schema(description = "quoteRank")
    private Integer quoteRank;
    /**当前轮次*/
    @TableField(value="current_round")
	@Schema(description = "当前轮次")
    private Integer currentRound;
    /**配额*/
    @TableField(value="quota")
	@Schema(description = "配额")
    @SrmLength(max = 12)
    private java.math.BigDecimal quota;
    /**报价ip*/
    @TableField(value="quote_ip")
	@Schema(description = "报价ip")
    @SrmLength(max = 100)
    private String quoteIp;
    /**来源类型*/
    @TableField(value="source_type")
	@Schema(description = "来源类型")
    @SrmLength(max = 100)
    @Dict("srmInquirySourceType")
    private String sourceType;
    /**来源单号*/
    @TableField(value="source_number")
	@Schema(description = "来源单号")
    private String sourceNumber;
    /**来源单行号*/
    @TableField(value="source_item_number")
	@Schema(description = "来源单行号")
    private String sourceItemNumber;
    /**来源单id*/
    @TableField(value="source_id")
	@Schema(description = "来源单id")
    private String sourceId;
    /**来源单行号id*/
    @TableField(value="source_item_id")
	@Schema(description = "来源单行号id")
    private String sourceItemId;
    /**需方备注*/
    @TableField(value="purchase_remark")
	@Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供方备注*/
    @TableField(value="supplier_remark")
	@Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**定标时间*/
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @TableField(value="confirm_bid_time")
	@Schema(description = "定标时间")
    private java.util.Date confirmBidTime;
    /**fbk1*/
    @TableField(value="fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value="fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value="fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value="fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value="fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value="fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value="fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value="fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value="fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value="fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField(value="fbk11")
	@Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField(value="fbk12")
	@Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField(value="fbk13")
	@Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField(value="fbk14")
	@Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField(value="fbk15")
	@Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField(value="fbk16")
	@Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField(value="fbk17")
	@Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField(value="fbk18")
	@Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField(value="fbk19")
	@Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField(value="fbk20")
	@Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value="extend_field")
	@Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
    /**是否谈判议价 0：否、1：是*/
    @TableField(value="is_talk_price")
	@Schema(description = "是否谈判议价 0：否、1：是")
    private String talkPrice;
    /**谈判议价轮次*/
    @TableField(value="talk_price_stage")
	@Schema(description = "谈判议价轮次")
    private Integer talkPriceStage;
    /**是否最终报价 0：否、1：是*/
    @TableField(value="is_final_price")
	@Schema(description = "是否最终报价 0：否、1：是")
    private String finalPrice;

}
