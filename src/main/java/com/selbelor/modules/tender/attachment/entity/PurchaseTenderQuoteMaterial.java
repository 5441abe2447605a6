/*
 * Maps one row of the purchase_tender_quote_material table: a quoted material line in a tender,
 * tied by id to a tender project, subpackage, document header, bid letter group and price openings
 * sheet. It also carries supplier, factory, storage, material, quantity, price, tax, date and
 * quote-round data. MyBatis-Plus reads and writes each field through the column named in its
 * @TableField. Lombok @Data generates the accessors, and @Accessors(chain = true) makes each
 * setter return the same instance, so a row can be filled in one chained expression such as new
 * PurchaseTenderQuoteMaterial().setHeadId(h).setPrice(p). Jackson @JsonFormat writes dates in the
 * GMT+8 zone, using yyyy-MM-dd for plain dates and yyyy-MM-dd HH:mm:ss for quoteTime and
 * confirmBidTime. @DateTimeFormat lets Spring bind the same patterns from request parameters.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.Setter;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 报价列物料行信息
 */
@Data
@Accessors(chain = true)
@Setter
@TableName("purchase_tender_quote_material")
@ApiModel(value="purchase_tender_quote_material对象", description="报价列物料行信息")
public class PurchaseTenderQuoteMaterial extends BaseHeadEntity {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 报价列名称
	 */
	@ApiModelProperty(value = "报价列名称", position = 2)
	@TableField("quote_title")
	@SrmLength(max = 100)
	private  String quoteTitle;
	/**
	 * 报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价
	 */
	@ApiModelProperty(value = "报价列数据来源：0-手工输入，1-含税总价之和，2-含税单价之和，3-含税单价，4-含税总价", position = 5)
	@TableField("quote_column_source")
	@Dict(dicCode = "tenderQuoteColumnSource")
	@SrmLength(max = 100)
	private  String quoteColumnSource;
	/**
	 * 报价列字段名
	 */
	@ApiModelProperty(value = "报价列字段名", position = 3)
	@TableField("quote_field")
	@SrmLength(max = 1000)
	private  String quoteField;
	/**
	 * 联查id
	 */
	@ApiModelProperty(value = "联查id", position = 4)
	@SrmLength(max = 100)
	private  String documentId;
	/**
	 * 流程行id(全流程唯一)
	 */
	@ApiModelProperty(value = "流程行Id(全流程唯一)", position = 5)
	@TableField("document_item_id")
	private  String documentItemId;
	/**
	 * 父节点id
	 */
	@ApiModelProperty(value = "父节点id", position = 6)
	@TableField("document_parent_id")
	private  String documentParentId;
	/**
	 * 分包Id
	 */
	@ApiModelProperty(value = "分包Id", position = 7)
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private  String subpackageId;
	/**
	 * 招标项目Id
	 */
	@ApiModelProperty(value = "招标项目Id", position = 8)
	@TableField("tender_project_id")
	@SrmLength(max = 50)
	private  String tenderProjectId;
	/**
	 * 招标文件头Id
	 */
	@ApiModelProperty(value = "招标文件头Id", position = 9)
	@TableField("head_id")
	@SrmLength(max = 50)
	private  String headId;

	/**
	 * 投标函格式组Id
	 */
	@ApiModelProperty(value = "投标函格式组Id", position = 10)
	@TableField("bid_letter_id")
	@SrmLength(max = 50)
	private  String bidLetterId;

	/**
	 * 价格一览表Id
	 */
	@ApiModelProperty(value = "价格一览表Id", position = 10)
	@TableField("price_openings_id")
	@SrmLength(max = 50)
	private  String priceOpeningsId;

	/**
	 * 供应商ERP编码
	 */
	@ApiModelProperty(value = "供应商ERP编码", position = 12)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private  String supplierCode;
	/**
	 * 供应商名称
	 */
	@ApiModelProperty(value = "供应商名称", position = 13)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private  String supplierName;

