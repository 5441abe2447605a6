/*
 * Maps one row of the mcn_company_goods_video_item table to an object through MyBatis-Plus, each
 * field bound by @TableField to its named column and holding one video promotion figure for the
 * goods given by goodsId. All counts, amounts and rates are BigDecimal, so they avoid
 * floating-point rounding. Every field except goodsId carries @Excel, so goodsId is left out of
 * spreadsheet columns, which use the annotated header names at width 15. Lombok generates
 * accessors whose setters return this so calls can chain, and equals and hashCode compare only the
 * fields declared here, ignoring those inherited from BaseEntity. The ApiModelProperty positions
 * from 2 to 11 set the field order in the generated API documentation.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: mcn_company_goods_video_item
 */
@TableName("mcn_company_goods_video_item")
@ApiModel(value = "mcn_company_goods_video_item对象", description = "企业商品信息-视频推广行表")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class CompanyGoodsVideoItem extends BaseEntity {
    /**
     * Fixes the serialization version at 1, so adding fields does not change it by itself;
     * changing it makes objects serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品ID
     */
    @TableField(value = "goods_id")
    @ApiModelProperty(value = "商品ID", position = 2)
    private String goodsId;

    /**
     * 带货视频数量
     */
    @Excel(name = "带货视频数量", width = 15)
    @TableField(value = "videos_num")
    @ApiModelProperty(value = "带货视频数量", position = 3)
    private BigDecimal videosNum;

    /**
     * 总销量
     */
    @Excel(name = "总销量", width = 15)
    @TableField(value = "sales_num_total")
    @ApiModelProperty(value = "总销量", position = 4)
    private BigDecimal salesNumTotal;

    /**
     * 视频销售总额(最低)
     */
    @Excel(name = "视频销售总额(最低)", width = 15)
    @TableField(value = "sales_amount_min")
    @ApiModelProperty(value = "视频销售总额(最低)", position = 5)
    private BigDecimal salesAmountMin;

    /**
     * 视频销售总额(最高)
     */
    @Excel(name = "视频销售总额(最高)", width = 15)
    @TableField(value = "sales_amount_max")
    @ApiModelProperty(value = "视频销售总额(最高)", position = 6)
    private BigDecimal salesAmountMax;

    /**
     * 带货视频播放量
     */
    @Excel(name = "带货视频播放量", width = 15)
    @TableField(value = "play_videos_num")
    @ApiModelProperty(value = "带货视频播放量", position = 7)
    private BigDecimal playVideosNum;

    /**
     * 单视频销售额
     */
    @Excel(name = "单视频销售额", width = 15)
    @TableField(value = "video_amount")
    @ApiModelProperty(value = "单视频销售额", position = 8)
    private BigDecimal videoAmount;

    /**
     * 转化率
     */
    @Excel(name = "转化率", width = 15)
    @TableField(value = "convert_rate")
    @ApiModelProperty(value = "转化率", position = 9)
    private BigDecimal convertRate;

    /**
     * 视频带货销售额占比
     */
    @Excel(name = "视频带货销售额占比", width = 15)
    @TableField(value = "goods_sales_rate")
    @ApiModelProperty(value = "视频带货销售额占比", position = 10)
    private BigDecimal goodsSalesRate;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 11)
    private String remark;

}
