/*
 * Holds one line of an enquiry as the supplier sees it, mapped column by column onto the
 * sale_enquiry_item_lp table through MyBatis-Plus @TableField names and described for Swagger
 * through @ApiModelProperty. The line carries general material, price and tax data, status codes,
 * twenty spare text columns, and a logistics block of routes, door and station prices and tonnage
 * brackets. There is no behaviour beyond storing values: every instance field declared here has a
 * hand-written setter that assigns and returns this. Because a setter with that name already
 * exists, Lombok's @Data generates no setter of its own for these fields and supplies only the
 * getters and other members. No setter validates, derives or recalculates anything, so related
 * fields stay consistent only if callers set them together.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * @Description: sale_enquiry_item
 */
@Data
@TableName("sale_enquiry_item_lp")
@ApiModel(value = "sale_enquiry_item对象", description = "供方询价行")
@Accessors(chain = true)
@ReadConfig(ReadConfigType.ITEM)
public class SaleEnquiryItemLp extends BaseEntity {
    /**
     * Pinned serial version: Java serialization uses this value rather than one computed from the
     * class shape, so adding or removing fields does not by itself change the class's serialized
     * identity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**
     * 询价单号
     */
    @ApiModelProperty(value = "询价单号", position = 4)
    @TableField(value = "enquiry_number")
    @SrmLength(max = 100)
    private java.lang.String enquiryNumber;
    /**
     * 询价单行号
     */
    @ApiModelProperty(value = "询价单行号", position = 5)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;
    /**
     * 采购商名称
     */
    @ApiModelProperty(value = "采购商名称", position = 6)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseName;
    /**
     * 采购商账号
     */
    @ApiModelProperty(value = "采购商账号", position = 7)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * erp供应商编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 8)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 9)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * 是否协同
     */
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @ApiModelProperty(value = "是否协同", position = 37)
    @TableField(value = "is_need_coordination")
    @SrmLength(max = 100)
    private java.lang.String needCoordination;
    /**
     * 行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝
     */
    @Dict(dicCode = "srmEnquiryStatusLp")
    @ApiModelProperty(value = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝", position = 10)
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    private java.lang.String itemStatus;
    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @Dict(dicCode = "srmAuditStatus")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 11)
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**
     * 流程id
     */
    @ApiModelProperty(value = "流程id", position = 12)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**
     * 工厂代码
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "工厂代码", position = 13)
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private java.lang.String factory;
    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 14)
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private java.lang.String factoryName;
    /**
     * 库存地点代码
     */
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "库存地点代码", position = 15)
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private java.lang.String storageLocation;
    /**
     * 库存地点名称
     */
    @ApiModelProperty(value = "库存地点名称", position = 16)
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private java.lang.String storageLocationName;
    /**
     * 供应商物料编码
     */
    @ApiModelProperty(value = "供应商物料编码", position = 17)
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 17)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private java.lang.String materialNumber;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 18)
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    @KeyWord
    private java.lang.String materialName;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 18)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料规格
     */
    @ApiModelProperty(value = "物料规格", position = 19)
    @TableField(value = "material_spec")
    @SrmLength(max = 100)
    private String materialSpec;
    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 20)
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;
    /**
     * 物料组名称
     */
    @ApiModelProperty(value = "物料组名称", position = 21)
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private java.lang.String materialGroupName;
    /**
     * 采购周期
     */
    @ApiModelProperty(value = "采购周期", position = 22)
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private java.lang.String purchaseCycle;
    /**
     * 采购类型
     */
    @ApiModelProperty(value = "采购类型", position = 23)
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private java.lang.String purchaseType;
    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "需求日期", position = 24)
    @TableField(value = "require_date")
    private java.util.Date requireDate;
    /**
     * 交货日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "交货日期", position = 25)
    @TableField(value = "delivery_date")
    private java.util.Date deliveryDate;

    /**
     * 需求数量
     */
    @ApiModelProperty(value = "需求数量", position = 26)
    @TableField(value = "require_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal requireQuantity;

    @ApiModelProperty(value = "采购单位", position = 28)
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 最小包装量
     */
    @ApiModelProperty(value = "最小包装量", position = 28)
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**
     * 最小订单量
     */
    @ApiModelProperty(value = "最小订单量", position = 29)
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**
     * 预估单价
     */
    @ApiModelProperty(value = "预估单价", position = 30)
    @TableField(value = "budget_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal budgetPrice;

    /**
     * 含税价
     */
    @ApiModelProperty(value = "含税价", position = 30)
    @TableField(value = "price")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;

    /**
     * Material category code is stored as plain text; nothing here ties it to materialGroup, so
     * the two classification fields can be set independently and may disagree.
     */
    @ApiModelProperty(value = "物料分类编码", position = 30)
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * The category name is not looked up from cateCode in this class; a caller that changes the
     * code must also set the name, or the row keeps the old label.
     */
    @ApiModelProperty(value = "物料分类名称", position = 30)
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 净价
     */
    @ApiModelProperty(value = "净价", position = 31)
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额", position = 30)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /**
     * 未税金额
     */
    @ApiModelProperty(value = "未税金额", position = 31)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
    /**
     * 税码
     */
    @Dict( dicCode = "tax_code = '${taxCode}'",
            dictTable = "els_tax_code",
            dicText = "concat(tax_code,'_',tax_name)")
    @ApiModelProperty(value = "税码", position = 32)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 33)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**
     * 价格单位
     */
    @ApiModelProperty(value = "价格单位", position = 34)
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    private java.lang.String priceUnit;
    /**
     * 币别
     */
    @Dict(dicCode = "srmCurrency")
    @ApiModelProperty(value = "币别", position = 35)
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private java.lang.String currency;
    /**
     * 不能报价：0：否、1：是
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "不能报价：0：否、1：是", position = 36)
    @TableField(value = "is_quote_price")
    @SrmLength(max = 100)
    private String quotePrice;
    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @Dict( dicCode = "srmQuotePriceWay")
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价", position = 37)
    @TableField(value = "quote_price_way")
    @SrmLength(max = 100)
    private String quotePriceWay;
    /**
     * 阶梯报价JSON
     */
    @ApiModelProperty(value = "阶梯报价JSON", position = 38)
    @TableField(value = "ladder_price_json")
    @SrmLength(max = 1000)
    private java.lang.String ladderPriceJson;
    /**
     * 成本组成JSON
     */
    @ApiModelProperty(value = "成本组成JSON", position = 38)
    @TableField(value = "cost_form_json")
    private java.lang.String costFormJson;
    /**
     * 价格生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "价格生效日期", position = 39)
    @TableField(value = "effective_date")
    private java.util.Date effectiveDate;
    /**
     * 价格失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "价格失效日期", position = 40)
    @TableField(value = "expiry_date")
    private java.util.Date expiryDate;
    /**
     * 供应商id
     */
    @ApiModelProperty(value = "供应商id", position = 41)
    @TableField(value = "supplier_id")
    @SrmLength(max = 50)
    private String supplierId;
    /**
     * 拆分比例
     */
    @ApiModelProperty(value = "拆分比例", position = 42)
    @TableField(value = "quota_scale")
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaScale;
    /**
     * 拆分数量
     */
    @ApiModelProperty(value = "拆分数量", position = 42)
    @TableField(value = "quota_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal quotaQuantity;
    /**
     * 悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标
     */
    @ApiModelProperty(value = "悔标类型：0:不在寻源;1:重新寻源;2:重新比价/定标", position = 42)
    @TableField(value = "regret_flag")
    @SrmLength(max = 100)
    private String regretFlag;
    /**
     * 报价确认标识，0：否，1：是
     */
    @ApiModelProperty(value = "报价确认标识：0:否;1:是", position = 42)
    @TableField(value = "quote_flag")
    @SrmLength(max = 100)
    private String quoteFlag;
    /**
     * 报价截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "报价截止时间", position = 43)
    @TableField(value = "quote_end_time")
    private java.util.Date quoteEndTime;
    /**
     * 报价时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "报价时间", position = 43)
    @TableField(value = "quote_time")
    private java.util.Date quoteTime;
    /**
     * 报价次数
     */
    @ApiModelProperty(value = "报价次数", position = 44)
    @TableField(value = "quote_count")
    private Integer quoteCount;
    /**
     * 报价ip
     */
    @ApiModelProperty(value = "报价ip", position = 44)
    @TableField(value = "quote_ip")
    @SrmLength(max = 100)
    private java.lang.String quoteIp;
    /**
     * 供方询价发送状态：1：未发送、2：已发送
     */
    @ApiModelProperty(value = "发送状态：1：未发送、2：已发送", position = 45)
    @Dict(dicCode = "srmSendStatus")
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型", position = 46)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号", position = 47)
    @TableField(value = "source_number")
    private java.lang.String sourceNumber;
    /**
     * 来源单行号
     */
    @ApiModelProperty(value = "来源单行号", position = 48)
    @TableField(value = "source_item_number")
    private java.lang.String sourceItemNumber;
    /**
     * 需方备注
     */
    @ApiModelProperty(value = "需方备注", position = 49)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;
    /**
     * 供方备注
     */
    @ApiModelProperty(value = "供方备注", position = 50)
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private java.lang.String supplierRemark;
    /**
     * 议价备注
     */
    @ApiModelProperty(value = "议价备注", position = 50)
    @TableField(value = "bargain_remark")
    @SrmLength(max = 1000)
    private java.lang.String bargainRemark;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 51)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 52)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 53)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 54)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 55)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 56)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 57)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 58)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 59)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 60)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @ApiModelProperty(value = "fbk11", position = 61)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @ApiModelProperty(value = "fbk12", position = 62)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @ApiModelProperty(value = "fbk13", position = 63)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @ApiModelProperty(value = "fbk14", position = 64)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @ApiModelProperty(value = "fbk15", position = 65)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @ApiModelProperty(value = "fbk16", position = 66)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @ApiModelProperty(value = "fbk17", position = 67)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @ApiModelProperty(value = "fbk18", position = 68)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @ApiModelProperty(value = "fbk19", position = 69)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @ApiModelProperty(value = "fbk20", position = 70)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    @ApiModelProperty(value = "扩展字段", position = 71)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * Stored in column future_price even though the Swagger label describes a target unit price;
     * any mapping or query written against the table must use future_price, not a name derived
     * from the label.
     */
    @ApiModelProperty(value = "目标单价", position = 72)
    @TableField(value = "future_price")
    @SrmLength(max = 12)
    private BigDecimal futurePrice;

    /**
     * 联查id
     */
    @ApiModelProperty(value = "联查id", position = 6)
    @TableField(value = "document_id")
    private java.lang.String documentId;

    /**
     * 流程行Id
     */
    @ApiModelProperty(value = "流程行Id", position = 6)
    @TableField(value = "document_item_id")
    private java.lang.String documentItemId;

    /**
     * 父节点ID
     */
    @ApiModelProperty(value = "父节点ID", position = 6)
    @TableField(value = "document_parent_id")
    private String documentParentId;
    
    /** 是否中心点 */
    @ApiModelProperty(value = "是否中心点：0：否、1：是", position = 114)
    @TableField(value = "is_center_point")
    @Dict(dicCode = "yn")
    private String centerPoint;
    
    /**
     * 始发地编码
     */
    @ApiModelProperty(value = "始发地编码", position = 115)
    @TableField(value = "start_number")
    private String startNumber;
    
    /**
     * 始发省份
     */
    @ApiModelProperty(value = "始发省份", position = 116)
    @TableField(value = "start_province")
    private String startProvince;
    
    /**
     * 始发城市
     */
    @ApiModelProperty(value = "始发城市", position = 117)
    @TableField(value = "start_city")
    private String startCity;
    
    /**
     * 始发县区
     */
    @ApiModelProperty(value = "始发县区", position = 118)
    @TableField(value = "start_county")
    private String startCounty;
    
    /**
     * 目的地编码
     */
    @ApiModelProperty(value = "目的地编码", position = 119)
    @TableField(value = "arrive_number")
    private String arriveNumber;
    
    /**
     * 目的地省份
     */
    @ApiModelProperty(value = "目的地省份", position = 120)
    @TableField(value = "arrive_province")
    private String arriveProvince;
    
    /**
     * 到达城市
     */
    @ApiModelProperty(value = "到达城市", position = 121)
    @TableField(value = "arrive_city")
    private String arriveCity;
    
    /**
     * 到达县区
     */
    @ApiModelProperty(value = "到达县区", position = 122)
    @TableField(value = "arrive_county")
    private String arriveCounty;
    
    /**
     * 门到门价格（元/只）
     */
    @ApiModelProperty(value = "门到门价格（元/只）", position = 123)
    @TableField(value = "to_door_price")
    private BigDecimal toDoorPrice;
    
    /**
     * 门到门价格不含税（元/只）
     */
    @ApiModelProperty(value = "门到门价格不含税（元/只）", position = 123)
    @TableField(value = "to_door_net_price")
    private BigDecimal toDoorNetPrice;
    
    /**
     * 门到门物流时间（天）
     */
    @ApiModelProperty(value = "门-门物流时间（天）", position = 124)
    @TableField(value = "to_door_date")
    private String toDoorDate;
    
    /**
     * 门到站价格（元/只）
     */
    @ApiModelProperty(value = "门到站价格（元/只）", position = 125)
    @TableField(value = "to_station_price")
    private BigDecimal toStationPrice;
    
    /**
     * 门到站价格不含税（元/只）
     */
    @ApiModelProperty(value = "门到站价格不含税（元/只）", position = 125)
    @TableField(value = "to_station_net_price")
    private BigDecimal toStationNetPrice;
    
    /**
     * 门到站物流时间（天）
     */
    @ApiModelProperty(value = "门-站物流时间（天）", position = 126)
    @TableField(value = "to_station_date")
    private String toSta;
    
    /**
     * 门到门价格（元/吨）
     */
    @ApiModelProperty(value = "门到门价格（元/吨）", position = 127)
    @TableField(value = "to_door_tons_price")
    private BigDecimal toDoorTonsPrice;
    
    /**
     * 门到门价格不含税（元/吨）
     */
    @ApiModelProperty(value = "门到门价格不含税（元/吨）", position = 127)
    @TableField(value = "to_door_tons_net_price")
    private BigDecimal toDoorTonsNetPrice;
    
    /**
     * 门到门时效（天）
     */
    @ApiModelProperty(value = "门-门时效（天）", position = 128)
    @TableField(value = "to_door_tons_date")
    private String toDoorTonsDate;
    
    /**
     * 公里数
     */
    @ApiModelProperty(value = "公里数", position = 129)
    @TableField(value = "kilometre")
    private BigDecimal kilometre;
    
    /**
     * 线路运量占比
     */
    @ApiModelProperty(value = "线路运量占比", position = 130)
    @TableField(value = "traffic_volume_proportion")
    private BigDecimal trafficVolumeProportion;
    
    /**
     * 到达地级市站
     */
    @ApiModelProperty(value = "到达地级市站", position = 131)
    @TableField(value = "arrive_city_station")
    private String arriveCityStation;
    /**
     * 0-10吨位区间含税单价
     */
    @ApiModelProperty(value = "0-10吨位区间含税单价", position = 132)
    @TableField(value = "interval_ratio_price1")
    private BigDecimal intervalRatioPrice1;
    /**
     * 10(含)-20吨位区间含税单价
     */
    @ApiModelProperty(value = "10(含)-20吨位区间含税单价", position = 133)
    @TableField(value = "interval_ratio_price2")
    private BigDecimal intervalRatioPrice2;
    /**
     * 20(含)-30吨位区间含税单价
     */
    @ApiModelProperty(value = "20(含)-30吨位区间含税单价", position = 134)
    @TableField(value = "interval_ratio_price3")
    private BigDecimal intervalRatioPrice3;
    /**
     * >=30吨位区间含税单价
     */
    @ApiModelProperty(value = ">=30吨位区间含税单价", position = 135)
    @TableField(value = "interval_ratio_price4")
    private BigDecimal intervalRatioPrice4;
    /**
     * 0-10吨位区间不含税单价
     */
    @ApiModelProperty(value = "0-10吨位区间不含税单价", position = 136)
    @TableField(value = "interval_ratio_net_price1")
    private BigDecimal intervalRatioNetPrice1;
    /**
     * 10(含)-20吨位区间不含税单价
     */
    @ApiModelProperty(value = "10(含)-20吨位区间不含税单价", position = 137)
    @TableField(value = "interval_ratio_net_price2")
    private BigDecimal intervalRatioNetPrice2;
    /**
     * 20(含)-30吨位区间不含税单价
     */
    @ApiModelProperty(value = "20(含)-30吨位区间不含税单价", position = 138)
    @TableField(value = "interval_ratio_net_price3")
    private BigDecimal intervalRatioNetPrice3;
    /**
     * >=30吨位区间不含税单价
     */
    @ApiModelProperty(value = ">=30吨位区间不含税单价", position = 139)
    @TableField(value = "interval_ratio_net_price4")
    private BigDecimal intervalRatioNetPrice4;

    /**
     * Section code and the two fields after it share the Swagger positions 4 and 5 with fields
     * near the top of the class, so generated documentation may list them next to enquiryNumber
     * and itemNumber rather than at the end.
     */
    @ApiModelProperty(value = "标段编码", position = 4)
    @TableField(value = "section_number")
    private String sectionNumber;

    @ApiModelProperty(value = "标段名称", position = 5)
    @TableField(value = "section_name")
    private String sectionName;
    /**
     * 标段id
     */
    @ApiModelProperty(value = "标段id", position = 5)
    @TableField(value = "subject_file_item_id")
    private String subjectFileItemId;

    @ApiModelProperty(value = "线路编码", position = 6)
    @KeyWord
    @TableField(value = "line_number")
    private String lineNumber;

    public SaleEnquiryItemLp setRelationId(String relationId) {
        this.relationId = relationId;
        // Returning the entity rather than void is what lets callers write chains such as new
        // SaleEnquiryItemLp().setHeadId(h).setItemNumber(n); changing any setter to void would
        // break every chain that passes through it.
        return this;
    }

    public SaleEnquiryItemLp setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    /**
     * The enquiry number is set separately from headId; nothing in this class keeps the number
     * consistent with the head row the id points to.
     */
    public SaleEnquiryItemLp setEnquiryNumber(String enquiryNumber) {
        this.enquiryNumber = enquiryNumber;
        return this;
    }

    /**
     * The line number is a String, so sorting by it compares text: "10" orders before "9" unless
     * callers pad the values.
     */
    public SaleEnquiryItemLp setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public SaleEnquiryItemLp setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    /**
     * The purchaser account and purchaser name in purchaseName are independent fields; updating
     * one leaves the other as it was.
     */
    public SaleEnquiryItemLp setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    /**
     * The supplier's ERP code, its name and supplierId further down are three separate fields with
     * no link enforced here.
     */
    public SaleEnquiryItemLp setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public SaleEnquiryItemLp setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SaleEnquiryItemLp setNeedCoordination(String needCoordination) {
        this.needCoordination = needCoordination;
        return this;
    }

    /**
     * Status codes are kept as strings, per the field comment "0" to "5"; the setter does not
     * check membership, and "1" and "01" count as different values in equals and in database
     * comparisons.
     */
    public SaleEnquiryItemLp setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
        return this;
    }

    /**
     * Approval status uses its own code list, per the field comment "0" to "3", stored as text and
     * accepted without any check here, independent of itemStatus.
     */
    public SaleEnquiryItemLp setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SaleEnquiryItemLp setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public SaleEnquiryItemLp setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    /**
     * Not derived from factory: setting a new factory code keeps the old name until this setter is
     * also called.
     */
    public SaleEnquiryItemLp setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    public SaleEnquiryItemLp setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
        return this;
    }

    public SaleEnquiryItemLp setStorageLocationName(String storageLocationName) {
        this.storageLocationName = storageLocationName;
        return this;
    }

    /**
     * The supplier's own material number and the buyer's materialNumber below are separate
     * columns; one does not fill the other.
     */
    public SaleEnquiryItemLp setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public SaleEnquiryItemLp setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public SaleEnquiryItemLp setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public SaleEnquiryItemLp setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public SaleEnquiryItemLp setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public SaleEnquiryItemLp setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }

    public SaleEnquiryItemLp setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
        return this;
    }

    public SaleEnquiryItemLp setPurchaseCycle(String purchaseCycle) {
        this.purchaseCycle = purchaseCycle;
        return this;
    }

    public SaleEnquiryItemLp setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    /**
     * Repeats the field's format so JSON input and output use the same pattern; a day-only value
     * is read as midnight in GMT+8, which is 16:00 UTC of the previous day. Change both
     * annotations together.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleEnquiryItemLp setRequireDate(Date requireDate) {
        // The Date reference is stored as passed, with no copy, so a caller that later mutates
        // that Date object also changes this entity's value.
        this.requireDate = requireDate;
        return this;
    }

    /**
     * Same day-only GMT+8 format as requireDate; nothing here checks that the delivery date falls
     * on or after the requirement date.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleEnquiryItemLp setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
        return this;
    }

    /**
     * Stored without rescaling; since BigDecimal.equals compares scale, 1.0 and 1.00 make two
     * entities unequal in the Lombok-generated equals even though the quantities match.
     */
    public SaleEnquiryItemLp setRequireQuantity(BigDecimal requireQuantity) {
        this.requireQuantity = requireQuantity;
        return this;
    }

    public SaleEnquiryItemLp setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    /**
     * No rule here ties this to requireQuantity: a requirement of 5 with a minimum pack of 12 is
     * stored without complaint.
     */
    public SaleEnquiryItemLp setMinPackQuantity(BigDecimal minPackQuantity) {
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    /**
     * As with the pack quantity, the minimum order quantity is recorded only; callers decide
     * whether requireQuantity has to reach it.
     */
    public SaleEnquiryItemLp setMinOrderQuantity(BigDecimal minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    /**
     * The estimated price set here has no bearing on price, netPrice or futurePrice; each of the
     * four is kept separately.
     */
    public SaleEnquiryItemLp setBudgetPrice(BigDecimal budgetPrice) {
        this.budgetPrice = budgetPrice;
        return this;
    }

    /**
     * Setting the tax-inclusive price does not update netPrice, taxAmount or netAmount; for price
     * 113 and tax rate 13, netPrice stays whatever it was until it is set to 100 separately.
     */
    public SaleEnquiryItemLp setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public SaleEnquiryItemLp setCateCode(String cateCode) {
        this.cateCode = cateCode;
        return this;
    }

    public SaleEnquiryItemLp setCateName(String cateName) {
        this.cateName = cateName;
        return this;
    }

    /**
     * The net price is never derived from price and taxRate in this class; callers that compute it
     * must also store it.
     */
    public SaleEnquiryItemLp setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
        return this;
    }

    /**
     * The tax-inclusive amount is not computed here from quantity and price: with requireQuantity
     * 10 and price 113 the caller must set 1130 itself.
     */
    public SaleEnquiryItemLp setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    /**
     * Likewise, the net amount must be supplied; with netPrice 100 and quantity 10 that would be
     * 1000, but nothing here calculates it.
     */
    public SaleEnquiryItemLp setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
        return this;
    }

    public SaleEnquiryItemLp setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * The rate is text, not a number, so any arithmetic needs parsing by the caller; the setter
     * accepts any string, including one that does not parse.
     */
    public SaleEnquiryItemLp setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public SaleEnquiryItemLp setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public SaleEnquiryItemLp setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public SaleEnquiryItemLp setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
        return this;
    }

    /**
     * Choosing the ladder way, code "1" per the field comment, does not fill or clear
     * ladderPriceJson; the two are stored independently.
     */
    public SaleEnquiryItemLp setQuotePriceWay(String quotePriceWay) {
        this.quotePriceWay = quotePriceWay;
        return this;
    }

    public SaleEnquiryItemLp setLadderPriceJson(String ladderPriceJson) {
        this.ladderPriceJson = ladderPriceJson;
        return this;
    }

    public SaleEnquiryItemLp setCostFormJson(String costFormJson) {
        this.costFormJson = costFormJson;
        return this;
    }

    /**
     * Same day-only GMT+8 JSON format as the field; a value given as a day becomes midnight in
     * GMT+8 that day.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleEnquiryItemLp setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * No check here that expiryDate is after effectiveDate; a reversed range is stored as given.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public SaleEnquiryItemLp setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public SaleEnquiryItemLp setSupplierId(String supplierId) {
        this.supplierId = supplierId;
        return this;
    }

    /**
     * The split ratio and split quantity are not derived from each other or from requireQuantity;
     * callers must keep them in step.
     */
    public SaleEnquiryItemLp setQuotaScale(BigDecimal quotaScale) {
        this.quotaScale = quotaScale;
        return this;
    }

    public SaleEnquiryItemLp setQuotaQuantity(BigDecimal quotaQuantity) {
        this.quotaQuantity = quotaQuantity;
        return this;
    }

    /**
     * Per the field comment the codes are "0", "1" and "2"; the value is stored as text and not
     * checked.
     */
    public SaleEnquiryItemLp setRegretFlag(String regretFlag) {
        this.regretFlag = regretFlag;
        return this;
    }

    /**
     * The quote confirmation flag is independent of itemStatus; setting "1" here does not move the
     * line to a quoted status.
     */
    public SaleEnquiryItemLp setQuoteFlag(String quoteFlag) {
        this.quoteFlag = quoteFlag;
        return this;
    }

    /**
     * The pattern includes hours, minutes and seconds, so a JSON value with only a day does not
     * match; "12:00:00" is read in GMT+8, which is 04:00 UTC.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleEnquiryItemLp setQuoteEndTime(Date quoteEndTime) {
        this.quoteEndTime = quoteEndTime;
        return this;
    }

    /**
     * Uses the same second-precision GMT+8 format as quoteEndTime; nothing here compares the quote
     * time with that deadline.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleEnquiryItemLp setQuoteTime(Date quoteTime) {
        this.quoteTime = quoteTime;
        return this;
    }

    /**
     * The count is a boxed Integer that may be null; it is not incremented here, so callers that
     * record a new quote must update it themselves.
     */
    public SaleEnquiryItemLp setQuoteCount(Integer quoteCount) {
        this.quoteCount = quoteCount;
        return this;
    }

    public SaleEnquiryItemLp setQuoteIp(String quoteIp) {
        this.quoteIp = quoteIp;
        return this;
    }

    /**
     * Per the field comment this code list starts at "1" for not sent, unlike itemStatus, whose
     * first code is "0".
     */
    public SaleEnquiryItemLp setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public SaleEnquiryItemLp setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public SaleEnquiryItemLp setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
        return this;
    }

    public SaleEnquiryItemLp setSourceItemNumber(String sourceItemNumber) {
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    /**
     * The purchaser's, supplier's and bargaining remarks are separate 1000-character columns;
     * writing one leaves the others untouched.
     */
    public SaleEnquiryItemLp setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public SaleEnquiryItemLp setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    public SaleEnquiryItemLp setBargainRemark(String bargainRemark) {
        this.bargainRemark = bargainRemark;
        return this;
    }

    public SaleEnquiryItemLp setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SaleEnquiryItemLp setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SaleEnquiryItemLp setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SaleEnquiryItemLp setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SaleEnquiryItemLp setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SaleEnquiryItemLp setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SaleEnquiryItemLp setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SaleEnquiryItemLp setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SaleEnquiryItemLp setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SaleEnquiryItemLp setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public SaleEnquiryItemLp setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public SaleEnquiryItemLp setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public SaleEnquiryItemLp setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public SaleEnquiryItemLp setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public SaleEnquiryItemLp setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public SaleEnquiryItemLp setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public SaleEnquiryItemLp setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public SaleEnquiryItemLp setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public SaleEnquiryItemLp setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * Last of the twenty spare columns; any further spare text goes into extendField, which has
     * the same 100-character limit.
     */
    public SaleEnquiryItemLp setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SaleEnquiryItemLp setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * Writes column future_price; no link to budgetPrice or price exists here.
     */
    public SaleEnquiryItemLp setFuturePrice(BigDecimal futurePrice) {
        this.futurePrice = futurePrice;
        return this;
    }

    public SaleEnquiryItemLp setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public SaleEnquiryItemLp setDocumentItemId(String documentItemId) {
        this.documentItemId = documentItemId;
        return this;
    }

    public SaleEnquiryItemLp setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public SaleEnquiryItemLp setCenterPoint(String centerPoint) {
        this.centerPoint = centerPoint;
        return this;
    }

    /**
     * The origin code and the province, city and county fields after it are stored separately;
     * setting the code does not fill in the place names.
     */
    public SaleEnquiryItemLp setStartNumber(String startNumber) {
        this.startNumber = startNumber;
        return this;
    }

    public SaleEnquiryItemLp setStartProvince(String startProvince) {
        this.startProvince = startProvince;
        return this;
    }

    public SaleEnquiryItemLp setStartCity(String startCity) {
        this.startCity = startCity;
        return this;
    }

    public SaleEnquiryItemLp setStartCounty(String startCounty) {
        this.startCounty = startCounty;
        return this;
    }

    /**
     * The destination code and its place-name fields are likewise independent of each other and of
     * the origin fields.
     */
    public SaleEnquiryItemLp setArriveNumber(String arriveNumber) {
        this.arriveNumber = arriveNumber;
        return this;
    }

    public SaleEnquiryItemLp setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
        return this;
    }

    public SaleEnquiryItemLp setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
        return this;
    }

    public SaleEnquiryItemLp setArriveCounty(String arriveCounty) {
        this.arriveCounty = arriveCounty;
        return this;
    }

    /**
     * The door-to-door price and its net counterpart are set by separate calls; neither is
     * computed from the other or from taxRate.
     */
    public SaleEnquiryItemLp setToDoorPrice(BigDecimal toDoorPrice) {
        this.toDoorPrice = toDoorPrice;
        return this;
    }

    public SaleEnquiryItemLp setToDoorNetPrice(BigDecimal toDoorNetPrice) {
        this.toDoorNetPrice = toDoorNetPrice;
        return this;
    }

    public SaleEnquiryItemLp setToDoorDate(String toDoorDate) {
        this.toDoorDate = toDoorDate;
        return this;
    }

    /**
     * The door-to-station price and its net version are set separately, in the same way as the
     * door-to-door pair.
     */
    public SaleEnquiryItemLp setToStationPrice(BigDecimal toStationPrice) {
        this.toStationPrice = toStationPrice;
        return this;
    }

    public SaleEnquiryItemLp setToStationNetPrice(BigDecimal toStationNetPrice) {
        this.toStationNetPrice = toStationNetPrice;
        return this;
    }

    /**
     * This setter writes toSta, which maps to the to_station_date column, the day count for
     * door-to-station transit.
     */
    public SaleEnquiryItemLp setToSta(String toSta) {
        this.toSta = toSta;
        return this;
    }

    public SaleEnquiryItemLp setToDoorTonsPrice(BigDecimal toDoorTonsPrice) {
        this.toDoorTonsPrice = toDoorTonsPrice;
        return this;
    }

    public SaleEnquiryItemLp setToDoorTonsNetPrice(BigDecimal toDoorTonsNetPrice) {
        this.toDoorTonsNetPrice = toDoorTonsNetPrice;
        return this;
    }

    public SaleEnquiryItemLp setToDoorTonsDate(String toDoorTonsDate) {
        this.toDoorTonsDate = toDoorTonsDate;
        return this;
    }

    /**
     * The distance is stored as a BigDecimal with whatever scale the caller gives; no rounding is
     * applied.
     */
    public SaleEnquiryItemLp setKilometre(BigDecimal kilometre) {
        this.kilometre = kilometre;
        return this;
    }

    /**
     * No range check: a share given as 30 or as 0.3 is stored as is, so callers must agree on one
     * scale.
     */
    public SaleEnquiryItemLp setTrafficVolumeProportion(BigDecimal trafficVolumeProportion) {
        this.trafficVolumeProportion = trafficVolumeProportion;
        return this;
    }

    public SaleEnquiryItemLp setArriveCityStation(String arriveCityStation) {
        this.arriveCityStation = arriveCityStation;
        return this;
    }

    /**
     * Per the field labels, brackets 1 to 4 cover 0-10, 10-20, 20-30 and 30 tons or more, each
     * lower bound inclusive from bracket 2 on, so a 10-ton load belongs to bracket 2, not bracket
     * 1.
     */
    public SaleEnquiryItemLp setIntervalRatioPrice1(BigDecimal intervalRatioPrice1) {
        this.intervalRatioPrice1 = intervalRatioPrice1;
        return this;
    }

    public SaleEnquiryItemLp setIntervalRatioPrice2(BigDecimal intervalRatioPrice2) {
        this.intervalRatioPrice2 = intervalRatioPrice2;
        return this;
    }

    public SaleEnquiryItemLp setIntervalRatioPrice3(BigDecimal intervalRatioPrice3) {
        this.intervalRatioPrice3 = intervalRatioPrice3;
        return this;
    }

    /**
     * The open-ended top bracket covers 30 tons and above, so a 30-ton load uses this price rather
     * than bracket 3's.
     */
    public SaleEnquiryItemLp setIntervalRatioPrice4(BigDecimal intervalRatioPrice4) {
        this.intervalRatioPrice4 = intervalRatioPrice4;
        return this;
    }

    /**
     * The four net bracket prices mirror the four tax-inclusive ones and are set independently;
     * setting intervalRatioPrice1 does not change this value.
     */
    public SaleEnquiryItemLp setIntervalRatioNetPrice1(BigDecimal intervalRatioNetPrice1) {
        this.intervalRatioNetPrice1 = intervalRatioNetPrice1;
        return this;
    }

    public SaleEnquiryItemLp setIntervalRatioNetPrice2(BigDecimal intervalRatioNetPrice2) {
        this.intervalRatioNetPrice2 = intervalRatioNetPrice2;
        return this;
    }

    public SaleEnquiryItemLp setIntervalRatioNetPrice3(BigDecimal intervalRatioNetPrice3) {
        this.intervalRatioNetPrice3 = intervalRatioNetPrice3;
        return this;
    }

    public SaleEnquiryItemLp setIntervalRatioNetPrice4(BigDecimal intervalRatioNetPrice4) {
        this.intervalRatioNetPrice4 = intervalRatioNetPrice4;
        return this;
    }

    /**
     * The section code and the section name set by the next setter are stored separately; neither
     * fills the other.
     */
    public SaleEnquiryItemLp setSectionNumber(String sectionNumber) {
        this.sectionNumber = sectionNumber;
        return this;
    }

    public SaleEnquiryItemLp setSectionName(String sectionName) {
        this.sectionName = sectionName;
        return this;
    }

    /**
     * The section id is a separate column, subject_file_item_id, and is not checked against
     * sectionNumber.
     */
    public SaleEnquiryItemLp setSubjectFileItemId(String subjectFileItemId) {
        this.subjectFileItemId = subjectFileItemId;
        return this;
    }

    public SaleEnquiryItemLp setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
        return this;
    }
}
