/*
 * Maps one row of mcn_goods_live_record, a goods item sold during a live stream, onto a
 * MyBatis-Plus entity, with each field bound to its column by @TableField. Lombok @Data generates
 * the accessors, and @Accessors(chain = true) makes each setter return this, so setters can be
 * chained. Every field except goodsId carries @Excel, so goodsId is left out of spreadsheet
 * columns while the rest appear under their Chinese headers. liveStartTime uses the same pattern,
 * yyyy-MM-dd HH:mm:ss, for JSON output (in GMT+8), request binding and Excel, so one text form
 * serves all three. Sales count, views and revenue are BigDecimal, with revenue per session kept
 * as a min/max range, while duration and conversion rate stay free-form strings.
 */
package com.selbelor.modules.goods.entity;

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
 * @Description: mcn_goods_live_record
 */
@Data
@TableName("mcn_goods_live_record")
@Accessors(chain = true)
@ApiModel(value="mcn_goods_live_record对象", description="商品信息-直播带货记录")
public class GoodsLiveRecord extends BaseEntity {
    /**
     * Fixed serialization version; keep it at 1 unless a field change should make instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**商品ID*/
	@TableField("goods_id")
	@ApiModelProperty(value = "商品ID", position = 2)
    private String goodsId;
	/**商品首图*/
	@Excel(name = "商品首图", width = 15)
	@TableField("goods_picture")
	@ApiModelProperty(value = "商品首图", position = 3)
    private String goodsPicture;
	/**商品名称*/
	@Excel(name = "商品名称", width = 15)
	@TableField("goods_name")
	@ApiModelProperty(value = "商品名称", position = 4)
    private String goodsName;
	/**商品价格*/
	@Excel(name = "商品价格", width = 15)
	@TableField("goods_price")
	@ApiModelProperty(value = "商品价格", position = 5)
    private BigDecimal goodsPrice;
	/**直播ID*/
	@Excel(name = "直播ID", width = 15)
	@TableField("live_id")
	@ApiModelProperty(value = "直播ID", position = 6)
    private String liveId;
	/**直播信息*/
	@Excel(name = "直播信息", width = 15)
	@TableField("live_info")
	@ApiModelProperty(value = "直播信息", position = 7)
	@KeyWord
    private String liveInfo;
	/**销量*/
	@Excel(name = "销量", width = 15)
	@TableField("sales_num")
	@ApiModelProperty(value = "销量", position = 8)
    private BigDecimal salesNum;
	/**单场直播销售额(最低)*/
	@Excel(name = "单场直播销售额(最低)", width = 15)
	@TableField("sales_amount_min")
	@ApiModelProperty(value = "单场直播销售额(最低)", position = 9)
    private BigDecimal salesAmountMin;
	/**单场直播销售额(最高)*/
	@Excel(name = "单场直播销售额(最高)", width = 15)
	@TableField("sales_amount_max")
	@ApiModelProperty(value = "单场直播销售额(最高)", position = 10)
    private BigDecimal salesAmountMax;
	/**开播时间*/
	@Excel(name = "开播时间", width = 20,format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("live_start_time")
	@ApiModelProperty(value = "开播时间", position = 11)
    private Date liveStartTime;
	/**观看量*/
	@Excel(name = "观看量", width = 15)
	@TableField("live_browses_num")
	@ApiModelProperty(value = "观看量", position = 12)
    private BigDecimal liveBrowsesNum;
	/**达人ID*/
	@Excel(name = "达人ID", width = 15)
	@TableField("topman_id")
	@ApiModelProperty(value = "达人ID", position = 13)
    private String topmanId;
	/**达人名称*/
	@Excel(name = "达人名称", width = 15)
	@TableField("topman_name")
	@ApiModelProperty(value = "达人名称", position = 14)
	@KeyWord
    private String topmanName;
	/**讲解时长*/
	@Excel(name = "讲解时长", width = 15)
	@TableField("live_duration")
	@ApiModelProperty(value = "讲解时长", position = 15)
    private String liveDuration;
	/**转化率*/
	@Excel(name = "转化率", width = 15)
	@TableField("convert_rate")
	@ApiModelProperty(value = "转化率", position = 16)
    private String convertRate;
	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 17)
    private String remark;
}
