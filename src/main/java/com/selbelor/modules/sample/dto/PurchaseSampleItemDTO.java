/*
 * Carries one line of a purchase sample order: links to its header and source document, supplier
 * and organization codes, material data, dates, quantities, prices and taxes, status codes, and
 * twenty spare text slots fbk1 to fbk20. The class holds only data and has no logic of its own;
 * Lombok generates its accessors, two constructors and toString. Field annotations feed Swagger
 * documentation and Jackson and Spring date handling. They also attach the project's own
 * @SrmLength, @Dict and @KeyWord markers, whose effect is not defined in this class.
 */
package com.selbelor.modules.sample.dto;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok's all-args constructor takes only this class's instance fields, in declaration order, and
 * leaves out the static serialVersionUID and BaseEntity's fields. Moving, adding or removing a
 * field therefore changes that constructor's parameter list and breaks any positional call. The
 * generated setters assign values as given and check nothing themselves. toString starts with
 * BaseEntity's own toString output and then adds every field here, so it can get long when
 * materialDesc, the remark fields or costFormJson are large.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseSampleItemDTO extends BaseEntity {

    /**
     * Pinned to 1L so Java serialization does not derive the ID from the class layout. Adding or
     * removing fields keeps the same ID, and a field missing from an older serialized form comes
     * back as null rather than failing the read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 样品单号
     */
    @ApiModelProperty(value = "样品单号", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String sampleNumber;
    /**
     * 样品单行号
     */
    @ApiModelProperty(value = "样品单行号", position = 5)
    @SrmLength(max = 50)
    private String itemNumber;
    /**
     * 采购商名称
     */
    @ApiModelProperty(value = "采购商名称", position = 6)
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 8)
    @SrmLength(max = 50)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 9)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 供应商状态
     */
    @ApiModelProperty(value = "供应商状态", position = 10)
    @SrmLength(max = 100)
    private String supplierStatus;

    /**
     * 送样模式
     */
    @ApiModelProperty(value = "送样模式", position = 11)
    @Dict(dicCode = "srmSampleDeliveryMode")
    @SrmLength(max = 100)
    private String sampleDeliveryMode;

    /**
     * 0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭
     */
    @ApiModelProperty(value = "0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭", position = 12)
    @Dict(dicCode = "srmSampleItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;
    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组", position = 25)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 26)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 27)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 28)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 库存地点
     */
    @ApiModelProperty(value = "库存地点", position = 29)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location' and business_desc = '${factory}'", dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;

    /**
     * The supplier's own material code, followed by the buyer's material data, dates and money
     * fields. Jackson writes requireDate and deliveryDate as yyyy-MM-dd in GMT+8, so an instant at
     * 20:00 UTC comes out as the next calendar day. Spring binds request parameters for these
     * fields with the same pattern. The BigDecimal amounts carry no scale or rounding rule here.
     * The Swagger position values in this stretch repeat numbers already used by the organization
     * fields above, so they do not give these properties a unique order.
     */
    @ApiModelProperty(value = "供应商物料编码", position = 18)
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 19)
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 20)
    @SrmLength(max = 100)
    private String materialName;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 21)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料规格
     */
    @ApiModelProperty(value = "物料规格", position = 22)
    @SrmLength(max = 100)
    private String materialSpec;

    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 23)
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @ApiModelProperty(value = "物料组名称", position = 24)
    @SrmLength(max = 100)
    private String materialGroupName;

    /**
     * 物料分类编码
     */
    @ApiModelProperty(value = "物料分类编码", position = 25)
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @ApiModelProperty(value = "物料分类名称", position = 26)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "需求日期", position = 27)
    private Date requireDate;

    /**
     * 交货日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "交货日期", position = 28)
    private Date deliveryDate;

    /**
     * 需求数量
     */
    @ApiModelProperty(value = "需求数量", position = 29)
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;
    /**
     * 物流单号
     */
    @ApiModelProperty(value = "物流单号", position = 31)
    @SrmLength(max = 100)
    private String trackingNumber;
    /**
     * 含税价
     */
    @ApiModelProperty(value = "含税价", position = 32)
    @SrmLength(max = 12)
    private BigDecimal price;
    /**
     * 净价
     */
    @ApiModelProperty(value = "净价", position = 33)
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额", position = 34)
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    /**
     * 未税金额
     */
    @ApiModelProperty(value = "未税金额", position = 35)
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 36)
    @SrmLength(max = 100)
    private String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 37)
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 价格单位
     */
    @ApiModelProperty(value = "价格单位", position = 38)
    @SrmLength(max = 50)
    private String priceUnit;
    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 39)
    @SrmLength(max = 50)
    private String currency;
    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价", position = 40)
    @SrmLength(max = 100)
    private String quotePriceWay;
    /**
     * 阶梯报价JSON
     */
    @ApiModelProperty(value = "阶梯报价JSON", position = 41)
    @SrmLength(max = 100)
    private String ladderPriceJson;
    /**
     * 成本组成JSON
     */
    @ApiModelProperty(value = "成本组成JSON", position = 42)
    private Object costFormJson;
    /**
     * 拒绝原因
     */
    @ApiModelProperty(value = "拒绝原因", position = 49)
    @Dict(dicCode = "srmOrderItemRefuseReason")
    @SrmLength(max = 1000)
    private String rejectReason;
    /**
     * 责任方
     */
    @ApiModelProperty(value = "责任方", position = 49)
    @Dict(dicCode = "srmOrderDeliveryResponsible")
    @SrmLength(max = 100)
    private String responsibleParty;
    /**
     * 责任原因
     */
    @ApiModelProperty(value = "责任方", position = 49)
    @Dict(dicCode = "srmRejectReason")
    @SrmLength(max = 1000)
    private String responsibleReason;
    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型", position = 42)
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号", position = 43)
    @SrmLength(max = 100)
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @ApiModelProperty(value = "来源单行号", position = 44)
    @SrmLength(max = 50)
    private String sourceItemNumber;
    /**
     * 来源单行id
     */
    @ApiModelProperty(value = "来源单行id", position = 45)
    @SrmLength(max = 50)
    private String sourceItemId;
    /**
     * 需方备注
     */
    @ApiModelProperty(value = "需方备注", position = 46)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @ApiModelProperty(value = "供方备注", position = 47)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * 样品用途
     */
    @ApiModelProperty(value = "样品用途", position = 48)
    @SrmLength(max = 50)
    private String sampleUsage;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 49)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 50)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 51)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 52)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 53)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 54)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 55)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 56)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 57)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 58)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @ApiModelProperty(value = "fbk11", position = 59)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @ApiModelProperty(value = "fbk12", position = 60)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @ApiModelProperty(value = "fbk13", position = 61)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @ApiModelProperty(value = "fbk14", position = 62)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @ApiModelProperty(value = "fbk15", position = 63)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @ApiModelProperty(value = "fbk16", position = 64)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @ApiModelProperty(value = "fbk17", position = 65)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @ApiModelProperty(value = "fbk18", position = 66)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @ApiModelProperty(value = "fbk19", position = 67)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @ApiModelProperty(value = "fbk20", position = 68)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 69)
    @SrmLength(max = 1000)
    private String extendField;
    /**
     * 库存单位
     */
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "库存单位", position = 70)
    @SrmLength(max = 100)
    private String repertoryUnit;
    /**
     * 采购单位
     */
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "库存单位", position = 70)
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**
     * 库存单位数量
     */
    @ApiModelProperty(value = "库存单位数量", position = 71)
    @SrmLength(max = 12)
    private BigDecimal repertoryQuantity;

    /**
     * 检测状态
     */
    @ApiModelProperty(value = "检测状态", position = 7)
    @Dict(dicCode = "sampleItemCheckStatus")
    @SrmLength(max = 100)
    private String checkStatus;

    /**
     * 物料id
     */
    @ApiModelProperty(value = "物料id", position = 94)
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 联查id
     */
    @ApiModelProperty(value = "联查id", position = 6)
    @SrmLength(max = 50)
    private String documentId;
    /**
     * 流程行Id
     */
    @ApiModelProperty(value = "流程行Id", position = 6)
    @SrmLength(max = 50)
    private String documentItemId;
    /**
     * 父节点ID
     */
    @ApiModelProperty(value = "父节点ID", position = 6)
    @SrmLength(max = 50)
    private String documentParentId;
    /**
     * 数量单位
     */
    @ApiModelProperty(value = "数量单位", position = 30)
    @SrmLength(max = 50)
    private String quantityUnit;

}
