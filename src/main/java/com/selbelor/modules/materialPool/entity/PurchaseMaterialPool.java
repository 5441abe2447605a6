/*
 * Defines a MyBatis-Plus entity for the purchase_material_pool table: one record of product-pool
 * data combining supplier and contact details, product classification flags, prices, distribution
 * figures, template metadata and approval-workflow state. @TableName binds the class to the table,
 * and each field's @TableField names its column, so renaming a field in Java leaves its column
 * mapping unchanged. Lombok's @Data generates the accessors, equals, hashCode and toString, and
 * @Accessors(chain = true) makes every setter return this, so values can be set in one chained
 * expression. Coded fields such as audit status, the yes/no flags, tax rate, basic unit, storage
 * conditions, payment rules, business attributes and return method carry @Dict with a dictionary
 * code, while the monetary and quantity fields use BigDecimal to avoid binary rounding. The report
 * date is written to JSON as yyyy-MM-dd in GMT+8 and bound from request parameters in the same
 * pattern, so it carries no time of day.
 */
package com.selbelor.modules.materialPool.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: purchase_material_pool
 */
@Data
@Accessors(chain = true)
@TableName("purchase_material_pool")
@ApiModel(value = "purchase_material_pool对象", description = "商品池数据")
public class PurchaseMaterialPool extends BaseEntity {
    /**
     * Pins the Java serialization version so it is not computed from the class's shape, which
     * changes whenever fields are added or removed; it takes effect only when the class is
     * Serializable, and keeping it at 1L lets instances serialized before such a change still be
     * read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联ID
     */
	@ApiModelProperty(value = "关联ID",position = 2)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 生产厂商
     */
    @ApiModelProperty(value = "生产厂商",position = 160)
    @TableField(value = "factory_name")
    private String factoryName;

