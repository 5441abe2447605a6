/*
 * Maps one row of table mcn_goods_square_top, a pin record linking a sub account, a head record id
 * and a platform to the time of pinning. Lombok generates accessors, setters that return this for
 * chaining, and equals/hashCode that ignore superclass fields. topTime uses "yyyy-MM-dd HH:mm:ss"
 * both when parsed from request parameters and when written as JSON, where it is rendered in
 * GMT+8.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 选品广场置顶
 */
@Data
@TableName("mcn_goods_square_top")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_goods_square_top对象", description = "选品广场置顶")
public class GoodsSquareTop extends BaseEntity {

	/**
	 * Serialization version id; changing it makes earlier serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**子账号*/
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;

    /**头表id*/
    @ApiModelProperty(value = "头表id", position = 3)
    @TableField(value = "head_id")
    private String headId;

    /**电商平台*/
    @ApiModelProperty(value = "电商平台", position = 4)
    @TableField(value = "platform")
    private String platform;

	/**置顶时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "置顶时间", position = 5)
    @TableField(value = "top_time")
    private Date topTime;
	
}
