package com.selbelor.modules.enterprisetalent.entity;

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
 * @Description: mcn_purchase_topman_video
 */
@Data
@TableName("mcn_purchase_topman_video")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_purchase_topman_video对象", description = "达人视频推广数据表")
public class PurchaseTalentVideo extends BaseEntity {

	/**
	 * 与达人基本信息表id关联
	 */
	@TableField(value="head_id")
	@ApiModelProperty(value = "与达人基本信息表id关联", position = 1)
	private String headId;
/**
 * 带货视频数量
 */
	@TableField(value="quantity")
	@ApiModelProperty(value = "带货视频数量", position = 2)
	private BigDecimal quantity;
/**
 * 带货视频播放量
 */
	@TableField(value="play_quantity")
	@ApiModelProperty(value = "带货视频播放量", position = 3)
	private BigDecimal playQuantity;
/**
 * 单视频销售额
 */
	@TableField(value="sales_avg")
	@ApiModelProperty(value = "单视频销售额", position = 4)
	private BigDecimal salesAvg;
/**
 * 视频GPM
 */
	@TableField(value="gpm")
	@ApiModelProperty(value = "视频GPM", position = 5)
	private BigDecimal gpm;
/**
 * 视频带货销售额占比
 */
	@TableField(value="proportion_of_sales")
	@ApiModelProperty(value = "视频带货销售额占比", position = 6)
	private BigDecimal proportionOfSales;
/**
 * 备注
 */
	@TableField(value="remark")
	@ApiModelProperty(value = "备注", position = 7)
	private String remark;

	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 8)
	@TableField(value = "fbk1")
	private String fbk1;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 9)
	@TableField(value = "fbk2")
	private String fbk2;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 10)
	@TableField(value = "fbk3")
	private String fbk3;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 11)
	@TableField(value = "fbk4")
	private String fbk4;
	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 12)
	@TableField(value = "fbk5")
	private String fbk5;

}
