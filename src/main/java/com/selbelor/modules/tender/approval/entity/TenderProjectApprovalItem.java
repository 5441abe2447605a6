/*
 * Holds one material line of a tender project approval, mapped by MyBatis-Plus to the
 * purchase_tender_project_approval_item table. Each line carries document links, supplier and
 * material data, quantities, prices, quote and source details and twenty spare fbk columns.
 * Callers fill it through setters that return the same instance, so assignments chain, and read it
 * back through getters. toString, equals and hashCode reach the state through those getters and
 * cover every instance field declared here, so two lines are equal only when each of those fields
 * matches. The object is mutable and has no locking, so sharing one instance across threads needs
 * outside coordination.
 */
package com.selbelor.modules.tender.approval.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 项目立项物料行
 */
@TableName("purchase_tender_project_approval_item")
@ApiModel(value="purchase_tender_project_approval_item对象", description="项目立项物料行表")
public class TenderProjectApprovalItem extends BaseEntity {

	/**
	 * Fixed stream id for Java serialization. Keeping it at this value lets bytes written before a
	 * compatible change to the fields still be read back. Changing it makes older serialized
	 * instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Link id read from and written to the document_id column. It is a plain String that is stored
	 * exactly as set. In equals, an empty string and null count as different values, so code that
	 * clears this id should use one form consistently or two otherwise matching lines will compare
	 * unequal.
	 */
	@Excel(name = "联查id", width = 15)
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 2)
	private String documentId;

	/**
	 * Flow line id stored in document_item_id. Its label calls it unique across the whole flow,
	 * but that uniqueness has to be kept by whatever assigns the value. equals and hashCode do not
	 * treat it as a key; they still compare every declared field, so two objects with the same id
	 * but different prices are not equal.
	 */
	@Excel(name = "流程行Id(全流程唯一)", width = 15)
	@TableField(value = "document_item_id")
	@ApiModelProperty(value = "流程行Id(全流程唯一)", position = 3)
	private String documentItemId;

	/**
	 * Parent node id stored in document_parent_id. The class keeps whatever value it is given and
	 * follows no link to another line. Any tree built from documentItemId and this field is
	 * assembled by callers, who also decide what a null parent means, for example a root line.
	 */
	@Excel(name = "父节点id", width = 15)
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id",position = 4)
	private String documentParentId;

	/**关联id*/
	@Excel(name = "关联id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 5)
	@SrmLength(max=50)
	private String relationId;

	/**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 6)
	@SrmLength(max=50)
	private String headId;

	/**项目单号*/
	@Excel(name = "项目单号", width = 15)
	@TableField(value = "project_number")
	@ApiModelProperty(value = "项目单号", position = 7)
	@SrmLength(max=100)
	private String projectNumber;

	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号", position = 8)
	@SrmLength(max=100)
	private String itemNumber;

	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 9)
	@SrmLength(max=50)
	private String toElsAccount;

	/**供应商ERP编码*/
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 10)
	@SrmLength(max=100)
	private String supplierCode;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 11)
	@SrmLength(max=100)
	private String supplierName;

	/**行状态*/
	@Excel(name = "行状态", width = 15)
	@TableField(value = "item_status")
	@ApiModelProperty(value = "行状态", position = 12)
	@SrmLength(max=100)
	private String itemStatus;

	/**应标状态*/
	@Excel(name = "应标状态", width = 15)
	@TableField(value = "reply_status")
	@ApiModelProperty(value = "应标状态", position = 13)
	@SrmLength(max=100)
	private String replyStatus;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@Excel(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", width = 15)
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 14)
	@SrmLength(max=100)
	private String auditStatus;

	/**发送状态：0：未发送、1：已发送*/
	@Excel(name = "发送状态：0：未发送、1：已发送", width = 15)
	@TableField(value = "send_status")
	@ApiModelProperty(value = "发送状态：0：未发送、1：已发送", position = 15)
	@SrmLength(max=100)
	private String sendStatus;

	/**审批流程编号*/
	@Excel(name = "审批流程编号", width = 15)
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号", position = 16)
	@SrmLength(max=50)
	private String flowId;

	/**工厂代码*/
	@Excel(name = "工厂代码", width = 15)
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂代码",position = 17)
	@SrmLength(max=100)
	private String factory;

	/**工厂名称*/
	@Excel(name = "工厂名称", width = 15)
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称",position = 18)
	@SrmLength(max=100)
	private String factoryName;

	/**库存地点代码*/
	@Excel(name = "库存地点代码", width = 15)
	@TableField(value = "storage_location")
	@ApiModelProperty(value = "库存地点代码", position = 19)
	@SrmLength(max=100)
	private String storageLocation;

	/**库存地点名称*/
	@Excel(name = "库存地点名称", width = 15)
	@TableField(value = "storage_location_name")
	@ApiModelProperty(value = "库存地点名称", position = 20)
	@SrmLength(max=100)
	private String storageLocationName;

	/**送货地址*/
	@Excel(name = "送货地址", width = 15)
	@TableField(value = "delivery_address")
	@ApiModelProperty(value = "送货地址", position = 21)
	@SrmLength(max=100)
	private String deliveryAddress;

	/**品牌*/
	@Excel(name = "品牌", width = 15)
	@TableField(value = "brand")
	@ApiModelProperty(value = "品牌", position = 22)
	@SrmLength(max=100)
	private String brand;

	/**物料Id*/
	@Excel(name = "物料Id", width = 15)
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料Id", position = 23)
	@SrmLength(max=50)
	private String materialId;

	/**物料名称*/
	@Excel(name = "物料名称", width = 15)
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position = 24)
	@SrmLength(max=100)
	private String materialName;

	/**物料编码*/
	@Excel(name = "物料编码", width = 15)
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position = 25)
	@SrmLength(max=100)
	private String materialNumber;

	/**物料描述*/
	@Excel(name = "物料描述", width = 15)
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述",position = 26)
	@SrmLength(max=1000)
	private String materialDesc;

	/**物料型号*/
	@Excel(name = "物料型号", width = 15)
	@TableField(value = "material_model")
	@ApiModelProperty(value = "物料型号",position = 27)
	@SrmLength(max=100)
	private String materialModel;

	/**物料规格*/
	@Excel(name = "物料规格", width = 15)
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格",position = 28)
	@SrmLength(max=1000)
	private String materialSpec;

	/**属性1*/
	@Excel(name = "属性1", width = 15)
	@TableField(value = "material_property1")
	@ApiModelProperty(value = "属性1",position = 29)
	@SrmLength(max=100)
	private String materialProperty1;

	/**属性2*/
	@Excel(name = "属性2", width = 15)
	@TableField(value = "material_property2")
	@ApiModelProperty(value = "属性2",position = 30)
	@SrmLength(max=100)
	private String materialProperty2;

	/**属性3*/
	@Excel(name = "属性3", width = 15)
	@TableField(value = "material_property3")
	@ApiModelProperty(value = "属性3",position = 31)
	@SrmLength(max=100)
	private String materialProperty3;

	/**属性4*/
	@Excel(name = "属性4", width = 15)
	@TableField(value = "material_property4")
	@ApiModelProperty(value = "属性4",position = 32)
	@SrmLength(max=100)
	private String materialProperty4;

	/**属性5*/
	@Excel(name = "属性5", width = 15)
	@TableField(value = "material_property5")
	@ApiModelProperty(value = "属性5",position = 33)
	@SrmLength(max=100)
	private String materialProperty5;

	/**物料组*/
	@Excel(name = "物料组", width = 15)
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组",position = 34)
	@SrmLength(max=100)
	private String materialGroup;

	/**物料组名称*/
	@Excel(name = "物料组名称", width = 15)
	@TableField(value = "material_group_name")
	@ApiModelProperty(value = "物料组名称",position = 35)
	@SrmLength(max=100)
	private String materialGroupName;

	/**物料分类编码*/
	@Excel(name = "物料分类编码", width = 15)
	@TableField(value = "cate_code")
	@ApiModelProperty(value = "物料分类编码",position = 36)
	@SrmLength(max=100)
	private String cateCode;

	/**物料分类名称*/
	@Excel(name = "物料分类名称", width = 15)
	@TableField(value = "cate_name")
	@ApiModelProperty(value = "物料分类名称",position = 37)
	@SrmLength(max=100)
	private String cateName;

	/**供应商物料号*/
	@Excel(name = "供应商物料号", width = 15)
	@TableField(value = "sale_material_number")
	@ApiModelProperty(value = "供应商物料号", position = 38)
	@SrmLength(max=100)
	private String saleMaterialNumber;

	/**采购周期*/
	@Excel(name = "采购周期", width = 15)
	@TableField(value = "purchase_cycle")
	@ApiModelProperty(value = "采购周期", position = 39)
	@SrmLength(max=100)
	private String purchaseCycle;

	/**采购类型*/
	@Excel(name = "采购类型", width = 15)
	@TableField(value = "purchase_type")
	@ApiModelProperty(value = "采购类型", position = 40)
	@SrmLength(max=100)
	@Dict(dicCode = "srmOrderItemPurchaseType")
	private String purchaseType;

	/**需求日期*/
	@Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "require_date")
	@ApiModelProperty(value = "需求日期", position = 41)
	private Date requireDate;

	/**承诺交货日期*/
	@Excel(name = "承诺交货日期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "delivery_date")
	@ApiModelProperty(value = "承诺交货日期", position = 42)
	private Date deliveryDate;

	/**需求数量*/
	@Excel(name = "需求数量", width = 15)
	@TableField(value = "require_quantity")
	@ApiModelProperty(value = "需求数量", position = 43)
	@SrmLength(max=12)
	private BigDecimal requireQuantity;

	/**数量单位*/
	@Excel(name = "数量单位", width = 15)
	@TableField(value = "quantity_unit")
	@ApiModelProperty(value = "数量单位",position = 44)
	@SrmLength(max=100)
	private String quantityUnit;

	/**最小包装量*/
	@Excel(name = "最小包装量", width = 15)
	@TableField(value = "min_pack_quantity")
	@ApiModelProperty(value = "最小包装量",position = 45)
	@SrmLength(max=12)
	private BigDecimal minPackQuantity;

	/**最小订单量*/
	@Excel(name = "最小订单量", width = 15)
	@TableField(value = "min_order_quantity")
	@ApiModelProperty(value = "最小订单量",position = 46)
	@SrmLength(max=12)
	private BigDecimal minOrderQuantity;

	/**含税价*/
	@Excel(name = "含税价", width = 15)
	@TableField(value = "price")
	@ApiModelProperty(value = "含税价",position = 47)
	@SrmLength(max=12)
	private BigDecimal price;

	/**净价*/
	@Excel(name = "净价", width = 15)
	@TableField(value = "net_price")
	@ApiModelProperty(value = "净价",position = 48)
	@SrmLength(max=12)
	private BigDecimal netPrice;

	/**税码*/
	@Excel(name = "税码", width = 15)
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码",position = 49)
	@SrmLength(max=100)
	private String taxCode;

	/**税率*/
	@Excel(name = "税率", width = 15)
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率",position = 50)
	@SrmLength(max=100)
	private String taxRate;

	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
	@TableField(value = "tax_amount")
	@ApiModelProperty(value = "含税金额",position = 51)
	@SrmLength(max=12)
	private BigDecimal taxAmount;

	/**不含税金额*/
	@Excel(name = "不含税金额", width = 15)
	@TableField(value = "net_amount")
	@ApiModelProperty(value = "不含税金额",position = 52)
	@SrmLength(max=12)
	private BigDecimal netAmount;

	/**目标价*/
	@Excel(name = "目标价", width = 15)
	@TableField(value = "target_price")
	@ApiModelProperty(value = "目标价",position = 53)
	@SrmLength(max=12)
	private BigDecimal targetPrice;

	/**参考价*/
	@Excel(name = "参考价", width = 15)
	@TableField(value = "ref_price")
	@ApiModelProperty(value = "参考价",position = 54)
	@SrmLength(max=12)
	private BigDecimal refPrice;

	/**价格单位*/
	@Excel(name = "价格单位", width = 15)
	@TableField(value = "price_unit")
	@ApiModelProperty(value = "价格单位",position = 55)
	@SrmLength(max=100)
	private String priceUnit;

	/**币别*/
	@Excel(name = "币别", width = 15)
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position = 56)
	@SrmLength(max=100)
	@Dict(dicCode = "srmCurrency")
	private String currency;

	/**是否报价：0：否、1：是*/
	@Excel(name = "是否报价：0：否、1：是", width = 15)
	@TableField(value = "is_quote_price")
	@ApiModelProperty(value = "是否报价：0：否、1：是", position = 57)
	@SrmLength(max=100)
	private String quotePrice;

	/**生效日期*/
	@Excel(name = "生效日期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "生效日期", position = 58)
	private Date effectiveDate;

	/**失效日期*/
	@Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "失效日期", position = 59)
	private Date expiryDate;

	/**报价时间*/
	@Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quote_time")
	@ApiModelProperty(value = "报价时间", position = 60)
	private Date quoteTime;

	/**报价次数*/
	@Excel(name = "报价次数", width = 15)
	@TableField(value = "quote_count")
	@ApiModelProperty(value = "报价次数", position = 61)
	private Integer quoteCount;

	/**第几名*/
	@Excel(name = "quoteRank", width = 15)
	@TableField(value = "quote_rank")
	@ApiModelProperty(value = "quoteRank", position = 62)
	private Integer quoteRank;

	/**当前轮次*/
	@Excel(name = "当前轮次", width = 15)
	@TableField(value = "current_round")
	@ApiModelProperty(value = "当前轮次", position = 63)
	private Integer currentRound;

	/**配额*/
	@Excel(name = "配额", width = 15)
	@TableField(value = "quota")
	@ApiModelProperty(value = "配额", position = 64)
	@SrmLength(max=12)
	private BigDecimal quota;

	/**报价ip*/
	@Excel(name = "报价ip", width = 15)
	@TableField(value = "quote_ip")
	@ApiModelProperty(value = "报价ip", position = 65)
	@SrmLength(max=100)
	private String quoteIp;

	/**来源类型*/
	@Excel(name = "来源类型", width = 15)
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型", position = 66)
	@SrmLength(max=100)
	@Dict(dicCode ="purchaseEnquiryItemSourceType")
	private String sourceType;

	/**来源单号*/
	@Excel(name = "来源单号", width = 15)
	@TableField(value = "source_number")
	@ApiModelProperty(value = "来源单号",position = 67)
	private String sourceNumber;

	/**来源单行号*/
	@Excel(name = "来源单行号", width = 15)
	@TableField(value = "source_item_number")
	@ApiModelProperty(value = "来源单行号", position = 68)
	private String sourceItemNumber;

	/**来源Id*/
	@Excel(name = "来源Id", width = 15)
	@TableField(value = "source_id")
	@ApiModelProperty(value = "来源Id",position = 69)
	private String sourceId;

	/**来源单行id*/
	@Excel(name = "来源单行id", width = 15)
	@TableField(value = "source_item_id")
	@ApiModelProperty(value = "来源单行id",position = 70)
	private String sourceItemId;

	/**需方备注*/
	@Excel(name = "需方备注", width = 15)
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 71)
	@SrmLength(max=1000)
	private String purchaseRemark;

	/**供方备注*/
	@Excel(name = "供方备注", width = 15)
	@TableField(value = "supplier_remark")
	@ApiModelProperty(value = "供方备注",position = 72)
	@SrmLength(max=1000)
	private String supplierRemark;

	/**定标时间*/
	@Excel(name = "定标时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "confirm_bid_time")
	@ApiModelProperty(value = "定标时间", position = 73)
	private Date confirmBidTime;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 74)
	@SrmLength(max=100)
	private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 75)
	@SrmLength(max=100)
	private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 76)
	@SrmLength(max=100)
	private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 77)
	@SrmLength(max=100)
	private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 78)
	@SrmLength(max=100)
	private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 79)
	@SrmLength(max=100)
	private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 80)
	@SrmLength(max=100)
	private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 81)
	@SrmLength(max=100)
	private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 82)
	@SrmLength(max=100)
	private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 83)
	@SrmLength(max=100)
	private String fbk10;

	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 84)
	@SrmLength(max=100)
	private String fbk11;

	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 85)
	@SrmLength(max=100)
	private String fbk12;

	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 86)
	@SrmLength(max=100)
	private String fbk13;

	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 87)
	@SrmLength(max=100)
	private String fbk14;

	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 88)
	@SrmLength(max=100)
	private String fbk15;

	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 89)
	@SrmLength(max=100)
	private String fbk16;

	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 90)
	@SrmLength(max=100)
	private String fbk17;

	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 91)
	@SrmLength(max=100)
	private String fbk18;

	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 92)
	@SrmLength(max=100)
	private String fbk19;

	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 93)
	@SrmLength(max=100)
	private String fbk20;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 94)
    @SrmLength(max=100)
    private String extendField;

	/**purchaseUnit*/
	@Excel(name = "purchaseUnit", width = 15)
	@TableField(value = "purchase_unit")
	@ApiModelProperty(value = "purchaseUnit",position = 95)
	@SrmLength(max=100)
	@Dict(dicCode ="unitCode")
	private String purchaseUnit;

    @TableField(value = "cost_center")
    @ApiModelProperty(value = "成本中心",position = 94)
	private String costCenter;

    /**
     * Expense type column. Like costCenter it carries only the table mapping and the API label. It
     * is free text, so values that differ only in case or surrounding spaces, such as "A" and "a
     * ", are stored and compared as different strings.
     */
    @TableField(value = "cost_type")
    @ApiModelProperty(value = "费用类型",position = 94)
	private String costType;

    /**
     * Budget control column, kept as a String rather than a boolean. equals compares the text
     * exactly, so "1", "Y" and "true" are three distinct values. Code that tests this flag has to
     * agree on one spelling with whoever writes it.
     */
    @TableField(value = "budget_control")
    @ApiModelProperty(value = "预算控制",position = 94)
	private String budgetControl;

    /**
     * Plain read of the field. toString, equals and hashCode call these getters rather than the
     * fields directly, so a subclass that overrides a getter also changes what those three methods
     * see. That can break the link between equals and hashCode if only one side's inputs change.
     */
    public String getDocumentId() {
        return this.documentId;
    }

    public String getDocumentItemId() {
        return this.documentItemId;
    }

    public String getDocumentParentId() {
        return this.documentParentId;
    }

    public String getRelationId() {
        return this.relationId;
    }

    public String getHeadId() {
        return this.headId;
    }

    public String getProjectNumber() {
        return this.projectNumber;
    }

    public String getItemNumber() {
        return this.itemNumber;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getItemStatus() {
        return this.itemStatus;
    }

    public String getReplyStatus() {
        return this.replyStatus;
    }

    /**
     * Returns the approval state as stored text, not as a number. Callers should compare it with
     * equals, for example "2".equals(item.getAuditStatus()), which also copes with a null status.
     * Using == on the returned string would depend on string identity, not content.
     */
    public String getAuditStatus() {
        return this.auditStatus;
    }

    /**
     * Send state as text, with the same compare-by-content rule as the audit state. A line that
     * has never been sent may hold null rather than "0", because no default is assigned in this
     * class. Readers should treat both the same if that is the intended meaning.
     */
    public String getSendStatus() {
        return this.sendStatus;
    }

    public String getFlowId() {
        return this.flowId;
    }

    public String getFactory() {
        return this.factory;
    }

    public String getFactoryName() {
        return this.factoryName;
    }

    public String getStorageLocation() {
        return this.storageLocation;
    }

    public String getStorageLocationName() {
        return this.storageLocationName;
    }

    public String getDeliveryAddress() {
        return this.deliveryAddress;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getMaterialId() {
        return this.materialId;
    }

    public String getMaterialName() {
        return this.materialName;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getMaterialDesc() {
        return this.materialDesc;
    }

    public String getMaterialModel() {
        return this.materialModel;
    }

    public String getMaterialSpec() {
        return this.materialSpec;
    }

    public String getMaterialProperty1() {
        return this.materialProperty1;
    }

    public String getMaterialProperty2() {
        return this.materialProperty2;
    }

    public String getMaterialProperty3() {
        return this.materialProperty3;
    }

    public String getMaterialProperty4() {
        return this.materialProperty4;
    }

    public String getMaterialProperty5() {
        return this.materialProperty5;
    }

    public String getMaterialGroup() {
        return this.materialGroup;
    }

    public String getMaterialGroupName() {
        return this.materialGroupName;
    }

    public String getCateCode() {
        return this.cateCode;
    }

    public String getCateName() {
        return this.cateName;
    }

    public String getSaleMaterialNumber() {
        return this.saleMaterialNumber;
    }

    public String getPurchaseCycle() {
        return this.purchaseCycle;
    }

    public String getPurchaseType() {
        return this.purchaseType;
    }

    /**
     * Returns the stored java.util.Date reference itself, not a copy. Date is mutable, so a caller
     * that calls setTime on the result changes this line's requireDate too. That change also
     * alters hashCode, which matters if the line sits in a hash-based collection.
     */
    public Date getRequireDate() {
        return this.requireDate;
    }

    public Date getDeliveryDate() {
        return this.deliveryDate;
    }

    /**
     * BigDecimal is immutable, so handing out this reference lets no caller change the stored
     * quantity. The scale comes back exactly as it was set, which means a quantity set as 10.00 is
     * returned as 10.00, not 10.
     */
    public BigDecimal getRequireQuantity() {
        return this.requireQuantity;
    }

    public String getQuantityUnit() {
        return this.quantityUnit;
    }

    public BigDecimal getMinPackQuantity() {
        return this.minPackQuantity;
    }

    public BigDecimal getMinOrderQuantity() {
        return this.minOrderQuantity;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public BigDecimal getNetPrice() {
        return this.netPrice;
    }

    public String getTaxCode() {
        return this.taxCode;
    }

    /**
     * The tax rate is held as text, not as a number. Arithmetic needs a parse first: new
     * BigDecimal(getTaxRate()) works for "13" or "0.13" but throws NumberFormatException for "13%"
     * and NullPointerException when the rate is null.
     */
    public String getTaxRate() {
        return this.taxRate;
    }

    public BigDecimal getTaxAmount() {
        return this.taxAmount;
    }

    public BigDecimal getNetAmount() {
        return this.netAmount;
    }

    public BigDecimal getTargetPrice() {
        return this.targetPrice;
    }

    public BigDecimal getRefPrice() {
        return this.refPrice;
    }

    public String getPriceUnit() {
        return this.priceUnit;
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * Despite its name, this is not an amount. It holds the is_quote_price column as a flag
     * string, so a caller wanting the quoted price should use getPrice instead. A null return
     * means the flag was never set.
     */
    public String getQuotePrice() {
        return this.quotePrice;
    }

    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }

    public Date getQuoteTime() {
        return this.quoteTime;
    }

    /**
     * Returns a boxed Integer that may be null. Assigning it straight to an int, as in int n =
     * item.getQuoteCount(), throws NullPointerException when no count has been stored. Callers
     * should check for null first, or fall back to zero themselves.
     */
    public Integer getQuoteCount() {
        return this.quoteCount;
    }

    public Integer getQuoteRank() {
        return this.quoteRank;
    }

    /**
     * Round number as a boxed Integer. Nothing in this class advances it, so each round change has
     * to be written back through setCurrentRound. Until that happens, the value stays at whatever
     * was loaded or last set, null included.
     */
    public Integer getCurrentRound() {
        return this.currentRound;
    }

    public BigDecimal getQuota() {
        return this.quota;
    }

    public String getQuoteIp() {
        return this.quoteIp;
    }

    public String getSourceType() {
        return this.sourceType;
    }

    public String getSourceNumber() {
        return this.sourceNumber;
    }

    public String getSourceItemNumber() {
        return this.sourceItemNumber;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getSourceItemId() {
        return this.sourceItemId;
    }

    public String getPurchaseRemark() {
        return this.purchaseRemark;
    }

    public String getSupplierRemark() {
        return this.supplierRemark;
    }

    public Date getConfirmBidTime() {
        return this.confirmBidTime;
    }

    public String getFbk1() {
        return this.fbk1;
    }

    public String getFbk2() {
        return this.fbk2;
    }

    public String getFbk3() {
        return this.fbk3;
    }

    public String getFbk4() {
        return this.fbk4;
    }

    public String getFbk5() {
        return this.fbk5;
    }

    public String getFbk6() {
        return this.fbk6;
    }

    public String getFbk7() {
        return this.fbk7;
    }

    public String getFbk8() {
        return this.fbk8;
    }

    public String getFbk9() {
        return this.fbk9;
    }

    public String getFbk10() {
        return this.fbk10;
    }

    public String getFbk11() {
        return this.fbk11;
    }

    public String getFbk12() {
        return this.fbk12;
    }

    public String getFbk13() {
        return this.fbk13;
    }

    public String getFbk14() {
        return this.fbk14;
    }

    public String getFbk15() {
        return this.fbk15;
    }

    public String getFbk16() {
        return this.fbk16;
    }

    public String getFbk17() {
        return this.fbk17;
    }

    public String getFbk18() {
        return this.fbk18;
    }

    public String getFbk19() {
        return this.fbk19;
    }

    public String getFbk20() {
        return this.fbk20;
    }

    /**
     * Extension text stored in extend_field. The class does not interpret its content; any
     * structure inside it, such as a JSON object, is parsed and built by callers. The whole string
     * also takes part in equality checks.
     */
    public String getExtendField() {
        return this.extendField;
    }

    public String getPurchaseUnit() {
        return this.purchaseUnit;
    }

    public String getCostCenter() {
        return this.costCenter;
    }

    public String getCostType() {
        return this.costType;
    }

    /**
     * Last getter in the group read by toString, equals and hashCode. A field added after it has
     * to be added to all three by hand. Otherwise two lines that differ only in the new field
     * would still compare equal.
     */
    public String getBudgetControl() {
        return this.budgetControl;
    }

    /**
     * Each setter stores the argument as given, null included, and returns this so calls chain.
     * For example, new TenderProjectApprovalItem().setHeadId(h).setItemNumber(n) yields one object
     * with both fields set. No length or format check runs inside a setter.
     */
    public TenderProjectApprovalItem setDocumentId(final String documentId) {
        this.documentId = documentId;
        return this;
    }

    /**
     * Overwrites the flow line id with no check against other lines. Because hashCode reads this
     * field, changing it while the object sits in a HashSet or serves as a HashMap key leaves it
     * stored under its old hash. After that, contains and remove no longer find it.
     */
    public TenderProjectApprovalItem setDocumentItemId(final String documentItemId) {
        this.documentItemId = documentItemId;
        return this;
    }

    public TenderProjectApprovalItem setDocumentParentId(final String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public TenderProjectApprovalItem setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * Head id linking this line to its header record. The setter does not look up the header, so
     * an id that names no existing header is kept as given. Consistency with the head table is
     * left to the code that saves the line.
     */
    public TenderProjectApprovalItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public TenderProjectApprovalItem setProjectNumber(final String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }

    public TenderProjectApprovalItem setItemNumber(final String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public TenderProjectApprovalItem setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public TenderProjectApprovalItem setSupplierCode(final String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public TenderProjectApprovalItem setSupplierName(final String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public TenderProjectApprovalItem setItemStatus(final String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    public TenderProjectApprovalItem setReplyStatus(final String replyStatus) {
        this.replyStatus = replyStatus;
        return this;
    }

    /**
     * Accepts any String. The codes listed on the field are not checked here, so a value such as
     * "9" or a blank string is stored unchanged. Validation of the allowed set has to happen
     * before this call.
     */
    public TenderProjectApprovalItem setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * Stores the send flag as text. Setting it does not send anything; it only records a state for
     * whatever process reads the column. That process must agree with the writer on the exact
     * strings used.
     */
    public TenderProjectApprovalItem setSendStatus(final String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    /**
     * Records the approval flow number as text. The setter does not start, check or cancel any
     * flow. Linking the line to a real process instance is up to the caller that supplies the id.
     */
    public TenderProjectApprovalItem setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    public TenderProjectApprovalItem setFactory(final String factory) {
        this.factory = factory;
        return this;
    }

    public TenderProjectApprovalItem setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public TenderProjectApprovalItem setStorageLocation(final String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public TenderProjectApprovalItem setStorageLocationName(final String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    public TenderProjectApprovalItem setDeliveryAddress(final String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public TenderProjectApprovalItem setBrand(final String brand) {
        this.brand = brand;
        return this;
    }

    public TenderProjectApprovalItem setMaterialId(final String materialId) {
        this.materialId = materialId;
        return this;
    }

    public TenderProjectApprovalItem setMaterialName(final String materialName) {
        this.materialName = materialName;
        return this;
    }

    public TenderProjectApprovalItem setMaterialNumber(final String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public TenderProjectApprovalItem setMaterialDesc(final String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public TenderProjectApprovalItem setMaterialModel(final String materialModel) {
        this.materialModel = materialModel;
        return this;
    }

    public TenderProjectApprovalItem setMaterialSpec(final String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public TenderProjectApprovalItem setMaterialProperty1(final String materialProperty1) {
        this.materialProperty1 = materialProperty1;
        return this;
    }

    public TenderProjectApprovalItem setMaterialProperty2(final String materialProperty2) {
        this.materialProperty2 = materialProperty2;
        return this;
    }

    public TenderProjectApprovalItem setMaterialProperty3(final String materialProperty3) {
        this.materialProperty3 = materialProperty3;
        return this;
    }

    public TenderProjectApprovalItem setMaterialProperty4(final String materialProperty4) {
        this.materialProperty4 = materialProperty4;
        return this;
    }

    public TenderProjectApprovalItem setMaterialProperty5(final String materialProperty5) {
        this.materialProperty5 = materialProperty5;
        return this;
    }

    public TenderProjectApprovalItem setMaterialGroup(final String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public TenderProjectApprovalItem setMaterialGroupName(final String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public TenderProjectApprovalItem setCateCode(final String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public TenderProjectApprovalItem setCateName(final String cateName) {
        this.cateName = cateName;
        return this;
    }

    public TenderProjectApprovalItem setSaleMaterialNumber(final String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public TenderProjectApprovalItem setPurchaseCycle(final String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    /**
     * Purchase type code, whose field is tagged with the srmOrderItemPurchaseType dictionary code.
     * The setter takes the raw code and does not check that the dictionary contains it, so an
     * unknown code is stored as is.
     */
    public TenderProjectApprovalItem setPurchaseType(final String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    /**
     * Repeats the field's JSON pattern on the setter because Jackson can take the pattern from the
     * setter when it binds JSON into this object. A text like "yyyy-MM-dd" is read as midnight in
     * GMT+8. If the field's pattern changes, this annotation should change with it so reading and
     * writing stay alike.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public TenderProjectApprovalItem setRequireDate(final Date requireDate) {
        this.requireDate = requireDate;
        return this;
    }

    /**
     * Same GMT+8 day pattern as the required date. A delivery date sent as "yyyy-MM-dd" becomes
     * midnight of that day in GMT+8, which is 16:00 of the previous day in UTC. Any time of day in
     * the input is not kept.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public TenderProjectApprovalItem setDeliveryDate(final Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    /**
     * Keeps the caller's BigDecimal scale. As a result, 10 and 10.00 are later treated as
     * different by equals and hashCode, even though compareTo reports them equal. Code that
     * compares lines should set quantities with one consistent scale.
     */
    public TenderProjectApprovalItem setRequireQuantity(final BigDecimal requireQuantity) {
        this.requireQuantity = requireQuantity;
        return this;
    }

    public TenderProjectApprovalItem setQuantityUnit(final String quantityUnit) {
        this.quantityUnit = quantityUnit;
        return this;
    }

    /**
     * Minimum pack size, stored as given. No relation to requireQuantity is checked here; a
     * required quantity that is not a multiple of this value, such as 7 with a pack size of 5, is
     * accepted. Any rounding to packs is done by callers.
     */
    public TenderProjectApprovalItem setMinPackQuantity(final BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public TenderProjectApprovalItem setMinOrderQuantity(final BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * Gross price is stored on its own. netPrice, taxAmount and netAmount are separate fields, and
     * no setter derives one from another. A caller that changes the price must also update the
     * amounts if they are meant to agree, or the line will hold mismatched figures.
     */
    public TenderProjectApprovalItem setPrice(final BigDecimal price) {
        this.price = price;
        return this;
    }

    public TenderProjectApprovalItem setNetPrice(final BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    public TenderProjectApprovalItem setTaxCode(final String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * Stores the tax rate as free text, so "13", "13.0" and "0.13" are three different values for
     * equals. No rate is applied to price or netPrice when this is set; any tax arithmetic happens
     * outside the class.
     */
    public TenderProjectApprovalItem setTaxRate(final String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public TenderProjectApprovalItem setTaxAmount(final BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    /**
     * Net amount is stored independently of netPrice and requireQuantity. For example, net price
     * 2.50 times quantity 4 gives 10.00 only if the caller computes it and passes it in. This
     * setter does no multiplication.
     */
    public TenderProjectApprovalItem setNetAmount(final BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public TenderProjectApprovalItem setTargetPrice(final BigDecimal targetPrice) {
        this.targetPrice = targetPrice;
        return this;
    }

    public TenderProjectApprovalItem setRefPrice(final BigDecimal refPrice) {
        this.refPrice = refPrice;
        return this;
    }

    public TenderProjectApprovalItem setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    /**
     * Currency code, whose field is tagged with the srmCurrency dictionary code. Amounts on the
     * line carry no currency of their own, so changing this value re-labels every price and amount
     * on the line without converting any of them.
     */
    public TenderProjectApprovalItem setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Sets the quote flag, not a price; the value goes to the is_quote_price column. Passing a
     * numeric price text here would store it as the flag. It would not change price or netPrice.
     */
    public TenderProjectApprovalItem setQuotePrice(final String quotePrice) {
        this.quotePrice = quotePrice;
        return this;
    }

    /**
     * Effective date with the GMT+8 day pattern for JSON input. The setter does not compare it
     * with expiryDate, so an effective date later than the expiry date is accepted. Range checks
     * belong to the caller.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public TenderProjectApprovalItem setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public TenderProjectApprovalItem setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    /**
     * The quote time keeps hours, minutes and seconds, unlike the day-only dates. JSON text such
     * as "yyyy-MM-dd HH:mm:ss" is read as GMT+8 wall-clock time. Milliseconds are not part of the
     * pattern, so input text cannot carry them.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public TenderProjectApprovalItem setQuoteTime(final Date quoteTime) {
        this.quoteTime = quoteTime;
        return this;
    }

    /**
     * Stores the count as given. Nothing here adds one per quote, so recording a new quote means
     * reading the count, handling a null, and writing back the incremented value. Two writers
     * doing this at the same time can overwrite each other's change.
     */
    public TenderProjectApprovalItem setQuoteCount(final Integer quoteCount) {
        this.quoteCount = quoteCount;
        return this;
    }

    /**
     * Rank of this line as a boxed Integer. No ordering among lines is computed here, and ties or
     * gaps in the ranking are whatever the caller assigns.
     */
    public TenderProjectApprovalItem setQuoteRank(final Integer quoteRank) {
        this.quoteRank = quoteRank;
        return this;
    }

    public TenderProjectApprovalItem setCurrentRound(final Integer currentRound) {
        this.currentRound = currentRound;
        return this;
    }

    /**
     * Quota is stored as a BigDecimal with the caller's scale. No check keeps it within a range or
     * keeps the quotas of several lines summing to a total. Such rules live in the code that
     * distributes quotas.
     */
    public TenderProjectApprovalItem setQuota(final BigDecimal quota) {
        this.quota = quota;
        return this;
    }

    /**
     * Records the quote IP text exactly as passed. No format check is made, so IPv4, IPv6 or empty
     * text are all stored unchanged.
     */
    public TenderProjectApprovalItem setQuoteIp(final String quoteIp) {
        this.quoteIp = quoteIp;
        return this;
    }

    /**
     * Source type code, whose field is tagged with the purchaseEnquiryItemSourceType dictionary
     * code. Together with the source number, line number and ids set below, it describes where the
     * line came from; the setters do not check that these values agree with each other.
     */
    public TenderProjectApprovalItem setSourceType(final String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public TenderProjectApprovalItem setSourceNumber(final String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public TenderProjectApprovalItem setSourceItemNumber(final String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public TenderProjectApprovalItem setSourceId(final String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public TenderProjectApprovalItem setSourceItemId(final String sourceItemId) {
        this.sourceItemId = sourceItemId;
        return this;
    }

    public TenderProjectApprovalItem setPurchaseRemark(final String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public TenderProjectApprovalItem setSupplierRemark(final String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    /**
     * Bid confirmation time with full seconds in GMT+8. Setting it only records the time; it
     * changes no status field. Callers that mark a line as awarded update the status fields
     * themselves.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public TenderProjectApprovalItem setConfirmBidTime(final Date confirmBidTime) {
        this.confirmBidTime = confirmBidTime;
        return this;
    }

    /**
     * First of twenty spare text columns, fbk1 to fbk20. Each one maps one-to-one to a column of
     * the same name, and the class gives none of them a meaning. Every one of them still counts in
     * equals and hashCode, so a difference in any spare column makes two lines unequal.
     */
    public TenderProjectApprovalItem setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public TenderProjectApprovalItem setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public TenderProjectApprovalItem setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public TenderProjectApprovalItem setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public TenderProjectApprovalItem setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public TenderProjectApprovalItem setFbk6(final String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public TenderProjectApprovalItem setFbk7(final String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public TenderProjectApprovalItem setFbk8(final String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public TenderProjectApprovalItem setFbk9(final String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public TenderProjectApprovalItem setFbk10(final String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public TenderProjectApprovalItem setFbk11(final String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public TenderProjectApprovalItem setFbk12(final String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public TenderProjectApprovalItem setFbk13(final String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public TenderProjectApprovalItem setFbk14(final String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public TenderProjectApprovalItem setFbk15(final String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public TenderProjectApprovalItem setFbk16(final String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public TenderProjectApprovalItem setFbk17(final String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public TenderProjectApprovalItem setFbk18(final String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public TenderProjectApprovalItem setFbk19(final String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public TenderProjectApprovalItem setFbk20(final String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * Stores the extension text unchanged. Large structured content still has to fit the column,
     * and the setter itself does not trim or shorten the value.
     */
    public TenderProjectApprovalItem setExtendField(final String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Purchase unit code, whose field is tagged with the unitCode dictionary code. It is separate
     * from quantityUnit and priceUnit, and setting it converts no quantity or price between units.
     */
    public TenderProjectApprovalItem setPurchaseUnit(final String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public TenderProjectApprovalItem setCostCenter(final String costCenter) {
        this.costCenter = costCenter;
        return this;
    }

    public TenderProjectApprovalItem setCostType(final String costType) {
        this.costType = costType;
        return this;
    }

    /**
     * Last setter. Like the others, it returns this, so it can end a chain of assignments; the
     * returned reference is the same object the chain started with.
     */
    public TenderProjectApprovalItem setBudgetControl(final String budgetControl) {
        this.budgetControl = budgetControl;
        return this;
    }

    /**
     * Builds a single line of text listing every declared field as name=value, in declaration
     * order. Null values print as "null". Dates use Date.toString in the JVM default zone, not the
     * GMT+8 JSON pattern. BigDecimal values may use exponent notation, such as 1E+3. Fields of
     * BaseEntity are not included, because super.toString is not called.
     */
    public String toString() {
        // The string is built by plain concatenation through the getters. Its size grows with all
        // remarks and descriptions, so a line with long descriptions gives a long log entry. A
        // field added to the class must also be added here by hand.
        return "TenderProjectApprovalItem(documentId=" + this.getDocumentId() + ", documentItemId=" + this.getDocumentItemId() + ", documentParentId=" + this.getDocumentParentId() + ", relationId=" + this.getRelationId() + ", headId=" + this.getHeadId() + ", projectNumber=" + this.getProjectNumber() + ", itemNumber=" + this.getItemNumber() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", itemStatus=" + this.getItemStatus() + ", replyStatus=" + this.getReplyStatus() + ", auditStatus=" + this.getAuditStatus() + ", sendStatus=" + this.getSendStatus() + ", flowId=" + this.getFlowId() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", storageLocation=" + this.getStorageLocation() + ", storageLocationName=" + this.getStorageLocationName() + ", deliveryAddress=" + this.getDeliveryAddress() + ", brand=" + this.getBrand() + ", materialId=" + this.getMaterialId() + ", materialName=" + this.getMaterialName() + ", materialNumber=" + this.getMaterialNumber() + ", materialDesc=" + this.getMaterialDesc() + ", materialModel=" + this.getMaterialModel() + ", materialSpec=" + this.getMaterialSpec() + ", materialProperty1=" + this.getMaterialProperty1() + ", materialProperty2=" + this.getMaterialProperty2() + ", materialProperty3=" + this.getMaterialProperty3() + ", materialProperty4=" + this.getMaterialProperty4() + ", materialProperty5=" + this.getMaterialProperty5() + ", materialGroup=" + this.getMaterialGroup() + ", materialGroupName=" + this.getMaterialGroupName() + ", cateCode=" + this.getCateCode() + ", cateName=" + this.getCateName() + ", saleMaterialNumber=" + this.getSaleMaterialNumber() + ", purchaseCycle=" + this.getPurchaseCycle() + ", purchaseType=" + this.getPurchaseType() + ", requireDate=" + this.getRequireDate() + ", deliveryDate=" + this.getDeliveryDate() + ", requireQuantity=" + this.getRequireQuantity() + ", quantityUnit=" + this.getQuantityUnit() + ", minPackQuantity=" + this.getMinPackQuantity() + ", minOrderQuantity=" + this.getMinOrderQuantity() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", taxAmount=" + this.getTaxAmount() + ", netAmount=" + this.getNetAmount() + ", targetPrice=" + this.getTargetPrice() + ", refPrice=" + this.getRefPrice() + ", priceUnit=" + this.getPriceUnit() + ", currency=" + this.getCurrency() + ", quotePrice=" + this.getQuotePrice() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", quoteTime=" + this.getQuoteTime() + ", quoteCount=" + this.getQuoteCount() + ", quoteRank=" + this.getQuoteRank() + ", currentRound=" + this.getCurrentRound() + ", quota=" + this.getQuota() + ", quoteIp=" + this.getQuoteIp() + ", sourceType=" + this.getSourceType() + ", sourceNumber=" + this.getSourceNumber() + ", sourceItemNumber=" + this.getSourceItemNumber() + ", sourceId=" + this.getSourceId() + ", sourceItemId=" + this.getSourceItemId() + ", purchaseRemark=" + this.getPurchaseRemark() + ", supplierRemark=" + this.getSupplierRemark() + ", confirmBidTime=" + this.getConfirmBidTime() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", purchaseUnit=" + this.getPurchaseUnit() + ", costCenter=" + this.getCostCenter() + ", costType=" + this.getCostType() + ", budgetControl=" + this.getBudgetControl() + ")";
    }

    /**
     * Value equality over the declared fields, compared one by one through the getters, returning
     * false at the first field that differs. Fields from BaseEntity take no part, because
     * super.equals is not called. Two lines with different inherited ids but identical declared
     * fields therefore compare equal.
     */
    public boolean equals(final Object o) {
        // Same reference shortcut: an object always equals itself, and this step skips all the
        // field comparisons below.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Any object that is not a TenderProjectApprovalItem or a subclass
        // of it is rejected at this step too.
        if (!(o instanceof TenderProjectApprovalItem)) {
            return false;
        }
        // The cast cannot fail here, because the instanceof test above has already passed.
        TenderProjectApprovalItem other = (TenderProjectApprovalItem)o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to require its own type makes this return false, so a plain item never equals such a
        // subclass instance and equality stays symmetric in both directions.
        if (!other.canEqual(this)) {
            return false;
        }
        // The three Integer fields are checked first, then the rest in declaration order. The
        // order only changes which difference is found first; the final true or false is the same
        // in any order.
        Object this$quoteCount = this.getQuoteCount();
        Object other$quoteCount = other.getQuoteCount();
        // Null-safe compare: two nulls match, one null against a value does not match, and two
        // values match when Integer.equals does. For example, quoteCount null against 0 returns
        // false.
        if (this$quoteCount == null ? other$quoteCount != null : !this$quoteCount.equals(other$quoteCount)) {
            return false;
        }
        Object this$quoteRank = this.getQuoteRank();
        Object other$quoteRank = other.getQuoteRank();
        if (this$quoteRank == null ? other$quoteRank != null : !this$quoteRank.equals(other$quoteRank)) {
            return false;
        }
        Object this$currentRound = this.getCurrentRound();
        Object other$currentRound = other.getCurrentRound();
        if (this$currentRound == null ? other$currentRound != null : !this$currentRound.equals(other$currentRound)) {
            return false;
        }
        // String fields compare by exact content, so case and whitespace count. For example, "A1"
        // against "a1" returns false.
        Object this$documentId = this.getDocumentId();
        Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId)) {
            return false;
        }
        Object this$documentItemId = this.getDocumentItemId();
        Object other$documentItemId = other.getDocumentItemId();
        if (this$documentItemId == null ? other$documentItemId != null : !this$documentItemId.equals(other$documentItemId)) {
            return false;
        }
        Object this$documentParentId = this.getDocumentParentId();
        Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId)) {
            return false;
        }
        Object this$relationId = this.getRelationId();
        Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId)) {
            return false;
        }
        Object this$headId = this.getHeadId();
        Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) {
            return false;
        }
        Object this$projectNumber = this.getProjectNumber();
        Object other$projectNumber = other.getProjectNumber();
        if (this$projectNumber == null ? other$projectNumber != null : !this$projectNumber.equals(other$projectNumber)) {
            return false;
        }
        Object this$itemNumber = this.getItemNumber();
        Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals(other$itemNumber)) {
            return false;
        }
        Object this$toElsAccount = this.getToElsAccount();
        Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) {
            return false;
        }
        Object this$supplierCode = this.getSupplierCode();
        Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode)) {
            return false;
        }
        Object this$supplierName = this.getSupplierName();
        Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) {
            return false;
        }
        Object this$itemStatus = this.getItemStatus();
        Object other$itemStatus = other.getItemStatus();
        if (this$itemStatus == null ? other$itemStatus != null : !this$itemStatus.equals(other$itemStatus)) {
            return false;
        }
        Object this$replyStatus = this.getReplyStatus();
        Object other$replyStatus = other.getReplyStatus();
        if (this$replyStatus == null ? other$replyStatus != null : !this$replyStatus.equals(other$replyStatus)) {
            return false;
        }
        // The audit state compares as text, so "2" and " 2" differ even though both might mean the
        // same state to a reader. Whatever writes the state has to keep the strings canonical.
        Object this$auditStatus = this.getAuditStatus();
        Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) {
            return false;
        }
        Object this$sendStatus = this.getSendStatus();
        Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus)) {
            return false;
        }
        Object this$flowId = this.getFlowId();
        Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) {
            return false;
        }
        Object this$factory = this.getFactory();
        Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) {
            return false;
        }
        Object this$factoryName = this.getFactoryName();
        Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName)) {
            return false;
        }
        Object this$storageLocation = this.getStorageLocation();
        Object other$storageLocation = other.getStorageLocation();
        if (this$storageLocation == null ? other$storageLocation != null : !this$storageLocation.equals(other$storageLocation)) {
            return false;
        }
        Object this$storageLocationName = this.getStorageLocationName();
        Object other$storageLocationName = other.getStorageLocationName();
        if (this$storageLocationName == null ? other$storageLocationName != null : !this$storageLocationName.equals(other$storageLocationName)) {
            return false;
        }
        Object this$deliveryAddress = this.getDeliveryAddress();
        Object other$deliveryAddress = other.getDeliveryAddress();
        if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress)) {
            return false;
        }
        Object this$brand = this.getBrand();
        Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) {
            return false;
        }
        Object this$materialId = this.getMaterialId();
        Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals(other$materialId)) {
            return false;
        }
        Object this$materialName = this.getMaterialName();
        Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName)) {
            return false;
        }
        Object this$materialNumber = this.getMaterialNumber();
        Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber)) {
            return false;
        }
        Object this$materialDesc = this.getMaterialDesc();
        Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals(other$materialDesc)) {
            return false;
        }
        Object this$materialModel = this.getMaterialModel();
        Object other$materialModel = other.getMaterialModel();
        if (this$materialModel == null ? other$materialModel != null : !this$materialModel.equals(other$materialModel)) {
            return false;
        }
        Object this$materialSpec = this.getMaterialSpec();
        Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals(other$materialSpec)) {
            return false;
        }
        Object this$materialProperty1 = this.getMaterialProperty1();
        Object other$materialProperty1 = other.getMaterialProperty1();
        if (this$materialProperty1 == null ? other$materialProperty1 != null : !this$materialProperty1.equals(other$materialProperty1)) {
            return false;
        }
        Object this$materialProperty2 = this.getMaterialProperty2();
        Object other$materialProperty2 = other.getMaterialProperty2();
        if (this$materialProperty2 == null ? other$materialProperty2 != null : !this$materialProperty2.equals(other$materialProperty2)) {
            return false;
        }
        Object this$materialProperty3 = this.getMaterialProperty3();
        Object other$materialProperty3 = other.getMaterialProperty3();
        if (this$materialProperty3 == null ? other$materialProperty3 != null : !this$materialProperty3.equals(other$materialProperty3)) {
            return false;
        }
        Object this$materialProperty4 = this.getMaterialProperty4();
        Object other$materialProperty4 = other.getMaterialProperty4();
        if (this$materialProperty4 == null ? other$materialProperty4 != null : !this$materialProperty4.equals(other$materialProperty4)) {
            return false;
        }
        Object this$materialProperty5 = this.getMaterialProperty5();
        Object other$materialProperty5 = other.getMaterialProperty5();
        if (this$materialProperty5 == null ? other$materialProperty5 != null : !this$materialProperty5.equals(other$materialProperty5)) {
            return false;
        }
        Object this$materialGroup = this.getMaterialGroup();
        Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals(other$materialGroup)) {
            return false;
        }
        Object this$materialGroupName = this.getMaterialGroupName();
        Object other$materialGroupName = other.getMaterialGroupName();
        if (this$materialGroupName == null ? other$materialGroupName != null : !this$materialGroupName.equals(other$materialGroupName)) {
            return false;
        }
        Object this$cateCode = this.getCateCode();
        Object other$cateCode = other.getCateCode();
        if (this$cateCode == null ? other$cateCode != null : !this$cateCode.equals(other$cateCode)) {
            return false;
        }
        Object this$cateName = this.getCateName();
        Object other$cateName = other.getCateName();
        if (this$cateName == null ? other$cateName != null : !this$cateName.equals(other$cateName)) {
            return false;
        }
        Object this$saleMaterialNumber = this.getSaleMaterialNumber();
        Object other$saleMaterialNumber = other.getSaleMaterialNumber();
        if (this$saleMaterialNumber == null ? other$saleMaterialNumber != null : !this$saleMaterialNumber.equals(other$saleMaterialNumber)) {
            return false;
        }
        Object this$purchaseCycle = this.getPurchaseCycle();
        Object other$purchaseCycle = other.getPurchaseCycle();
        if (this$purchaseCycle == null ? other$purchaseCycle != null : !this$purchaseCycle.equals(other$purchaseCycle)) {
            return false;
        }
        Object this$purchaseType = this.getPurchaseType();
        Object other$purchaseType = other.getPurchaseType();
        if (this$purchaseType == null ? other$purchaseType != null : !this$purchaseType.equals(other$purchaseType)) {
            return false;
        }
        // Date.equals compares milliseconds since the epoch. Two required dates that fall on the
        // same calendar day but hold different times are therefore unequal, even though both print
        // the same under the day-only JSON pattern.
        Object this$requireDate = this.getRequireDate();
        Object other$requireDate = other.getRequireDate();
        if (this$requireDate == null ? other$requireDate != null : !this$requireDate.equals(other$requireDate)) {
            return false;
        }
        Object this$deliveryDate = this.getDeliveryDate();
        Object other$deliveryDate = other.getDeliveryDate();
        if (this$deliveryDate == null ? other$deliveryDate != null : !this$deliveryDate.equals(other$deliveryDate)) {
            return false;
        }
        // BigDecimal.equals checks both value and scale, so 10 against 10.00 returns false here.
        // Lines whose quantities were parsed from text with different decimal places will not
        // match.
        Object this$requireQuantity = this.getRequireQuantity();
        Object other$requireQuantity = other.getRequireQuantity();
        if (this$requireQuantity == null ? other$requireQuantity != null : !this$requireQuantity.equals(other$requireQuantity)) {
            return false;
        }
        Object this$quantityUnit = this.getQuantityUnit();
        Object other$quantityUnit = other.getQuantityUnit();
        if (this$quantityUnit == null ? other$quantityUnit != null : !this$quantityUnit.equals(other$quantityUnit)) {
            return false;
        }
        Object this$minPackQuantity = this.getMinPackQuantity();
        Object other$minPackQuantity = other.getMinPackQuantity();
        if (this$minPackQuantity == null ? other$minPackQuantity != null : !this$minPackQuantity.equals(other$minPackQuantity)) {
            return false;
        }
        Object this$minOrderQuantity = this.getMinOrderQuantity();
        Object other$minOrderQuantity = other.getMinOrderQuantity();
        if (this$minOrderQuantity == null ? other$minOrderQuantity != null : !this$minOrderQuantity.equals(other$minOrderQuantity)) {
            return false;
        }
        Object this$price = this.getPrice();
        Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) {
            return false;
        }
        Object this$netPrice = this.getNetPrice();
        Object other$netPrice = other.getNetPrice();
        if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) {
            return false;
        }
        Object this$taxCode = this.getTaxCode();
        Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals(other$taxCode)) {
            return false;
        }
        // The tax rate compares as text, so "13" against "13.00" returns false, even though the
        // numbers are the same.
        Object this$taxRate = this.getTaxRate();
        Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) {
            return false;
        }
        Object this$taxAmount = this.getTaxAmount();
        Object other$taxAmount = other.getTaxAmount();
        if (this$taxAmount == null ? other$taxAmount != null : !this$taxAmount.equals(other$taxAmount)) {
            return false;
        }
        Object this$netAmount = this.getNetAmount();
        Object other$netAmount = other.getNetAmount();
        if (this$netAmount == null ? other$netAmount != null : !this$netAmount.equals(other$netAmount)) {
            return false;
        }
        Object this$targetPrice = this.getTargetPrice();
        Object other$targetPrice = other.getTargetPrice();
        if (this$targetPrice == null ? other$targetPrice != null : !this$targetPrice.equals(other$targetPrice)) {
            return false;
        }
        Object this$refPrice = this.getRefPrice();
        Object other$refPrice = other.getRefPrice();
        if (this$refPrice == null ? other$refPrice != null : !this$refPrice.equals(other$refPrice)) {
            return false;
        }
        Object this$priceUnit = this.getPriceUnit();
        Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit)) {
            return false;
        }
        Object this$currency = this.getCurrency();
        Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) {
            return false;
        }
        // Compares the quote flag text, not a price; price equality is checked separately under
        // getPrice.
        Object this$quotePrice = this.getQuotePrice();
        Object other$quotePrice = other.getQuotePrice();
        if (this$quotePrice == null ? other$quotePrice != null : !this$quotePrice.equals(other$quotePrice)) {
            return false;
        }
        Object this$effectiveDate = this.getEffectiveDate();
        Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate)) {
            return false;
        }
        Object this$expiryDate = this.getExpiryDate();
        Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate)) {
            return false;
        }
        Object this$quoteTime = this.getQuoteTime();
        Object other$quoteTime = other.getQuoteTime();
        if (this$quoteTime == null ? other$quoteTime != null : !this$quoteTime.equals(other$quoteTime)) {
            return false;
        }
        Object this$quota = this.getQuota();
        Object other$quota = other.getQuota();
        if (this$quota == null ? other$quota != null : !this$quota.equals(other$quota)) {
            return false;
        }
        Object this$quoteIp = this.getQuoteIp();
        Object other$quoteIp = other.getQuoteIp();
        if (this$quoteIp == null ? other$quoteIp != null : !this$quoteIp.equals(other$quoteIp)) {
            return false;
        }
        Object this$sourceType = this.getSourceType();
        Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType)) {
            return false;
        }
        Object this$sourceNumber = this.getSourceNumber();
        Object other$sourceNumber = other.getSourceNumber();
        if (this$sourceNumber == null ? other$sourceNumber != null : !this$sourceNumber.equals(other$sourceNumber)) {
            return false;
        }
        Object this$sourceItemNumber = this.getSourceItemNumber();
        Object other$sourceItemNumber = other.getSourceItemNumber();
        if (this$sourceItemNumber == null ? other$sourceItemNumber != null : !this$sourceItemNumber.equals(other$sourceItemNumber)) {
            return false;
        }
        Object this$sourceId = this.getSourceId();
        Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) {
            return false;
        }
        Object this$sourceItemId = this.getSourceItemId();
        Object other$sourceItemId = other.getSourceItemId();
        if (this$sourceItemId == null ? other$sourceItemId != null : !this$sourceItemId.equals(other$sourceItemId)) {
            return false;
        }
        Object this$purchaseRemark = this.getPurchaseRemark();
        Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark)) {
            return false;
        }
        Object this$supplierRemark = this.getSupplierRemark();
        Object other$supplierRemark = other.getSupplierRemark();
        if (this$supplierRemark == null ? other$supplierRemark != null : !this$supplierRemark.equals(other$supplierRemark)) {
            return false;
        }
        Object this$confirmBidTime = this.getConfirmBidTime();
        Object other$confirmBidTime = other.getConfirmBidTime();
        if (this$confirmBidTime == null ? other$confirmBidTime != null : !this$confirmBidTime.equals(other$confirmBidTime)) {
            return false;
        }
        // Every spare column is compared, even though this class gives none of them a meaning.
        // Filling fbk1 on one copy of a line makes it unequal to an otherwise identical copy.
        Object this$fbk1 = this.getFbk1();
        Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) {
            return false;
        }
        Object this$fbk2 = this.getFbk2();
        Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) {
            return false;
        }
        Object this$fbk3 = this.getFbk3();
        Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) {
            return false;
        }
        Object this$fbk4 = this.getFbk4();
        Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) {
            return false;
        }
        Object this$fbk5 = this.getFbk5();
        Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) {
            return false;
        }
        Object this$fbk6 = this.getFbk6();
        Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) {
            return false;
        }
        Object this$fbk7 = this.getFbk7();
        Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) {
            return false;
        }
        Object this$fbk8 = this.getFbk8();
        Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) {
            return false;
        }
        Object this$fbk9 = this.getFbk9();
        Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) {
            return false;
        }
        Object this$fbk10 = this.getFbk10();
        Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) {
            return false;
        }
        Object this$fbk11 = this.getFbk11();
        Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) {
            return false;
        }
        Object this$fbk12 = this.getFbk12();
        Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) {
            return false;
        }
        Object this$fbk13 = this.getFbk13();
        Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) {
            return false;
        }
        Object this$fbk14 = this.getFbk14();
        Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) {
            return false;
        }
        Object this$fbk15 = this.getFbk15();
        Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) {
            return false;
        }
        Object this$fbk16 = this.getFbk16();
        Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) {
            return false;
        }
        Object this$fbk17 = this.getFbk17();
        Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) {
            return false;
        }
        Object this$fbk18 = this.getFbk18();
        Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) {
            return false;
        }
        Object this$fbk19 = this.getFbk19();
        Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) {
            return false;
        }
        Object this$fbk20 = this.getFbk20();
        Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) {
            return false;
        }
        Object this$extendField = this.getExtendField();
        Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) {
            return false;
        }
        Object this$purchaseUnit = this.getPurchaseUnit();
        Object other$purchaseUnit = other.getPurchaseUnit();
        if (this$purchaseUnit == null ? other$purchaseUnit != null : !this$purchaseUnit.equals(other$purchaseUnit)) {
            return false;
        }
        // The cost fields, which have no @Excel annotation, still count here. Equality does not
        // depend on which fields are exported.
        Object this$costCenter = this.getCostCenter();
        Object other$costCenter = other.getCostCenter();
        if (this$costCenter == null ? other$costCenter != null : !this$costCenter.equals(other$costCenter)) {
            return false;
        }
        Object this$costType = this.getCostType();
        Object other$costType = other.getCostType();
        if (this$costType == null ? other$costType != null : !this$costType.equals(other$costType)) {
            return false;
        }
        Object this$budgetControl = this.getBudgetControl();
        Object other$budgetControl = other.getBudgetControl();
        if (this$budgetControl == null ? other$budgetControl != null : !this$budgetControl.equals(other$budgetControl)) {
            return false;
        }
        // Reached only when every declared field matched, so the result stays consistent with
        // hashCode, which reads the same fields.
        return true;
    }

    /**
     * Lets a subclass opt out of equality with this class by overriding it. As written, it accepts
     * any TenderProjectApprovalItem, subclasses included.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TenderProjectApprovalItem;
    }

    /**
     * Combines the hash of every field that equals compares, so equal objects give equal hashes.
     * Because the fields are mutable, changing one after the object is placed in a HashSet or used
     * as a HashMap key makes later lookups miss it.
     */
    public int hashCode() {
        // Each step below writes this multiplier as the literal 59, so changing the multiplier
        // means editing every step, not just this local.
        int PRIME = 59;
        // Starting value of the combined hash; each field step multiplies the running result by 59
        // and then adds that field's hash.
        int result = 1;
        Object $quoteCount = this.getQuoteCount();
        // A null field adds 43 instead of a hash. With quoteCount null, the result becomes 1*59+43
        // = 102. With quoteCount 3, it becomes 1*59+3 = 62, because Integer.hashCode is the value
        // itself.
        result = result * 59 + ($quoteCount == null ? 43 : $quoteCount.hashCode());
        Object $quoteRank = this.getQuoteRank();
        // With both leading fields null, the result is 102*59+43 = 6061. One more null step gives
        // 6061*59+43 = 357642.
        result = result * 59 + ($quoteRank == null ? 43 : $quoteRank.hashCode());
        Object $currentRound = this.getCurrentRound();
        result = result * 59 + ($currentRound == null ? 43 : $currentRound.hashCode());
        Object $documentId = this.getDocumentId();
        // From about the sixth step on, the product passes the int range and wraps silently. 59^5
        // is 714924299, and the next multiplication exceeds 2^31. That is allowed, because only
        // equal inputs need equal outputs.
        result = result * 59 + ($documentId == null ? 43 : $documentId.hashCode());
        Object $documentItemId = this.getDocumentItemId();
        result = result * 59 + ($documentItemId == null ? 43 : $documentItemId.hashCode());
        Object $documentParentId = this.getDocumentParentId();
        result = result * 59 + ($documentParentId == null ? 43 : $documentParentId.hashCode());
        Object $relationId = this.getRelationId();
        result = result * 59 + ($relationId == null ? 43 : $relationId.hashCode());
        Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $projectNumber = this.getProjectNumber();
        result = result * 59 + ($projectNumber == null ? 43 : $projectNumber.hashCode());
        Object $itemNumber = this.getItemNumber();
        result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        Object $toElsAccount = this.getToElsAccount();
        result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        Object $supplierCode = this.getSupplierCode();
        result = result * 59 + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        Object $supplierName = this.getSupplierName();
        result = result * 59 + ($supplierName == null ? 43 : $supplierName.hashCode());
        Object $itemStatus = this.getItemStatus();
        result = result * 59 + ($itemStatus == null ? 43 : $itemStatus.hashCode());
        Object $replyStatus = this.getReplyStatus();
        result = result * 59 + ($replyStatus == null ? 43 : $replyStatus.hashCode());
        Object $auditStatus = this.getAuditStatus();
        result = result * 59 + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        Object $sendStatus = this.getSendStatus();
        result = result * 59 + ($sendStatus == null ? 43 : $sendStatus.hashCode());
        Object $flowId = this.getFlowId();
        result = result * 59 + ($flowId == null ? 43 : $flowId.hashCode());
        Object $factory = this.getFactory();
        result = result * 59 + ($factory == null ? 43 : $factory.hashCode());
        Object $factoryName = this.getFactoryName();
        result = result * 59 + ($factoryName == null ? 43 : $factoryName.hashCode());
        Object $storageLocation = this.getStorageLocation();
        result = result * 59 + ($storageLocation == null ? 43 : $storageLocation.hashCode());
        Object $storageLocationName = this.getStorageLocationName();
        result = result * 59 + ($storageLocationName == null ? 43 : $storageLocationName.hashCode());
        Object $deliveryAddress = this.getDeliveryAddress();
        result = result * 59 + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
        Object $brand = this.getBrand();
        result = result * 59 + ($brand == null ? 43 : $brand.hashCode());
        Object $materialId = this.getMaterialId();
        result = result * 59 + ($materialId == null ? 43 : $materialId.hashCode());
        Object $materialName = this.getMaterialName();
        result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
        Object $materialNumber = this.getMaterialNumber();
        result = result * 59 + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        Object $materialDesc = this.getMaterialDesc();
        result = result * 59 + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        Object $materialModel = this.getMaterialModel();
        result = result * 59 + ($materialModel == null ? 43 : $materialModel.hashCode());
        Object $materialSpec = this.getMaterialSpec();
        result = result * 59 + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        Object $materialProperty1 = this.getMaterialProperty1();
        result = result * 59 + ($materialProperty1 == null ? 43 : $materialProperty1.hashCode());
        Object $materialProperty2 = this.getMaterialProperty2();
        result = result * 59 + ($materialProperty2 == null ? 43 : $materialProperty2.hashCode());
        Object $materialProperty3 = this.getMaterialProperty3();
        result = result * 59 + ($materialProperty3 == null ? 43 : $materialProperty3.hashCode());
        Object $materialProperty4 = this.getMaterialProperty4();
        result = result * 59 + ($materialProperty4 == null ? 43 : $materialProperty4.hashCode());
        Object $materialProperty5 = this.getMaterialProperty5();
        result = result * 59 + ($materialProperty5 == null ? 43 : $materialProperty5.hashCode());
        Object $materialGroup = this.getMaterialGroup();
        result = result * 59 + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        Object $materialGroupName = this.getMaterialGroupName();
        result = result * 59 + ($materialGroupName == null ? 43 : $materialGroupName.hashCode());
        Object $cateCode = this.getCateCode();
        result = result * 59 + ($cateCode == null ? 43 : $cateCode.hashCode());
        Object $cateName = this.getCateName();
        result = result * 59 + ($cateName == null ? 43 : $cateName.hashCode());
        Object $saleMaterialNumber = this.getSaleMaterialNumber();
        result = result * 59 + ($saleMaterialNumber == null ? 43 : $saleMaterialNumber.hashCode());
        Object $purchaseCycle = this.getPurchaseCycle();
        result = result * 59 + ($purchaseCycle == null ? 43 : $purchaseCycle.hashCode());
        Object $purchaseType = this.getPurchaseType();
        result = result * 59 + ($purchaseType == null ? 43 : $purchaseType.hashCode());
        Object $requireDate = this.getRequireDate();
        // Date.hashCode derives from the millisecond value, so two dates on the same day with
        // different times usually hash differently, in line with equals treating them as
        // different.
        result = result * 59 + ($requireDate == null ? 43 : $requireDate.hashCode());
        Object $deliveryDate = this.getDeliveryDate();
        result = result * 59 + ($deliveryDate == null ? 43 : $deliveryDate.hashCode());
        Object $requireQuantity = this.getRequireQuantity();
        // BigDecimal.hashCode depends on scale as well as value, so 10 and 10.00 usually give
        // different hashes, matching equals, which treats them as unequal.
        result = result * 59 + ($requireQuantity == null ? 43 : $requireQuantity.hashCode());
        Object $quantityUnit = this.getQuantityUnit();
        result = result * 59 + ($quantityUnit == null ? 43 : $quantityUnit.hashCode());
        Object $minPackQuantity = this.getMinPackQuantity();
        result = result * 59 + ($minPackQuantity == null ? 43 : $minPackQuantity.hashCode());
        Object $minOrderQuantity = this.getMinOrderQuantity();
        result = result * 59 + ($minOrderQuantity == null ? 43 : $minOrderQuantity.hashCode());
        Object $price = this.getPrice();
        result = result * 59 + ($price == null ? 43 : $price.hashCode());
        Object $netPrice = this.getNetPrice();
        result = result * 59 + ($netPrice == null ? 43 : $netPrice.hashCode());
        Object $taxCode = this.getTaxCode();
        result = result * 59 + ($taxCode == null ? 43 : $taxCode.hashCode());
        Object $taxRate = this.getTaxRate();
        result = result * 59 + ($taxRate == null ? 43 : $taxRate.hashCode());
        Object $taxAmount = this.getTaxAmount();
        result = result * 59 + ($taxAmount == null ? 43 : $taxAmount.hashCode());
        Object $netAmount = this.getNetAmount();
        result = result * 59 + ($netAmount == null ? 43 : $netAmount.hashCode());
        Object $targetPrice = this.getTargetPrice();
        result = result * 59 + ($targetPrice == null ? 43 : $targetPrice.hashCode());
        Object $refPrice = this.getRefPrice();
        result = result * 59 + ($refPrice == null ? 43 : $refPrice.hashCode());
        Object $priceUnit = this.getPriceUnit();
        result = result * 59 + ($priceUnit == null ? 43 : $priceUnit.hashCode());
        Object $currency = this.getCurrency();
        result = result * 59 + ($currency == null ? 43 : $currency.hashCode());
        Object $quotePrice = this.getQuotePrice();
        result = result * 59 + ($quotePrice == null ? 43 : $quotePrice.hashCode());
        Object $effectiveDate = this.getEffectiveDate();
        result = result * 59 + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        Object $expiryDate = this.getExpiryDate();
        result = result * 59 + ($expiryDate == null ? 43 : $expiryDate.hashCode());
        Object $quoteTime = this.getQuoteTime();
        result = result * 59 + ($quoteTime == null ? 43 : $quoteTime.hashCode());
        Object $quota = this.getQuota();
        result = result * 59 + ($quota == null ? 43 : $quota.hashCode());
        Object $quoteIp = this.getQuoteIp();
        result = result * 59 + ($quoteIp == null ? 43 : $quoteIp.hashCode());
        Object $sourceType = this.getSourceType();
        result = result * 59 + ($sourceType == null ? 43 : $sourceType.hashCode());
        Object $sourceNumber = this.getSourceNumber();
        result = result * 59 + ($sourceNumber == null ? 43 : $sourceNumber.hashCode());
        Object $sourceItemNumber = this.getSourceItemNumber();
        result = result * 59 + ($sourceItemNumber == null ? 43 : $sourceItemNumber.hashCode());
        Object $sourceId = this.getSourceId();
        result = result * 59 + ($sourceId == null ? 43 : $sourceId.hashCode());
        Object $sourceItemId = this.getSourceItemId();
        result = result * 59 + ($sourceItemId == null ? 43 : $sourceItemId.hashCode());
        Object $purchaseRemark = this.getPurchaseRemark();
        result = result * 59 + ($purchaseRemark == null ? 43 : $purchaseRemark.hashCode());
        Object $supplierRemark = this.getSupplierRemark();
        result = result * 59 + ($supplierRemark == null ? 43 : $supplierRemark.hashCode());
        Object $confirmBidTime = this.getConfirmBidTime();
        result = result * 59 + ($confirmBidTime == null ? 43 : $confirmBidTime.hashCode());
        Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        Object $fbk11 = this.getFbk11();
        result = result * 59 + ($fbk11 == null ? 43 : $fbk11.hashCode());
        Object $fbk12 = this.getFbk12();
        result = result * 59 + ($fbk12 == null ? 43 : $fbk12.hashCode());
        Object $fbk13 = this.getFbk13();
        result = result * 59 + ($fbk13 == null ? 43 : $fbk13.hashCode());
        Object $fbk14 = this.getFbk14();
        result = result * 59 + ($fbk14 == null ? 43 : $fbk14.hashCode());
        Object $fbk15 = this.getFbk15();
        result = result * 59 + ($fbk15 == null ? 43 : $fbk15.hashCode());
        Object $fbk16 = this.getFbk16();
        result = result * 59 + ($fbk16 == null ? 43 : $fbk16.hashCode());
        Object $fbk17 = this.getFbk17();
        result = result * 59 + ($fbk17 == null ? 43 : $fbk17.hashCode());
        Object $fbk18 = this.getFbk18();
        result = result * 59 + ($fbk18 == null ? 43 : $fbk18.hashCode());
        Object $fbk19 = this.getFbk19();
        result = result * 59 + ($fbk19 == null ? 43 : $fbk19.hashCode());
        Object $fbk20 = this.getFbk20();
        result = result * 59 + ($fbk20 == null ? 43 : $fbk20.hashCode());
        Object $extendField = this.getExtendField();
        result = result * 59 + ($extendField == null ? 43 : $extendField.hashCode());
        Object $purchaseUnit = this.getPurchaseUnit();
        result = result * 59 + ($purchaseUnit == null ? 43 : $purchaseUnit.hashCode());
        Object $costCenter = this.getCostCenter();
        result = result * 59 + ($costCenter == null ? 43 : $costCenter.hashCode());
        Object $costType = this.getCostType();
        result = result * 59 + ($costType == null ? 43 : $costType.hashCode());
        Object $budgetControl = this.getBudgetControl();
        // Last field step. A field added to equals must get a matching step here, or equal objects
        // could hash differently.
        result = result * 59 + ($budgetControl == null ? 43 : $budgetControl.hashCode());
        // The result may be negative after wrapping. Callers that index buckets must take that
        // into account, as the standard hash collections already do.
        return result;
    }
}
