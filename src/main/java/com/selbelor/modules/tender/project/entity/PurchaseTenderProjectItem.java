/*
 * Holds one material line of a tender project as a MyBatis-Plus entity: the class maps to table
 * purchase_tender_project_item, and each field maps to the column named in its @TableField. Lombok
 * @Data generates the accessors, and @Accessors(chain = true) makes each setter return the same
 * object, so calls like item.setHeadId(h).setItemNumber(n) chain. @EqualsAndHashCode(callSuper =
 * false) builds equality only from the fields declared here and ignores the inherited BaseEntity
 * fields. Date fields go through JSON and request binding as yyyy-MM-dd text, or yyyy-MM-dd
 * HH:mm:ss for the two time fields, with JSON read and written in GMT+8. The status and yes/no
 * flags are Strings, so code must compare them as text codes such as "1", not as numbers.
 */
package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_project_item
 */
@Data
@TableName("purchase_tender_project_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_tender_project_item对象", description = "招标项目物料行表")
public class PurchaseTenderProjectItem extends BaseEntity {
	/**
	 * Java serialization checks this fixed value when it reads an object back, and a stream
	 * written with a different value fails with InvalidClassException. Keeping it at 1L lets
	 * objects already serialized with this value still load after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**联查id*/
	@Excel(name = "联查id", width = 15)
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id",position = 2)
	private String documentId;
	/**流程行Id(全流程唯一)*/
	@Excel(name = "流程行Id(全流程唯一)", width = 15)
	@TableField(value = "document_item_id")
	@ApiModelProperty(value = "流程行Id(全流程唯一)",position = 3)
	private String documentItemId;

    /**父节点id*/
	@Excel(name = "父节点id", width = 15)
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id",position = 4)
	private String documentParentId;
    /**关联id*/
	@Excel(name = "关联id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 5)
	@SrmLength(max = 50)
	private String relationId;

    /**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 6)
	@SrmLength(max = 50)
	private String headId;

	/**招标单号*/
	@Excel(name = "招标单号", width = 15)
	@TableField(value = "tender_project_number")
	@ApiModelProperty(value = "招标单号",position = 7)
	@SrmLength(max = 100)
	private String tenderProjectNumber;

	/**行号*/
	@Excel(name = "行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "行号",position = 8)
	@SrmLength(max = 100)
	private String itemNumber;

	/**供应商账号*/
	@Excel(name = "供应商账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号",position = 9)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**供应商erp编码*/
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 10)
	@SrmLength(max = 100)
	private String supplierCode;

	/**供应商名称*/
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 11)
	@SrmLength(max = 100)
	private String supplierName;

	/**行状态*/
	@Excel(name = "行状态", width = 15)
	@TableField(value = "item_status")
	@ApiModelProperty(value = "行状态",position = 12)
	@SrmLength(max = 100)
	private String itemStatus;

	/**应标状态*/
	@Excel(name = "应标状态", width = 15)
	@TableField(value = "reply_status")
	@ApiModelProperty(value = "应标状态",position = 13)
	@SrmLength(max = 100)
	private String replyStatus;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@Excel(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", width = 15)
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 14)
	@SrmLength(max = 100)
	private String auditStatus;

	/**发送状态：0：未发送、1：已发送*/
	@Excel(name = "发送状态：0：未发送、1：已发送", width = 15)
	@TableField(value = "send_status")
	@ApiModelProperty(value = "发送状态：0：未发送、1：已发送",position = 15)
	@SrmLength(max = 100)
	private String sendStatus;

	/**审批流程编号*/
	@Excel(name = "审批流程编号", width = 15)
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号",position = 16)
	@SrmLength(max = 50)
	private String flowId;

	/**工厂代码*/
	@Excel(name = "工厂代码", width = 15)
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂代码",position = 17)
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@Excel(name = "工厂名称", width = 15)
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称",position = 18)
	@SrmLength(max = 100)
	private String factoryName;

	/**库存地点代码*/
	@Excel(name = "库存地点代码", width = 15)
	@TableField(value = "storage_location")
	@ApiModelProperty(value = "库存地点代码",position = 19)
	@SrmLength(max = 100)
	private String storageLocation;

