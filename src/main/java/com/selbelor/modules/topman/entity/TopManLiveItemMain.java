/*
 * Maps one row of the MyBatis-Plus table mcn_topMan_live_item_main, which holds live-stream
 * statistics tied to a sub account and a statistics period. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter return this,
 * so setters can be chained. Each field pairs a @TableField column name with an @ApiModelProperty
 * position that orders it in the Swagger model, and most fields also carry an @Excel column label
 * and width.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 直播统计数据
 */
@Data
@TableName("mcn_topMan_live_item_main")
@Accessors(chain = true)
@ApiModel(value = "mcn_topMan_live_item_main对象", description = "直播统计数据")
public class TopManLiveItemMain extends BaseEntity {

	/**
	 * The fixed serialVersionUID stops Java from computing one from the class shape, so serialized
	 * instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Stored in the sub_account column; the Excel header and API label both use the field name
     * itself.
     */
    @Excel(name  = "subAccount", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "subAccount", position = 2)
    private String subAccount;

	@TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 3)
	private String headId;

    /**
     * Counts are held as BigDecimal rather than integer types, so compare them with compareTo:
     * BigDecimal.equals also compares scale, making 2.0 and 2.00 unequal.
     */
    @Excel(name  = "带货直播场次", width = 15)
    @TableField(value = "goods_live_quantity")
    @ApiModelProperty(value = "带货直播场次", position = 4)
    private BigDecimal goodsLiveQuantity;

    @Excel(name  = "带货直播场观数", width = 15)
    @TableField(value = "goods_live_viewers")
    @ApiModelProperty(value = "带货直播场观数", position = 5)
    private BigDecimal goodsLiveViewers;

    /**
     * Together with goodsSalesAvgHigh this forms a low/high range; nothing here checks that low
     * does not exceed high.
     */
    @Excel(name  = "带货场均销售额-最低", width = 15)
    @TableField(value = "goods_sales_avg_low")
    @ApiModelProperty(value = "带货场均销售额-最低", position = 6)
    private BigDecimal goodsSalesAvgLow;

    @Excel(name  = "带货场均销售额-最高", width = 15)
    @TableField(value = "goods_sales_avg_high")
    @ApiModelProperty(value = "带货场均销售额-最高", position = 6)
    private BigDecimal goodsSalesAvgHigh;

    /**
     * Same low/high pairing as the average-sales fields, again with no ordering enforced.
     */
    @Excel(name  = "带货直播GPM-最低", width = 15)
    @TableField(value = "goods_gpm_low")
    @ApiModelProperty(value = "带货直播GPM-最低", position = 7)
    private BigDecimal goodsGpmLow;

    @Excel(name  = "带货直播GPM-最高", width = 15)
    @TableField(value = "goods_gpm_high")
    @ApiModelProperty(value = "带货直播GPM-最高", position = 7)
    private BigDecimal goodsGpmHigh;

    @Excel(name  = "平均UV价值", width = 15)
    @TableField(value = "live_uv")
    @ApiModelProperty(value = "平均UV价值", position = 8)
    private BigDecimal liveUv;

    /**
     * The share is stored exactly as supplied; no scale, rounding or range is imposed by this
     * entity.
     */
    @Excel(name  = "直播带货销售额占比", width = 15)
    @TableField(value = "proportion_of_sales")
    @ApiModelProperty(value = "直播带货销售额占比", position = 9)
    private BigDecimal proportionOfSales;

    @Excel(name  = "直播场次", width = 15)
    @TableField(value = "live_quantity")
    @ApiModelProperty(value = "直播场次", position = 10)
    private BigDecimal liveQuantity;

    @Excel(name  = "直播天数", width = 15)
    @TableField(value = "live_days")
    @ApiModelProperty(value = "直播天数", position = 11)
    private BigDecimal liveDays;

    @Excel(name  = "直播观看人数", width = 15)
    @TableField(value = "live_viewers")
    @ApiModelProperty(value = "直播观看人数", position = 12)
    private BigDecimal liveViewers;

    @Excel(name  = "场均直播时长", width = 15)
    @TableField(value = "live_duration_avg")
    @ApiModelProperty(value = "场均直播时长", position = 13)
    private BigDecimal liveDurationAvg;

    @Excel(name  = "平均在线人数", width = 15)
    @TableField(value = "online_population_avg")
    @ApiModelProperty(value = "平均在线人数", position = 14)
    private BigDecimal onlinePopulationAvg;

    @Excel(name  = "在线人数峰值", width = 15)
    @TableField(value = "online_population_max")
    @ApiModelProperty(value = "在线人数峰值", position = 15)
    private BigDecimal onlinePopulationMax;

    @Excel(name  = "人均观看时长", width = 15)
    @TableField(value = "watch_duration_avg")
    @ApiModelProperty(value = "人均观看时长", position = 16)
    private BigDecimal watchDurationAvg;

    @Excel(name  = "互动率", width = 15)
    @TableField(value = "interaction_rate")
    @ApiModelProperty(value = "互动率", position = 17)
    private BigDecimal interactionRate;

	/**
	 * Held as a String, so no date parsing or validation happens here; the column label is fixed
	 * text and does not follow the stored value.
	 */
	@Excel(name  = "统计时间：2022/05/15至2022/06/14", width = 15)
    @TableField(value = "statistics_date")
    @ApiModelProperty(value = "统计时间：2022/05/15至2022/06/14", position = 18)
    private String statisticsDate;

	/**
	 * @Description: 统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）
	 */
	@Excel(name  = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）", width = 15)
    @TableField(value = "statistics_type")
	@ApiModelProperty(value = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）", position = 19)
	private String statisticsType;

    /**
     * Declared as Object, so callers must cast whatever value they read back.
     */
    @Excel(name  = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 20)
    private Object remark;

    /**
     * fbk1 to fbk5 share an identical String mapping, each to a column of the same name.
     */
    @Excel(name  = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 21)
    private String fbk1;

	@Excel(name  = "fbk2", width = 15)
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 22)
	private String fbk2;

	@Excel(name  = "fbk3", width = 15)
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 23)
	private String fbk3;

	@Excel(name  = "fbk4", width = 15)
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 24)
	private String fbk4;

	@Excel(name  = "fbk5", width = 15)
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 25)
	private String fbk5;
}