	/**
	 * 工厂代码
	 */
	@ApiModelProperty(value = "工厂代码", position = 16)
	@TableField("factory")
	@SrmLength(max = 100)
	private  String factory;
	/**
	 * 工厂名称
	 */
	@ApiModelProperty(value = "工厂名称", position = 17)
	@TableField("factory_name")
	@SrmLength(max = 100)
	private  String factoryName;	/**
	 * 库存地点代码
	 */
	@ApiModelProperty(value = "库存地点代码", position = 18)
	@TableField("storage_location")
	@SrmLength(max = 100)
	private  String storageLocation;	/**
	 * 库存地点名称
	 */
	@ApiModelProperty(value = "库存地点名称", position = 19)
	@TableField("storage_location_name")
	@SrmLength(max = 100)
	private  String storageLocationName;	/**
	 * 送货地址
	 */
	@ApiModelProperty(value = "送货地址", position = 20)
	@TableField("delivery_address")
	@SrmLength(max = 100)
	private  String deliveryAddress;
	/**
	 * 品牌
	 */
	@ApiModelProperty(value = "品牌", position = 21)
	@TableField("brand")
	@SrmLength(max = 100)
	private  String brand;
	/**
	* 行号
	*/
	@TableField("item_number")
	@ApiModelProperty(value = "行号", position = 8)
	@SrmLength(max = 100)
	private String itemNumber;
	/**
	 * 是否无物料：0-否，1-是
	 */
	@Excel(name = "是否无物料：0-否，1-是", width = 15)
	@ApiModelProperty(value = "是否无物料：0-否，1-是", position = 23)
	@TableField("is_no_material")
	@SrmLength(max = 50)
	private  String noMaterial;
	/**
	 * 实际物料Id
	 */
	@ApiModelProperty(value = "实际物料Id", position = 22)
	@TableField("actual_material_id")
	@SrmLength(max = 100)
	private String actualMaterialId;
	/**
	 * 物料Id
	 */
	@ApiModelProperty(value = "物料Id", position = 22)
	@TableField("material_id")
	@SrmLength(max = 100)
	private String materialId;

	/**
	 * 物料名称
	 */
	@ApiModelProperty(value = "物料名称", position = 23)
	@TableField("material_name")
	@SrmLength(max = 100)
	private  String materialName;
	/**
	 * 物料编码
	 */
	@ApiModelProperty(value = "物料编码", position = 24)
	@TableField("material_number")
	@SrmLength(max = 100)
	private  String materialNumber;
	/**
	 * 物料描述
	 */
	@ApiModelProperty(value = "物料描述", position = 25)
	@TableField("material_desc")
	@SrmLength(max = 100)
	private  String materialDesc;
	/**
	 * 物料型号
	 */
	@ApiModelProperty(value = "物料型号", position = 26)
	@TableField("material_model")
	@SrmLength(max = 100)
	private  String materialModel;
	/**
	 * 物料规格
	 */
	@ApiModelProperty(value = "物料规格", position = 27)
	@TableField("material_spec")
	@SrmLength(max = 1000)
	private  String materialSpec;
	/**
	 * 属性1
	 */
	@ApiModelProperty(value = "属性1", position = 28)
	@TableField("material_property1")
	@SrmLength(max = 100)
	private  String materialProperty1;
	/**
	 * 属性2
	 */
	@ApiModelProperty(value = "属性2", position = 29)
	@TableField("material_property2")
	@SrmLength(max = 100)
	private  String materialProperty2;
	/**
	 * 属性3
	 */
	@ApiModelProperty(value = "属性3", position = 30)
	@TableField("material_property3")
	@SrmLength(max = 100)
	private  String materialProperty3;
	/**
	 * 属性4
	 */
	@ApiModelProperty(value = "属性4", position = 31)
	@TableField("material_property4")
	@SrmLength(max = 100)
	private  String materialProperty4;
	/**
	 * 属性5
	 */
	@ApiModelProperty(value = "属性5", position = 32)
	@TableField("material_property5")
	@SrmLength(max = 100)
	private  String materialProperty5;
	/**
	 * 物料组
	 */
	@ApiModelProperty(value = "物料组", position = 33)
	@TableField("material_group")
	@SrmLength(max = 100)
	private  String materialGroup;
	/**
	 * 物料组名称
	 */
	@ApiModelProperty(value = "物料组名称", position = 34)
	@TableField("material_group_name")
	@SrmLength(max = 100)
	private String materialGroupName;

	/**
	 * 物料分类编码
	 */
	@ApiModelProperty(value = "物料分类编码", position = 35)
	@TableField("cate_code")
	@SrmLength(max = 100)
	private  String cateCode;
	/**
	 * 物料分类名称
	 */
	@ApiModelProperty(value = "物料分类名称", position = 36)
	@TableField("cate_name")
	@SrmLength(max = 100)
	private String cateName;