	/**库存地点名称*/
	@Excel(name = "库存地点名称", width = 15)
	@TableField(value = "storage_location_name")
	@ApiModelProperty(value = "库存地点名称",position = 20)
	@SrmLength(max = 100)
	private String storageLocationName;

	/**送货地址*/
	@Excel(name = "送货地址", width = 15)
	@TableField(value = "delivery_address")
	@ApiModelProperty(value = "送货地址",position = 21)
	@SrmLength(max = 100)
	private String deliveryAddress;

	/**品牌*/
	@Excel(name = "品牌", width = 15)
	@TableField(value = "brand")
	@ApiModelProperty(value = "品牌",position = 22)
	@SrmLength(max = 100)
	private String brand;

	/**是否无物料：0-否，1-是*/
	@Excel(name = "是否无物料：0-否，1-是", width = 15)
	@TableField(value = "is_no_material")
	@ApiModelProperty(value = "是否无物料：0-否，1-是",position = 23)
	@SrmLength(max = 50)
	private String noMaterial;

	/**物料Id*/
	@Excel(name = "物料Id", width = 15)
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料Id",position = 23)
	@SrmLength(max = 50)
	private String materialId;

	/**物料名称*/
	@Excel(name = "物料名称", width = 15)
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position = 24)
    @SrmLength(max = 100)
	@KeyWord
	private String materialName;

	/**物料编码*/
	@Excel(name = "物料编码", width = 15)
	@TableField(value = "material_number")
	@ApiModelProperty(value = "物料编码",position = 25)
    @SrmLength(max = 100)
    @KeyWord
	private String materialNumber;

	/**物料描述*/
	@Excel(name = "物料描述", width = 15)
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述",position = 26)
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料型号*/
	@Excel(name = "物料型号", width = 15)
	@TableField(value = "material_model")
	@ApiModelProperty(value = "物料型号",position = 27)
	@SrmLength(max = 100)
	private String materialModel;

	/**物料规格*/
	@Excel(name = "物料规格", width = 15)
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格",position = 28)
	@SrmLength(max = 1000)
	private String materialSpec;

	/**属性1*/
	@Excel(name = "属性1", width = 15)
	@TableField(value = "material_property1")
	@ApiModelProperty(value = "属性1",position = 29)
	@SrmLength(max = 100)
	private String materialProperty1;

	/**属性2*/
	@Excel(name = "属性2", width = 15)
	@TableField(value = "material_property2")
	@ApiModelProperty(value = "属性2",position = 30)
	@SrmLength(max = 100)
	private String materialProperty2;

	/**属性3*/
	@Excel(name = "属性3", width = 15)
	@TableField(value = "material_property3")
	@ApiModelProperty(value = "属性3",position = 31)
	@SrmLength(max = 100)
	private String materialProperty3;

	/**属性4*/
	@Excel(name = "属性4", width = 15)
	@TableField(value = "material_property4")
	@ApiModelProperty(value = "属性4",position = 32)
	@SrmLength(max = 100)
	private String materialProperty4;

	/**属性5*/
	@Excel(name = "属性5", width = 15)
	@TableField(value = "material_property5")
	@ApiModelProperty(value = "属性5",position = 33)
	@SrmLength(max = 100)
	private String materialProperty5;

	/**物料组*/
	@Excel(name = "物料组", width = 15)
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组",position = 34)
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料组名称*/
	@Excel(name = "物料组名称", width = 15)
	@TableField(value = "material_group_name")
	@ApiModelProperty(value = "物料组名称",position = 35)
	@SrmLength(max = 100)
	private String materialGroupName;

	/**物料分类编码*/
	@Excel(name = "物料分类编码", width = 15)
	@TableField(value = "cate_code")
	@ApiModelProperty(value = "物料分类编码",position = 36)
	@SrmLength(max = 100)
	private String cateCode;

	/**物料分类名称*/
	@Excel(name = "物料分类名称", width = 15)
	@TableField(value = "cate_name")
	@ApiModelProperty(value = "物料分类名称",position = 37)
	@SrmLength(max = 100)
	private String cateName;

	/**供应商物料号*/
	@Excel(name = "供应商物料号", width = 15)
	@TableField(value = "sale_material_number")
	@ApiModelProperty(value = "供应商物料号",position = 38)
	@SrmLength(max = 100)
	private String saleMaterialNumber;

	/**采购周期*/
	@Excel(name = "采购周期", width = 15)
	@TableField(value = "purchase_cycle")
	@ApiModelProperty(value = "采购周期",position = 39)
	@SrmLength(max = 100)
	private String purchaseCycle;

	/**采购类型*/
	@Excel(name = "采购类型", width = 15)
	@TableField(value = "purchase_type")
	@ApiModelProperty(value = "采购类型",position = 40)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmOrderItemPurchaseType")
	private String purchaseType;

	/**需求日期*/
	@Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "require_date")
	@ApiModelProperty(value = "需求日期",position = 41)
	private Date requireDate;

	/**承诺交货日期*/
	@Excel(name = "承诺交货日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "delivery_date")
	@ApiModelProperty(value = "承诺交货日期",position = 42)
	private Date deliveryDate;

	/**需求数量*/
	@Excel(name = "需求数量", width = 15)
	@TableField(value = "require_quantity")
	@ApiModelProperty(value = "需求数量",position = 43)
	@SrmLength(max = 12)
	private BigDecimal requireQuantity;

	/**数量单位*/
	@Excel(name = "数量单位", width = 15)
	@TableField(value = "quantity_unit")
	@ApiModelProperty(value = "数量单位",position = 44)
	@SrmLength(max = 100)
	private String quantityUnit;

	/**最小包装量*/
	@Excel(name = "最小包装量", width = 15)
	@TableField(value = "min_pack_quantity")
	@ApiModelProperty(value = "最小包装量",position = 45)
	@SrmLength(max = 12)
	private BigDecimal minPackQuantity;

	/**最小订单量*/
	@Excel(name = "最小订单量", width = 15)
	@TableField(value = "min_order_quantity")
	@ApiModelProperty(value = "最小订单量",position = 46)
	@SrmLength(max = 12)
	private BigDecimal minOrderQuantity;

	/**含税价*/
	@Excel(name = "含税价", width = 15)
	@TableField(value = "price")
	@ApiModelProperty(value = "含税价",position = 47)
	@SrmLength(max = 12)
	private BigDecimal price;

	/**净价*/
	@Excel(name = "净价", width = 15)
	@TableField(value = "net_price")
	@ApiModelProperty(value = "净价",position = 48)
	@SrmLength(max = 12)
	private BigDecimal netPrice;

	/**税码*/
	@Excel(name = "税码", width = 15)
	@TableField(value = "tax_code")
	@ApiModelProperty(value = "税码",position = 49)
	@SrmLength(max = 100)
	private String taxCode;

	/**税率*/
	@Excel(name = "税率", width = 15)
	@TableField(value = "tax_rate")
	@ApiModelProperty(value = "税率",position = 50)
	@SrmLength(max = 100)
	private String taxRate;

	/**含税金额*/
	@Excel(name = "含税金额", width = 15)
	@TableField(value = "tax_amount")
	@ApiModelProperty(value = "含税金额",position = 51)
	@SrmLength(max = 12)
	private BigDecimal taxAmount;

	/**不含税金额*/
	@Excel(name = "不含税金额", width = 15)
	@TableField(value = "net_amount")
	@ApiModelProperty(value = "不含税金额",position = 52)
	@SrmLength(max = 12)
	private BigDecimal netAmount;

	/**目标价*/
	@Excel(name = "目标价", width = 15)
	@TableField(value = "target_price")
	@ApiModelProperty(value = "目标价",position = 53)
	@SrmLength(max = 12)
	private BigDecimal targetPrice;

	/**参考价*/
	@Excel(name = "参考价", width = 15)
	@TableField(value = "ref_price")
	@ApiModelProperty(value = "参考价",position = 54)
	@SrmLength(max = 12)
	private BigDecimal refPrice;

	/**价格单位*/
	@Excel(name = "价格单位", width = 15)
	@TableField(value = "price_unit")
	@ApiModelProperty(value = "价格单位",position = 55)
	@SrmLength(max = 100)
	private String priceUnit;

	/**币别*/
	@Excel(name = "币别", width = 15)
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别",position = 56)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmCurrency")
	private String currency;

	/**是否报价：0：否、1：是*/
	@Excel(name = "是否报价：0：否、1：是", width = 15)
	@TableField(value = "is_quote_price")
	@ApiModelProperty(value = "是否报价：0：否、1：是",position = 57)
	@SrmLength(max = 100)
	private String quotePrice;

	/**生效日期*/
	@Excel(name = "生效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "生效日期",position = 58)
	private Date effectiveDate;

	/**失效日期*/
	@Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "失效日期",position = 59)
	private Date expiryDate;

	/**报价时间*/
	@Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quote_time")
	@ApiModelProperty(value = "报价时间",position = 60)
	private Date quoteTime;

	/**报价次数*/
	@Excel(name = "报价次数", width = 15)
	@TableField(value = "quote_count")
	@ApiModelProperty(value = "报价次数",position = 61)
	private Integer quoteCount;

	/**quoteRank*/
	@Excel(name = "quoteRank", width = 15)
	@TableField(value = "quote_rank")
	@ApiModelProperty(value = "quoteRank",position = 62)
	private Integer quoteRank;

	/**当前轮次*/
	@Excel(name = "当前轮次", width = 15)
	@TableField(value = "current_round")
	@ApiModelProperty(value = "当前轮次",position = 63)
	private Integer currentRound;

	/**配额*/
	@Excel(name = "配额", width = 15)
	@TableField(value = "quota")
	@ApiModelProperty(value = "配额",position = 64)
	@SrmLength(max = 12)
	private BigDecimal quota;

	/**报价ip*/
	@Excel(name = "报价ip", width = 15)
	@TableField(value = "quote_ip")
	@ApiModelProperty(value = "报价ip",position = 65)
	@SrmLength(max = 100)
	private String quoteIp;

	/**来源类型*/
	@Excel(name = "来源类型", width = 15)
	@TableField(value = "source_type")
	@ApiModelProperty(value = "来源类型",position = 66)
	@SrmLength(max = 100)
	private String sourceType;

	/**来源单号*/
	@Excel(name = "来源单号", width = 15)
	@TableField(value = "source_number")
	@ApiModelProperty(value = "来源单号",position = 67)
	private String sourceNumber;

	/**来源单行号*/
	@Excel(name = "来源单行号", width = 15)
	@TableField(value = "source_item_number")
	@ApiModelProperty(value = "来源单行号",position = 68)
	private String sourceItemNumber;

	/**来源Id*/
	@Excel(name = "来源Id", width = 15)
	@TableField(value = "source_id")
	@ApiModelProperty(value = "来源Id",position = 69)
	private String sourceId;

	/**来源单行Id*/
	@Excel(name = "来源单行id", width = 15)
	@TableField(value = "source_item_id")
	@ApiModelProperty(value = "来源单行id",position = 70)
	private String sourceItemId;

	/**需方备注*/
	@Excel(name = "需方备注", width = 15)
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "需方备注",position = 71)
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**供方备注*/
	@Excel(name = "供方备注", width = 15)
	@TableField(value = "supplier_remark")
	@ApiModelProperty(value = "供方备注",position = 72)
	@SrmLength(max = 1000)
	private String supplierRemark;

	/**定标时间*/
	@Excel(name = "定标时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "confirm_bid_time")
	@ApiModelProperty(value = "定标时间",position = 73)
	private Date confirmBidTime;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 74)
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 75)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 76)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 77)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 78)
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 79)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 80)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 81)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 82)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 83)
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 84)
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 85)
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 86)
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 87)
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 88)
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 89)
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 90)
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 91)
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 92)
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 93)
	@SrmLength(max = 100)
	private String fbk20;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 94)
	@SrmLength(max = 100)
	private String extendField;

	/**purchaseUnit*/
	@Excel(name = "purchaseUnit", width = 15)
	@TableField(value = "purchase_unit")
	@ApiModelProperty(value = "purchaseUnit",position = 95)
	@SrmLength(max = 100)
	@Dict(dicCode = "unitCode")
	private String purchaseUnit;
}
