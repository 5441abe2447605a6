/*
 * Maps one row of the mcn_goods_video_record table, linking a goods item to a video that sells it,
 * with the video's sales amount as a minimum and maximum, its engagement counts, publish time and
 * creator. MyBatis-Plus takes column names from the TableField annotations, the project's Excel
 * annotation supplies export headers and widths, and Swagger orders documented properties by the
 * ApiModelProperty positions. All counts and amounts are held as BigDecimal, not integer types.
 * The publish time uses one pattern for Excel, JSON output in GMT+8 and form binding. goodsId is
 * the only mapped field without an Excel annotation.
 */
package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the accessors, and chained setters return this, so a record can be filled as
 * new GoodsVideoRecord().setGoodsId(id).setVideoId(v). Because callSuper is false, equals and
 * hashCode compare only the fields declared here, so two records that differ only in fields
 * inherited from BaseEntity count as equal.
 */
@Data
@TableName("mcn_goods_video_record")
@Accessors(chain = true)
@ApiModel(value="mcn_goods_video_record对象", description="商品信息-视频带货记录")
@EqualsAndHashCode(callSuper = false)
public class GoodsVideoRecord extends BaseEntity {
	/**
	 * A fixed version number keeps Java serialization of this entity compatible when fields are
	 * added.
	 */
	private static final long serialVersionUID = 1L;

	/** 商品ID */
	@TableField(value = "goods_id")
	@ApiModelProperty(value = "商品ID", position = 2)
	private String goodsId;
	/**商品首图 */
	@Excel(name = "商品首图", width = 15)
	@TableField(value = "goods_picture")
	@ApiModelProperty(value = "商品首图", position = 3)
	private String goodsPicture;
	/** 商品名称*/
	@Excel(name = "商品名称", width = 15)
	@TableField(value = "goods_name")
	@ApiModelProperty(value = "商品名称", position = 4)
	private String goodsName;
	/** 商品价格*/
	@Excel(name = "商品价格", width = 15)
	@TableField(value = "goods_price")
	@ApiModelProperty(value = "商品价格", position = 5)
	private BigDecimal goodsPrice;
	/** 视频ID*/
	@Excel(name = "视频ID", width = 15)
	@TableField(value = "video_id")
	@ApiModelProperty(value = "视频ID", position = 6)
	private String videoId;
	/** 视频信息*/
	@Excel(name = "视频信息", width = 15)
	@TableField(value = "video_info")
	@ApiModelProperty(value = "视频信息", position = 7)
	@KeyWord
	private String videoInfo;
	/** 销量*/
	@Excel(name = "销量", width = 15)
	@TableField(value = "sales_num")
	@ApiModelProperty(value = "销量", position = 8)
	private BigDecimal salesNum;
	/** 单视频销售额(最低)*/
	@Excel(name = "单视频销售额(最低)", width = 15)
	@TableField(value = "sales_amount_min")
	@ApiModelProperty(value = "单视频销售额(最低)", position = 9)
	private BigDecimal salesAmountMin;
	/** 单视频销售额(最高)*/
	@Excel(name = "单视频销售额(最高)", width = 15)
	@TableField(value = "sales_amount_max")
	@ApiModelProperty(value = "单视频销售额(最高)", position = 10)
	private BigDecimal salesAmountMax;
	/** 点赞数*/
	@Excel(name = "点赞数", width = 15)
	@TableField(value = "like_num")
	@ApiModelProperty(value = "点赞数", position = 11)
	private BigDecimal likeNum;
	/** 评论数*/
	@Excel(name = "评论数", width = 15)
	@TableField(value = "comments_num")
	@ApiModelProperty(value = "评论数", position = 12)
	private BigDecimal commentsNum;
	/** 转发数*/
	@Excel(name = "转发数", width = 15)
	@TableField(value = "forward_num")
	@ApiModelProperty(value = "转发数", position = 13)
	private BigDecimal forwardNum;
	/** 发布时间*/
	@Excel(name = "发布时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "video_publish_time")
	@ApiModelProperty(value = "发布时间", position = 14)
	private Date videoPublishTime;
	/** 视频播放量*/
	@Excel(name = "视频播放量", width = 15)
	@TableField(value = "play_videos_num")
	@ApiModelProperty(value = "视频播放量", position = 15)
	private BigDecimal playVideosNum;
	/** 达人ID*/
	@Excel(name = "达人ID", width = 15)
	@TableField(value = "topman_id")
	@ApiModelProperty(value = "达人ID", position = 16)
	private String topmanId;
	/** 达人名称*/
	@Excel(name = "达人名称", width = 15)
	@TableField(value = "topman_name")
	@ApiModelProperty(value = "达人名称", position = 17)
	@KeyWord
	private String topmanName;
	/** 备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 18)
	private String remark;
}
