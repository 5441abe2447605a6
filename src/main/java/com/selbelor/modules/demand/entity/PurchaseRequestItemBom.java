/*
 * Maps one row of the purchase_request_item_bom table to a Java object through MyBatis-Plus, with
 * each field bound explicitly to its snake_case column; for example, the field virtually is stored
 * in is_virtually. Lombok generates the accessors, and chained setters return this, so a row can
 * be filled as new PurchaseRequestItemBom().setHeadId(a).setItemId(b). Equality and hash codes
 * ignore the inherited BaseEntity fields, so two objects that differ only in those fields compare
 * equal. The deliveryDate field is read and written as yyyy-MM-dd, and JSON output uses GMT+8, so
 * any time of day is dropped. Quantities and the loss rate are BigDecimal, while standardQuantity
 * is a String.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
* @Description: purchase_request_item_bom对象
*/
@Data
@TableName("purchase_request_item_bom")
@ApiModel(value="purchase_request_item_bom对象", description="采购申请行BOM表")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseRequestItemBom extends BaseEntity {
    /**
     * Fixing the value at 1L stops Java serialization from deriving an ID from the class
     * structure. Fields like the ones below can then be added or removed without changing the ID.
     * When an older serialized instance is read back, its fields are matched by name, and any
     * field it lacks keeps its default value, such as null here.
     */
    private static final long serialVersionUID = 1L;

    /**toElsAccount*/
    @ApiModelProperty(value = "toElsAccount", position = 2)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 3)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称", position = 4)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 5)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**头表id*/
    @ApiModelProperty(value = "头表id", position = 6)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**行表id*/
    @ApiModelProperty(value = "行表id", position = 7)
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private String itemId;
    /**状态*/
    @ApiModelProperty(value = "状态", position = 8)
    @TableField(value = "status")
    @SrmLength(max = 100)
    private String status;
    /**采购申请号*/
    @ApiModelProperty(value = "采购申请号", position = 9)
    @TableField(value = "request_number")
    @SrmLength(max = 100)
    private String requestNumber;
    /**采购申请行号*/
    @ApiModelProperty(value = "采购申请行号", position = 10)
    @TableField(value = "request_item_number")
    @SrmLength(max = 100)
    private String requestItemNumber;
    /**采购申请类型*/
    @ApiModelProperty(value = "采购申请类型", position = 11)
    @TableField(value = "request_type")
    @SrmLength(max = 100)
    private String requestType;
    /**订单号*/
    @ApiModelProperty(value = "订单号", position = 12)
    @TableField(value = "order_number")
    @SrmLength(max = 100)
    private String orderNumber;
    /**订单行号*/
    @ApiModelProperty(value = "订单行号", position = 13)
    @TableField(value = "order_item_number")
    @SrmLength(max = 100)
    private String orderItemNumber;
    /**订单类型*/
    @ApiModelProperty(value = "订单类型", position = 14)
    @TableField(value = "order_type")
    @SrmLength(max = 100)
    private String orderType;
    /**物料ID*/
    @ApiModelProperty(value = "物料ID", position = 15)
    @TableField(value = "material_id")
    @SrmLength(max = 50)
    private String materialId;
    /**物料编码*/
    @ApiModelProperty(value = "物料编码", position = 16)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**订单物料编码*/
    @ApiModelProperty(value = "订单物料编码", position = 17)
    @TableField(value = "order_material_number")
    @SrmLength(max = 100)
    private String orderMaterialNumber;
    /**物料描述*/
    @ApiModelProperty(value = "物料描述", position = 18)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;
    /**标准用量*/
    @ApiModelProperty(value = "标准用量", position = 19)
    @TableField(value = "standard_quantity")
    @SrmLength(max = 100)
    private String standardQuantity;
    /**计量单位*/
    @ApiModelProperty(value = "计量单位", position = 20)
    @TableField(value = "metering_unit")
    @SrmLength(max = 100)
    private String meteringUnit;
    /**物料分类*/
    @ApiModelProperty(value = "物料分类", position = 21)
    @TableField(value = "bom_cate_code")
    @SrmLength(max = 100)
    private String bomCateCode;
    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称", position = 22)
    @TableField(value = "bom_cate_name")
    @SrmLength(max = 100)
    private String bomCateName;
    /**BOM版本*/
    @ApiModelProperty(value = "BOM版本", position = 23)
    @TableField(value = "bom_version")
    @SrmLength(max = 100)
    private String bomVersion;
    /**bom号*/
    @ApiModelProperty(value = "bom号", position = 24)
    @TableField(value = "bom_number")
    @SrmLength(max = 100)
    private String bomNumber;
    /**bom行号*/
    @ApiModelProperty(value = "bom行号", position = 25)
    @TableField(value = "bom_item_number")
    @SrmLength(max = 100)
    private String bomItemNumber;
    /**交货日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "交货日期", position = 26)
    @TableField(value = "delivery_date")
    private Date deliveryDate;
    /**标准损耗率*/
    @ApiModelProperty(value = "标准损耗率", position = 27)
    @TableField(value = "bom_item_loss_rate")
    private BigDecimal bomItemLossRate;
    /**需求数量*/
    @ApiModelProperty(value = "需求数量", position = 28)
    @TableField(value = "required_quantity")
    private BigDecimal requiredQuantity;
    /**条目单位*/
    @ApiModelProperty(value = "条目单位", position = 29)
    @TableField(value = "bom_item_unit")
    @SrmLength(max = 100)
    private String bomItemUnit;
    /**库存单位*/
    @ApiModelProperty(value = "库存单位", position = 30)
    @TableField(value = "repertory_unit")
    @SrmLength(max = 100)
    private String repertoryUnit;
    /**是否虚拟：0：不是虚拟、1：虚拟*/
    @ApiModelProperty(value = "是否虚拟：0：不是虚拟、1：虚拟", position = 31)
    @TableField(value = "is_virtually")
    private Integer virtually;
    /**应发数量(计损)*/
    @ApiModelProperty(value = "应发数量(计损)", position = 32)
    @TableField(value = "quantity_issue")
    private BigDecimal quantityIssue;
    /**应发数量(不计损)*/
    @ApiModelProperty(value = "应发数量(不计损)", position = 33)
    @TableField(value = "quantity_issue_no")
    private BigDecimal quantityIssueNo;
    /**累计应发数量*/
    @ApiModelProperty(value = "累计应发数量", position = 34)
    @TableField(value = "sum_quantity_delivery")
    private BigDecimal sumQuantityDelivery;
    /**累计实发数量*/
    @ApiModelProperty(value = "累计实发数量", position = 35)
    @TableField(value = "sum_quantity_deliveryed")
    private BigDecimal sumQuantityDeliveryed;
    /**累计待发数量*/
    @ApiModelProperty(value = "累计待发数量", position = 36)
    @TableField(value = "sum_quantity_deliverying")
    private BigDecimal sumQuantityDeliverying;
    /**deleOrderBomItem*/
    @ApiModelProperty(value = "deleOrderBomItem", position = 37)
    @TableField(value = "dele_order_bom_item")
    @SrmLength(max = 100)
    private String deleOrderBomItem;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 38)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 39)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 40)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 41)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 42)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 43)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 44)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 45)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 46)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 47)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 48)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 49)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 50)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 51)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 52)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 53)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 54)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 55)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 56)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @ApiModelProperty(value = "fbk20", position = 57)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 58)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
    /** repertyUnit */
    @ApiModelProperty(value = "repertyUnit", position = 59)
    @TableField(value = "reperty_unit")
    @SrmLength(max = 100)
    private String repertyUnit;
    /**SAP订单号*/
    @ApiModelProperty(value = "SAP订单号", position = 60)
    @TableField(value = "sap_order_number")
    @SrmLength(max = 100)
    private String sapOrderNumber;
    /**SAP订单行号*/
    @ApiModelProperty(value = "SAP订单行号", position = 61)
    @TableField(value = "sap_order_item_number")
    @SrmLength(max = 100)
    private String sapOrderItemNumber;
    /**父项物料编码*/
    @ApiModelProperty(value = "父项物料编码", position = 5)
    @TableField(value = "head_material_number")
    @SrmLength(max = 100)
    private String headMaterialNumber;
    /**父项物料描述*/
    @ApiModelProperty(value = "父项物料描述", position = 6)
    @TableField(value = "head_material_desc")
    @SrmLength(max = 1000)
    private String headMaterialDesc;
}
