/*
 * Maps one row of the purchase_bidding_item table, a single bidding line, to a Java object through
 * MyBatis-Plus, with each field tied to its column by an explicit @TableField name. Lombok's @Data
 * generates the accessors, and @Accessors(chain = true) makes every setter return this, so calls
 * can be chained, as in new PurchaseBiddingItem().setHeadId(h).setItemNumber(n). The date-only
 * fields are written as yyyy-MM-dd in GMT+8 by Jackson and parsed from request parameters by
 * Spring's @DateTimeFormat, so a value near midnight in another zone can land on a different
 * calendar day. quoteTime and confirmBidTime keep the time of day and also carry a fastjson
 * format, so JSON written by either library uses the same yyyy-MM-dd HH:mm:ss text. The project's
 * own annotations, such as @SrmLength limits, @KeyWord, @Dict codes and the module and read-config
 * markers, are declared here but take effect only in code that reads them.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_bidding_item表对象
 */
@Data
@TableName("purchase_bidding_item")
@Accessors(chain = true)
@BusinessModuleItem(module = "bidding")
@ApiModel(value="purchase_bidding_item对象", description = "采购招标行")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseBiddingItem extends BaseEntity {
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	/**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id", position = 2)
	@SrmLength(max=50)
	private String relationId;
	/**项目Id*/
	@TableField("project_id")
	@ApiModelProperty(value = "项目Id", position = 2)
	@SrmLength(max=50)
	private String projectId;
	/**分包行号*/
	@TableField("head_item")
	@ApiModelProperty(value = "分包行号", position = 2)
	@SrmLength(max=100)
	private String headItem;
	/**分包名称*/
	@TableField("head_name")
	@ApiModelProperty(value = "分包名称", position = 2)
	@SrmLength(max=100)
	private String headName;
	/**联查id*/
	@TableField("document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;
	/**流程行Id*/
	@TableField("document_item_id")
	@ApiModelProperty(value = "流程行Id", position = 6)
	private String documentItemId;
	/**父节点ID*/
	@TableField("document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;
	/**头表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 3)
	@SrmLength(max=50)
	private String headId;
	/**招标单号*/
	@TableField("bidding_number")
	@ApiModelProperty(value = "招标单号", position = 4)
	@KeyWord
	@SrmLength(max=100)
	private String biddingNumber;
	/**行号*/
	@TableField("item_number")
	@ApiModelProperty(value = "行号", position = 5)
	@SrmLength(max=100)
	private String itemNumber;
	/**供应商账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 6)
	@SrmLength(max=50)
	private String toElsAccount;
	/**供应商ERP编码*/
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 7)
	@SrmLength(max=100)
	private String supplierCode;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 8)
	@SrmLength(max=100)
	private String supplierName;
	/**行状态*/
	@TableField("item_status")
	@ApiModelProperty(value = "行状态", position = 9)
	@SrmLength(max=100)
	private String itemStatus;
	/**应标状态*/
	@TableField("reply_status")
	@ApiModelProperty(value = "应标状态", position = 9)
	@SrmLength(max=100)
	private String replyStatus;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 10)
	@SrmLength(max=100)
	private String auditStatus;

	/**发送状态：0：未发送、1：已发送*/
	@TableField("send_status")
	@ApiModelProperty(value = "发送状态：0：未发送、1：已发送", position = 11)
	@SrmLength(max=100)
	private String sendStatus;

	/**流程id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "流程id", position = 12)
	@SrmLength(max=50)
	private String flowId;
	/**工厂代码*/
	@TableField("factory")
	@ApiModelProperty(value = "工厂代码", position = 13)
	@SrmLength(max=100)
	private String factory;
	/**工厂名称*/
	@TableField("factory_name")
	@ApiModelProperty(value = "工厂名称", position = 14)
	@SrmLength(max=100)
	private String factoryName;
	/**库存地点代码*/
	@TableField("storage_location")
	@ApiModelProperty(value = "库存地点代码", position = 15)
	@SrmLength(max=100)
	private String storageLocation;
	/**库存地点名称*/
	@TableField("storage_location_name")
	@ApiModelProperty(value = "库存地点名称", position = 16)
	@SrmLength(max=100)
	private String storageLocationName;
	/**送货地址*/
	@TableField("delivery_address")
	@ApiModelProperty(value = "送货地址", position = 17)
	@SrmLength(max=100)
	private String deliveryAddress;
	/**品牌*/
	@TableField("brand")
	@ApiModelProperty(value = "品牌", position = 18)
	@SrmLength(max=100)
	private String brand;
	/**物料id*/
	@TableField("material_id")
	@ApiModelProperty(value = "物料id", position = 19)
	@SrmLength(max=50)
	private String materialId;
	/**物料编码*/
	@TableField("material_number")
	@ApiModelProperty(value = "物料编码", position = 19)
	@KeyWord
	@SrmLength(max=100)
	private String materialNumber;
	/**物料名称*/
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 19)
	@KeyWord
	@SrmLength(max=100)
	private String materialName;
	/**供应商物料编码*/
	@TableField("sale_material_number")
	@ApiModelProperty(value = "供应商物料编码", position = 19)
	@SrmLength(max=100)
	private String saleMaterialNumber;
	/**物料描述*/
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 20)
	@KeyWord
	@SrmLength(max=1000)
	private String materialDesc;
	/**物料型号*/
	@TableField("material_model")
	@ApiModelProperty(value = "物料型号", position = 21)
	@SrmLength(max=100)
	private String materialModel;
	/**物料规格*/
	@TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 22)
	@SrmLength(max=1000)
	private String materialSpec;
	/**属性1*/
	@TableField("material_property1")
	@ApiModelProperty(value = "属性1", position = 23)
	@SrmLength(max=100)
	private String materialProperty1;
	/**属性2*/
	@TableField("material_property2")
	@ApiModelProperty(value = "属性2", position = 24)
	@SrmLength(max=100)
	private String materialProperty2;
	/**属性3*/
	@TableField("material_property3")
	@ApiModelProperty(value = "属性3", position = 25)
	@SrmLength(max=100)
	private String materialProperty3;
	/**属性4*/
	@TableField("material_property4")
	@ApiModelProperty(value = "属性4", position = 26)
	@SrmLength(max=100)
	private String materialProperty4;
	/**属性5*/
	@TableField("material_property5")
	@ApiModelProperty(value = "属性5", position = 27)
	@SrmLength(max=100)
	private String materialProperty5;
	/**物料组*/
	@TableField("material_group")
	@ApiModelProperty(value = "物料组", position = 28)
	@Dict(dicCode = "MaterialGroup")
	@SrmLength(max=100)
	private String materialGroup;
	/**物料组名称*/
	@TableField("material_group_name")
	@ApiModelProperty(value = "物料组名称", position = 29)
	@SrmLength(max=100)
	private String materialGroupName;
	/**物料分类编码*/
	@TableField("cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 21)
	@SrmLength(max=100)
	private String cateCode;
	/**物料分类名称*/
	@TableField("cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 21)
	@SrmLength(max=100)
	private String cateName;
	/**采购周期*/
	@TableField("purchase_cycle")
	@ApiModelProperty(value = "采购周期", position = 30)
	@SrmLength(max=100)
	private String purchaseCycle;
	/**采购类型*/
	@TableField("purchase_type")
	@ApiModelProperty(value = "采购类型", position = 31)
	@SrmLength(max=100)
	private String purchaseType;
	/**需求日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd" )
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("require_date")
	@ApiModelProperty(value = "需求日期", position = 32)
	private Date requireDate;
	/**承诺交货日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd" )
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("delivery_date")
	@ApiModelProperty(value = "承诺交货日期", position = 33)
	private Date deliveryDate;
	/**需求数量*/
	@TableField("require_quantity")
	@ApiModelProperty(value = "需求数量", position = 34)
	@SrmLength(max=12)
	private BigDecimal requireQuantity;
	/**配额数量*/
	@TableField("quota_quantity")
	@ApiModelProperty(value = "配额数量", position = 34)
	@SrmLength(max=12)
	private BigDecimal quotaQuantity;
	/**配额未税金额*/
	@TableField("quota_net_amount")
	@ApiModelProperty(value = "配额未税金额", position = 34)
	@SrmLength(max=12)
	private BigDecimal quotaNetAmount;
	/**配额含税金额*/
	@TableField("quota_tax_amount")
	@ApiModelProperty(value = "配额含税金额", position = 34)
	@SrmLength(max=12)
	private BigDecimal quotaTaxAmount;
	/**采购单位*/
	@TableField("purchase_unit")
	@ApiModelProperty(value = "采购单位", position = 35)
	@Dict(dicCode = "unitCode")
	@SrmLength(max=100)
	private String purchaseUnit;
	/**最小包装量*/
	@TableField("min_pack_quantity")
	@ApiModelProperty(value = "最小包装量", position = 36)
	@SrmLength(max=12)
	private BigDecimal minPackQuantity;
	/**最小订单量*/
	@TableField("min_order_quantity")
	@ApiModelProperty(value = "最小订单量", position = 37)
	@SrmLength(max=12)
	private BigDecimal minOrderQuantity;
	/**含税价*/
	@TableField("price")
	@ApiModelProperty(value = "含税价", position = 38)
	@SrmLength(max=12)
	private BigDecimal price;
	/**净价*/
	@TableField("net_price")
	@ApiModelProperty(value = "净价", position = 39)
	@SrmLength(max=12)
	private BigDecimal netPrice;
	/**税码*/
	@TableField("tax_code")
	@ApiModelProperty(value = "税码", position = 40)
	@SrmLength(max=100)
	private String taxCode;
	/**税率*/
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率", position = 41)
	@SrmLength(max=100)
	private String taxRate;
	/**含税金额*/
	@TableField("tax_amount")
	@ApiModelProperty(value = "含税金额", position = 42)
	@SrmLength(max=12)
	private BigDecimal taxAmount;
	/**不含税金额*/
	@TableField("net_amount")
	@ApiModelProperty(value = "不含税金额", position = 43)
	@SrmLength(max=12)
	private BigDecimal netAmount;
	/**目标价*/
	@TableField("target_price")
	@ApiModelProperty(value = "目标价", position = 44)
	@SrmLength(max=12)
	private BigDecimal targetPrice;
	/**参考价*/
	@TableField("ref_price")
	@ApiModelProperty(value = "参考价", position = 45)
	@SrmLength(max=12)
	private BigDecimal refPrice;

    /**价格单位*/
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 46)
    @SrmLength(max=100)
    private String priceUnit;
	/**币别*/
	@TableField("currency")
	@ApiModelProperty(value = "币别", position = 47)
	@SrmLength(max=100)
	private String currency;
	/**是否报价：0：否、1：是*/
	@TableField("is_quote_price")
	@ApiModelProperty(value = "是否报价：0：否、1：是", position = 48)
	@SrmLength(max=100)
	private String quotePrice;
	/**生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd" )
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("effective_date")
	@ApiModelProperty(value = "生效日期", position = 49)
	private Date effectiveDate;
	/**失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd" )
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("expiry_date")
	@ApiModelProperty(value = "失效日期", position = 50)
	private Date expiryDate;
	/**报价时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("quote_time")
	@ApiModelProperty(value = "报价时间", position = 51)
	private Date quoteTime;
	/**报价次数*/
	@TableField("quote_count")
	@ApiModelProperty(value = "报价次数", position = 52)
	private Integer quoteCount;
	/**quoteRank*/
	@TableField("quote_rank")
	@ApiModelProperty(value = "quoteRank", position = 53)
	private Integer quoteRank;
	/**当前轮次*/
	@TableField("current_round")
	@ApiModelProperty(value = "当前轮次", position = 54)
	private Integer currentRound;
	/**配额*/
	@TableField("quota")
	@ApiModelProperty(value = "配额", position = 55)
	@SrmLength(max=12)
	private BigDecimal quota;
	/**报价ip*/
	@TableField("quote_ip")
	@ApiModelProperty(value = "报价ip", position = 56)
	@SrmLength(max=100)
	private String quoteIp;
	/**来源类型*/
	@TableField("source_type")
	@ApiModelProperty(value = "来源类型", position = 57)
	@SrmLength(max=100)
	@Dict(dicCode = "srmInquirySourceType")
	private String sourceType;
	/**来源单号*/
	@TableField("source_number")
	@ApiModelProperty(value = "来源单号", position = 58)
	private String sourceNumber;
	/**来源单行号*/
	@TableField("source_item_number")
	@ApiModelProperty(value = "来源单行号", position = 59)
	private String sourceItemNumber;
	/**来源单id*/
	@TableField("source_id")
	@ApiModelProperty(value = "来源单id", position = 59)
	private String sourceId;
	/**来源单行号id*/
	@TableField("source_item_id")
	@ApiModelProperty(value = "来源单行号id", position = 59)
	private String sourceItemId;
	/**需方备注*/
	@TableField("purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 60)
	@SrmLength(max=1000)
	private String purchaseRemark;
	/**供方备注*/
	@TableField("supplier_remark")
	@ApiModelProperty(value = "供方备注", position = 61)
	@SrmLength(max=1000)
	private String supplierRemark;

	/**定标时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss" )
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("confirm_bid_time")
	@ApiModelProperty(value = "定标时间", position = 83)
	private Date confirmBidTime;
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 62)
	@SrmLength(max=100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 63)
	@SrmLength(max=100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 64)
	@SrmLength(max=100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 65)
	@SrmLength(max=100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 66)
	@SrmLength(max=100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 67)
	@SrmLength(max=100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 68)
	@SrmLength(max=100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 69)
	@SrmLength(max=100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 70)
	@SrmLength(max=100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 71)
	@SrmLength(max=100)
	private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11", position = 72)
	@SrmLength(max=100)
	private String fbk11;
	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12", position = 73)
	@SrmLength(max=100)
	private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13", position = 74)
	@SrmLength(max=100)
	private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14", position = 75)
	@SrmLength(max=100)
	private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15", position = 76)
	@SrmLength(max=100)
	private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16", position = 77)
	@SrmLength(max=100)
	private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17", position = 78)
	@SrmLength(max=100)
	private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18", position = 79)
	@SrmLength(max=100)
	private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19", position = 80)
	@SrmLength(max=100)
	private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20", position = 81)
	@SrmLength(max=100)
	private String fbk20;
	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 82)
	@SrmLength(max=100)
	private String extendField;
	@TableField("is_talk_price")
	@ApiModelProperty(value = "是否谈判议价 0：否、1：是" , position = 82)
	private String  talkPrice;
	@TableField("talk_price_stage")
	@ApiModelProperty(value = "谈判议价轮次" , position = 82)
	private Integer talkPriceStage;
	@TableField("is_final_price")
	@ApiModelProperty(value = "是否最终报价 0：否、1：是" , position = 82)
	private String  finalPrice;
}
