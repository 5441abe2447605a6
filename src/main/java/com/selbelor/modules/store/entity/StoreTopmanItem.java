/*
 * Maps one row of mcn_store_topman_item, carrying the same count, sales-range, day and remark
 * columns as StoreItem but linked to a record through recordId instead of a head ID. As in
 * StoreItem, each @TableField name must match a column of the table, and recordId is the only
 * field without an @Excel header. The @ApiModelProperty positions run from 2 to 10 in declaration
 * order, so a new field needs its own position to keep the documented order.
 */
package com.selbelor.modules.store.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chain = true the Lombok setters return this, so several fields of a row can be set in one
 * expression.
 */
@Data
@Accessors(chain = true)
@TableName("mcn_store_topman_item")
@ApiModel(value="mcn_store_topman_item对象", description="店铺信息-达人推广行")
public class StoreTopmanItem extends BaseEntity {
    /**
     * Fixed so that serialized instances stay readable when compatible fields are added.
     */
    private static final long serialVersionUID = 1L;

	/**记录ID*/
	@TableField("record_id")
    @ApiModelProperty(value = "记录ID", position = 2)
	private String recordId;
	/**推广商品数*/
    @Excel(name = "推广商品数", width = 15)
	@TableField("goods_num")
    @ApiModelProperty(value = "推广商品数", position = 3)
	private BigDecimal goodsNum;
	/**关联视频数*/
    @Excel(name = "关联视频数", width = 15)
	@TableField("videos_num")
    @ApiModelProperty(value = "关联视频数", position = 4)
	private BigDecimal videosNum;
	/**关联直播数*/
    @Excel(name = "关联直播数", width = 15)
	@TableField("lives_num")
    @ApiModelProperty(value = "关联直播数", position = 5)
	private BigDecimal livesNum;
	/**销量(件)*/
    @Excel(name = "销量(件)", width = 15)
	@TableField("sales_num")
    @ApiModelProperty(value = "销量(件)", position = 6)
	private BigDecimal salesNum;
	/**销售额(最低)*/
    @Excel(name = "销售额(最低)", width = 15)
	@TableField("sales_amount_min")
    @ApiModelProperty(value = "销售额(最低)", position = 7)
	private BigDecimal salesAmountMin;
	/**销售额(最高)*/
    @Excel(name = "销售额(最高)", width = 15)
	@TableField("sales_amount_max")
    @ApiModelProperty(value = "销售额(最高)", position = 8)
	private BigDecimal salesAmountMax;
	/**天数*/
    @Excel(name = "天数", width = 15)
	@TableField("query_day")
    @ApiModelProperty(value = "天数", position = 9)
	private String queryDay;
	/**备注*/
    @Excel(name = "备注", width = 15)
	@TableField("remark")
    @ApiModelProperty(value = "备注", position = 10)
	private String remark;
}
