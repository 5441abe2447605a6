/*
 * Defines a MyBatis-Plus entity for the table sale_enquiry_item_his, where each field is bound to
 * a column by @TableField, so renaming a field keeps its column. Lombok's @Data generates the
 * accessors, and @Accessors(chain = true) makes each setter return the object, so calls can be
 * chained. @EqualsAndHashCode(callSuper = false) compares only the fields declared here and leaves
 * out those inherited from BaseEntity. The status and flag fields hold codes as strings, and the
 * field comments give each code's meaning. Dates are serialized in GMT+8, as yyyy-MM-dd or, for
 * quoteTime, with the time down to seconds.
 */
package com.selbelor.modules.enquiry.entity;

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

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_enquiry_item_his对象
 */
@Data
@TableName("sale_enquiry_item_his")
@ApiModel(value = "sale_enquiry_item_his对象", description = "供方询价历史行")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleEnquiryItemHis extends BaseEntity {
	/**
	 * Java serialization checks this fixed identifier when reading an object back, so adding or
	 * removing fields does not by itself change it; without it, the computed default would change
	 * with the class layout and make older serialized copies fail to load.
	 */
	private static final long serialVersionUID = 1L;
    
	/**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
    private String relationId;
	/**头表id*/
    @ApiModelProperty(value = "头表id", position = 3)
	@TableField("head_id")
	@SrmLength(max = 50)
    private String headId;
	/**原行id*/
    @ApiModelProperty(value = "原行id", position = 4)
	@TableField("item_id")
	@SrmLength(max = 50)
    private String itemId;
	/**询价单号*/
	@ApiModelProperty(value = "询价单号", position = 5)
	@TableField("enquiry_number")
	@SrmLength(max = 100)
	private String enquiryNumber;
	/**询价单行号*/
	@ApiModelProperty(value = "询价单行号", position = 6)
	@TableField("item_number")
	@SrmLength(max = 100)
	private String itemNumber;
	/**采购商名称*/
	@ApiModelProperty(value = "采购商名称", position = 7)
	@TableField("purchase_name")
	@SrmLength(max = 100)
	private String purchaseName;
	/**采购商账号*/
	@ApiModelProperty(value = "采购商账号", position = 8)
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**供应商ERP编码*/
	@ApiModelProperty(value = "供应商ERP编码", position = 9)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 10)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝*/
	@ApiModelProperty(value = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝", position = 11)
	@TableField("item_status")
	@SrmLength(max = 100)
	private String itemStatus;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 12)
	@TableField("audit_status")
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@ApiModelProperty(value = "流程id", position = 13)
	@TableField("flow_id")
	@SrmLength(max = 50)
	private String flowId;
	/**工厂代码*/
	@ApiModelProperty(value = "工厂代码", position = 14)
	@TableField("factory")
	@SrmLength(max = 100)
	private String factory;
	/**工厂名称*/
	@ApiModelProperty(value = "工厂名称", position = 15)
	@TableField("factory_name")
	@SrmLength(max = 100)
	private String factoryName;
	/**库存地点代码*/
	@ApiModelProperty(value = "库存地点代码", position = 16)
	@TableField("storage_location")
	@SrmLength(max = 100)
	private String storageLocation;
	/**库存地点名称*/
	@ApiModelProperty(value = "库存地点名称", position = 17)
	@TableField("storage_location_name")
	@SrmLength(max = 100)
	private String storageLocationName;
	/**供应商物料编号*/
	@ApiModelProperty(value = "供应商物料编码", position = 17)
	@TableField("sale_material_number")
	@SrmLength(max = 100)
	private String saleMaterialNumber;
	/**物料编号*/
	@ApiModelProperty(value = "物料编码", position = 18)
	@TableField("material_number")
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料唯一性*/
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@TableField("material_id")
	@SrmLength(max = 50)
	private String materialId;
	/**物料名称*/
	@ApiModelProperty(value = "物料名称", position = 18)
	@TableField("material_name")
	@KeyWord
	@SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 19)
	@TableField("material_desc")
	@SrmLength(max = 1000)
	private String materialDesc;
	/**物料规格*/
	@ApiModelProperty(value = "物料规格", position = 20)
	@TableField("material_spec")
	@SrmLength(max = 1000)
	private String materialSpec;
	/**物料组*/
	@ApiModelProperty(value = "物料组", position = 21)
	@TableField("material_group")
	@SrmLength(max = 100)
	private String materialGroup;
	/**物料组名称*/
	@ApiModelProperty(value = "物料组名称", position = 22)
	@TableField("material_group_name")
	@SrmLength(max = 100)
	private String materialGroupName;
	/**采购周期*/
	@ApiModelProperty(value = "采购周期", position = 23)
	@TableField("purchase_cycle")
	@SrmLength(max = 100)
	private String purchaseCycle;
	/**采购类型*/
	@ApiModelProperty(value = "采购类型", position = 24)
	@TableField("purchase_type")
	@SrmLength(max = 100)
	private String purchaseType;
	/**需求日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "需求日期", position = 25)
	@TableField("require_date")
	private Date requireDate;
	/**交货日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "交货日期", position = 26)
	@TableField("delivery_date")
	private Date deliveryDate;
	/**需求数量*/
	@ApiModelProperty(value = "需求数量", position = 27)
	@TableField("require_quantity")
	@SrmLength(max = 12)
	private BigDecimal requireQuantity;
	/**采购单位*/
	@ApiModelProperty(value = "采购单位", position = 28)
	@TableField("purchase_unit")
	@Dict(dicCode = "unitCode")
	@SrmLength(max = 100)
	private String purchaseUnit;
	/**最小包装量*/
	@ApiModelProperty(value = "最小包装量", position = 29)
	@TableField("min_pack_quantity")
	@SrmLength(max = 12)
	private BigDecimal minPackQuantity;
	/**最小订单量*/
	@ApiModelProperty(value = "最小订单量", position = 30)
	@TableField("min_order_quantity")
	@SrmLength(max = 12)
	private BigDecimal minOrderQuantity;
	/**含税价*/
	@ApiModelProperty(value = "含税价", position = 31)
	@TableField("price")
	@SrmLength(max = 12)
	private BigDecimal price;
	/**净价*/
	@ApiModelProperty(value = "净价", position = 32)
	@TableField("net_price")
	@SrmLength(max = 12)
	private BigDecimal netPrice;
	/**含税金额*/
	@ApiModelProperty(value = "含税金额", position = 30)
	@TableField("tax_amount")
	@SrmLength(max = 12)
	private BigDecimal taxAmount;
	/**未税金额*/
	@ApiModelProperty(value = "未税金额", position = 31)
	@TableField("net_amount")
	@SrmLength(max = 12)
	private BigDecimal netAmount;
	
	/**税码*/
	@ApiModelProperty(value = "税码", position = 33)
	@TableField("tax_code")
	@SrmLength(max = 100)
	private String taxCode;
	/**税率*/
	@ApiModelProperty(value = "税率", position = 34)
	@TableField("tax_rate")
	@SrmLength(max = 100)
	private String taxRate;
	/**价格单位*/
	@ApiModelProperty(value = "价格单位", position = 35)
	@TableField("price_unit")
	@SrmLength(max = 100)
	private String priceUnit;
	/**币别*/
	@ApiModelProperty(value = "币别", position = 36)
	@TableField("currency")
	@SrmLength(max = 100)
	private String currency;
	/**是否报价：0：否、1：是*/
	@ApiModelProperty(value = "是否报价：0：否、1：是", position = 37)
	@TableField("is_quote_price")
	@SrmLength(max = 100)
	private String quotePrice;
	/**报价方式：0：常规报价、1：阶梯报价*/
	@ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价", position = 38)
	@TableField("quote_price_way")
	@SrmLength(max = 100)
	private String quotePriceWay;
	/**阶梯报价JSON*/
	@ApiModelProperty(value = "阶梯报价JSON", position = 39)
	@TableField("ladder_price_json")
	@SrmLength(max = 1000)
	private String ladderPriceJson;
	/**成本组成JSON*/
	@TableField("cost_form_json")
	@ApiModelProperty(value = "成本组成JSON", position = 38)
	@SrmLength(max = 100)
	private String costFormJson;
	/**价格生效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "价格生效日期", position = 40)
	@TableField("effective_date")
	private Date effectiveDate;
	/**价格失效日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(value = "价格失效日期", position = 41)
	@TableField("expiry_date")
	private Date expiryDate;
	/**供应商id*/
	@ApiModelProperty(value = "供应商id", position = 42)
	@TableField("supplier_id")
	@SrmLength(max = 50)
	private String supplierId;
	/**配额*/
	@ApiModelProperty(value = "配额", position = 43)
	@TableField("quota")
	@SrmLength(max = 12)
	private BigDecimal quota;
	/**报价时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "报价时间", position = 44)
	@TableField("quote_time")
	private Date quoteTime;
	/**报价次数*/
	@ApiModelProperty(value = "报价次数", position = 45)
	@TableField("quote_count")
	private Integer quoteCount;
	/**报价ip*/
	@ApiModelProperty(value = "报价ip", position = 44)
	@TableField("quote_ip")
	@SrmLength(max = 100)
	private String quoteIp;
	/**发送状态：1：未发送、2：已发送*/
	@ApiModelProperty(value = "发送状态：1：未发送、2：已发送", position = 46)
	@TableField("send_status")
	@SrmLength(max = 100)
	private String sendStatus;
	/**来源类型*/
	@ApiModelProperty(value = "来源类型", position = 47)
	@TableField("source_type")
	@SrmLength(max = 100)
	private String sourceType;
	/**来源单号*/
	@ApiModelProperty(value = "来源单号", position = 48)
	@TableField("source_number")
	@SrmLength(max = 100)
	private String sourceNumber;
	/**来源单行号*/
	@ApiModelProperty(value = "来源单行号", position = 49)
	@TableField("source_item_number")
	@SrmLength(max = 100)
	private String sourceItemNumber;
	/**需方备注*/
	@ApiModelProperty(value = "需方备注", position = 50)
	@TableField("purchase_remark")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	/**供方备注*/
	@ApiModelProperty(value = "供方备注", position = 51)
	@TableField("supplier_remark")
	@SrmLength(max = 1000)
	private String supplierRemark;
	/**是否最后一次报价*/
	@ApiModelProperty(value = "是否最后一次报价", position = 51)
	@TableField("is_last_quote")
	@Dict(dicCode = "yn")
	private String lastQuote;
	/*
	自定义字段
	 */
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 52)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 53)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 54)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 55)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 56)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 57)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 58)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 59)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 60)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 61)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@ApiModelProperty(value = "fbk11", position = 62)
	@TableField("fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@ApiModelProperty(value = "fbk12", position = 63)
	@TableField("fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@ApiModelProperty(value = "fbk13", position = 64)
	@TableField("fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@ApiModelProperty(value = "fbk14", position = 65)
	@TableField("fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@ApiModelProperty(value = "fbk15", position = 66)
	@TableField("fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@ApiModelProperty(value = "fbk16", position = 67)
	@TableField("fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@ApiModelProperty(value = "fbk17", position = 68)
	@TableField("fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@ApiModelProperty(value = "fbk18", position = 69)
	@TableField("fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@ApiModelProperty(value = "fbk19", position = 70)
	@TableField("fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@ApiModelProperty(value = "fbk20", position = 71)
	@TableField("fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 72)
	@TableField("extend_field")
	@SrmLength(max = 100)
	private String extendField;

	/**制造商ERP编码*/
	@ApiModelProperty(value = "制造商ERP编码",position = 78)
	@TableField("manufacturers_code")
	@SrmLength(max = 100)
	private String manufacturersCode;

	/**制造商名称*/
	@ApiModelProperty(value = "制造商名称",position = 79)
	@TableField("manufacturers_name")
	@SrmLength(max = 100)
	private String manufacturersName;

	/**制造商ELS账号*/
	@ApiModelProperty(value = "制造商ELS账号",position = 80)
	@TableField("manufacturer_els_account")
	@SrmLength(max = 100)
	private String manufacturerElsAccount;

}
