/*
 * Maps one row of the mcn_goods_item table for MyBatis-Plus, with each field bound to its column
 * by @TableField, and carries goods sales and traffic figures such as counts, min/max sales
 * amounts and conversion rate, all held as BigDecimal. Lombok generates accessors, and chained
 * setters return this, so values can be set in one expression. Equality and hash code cover only
 * the fields declared here and ignore those inherited from BaseEntity. Only fields marked with
 * @Excel take part in spreadsheet export or import, so goodsId, saleDate and price have no column
 * there. The price field is marked exist = false, so MyBatis-Plus never reads it from or writes it
 * to the table and it only travels with the object, for example in API responses.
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
import java.util.Date;

/**
 * @Description: mcn_goods_item对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_goods_item")
@ApiModel(value = "mcn_goods_item对象", description = "商品信息行")
public class GoodsItem extends  BaseEntity {

    /**
     * Fixing the serialization version means that adding or removing fields does not change the
     * version number that serialized copies of this class are checked against.
     */
    private static final long serialVersionUID = 1L;
    /**商品ID*/
    @TableField("goods_id")
    @ApiModelProperty(value = "商品ID", position = 2)
    private String goodsId;
    /**总销量(件)*/
    @Excel(name="总销量(件)",width = 15)
    @TableField("sales_num")
    @ApiModelProperty(value = "总销量(件)", position = 3)
    private BigDecimal salesNum;
    /**总销售额(最低)*/
    @Excel(name="总销售额(最低)",width = 15)
    @TableField("sales_amount_min")
    @ApiModelProperty(value = "总销售额(最低)", position = 4)
    private BigDecimal salesAmountMin;
    /**总销售额(最高)*/
    @Excel(name="总销售额(最高)",width = 15)
    @TableField("sales_amount_max")
    @ApiModelProperty(value = "总销售额(最高)", position = 5)
    private BigDecimal salesAmountMax;
    /**直播销量(件)*/
    @Excel(name="直播销量(件)",width = 15)
    @TableField("sales_num_live")
    @ApiModelProperty(value = "直播销量(件)", position = 6)
    private BigDecimal salesNumLive;
    /**视频销量(件)*/
    @Excel(name="视频销量(件)",width = 15)
    @TableField("sales_num_video")
    @ApiModelProperty(value = "视频销量(件)", position = 7)
    private BigDecimal salesNumVideo;
    /**关联达人数*/
    @Excel(name="关联达人数",width = 15)
    @TableField("topman_num")
    @ApiModelProperty(value = "关联达人数", position = 8)
    private BigDecimal topmanNum;
    /**关联直播数*/
    @Excel(name="关联直播数",width = 15)
    @TableField("lives_num")
    @ApiModelProperty(value = "关联直播数", position = 9)
    private BigDecimal livesNum;
    /**关联视频数*/
    @Excel(name="关联视频数",width = 15)
    @TableField("videos_num")
    @ApiModelProperty(value = "关联视频数", position = 10)
    private BigDecimal videosNum;
    /**浏览量*/
    @Excel(name="浏览量",width = 15)
    @TableField("browses_num")
    @ApiModelProperty(value = "浏览量", position = 11)
    private BigDecimal browsesNum;
    /**销售日期*/
    @TableField("sale_date")
    @ApiModelProperty(value = "销售日期", position = 12)
    private Date saleDate;
    /**转化率*/
    @Excel(name="转化率",width = 15)
    @TableField("convert_rate")
    @ApiModelProperty(value = "转化率", position = 12)
    private BigDecimal convertRate;
    /**天数*/
    @Excel(name="天数",width = 15)
    @TableField("query_day")
    @ApiModelProperty(value = "天数", position = 13)
    private String queryDay;
    /**备注*/
    @Excel(name= "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 14)
    private String remark;

    /**价格*/
    @TableField(exist = false)
    @ApiModelProperty("商品价格")
    private BigDecimal price;

}
