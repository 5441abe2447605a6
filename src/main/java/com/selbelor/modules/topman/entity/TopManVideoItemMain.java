/*
 * Holds one record of video performance statistics for an account, mapped by MyBatis-Plus to the
 * table mcn_topMan_video_item_main, with each field bound to a snake_case column through
 * @TableField. The same fields also carry @Excel names for spreadsheet columns and
 * @ApiModelProperty labels with a position that orders them in Swagger documentation. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString, and @Accessors(chain = true)
 * makes each setter return this so values can be set in one chained expression. Counts, sales
 * ranges, GPM ranges and rates are all held as BigDecimal. statisticsDate and statisticsType store
 * the reporting window as text. Inherited BaseEntity members come with every instance.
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
 * @Description: 视频统计数据
 */
@Data
@Accessors(chain = true)
@TableName("mcn_topMan_video_item_main")
@ApiModel(value = "mcn_topMan_video_item_main对象", description = "视频统计数据")
public class TopManVideoItemMain extends BaseEntity  {

	private static final long serialVersionUID = 1L;

	/**达人账号*/
	@Excel(name = "subAccount", width = 15)
    @TableField(value = "sub_account")
	@ApiModelProperty(value = "subAccount" ,position = 2)
	private String subAccount;

    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId" ,position = 3)
    private String headId;

	/**带货视频数量*/
	@Excel(name = "带货视频数量", width = 15)
    @TableField(value = "goods_video_quantity")
    @ApiModelProperty(value = "带货视频数量" ,position = 4)
    private BigDecimal goodsVideoQuantity;

	/**带货视频播放量*/
	@Excel(name = "带货视频播放量", width = 15)
    @TableField(value = "goods_play_quantity")
    @ApiModelProperty(value = "带货视频播放量" ,position = 5)
    private BigDecimal goodsPlayQuantity;

	/**单视频销售额-最低*/
	@Excel(name = "单视频销售额-最低", width = 15)
    @TableField(value = "sales_avg_low")
    @ApiModelProperty(value = "单视频销售额-最低" ,position = 6)
    private BigDecimal salesAvgLow;

	/**单视频销售额-最高*/
	@Excel(name = "单视频销售额-最高", width = 15)
    @TableField(value = "sales_avg_high")
    @ApiModelProperty(value = "单视频销售额-最高" ,position = 6)
    private BigDecimal salesAvgHigh;

	/**视频GPM-最低*/
	@Excel(name = "视频GPM-最低", width = 15)
    @TableField(value = "gpm_low")
    @ApiModelProperty(value = "视频GPM-最低" ,position = 7)
    private BigDecimal gpmLow;

	/**视频GPM-最高*/
	@Excel(name = "视频GPM-最高", width = 15)
    @TableField(value = "gpm_high")
    @ApiModelProperty(value = "视频GPM-最高" ,position = 7)
    private BigDecimal gpmHigh;

	/**视频带货销售额占比*/
	@Excel(name = "视频带货销售额占比", width = 15)
    @TableField(value = "proportion_of_sales")
    @ApiModelProperty(value = "视频带货销售额占比" ,position = 8)
    private BigDecimal proportionOfSales;

	/**视频数量*/
	@Excel(name = "视频数量", width = 15)
    @TableField(value = "video_quantity")
    @ApiModelProperty(value = "视频数量" ,position = 9)
    private BigDecimal videoQuantity;

	/**视频播放量*/
	@Excel(name = "视频播放量", width = 15)
    @TableField(value = "play_quantity")
    @ApiModelProperty(value = "视频播放量" ,position = 10)
    private BigDecimal playQuantity;

	/**完播率*/
	@Excel(name = "完播率", width = 15)
    @TableField(value = "play_full_rate")
    @ApiModelProperty(value = "完播率" ,position = 11)
    private BigDecimal playFullRate;

	/**点赞数*/
	@Excel(name = "点赞数", width = 15)
    @TableField(value = "likes_quantity")
    @ApiModelProperty(value = "点赞数" ,position = 12)
    private BigDecimal likesQuantity;

	/**平均赞粉比*/
	@Excel(name = "平均赞粉比", width = 15)
    @TableField(value = "likes_avg")
    @ApiModelProperty(value = "平均赞粉比" ,position = 13)
    private BigDecimal likesAvg;

	/**评论数*/
	@Excel(name = "评论数", width = 15)
    @TableField(value = "comments_quantity")
    @ApiModelProperty(value = "评论数" ,position = 14)
    private BigDecimal commentsQuantity;

	/**转发数*/
	@Excel(name = "转发数", width = 15)
    @TableField(value = "forward_quantity")
    @ApiModelProperty(value = "转发数" ,position = 15)
    private BigDecimal forwardQuantity;

	/**互动率*/
	@Excel(name = "互动率", width = 15)
    @TableField(value = "interaction_rate")
    @ApiModelProperty(value = "互动率" ,position = 16)
    private BigDecimal interactionRate;

	/**统计时间：2022/05/15至2022/06/14*/
	@Excel(name = "统计时间：2022/05/15至2022/06/14", width = 15)
    @TableField(value = "statistics_date")
    @ApiModelProperty(value = "统计时间：2022/05/15至2022/06/14" ,position = 17)
    private String statisticsDate;

	/**统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）*/
	@Excel(name = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）", width = 15)
    @TableField(value = "statistics_type")
    @ApiModelProperty(value = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）" ,position = 18)
    private String statisticsType;

	/**备注*/
	@Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注" ,position = 19)
    private Object remark;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1" ,position = 20)
    private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2" ,position = 21)
    private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3" ,position = 22)
    private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4" ,position = 23)
    private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5" ,position = 24)
    private String fbk5;

}
