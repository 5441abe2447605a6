/*
 * Extends the order item DTO with one extra field, redocId, so one object carries the inherited
 * item fields plus that value.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @desc 老系统采购订单表主表及子表信息聚合
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseOrderInfoDTO extends PurchaseOrderItemDTO {

    /**
     * Maps to column redoc_id, and position 107 sets its place in the Swagger model; since
     * callSuper is false, equals and hashCode use only this field, so two objects with equal
     * redocId compare equal even when inherited fields differ.
     */
    @ApiModelProperty(value = "备案总单ID", position = 107)
    @TableField(value = "redoc_id")
    private String redocId;
}
