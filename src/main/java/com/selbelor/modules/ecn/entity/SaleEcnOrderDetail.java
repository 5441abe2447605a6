/*
 * Maps one row of the sale_ecn_order_detail table to a MyBatis-Plus entity that extends
 * BaseEntity, with one field per column. Each column name is set explicitly through TableField,
 * and Lombok's Data generates the accessors, equals, hashCode and toString. Swagger Schema
 * annotations give the API documentation a description for each field. Most fields carry an
 * SrmLength cap, the order creation time has fixed JSON and form date formats, and the item status
 * is tied to a dictionary code.
 */
package com.selbelor.modules.ecn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * @Description: sale_ecn_order_detail
 */
@Data
@TableName("sale_ecn_order_detail")
@Tag(name = "sale_ecn_order_detail对象", description = "ecn关联订单明细")
public class SaleEcnOrderDetail extends BaseEntity {

    /**
     * A fixed serial version keeps the serialized form's identity stable instead of depending on a
     * value the compiler computes from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every column name is spelled out in TableField rather than left to naming conventions, so
     * renaming a Java field does not change the column it maps to.
     */
    @Schema(description = "业务标识")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * Each string identifier here is capped at 50 by SrmLength, so values longer than that are
     * subject to that validator.
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    @Schema(description = "头表id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    @Schema(description = "采购商名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    @Schema(description = "订单号")
    @TableField(value = "order_number")
    @SrmLength(max = 100)
    private String orderNumber;

    @Schema(description = "订单行号")
    @TableField(value = "item_number")
    @SrmLength(max = 50)
    private String itemNumber;

    /**
     * The Dict annotation links this status value to the dictionary code srmOrderItemStatus, and
     * SrmLength caps it at 100.
     */
    @Schema(description = "行状态")
    @TableField(value = "item_status")
    @Dict("srmOrderItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    /**
     * The material description allows up to 1000 characters, a much higher cap than the other text
     * columns, which stop at 50 or 100.
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private String materialDesc;

    /**
     * The quantity fields use BigDecimal so decimal amounts keep their exact scale, which double
     * would not guarantee. They carry the same SrmLength annotation that the string fields use.
     */
    @Schema(description = "订单数量")
    @TableField(value = "quantity")
    @SrmLength(max = 12)
    private BigDecimal quantity;

    @Schema(description = "收货数量")
    @TableField(value = "receive_quantity")
    @SrmLength(max = 12)
    private BigDecimal receiveQuantity;

    @Schema(description = "在途数量")
    @TableField(value = "on_way_quantity")
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;

    @Schema(description = "未交货数量")
    @TableField(value = "not_delivery_quantity")
    @SrmLength(max = 12)
    private BigDecimal notDeliveryQuantity;

    @Schema(description = "订单创建人")
    @TableField(value = "order_create_by")
    @SrmLength(max = 100)
    private String orderCreateBy;

    /**
     * On JSON output the timestamp is written as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at
     * 02:00 UTC appears as 10:00:00 on the same day. DateTimeFormat applies the same pattern when
     * the value is bound from request parameters.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "订单创建时间")
    @TableField(value = "order_create_time")
    private Date orderCreateTime;

    /**
     * The twenty columns fbk1 to fbk20 are plain strings, each capped at 100, and each Schema
     * description just repeats the column name.
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * The extended field, like the material description, is capped at 1000 characters.
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    @TableField(value = "material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private String materialId;

    @TableField(value = "document_id")
    @Schema(description = "联查id")
    @SrmLength(max = 50)
    private String documentId;

    /**
     * This column and the parent ID below have no SrmLength annotation, so no length cap is
     * declared for them here, unlike document_id.
     */
    @TableField(value = "document_item_id")
    @Schema(description = "流程行Id")
    private String documentItemId;

    @TableField(value = "document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
}
