/*
 * Maps one row of table mcn_goods_live_item, tied to a goods record by goodsId, to hold that goods
 * item's live-stream promotion figures. Lombok generates the accessors, and chain = true makes
 * each setter return this so calls can be chained. Sales totals and per-stream averages are each
 * kept as a min and max pair, giving a range rather than one value. Each field except goodsId
 * carries @Excel with a column title and width of 15, while the Swagger positions, from 2 to 12,
 * fix the order fields appear in the API docs.
 */
package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 直播推广行
 */
@Data
@Accessors(chain = true)
@TableName("mcn_goods_live_item")
@ApiModel(value="mcn_goods_live_item对象", description="商品信息-直播推广行")
public class GoodsLiveItem extends BaseEntity {

    /**
     * Java serialization checks this fixed version number, so changing it stops instances
     * serialized before the change from being read back.
     */
    private static final long serialVersionUID = 1L;

	/**商品ID*/
	@TableField("goods_id")
	@ApiModelProperty(value = "商品ID" , position = 2)
	private String goodsId;

	/**直播场次*/
	@Excel(name = "直播场次", width = 15)
	@TableField("lives_num")
	@ApiModelProperty(value = "直播场次" , position = 3)
	private java.math.BigDecimal livesNum;

	/**总销量*/
	@Excel(name = "总销量", width = 15)
	@TableField("sales_num_total")
	@ApiModelProperty(value = "总销量" , position = 4)
	private java.math.BigDecimal salesNumTotal;

	/**直播销售总额(最低)*/
	@Excel(name = "直播销售总额(最低)", width = 15)
	@TableField("sales_amount_min")
	@ApiModelProperty(value = "直播销售总额(最低)" , position = 5)
	private java.math.BigDecimal salesAmountMin;

	/**直播销售总额(最高)*/
	@Excel(name = "直播销售总额(最高)", width = 15)
	@TableField("sales_amount_max")
	@ApiModelProperty(value = "直播销售总额(最高)" , position = 6)
	private java.math.BigDecimal salesAmountMax;

	/**场均销售额(最低)*/
	@Excel(name = "场均销售额(最低)", width = 15)
	@TableField("live_amount_min")
	@ApiModelProperty(value = "场均销售额(最低)" , position = 7)
	private java.math.BigDecimal liveAmountMin;

	/**场均销售额(最高)*/
	@Excel(name = "场均销售额(最高)", width = 15)
	@TableField("live_amount_max")
	@ApiModelProperty(value = "场均销售额(最高)" , position = 8)
	private java.math.BigDecimal liveAmountMax;

	/**直播场观数*/
	@Excel(name = "直播场观数", width = 15)
	@TableField("live_browses_num")
	@ApiModelProperty(value = "直播场观数" , position = 9)
	private java.math.BigDecimal liveBrowsesNum;

	/**直播GPM*/
	@Excel(name = "直播GPM", width = 15)
	@TableField("gpm")
	@ApiModelProperty(value = "直播GPM" , position = 10)
	private java.math.BigDecimal gpm;

	/**直播带货销售额占比*/
	@Excel(name = "直播带货销售额占比", width = 15)
	@TableField("goods_sales_rate")
	@ApiModelProperty(value = "直播带货销售额占比" , position = 11)
	private java.math.BigDecimal goodsSalesRate;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remark")
	@ApiModelProperty(value = "备注" , position = 12)
	private String remark;
}
