/*
 * Holds one row of table ecn_order_detail: a purchase order line tied to a head record through
 * headId and relationId. Each row carries supplier, material, four BigDecimal quantities, the
 * order's creator and creation time, twenty spare text columns fbk1 to fbk20 and an extend_field.
 * Lombok @Data generates the getters, setters and toString, and @Accessors(chain = true) makes
 * each setter return this, so several values can be set in one chained expression. Because
 * @EqualsAndHashCode uses callSuper = false, equality and hash codes come only from the fields
 * declared here and ignore anything inherited from BaseEntity.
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
 * @Description: ecn_order_detail对象
 */
@Data
@TableName("ecn_order_detail")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "ecn_order_detail对象", description = "ecn关联订单明细")
public class EcnOrderDetail extends BaseEntity {
    /**
     * Java serialization compares this value when reading an object back. Keeping it fixed at 1L
     * lets data written before a compatible field change still load. Changing it would make every
     * earlier serialized copy fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 头表id
     */
    @ApiModelProperty(value = "头表id", position = 3)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商ELS号
     */
    @ApiModelProperty(value = "供应商ELS号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 5)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号", position = 6)
    @TableField(value = "order_number")
    @SrmLength(max = 100)
    private String orderNumber;

    /**
     * 订单行号
     */
    @ApiModelProperty(value = "订单行号", position = 7)
    @TableField(value = "item_number")
    @SrmLength(max = 50)
    private String itemNumber;

    /**
     * 行状态
     */
    @ApiModelProperty(value = "行状态", position = 8)
    @TableField(value = "item_status")
    @Dict(dicCode = "srmOrderItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 9)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 10)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * 订单数量
     */
    @ApiModelProperty(value = "订单数量", position = 11)
    @TableField(value = "quantity")
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /**
     * 收货数量
     */
    @ApiModelProperty(value = "收货数量", position = 12)
    @TableField(value = "receive_quantity")
    @SrmLength(max = 12)
    private BigDecimal receiveQuantity;

    /**
     * 在途数量
     */
    @ApiModelProperty(value = "在途数量", position = 13)
    @TableField(value = "on_way_quantity")
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;

    /**
     * 未交货数量
     */
    @ApiModelProperty(value = "未交货数量", position = 14)
    @TableField(value = "not_delivery_quantity")
    @SrmLength(max = 12)
    private BigDecimal notDeliveryQuantity;

    /**
     * 订单创建人
     */
    @ApiModelProperty(value = "订单创建人", position = 15)
    @TableField(value = "order_create_by")
    @SrmLength(max = 100)
    private String orderCreateBy;

    /**
     * 订单创建时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单创建时间", position = 16)
    @TableField(value = "order_create_time")
    private Date orderCreateTime;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 17)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 18)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 19)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 20)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 21)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 22)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 23)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 24)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 25)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 26)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @ApiModelProperty(value = "fbk11", position = 27)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @ApiModelProperty(value = "fbk12", position = 28)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @ApiModelProperty(value = "fbk13", position = 29)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @ApiModelProperty(value = "fbk14", position = 30)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @ApiModelProperty(value = "fbk15", position = 31)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @ApiModelProperty(value = "fbk16", position = 32)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @ApiModelProperty(value = "fbk17", position = 33)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @ApiModelProperty(value = "fbk18", position = 34)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @ApiModelProperty(value = "fbk19", position = 35)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @ApiModelProperty(value = "fbk20", position = 36)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 37)
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 7)
    @SrmLength(max = 50)
    private String materialId;

    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    /**
     * Maps to document_item_id, annotated as a process-line id. It is a plain String with no
     * default, so it stays null unless a caller or the mapper fills it. On insert and update
     * MyBatis-Plus then treats the null according to its configured field strategy for this
     * column.
     */
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id", position = 6)
    private String documentItemId;

    /**
     * Maps to document_parent_id, annotated as a parent-node id. Since equality is built from this
     * class's own fields, it takes part in equals and hashCode together with documentId and
     * documentItemId, so two rows that differ only in this value are not equal.
     */
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

}
