/*
 * Maps one row of the purchase_enquiry_item_lp table through MyBatis-Plus and carries a single
 * enquiry line. The line holds its links to the header and source documents, supplier and material
 * data, quoting and approval status codes, tax-inclusive and net prices and amounts, quota split,
 * and freight route prices by door, station, ton and tonnage band. Lombok generates accessors,
 * equals, hashCode and toString, and each setter returns the same instance, so calls can chain, as
 * in item.setHeadId(h).setItemStatus(s). Statuses, flags and rates are strings, while money and
 * quantities are BigDecimal. Date fields are written to JSON in GMT+8 and parsed from request
 * parameters with the same yyyy-MM-dd or yyyy-MM-dd HH:mm:ss patterns.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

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
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_enquiry_item
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@ReadConfig(ReadConfigType.ITEM)
@BusinessModuleItem(module = "enquiry")
@TableName("purchase_enquiry_item_lp")
@ApiModel(value = "purchase_enquiry_item对象", description = "采购询价行")
public class PurchaseEnquiryItemLp extends BaseEntity {

	/**
	 * Fixes the stream version that Java serialization checks, which applies here when the
	 * inherited BaseEntity is Serializable. While the value stays 1L, adding or removing fields
	 * does not by itself make older serialized copies fail with InvalidClassException. Fields
	 * unknown to the current class are skipped on reading, and fields absent from the stream are
	 * left at their defaults, which is null for every object-typed field here.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
	@SrmLength(max = 50)
	private String relationId;
	/**头表id*/
	@TableField("head_id")
    @ApiModelProperty(value = "头表id", position = 3)
	@SrmLength(max = 50)
	private String headId;
	/**询价单号*/
	@TableField("enquiry_number")
	@ApiModelProperty(value = "询价单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String enquiryNumber;
	/**询价单行号*/
	@TableField("item_number")
	@ApiModelProperty(value = "询价单行号", position = 5)
	@SrmLength(max = 100)
	private String itemNumber;
	/**采购商名称*/
	@TableField("purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 6)
    @SrmLength(max = 100)
	private String purchaseName;
	/**供应商账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 7)
    @SrmLength(max = 50)
	@KeyWord
	private String toElsAccount;
	/**供应商ERP编码*/
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 8)
    @SrmLength(max = 100)
	@KeyWord
	private String supplierCode;
	/**供应商名称*/
	@TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 9)
    @SrmLength(max = 100)
	@KeyWord
	private String supplierName;
	/**协同方式*/
	@Dict(dicCode = "srmSupplierCoordinationWay")
	@TableField("is_need_coordination")
	@ApiModelProperty(value = "协同方式", position = 37)
	@SrmLength(max = 100)
	private String needCoordination;

	/**行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝*/
	@Dict(dicCode = "srmEnquiryStatusLp")
	@TableField("item_status")
    @ApiModelProperty(value = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝", position = 10)
	@SrmLength(max = 100)
	private String itemStatus;
	/**撤销行状态*/
	@Dict(dicCode = "srmEnquiryStatusLp")
	@TableField("revoke_item_status")
	@ApiModelProperty(value = "撤销行状态", position = 10)
	@SrmLength(max = 100)
	private String revokeItemStatus;
	/**审批状态*/
	@Dict(dicCode = "srmAuditStatus")
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 11)
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 12)
	@SrmLength(max = 50)
	private String flowId;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField("work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max = 100)
	private String workFlowType;
	/**工厂代码*/
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@TableField("factory")
    @ApiModelProperty(value = "工厂代码", position = 13)
	@SrmLength(max = 100)
	private String factory;
	/**工厂名称*/
	@TableField("factory_name")
    @ApiModelProperty(value = "工厂名称", position = 14)
	@SrmLength(max = 100)
	private String factoryName;
	/**库存地点代码*/
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@TableField("storage_location")
	@ApiModelProperty(value = "库存地点代码", position = 15)
	@SrmLength(max = 100)
	private String storageLocation;
	/**库存地点名称*/
	@TableField("storage_location_name")
	@ApiModelProperty(value = "库存地点名称", position = 16)
	@SrmLength(max = 100)
	private String storageLocationName;
	/**供应商物料编码*/
	@TableField("sale_material_number")
	@ApiModelProperty(value = "供应商物料编码", position = 17)
	@SrmLength(max = 100)
	private String saleMaterialNumber;
	/**物料id*/
	@TableField("material_id")
	@ApiModelProperty(value = "物料id", position = 17)
	@SrmLength(max = 50)
	private String materialId;
	/**物料编码*/
	@TableField("material_number")
	@ApiModelProperty(value = "物料编码", position = 17)
	@KeyWord
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料名称*/
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 18)
	@KeyWord
	@SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 18)
	@KeyWord
	@SrmLength(max = 1000)
	private String materialDesc;
	/**物料规格*/
	@TableField("material_spec")
	@ApiModelProperty(value = "物料规格", position = 19)
	@SrmLength(max = 100)
	private String materialSpec;

	/**物料组*/
	@TableField(value="material_group")
	@ApiModelProperty(value = "物料组", position = 20)
	@Dict(dicCode="MaterialGroup")
	@SrmLength(max = 100)
	private String materialGroup;
	/**物料组名称*/
	@TableField(value="material_group_name")
	@ApiModelProperty(value = "物料组名称", position = 21)
	@SrmLength(max = 100)
	private String materialGroupName;
	/**物料分类编码*/
	@TableField(value="cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 21)
	@SrmLength(max = 100)
	private String cateCode;
	/**物料分类名称*/
	@TableField(value="cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 21)
	@SrmLength(max = 100)
	private String cateName;
	/**采购周期*/
	@TableField(value="purchase_cycle")
	@ApiModelProperty(value = "采购周期", position = 22)
	@SrmLength(max = 100)
	private String purchaseCycle;
	/**采购类型*/
	@TableField(value="purchase_type")
	@ApiModelProperty(value = "采购类型", position = 23)
	@SrmLength(max = 100)
	private String purchaseType;
	/**需求日期*/
	@TableField("require_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "需求日期", position = 24)
	private Date requireDate;
	/**交货日期*/
	@TableField("delivery_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "交货日期", position = 25)
	private Date deliveryDate;
	/**需求数量*/
	@TableField("require_quantity")
	@ApiModelProperty(value = "需求数量", position = 26)
	@SrmLength(max = 12)
	private BigDecimal requireQuantity;
	/**数量单位*/
	@TableField("purchase_unit")
	@Dict(dicCode = "unitCode")
	@ApiModelProperty(value = "数量单位", position = 27)
    @SrmLength(max = 100)
	private String purchaseUnit;
	/**最小包装量*/
	@TableField("min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 28)
	@SrmLength(max = 12)
	private BigDecimal minPackQuantity;
	/**最小订单量*/
	@TableField("min_order_quantity")
    @ApiModelProperty(value = "最小订单量", position = 29)
	@SrmLength(max = 12)
	private BigDecimal minOrderQuantity;
	/**预估单价*/
	@TableField("budget_price")
    @ApiModelProperty(value = "预估单价", position = 30)
	@SrmLength(max = 12)
	private BigDecimal budgetPrice;
	/**含税价*/
	@TableField("price")
    @ApiModelProperty(value = "含税价", position = 30)
	@SrmLength(max = 12)
	private BigDecimal price;
	/**净价*/
	@TableField("net_price")
    @ApiModelProperty(value = "净价", position = 31)
	@SrmLength(max = 12)
	private BigDecimal netPrice;
	/**含税金额*/
	@TableField("tax_amount")
	@ApiModelProperty(value = "含税金额", position = 30)
	@SrmLength(max = 12)
	private BigDecimal taxAmount;
	/**未税金额*/
	@TableField("net_amount")
	@ApiModelProperty(value = "未税金额", position = 31)
	@SrmLength(max = 12)
	private BigDecimal netAmount;
	/**税码*/
	@Dict(dicCode = "tax_code = '${taxCode}'", dictTable = "els_tax_code", dicText = "concat(tax_code,'_',tax_name)")
	@TableField("tax_code")
	@ApiModelProperty(value = "税码", position = 32)
	@SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@TableField("tax_rate")
	@ApiModelProperty(value = "税率", position = 33)
	@SrmLength(max = 100)
	private String taxRate;
	/**价格单位*/
	@TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 34)
	@SrmLength(max = 100)
	private String priceUnit;
	/**币别*/
	@Dict(dicCode = "srmCurrency")
	@TableField("currency")
    @ApiModelProperty(value = "币别", position = 35)
	@SrmLength(max = 100)
	private String currency;
	/**是否报价*/
	@Dict(dicCode = "yn")
	@TableField("is_quote_price")
    @ApiModelProperty(value = "是否报价：0：否、1：是", position = 36)
	@SrmLength(max = 100)
	private String quotePrice;
	/**报价方式*/
	@Dict(dicCode = "srmQuotePriceWay")
	@TableField("quote_price_way")
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价", position = 37)
	@SrmLength(max = 100)
	private String quotePriceWay;
	/**阶梯报价JSON*/
	@TableField("ladder_price_json")
    @ApiModelProperty(value = "阶梯报价JSON", position = 38)
	@SrmLength(max = 1000)
	private String ladderPriceJson;
	/**成本组成*/
	@TableField("cost_form_json")
    @ApiModelProperty(value = "成本组成JSON", position = 38)
	private String costFormJson;
	/**价格生效日期*/
	@TableField("effective_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "价格生效日期", position = 39)
	private Date effectiveDate;
	/**价格失效日期*/
	@TableField("expiry_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "价格失效日期", position = 40)
	private Date expiryDate;
	/**供应商id*/
	@TableField("supplier_id")
    @ApiModelProperty(value = "供应商id", position = 41)
	@SrmLength(max = 50)
	private String supplierId;
	/**拆分比例*/
	@TableField("quota_scale")
    @ApiModelProperty(value = "拆分比例", position = 42)
	@SrmLength(max = 12)
	private BigDecimal quotaScale;
	/**拆分数量*/
	@TableField("quota_quantity")
	@ApiModelProperty(value = "拆分数量", position = 42)
	@SrmLength(max = 12)
	private BigDecimal quotaQuantity;
	/**配额未税金额*/
	@TableField("quota_net_amount")
	@ApiModelProperty(value = "配额未税金额", position = 34)
	@SrmLength(max = 12)
	private BigDecimal quotaNetAmount;
	/**配额含税金额*/
	@TableField("quota_tax_amount")
	@ApiModelProperty(value = "配额含税金额", position = 34)
	@SrmLength(max = 12)
	private BigDecimal quotaTaxAmount;
	/**悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标*/
	@TableField("regret_flag")
    @ApiModelProperty(value = "悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标", position = 42)
	@SrmLength(max = 100)
	private String regretFlag;
	/**是否定价：0:否;1:是*/
	@TableField("priced_flag")
    @ApiModelProperty(value = "是否定价：0:否;1:是", position = 42)
	@SrmLength(max = 100)
	private String pricedFlag;
	/**报价确认标识：0:否;1:是*/
	@TableField("quote_flag")
    @ApiModelProperty(value = "报价确认标识：0:否;1:是", position = 42)
	@SrmLength(max = 100)
	private String quoteFlag;
	/**报价截止时间*/
	@TableField("quote_end_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "报价截止时间", position = 43)
	private Date quoteEndTime;
	/**报价时间*/
	@TableField("quote_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "报价时间", position = 43)
	private Date quoteTime;
	/**报价次数*/
	@TableField("quote_count")
    @ApiModelProperty(value = "报价次数", position = 44)
	private Integer quoteCount;
	/**报价ip*/
	@TableField("quote_ip")
    @ApiModelProperty(value = "报价ip", position = 44)
	@SrmLength(max = 100)
	private String quoteIp;
	/**发送状态*/
	@Dict(dicCode = "srmSendStatus")
	@TableField("send_status")
    @ApiModelProperty(value = "发送状态：1：未发送、2：已发送", position = 45)
	@SrmLength(max = 100)
	private String sendStatus;
	/**来源类型*/
	@TableField("source_type")
	@Dict(dicCode = "purchaseEnquiryItemSourceType")
	@ApiModelProperty(value = "来源类型", position = 46)
	@SrmLength(max = 100)
	private String sourceType;
	/**来源单号*/
	@TableField("source_number")
	@ApiModelProperty(value = "来源单号", position = 47)
	private String sourceNumber;
	/**来源单行号*/
	@TableField("source_item_number")
	@ApiModelProperty(value = "来源单行号", position = 48)
	private String sourceItemNumber;
	/**来源头id*/
	@TableField("source_id")
	@ApiModelProperty(value = "来源头id", position = 48)
	private String sourceId;
	/**来源行id*/
	@TableField("source_item_id")
	@ApiModelProperty(value = "来源行id", position = 48)
	private String sourceItemId;
	/**需方备注*/
	@TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 49)
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**供方备注*/
	@TableField("supplier_remark")
	@ApiModelProperty(value = "供方备注", position = 50)
	@SrmLength(max = 1000)
	private String supplierRemark;

	/**议价备注*/
	@TableField("bargain_remark")
	@ApiModelProperty(value = "议价备注", position = 50)
	@SrmLength(max = 1000)
	private String bargainRemark;

	/**定价时间*/
	@TableField("priced_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "定价时间", position = 50)
	private Date pricedTime;

	/**fbk1*/
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 51)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 52)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 53)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 54)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 55)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 56)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 57)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 58)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 59)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 60)
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 61)
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 62)
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 63)
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 64)
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 65)
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 66)
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 67)
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 68)
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 69)
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 70)
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 71)
	@SrmLength(max = 100)
	private String extendField;
	/**目标单价*/
	@TableField("future_price")
	@ApiModelProperty(value = "目标单价", position = 72)
	@SrmLength(max = 12)
	private BigDecimal futurePrice;

	@TableField("document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	@TableField("document_item_id")
	@ApiModelProperty(value = "流程行Id", position = 6)
	private String documentItemId;

	/**
	 * Maps document_parent_id, which the API docs label as a parent node id. Together with
	 * documentId and documentItemId, it is stored as a plain String column with no
	 * annotation-declared length limit. Any rule about its format, or about whether the referenced
	 * parent exists, is not expressed in this class.
	 */
	@TableField("document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;

	/**评审状态*/
	@TableField("evaluation_status")
	@Dict(dicCode = "enquiryItemEvaluationStatus")
	@SrmLength(max = 100)
	private String evaluationStatus;

	/**
	 * With exist = false, MyBatis-Plus treats this property as having no column in
	 * purchase_enquiry_item_lp, so generated insert, update and select statements leave it out.
	 * The value is never persisted, and it stays null on a freshly loaded row until other code
	 * fills it in. Because it is an Integer, it can hold null, which is distinct from a rank of 0.
	 * Its API position of 78 places it after firstQuotePrice, which has position 77.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "排名", position = 78)
	private Integer quoteRank;

	/**
	 * This property is also excluded from the table mapping by exist = false. A first-round quote
	 * stored here is not written on save and is absent after a reload, so it lives only on the
	 * in-memory object and in any JSON built from that object. Because it is a BigDecimal, compare
	 * it with price using compareTo, since equals also compares scale. For example, new
	 * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false, while compareTo returns 0.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "首轮报价", position = 77)
	private BigDecimal firstQuotePrice;

    /**是否中心点*/
    @TableField("is_center_point")
    @ApiModelProperty(value = "是否中心点：0：否、1：是", position = 114)
    @Dict(dicCode = "yn")
    private String centerPoint;
    /**始发地编码*/
    @TableField("start_number")
    @ApiModelProperty(value = "始发地编码", position = 115)
    private String startNumber;
    /**始发省份*/
    @TableField("start_province")
    @ApiModelProperty(value = "始发省份", position = 116)
    private String startProvince;
    /**始发城市*/
    @TableField("start_city")
    @ApiModelProperty(value = "始发城市", position = 117)
    private String startCity;
    /**始发县区*/
    @TableField("start_county")
    @ApiModelProperty(value = "始发县区", position = 118)
    private String startCounty;
    /**目的地编码*/
    @TableField("arrive_number")
    @ApiModelProperty(value = "目的地编码", position = 119)
    private String arriveNumber;
    /**目的地省份*/
    @TableField("arrive_province")
    @ApiModelProperty(value = "目的地省份", position = 120)
    private String arriveProvince;
    /**到达城市*/
    @TableField("arrive_city")
    @ApiModelProperty(value = "到达城市", position = 121)
    private String arriveCity;
    /**到达县区*/
    @TableField("arrive_county")
    @ApiModelProperty(value = "到达县区", position = 122)
    private String arriveCounty;
    /**门到门价格（元/只）*/
    @TableField("to_door_price")
    @ApiModelProperty(value = "门到门价格（元/只）", position = 123)
    private BigDecimal toDoorPrice;
    /**门到门价格不含税（元/只）*/
    @TableField("to_door_net_price")
    @ApiModelProperty(value = "门到门价格不含税（元/只）", position = 123)
    private BigDecimal toDoorNetPrice;
    /**门到门物流时间（天）*/
    @TableField("to_door_date")
    @ApiModelProperty(value = "门-门物流时间（天）", position = 124)
    private String toDoorDate;
    /**门到站价格（元/只）*/
    @TableField("to_station_price")
    @ApiModelProperty(value = "门到站价格（元/只）", position = 125)
    private BigDecimal toStationPrice;
    /**门到站价格不含税（元/只）*/
    @TableField("to_station_net_price")
    @ApiModelProperty(value = "门到站价格不含税（元/只）", position = 125)
    private BigDecimal toStationNetPrice;
    /**门到站物流时间（天）*/
    @TableField("to_station_date")
    @ApiModelProperty(value = "门-站物流时间（天）", position = 126)
    private String toSta;
    /**门到门价格（元/吨）*/
    @TableField("to_door_tons_price")
    @ApiModelProperty(value = "门到门价格（元/吨）", position = 127)
    private BigDecimal toDoorTonsPrice;
    /**门到门价格不含税（元/吨）*/
    @TableField("to_door_tons_net_price")
    @ApiModelProperty(value = "门到门价格不含税（元/吨）", position = 127)
    private BigDecimal toDoorTonsNetPrice;
    /**门-门时效（天）*/
    @TableField("to_door_tons_date")
    @ApiModelProperty(value = "门-门时效（天）", position = 128)
    private String toDoorTonsDate;
    /**公里数*/
    @TableField("kilometre")
    @ApiModelProperty(value = "公里数", position = 129)
    private BigDecimal kilometre;
    /**线路运量占比*/
    @TableField("traffic_volume_proportion")
    @ApiModelProperty(value = "线路运量占比", position = 130)
    private BigDecimal trafficVolumeProportion;
    /**到达地级市站*/
    @TableField("arrive_city_station")
    @ApiModelProperty(value = "到达地级市站", position = 131)
    private String arriveCityStation;
    /**0-10吨位区间含税单价*/
    @TableField("interval_ratio_price1")
    @ApiModelProperty(value = "0-10吨位区间含税单价", position = 132)
    private BigDecimal intervalRatioPrice1;
    /**10(含)-20吨位区间含税单价*/
    @TableField("interval_ratio_price2")
    @ApiModelProperty(value = "10(含)-20吨位区间含税单价", position = 133)
    private BigDecimal intervalRatioPrice2;
    /**20(含)-30吨位区间含税单价*/
    @TableField("interval_ratio_price3")
    @ApiModelProperty(value = "20(含)-30吨位区间含税单价", position = 134)
    private BigDecimal intervalRatioPrice3;
    /**>=30吨位区间含税单价*/
    @TableField("interval_ratio_price4")
    @ApiModelProperty(value = ">=30吨位区间含税单价", position = 135)
    private BigDecimal intervalRatioPrice4;
    /**0-10吨位区间不含税单价*/
    @TableField("interval_ratio_net_price1")
    @ApiModelProperty(value = "0-10吨位区间不含税单价", position = 136)
    private BigDecimal intervalRatioNetPrice1;
    /**10(含)-20吨位区间不含税单价*/
    @TableField("interval_ratio_net_price2")
    @ApiModelProperty(value = "10(含)-20吨位区间不含税单价", position = 137)
    private BigDecimal intervalRatioNetPrice2;
    /**20(含)-30吨位区间不含税单价*/
    @TableField("interval_ratio_net_price3")
    @ApiModelProperty(value = "20(含)-30吨位区间不含税单价", position = 138)
    private BigDecimal intervalRatioNetPrice3;
    /**>=30吨位区间不含税单价*/
    @TableField("interval_ratio_net_price4")
    @ApiModelProperty(value = ">=30吨位区间不含税单价", position = 139)
    private BigDecimal intervalRatioNetPrice4;

	/**标段编码*/
	@TableField("section_number")
	@ApiModelProperty(value = "标段编码", position = 4)
	@KeyWord
	private String sectionNumber;
	/**标段名称*/
	@TableField("section_name")
	@ApiModelProperty(value = "标段名称", position = 5)
	@KeyWord
	private String sectionName;
	/**标段id*/
	@TableField("subject_file_item_id")
	@ApiModelProperty(value = "标段id", position = 5)
	private String subjectFileItemId;
	/**线路编码*/
	@ApiModelProperty(value = "线路编码", position = 6)
	@TableField("line_number")
	@KeyWord
	private String lineNumber;

}
