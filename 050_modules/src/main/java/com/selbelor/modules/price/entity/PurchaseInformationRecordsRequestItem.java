/*
 * Maps one row of table purchase_information_records_request_item to a Java object through
 * MyBatis-Plus, with each field bound to the column named in its @TableField. Each row points to
 * its header through headId and to a source price record through infoRecordId and
 * infoRecordNumber. It carries that record's current values (price, netPrice, effectiveDate,
 * expiryDate, ladderPriceJson) next to request-prefixed counterparts holding the values being
 * applied. Date fields use the yyyy-MM-dd pattern for Jackson (in GMT+8), fastjson, Spring request
 * binding and Excel, so all four text forms agree on the pattern. Several fields carry @Dict
 * settings: either a dictionary code, or a table, a SQL condition with a ${...} placeholder, and a
 * concat text expression.
 */
package com.selbelor.modules.price.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and with chain = true each
 * setter returns this, so calls can be chained such as item.setHeadId(h).setPrice(p). Because
 * callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseEntity. So two rows with identical field values but different
 * inherited values are equal and hash alike, which matters when these objects are placed in sets
 * or used as map keys. The generated toString likewise prints only this class's fields.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_information_records_request_item")
@ApiModel(value = "purchase_information_records_request_item对象", description = "价格申请行")
@ToString
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseInformationRecordsRequestItem extends BaseEntity {

    /**
     * Fixed serialization version, so serialized instances stay readable across builds while it is
     * unchanged. Changing it makes Java reject earlier serialized forms with
     * InvalidClassException. Adding or removing fields does not change this value by itself.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 价格申请行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "价格申请行号", position = 6)
    @SrmLength(max = 50)
    private String itemNumber;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 操作类型
     */
    @Excel(name = "操作类型", width = 15)
    @TableField(value = "request_opt_type")
    @ApiModelProperty(value = "操作类型", position = 4)
    @Dict(dicCode = "priceRequestOptType")
    @SrmLength(max = 100)
    private String requestOptType;

    /**
     * 申请价格记录号
     */
    @Excel(name = "申请价格记录号", width = 15)
    @TableField(value = "request_info_record_number")
    @ApiModelProperty(value = "申请价格记录号", position = 5)
    @SrmLength(max = 50)
    private String requestInfoRecordNumber;

    /**
     * 扩充采购组织
     */
    @Excel(name = "扩充采购组织", width = 15)
    @TableField(value = "request_purchase_org")
    @ApiModelProperty(value = "扩充采购组织", position = 6)
    @SrmLength(max = 100)
    private String requestPurchaseOrg;

    /**
     * 扩充工厂
     */
    @Excel(name = "扩充工厂", width = 15)
    @TableField(value = "request_purchase_factory")
    @ApiModelProperty(value = "扩充工厂", position = 6)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
        dictTable = "purchase_organization_info",
        dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String requestPurchaseFactory;

    /**
     * 调整后有效起始日期
     */
    @Excel(name = "调整后有效起始日期", width = 20, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "request_effective_date")
    @ApiModelProperty(value = "调整后有效起始日期", position = 7)
    private Date requestEffectiveDate;

    /**
     * 调整后有效截止日期
     */
    @Excel(name = "调整后有效截止日期", width = 20, format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @TableField(value = "request_expiry_date")
    @ApiModelProperty(value = "调整后有效截止日期", position = 8)
    private Date requestExpiryDate;

    /**
     * 调整后含税价
     */
    @Excel(name = "调整后含税价", width = 15)
    @TableField(value = "request_price")
    @ApiModelProperty(value = "调整后含税价", position = 9)
    @SrmLength(max = 12)
    private BigDecimal requestPrice;

    /**
     * 调整后不含税价
     */
    @Excel(name = "调整后不含税价", width = 15)
    @TableField(value = "request_net_price")
    @ApiModelProperty(value = "调整后不含税价", position = 10)
    @SrmLength(max = 12)
    private BigDecimal requestNetPrice;

    /**
     * 调整后阶梯价格
     */
    @Excel(name = "调整后阶梯价格", width = 15)
    @TableField(value = "request_ladder_price_json")
    @ApiModelProperty(value = "调整后阶梯价格", position = 11)
    @SrmLength(max = 1000)
    private String requestLadderPriceJson;

    /**
     * 源价格记录ID
     */
    @Excel(name = "源价格记录ID", width = 15)
    @TableField(value = "info_record_id")
    @ApiModelProperty(value = "源价格记录ID", position = 12)
    @SrmLength(max = 50)
    private String infoRecordId;

    /**
     * 源价格记录号
     */
    @Excel(name = "源价格记录号", width = 15)
    @TableField(value = "info_record_number")
    @ApiModelProperty(value = "源价格记录号", position = 13)
    @SrmLength(max = 50)
    private String infoRecordNumber;

    /**
     * 价格记录类型
     */
    @Excel(name = "价格记录类型", width = 15)
    @TableField(value = "record_type")
    @ApiModelProperty(value = "价格记录类型", position = 14)
    @Dict(dicCode = "srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String recordType;

    /**
     * 对方ELS账号
     */
    @Excel(name = "对方ELS账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "对方ELS账号", position = 15)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商编码
     */
    @Excel(name = "供应商编码", width = 15)
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 16)
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 17)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 公司代码
     */
    @Excel(name = "公司代码", width = 15)
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 18)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
        dictTable = "purchase_organization_info",
        dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * 采购组织
     */
    @Excel(name = "采购组织", width = 15)
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 19)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
        dictTable = "purchase_organization_info",
        dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组
     */
    @Excel(name = "采购组", width = 15)
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 20)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
        dictTable = "purchase_organization_info",
        dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 工厂
     */
    @Excel(name = "工厂", width = 15)
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 21)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
        dictTable = "purchase_organization_info",
        dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 物料组
     */
    @Excel(name = "物料组", width = 15)
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 22)
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料编码
     */
    @Excel(name = "物料编码", width = 15)
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 23)
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料描述
     */
    @Excel(name = "物料描述", width = 15)
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 24)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料名称
     */
    @Excel(name = "物料名称", width = 15)
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 25)
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料分类
     */
    @Excel(name = "物料分类", width = 15)
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类", position = 26)
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @Excel(name = "物料分类名称", width = 15)
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 27)
    @SrmLength(max = 100)
    private String cateName;

    /**
     * 含税价
     */
    @Excel(name = "含税价", width = 15)
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 28)
    @SrmLength(max = 12)
    private BigDecimal price;

    /**
     * 不含税价
     */
    @Excel(name = "不含税价", width = 15)
    @TableField(value = "net_price")
    @ApiModelProperty(value = "不含税价", position = 29)
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 价格单位
     */
    @Excel(name = "价格单位", width = 15)
    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格单位", position = 30)
    @SrmLength(max = 100)
    private String priceUnit;

    /**
     * 价格类型
     */
    @Excel(name = "价格类型", width = 15)
    @TableField(value = "price_type")
    @ApiModelProperty(value = "价格类型", position = 31)
    @Dict(dicCode = "srmPriceType")
    @SrmLength(max = 100)
    private String priceType;

    /**
     * 币别
     */
    @Excel(name = "币别", width = 15)
    @TableField(value = "currency_code")
    @ApiModelProperty(value = "币别", position = 32)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currencyCode;

    /**
     * 税码
     */
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 33)
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 34)
    @SrmLength(max = 100)
    private String taxRate;

    /**
     * 订单价格单位
     */
    @Excel(name = "订单价格单位", width = 15)
    @TableField(value = "order_price_unit")
    @ApiModelProperty(value = "订单价格单位", position = 35)
    @SrmLength(max = 100)
    private String orderPriceUnit;

    /**
     * 价格记录有效起始日期
     */
    @Excel(name = "价格记录有效起始日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "价格记录有效起始日期", position = 36)
    private Date effectiveDate;

    /**
     * 价格记录有效截止日期
     */
    @Excel(name = "价格记录有效截止日期", width = 20, format = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "价格记录有效截止日期", position = 37)
    private Date expiryDate;

    /**
     * 采购单位
     */
    @Excel(name = "采购单位", width = 15)
    @TableField(value = "purchase_unit")
    @ApiModelProperty(value = "采购单位", position = 38)
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 最小订单数量
     */
    @Excel(name = "最小订单数量", width = 15)
    @TableField(value = "min_quantity")
    @ApiModelProperty(value = "最小订单数量", position = 39)
    @SrmLength(max = 12)
    private BigDecimal minQuantity;

    /**
     * 最小包装量
     */
    @Excel(name = "最小包装量", width = 15)
    @TableField(value = "min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 40)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**
     * 资源组
     */
    @Excel(name = "资源组", width = 15)
    @TableField(value = "resource_group")
    @ApiModelProperty(value = "资源组", position = 41)
    @SrmLength(max = 100)
    private String resourceGroup;

    /**
     * 制造商编号
     */
    @Excel(name = "制造商编号", width = 15)
    @TableField(value = "manufacturers_code")
    @ApiModelProperty(value = "制造商编号", position = 42)
    @SrmLength(max = 100)
    private String manufacturersCode;

    /**
     * 制造商零件号
     */
    @Excel(name = "制造商零件号", width = 15)
    @TableField(value = "manufacturers_parts")
    @ApiModelProperty(value = "制造商零件号", position = 43)
    @SrmLength(max = 100)
    private String manufacturersParts;

    /**
     * 制造商名称
     */
    @Excel(name = "制造商名称", width = 15)
    @TableField(value = "manufacturers_name")
    @ApiModelProperty(value = "制造商名称", position = 44)
    @SrmLength(max = 100)
    private String manufacturersName;

    /**
     * 供应商物料号
     */
    @Excel(name = "供应商物料号", width = 15)
    @TableField(value = "supplier_material_code")
    @ApiModelProperty(value = "供应商物料号", position = 45)
    @SrmLength(max = 100)
    private String supplierMaterialCode;

    /**
     * 供应商物料编号
     */
    @Excel(name = "供应商物料编号", width = 15)
    @TableField(value = "sale_material_number")
    @ApiModelProperty(value = "供应商物料编号", position = 46)
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**
     * 国贸条件
     */
    @Excel(name = "国贸条件", width = 15)
    @TableField(value = "trade_condition")
    @ApiModelProperty(value = "国贸条件", position = 47)
    @SrmLength(max = 100)
    private String tradeCondition;

    /**
     * 国贸条件2
     */
    @Excel(name = "国贸条件2", width = 15)
    @TableField(value = "trade_condition2")
    @ApiModelProperty(value = "国贸条件2", position = 48)
    @SrmLength(max = 100)
    private String tradeCondition2;

    /**
     * 到货地址
     */
    @Excel(name = "到货地址", width = 15)
    @TableField(value = "address")
    @ApiModelProperty(value = "到货地址", position = 49)
    @SrmLength(max = 100)
    private String address;

    /**
     * 付款条件
     */
    @Excel(name = "付款条件", width = 15)
    @TableField(value = "pay_terms_code")
    @ApiModelProperty(value = "付款条件", position = 50)
    @SrmLength(max = 100)
    private String payTermsCode;

    /**
     * 供应商子范围
     */
    @Excel(name = "供应商子范围", width = 15)
    @TableField(value = "supplier_sub_scope")
    @ApiModelProperty(value = "供应商子范围", position = 51)
    @SrmLength(max = 100)
    private String supplierSubScope;

    /**
     * 过量交货容差(%)
     */
    @Excel(name = "过量交货容差(%)", width = 15)
    @TableField(value = "over_delivery_tolerance")
    @ApiModelProperty(value = "过量交货容差(%)", position = 52)
    @SrmLength(max = 100)
    private String overDeliveryTolerance;

    /**
     * 不足交货容差(%)
     */
    @Excel(name = "不足交货容差(%)", width = 15)
    @TableField(value = "under_delivery_tolerance")
    @ApiModelProperty(value = "不足交货容差(%)", position = 53)
    @SrmLength(max = 100)
    private String underDeliveryTolerance;

    /**
     * 运费
     */
    @Excel(name = "运费", width = 15)
    @TableField(value = "freight")
    @ApiModelProperty(value = "运费", position = 54)
    @SrmLength(max = 12)
    private BigDecimal freight;

    /**
     * 折扣
     */
    @Excel(name = "折扣", width = 15)
    @TableField(value = "discount")
    @ApiModelProperty(value = "折扣", position = 55)
    @SrmLength(max = 12)
    private BigDecimal discount;

    /**
     * 净价
     */
    @Excel(name = "净价", width = 15)
    @TableField(value = "the_net_price")
    @ApiModelProperty(value = "净价", position = 56)
    @SrmLength(max = 12)
    private BigDecimal theNetPrice;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 57)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 阶梯价格
     */
    @Excel(name = "阶梯价格", width = 15)
    @TableField(value = "ladder_price_json")
    @ApiModelProperty(value = "阶梯价格", position = 58)
    private String ladderPriceJson;

    /**
     * 是否已生成价格主数据
     */
    @TableField(value = "change_to_price")
    @ApiModelProperty(value = "是否已生成价格主数据", position = 58)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String changeToPrice;

    /**
     * 价格主数据生成异常信息
     */
    @TableField(value = "price_create_error_msg")
    @ApiModelProperty(value = "价格主数据生成异常信息", position = 58)
    @SrmLength(max = 100)
    private String priceCreateErrorMsg;

    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 59)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 60)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 61)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 62)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 63)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 64)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 65)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 66)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 67)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 68)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 69)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 70)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 71)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 72)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 73)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 74)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 75)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 76)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 77)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 78)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 物料id
     */
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * to_company
     */
    @TableField(value = "to_company")
    @ApiModelProperty(value = "to_company", position = 78)
    @SrmLength(max = 50)
    private String toCompany;

}
