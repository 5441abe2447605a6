/*
 * Maps the mcn_goods_video_item table to a MyBatis-Plus entity that holds one row of
 * video-promotion sales statistics, tied to a goods record by goodsId. Lombok generates accessors
 * whose setters return this so calls can be chained, and its equals and hashCode compare only the
 * fields declared here, not those inherited from BaseEntity. Fields with @Excel become spreadsheet
 * columns of width 15, so goodsId has no column there.
 */
package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_goods_video_item
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_goods_video_item")
@ApiModel(value = "mcn_goods_video_item对象", description = "商品信息-视频推广行")
public class GoodsVideoItem extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**商品ID*/
	@TableField("goods_id")
	@ApiModelProperty(value = "商品ID",position = 2)
	private String goodsId;

	/**
	 * Counts are held as BigDecimal, like the amounts and rates, so every statistic column has the
	 * same numeric type.
	 */
	@Excel(name = "带货视频数量", width = 15)
	@TableField("videos_num")
	@ApiModelProperty(value = "带货视频数量",position = 3)
	private BigDecimal videosNum;

	@Excel(name = "总销量", width = 15)
	@TableField("sales_num_total")
	@ApiModelProperty(value = "总销量",position = 4)
	private BigDecimal salesNumTotal;

	/**
	 * This column and salesAmountMax together give the total as a range, stored in two separate
	 * columns.
	 */
	@Excel(name = "视频销售总额(最低)", width = 15)
	@TableField("sales_amount_min")
	@ApiModelProperty(value = "视频销售总额(最低)",position = 5)
	private BigDecimal salesAmountMin;

	@Excel(name = "视频销售总额(最高)", width = 15)
	@TableField("sales_amount_max")
	@ApiModelProperty(value = "视频销售总额(最高)",position = 6)
	private BigDecimal salesAmountMax;

	@Excel(name = "带货视频播放量", width = 15)
	@TableField("play_videos_num")
	@ApiModelProperty(value = "带货视频播放量",position = 7)
	private BigDecimal playVideosNum;

	@Excel(name = "单视频销售额", width = 15)
	@TableField("video_amount")
	@ApiModelProperty(value = "单视频销售额",position = 8)
	private BigDecimal videoAmount;

	@Excel(name = "转化率", width = 15)
	@TableField("convert_rate")
	@ApiModelProperty(value = "转化率",position = 9)
	private BigDecimal convertRate;

	@Excel(name = "视频带货销售额占比", width = 15)
	@TableField("goods_sales_rate")
	@ApiModelProperty(value = "视频带货销售额占比",position = 10)
	private BigDecimal goodsSalesRate;

	/**
	 * Apart from goodsId, this is the only text field, and unlike goodsId it does get a
	 * spreadsheet column.
	 */
	@Excel(name = "备注", width = 15)
	@TableField("remark")
	@ApiModelProperty(value = "备注",position = 11)
	private String remark;
}
