/*
 * Maps one row of the mcn_topMan_category_analysis_item table through MyBatis-Plus, carrying one
 * category's analysis figures for a sub-account: promotion type (live 1 or video 2), category,
 * ranking, average price, a sales-amount range, a commission-rate range, and the statistics period
 * and its unit (7d, 30d or 90d). Lombok's @Data generates the accessors, and @Accessors(chain =
 * true) makes each setter return this, so several values can be set in one chained expression.
 * Each @Excel annotation names a spreadsheet column 15 wide. The Swagger position values order the
 * documented properties, running from 2 to 19.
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
 * @Description:  mcn_topMan_category_analysis_item
 */
@Data
@Accessors(chain = true)
@TableName("mcn_topMan_category_analysis_item")
@ApiModel(value = "mcn_topMan_category_analysis_item对象", description = "行业达人：品类分析数据")
public class TopManCategoryAnalysisItem extends BaseEntity {

    /**
     * The fixed serial version keeps serialized instances readable across rebuilds. Changing it
     * makes Java serialization reject any instance written under the old value with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**subAccount*/
    @Excel(name = "subAccount", width = 15)
    @ApiModelProperty(value = "subAccount",position = 2)
    @TableField("sub_account")
    private String subAccount;

    @ApiModelProperty(value = "headId",position = 3)
    @TableField(value = "head_id")
    private String headId;

    /**推广方式，直播（1）、视频（2）*/
    @Excel(name = "推广方式，直播（1）、视频（2）", width = 15)
    @ApiModelProperty(value = "推广方式，直播（1）、视频（2）",position = 4)
    @TableField("popularize_type")
    private String popularizeType;

    /**品类*/
    @Excel(name = "品类", width = 15)
    @ApiModelProperty(value = "品类",position = 5)
    @TableField("category")
    private String category;

    /**排名*/
    @Excel(name = "排名", width = 15)
    @ApiModelProperty(value = "排名",position = 6)
    @TableField("ranking")
    private String ranking;

    /**均价*/
    @Excel(name = "均价", width = 15)
    @ApiModelProperty(value = "均价",position = 7)
    @TableField("price_avg")
    private BigDecimal priceAvg;

    /**总销售额最小值*/
    @Excel(name = "总销售额最小值", width = 15)
    @ApiModelProperty(value = "总销售额最小值",position = 8)
    @TableField("sale_amount_min")
    private BigDecimal saleAmountMin;

    /**总销售额最大值*/
    @Excel(name = "总销售额最大值", width = 15)
    @ApiModelProperty(value = "总销售额最大值",position = 9)
    @TableField("sale_amount_max")
    private BigDecimal saleAmountMax;

    /**佣金比例最小值*/
    @Excel(name = "佣金比例最小值", width = 15)
    @ApiModelProperty(value = "佣金比例最小值",position = 10)
    @TableField("commission_rate_min")
    private BigDecimal commissionRateMin;

    /**佣金比例最大值*/
    @Excel(name = "佣金比例最大值", width = 15)
    @ApiModelProperty(value = "佣金比例最大值",position = 11)
    @TableField("commission_rate_max")
    private BigDecimal commissionRateMax;

    /**统计时间：2022/05/15至2022/06/14*/
    @Excel(name = "统计时间：2022/05/15至2022/06/14", width = 15)
    @ApiModelProperty(value = "统计时间：2022/05/15至2022/06/14",position = 12)
    @TableField("statistics_date")
    private String statisticsDate;

    /**统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）*/
    @Excel(name = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）", width = 15)
    @ApiModelProperty(value = "统计时间单位，暂分为7天（7d）、1个月（30d）、3个月（90d）",position = 13)
    @TableField("statistics_type")
    private String statisticsType;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注",position = 14)
    @TableField("remark")
    private Object remark;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1",position = 15)
    @TableField("fbk1")
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2",position = 16)
    @TableField("fbk2")
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3",position = 17)
    @TableField("fbk3")
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4",position = 18)
    @TableField("fbk4")
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5",position = 19)
    @TableField("fbk5")
    private String fbk5;

}
