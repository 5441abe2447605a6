/*
 * Maps one row of mcn_ks_order_refund, a refund record with its refundId and refundStatus that
 * points to its order through oid. It uses the same MyBatis-Plus column binding, chained Lombok
 * setters and Swagger field ordering as the order item table.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 快手订单退款来源
 * </p>
 */
@Data
@TableName(value = "mcn_ks_order_refund")
@Accessors(chain = true)
@ApiModel(value = "mcn_ks_order_refund对象", description = "快手订单退款来源")
public class KsOrderRefund extends BaseEntity {

    /**
     * Fixed serialization version; changing it breaks reading instances serialized before the
     * change.
     */
    private static final long serialVersionUID=1L;

    /** 订单id*/ 
    @ApiModelProperty(value = "订单id", position = 2)
    @TableField(value = "oid")
    private Long oid;

    /** 退款id*/ 
    @ApiModelProperty(value = "退款id", position = 3)
    @TableField(value = "refund_id")
    private Integer refundId;

    /** 退款状态*/ 
    @ApiModelProperty(value = "退款状态", position = 4)
    @TableField(value = "refund_status")
    private Integer refundStatus;

    /** 逻辑删除*/
    @TableField(value = "is_deleted")
    private Integer deleted;

}
