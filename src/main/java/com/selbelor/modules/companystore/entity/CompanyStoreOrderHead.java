/*
 * MyBatis-Plus entity for one order header row in table mcn_company_store_order_head. Each field
 * maps to the column named in its TableField annotation. Lombok generates accessors whose setters
 * return this, so calls can be chained. Equals and hashCode compare only the fields declared here
 * and ignore those inherited from BaseEntity. Every date field is written to and read from JSON as
 * yyyy-MM-dd HH:mm:ss in GMT+8, and request parameters are bound with the same pattern.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 订单表头
 */
@TableName("mcn_company_store_order_head")
@ApiModel(value = "mcn_company_store_order_head对象", description = "订单表头")
@Data
@ToString
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class CompanyStoreOrderHead extends BaseEntity {

    private static final long serialVersionUID = 1L;


    @ApiModelProperty(value = "平台", position = 2)
    @TableField("platform")
    private String platform;

    @ApiModelProperty(value = "店铺ID", position = 3)
    @TableField("shop_id")
    private String shopId;

    /**
     * Order identifier assigned by the sales platform, kept as a string rather than a number.
     */
    @ApiModelProperty(value = "抖店订单id", position = 4)
    @TableField("order_id")
    private String orderId;

    @ApiModelProperty(value = "订单状态", position = 5)
    @TableField("order_status")
    private String orderStatus;

    @ApiModelProperty(value = "订单状态描述", position = 6)
    @TableField("order_status_desc")
    private String orderStatusDesc;

    /**
     * The GMT+8 time zone applies only to JSON output and parsing, not to how the database stores
     * the value.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "支付时间", position = 7)
    @TableField("pay_time")
    private Date payTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单过期时间", position = 8)
    @TableField("expire_time")
    private Date expireTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "下单时间", position = 9)
    @TableField("order_time")
    private Date orderTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "订单更新时间", position = 10)
    @TableField("order_opdate_time")
    private Date orderOpdateTime;

    @ApiModelProperty(value = "取消原因", position = 11)
    @TableField("cancel_reasons")
    private String cancelReasons;

    /**
     * The label gives this amount in fen, the smallest currency unit, so a value of 1999 means
     * 19.99 yuan. It is held as BigDecimal so arithmetic on it stays exact.
     */
    @ApiModelProperty(value = "订单金额（分）", position = 12)
    @TableField("order_amount")
    private BigDecimal orderAmount;

    @ApiModelProperty(value = "支付金额（分）", position = 13)
    @TableField("pay_amount")
    private BigDecimal payAmount;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "用户确认收货时间", position = 14)
    @TableField("receipt_confirmation_time")
    private Date receiptConfirmationTime;

    @ApiModelProperty(value = "合作模式", position = 15)
    @TableField("cooperation_mode")
    private String cooperationMode;

    /**
     * The source codes 0, 2 and 8 listed in the label are stored as strings, not integers.
     */
    @ApiModelProperty(value = "推广来源【C端流量来源】 0、unknown 2、精选联盟 8、小店自卖", position = 16)
    @TableField("order_source")
    private String orderSource;

    /**
     * Declared as Object, so callers must cast the value they read back.
     */
    @ApiModelProperty(value = "备注", position = 17)
    @TableField("remark")
    private Object remark;

    /**
     * Five generic string columns, fbk1 to fbk5, whose meaning this entity does not fix.
     */
    @ApiModelProperty(value = "fbk1", position = 18)
    @TableField("fbk1")
    private String fbk1;

    @ApiModelProperty(value = "fbk2", position = 19)
    @TableField("fbk2")
    private String fbk2;

    @ApiModelProperty(value = "fbk3", position = 20)
    @TableField("fbk3")
    private String fbk3;

    @ApiModelProperty(value = "fbk4", position = 21)
    @TableField("fbk4")
    private String fbk4;

    @ApiModelProperty(value = "fbk5", position = 22)
    @TableField("fbk5")
    private String fbk5;


    /**
     * Column is_sync maps to a field named sync. It has no ApiModelProperty, so Swagger lists it
     * without a description or position.
     */
    @TableField("is_sync")
    private String sync;



}
