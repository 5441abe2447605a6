/*
 * Maps one row of lp_price_records: a purchase price record that joins general price-master data
 * (supplier, material, organisation, tax, validity dates, quantity tiers, ERP and workflow status)
 * with logistics route pricing (origin and destination codes and regions, tonnage-band prices,
 * door-to-door and door-to-station prices with transit days) and tender subject data. Most prices
 * come as a tax-included and net pair. It has no logic of its own: Lombok generates getters,
 * setters that return this for chaining, and toString. Its equals and hashCode ignore inherited
 * BaseHeadEntity fields. participateQuantity, requestPriceId and requestPriceErrorMsg are marked
 * exist = false, so they are never read from or written to the table.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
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
 * 物流采购主价格   BaseHeadEntity 价格单头信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "lp_price_records对象", description = "物流采购价格主数据")
@Accessors(chain = true)
@TableName("lp_price_records")
public class LogisticsPurchasePriceRecords extends BaseHeadEntity {
    /**
     * If an instance is serialized, Java compares this fixed value against the one stored in the
     * stream. Keeping it at 1L lets data written before a field change still be read. Changing it
     * makes earlier serialized copies fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 5)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 价格记录号
     */
    @TableField(value = "info_record_number")
    @ApiModelProperty(value = "价格记录号", position = 6)
    @KeyWord
    @SrmLength(max = 100)
    private String infoRecordNumber;

    /**
     * 价格记录类型
     */
    @TableField(value = "record_type")
    @ApiModelProperty(value = "价格记录类型", position = 7)
    @Dict(dicCode = "srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String recordType;

    /**
     * 供应商物料编码
     */
    @ApiModelProperty(value = "供应商物料编号", position = 11)
    @TableField(value = "sale_material_number")
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 12)
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 13)
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 状态;1：新建；2：正常；3：冻结；4：作废
     */
    @TableField(value = "record_status")
    @ApiModelProperty(value = "状态;1：新建；2：正常；3：冻结；4：作废", position = 8)
    @Dict(dicCode = "priceStatus")
    @SrmLength(max = 100)
    private String recordStatus;

    /**
     * 供应商ELS号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private String toElsAccount;

    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 10)
    @SrmLength(max = 100)
    @KeyWord
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 11)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 公司代码
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 12)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)" )
    @SrmLength(max = 100)
    private String company;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 13)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)" )
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 14)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)" )
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 工厂
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 15)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)" )
    @SrmLength(max = 100)
    private String factory;

    /**
     * 物料组
     */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 15)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 16)
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 17)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 18)
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 临时定价(1：是:0：否)
     */
    @TableField(value = "temporary_price")
    @ApiModelProperty(value = "临时定价(1：是:0：否)", position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String temporaryPrice;

    /**
     * 不含税价
     */
    @TableField(value = "net_price")
    @ApiModelProperty(value = "不含税价", position = 20)
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 含税价
     */
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 21)
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * 价格基数
     */
    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格基数", position = 22)
    @SrmLength(max = 100)
    private String priceUnit;

    /**
     * 价格类型：1:物料, 2:物料组
     */
    @TableField(value = "price_type")
    @ApiModelProperty(value = "价格类型：1:物料, 2:物料组", position = 24)
    @Dict(dicCode = "srmPriceType")
    @SrmLength(max = 100)
    private String priceType;

    /**
     * 币别
     */
    @TableField(value = "currency_code")
    @ApiModelProperty(value = "币别", position = 25)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currencyCode;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 26)
    @Dict(dicCode = "srmTaxCode")
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 27)
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 价格记录有效起始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "价格记录有效起始日期", position = 29)
    private Date effectiveDate;

    /**
     * 价格记录有效截止日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "价格记录有效截止日期", position = 30)
    private Date expiryDate;

    /**
     * 条件等级开始数量
     */
    @TableField(value = "start_number")
    @ApiModelProperty(value = "条件等级开始数量", position = 31)
    @SrmLength(max = 12)
    private BigDecimal startNumber;

    /**
     * 条件等级结束数量
     */
    @TableField(value = "end_number")
    @ApiModelProperty(value = "条件等级结束数量", position = 32)
    @SrmLength(max = 12)
    private BigDecimal endNumber;

    /**
     * 计划交货天数
     */
    @TableField(value = "delivery_days")
    @ApiModelProperty(value = "计划交货天数", position = 33)
    private Integer deliveryDays;

    /**
     * 通用数据删除
     */
    @TableField(value = "general_data_del")
    @ApiModelProperty(value = "通用数据删除", position = 34)
    @SrmLength(max = 100)
    private String generalDataDel;

    /**
     * 组织数据删除
     */
    @TableField(value = "organization_data_del")
    @ApiModelProperty(value = "组织数据删除", position = 35)
    @SrmLength(max = 100)
    private String organizationDataDel;

    /**
     * 采购单位
     */
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "采购单位", position = 36)
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 最小订单数量
     */
    @TableField(value = "min_quantity")
    @ApiModelProperty(value = "最小订单数量", position = 37)
    @SrmLength(max = 12)
    private BigDecimal minQuantity;

    /**
     * 最小包装量
     */
    @TableField(value = "min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 38)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**
     * 资源组
     */
    @TableField(value = "resource_group")
    @ApiModelProperty(value = "资源组", position = 41)
    @SrmLength(max = 100)
    private String resourceGroup;

    /**
     * 制造商编号
     */
    @TableField(value = "manufacturers_code")
    @ApiModelProperty(value = "制造商编号", position = 42)
    @SrmLength(max = 100)
    private String manufacturersCode;

    /**
     * 制造商零件号
     */
    @TableField(value = "manufacturers_parts")
    @ApiModelProperty(value = "制造商零件号", position = 43)
    @SrmLength(max = 100)
    private String manufacturersParts;

    /**
     * 制造商名称
     */
    @TableField(value = "manufacturers_name")
    @ApiModelProperty(value = "制造商名称", position = 44)
    @SrmLength(max = 100)
    private String manufacturersName;

    /**
     * 供应商物料号
     */
    @TableField(value = "supplier_material_code")
    @ApiModelProperty(value = "供应商物料号", position = 45)
    @SrmLength(max = 100)
    private String supplierMaterialCode;

    /**
     * 报价日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "quote_date")
    @ApiModelProperty(value = "报价日期", position = 47)
    private Date quoteDate;

    /**
     * 报价单号
     */
    @TableField(value = "quote_no")
    @ApiModelProperty(value = "报价单号", position = 48)
    @SrmLength(max = 100)
    private String quoteNo;

    /**
     * 订单变更提前期
     */
    @TableField(value = "order_change_time")
    @ApiModelProperty(value = "订单变更提前期", position = 49)
    @SrmLength(max = 100)
    private String orderChangeTime;

    /**
     * 订单取消提前期
     */
    @TableField(value = "order_cancel_time")
    @ApiModelProperty(value = "订单取消提前期", position = 50)
    @SrmLength(max = 100)
    private String orderCancelTime;

    /**
     * 国贸条件
     */
    @TableField(value = "trade_condition")
    @ApiModelProperty(value = "国贸条件", position = 51)
    @SrmLength(max = 100)
    private String tradeCondition;

    /**
     * 国贸条件2
     */
    @TableField(value = "trade_condition2")
    @ApiModelProperty(value = "国贸条件2", position = 52)
    @SrmLength(max = 100)
    private String tradeCondition2;

    /**
     * erp更新状态
     */
    @TableField(value = "erp_update_state")
    @ApiModelProperty(value = "erp更新状态", position = 53)
    @SrmLength(max = 100)
    private String erpUpdateState;

    /**
     * erp更新时间
     */
    @TableField(value = "erp_update_time")
    @ApiModelProperty(value = "erp更新时间", position = 54)
    private String erpUpdateTime;

    /**
     * 到货地址
     */
    @TableField(value = "address")
    @ApiModelProperty(value = "到货地址", position = 55)
    @SrmLength(max = 100)
    private String address;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 56)
    @Dict(dicCode = "srmPriceMasterSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 来源单号
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 57)
    @SrmLength(max = 100)
    private String sourceNumber;

    /**
     * 来源单行号
     */
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 58)
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /**
     * 付款条件
     */
    @TableField(value = "pay_terms_code")
    @ApiModelProperty(value = "付款条件", position = 59)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String payTermsCode;

    /**
     * 上报意见
     */
    @TableField(value = "audit_opinion")
    @ApiModelProperty(value = "上报意见", position = 60)
    @SrmLength(max = 100)
    private String auditOpinion;

    /**
     * 供应商子范围
     */
    @TableField(value = "supplier_sub_scope")
    @ApiModelProperty(value = "供应商子范围", position = 61)
    @SrmLength(max = 100)
    private String supplierSubScope;

    /**
     * 过量交货容差
     */
    @TableField(value = "over_delivery_tolerance")
    @ApiModelProperty(value = "过量交货容差", position = 62)
    @SrmLength(max = 100)
    private String overDeliveryTolerance;

    /**
     * 不足交货容差
     */
    @TableField(value = "under_delivery_tolerance")
    @ApiModelProperty(value = "不足交货容差", position = 63)
    @SrmLength(max = 100)
    private String underDeliveryTolerance;

    /**
     * 运费
     */
    @TableField(value = "freight")
    @ApiModelProperty(value = "运费", position = 64)
    @SrmLength(max = 12)
    private BigDecimal freight;

    /**
     * 折扣
     */
    @TableField(value = "discount")
    @ApiModelProperty(value = "折扣", position = 65)
    @SrmLength(max = 12)
    private BigDecimal discount;

    /**
     * 净价 = 含税单价+运费-折扣
     */
    @TableField(value = "the_net_price")
    @ApiModelProperty(value = "净价=含税单价+运费-折扣", position = 66)
    @SrmLength(max = 12)
    private BigDecimal theNetPrice;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 67)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 阶梯价格JSON形式
     */
    @TableField(value = "ladder_price_json")
    @ApiModelProperty(value = "阶梯价格JSON形式", position = 68)
    private String ladderPriceJson;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 69)
    private String extendFields;

    /**
     * 策略编码
     */
    @TableField(value = "stretegy_code")
    @ApiModelProperty(value = "策略编码", position = 70)
    @SrmLength(max = 100)
    private String stretegyCode;

    /**
     * 流程编号
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程编号", position = 71)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 72)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 73)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 74)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 75)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 76)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 77)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 78)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 79)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 80)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 81)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 82)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 83)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 84)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 85)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 86)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 87)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 88)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 89)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 90)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 91)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 92)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * fbk21
     */
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "fbk21", position = 93)
    @SrmLength(max = 100)
    private String fbk21;

    /**
     * fbk22
     */
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "fbk22", position = 94)
    @SrmLength(max = 100)
    private String fbk22;

    /**
     * fbk23
     */
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "fbk23", position = 95)
    @SrmLength(max = 100)
    private String fbk23;

    /**
     * fbk24
     */
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "fbk24", position = 96)
    @SrmLength(max = 100)
    private String fbk24;

    /**
     * fbk25
     */
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "fbk25", position = 97)
    @SrmLength(max = 100)
    private String fbk25;

    /**
     * fbk26
     */
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "fbk26", position = 98)
    @SrmLength(max = 100)
    private String fbk26;

    /**
     * fbk27
     */
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "fbk27", position = 99)
    @SrmLength(max = 100)
    private String fbk27;

    /**
     * fbk28
     */
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "fbk28", position = 100)
    @SrmLength(max = 100)
    private String fbk28;

    /**
     * fbk29
     */
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "fbk29", position = 101)
    @SrmLength(max = 100)
    private String fbk29;

    /**
     * fbk30
     */
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "fbk30", position = 102)
    @SrmLength(max = 100)
    private String fbk30;

    /**
     * 来源id
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 103)
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 来源系统
     */
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 104)
    @SrmLength(max = 100)
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    /**
     * Push state is kept as text in return_state, so the codes listed below are the strings "0" to
     * "3", not numbers, and comparisons must use string values. The dictionary code "returnState"
     * names the lookup that matches these codes.
     */
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 105)
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回串信息
     */
    @TableField(value = "interface_msg")
    @ApiModelProperty(value = "接口返回信息", position = 106)
    @SrmLength(max = 100)
    private String interfaceMsg;

    /**
     * 请价单ID
     */
    @TableField(exist = false)
    private String requestPriceId;

    /**
     * 请价单异常详情
     */
    @TableField(exist = false)
    private String requestPriceErrorMsg;

    /**
     * 物料id
     */
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 来源项id
     */
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源项id", position = 103)
    @SrmLength(max = 50)
    private String sourceItemId;

    /**
     * 供应商公司代码
     */
    @TableField(value = "to_company")
    @ApiModelProperty(value = "供应商公司代码", position = 103)
    @SrmLength(max = 50)
    @Dict(dicCode = "org_code = '${toCompany}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)" )
    private String toCompany;

    /**
     * 允许重复定价（0：否，1：是）
     */
    @Dict(dicCode = "yn")
    @TableField(value="allow_duplicate_price")
    private String allowDuplicatePrice;


    /**
     * 供应商投标数量
     */
    @ApiModelProperty(value = "供应商投标数量", position = 104)
    @TableField(value = "supplier_bid_number")
    private BigDecimal supplierBidNumber;

    /**
     * 运输方式
     * addressType:字典,1.水运,2.公路,3.铁路快运,4.铁路集装箱)
     */
    @TableField(value = "transportation_type")
    @ApiModelProperty(value = "运输方式", position = 3)
    @Dict(dicCode = "addressType")
    private String transportationType;

    /**
     * 线路编码
     */
    @TableField(value = "line_number")
    @ApiModelProperty(value = "线路编码", position = 6)
    private String lineNumber;

    /**
     * 始发地编码
     */
    @ApiModelProperty(value = "始发地编码", position = 6)
    @TableField(value = "address_start_number")
    private String addressStartNumber;
    /**
     * 始发省份
     */
    @TableField(value = "start_province")
    @ApiModelProperty(value = "始发省份", position = 10)
    private String startProvince;

    /**
     * 始发城市
     */
    @TableField(value = "start_city")
    @ApiModelProperty(value = "始发城市", position = 11)
    private String startCity;

    /**
     * 始发区县
     */
    @TableField(value = "start_county")
    @ApiModelProperty(value = "始发区县", position = 12)
    private String startCounty;

    /**
     * 目的地编码
     */
    @TableField(value = "address_arrive_number")
    @ApiModelProperty(value = "目的地编码", position = 2)
    private String addressArriveNumber;

    /**
     * 到达省份
     */
    @TableField(value = "arrive_province")
    @ApiModelProperty(value = "到达省份", position = 14)
    private String arriveProvince;

    /**
     * 到达地级市
     */
    @TableField(value = "arrive_city")
    @ApiModelProperty(value = "到达地级市", position = 4)
    private String arriveCity;

    /**
     * 到达县区
     */
    @TableField(value = "arrive_county")
    @ApiModelProperty(value = "到达县区", position = 5)
    private String arriveCounty;

    /**
     * 到达地区
     */
    @TableField(value = "arrive_city_station")
    @ApiModelProperty(value = "到达地区", position = 131)
    private String arriveCityStation;

    /**
     * 区间单价（0-10）吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price1")
    @ApiModelProperty(value = "0-10吨位区间含税单价", position = 6)
    private BigDecimal intervalRatioPrice1;

    /**
     * 区间单价（0-10）吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price1")
    @ApiModelProperty(value = "0-10吨位区间不含税单价", position = 6)
    private BigDecimal intervalRatioNetPrice1;
    /**
     * 区间单价（0(含)-20)吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price2")
    @ApiModelProperty(value = "0（含）-20吨位区间含税单价", position = 6)
    private BigDecimal intervalRatioPrice2;
    /**
     * 区间单价（0(含)-20)吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price2")
    @ApiModelProperty(value = "0（含）-20吨位区间不含税单价", position = 6)
    private BigDecimal intervalRatioNetPrice2;
    /**
     * 区间单价（20(含)-30）吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price3")
    @ApiModelProperty(value = "20（含）-30吨位区间含税单价", position = 6)
    private BigDecimal intervalRatioPrice3;
    /**
     * 区间单价（20(含)-30）吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price3")
    @ApiModelProperty(value = "20（含）-30吨位区间不含税单价", position = 6)
    private BigDecimal intervalRatioNetPrice3;
    /**
     * 区间单价（≥30）吨位区间含税单价
     */
    @TableField(value = "interval_ratio_price4")
    @ApiModelProperty(value = "≥30吨位区间含税单价", position = 6)
    private BigDecimal intervalRatioPrice4;

    /**
     * 区间单价（≥30）吨位区间不含税单价
     */
    @TableField(value = "interval_ratio_net_price4")
    @ApiModelProperty(value = "≥30吨位区间不含税单价", position = 6)
    private BigDecimal intervalRatioNetPrice4;

    /**
     * 门到门价格（元/只）含税单价
     */
    @TableField(value = "to_door_price")
    @ApiModelProperty(value = "门到门价格（元/只）含税单价", position = 6)
    private BigDecimal toDoorPrice;

    /**
     * 门到门价格（元/只）不含税单价
     */
    @TableField(value = "to_door_net_price")
    @ApiModelProperty(value = "门到门价格（元/只）不含税单价", position = 6)
    private BigDecimal toDoorNetPrice;

    /**
     * 门到门物流时间（天）
     */
    @TableField(value = "to_door_date")
    @ApiModelProperty(value = "门-门物流时间（天）", position = 6)
    private String toDoorDate;

    /**
     * 门到站价格（元/只）含税单价
     */
    @TableField(value = "to_station_price")
    @ApiModelProperty(value = "门到站价格（元/只）含税单价", position = 6)
    private BigDecimal toStationPrice;

    /**
     * 门到站价格（元/只）不含税单价
     */
    @TableField(value = "to_station_net_price")
    @ApiModelProperty(value = "门到站价格（元/只）不含税单价", position = 6)
    private BigDecimal toStationNetPrice;

    /**
     * 门到站物流时间（天）
     */
    @TableField(value = "to_station_date")
    @ApiModelProperty(value = "门-站物流时间（天）", position = 130)
    private String toStationDate;


    /**
     * 门到门价格（元/吨）含税单价
     */
    @TableField(value = "to_door_tons_price")
    @ApiModelProperty(value = "门到门价格（元/吨）含税单价", position = 131)
    private BigDecimal toDoorTonsPrice;

    /**
     * 门到门价格（元/吨）不含税单价
     */
    @TableField(value = "to_door_tons_net_price")
    @ApiModelProperty(value = "门到门价格（元/吨）不含税单价", position = 131)
    private BigDecimal toDoorTonsNetPrice;

    /**
     * 门到门时效（天）
     */
    @TableField(value = "to_door_tons_date")
    @ApiModelProperty(value = "门-门时效（天）", position = 132)
    private String toDoorTonsDate;

    /**
     * 询价单号
     */
    @TableField(value = "enquiry_number")
    @ApiModelProperty(value = "询价单号", position = 52)
    @SrmLength(max = 100)
    private String enquiryNumber;

    /**
     * 询价单行号
     */
    @TableField(value = "enquiry_item_number")
    @ApiModelProperty(value = "询价单行号", position = 53)
    @SrmLength(max = 100)
    private String enquiryItemNumber;

    /**
     * 标的编码
     */
    @TableField(value = "subject_number")
    @ApiModelProperty(value = "标的编码", position = 6)
    private String subjectNumber;

    /**
     * 标的名称
     */
    @TableField(value = "subject_name")
    @ApiModelProperty(value = "标的名称", position = 7)
    private String subjectName;

    /**
     * 标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱
     * "addressType":字典,1.水运,2.公路,3.铁路快运,4.铁路集装箱)
     */
    @TableField(value = "subject_type")
    @ApiModelProperty(value = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱", position = 8)
    @Dict(dicCode = "addressType")
    private String subjectType;

    /**
     * 标的id
     */
    @TableField(value = "subject_file_head_id")
    @ApiModelProperty(value = "标的id", position = 7)
    private String subjectFileHeadId;

    /**
     * 标的年份
     */
    @TableField(value = "subject_year")
    @ApiModelProperty(value = "标的年份", position = 11)
    @Dict(dicCode = "subjectYear")
    private String subjectYear;
}
