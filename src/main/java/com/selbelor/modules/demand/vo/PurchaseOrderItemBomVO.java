/*
 * Holds, as one flat Lombok bean, a purchase order line's BOM component with its supplier, order
 * context, issue and delivery quantities, and twenty generic text slots, described to Swagger and
 * exchanged as JSON. Lombok generates getters, chaining setters that return this, toString, equals
 * and hashCode. The class holds no logic and checks nothing between its quantities, so whoever
 * fills it must keep related totals consistent.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * objects that differ only in inherited BaseEntity fields count as equal; toString likewise prints
 * only these fields.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderItemBomVO extends BaseEntity {

    /**
     * A fixed serial version keeps serialized copies readable after compatible edits to the field
     * list.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "供应商id", position = 8)
    private String toElsAccount;

    @ApiModelProperty(value = "供应商ERP编码", position = 9)
    private String supplierCode;

    @ApiModelProperty(value = "供应商名称", position = 10)
    @KeyWord
    private String supplierName;

    @ApiModelProperty(value = "状态", position = 2)
    private String status;

    @ApiModelProperty(value = "订单类型", position = 11)
    @Dict(dicCode = "srmOrderType")
    private String orderType;



    /**BOM详情*/
    private BigDecimal bomItemLossRate;//BOM损耗率
    /**
     * Quantity fields are BigDecimal, and the generated equals uses BigDecimal.equals, where scale
     * counts: 5.0 and 5.00 make two otherwise identical objects unequal.
     */
    private BigDecimal sumQuantityDeliverying;//已生成发货单数量
    private BigDecimal sumQuantityDeliveryed;//发货单已发货
    private BigDecimal sumQuantityDelivery;//总供货数量
    private BigDecimal quantityIssueNo;//领料未过账数量
    private BigDecimal quantityIssue;//领料过账数量
    private String bomVersion;//BOM版本
    private String bomCateName;//BOM附件类型
    private String bomCateCode;//BOM附件类型CODE
    /**
     * Held as text rather than BigDecimal, so it must be parsed before any arithmetic with the
     * quantities above.
     */
    private String standardQuantity;//	底数

    @ApiModelProperty(value = "关联id", position = 2)
    private String relationId;


    @ApiModelProperty(value = "头表id", position = 3)
    private String headId;

    @ApiModelProperty(value = "行表id", position = 4)
    private String itemId;

    @ApiModelProperty(value = "订单号", position = 5)
    @KeyWord
    private String orderNumber;

    @ApiModelProperty(value = "订单行号", position = 6)
    private String orderItemNumber;

    @ApiModelProperty(value = "物料ID", position = 7)
    private String materialId;

    @ApiModelProperty(value = "物料编码", position = 8)
    private String materialNumber;

    @ApiModelProperty(value = "物料描述", position = 9)
    private String materialDesc;

    @ApiModelProperty(value = "bom号", position = 10)
    private String bomNumber;

    @ApiModelProperty(value = "bom行号", position = 11)
    private String bomItemNumber;

    /**
     * Jackson writes this date as yyyy-MM-dd in GMT+8 and drops the time, so an instant at 20:00
     * UTC comes out as the next calendar day. DateTimeFormat applies the same pattern when binding
     * request parameters.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "交货日期", position = 12)
    private Date deliveryDate;

    @ApiModelProperty(value = "需求数量", position = 13)
    private BigDecimal requiredQuantity;
    
    @Dict(dicCode = "unitCode")
    private String repertoryUnit;

    /**
     * This is Integer, not int, so a missing value stays null instead of silently reading as 0
     * (not virtual).
     */
    @ApiModelProperty(value = "是否虚拟：0：不是虚拟、1：虚拟", position = 15)
    @Dict(dicCode = "yn")
    private Integer virtually;
    
    /*订单关联信息*/
    private String orderMaterialNumber;//订单物料号
    private String orderMaterialDesc;//订单物料描述
    private String orderMaterialCateName;//订单物料类型
    /**
     * Uses the same GMT+8, date-only serialization as deliveryDate, with the same day shift for
     * late-evening UTC instants.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date requireDate;//订单行要货日期
    private String bomMaterialNumber;//BOM物料号
    private String bomMaterialDesc;//BOM物料描述
    private BigDecimal orderQuantity;//订单数量
    private BigDecimal receiveQuantity;//收货数量
    private BigDecimal onWayQuantity;//在途数量
    private BigDecimal deliveryQuantity;//已发货数量
    /**
     * These four quantities are independent fields, and nothing here derives one from another, so
     * a caller that changes one must update the others itself.
     */
    private BigDecimal noDeliveryQuantity;  //未发货数量
    
    private String orderUnit;//订单单位
    @Dict(dicCode = "srmOrderItemStatus")
    private String orderItemStatus;//订单状态
    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String orderPurchaseType;//订单采购类型
    private String deleteOrderBomItem;//删除标记
    
    /**
     * fbk1 to fbk20 are plain string slots; only the Swagger descriptions give some of them a
     * meaning, such as fbk7 and fbk8 for the SAP order number and line.
     */
    @ApiModelProperty(value = "行类型", position = 16)
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 17)
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 18)
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 19)
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 20)
    private String fbk5;

    @ApiModelProperty(value = "fbk6", position = 21)
    private String fbk6;

    @ApiModelProperty(value = "sap订单号", position = 22)
    private String fbk7;

    @ApiModelProperty(value = "sap订单行号", position = 23)
    private String fbk8;

    @ApiModelProperty(value = "fbk9", position = 24)
    private String fbk9;

    @ApiModelProperty(value = "fbk10", position = 25)
    private String fbk10;

    @ApiModelProperty(value = "fbk11", position = 26)
    private String fbk11;

    @ApiModelProperty(value = "fbk12", position = 27)
    private String fbk12;

    @ApiModelProperty(value = "fbk13", position = 28)
    private String fbk13;

    @ApiModelProperty(value = "fbk14", position = 29)
    private String fbk14;

    @ApiModelProperty(value = "fbk15", position = 30)
    private String fbk15;

    @ApiModelProperty(value = "fbk16", position = 31)
    private String fbk16;

    @ApiModelProperty(value = "fbk17", position = 32)
    private String fbk17;

    @ApiModelProperty(value = "fbk18", position = 33)
    private String fbk18;

    @ApiModelProperty(value = "fbk19", position = 34)
    private String fbk19;

    @ApiModelProperty(value = "fbk20", position = 35)
    private String fbk20;

    @ApiModelProperty(value = "扩展字段", position = 36)
    private String extendField;

    @ApiModelProperty(value = "申请需求数量",position = 8)
    private BigDecimal requestQuantity;//申请需求数量
    
    @ApiModelProperty(value = "BOM需求数量",position = 9)
    private BigDecimal bomQuantity;//BOM需求数量
    
    /**
     * This class does not compute requestQuantity, bomQuantity or conversionRatio from one
     * another, so all three must be set together to stay consistent.
     */
    @ApiModelProperty(value = "申请对应BOM转换比",position = 10)
    private BigDecimal conversionRatio;//申请对应BOM转换比
}
