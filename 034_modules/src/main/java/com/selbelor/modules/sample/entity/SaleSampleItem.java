/*
 * Declares the persisted form of one line of a sales-side sample document. It is mapped to the
 * sale_sample_item table and tied to its header row through headId. It carries supplier and
 * material identity, quantities and units, tax-inclusive and net pricing, the line status, any
 * upstream source document, and twenty generic fbk columns. The class has no hand-written logic.
 * Its annotations drive the table and column mapping, Swagger model docs, declared length limits
 * through SrmLength, and code-to-text translation through Dict. Lombok generates every accessor,
 * so the fields are the only state, and no call order is required beyond what BaseEntity imposes.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_sample_item")
@ApiModel(value = "sale_sample_item对象", description = "销售样品行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleSampleItem extends BaseEntity {

    /**
     * Pinning the serialization version at 1 keeps it from being recomputed when fields are added
     * or removed. A maintainer who changes the field set incompatibly has to bump it by hand.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 样品单号
     */
    @TableField(value = "sample_number")
    @ApiModelProperty(value = "样品单号", position = 4)
    @SrmLength(max = 100)
    private String sampleNumber;
    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "样品单行号", position = 5)
    @SrmLength(max = 50)
    private String itemNumber;
    /**
     * 采购商名称
     */
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购商名称", position = 6)
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供应商账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 7)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 8)
    @SrmLength(max = 50)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 9)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 供应商状态
     */
    @TableField(value = "supplier_status")
    @ApiModelProperty(value = "供应商状态", position = 10)
    @SrmLength(max = 100)
    private String supplierStatus;
    /**
     * 送样模式
     */
    @TableField(value = "sample_delivery_mode")
    @ApiModelProperty(value = "送样模式", position = 11)
    @Dict(dicCode = "srmSampleDeliveryMode")
    @SrmLength(max = 100)
    private String sampleDeliveryMode;
    /**
     * 0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭
     */
    @TableField(value = "item_status")
    @ApiModelProperty(value = "0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭", position = 12)
    @Dict(dicCode = "srmSampleItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 25)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 26)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;


    /**
     * The Dict condition is written as an SQL fragment against purchase_organization_info, and its
     * ${company} placeholder names this same field. For a stored company of 1000, the condition
     * reads org_code = '1000' and org_category_code = 'companyCode', and the display text is
     * concat(org_code,'_',org_name), giving 1000_ followed by the organisation name. Renaming this
     * field without also updating the placeholder would break that substitution.
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 27)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;


    /**
     * This follows the same lookup pattern as company, against the same table with the factory
     * category. The placeholder must keep matching the field name factory. Of the five
     * organisation fields, purchaseGroup, purchaseOrg, company, factory and storageLocation, each
     * differs only in its placeholder and its org_category_code value.
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂", position = 28)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 库存地点
     */
    @TableField(value = "storage_location")
    @ApiModelProperty(value = "库存地点", position = 29)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;
    /**
     * 供应商物料编码
     */
    @TableField(value = "sale_material_number")
    @ApiModelProperty(value = "供应商物料编码", position = 18)
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料编码
     */
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 19)
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 20)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 物料规格
     */
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格", position = 21)
    @SrmLength(max = 1000)
    private String materialSpec;
    /**
     * 物料组
     */
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组", position = 22)
    @SrmLength(max = 100)
    private String materialGroup;

    /**
     * 物料组名称
     */
    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 23)
    @SrmLength(max = 100)
    private String materialGroupName;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 24)
    @SrmLength(max = 100)
    private String cateCode;

    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 25)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 需求日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "require_date")
    @ApiModelProperty(value = "需求日期", position = 26)
    private Date requireDate;
    /**
     * 交货日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @ApiModelProperty(value = "交货日期", position = 27)
    private Date deliveryDate;
    /**
     * 需求数量
     */
    @TableField(value = "require_quantity")
    @ApiModelProperty(value = "需求数量", position = 28)
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;
    /**
     * 物流单号
     */
    @TableField(value = "tracking_number")
    @ApiModelProperty(value = "物流单号", position = 30)
    @SrmLength(max = 100)
    private String trackingNumber;
    /**
     * 含税价
     */
    @TableField(value = "price")
    @ApiModelProperty(value = "含税价", position = 31)
    @SrmLength(max = 12)
    private BigDecimal price;
    /**
     * 净价
     */
    @TableField(value = "net_price")
    @ApiModelProperty(value = "净价", position = 32)
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**
     * 含税金额
     */
    @TableField(value = "tax_amount")
    @ApiModelProperty(value = "含税金额", position = 33)
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**
     * 未税金额
     */
    @TableField(value = "net_amount")
    @ApiModelProperty(value = "未税金额", position = 34)
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码", position = 35)
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    @ApiModelProperty(value = "税率", position = 36)
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 价格单位
     */
    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格单位", position = 37)
    @SrmLength(max = 50)
    private String priceUnit;

    /**
     * 币别
     */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 38)
    @SrmLength(max = 50)
    private String currency;


    /**
     * 报价方式：0：常规报价、1：阶梯报价
     */
    @TableField(value = "quote_price_way")
    @ApiModelProperty(value = "报价方式：0：常规报价、1：阶梯报价", position = 39)
    @SrmLength(max = 100)
    private String quotePriceWay;

    /**
     * 阶梯报价JSON
     */
    @TableField(value = "ladder_price_json")
    @ApiModelProperty(value = "阶梯报价JSON", position = 40)
    @SrmLength(max = 100)
    private String ladderPriceJson;
    /**
     * 成本组成JSON
     */
    @TableField(value = "cost_form_json")
    @ApiModelProperty(value = "成本组成JSON", position = 41)
    private Object costFormJson;
    /**
     * 拒绝原因
     */
    @TableField(value = "reject_reason")
    @ApiModelProperty(value = "拒绝原因", position = 49)
    @Dict(dicCode = "srmOrderItemRefuseReason")
    @SrmLength(max = 1000)
    private String rejectReason;
    /**
     * 责任方
     */
    @TableField(value = "responsible_party")
    @ApiModelProperty(value = "责任方", position = 49)
    @Dict(dicCode = "srmOrderDeliveryResponsible")
    @SrmLength(max = 100)
    private String responsibleParty;
    /**
     * 责任方
     */
    @TableField(value = "responsible_reason")
    @ApiModelProperty(value = "责任方", position = 49)
    @Dict(dicCode = "srmRejectReason")
    @SrmLength(max = 1000)
    private String responsibleReason;
    /**
     * This field, together with sourceNumber, sourceItemNumber and sourceItemId, records the
     * upstream document and line that this sample line came from. All four are plain strings with
     * no Dict translation. The type is capped at a declared 100 characters.
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型", position = 42)
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * The source document number has a declared limit of 100. The line-level source fields that
     * follow are limited to 50, matching itemNumber and the other id columns in this class.
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号", position = 43)
    @SrmLength(max = 100)
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 44)
    @SrmLength(max = 50)
    private String sourceItemNumber;
    /**
     * 来源单行id
     */
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 45)
    @SrmLength(max = 50)
    private String sourceItemId;

    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 46)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 47)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**
     * Sample usage is stored as free text with a declared limit of 50. Unlike sampleDeliveryMode
     * or itemStatus, it carries no Dict code, so any value passes through untranslated.
     */
    @TableField(value = "sample_usage")
    @ApiModelProperty(value = "样品用途", position = 48)
    @SrmLength(max = 50)
    private String sampleUsage;
    /**
     * fbk1 through fbk20 form one uniform block. Each is a String mapped to a column of the same
     * name, each has a declared maximum of 100, and each carries a Swagger position from 49 to 68
     * in step with its number. A new fbk column added here needs its own matching column in
     * sale_sample_item, because MyBatis-Plus maps every non-excluded field.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 49)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 50)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 51)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 52)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 53)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 54)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 55)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 56)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 57)
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 58)
    @SrmLength(max = 100)
    private String fbk10;
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 59)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 60)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 61)
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 62)
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 63)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 64)
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 65)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 66)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 67)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20 closes the block at Swagger position 68. The extendField column declared after the
     * units sits at position 69, so the next fbk field added would collide with it unless
     * extendField's position also moves.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 68)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 库存单位
     */
    @TableField(value = "repertory_unit")
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "库存单位", position = 70)
    @SrmLength(max = 100)
    private String repertoryUnit;

    /**
     * 采购单位
     */
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "库存单位", position = 71)
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**
     * 库存单位数量
     */
    @TableField(value = "repertory_quantity")
    @ApiModelProperty(value = "库存单位数量", position = 72)
    @SrmLength(max = 12)
    private BigDecimal repertoryQuantity;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 69)
    @SrmLength(max = 1000)
    private String extendField;
    /**
     * 物料名称
     */
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 70)
    @SrmLength(max = 100)
    private String materialName;

    /**
     * The material id keeps the 50-character limit used by the other id columns. The annotations
     * appear in a different order here than elsewhere, which has no effect, since annotation order
     * on a field carries no meaning.
     */
    @ApiModelProperty(value = "物料id", position = 94)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;


    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /**
     * 流程行Id
     */
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;
    /**
     * documentId, documentItemId and documentParentId carry no SrmLength annotation, unlike every
     * other String id column in this class. They are therefore not covered by that validator's
     * declared limits. All three also share Swagger position 6, so their order relative to one
     * another in the generated model is not fixed by position.
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

    /**
     * The quantity unit has a declared limit of 50 and no Dict annotation. repertoryUnit and
     * purchaseUnit, by contrast, are translated through the unitCode dictionary, so this value is
     * shown exactly as stored.
     */
    @TableField(value = "quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 30)
    @SrmLength(max = 50)
    private String quantityUnit;


}