    /**
     * 审批状态
     */
	@ApiModelProperty(value = "审批状态",position = 3)
    @TableField(value = "audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * 换算规格
     */
	@ApiModelProperty(value = "换算规格",position = 4)
    @TableField(value = "convert_specifications")
    private String convertSpecifications;

    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id", position = 5)
    @TableField(value = "flow_id")
    private String flowId;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 单支进价
     */
    @ApiModelProperty(value = "单支进价",position = 7)
    @TableField(value = "single_price")
    private BigDecimal singlePrice;

    /**
     * 含税进价
     */
	@ApiModelProperty(value = "含税进价",position = 8)
    @TableField(value = "tax_price")
    private BigDecimal taxPrice;

    /**
     * 零售价
     */
    @ApiModelProperty(value = "零售价",position = 9)
    @TableField(value = "retail_price")
    private BigDecimal retailPrice;

    /**
     * 会员价
     */
    @ApiModelProperty(value = "会员价",position = 10)
    @TableField(value = "member_price")
    private BigDecimal memberPrice;

    /**
     * 返利金额
     */
    @ApiModelProperty(value = "返利金额",position = 11)
    @TableField(value = "rebate_amount")
    private BigDecimal rebateAmount;


    /**
     * 毛利额
     */
    @ApiModelProperty(value = "毛利额",position = 12)
    @TableField(value = "profit_amount")
    private BigDecimal profitAmount;

    /**
     * 毛利率
     */
    @ApiModelProperty(value = "毛利率",position = 13)
    @TableField(value = "gross_margin")
    private String grossMargin;

    /**
     * 日服用价格（会员价）
     */
    @ApiModelProperty(value = "日服用价格（会员价）",position = 14)
    @TableField(value = "daily_price")
    private BigDecimal dailyPrice;

    /**
     * 挂网价
     */
    @ApiModelProperty(value = "挂网价",position = 15)
    @TableField(value = "online_price")
    private BigDecimal onlinePrice;

    /**
     * 备注（其他支持或注解）
     */
    @ApiModelProperty(value = "备注（其他支持或注解）",position = 16)
    @TableField(value = "remark")
    private String remark;

    /**
     * 填报日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "填报日期",position = 17)
    @TableField(value = "report_date")
    private Date reportDate;

    /**
     * 税收分类码
     */
    @ApiModelProperty(value = "税收分类码",position = 18)
    @TableField(value = "tax_codes")
    private String taxCodes;

    /**
     * 图片
     */
    @ApiModelProperty(value = "图片",position = 19)
    @TableField(value = "picture")
    private String picture;

    /**
     * 进场费金额
     */
    @ApiModelProperty(value = "进场费金额",position = 20)
    @TableField(value = "entrance_fee")
    private BigDecimal entranceFee;

    /**
     * 是否是原料药厂家
     */
    @ApiModelProperty(value = "是否是原料药厂家",position = 21)
    @TableField(value = "whether_raw_material")
    @Dict(dicCode = "yn")
    private String whetherRawMaterial;

    /**
     * 商品过会意见
     */
    @ApiModelProperty(value = "商品过会意见",position = 22)
    @TableField(value = "product_opinions")
    private String productOpinions;

    /**
     * 产品属性
     */
    @ApiModelProperty(value = "产品属性",position = 23)
    @TableField(value = "product_attributes")
    private String productAttributes;

    /**
     * 铺货原则
     */
    @ApiModelProperty(value = "铺货原则",position = 24)
    @TableField(value = "spread_principle")
    private String spreadPrinciple;

    /**
     * 北辰是否已铺货
     */
    @ApiModelProperty(value = "北辰是否已铺货",position = 25)
    @TableField(value = "klwhether_spread")
    @Dict(dicCode = "yn")
    private String klwhetherSpread;

    /**
     * 南岭是否已铺货
     */
    @ApiModelProperty(value = "南岭是否已铺货",position = 26)
    @TableField(value = "kjwhether_spread")
    @Dict(dicCode = "yn")
    private String kjwhetherSpread;

    /**
     * 北辰铺货量
     */
    @ApiModelProperty(value = "北辰铺货量",position = 27)
    @TableField(value = "klspread_volume")
    private BigDecimal klspreadVolume;

    /**
     * 南岭铺货量
     */
    @ApiModelProperty(value = "南岭铺货量",position = 28)
    @TableField(value = "kjspread_volume")
    private BigDecimal kjspreadVolume;

    /**
     * 北辰订货员
     */
    @ApiModelProperty(value = "北辰订货员",position = 29)
    @TableField(value = "klorderer")
    private String klorderer;

    /**
     * 南岭订货员
     */
    @ApiModelProperty(value = "南岭订货员",position = 30)
    @TableField(value = "kjorderer")
    private String kjorderer;

    /**
     * 南岭到货数量
     */
    @ApiModelProperty(value = "南岭到货数量",position = 31)
    @TableField(value = "kjarrival_quantity")
    private BigDecimal kjarrivalQuantity;

    /**
     * 北辰到货数量
     */
    @ApiModelProperty(value = "北辰到货数量",position = 32)
    @TableField(value = "klarrival_quantity")
    private BigDecimal klarrivalQuantity;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID",position = 33)
    @TableField(value = "commodity_id")
    private String commodityId;

    /**
     * 使用天数
     */
    @ApiModelProperty(value = "使用天数",position = 34)
    @TableField(value = "use_days")
    private Integer useDays;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号",position = 35)
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号",position = 36)
    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称",position = 37)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本",position = 38)
    @TableField(value = "template_version")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号",position = 39)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码",position = 40)
    @TableField(value = "material_number")
    private String materialNumber;

    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称",position = 41)
    @TableField(value = "material_name")
    private String materialName;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述",position = 42)
    @TableField(value = "material_desc")
    private Object materialDesc;

    /**
     * 品牌
     */
    @ApiModelProperty(value = "品牌",position = 43)
    @TableField(value = "brand")
    private String brand;

    /**
     * createById
     */
    @ApiModelProperty(value = "createById",position = 44)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * updateById
     */
    @ApiModelProperty(value = "updateById",position = 45)
    @TableField(value = "update_by_id")
    private String updateById;

    /**
     * 通用名
     */
    @ApiModelProperty(value = "通用名",position = 46)
    @TableField(value = "common_name")
    private String commonName;

    /**
     * 原产国
     */
    @ApiModelProperty(value = "原产国",position = 47)
    @TableField(value = "country_origin")
    private String countryOrigin;

    /**
     * 原产地
     */
    @ApiModelProperty(value = "原产地",position = 48)
    @TableField(value = "place_origin")
    private String placeOrigin;

    /**
     * 生产单位
     */
    @ApiModelProperty(value = "生产单位",position = 49)
    @TableField(value = "production_unit")
    private String productionUnit;

    /**
     * 基本单位
     */
    @ApiModelProperty(value = "基本单位",position = 50)
    @TableField(value = "basic_unit_measurement")
    @Dict(dicCode = "unitCode")
    private String basicUnitMeasurement;

    /**
     * 商品税率
     */
    @ApiModelProperty(value = "商品税率",position = 51)
    @TableField(value = "tax_rate")
    @Dict(dicCode = "TAKLV")
    private String taxRate;

    /**
     * 商品条码
     */
    @ApiModelProperty(value = "商品条码",position = 52)
    @TableField(value = "bar_code")
    private String barCode;

    /**
     * 单片规格
     */
    @ApiModelProperty(value = "单片规格",position = 53)
    @TableField(value = "single_piece_spec")
    private String singlePieceSpec;

    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号",position = 54)
    @TableField(value = "data_version")
    private Integer dataVersion;

    /**
     * 储存条件
     */
    @ApiModelProperty(value = "储存条件",position = 55)
    @TableField(value = "storage_conditions")
    @Dict(dicCode = "srmStoragecondition")
    private String storageConditions;

    /**
     * 税收分类编码
     */
    @ApiModelProperty(value = "税收分类编码",position = 56)
    @TableField(value = "tax_classification_code")
    private String taxClassificationCode;

    /**
     * 送提货方式
     */
    @ApiModelProperty(value = "送提货方式",position = 57)
    @TableField(value = "delivery_pick_up_method")
    private String deliveryPickUpMethod;

    /**
     * 付款规则(结算)
     */
    @ApiModelProperty(value = "付款规则(结算)",position = 58)
    @TableField(value = "payment_rules")
    @Dict(dicCode = "paymentTerm")
    private String paymentRules;

    /**
     * 订货交货天数
     */
    @ApiModelProperty(value = "订货交货天数",position = 59)
    @TableField(value = "order_delivery_days")
    private String orderDeliveryDays;

    /**
     * 品类经理
     */
    @ApiModelProperty(value = "品类经理",position = 60)
    @TableField(value = "category_manager")
    private String categoryManager;

    /**
     * 单据编码
     */
    @ApiModelProperty(value = "单据编码",position = 61)
    @TableField(value = "product_request_number")
    private String productRequestNumber;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称",position = 62)
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码",position = 63)
    @TableField(value = "supplier_code")
    private String supplierCode;

    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号",position = 64)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人",position = 65)
    @TableField(value = "contracts")
    private String contracts;

    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话",position = 66)
    @TableField(value = "contract_phone")
    private String contractPhone;

    /**
     * 质检部门电话
     */
    @ApiModelProperty(value = "质检部门电话",position = 67)
    @TableField(value = "qt_phone")
    private String qtPhone;

    /**
     * 商品属性
     */
    @ApiModelProperty(value = "商品属性",position = 68)
    @TableField(value = "product_attribute")
    private String productAttribute;

    /**
     * 经营属性
     */
    @ApiModelProperty(value = "经营属性",position = 69)
    @TableField(value = "business_attributes")
    @Dict(dicCode = "JYXZ")
    private String businessAttributes;

    /**
     * 是否可退
     */
    @ApiModelProperty(value = "是否可退",position = 70)
    @TableField(value = "returnable")
    @Dict(dicCode = "yn")
    private String returnable;

    /**
     * 商品状态
     */
    @ApiModelProperty(value = "商品状态",position = 71)
    @TableField(value = "product_status")
    private String productStatus;

    /**
     * 商品类型
     */
    @ApiModelProperty(value = "商品类型",position = 72)
    @TableField(value = "commodity_type")
    private String commodityType;

    /**
     * 退换货方式
     */
    @ApiModelProperty(value = "退换货方式",position = 73)
    @TableField(value = "method_return_exchange")
    @Dict(dicCode = "ReturnMethod")
    private String methodReturnExchange;

    /**
     * 可服用时间
     */
    @ApiModelProperty(value = "可服用时间",position = 74)
    @TableField(value = "duration_administration")
    private String durationAdministration;

    /**
     * GSP类别
     */
    @ApiModelProperty(value = "GSP类别",position = 75)
    @TableField(value = "gsp_category")
    private String gspCategory;

    /**
     * 是否处方
     */
    @ApiModelProperty(value = "是否处方",position = 76)
    @TableField(value = "is_prescription")
    private String prescription;

    /**
     * 冷藏品种
     */
    @ApiModelProperty(value = "冷藏品种",position = 77)
    @TableField(value = "refrigerated_variety")
    private String refrigeratedVariety;

    /**
     * 含麻标识
     */
    @ApiModelProperty(value = "含麻标识",position = 78)
    @TableField(value = "hemp_mark")
    private String hempMark;

    /**
     * 含特标识
     */
    @ApiModelProperty(value = "含特标识",position = 79)
    @TableField(value = "special_mark")
    private String specialMark;

    /**
     * 进口标志
     */
    @ApiModelProperty(value = "进口标志",position = 80)
    @TableField(value = "entry_mark")
    private String entryMark;

    /**
     * 中药标志
     */
    @ApiModelProperty(value = "中药标志",position = 81)
    @TableField(value = "traditional_chinese_medicine_mark")
    private String traditionalChineseMedicineMark;

    /**
     * 是否医保
     */
    @ApiModelProperty(value = "是否医保",position = 82)
    @TableField(value = "is_medical_insurance")
    @Dict(dicCode = "yn")
    private String medicalInsurance;

    /**
     * 期间标识
     */
    @ApiModelProperty(value = "期间标识",position = 83)
    @TableField(value = "period_identification")
    private String periodIdentification;

    /**
     * 单据状态
     */
    @ApiModelProperty(value = "单据状态",position = 84)
    @TableField(value = "is_publish")
    @Dict(dicCode = "srmPublic")
    private String isPublish;

    /**
     * 物料规格
     */
    @ApiModelProperty(value = "物料规格",position = 85)
    @TableField(value = "material_spec")
    private String materialSpec;

    /**
     * 是否省代
     */
    @ApiModelProperty(value = "是否省代",position = 86)
    @TableField(value = "is_provincial_agent")
    @Dict(dicCode = "yn")
    private String provincialAgent;

    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名",position = 86)
    @TableField(value = "realname")
    private String realname;
    
    /**
     * 别名
     */
    @ApiModelProperty(value = "别名",position = 86)
    @TableField(value = "alias")
    private String alias;

    /**
     * 生产厂商操作码
     */
    @ApiModelProperty(value = "生产厂商操作码",position = 160)
    @TableField(value = "factory_op_code")
    private String factoryOpCode;
    
    /**
     * 件包装量
     */
    @ApiModelProperty(value = "件包装量",position = 11)
    @TableField(value = "piece_pack_quantity")
    private BigDecimal piecePackQuantity;
    
    /**
     * 实际入库价
     */
    @ApiModelProperty(value = "实际入库价",position = 11)
    @TableField(value = "actual_storage_price")
    private BigDecimal actualStoragePrice;
}
