/*
 * Entity for the table that links purchase request lines to the purchase order lines made from
 * them. Each row pairs a request head and item ID with an order head and item ID, and holds the
 * requested quantity, the quantity moved to the order and the order release quantity. Lombok
 * generates chainable setters, and its equals and hashCode use only the fields declared here, not
 * those of BaseHeadEntity.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: 需求池转订单中间表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_order_request_information")
@Tag(name = "purchase_order_request_information对象", description = "需求池转订单中间表")
public class PurchaseOrderRequestInformation extends BaseHeadEntity {

    /**
     * This is the explicit serialization version. Changing it makes instances that were serialized
     * earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**订单头ID*/
    @Schema(description = "订单头ID")
    @TableField("order_head_id")
    private String orderHeadId;

    /**订单行ID*/
    @Schema(description = "订单行ID")
    @TableField("order_item_id")
    private String orderItemId;

    /**申请头ID*/
    @Schema(description = "申请头ID")
    @TableField("request_head_id")
    private String requestHeadId;

    /**申请行ID*/
    @Schema(description = "申请头ID")
    @TableField("request_item_id")
    private String requestItemId;

    /**申请数量*/
    @Schema(description = "申请数量")
    @TableField("request_quantity")
    private BigDecimal requestQuantity;

    /**转订单数量*/
    @Schema(description = "转订单数量")
    @TableField("to_order_quantity")
    private BigDecimal toOrderQuantity;

    /**订单释放数量*/
    @Schema(description = "订单释放数量")
    @TableField("relase_order_quantity")
    private BigDecimal relaseOrderQuantity;

    /**创建人ID*/
    @Schema(description = "创建人ID")
    @TableField("create_by_id")
    private String createById;

    /**修改人ID*/
    @Schema(description = "修改人ID")
    @TableField("update_by_id")
    private String updateById;
}
