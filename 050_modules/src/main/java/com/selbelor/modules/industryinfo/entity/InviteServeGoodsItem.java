/*
 * Maps one goods line of an invite-service record to the mcn_invite_serve_goods table through
 * MyBatis-Plus, binding each field to its named column with @TableField and labelling it for
 * Swagger in position order. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString, and @Accessors(chain = true) makes every setter return this so several values can be
 * set in one expression. The class inherits whatever BaseEntity declares.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_invite_serve_goods_item对象
 */
@Data
@Accessors(chain = true)
@TableName("mcn_invite_serve_goods")
@ApiModel(value="mcn_invite_serve_goods_item对象", description="招商服务商品行信息")
public class InviteServeGoodsItem extends BaseEntity{

	/**
	 * Its label calls this the head table ID, which links the line to its header record; since it
	 * is a String, any lookup by it compares text.
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表ID",position = 1)
	private java.lang.String headId;

	@TableField(value = "goods_header")
	@ApiModelProperty(value = "商品首图",position = 2)
	private java.lang.String goodsHeader;

	@TableField(value = "goods_name")
	@ApiModelProperty(value = "商品名称",position = 3)
	private java.lang.String goodsName;

	@TableField(value = "brand")
	@ApiModelProperty(value = "商品品牌",position = 4)
	private java.lang.String brand;

	@TableField(value = "platform")
	@ApiModelProperty(value = "商品平台",position = 5)
	private java.lang.String platform;

	@TableField(value = "goods_price")
	@ApiModelProperty(value = "商品价格",position = 6)
	private java.math.BigDecimal goodsPrice;

	@TableField(value = "commission_rate")
	@ApiModelProperty(value = "佣金比例",position = 7)
	private java.math.BigDecimal commissionRate;

	/**
	 * The three sales figures are also BigDecimal, so a count can carry a fractional part if the
	 * column stores one.
	 */
	@TableField(value = "total_sales")
	@ApiModelProperty(value = "总销量",position = 8)
	private java.math.BigDecimal totalSales;

	@TableField(value = "live_sales")
	@ApiModelProperty(value = "直播销量",position = 9)
	private java.math.BigDecimal liveSales;

	@TableField(value = "video_sales")
	@ApiModelProperty(value = "视频销量",position = 10)
	private java.math.BigDecimal videoSales;

	/**
	 * The three relation fields are plain strings, and nothing in this class checks their format
	 * or content.
	 */
	@TableField(value = "relation_talent")
	@ApiModelProperty(value = "关联达人",position = 11)
	private java.lang.String relationTalent;

	@TableField(value = "relation_live")
	@ApiModelProperty(value = "关联直播",position = 12)
	private java.lang.String relationLive;

	@TableField(value = "relation_video")
	@ApiModelProperty(value = "关联视频",position = 13)
	private java.lang.String relationVideo;

	@TableField(value = "views")
	@ApiModelProperty(value = "浏览量",position = 14)
	private java.math.BigDecimal views;

	/**
	 * Labelled conversion rate; the class does not check its range.
	 */
	@TableField(value = "rate")
	@ApiModelProperty(value = "转化率",position = 15)
	private java.math.BigDecimal rate;

	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 16)
	private java.lang.String remark;

	/**
	 * The spare columns fbk1 to fbk10 are all strings and take Swagger positions 17 to 26, after
	 * the sixteen named fields.
	 */
	@ApiModelProperty(value = "备用字段",position = 17)
	@TableField(value = "fbk1")
	private java.lang.String fbk1;

    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 18)
	@TableField(value = "fbk2")
	private java.lang.String fbk2;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 19)
	@TableField(value = "fbk3")
	private java.lang.String fbk3;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 20)
	@TableField(value = "fbk4")
	private java.lang.String fbk4;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 21)
	@TableField(value = "fbk5")
	private java.lang.String fbk5;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 22)
	@TableField(value = "fbk6")
	private java.lang.String fbk6;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 23)
	@TableField(value = "fbk7")
	private java.lang.String fbk7;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 24)
	@TableField(value = "fbk8")
	private java.lang.String fbk8;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 25)
	@TableField(value = "fbk9")
	private java.lang.String fbk9;
    /**备用字段*/
	@ApiModelProperty(value = "备用字段",position = 26)
	@TableField(value = "fbk10")
	private java.lang.String fbk10;
}
