package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售样品行
 */
@Data
@TableName("sale_sample_item")
@Tag(name = "sale_sample_item对象", description = "销售样品行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleSampleItem extends BaseEntity {
    /**
     * Pins the class version used by Java serialization at 1. Serialized copies written before a
     * field is added or removed can then still be read, instead of failing with an
     * InvalidClassException because of a recomputed default version. Being static, it belongs to
     * the class rather than to any row, and MyBatis-Plus does not map static fields to table
     * columns.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**头表id*/
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;
    /**样品单号*/
    @TableField(value = "sample_number")
    @Schema(description = "样品单号")
    @SrmLength(max = 100)
    private String sampleNumber;
    /**样品单行号*/
    @TableField(value = "item_number")
    @Schema(description = "样品单行号")
    @SrmLength(max = 50)
    private String itemNumber;
    /**采购商名称*/
    @TableField(value = "purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;
    /**供应商账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 50)
    private String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**供应商状态*/
    @TableField(value = "supplier_status")
    @Schema(description = "供应商状态")
    @SrmLength(max = 100)
    private String supplierStatus;
    /**送样模式*/
    @TableField(value = "sample_delivery_mode")
    @Schema(description = "送样模式")
    @Dict("srmSampleDeliveryMode")
    @SrmLength(max = 100)
    private String sampleDeliveryMode;
    /**0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭*/
    @TableField(value = "item_status")
    @Schema(description = "0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭")
    @Dict("srmSampleItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;
    /**采购组*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;
    /**工厂*/
    @TableField(value = "factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;
    /**库存地点*/
    @TableField(value = "storage_location")
    @Schema(description = "库存地点")
    @SrmLength(max = 100)
    private String storageLocation;
    /**供应商物料编码*/
    @TableField(value = "sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**物料编码*/
    @TableField(value = "material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
    @TableField(value = "material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料规格*/
    @TableField(value = "material_spec")
    @Schema(description = "物料规格")
    @SrmLength(max = 1000)
    private String materialSpec;
    /**物料组*/
    @TableField(value = "material_group")
    @Schema(description = "物料组")
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料组名称*/
    @TableField(value = "material_group_name")
    @Schema(description = "物料组名称")
    @SrmLength(max = 100)
    private String materialGroupName;
    /**物料分类编码*/
    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    /**需求日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "require_date")
    @Schema(description = "需求日期")
    private java.util.Date requireDate;
    /**交货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "delivery_date")
    @Schema(description = "交货日期")
    private java.util.Date deliveryDate;
    /**需求数量*/
    @TableField(value = "require_quantity")
    @Schema(description = "需求数量")
    @SrmLength(max = 12)
    private BigDecimal requireQuantity;
    /**物流单号*/
    @TableField(value = "tracking_number")
    @Schema(description = "物流单号")
    @SrmLength(max = 100)
    private String trackingNumber;
    /**含税价*/
    @TableField(value = "price")
    @Schema(description = "含税价")
    @SrmLength(max = 12)
    private BigDecimal price;
    /**净价*/
    @TableField(value = "net_price")
    @Schema(description = "净价")
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**含税金额*/
    @TableField(value = "tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    /**未税金额*/
    @TableField(value = "net_amount")
    @Schema(description = "未税金额")
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**税码*/
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    @SrmLength(max = 100)
    private String taxCode;
    /**税率*/
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    @SrmLength(max = 100)
    private String taxRate;
    /**价格单位*/
    @TableField(value = "price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 50)
    private String priceUnit;
    /**币别*/
    @TableField(value = "currency")
    @Schema(description = "币别")
    @SrmLength(max = 50)
    private String currency;
    /**报价方式：0：常规报价、1：阶梯报价*/
    @TableField(value = "quote_price_way")
    @Schema(description = "报价方式：0：常规报价、1：阶梯报价")
    @SrmLength(max = 100)
    private String quotePriceWay;
    /**阶梯报价JSON*/
    @TableField(value = "ladder_price_json")
    @Schema(description = "阶梯报价JSON")
    @SrmLength(max = 100)
    private String ladderPriceJson;
    /**成本组成JSON*/
    @TableField(value = "cost_form_json")
    @Schema(description = "成本组成JSON")
    private Object costFormJson;
    /**拒绝原因*/
    @TableField(value = "reject_reason")
    @Schema(description = "拒绝原因")
    @Dict("srmOrderItemRefuseReason")
    @SrmLength(max = 1000)
    private String rejectReason;
    /**责任方*/
    @TableField(value = "responsible_party")
    @Schema(description = "责任方")
    @Dict("srmOrderDeliveryResponsible")
    @SrmLength(max = 100)
    private String responsibleParty;
    /**责任方*/
    @TableField(value = "responsible_reason")
    @Schema(description = "责任方")
    @Dict("srmRejectReason")
    @SrmLength(max = 1000)
    private String responsibleReason;
    /**来源类型*/
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    @SrmLength(max = 100)
    private String sourceNumber;
    /**来源单行号*/
    @TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    @SrmLength(max = 50)
    private String sourceItemNumber;
    /**来源单行id*/
    @TableField(value = "source_item_id")
    @Schema(description = "来源单行id")
    @SrmLength(max = 50)
    private String sourceItemId;
    /**需方备注*/
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供方备注*/
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**样品用途*/
    @TableField(value = "sample_usage")
    @Schema(description = "样品用途")
    @SrmLength(max = 50)
    private String sampleUsage;
    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**库存单位*/
    @TableField(value = "repertory_unit")
    @Dict("unitCode")
    @Schema(description = "库存单位")
    @SrmLength(max = 100)
    private String repertoryUnit;
    /**库存单位*/
    @TableField(value = "purchase_unit")
    @Dict("unitCode")
    @Schema(description = "库存单位")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**库存单位数量*/
    @TableField(value = "repertory_quantity")
    @Schema(description = "库存单位数量")
    @SrmLength(max = 12)
    private BigDecimal repertoryQuantity;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;
    /**物料名称*/
    @TableField(value = "material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;
    @TableField("material_id")
    @Schema(description = "物料id")
    @SrmLength(max = 50)
    private String materialId;
    /**联查id*/
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;
    /**流程行Id*/
    @TableField(value = "document_item_id")
    @Schema(description = "流程行Id")
    private String documentItemId;
    /**父节点ID*/
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
    /**数量单位*/
    @TableField(value = "quantity_unit")
    @Schema(description = "数量单位")
    @SrmLength(max = 50)
    private String quantityUnit;

}
