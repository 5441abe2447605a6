/*
 * Maps one row of the mcn_my_goods_top table to an object through MyBatis-Plus. Lombok generates
 * the accessors, and its chained setters return this. A row ties an openId and sub account to a
 * head row id, a platform string and a pin time. topTime is rendered in JSON as "yyyy-MM-dd
 * HH:mm:ss" in GMT+8, and Spring binding parses request values with the same pattern.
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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 我的商品置顶
 */

@Data
@TableName("mcn_my_goods_top")
@ApiModel(value="mcn_my_goods_top对象", description="我的商品置顶")
@Accessors(chain = true)
public class MyGoodsTop extends BaseEntity {
	
	/**
	 * The fixed version id keeps earlier serialized instances readable while it stays 1L.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This field has no ApiModelProperty, so Swagger shows it without a label or position, and the
	 * labelled fields start at position 2.
	 */
	@TableField(value = "open_id")
	private String openId;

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
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "置顶时间", position = 5)
	@TableField(value = "top_time")
	private Date topTime;


}
