/*
 * Maps one live-stream promotion row of table mcn_company_goods_live_item (session count, sales,
 * per-session sales ranges, views, GPM, sales share) to a Java object. Lombok generates accessors,
 * with chained setters that return this, and @Excel marks the columns exported to spreadsheets.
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
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * rows differing only in inherited BaseEntity fields count as equal.
 */
@Data
@TableName("mcn_company_goods_live_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_company_goods_live_item对象", description = "企业商品信息-直播推广行")
public class CompanyGoodsLiveItem extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "goods_id")
	@ApiModelProperty(value = "商品ID", position = 2)
	private String goodsId;

	@Excel(name = "直播场次", width = 15)
	@TableField(value = "lives_num")
	@ApiModelProperty(value = "直播场次", position = 3)
	private BigDecimal livesNum;

	@Excel(name = "总销量", width = 15)
	@TableField(value = "sales_num_total")
	@ApiModelProperty(value = "总销量", position = 4)
	private BigDecimal salesNumTotal;

	/**
	 * This field and the next form a min/max pair; nothing here checks that the minimum does not
	 * exceed the maximum.
	 */
	@Excel(name = "直播销售总额(最低)", width = 15)
	@TableField(value = "sales_amount_min")
	@ApiModelProperty(value = "直播销售总额(最低)", position = 5)
	private BigDecimal salesAmountMin;

	@Excel(name = "直播销售总额(最高)", width = 15)
	@TableField(value = "sales_amount_max")
	@ApiModelProperty(value = "直播销售总额(最高)", position = 6)
	private BigDecimal salesAmountMax;

	@Excel(name = "场均销售额(最低)", width = 15)
	@TableField(value = "live_amount_min")
	@ApiModelProperty(value = "场均销售额(最低)", position = 7)
	private BigDecimal liveAmountMin;

	@Excel(name = "场均销售额(最高)", width = 15)
	@TableField(value = "live_amount_max")
	@ApiModelProperty(value = "场均销售额(最高)", position = 8)
	private BigDecimal liveAmountMax;

	@Excel(name = "直播场观数", width = 15)
	@TableField(value = "live_browses_num")
	@ApiModelProperty(value = "直播场观数", position = 9)
	private BigDecimal liveBrowsesNum;

	@Excel(name = "直播GPM", width = 15)
	@TableField(value = "gpm")
	@ApiModelProperty(value = "直播GPM", position = 10)
	private BigDecimal gpm;

	/**
	 * The scale of this share is not fixed by this class, so it is whatever the caller or column
	 * supplies.
	 */
	@Excel(name = "直播带货销售额占比", width = 15)
	@TableField(value = "goods_sales_rate")
	@ApiModelProperty(value = "直播带货销售额占比", position = 11)
	private BigDecimal goodsSalesRate;

	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 12)
	private String remark;

}
