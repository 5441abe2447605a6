/*
 * Maps one row of mcn_purchase_my_goods_top, which pairs a head record id, a platform and a sub
 * account with the time that head was pinned to the top. It uses the same Lombok and MyBatis-Plus
 * setup as the spreader item entity: setters chain, and equals and hashCode ignore BaseEntity
 * fields. topTime is written to JSON as yyyy-MM-dd HH:mm:ss in GMT+8, and form input is parsed
 * with the same pattern.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购方我的商品置顶
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_purchase_my_goods_top")
@ApiModel(value = "mcn_purchase_my_goods_top对象", description = "采购方我的商品置顶")
public class PurchaseMyGoodsTop extends BaseEntity {
    /**
     * Fixed at 1, so the serialization ID stays the same when fields such as topTime are added or
     * changed.
     */
    private static final long serialVersionUID = 1L;

    /**子账号*/
    @ApiModelProperty(value = "子账号",position = 2)
    @TableField(value = "sub_account")
    private String subAccount;
    /**头表id*/
    @ApiModelProperty(value = "头表id",position = 3)
    @TableField(value = "head_id")
    private String headId;
    /**电商平台*/
    @ApiModelProperty(value = "电商平台",position = 4)
    @TableField(value = "platform")
    private String platform;
    /**置顶时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "置顶时间",position = 5)
    @TableField(value = "top_time")
    private Date topTime;
}