	/**
	 * 供应商物料号
	 */
	@ApiModelProperty(value = "供应商物料号", position = 37)
	@TableField("sale_material_number")
	@SrmLength(max = 100)
	private  String saleMaterialNumber;
	/**
	 * 采购周期
	 */
	@ApiModelProperty(value = "采购周期", position = 38)
	@TableField("purchase_cycle")
	@SrmLength(max = 100)
	private  String purchaseCycle;
	@ApiModelProperty(value = "采购类型", position = 39)
	@TableField("purchase_type")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmOrderItemPurchaseType")
	private  String purchaseType;
	/**
	 * 需求日期
	 */
	@ApiModelProperty(value = "需求日期", position = 40)
	@TableField("require_date")
	@SrmLength(max = 100)
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private  Date requireDate;
	/**
	 * 承诺交货日期
	 */
	@ApiModelProperty(value = "承诺交货日期", position = 41)
	@TableField("delivery_date")
	@SrmLength(max = 100)
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private  Date deliveryDate;
	/**
	 * 需求数量
	 */
	@ApiModelProperty(value = "需求数量", position = 42)
	@TableField("require_quantity")
	@SrmLength(max = 100)
	private  BigDecimal requireQuantity;
	/**
	 * 数量单位
	 */
	@ApiModelProperty(value = "数量单位", position = 43)
	@TableField("quantity_unit")
	@SrmLength(max = 100)
	private  String quantityUnit;
	/**
	 * 最小包装量
	 */
	@ApiModelProperty(value = "最小包装量", position = 44)
	@TableField("min_pack_quantity")
	@SrmLength(max = 100)
	private  BigDecimal minPackQuantity;
	/**
	 * 最小订单量
	 */
	@ApiModelProperty(value = "最小订单量", position = 45)
	@TableField("min_order_quantity")
	@SrmLength(max = 100)
	private  BigDecimal minOrderQuantity;
	/**
	 * 含税价
	 */
	@ApiModelProperty(value = "含税价", position = 46)
	@TableField("price")
	@SrmLength(max = 100)
	private  BigDecimal price;
	/**
	 * 净价
	 */
	@ApiModelProperty(value = "净价", position = 47)
	@TableField("net_price")
	@SrmLength(max = 100)
	private  BigDecimal netPrice;
	/**
	 * 税码
	 */
	@ApiModelProperty(value = "税码", position = 48)
	@TableField("tax_code")
	@SrmLength(max = 100)
	private  String taxCode;
	/**
	 * 税率
	 */
	@ApiModelProperty(value = "税率", position = 49)
	@TableField("tax_rate")
	@SrmLength(max = 100)
	private  String taxRate;
	/**
	 * 含税金额
	 */
	@ApiModelProperty(value = "含税金额", position = 50)
	@TableField("tax_amount")
	@SrmLength(max = 100)
	private  BigDecimal taxAmount;
	/**
	 * 不含税金额
	 */
	@ApiModelProperty(value = "不含税金额", position = 51)
	@TableField("net_amount")
	@SrmLength(max = 100)
	private  BigDecimal netAmount;
	/**
	 * 目标价
	 */
	@ApiModelProperty(value = "目标价", position = 52)
	@TableField("target_price")
	@SrmLength(max = 100)
	private  BigDecimal targetPrice;
	/**
	 * 参考价
	 */
	@ApiModelProperty(value = "参考价", position = 53)
	@TableField("ref_price")
	@SrmLength(max = 100)
	private  BigDecimal refPrice;
	/**
	 * 价格单位
	 */
	@ApiModelProperty(value = "价格单位", position = 54)
	@TableField("price_unit")
	@SrmLength(max = 100)
	private  String priceUnit;
	/**
	 * 币别
	 */
	@ApiModelProperty(value = "币别", position = 55)
	@TableField("currency")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmCurrency")
	private  String currency;
	/**
	 * 是否报价：0：否、1：是
	 */
	@ApiModelProperty(value = "是否报价：0：否、1：是", position = 56)
	@TableField("is_quote_price")
	@SrmLength(max = 100)
	private  String quotePrice;
	/**
	 * 生效日期
	 */
	@ApiModelProperty(value = "生效日期", position = 57)
	@TableField("effective_date")
	@SrmLength(max = 100)
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private  Date effectiveDate;
	/**
	 * 失效日期
	 */
	@ApiModelProperty(value = "失效日期", position = 58)
	@TableField("expiry_date")
	@SrmLength(max = 100)
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	private  Date expiryDate;
	/**
	 * 报价时间
	 */
	@ApiModelProperty(value = "报价时间", position = 59)
	@TableField("quote_time")
	@SrmLength(max = 100)
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private  Date quoteTime;
	/**
	 * 报价次数
	 */
	@ApiModelProperty(value = "报价次数", position = 60)
	@TableField("quote_count")
	@SrmLength(max = 100)
	private  Integer quoteCount;
	/**
	 * quoteRank
	 */
	@ApiModelProperty(value = "quoteRank", position = 61)
	@TableField("quote_rank")
	@SrmLength(max = 100)
	private  Integer quoteRank;
	/**
	 * 当前轮次
	 */
	@ApiModelProperty(value = "当前轮次", position = 62)
	@TableField("current_round")
	@SrmLength(max = 100)
	private  Integer currentRound;
	/**
	 * 配额
	 */
	@ApiModelProperty(value = "配额", position = 63)
	@TableField("quota")
	@SrmLength(max = 100)
	private  BigDecimal quota;

