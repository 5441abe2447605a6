/*
 * Maps one record of a company's goods being sold in a live stream to the table
 * mcn_company_goods_live_record through MyBatis-Plus, with each field bound to its column by
 * @TableField. A row joins the goods (id, first picture, name, price) with the stream (id, info,
 * start time, views, streamer, explanation duration) and its results (sales count, lowest and
 * highest single-stream sales amount, conversion rate). Every field except goodsId carries @Excel,
 * so goodsId is the one field with no spreadsheet column. The live info and streamer name are also
 * marked with @KeyWord. The start time is written to and read from JSON and request parameters as
 * "yyyy-MM-dd HH:mm:ss", with JSON output in GMT+8.
 */
package com.selbelor.modules.companystore.entity;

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
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString, and chain = true makes
 * each setter return this, so new CompanyGoodsLiveRecord().setGoodsId(id).setSalesNum(n) builds a
 * record in one expression; by Lombok's default, the generated equals and hashCode use only the
 * fields declared here and not those inherited from BaseEntity.
 */
@Data
@Accessors(chain = true)
@TableName("mcn_company_goods_live_record")
@ApiModel(value="mcn_company_goods_live_record对象", description="企业商品信息-直播带货记录表")
public class CompanyGoodsLiveRecord extends BaseEntity {

    /**
     * Keeps the serialized form's version fixed at 1, so a change to this value makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID",position = 2)
    @TableField(value = "goods_id")
    private String goodsId;

    /**
     * 商品首图
     */
    @Excel(name = "商品首图", width = 15)
    @ApiModelProperty(value = "商品首图",position = 3)
    @TableField(value = "goods_picture")
    private String goodsPicture;

    /**
     * 商品名称
     */
    @Excel(name = "商品名称", width = 15)
    @ApiModelProperty(value = "商品名称",position = 4)
    @TableField(value = "goods_name")
    private String goodsName;

    /**
     * 商品价格
     */
    @Excel(name = "商品价格", width = 15)
    @ApiModelProperty(value = "商品价格",position = 5)
    @TableField(value = "goods_price")
    private BigDecimal goodsPrice;

    /**
     * 直播ID
     */
    @Excel(name = "直播ID", width = 15)
    @ApiModelProperty(value = "直播ID",position = 6)
    @TableField(value = "live_id")
    private String liveId;

    /**
     * 直播信息
     */
    @Excel(name = "直播信息", width = 15)
    @ApiModelProperty(value = "直播信息",position = 7)
    @TableField(value = "live_info")
    @KeyWord
    private String liveInfo;

    /**
     * 销量
     */
    @Excel(name = "销量", width = 15)
    @ApiModelProperty(value = "销量",position = 8)
    @TableField(value = "sales_num")
    private BigDecimal salesNum;

    /**
     * 单场直播销售额(最低)
     */
    @Excel(name = "单场直播销售额(最低)", width = 15)
    @ApiModelProperty(value = "单场直播销售额(最低)",position = 9)
    @TableField(value = "sales_amount_min")
    private BigDecimal salesAmountMin;

    /**
     * 单场直播销售额(最高)
     */
    @Excel(name = "单场直播销售额(最高)", width = 15)
    @ApiModelProperty(value = "单场直播销售额(最高)",position = 10)
    @TableField(value = "sales_amount_max")
    private BigDecimal salesAmountMax;

    /**
     * 开播时间
     */
    @Excel(name = "开播时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "开播时间",position = 11)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "live_start_time")
    private Date liveStartTime;

    /**
     * 观看量
     */
    @Excel(name = "观看量", width = 15)
    @ApiModelProperty(value = "观看量",position = 12)
    @TableField(value = "live_browses_num")
    private BigDecimal liveBrowsesNum;

    /**
     * 达人ID
     */
    @Excel(name = "达人ID", width = 15)
    @ApiModelProperty(value = "达人ID",position = 13)
    @TableField(value = "topman_id")
    private String topmanId;

    /**
     * 达人名称
     */
    @Excel(name = "达人名称", width = 15)
    @ApiModelProperty(value = "达人名称",position = 14)
    @TableField(value = "topman_name")
    @KeyWord
    private String topmanName;

    /**
     * 讲解时长
     */
    @Excel(name = "讲解时长", width = 15)
    @ApiModelProperty(value = "讲解时长",position = 15)
    @TableField(value = "live_duration")
    private String liveDuration;

    /**
     * 转化率
     */
    @Excel(name = "转化率", width = 15)
    @ApiModelProperty(value = "转化率",position = 16)
    @TableField(value = "convert_rate")
    private BigDecimal convertRate;

    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注",position = 17)
    @TableField(value = "remark")
    private String remark;
}
