/*
 * MyBatis-Plus entity for mcn_supplier_my_goods_top, recording that the record named by headId is
 * pinned for a sub account on a given platform, and when. As in the sibling entities, chained
 * setters come from @Accessors(chain = true), and equality ignores inherited BaseEntity fields.
 * topTime uses the same yyyy-MM-dd HH:mm:ss pattern in two places. @JsonFormat renders it in GMT+8
 * for JSON, so an instant at 00:00 UTC is written with hour 08. @DateTimeFormat parses request
 * parameters with that pattern.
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
 * 供应商我的商品置顶
 */
@Data
@TableName("mcn_supplier_my_goods_top")
@ApiModel(value = "mcn_supplier_my_goods_top对象", description = "供应商我的商品置顶")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierMyGoodsTop extends BaseEntity {

    /**
     * Fixed serialization version; changing it breaks deserialization of objects written with the
     * old value.
     */
    private static final long serialVersionUID = 1L;
	/** 子账号 */
    @ApiModelProperty(value = "子账号",position = 2)
    @TableField(value = "sub_account")
    private String subAccount;
	/** 头表id */
    @ApiModelProperty(value = "头表id",position = 3)
    @TableField(value = "head_id")
    private String headId;
	/** 电商平台 */
    @ApiModelProperty(value = "电商平台",position = 4)
    @TableField(value = "platform")
    private String platform;
	/** 置顶时间 */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "置顶时间",position = 5)
    @TableField(value = "top_time")
    private Date topTime;

}
