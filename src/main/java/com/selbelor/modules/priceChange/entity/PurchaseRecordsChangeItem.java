/*
 * Maps one row of the purchase_records_change_item table to a MyBatis-Plus entity that holds a
 * price record's line data next to its changed values, such as price and priceAfter, netPrice and
 * netPriceAfter, sapRecordNo and sapRecordNoAfter. Lombok generates the accessors, equals,
 * hashCode and toString. Setters return the instance, so calls can be chained, and equality
 * ignores fields inherited from BaseEntity. Fields marked with Dict are tied to the project's
 * dictionary annotation in one of two ways: by a plain code, or by a table plus a condition whose
 * ${...} placeholder names the field itself. Date fields read and write JSON in GMT+8 with a fixed
 * pattern.
 */
package com.selbelor.modules.priceChange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: purchase_records_change_item对象
 */
@Data
@TableName("purchase_records_change_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_records_change_item对象", description = "价格变更行")
public class PurchaseRecordsChangeItem extends BaseEntity {
	/**
	 * Java serialization compares this value when an object is read back. Holding it at 1L means
	 * that adding or removing fields does not by itself stop older serialized instances from
	 * loading, as long as the class is serializable through BaseEntity. Every TableField below
	 * names its column explicitly, so renaming a Java field leaves its column unchanged, while
	 * editing the TableField value remaps it. The original and change effective and expiry dates
	 * are written to JSON as yyyy-MM-dd only, which drops their time of day on output. As request
	 * parameters, though, they are parsed with the full yyyy-MM-dd HH:mm:ss pattern.
	 */
	private static final long serialVersionUID = 1L;
    /**模板编号*/
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField(value = "template_number")
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField(value = "template_name")
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField(value = "template_version")
    private Integer templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 5)
    @TableField(value = "template_account")
    private String templateAccount;
    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 6)
    @TableField(value = "bus_account")
    private String busAccount;
    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 7)
    @TableField(value = "relation_id")
    private String relationId;
    /**head_id*/
    @ApiModelProperty(value = "head_id", position = 7)
    @TableField(value = "head_id")
    private String headId;
    /**变更单号*/
    @ApiModelProperty(value = "变更单号", position = 7)
    @TableField(value = "change_number")
    private String changeNumber;
    /**价格记录号*/
    @ApiModelProperty(value = "价格记录号", position = 8)
    @TableField(value = "info_record_number")
    private String infoRecordNumber;
    /**价格记录类型*/
    @ApiModelProperty(value = "价格记录类型", position = 9)
    @TableField(value = "record_type")
    private String recordType;
    /**状态;1:新建；2：作废*/
    @ApiModelProperty(value = "状态;1:新建；2：作废", position = 10)
    @TableField(value = "record_status")
    private String recordStatus;
    /**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号", position = 11)
    @TableField(value = "to_els_account")
    @Dict(dicCode = "pricechangecomp")
    private String toElsAccount;
    /**供应商编码*/
    @ApiModelProperty(value = "供应商编码", position = 12)
    @TableField(value = "supplier_code")
    private String supplierCode;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 13)
    @TableField(value = "supplier_name")
    private String supplierName;
    /**公司代码*/
    @ApiModelProperty(value = "公司代码", position = 14)
    @TableField(value = "company")
    private String company;
    /**采购组织*/
    @ApiModelProperty(value = "采购组织", position = 15)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;
    /**采购组*/
    @ApiModelProperty(value = "采购组", position = 16)
    @TableField(value = "purchase_group")
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;
    /**工厂*/
    @ApiModelProperty(value = "工厂", position = 17)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "factory")
    private String factory;
    /**物料组*/
    @ApiModelProperty(value = "物料组", position = 18)
    @TableField(value = "material_group")
    @Dict(dicCode = "MaterialGroup")
    private String materialGroup;
    /**物料编码*/
    @ApiModelProperty(value = "物料编码", position = 19)
    @TableField(value = "material_number")
    private String materialNumber;
    /**物料描述*/
    @ApiModelProperty(value = "物料描述", position = 20)
    @TableField(value = "material_desc")
    private String materialDesc;
    /**物料名称*/
    @ApiModelProperty(value = "物料名称", position = 21)
    @TableField(value = "material_name")
    private String materialName;
    /**临时定价(1：是:0：否)*/
    @ApiModelProperty(value = "临时定价(1：是:0：否)", position = 22)
    @TableField(value = "temporary_price")
    private String temporaryPrice;
    /**不含税价*/
    @ApiModelProperty(value = "不含税价", position = 23)
    @TableField(value = "net_price")
    private BigDecimal netPrice;
    /**含税价*/
    @ApiModelProperty(value = "含税价", position = 24)
    @TableField(value = "price")
    private BigDecimal price;
    /**价格单位*/
    @ApiModelProperty(value = "价格单位", position = 25)
    @TableField(value = "price_unit")
    private String priceUnit;
    /**价格基数*/
    @ApiModelProperty(value = "价格基数", position = 26)
    @TableField(value = "price_base")
    private String priceBase;
    /**价格类型：物料或物料组*/
    @ApiModelProperty(value = "价格类型：物料或物料组", position = 27)
    @TableField(value = "price_type")
    private String priceType;
    /**币别*/
    @ApiModelProperty(value = "币别", position = 28)
    @TableField(value = "currency_code")
    @Dict(dicCode = "srmCurrency")
    private String currencyCode;
    /**税码*/
    @ApiModelProperty(value = "税码", position = 29)
    @TableField(value = "tax_code")
    private String taxCode;
    /**税率*/
    @ApiModelProperty(value = "税率", position = 30)
    @TableField(value = "tax_rate")
    private String taxRate;
    /**订单价格单位(采购)*/
    @ApiModelProperty(value = "订单价格单位(采购)", position = 31)
    @TableField(value = "order_price_unit")
    private String orderPriceUnit;
    /**价格记录有效起始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "价格记录有效起始日期", position = 32)
    @TableField(value = "effective_date")
    private Date effectiveDate;
    /**价格记录有效截止日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "价格记录有效截止日期", position = 33)
    @TableField(value = "expiry_date")
    private Date expiryDate;
    /**条件等级开始数量*/
    @ApiModelProperty(value = "条件等级开始数量", position = 34)
    @TableField(value = "start_number")
    private BigDecimal startNumber;
    /**条件等级结束数量*/
    @ApiModelProperty(value = "条件等级结束数量", position = 35)
    @TableField(value = "end_number")
    private BigDecimal endNumber;
    /**计划交货天数*/
    @ApiModelProperty(value = "计划交货天数", position = 36)
    @TableField(value = "delivery_days")
    private Integer deliveryDays;
    /**通用数据删除*/
    @ApiModelProperty(value = "通用数据删除", position = 37)
    @TableField(value = "general_data_del")
    private String generalDataDel;
    /**组织数据删除*/
    @ApiModelProperty(value = "组织数据删除", position = 38)
    @TableField(value = "organization_data_del")
    private String organizationDataDel;
    /**采购单位*/
    @ApiModelProperty(value = "采购单位", position = 39)
    @TableField(value = "purchase_unit")
    private String purchaseUnit;
    /**最小订单数量*/
    @ApiModelProperty(value = "最小订单数量", position = 40)
    @TableField(value = "min_quantity")
    private BigDecimal minQuantity;
    /**最小包装量*/
    @ApiModelProperty(value = "最小包装量", position = 41)
    @TableField(value = "min_pack_quantity")
    private BigDecimal minPackQuantity;
    /**订单单位的分母*/
    @ApiModelProperty(value = "订单单位的分母", position = 42)
    @TableField(value = "denominator")
    private Integer denominator;
    /**订单单位的分子*/
    @ApiModelProperty(value = "订单单位的分子", position = 43)
    @TableField(value = "molecule")
    private Integer molecule;
    /**资源组*/
    @ApiModelProperty(value = "资源组", position = 44)
    @TableField(value = "resource_group")
    private String resourceGroup;
    /**制造商编号*/
    @ApiModelProperty(value = "制造商编号", position = 45)
    @TableField(value = "manufacturers_code")
    private String manufacturersCode;
    /**制造商零件号*/
    @ApiModelProperty(value = "制造商零件号", position = 46)
    @TableField(value = "manufacturers_parts")
    private String manufacturersParts;
    /**制造商名称*/
    @ApiModelProperty(value = "制造商名称", position = 47)
    @TableField(value = "manufacturers_name")
    private String manufacturersName;
    /**供应商物料号*/
    @ApiModelProperty(value = "供应商物料号", position = 48)
    @TableField(value = "supplier_material_code")
    private String supplierMaterialCode;
    /**供应商物料编号*/
    @ApiModelProperty(value = "供应商物料编号", position = 49)
    @TableField(value = "sale_material_number")
    private String saleMaterialNumber;
    /**基本单位*/
    @ApiModelProperty(value = "基本单位", position = 50)
    @TableField(value = "basic_unit")
    private String basicUnit;
    /**报价日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "报价日期", position = 51)
    @TableField(value = "quote_date")
    private Date quoteDate;
    /**报价单号*/
    @ApiModelProperty(value = "报价单号", position = 52)
    @TableField(value = "quote_no")
    private String quoteNo;
    /**订单变更提前期*/
    @ApiModelProperty(value = "订单变更提前期", position = 53)
    @TableField(value = "order_change_time")
    private String orderChangeTime;
    /**订单取消提前期*/
    @ApiModelProperty(value = "订单取消提前期", position = 54)
    @TableField(value = "order_cancel_time")
    private String orderCancelTime;
    /**国贸条件*/
    @ApiModelProperty(value = "国贸条件", position = 55)
    @TableField(value = "trade_condition")
    private String tradeCondition;
    /**国贸条件2*/
    @ApiModelProperty(value = "国贸条件2", position = 56)
    @TableField(value = "trade_condition2")
    private String tradeCondition2;
    /**erp更新状态*/
    @ApiModelProperty(value = "erp更新状态", position = 57)
    @TableField(value = "erp_update_state")
    private String erpUpdateState;
    /**erp更新时间*/
    @ApiModelProperty(value = "erp更新时间", position = 58)
    @TableField(value = "erp_update_time")
    private String erpUpdateTime;
    /**到货地址*/
    @ApiModelProperty(value = "到货地址", position = 59)
    @TableField(value = "address")
    private String address;
    /**来源类型*/
    @ApiModelProperty(value = "来源类型", position = 60)
    @TableField(value = "source_type")
    private String sourceType;
    /**来源单号*/
    @ApiModelProperty(value = "来源单号", position = 61)
    @TableField(value = "source_number")
    private String sourceNumber;
    /**来源单行号*/
    @ApiModelProperty(value = "来源单行号", position = 62)
    @TableField(value = "source_item_number")
    private String sourceItemNumber;
    /**付款条件*/
    @ApiModelProperty(value = "付款条件", position = 63)
    @TableField(value = "pay_terms_code")
    private String payTermsCode;
    /**上报意见*/
    @ApiModelProperty(value = "上报意见", position = 64)
    @TableField(value = "audit_opinion")
    private String auditOpinion;
    /**供应商子范围*/
    @ApiModelProperty(value = "供应商子范围", position = 65)
    @TableField(value = "supplier_sub_scope")
    private String supplierSubScope;
    /**过量交货容差(%)*/
    @ApiModelProperty(value = "过量交货容差(%)", position = 66)
    @TableField(value = "over_delivery_tolerance")
    private String overDeliveryTolerance;
    /**不足交货容差(%)*/
    @ApiModelProperty(value = "不足交货容差(%)", position = 67)
    @TableField(value = "under_delivery_tolerance")
    private String underDeliveryTolerance;
    /**运费*/
    @ApiModelProperty(value = "运费", position = 68)
    @TableField(value = "freight")
    private BigDecimal freight;
    /**折扣*/
    @ApiModelProperty(value = "折扣", position = 69)
    @TableField(value = "discount")
    private BigDecimal discount;
    /**净价=含税单价+运费-折扣*/
    @ApiModelProperty(value = "净价=含税单价+运费-折扣", position = 70)
    @TableField(value = "the_net_price")
    private BigDecimal theNetPrice;
    /**备注*/
    @ApiModelProperty(value = "备注", position = 71)
    @TableField(value = "remark")
    private String remark;
    /**阶梯价格JSON形式*/
    @ApiModelProperty(value = "阶梯价格JSON形式", position = 72)
    @TableField(value = "ladder_price_json")
    private String ladderPriceJson;
    /**extendFields*/
    @ApiModelProperty(value = "extendFields", position = 73)
    @TableField(value = "extend_fields")
    private Object extendFields;
    /**策略编码*/
    @ApiModelProperty(value = "策略编码", position = 74)
    @TableField(value = "stretegy_code")
    private String stretegyCode;
    /**流程编号*/
    @ApiModelProperty(value = "流程编号", position = 75)
    @TableField(value = "flow_id")
    private String flowId;
    /**审批状态*/
    @ApiModelProperty(value = "审批状态", position = 76)
    @TableField(value = "audit_status")
    private String auditStatus;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 77)
    @TableField(value = "fbk1")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 78)
    @TableField(value = "fbk2")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 79)
    @TableField(value = "fbk3")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 80)
    @TableField(value = "fbk4")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 81)
    @TableField(value = "fbk5")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 82)
    @TableField(value = "fbk6")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 83)
    @TableField(value = "fbk7")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 84)
    @TableField(value = "fbk8")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 85)
    @TableField(value = "fbk9")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 86)
    @TableField(value = "fbk10")
    private String fbk10;
    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 87)
    @TableField(value = "fbk11")
    private String fbk11;
    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 88)
    @TableField(value = "fbk12")
    private String fbk12;
    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 89)
    @TableField(value = "fbk13")
    private String fbk13;
    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 90)
    @TableField(value = "fbk14")
    private String fbk14;
    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 91)
    @TableField(value = "fbk15")
    private String fbk15;
    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 92)
    @TableField(value = "fbk16")
    private String fbk16;
    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 93)
    @TableField(value = "fbk17")
    private String fbk17;
    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 94)
    @TableField(value = "fbk18")
    private String fbk18;
    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 95)
    @TableField(value = "fbk19")
    @Dict(dicCode = "price_interface_status")
    private String fbk19;
    /**fbk20*/
    @ApiModelProperty(value = "fbk20", position = 96)
    @TableField(value = "fbk20")
    private String fbk20;
    /**fbk21*/
    @ApiModelProperty(value = "fbk21", position = 97)
    @TableField(value = "fbk21")
    private String fbk21;
    /**fbk22*/
    @ApiModelProperty(value = "fbk22", position = 98)
    @TableField(value = "fbk22")
    private String fbk22;
    /**fbk23*/
    @ApiModelProperty(value = "fbk23", position = 99)
    @TableField(value = "fbk23")
    private String fbk23;
    /**fbk24*/
    @ApiModelProperty(value = "fbk24", position = 100)
    @TableField(value = "fbk24")
    private String fbk24;
    /**fbk25*/
    @ApiModelProperty(value = "fbk25", position = 101)
    @TableField(value = "fbk25")
    private String fbk25;
    /**fbk26*/
    @ApiModelProperty(value = "fbk26", position = 102)
    @TableField(value = "fbk26")
    private String fbk26;
    /**fbk27*/
    @ApiModelProperty(value = "fbk27", position = 103)
    @TableField(value = "fbk27")
    private String fbk27;
    /**fbk28*/
    @ApiModelProperty(value = "fbk28", position = 104)
    @TableField(value = "fbk28")
    private String fbk28;
    /**fbk29*/
    @ApiModelProperty(value = "fbk29", position = 105)
    @TableField(value = "fbk29")
    private String fbk29;
    /**fbk30*/
    @ApiModelProperty(value = "fbk30", position = 106)
    @TableField(value = "fbk30")
    private String fbk30;
    /**participateQuantity*/
    @ApiModelProperty(value = "participateQuantity", position = 107)
    @TableField(value = "participate_quantity")
    private String participateQuantity;
    /**SAP信息记录号*/
    @ApiModelProperty(value = "SAP信息记录号", position = 108)
    @TableField(value = "sap_record_no")
    private String sapRecordNo;
    /**信息类别*/
    @ApiModelProperty(value = "信息类别", position = 109)
    @TableField(value = "request_type")
    @Dict(dicCode = "xmlb")
    private String requestType;
    /**条件组*/
    @ApiModelProperty(value = "条件组", position = 110)
    @TableField(value = "condition_group")
    @Dict(dicCode = "条件组")
    private String conditionGroup;
    /**标准采购订单数量*/
    @ApiModelProperty(value = "标准采购订单数量", position = 111)
    @TableField(value = "order_quantity")
    private BigDecimal orderQuantity;
    /**条件金额或百分比*/
    @ApiModelProperty(value = "条件金额或百分比", position = 112)
    @TableField(value = "condition_amount")
    private String conditionAmount;
    /**条件等级数量*/
    @ApiModelProperty(value = "条件等级数量", position = 113)
    @TableField(value = "quantity_level")
    private BigDecimal quantityLevel;
    /**条件定价单位*/
    @ApiModelProperty(value = "条件定价单位", position = 114)
    @TableField(value = "pricing_unit")
    private String pricingUnit;
    /**条件等级数量2*/
    @ApiModelProperty(value = "条件等级数量2", position = 115)
    @TableField(value = "quantity_level2")
    private BigDecimal quantityLevel2;
    /**条件金额或百分比2*/
    @ApiModelProperty(value = "条件金额或百分比2", position = 116)
    @TableField(value = "condition_amount2")
    private String conditionAmount2;
    /**条件等级数量3*/
    @ApiModelProperty(value = "条件等级数量3", position = 117)
    @TableField(value = "quantity_level3")
    private BigDecimal quantityLevel3;
    /**条件金额或百分比3*/
    @ApiModelProperty(value = "条件金额或百分比3", position = 118)
    @TableField(value = "condition_amount3")
    private String conditionAmount3;
    /**条件等级数量4*/
    @ApiModelProperty(value = "条件等级数量4", position = 119)
    @TableField(value = "quantity_level4")
    private BigDecimal quantityLevel4;
    /**条件金额或百分比4*/
    @ApiModelProperty(value = "条件金额或百分比4", position = 120)
    @TableField(value = "condition_amount4")
    private String conditionAmount4;
    /**条件等级数量5*/
    @ApiModelProperty(value = "条件等级数量5", position = 121)
    @TableField(value = "quantity_level5")
    private BigDecimal quantityLevel5;
    /**条件金额或百分比5*/
    @ApiModelProperty(value = "条件金额或百分比5", position = 122)
    @TableField(value = "condition_amount5")
    private String conditionAmount5;
    /**条件等级数量6*/
    @ApiModelProperty(value = "条件等级数量6", position = 123)
    @TableField(value = "quantity_level6")
    private BigDecimal quantityLevel6;
    /**条件金额或百分比6*/
    @ApiModelProperty(value = "条件金额或百分比6", position = 124)
    @TableField(value = "condition_amount6")
    private String conditionAmount6;
    /**原有效日期从*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "原有效日期从", position = 125)
    @TableField(value = "original_effective_date")
    private Date originalEffectiveDate;
    /**原有效日期至*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "原有效日期至", position = 126)
    @TableField(value = "original_expiry_date")
    private Date originalExpiryDate;
    /**价格信息记录号*/
    @ApiModelProperty(value = "价格信息记录号", position = 120)
    @TableField(value = "price_records_number")
    private String priceRecordsNumber;
    /**变更后含税单价*/
    @ApiModelProperty(value = "变更后含税单价", position = 121)
    @TableField(value = "price_after")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private BigDecimal priceAfter;
    /**变更后未税单价*/
    @ApiModelProperty(value = "变更后未税单价", position = 122)
    @TableField(value = "net_price_after")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private BigDecimal netPriceAfter;
    /**扩充工厂*/
    @ApiModelProperty(value = "扩充工厂", position = 123)
    @TableField(value = "expand_factory")
    @Dict(dicCode = "org_code = '${expandFactory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String expandFactory;
    /**扩充采购组织*/
    @ApiModelProperty(value = "扩充采购组织", position = 124)
    @TableField(value = "expand_purchase_group")
    @Dict(dicCode = "org_code = '${expandPurchaseGroup}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String expandPurchaseGroup;
    /**变更类型*/
    @ApiModelProperty(value = "变更类型", position = 120)
    @TableField(value = "change_type")
    @Dict(dicCode = "enquiry_change_status")
    private String changeType;
    /**原有效日期从*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "原有效日期从", position = 125)
    @TableField(value = "change_effective_date")
    private Date changeEffectiveDate;
    /**原有效日期至*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "原有效日期至", position = 126)
    @TableField(value = "change_expiry_date")
    private Date changeExpiryDate;

    /**
     * Decimal places are stored as text in decimal_places and translated through the dictionary
     * code given in Dict. Callers therefore compare and convert the value as a String rather than
     * an Integer, and nothing here checks for a null or non-numeric value. The Swagger position
     * only orders properties in the generated API documentation and has no effect on the column
     * mapping, so two fields with the same position number change nothing in storage.
     */
    @ApiModelProperty(
            value = "小数点位数",
            position = 71
    )
    @Dict(
            dicCode = "bjxsw"
    )
    @TableField(
            value = "decimal_places"
    )
    private String decimalPlaces;

    /**
     * The quote method code is mapped with the short TableField form, which sets the column name
     * just as value= does. Its Swagger text documents "0" for a regular quote and "1" for a ladder
     * quote. Because the field is a String, checks must compare against "0" and "1" as text, and a
     * null or any other code falls outside both documented cases. Nothing in this class keeps this
     * code consistent with the separate JSON text fields ladderPriceJson and ladderPriceJsonAfter.
     */
    @Dict(
            dicCode = "srmQuotePriceWay"
    )
    @TableField("quote_price_way")
    @ApiModelProperty(
            value = "报价方式：0：常规报价、1：阶梯报价",
            position = 37
    )
    private String quotePriceWay;

    /**
     * This value has its own column, sap_record_no_after, beside sap_record_no, so one row can
     * hold both the number before the change and the number after it. Setting one of these fields
     * does not touch the other. Like sapRecordNo, it has no Dict translation and is a free-form
     * String, so its format is not checked here.
     */
    @ApiModelProperty(value = "变更后SAP信息记录号", position = 108)
    @TableField(value = "sap_record_no_after")
    private String sapRecordNoAfter;

    /**
     * This is JSON text stored in ladder_price_json_after, next to ladder_price_json, so a row can
     * carry both versions. The entity treats it as an opaque String and neither parses nor
     * validates it. Whatever writes it must therefore produce well-formed JSON, and whatever reads
     * it must parse it; a malformed value fails only at that point. Jackson emits it as a JSON
     * string value rather than as nested JSON, so clients receive the text escaped inside quotes.
     */
    @ApiModelProperty(value = "变更后的阶梯报价Json", position = 108)
    @TableField(value = "ladder_price_json_after")
    private String ladderPriceJsonAfter;

}
