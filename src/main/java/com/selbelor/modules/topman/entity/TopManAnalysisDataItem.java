/*
 * Holds one row of sales analysis figures, mapped by MyBatis-Plus to the table
 * mcn_topMan_analysis_data_item, with each field tied to its column through @TableField. Lombok
 * generates the getters and setters, and the setters return this so they can be chained. The
 * generated equals and hashCode compare only the fields declared here and ignore those inherited
 * from BaseEntity. Every field except headId carries @Excel, so headId is left out of spreadsheet
 * export. Most figures come as low and high BigDecimal bounds, and each pair shares one Swagger
 * position number, so position alone does not set their order.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_topMan_analysis_data_item
 */
@Data
@TableName("mcn_topMan_analysis_data_item")
@ApiModel(value = "mcn_topMan_analysis_data_item对象", description = "带货分析数据")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class TopManAnalysisDataItem extends BaseEntity {
    /**
     * When instances go through Java serialization, this fixed value is used instead of one
     * computed from the class structure. Adding or removing fields therefore does not by itself
     * make earlier serialized forms unreadable. Change it only when old serialized objects must be
     * rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * subAccount
     */
    @Excel(name = "subAccount", width = 15)
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "subAccount", position = 2)
    private String subAccount;
    /**
     * headId
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 3)
    private String headId;
    /**
     * 销售总额-最低
     */
    @Excel(name = "销售总额-最低", width = 15)
    @TableField(value = "sale_total_amount_low")
    @ApiModelProperty(value = "销售总额-最低", position = 4)
    private BigDecimal saleTotalAmountLow;
    /**
     * 销售总额-最高
     */
    @Excel(name = "销售总额-最高", width = 15)
    @TableField(value = "sale_total_amount_high")
    @ApiModelProperty(value = "销售总额-最高", position = 4)
    private BigDecimal saleTotalAmountHigh;
    /**
     * 推广商品数
     */
    @Excel(name = "推广商品数", width = 15)
    @TableField(value = "popularize_goods_quantity")
    @ApiModelProperty(value = "推广商品数", position = 5)
    private BigDecimal popularizeGoodsQuantity;
    /**
     * 合作店铺数
     */
    @Excel(name = "合作店铺数", width = 15)
    @TableField(value = "cooperation_shop_quantity")
    @ApiModelProperty(value = "合作店铺数", position = 6)
    private BigDecimal cooperationShopQuantity;
    /**
     * 历史带货天数
     */
    @Excel(name = "历史带货天数", width = 15)
    @TableField(value = "commerce_days")
    @ApiModelProperty(value = "历史带货天数", position = 6)
    private BigDecimal commerceDays;
    /**
     * 平均件单价
     */
    @Excel(name = "平均件单价", width = 15)
    @TableField(value = "price_avg")
    @ApiModelProperty(value = "平均件单价", position = 7)
    private BigDecimal priceAvg;
    /**
     * 直播带货销售占比
     */
    @Excel(name = "直播带货销售占比", width = 15)
    @TableField(value = "live_sale_rate")
    @ApiModelProperty(value = "直播带货销售占比", position = 8)
    private BigDecimal liveSaleRate;
    /**
     * 直播场均销售额-最低
     */
    @Excel(name = "直播场均销售额-最低", width = 15)
    @TableField(value = "live_sale_avg_low")
    @ApiModelProperty(value = "直播场均销售额-最低", position = 9)
    private BigDecimal liveSaleAvgLow;
    /**
     * 直播场均销售额-最高
     */
    @Excel(name = "直播场均销售额-最高", width = 15)
    @TableField(value = "live_sale_avg_high")
    @ApiModelProperty(value = "直播场均销售额-最高", position = 9)
    private BigDecimal liveSaleAvgHigh;
    /**
     * 直播GPM-最低
     */
    @Excel(name = "直播GPM-最低", width = 15)
    @TableField(value = "live_gpm_low")
    @ApiModelProperty(value = "直播GPM-最低", position = 10)
    private BigDecimal liveGpmLow;
    /**
     * 直播GPM-最高
     */
    @Excel(name = "直播GPM-最高", width = 15)
    @TableField(value = "live_gpm_high")
    @ApiModelProperty(value = "直播GPM-最高", position = 10)
    private BigDecimal liveGpmHigh;
    /**
     * 直播推广商品数
     */
    @Excel(name = "直播推广商品数", width = 15)
    @TableField(value = "live_popularize_goods")
    @ApiModelProperty(value = "直播推广商品数", position = 11)
    private BigDecimal livePopularizeGoods;
    /**
     * 直播合作店铺数
     */
    @Excel(name = "直播合作店铺数", width = 15)
    @TableField(value = "live_cooperation_shop")
    @ApiModelProperty(value = "直播合作店铺数", position = 12)
    private BigDecimal liveCooperationShop;
    /**
     * 直播平均单价
     */
    @Excel(name = "直播平均单价", width = 15)
    @TableField(value = "live_price_avg")
    @ApiModelProperty(value = "直播平均单价", position = 13)
    private BigDecimal livePriceAvg;
    /**
     * 视频带货销售占比
     */
    @Excel(name = "视频带货销售占比", width = 15)
    @TableField(value = "video_sale_rate")
    @ApiModelProperty(value = "视频带货销售占比", position = 14)
    private BigDecimal videoSaleRate;
    /**
     * 单视频销售额-最低
     */
    @Excel(name = "单视频销售额-最低", width = 15)
    @TableField(value = "video_sale_avg_low")
    @ApiModelProperty(value = "单视频销售额-最低", position = 15)
    private BigDecimal videoSaleAvgLow;
    /**
     * 单视频销售额-最高
     */
    @Excel(name = "单视频销售额-最高", width = 15)
    @TableField(value = "video_sale_avg_high")
    @ApiModelProperty(value = "单视频销售额-最高", position = 15)
    private BigDecimal videoSaleAvgHigh;
    /**
     * 视频GPM-最低
     */
    @Excel(name = "视频GPM-最低", width = 15)
    @TableField(value = "video_gpm_low")
    @ApiModelProperty(value = "视频GPM-最低", position = 16)
    private BigDecimal videoGpmLow;
    /**
     * 视频GPM-最高
     */
    @Excel(name = "视频GPM-最高", width = 15)
    @TableField(value = "video_gpm_high")
    @ApiModelProperty(value = "视频GPM-最高", position = 16)
    private BigDecimal videoGpmHigh;
    /**
     * 视频推广商品数
     */
    @Excel(name = "视频推广商品数", width = 15)
    @TableField(value = "video_popularize_goods")
    @ApiModelProperty(value = "视频推广商品数", position = 17)
    private BigDecimal videoPopularizeGoods;
    /**
     * 视频合作店铺数
     */
    @Excel(name = "视频合作店铺数", width = 15)
    @TableField(value = "video_cooperation_shop")
    @ApiModelProperty(value = "视频合作店铺数", position = 18)
    private BigDecimal videoCooperationShop;
    /**
     * 视频平均单价
     */
    @Excel(name = "视频平均单价", width = 15)
    @TableField(value = "video_price_avg")
    @ApiModelProperty(value = "视频平均单价", position = 19)
    private BigDecimal videoPriceAvg;
    /**
     * 统计时间：2022/05/15至2022/06/14
     */
    @Excel(name = "统计时间：2022/05/15至2022/06/14", width = 15)
    @TableField(value = "statistics_date")
    @ApiModelProperty(value = "统计时间：2022/05/15至2022/06/14", position = 20)
    private String statisticsDate;
    /**
     * 统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）
     */
    @Excel(name = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）", width = 15)
    @TableField(value = "statistics_type")
    @ApiModelProperty(value = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）", position = 21)
    private String statisticsType;
    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 22)
    private Object remark;
    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 23)
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 24)
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 25)
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 26)
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 27)
    private String fbk5;

}
