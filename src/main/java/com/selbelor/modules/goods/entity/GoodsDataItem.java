/*
 * Maps one row of the mcn_goods_data_item table, holding goods statistics keyed by goods ID, as a
 * MyBatis-Plus entity. Each field is bound to its column by @TableField, and the swagger position
 * values set the field order in the generated API model. Lombok @Data generates the accessors, and
 * chain = true makes each setter return this so that calls can be chained. Total sales amount is
 * kept as a min/max pair, giving a range rather than one figure. Counts are BigDecimal, while
 * conversion rate and query day are plain strings that are stored as given.
 */
package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_goods_data_item
 */
@TableName("mcn_goods_data_item")
@ApiModel(value = "mcn_goods_data_item对象", description = "商品信息数据行")
@Data
@Accessors(chain = true)
public class GoodsDataItem extends BaseEntity {

    /**
     * Fixed so that Java serialization does not derive the ID from the class shape, and adding
     * fields keeps older serialized instances readable.
     */
    private static final long serialVersionUID = 1L;

    /**商品ID*/
	@ApiModelProperty(value = "商品ID", position = 2)
	@TableField("goods_id")
	private String goodsId;

	/**总销量(件)*/
	@ApiModelProperty(value = "总销量(件)", position = 3)
	@TableField("sales_num")
	private BigDecimal salesNum;

	/**总销售额(最低)*/
	@ApiModelProperty(value = "总销售额(最低)", position = 4)
	@TableField("sales_amount_min")
	private BigDecimal salesAmountMin;

	/**总销售额(最高)*/
	@ApiModelProperty(value = "总销售额(最高)", position = 5)
	@TableField("sales_amount_max")
	private BigDecimal salesAmountMax;

	/**直播销量(件)*/
	@ApiModelProperty(value = "直播销量(件)", position = 6)
	@TableField("sales_num_live")
	private BigDecimal salesNumLive;


	/**视频销量(件)*/
	@ApiModelProperty(value = "视频销量(件)", position = 7)
	@TableField("sales_num_video")
	private BigDecimal salesNumVideo;

	/**关联达人数*/
	@ApiModelProperty(value = "关联达人数", position = 8)
	@TableField("topman_num")
	private BigDecimal topmanNum;

	/**关联直播数*/
	@ApiModelProperty(value = "关联直播数", position = 9)
	@TableField("lives_num")
	private BigDecimal livesNum;

	/**关联视频数*/
	@ApiModelProperty(value = "关联视频数", position = 10)
	@TableField("videos_num")
	private BigDecimal videosNum;

	/**浏览量*/
	@ApiModelProperty(value = "浏览量", position = 11)
	@TableField("browses_num")
	private BigDecimal browsesNum;

	/**转化率*/
	@ApiModelProperty(value = "转化率", position = 12)
	@TableField("convert_rate")
	private String convertRate;

    /**天数*/
	@ApiModelProperty(value = "天数", position = 13)
	@TableField("query_day")
	private String queryDay;

    /**备注*/
	@ApiModelProperty(value = "备注", position = 14)
	@TableField("remark")
	private String remark;
}
