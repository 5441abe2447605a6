/*
 * Maps one row of the mcn_member_order table to a MyBatis-Plus entity, with the same Lombok setup:
 * chained setters, toString, and equals and hashCode that leave out BaseEntity's fields. Its three
 * money fields are BigDecimal, which keeps decimal amounts exact rather than rounding them as
 * binary floating point would. No code here relates product, deduction and payment amounts, and
 * nothing checks them. Three String columns (order status, pay type, pay status) carry a @Dict
 * annotation that names a dictionary code for each; the String stored in the column is what gets
 * compared against that dictionary.
 */
package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 会员订单
 */
@TableName("mcn_member_order")
@ApiModel(value = "mcn_member_order对象", description = "会员订单")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class MemberOrder extends BaseEntity {

    /**
     * Fixed serialization id shared by both entities; keep it at 1L unless serialized forms must
     * break.
     */
    private static final long serialVersionUID = 1L;
    /**订单编号*/
    @ApiModelProperty(value = "订单编号", position = 2)
    @TableField("order_no")
    private String orderNo;
    /**产品名称*/
    @ApiModelProperty(value = "产品名称", position = 3)
    @TableField("product_name")
    private String productName;
    /**订单状态*/
    @ApiModelProperty(value = "订单状态", position = 4)
    @TableField("order_status")
    @Dict(dicCode = "memberOrderStatus")
    private String orderStatus;
    /**套餐金额*/
    @ApiModelProperty(value = "套餐金额", position = 5)
    @TableField("product_amt")
    private BigDecimal productAmt;
    /**抵扣金额*/
    @ApiModelProperty(value = "抵扣金额", position = 6)
    @TableField("ded_amt")
    private BigDecimal dedAmt;
    /**支付金额*/
    @ApiModelProperty(value = "支付金额", position = 7)
    @TableField("pay_amt")
    private BigDecimal payAmt;
    /**币别*/
    @ApiModelProperty(value = "币别", position = 8)
    @TableField("currency")
    private String currency;
    /**支付方式*/
    @ApiModelProperty(value = "支付方式", position = 9)
    @TableField("pay_type")
    @Dict(dicCode = "ipassPayType")
    private String payType;
    /**过期时间*/
    @TableField("expir_time")
    private Date expirTime;
    /**支付状态*/
    @TableField("pay_status")
    @Dict(dicCode = "memberOrderPayStatus")
    private String payStatus;
    /**
     * The account and its name are kept in two separate columns, and nothing in the entity keeps
     * them consistent with each other.
     */
    @TableField("to_els_account")
    private String toElsAccount;
    @TableField("to_els_account_name")
    private String toElsAccountName;
    /**支付时间*/
    @TableField("pay_time")
    private Date payTime;
    /**套餐类型*/
    @TableField("meal_type")
    private String mealType;
    /**
     * A plain String column; the entity declares no link to another entity, so nothing here checks
     * that the value refers to an existing meal.
     */
    @TableField("meal_id")
    private String mealId;
    /**订单数量*/
    @TableField("order_num")
    private Integer orderNum;
    /**是否抵扣*/
    @TableField("is_ded")
    private String isDed;
    /**套餐过期时间*/
    @TableField("meal_expire_time")
    private Date mealExpireTime;
    /**订单类型*/
    @TableField("order_type")
    private String orderType;
}
