/*
 * MyBatis-Plus entity in which each field annotated with TableField and a column name maps to one
 * column of table mcn_topman_bstation_information_head, read and written through the shared
 * BaseEntity base. Lombok's Data generates the accessors. Accessors with chain set to true makes
 * each setter return this, so setters can be chained. EqualsAndHashCode with callSuper false means
 * equality and hash codes compare only the fields declared here, not inherited ones. Most of the
 * fields up to interactionRate, and remark through fbk10, carry Swagger ApiModelProperty
 * descriptions with explicit positions. The final two fields live only in memory.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: B站达人信息头数据表
 */
@EqualsAndHashCode(callSuper = false)
@Data
@TableName("mcn_topman_bstation_information_head")
@Accessors(chain = true)
@ApiModel(value = "mcn_topman_bstation_information_head对象", description = "B站达人信息头数据表")
public class BilibiliTopManEntity extends BaseEntity {

	/**
	 * Fixed at 1 so that Java serialization uses this id rather than one computed from the class
	 * shape. Adding columns below does not by itself change the id.
	 */
	private static final long serialVersionUID = 1L;

	/**平台*/
	@ApiModelProperty(value = "平台", position = 2)
	@TableField(value = "platform")
	private String platform;
	
	/**B站账号*/
	@ApiModelProperty(value = "B站账号", position = 3)
	@TableField(value = "bstation_id")
	private String bstationId;
	
	/**达人ID*/
	@ApiModelProperty(value = "达人ID", position = 4)
	@TableField(value = "topman_id")
	private String topmanId;
	
	/**达人头像*/
	@ApiModelProperty(value = "达人头像", position = 5)
	@TableField(value = "topman_avatar")
	private String topmanAvatar;
	
	/**达人名称*/
	@ApiModelProperty(value = "达人名称", position = 6)
	@TableField(value = "topman_name")
	private String topmanName;
	
	/**达人性别*/
	@ApiModelProperty(value = "达人性别", position = 7)
	@TableField(value = "gender_desc")
	private String genderDesc;
	
	/**达人地域*/
	@ApiModelProperty(value = "达人地域", position = 8)
	@TableField(value = "topman_region")
	private String topmanRegion;
	
	/**达人等级*/
	@ApiModelProperty(value = "达人等级", position = 9)
	@TableField(value = "topman_level")
	private String topmanLevel;
	
	/**粉丝总数*/
	@ApiModelProperty(value = "粉丝总数", position = 10)
	@TableField(value = "fan_total")
	private String fanTotal;
	
	/**商单类型*/
	@TableField(value = "commercial_order_type")
	private String commercialOrderType;
	
	/**直播标签*/
	@TableField(value = "live_label")
	private String liveLabel;
	
	/**直播分区*/
	@TableField(value = "live_category")
	private String liveCategory;
	
	/**人群标签*/
	@TableField(value = "human_tag")
	private String humanTag;
	
	/**日常职业*/
	@TableField(value = "daily_occupation")
	private String dailyOccupation;
	
	/**是否签约*/
	@TableField(value = "contract")
	private String contract;
	
	/**定制视频报价*/
	@TableField(value = "custom_video_price")
	private BigDecimal customVideoPrice;
	
	/**植入视频报价*/
	@TableField(value = "implant_video_price")
	private BigDecimal implantVideoPrice;
	
	/**直发视频报价*/
	@TableField(value = "straight_video_price")
	private BigDecimal straightVideoPrice;
	
	/**转发视频报价*/
	@TableField(value = "forward_video_price")
	private BigDecimal forwardVideoPrice;
	
	/**合作类型*/
	@TableField(value = "cooperation_type")
	private String cooperationType;
	
	/**
	 * Maps to column spark. Unlike the annotated fields, it has no ApiModelProperty, so it gets no
	 * Swagger description or position.
	 */
	@TableField(value = "spark")
	private String spark;
	
	/**平均播放量*/
	@ApiModelProperty(value = "平均播放量", position = 14)
	@TableField(value = "avg_play")
	private String avgPlay;
	
	/**互动率*/
	@ApiModelProperty(value = "互动率", position = 15)
	@TableField(value = "interaction_rate")
	private BigDecimal interactionRate;
	

	/**备注*/
	@ApiModelProperty(value = "备注", position = 23)
	@TableField(value = "remark")
	private String remark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 24)
	@TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 25)
	@TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 26)
	@TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 27)
	@TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 28)
	@TableField(value = "fbk5")
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 29)
	@TableField(value = "fbk6")
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 30)
	@TableField(value = "fbk7")
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 31)
	@TableField(value = "fbk8")
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 32)
	@TableField(value = "fbk9")
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 33)
	@TableField(value = "fbk10")
	private String fbk10;
	/**
	 * exist set to false tells MyBatis-Plus to leave this field out of generated insert, update
	 * and select SQL. An entity loaded from the table therefore holds 0 here until code sets it.
	 * The field takes part in equals and hashCode.
	 */
	@TableField(exist = false)
	private Integer isCollection = 0;

	/**
	 * Same non-column handling as isCollection. It starts at 0 on every new or loaded instance and
	 * is never persisted by the mapper.
	 */
	@TableField(exist = false)
	private Integer isAdded = 0;
}