	/**
	 * 报价ip
	 */
	@ApiModelProperty(value = "报价ip", position = 64)
	@TableField("quote_ip")
	@SrmLength(max = 100)
	private  String quoteIp;
	/**
	 * 来源类型
	 */
	@ApiModelProperty(value = "来源类型", position = 65)
	@TableField("source_type")
	@SrmLength(max = 100)
	private  String sourceType;
	/**
	 * 来源单号
	 */
	@ApiModelProperty(value = "来源单号", position = 66)
	@TableField("source_number")
	private  String sourceNumber;
	/**
	 * 来源单行号
	 */
	@ApiModelProperty(value = "来源单行号", position = 67)
	@TableField("source_item_number")
	private  String sourceItemNumber;
	/**
	 * 来源Id
	 */
	@ApiModelProperty(value = "来源Id", position = 68)
	@TableField("source_id")
	private  String sourceId;

	/**
	 * purchaseUnit
	 */
	@ApiModelProperty(value = "purchaseUnit", position = 69)
	@TableField("purchase_unit")
	@SrmLength(max = 100)
	@Dict(dicCode = "unitCode")
	private  String purchaseUnit;
	/**
	 * 来源单行id
	 */
	@ApiModelProperty(value = "来源单行id", position = 70)
	@TableField("source_item_id")
	@SrmLength(max = 100)
	private  String sourceItemId;
	/**
	 * 需方备注
	 */
	@ApiModelProperty(value = "需方备注", position = 71)
	@TableField("purchase_remark")
	@SrmLength(max = 100)
	private  String purchaseRemark;
	/**
	 * 供方备注
	 */
	@ApiModelProperty(value = "供方备注", position = 72)
	@TableField("supplier_remark")
	@SrmLength(max = 100)
	private  String supplierRemark;
	/**
	 * 定标时间
	 */
	@ApiModelProperty(value = "定标时间", position = 73)
	@TableField("confirm_bid_time")
	@SrmLength(max = 100)
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private  Date confirmBidTime;
	/**
	 * 创建人ID
	 */
	@ApiModelProperty(value = "创建人ID", position = 74)
	@TableField("create_by_id")
	@SrmLength(max = 100)
	private String createById;
	/**
	 * 修改人ID
	 */
	@ApiModelProperty(value = "修改人ID", position = 75)
	@TableField("update_by_id")
	@SrmLength(max = 100)
	private String updateById;

	/**
	 * Starts a block of twenty generic String columns, fbk1 to fbk20, each stored in a column with
	 * exactly the same name. The Swagger position is 75 plus the field's number, so fbk1 gets 76
	 * and fbk20 gets 95, and the block stays in order in the generated docs.
	 */
	@ApiModelProperty(value = "fbk1", position = 76)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@ApiModelProperty(value = "fbk2", position = 77)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@ApiModelProperty(value = "fbk3", position = 78)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@ApiModelProperty(value = "fbk4", position = 79)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@ApiModelProperty(value = "fbk5", position = 80)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * Like the other fbk fields, it has no Javadoc and its Swagger value is just the field name,
	 * so the generated API docs show no label beyond "fbk6".
	 */
	@ApiModelProperty(value = "fbk6", position = 81)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@ApiModelProperty(value = "fbk7", position = 82)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@ApiModelProperty(value = "fbk8", position = 83)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@ApiModelProperty(value = "fbk9", position = 84)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@ApiModelProperty(value = "fbk10", position = 85)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	@ApiModelProperty(value = "fbk11", position = 86)
	@TableField("fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	@ApiModelProperty(value = "fbk12", position = 87)
	@TableField("fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	@ApiModelProperty(value = "fbk13", position = 88)
	@TableField("fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	@ApiModelProperty(value = "fbk14", position = 89)
	@TableField("fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	@ApiModelProperty(value = "fbk15", position = 90)
	@TableField("fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	@ApiModelProperty(value = "fbk16", position = 91)
	@TableField("fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	@ApiModelProperty(value = "fbk17", position = 92)
	@TableField("fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	@ApiModelProperty(value = "fbk18", position = 93)
	@TableField("fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	@ApiModelProperty(value = "fbk19", position = 94)
	@TableField("fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**
	 * Last of the fbk block, at position 95, so extendField at 96 follows it directly. An fbk21 at
	 * position 96 would share that position with extendField unless extendField were moved up.
	 */
	@ApiModelProperty(value = "fbk20", position = 95)
	@TableField("fbk20")
	@SrmLength(max = 100)
	private String fbk20;

	@ApiModelProperty(value = "扩展字段", position = 96)
	@TableField("extend_field")
	@SrmLength(max = 100)
	private String extendField;
}
