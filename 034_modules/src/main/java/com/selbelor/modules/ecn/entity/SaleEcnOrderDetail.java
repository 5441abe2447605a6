/*
 * Maps one row of the sale_ecn_order_detail table to a Java object through MyBatis-Plus. Each row
 * holds an order line's identifiers, supplier and purchaser names, material data, four quantities,
 * creation info, an extension string and twenty string fields named fbk1 to fbk20. Lombok
 * generates the accessors at compile time, Jackson and Spring format the single date field, and
 * Swagger annotations describe each property for API docs. The class has no logic of its own;
 * other code fills and reads it through the generated setters and getters.
 */
package com.selbelor.modules.ecn.entity;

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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. With chain = true each setter
 * returns this, so calls like new SaleEcnOrderDetail().setHeadId(h).setOrderNumber(n) work. With
 * callSuper = false, fields inherited from BaseEntity are left out of equals and hashCode, so two
 * objects that differ only in those inherited fields compare equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_ecn_order_detail")
@ApiModel(value="sale_ecn_order_detail对象", description="ecn关联订单明细")
public class SaleEcnOrderDetail extends BaseEntity {

    /**
     * Fixed serialization version, kept at 1 so serialized forms are matched by this value rather
     * than one computed from the class shape.
     */
    private static final long serialVersionUID = 1L;


    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务标识", position = 2)
    @SrmLength(max = 50)
    private String busAccount;

    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * Holds the id of the header record this line belongs to, kept as a string of at most 50
     * characters like the other id fields.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 4)
    @SrmLength(max = 50)
    private String headId;

    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS号", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 6)
    @SrmLength(max = 100)
    private String supplierName;

    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购商名称", position = 7)
    @SrmLength(max = 100)
    private String purchaseName;

    @TableField(value = "order_number")
    @ApiModelProperty(value = "订单号", position = 8)
    @SrmLength(max = 100)
    private String orderNumber;

    @TableField(value = "item_number")
    @ApiModelProperty(value = "订单行号", position = 9)
    @SrmLength(max = 50)
    private String itemNumber;

    @TableField(value = "item_status")
    @ApiModelProperty(value = "行状态", position = 10)
    @Dict(dicCode = "srmOrderItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 11)
    @SrmLength(max = 100)
    private String materialNumber;

    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述", position = 12)
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * Quantities use BigDecimal so decimal amounts keep exact values without binary floating-point
     * rounding. The four quantity fields are independent columns, and nothing in this class
     * computes one from another.
     */
    @TableField(value = "quantity")
    @ApiModelProperty(value = "订单数量", position = 13)
    @SrmLength(max = 12)
    private BigDecimal quantity;

    @TableField(value = "receive_quantity")
    @ApiModelProperty(value = "收货数量", position = 14)
    @SrmLength(max = 12)
    private BigDecimal receiveQuantity;

    @TableField(value = "on_way_quantity")
    @ApiModelProperty(value = "在途数量", position = 15)
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;

    @TableField(value = "not_delivery_quantity")
    @ApiModelProperty(value = "未交货数量", position = 16)
    @SrmLength(max = 12)
    private BigDecimal notDeliveryQuantity;

    @TableField(value = "order_create_by")
    @ApiModelProperty(value = "订单创建人", position = 17)
    @SrmLength(max = 100)
    private String orderCreateBy;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "order_create_time")
    @ApiModelProperty(value = "订单创建时间", position = 18)
    private Date orderCreateTime;

    /**
     * Fields fbk1 through fbk20 are identical plain string columns of up to 100 characters each,
     * with Swagger positions 19 to 38 following their numbers.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 19)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 20)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 21)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 22)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 23)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 24)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 25)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 26)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 27)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 28)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 29)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 30)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 31)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 32)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 33)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 34)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 35)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 36)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 37)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 38)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * Longer free-form column, allowed up to 1000 characters, the same limit as materialDesc.
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 39)
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * Stored in column material_id and limited to 50 characters like the other id fields, separate
     * from the 100-character materialNumber value.
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 7)
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    @SrmLength(max = 50)
    private String documentId;

    /**
     * 流程行id
     */
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;

    /**
     * 父节点id
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;



}
