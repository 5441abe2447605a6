/*
 * Maps one row of the table mcn_goods_topman_item through MyBatis-Plus, with each field bound to
 * its column by @TableField. Lombok @Data supplies accessors, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this so that calls can be chained. Every field
 * except recordId carries @Excel. The counts and amounts are BigDecimal, while queryDay and remark
 * stay strings.
 */
package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@TableName("mcn_goods_topman_item")
@ApiModel(value = "mcn_goods_topman_item对象", description = "商品信息-达人推广行")
public class GoodsTopmanItem extends BaseEntity {

	/**
	 * Pinned so that compatible changes to the class still read back earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 记录ID
	 */
	@TableField(value = "record_id")
	@ApiModelProperty(value = "记录ID", position = 2)
	private String recordId;

	/**
	 * 关联视频数
	 */
	@Excel(name = "关联视频数", width = 15)
	@TableField(value = "videos_num")
	@ApiModelProperty(value = "关联视频数", position = 3)
	private BigDecimal videosNum;

	/**
	 * 关联直播数
	 */
	@Excel(name = "关联直播数", width = 15)
	@TableField(value = "lives_num")
	@ApiModelProperty(value = "关联直播数", position = 4)
	private BigDecimal livesNum;

	/**
	 * 销量(件)
	 */
	@Excel(name = "销量(件)", width = 15)
	@TableField(value = "sales_num")
	@ApiModelProperty(value = "销量(件)", position = 5)
	private BigDecimal salesNum;

	/**
	 * 销售额(最低)
	 */
	@Excel(name = "销售额(最低)", width = 15)
	@TableField(value = "sales_amount_min")
	@ApiModelProperty(value = "销售额(最低)", position = 6)
	private BigDecimal salesAmountMin;

	/**
	 * 销售额(最高)
	 */
	@Excel(name = "销售额(最高)", width = 15)
	@TableField(value = "sales_amount_max")
	@ApiModelProperty(value = "销售额(最高)", position = 7)
	private BigDecimal salesAmountMax;

	/**
	 * 浏览量
	 */
	@Excel(name = "浏览量", width = 15)
	@TableField(value = "browses_num")
	@ApiModelProperty(value = "浏览量", position = 8)
	private BigDecimal browsesNum;

	/**
	 * 关联达人数
	 */
	@Excel(name = "关联达人数", width = 15)
	@TableField(value = "topman_num")
	@ApiModelProperty(value = "关联达人数", position = 9)
	private BigDecimal topmanNum;

	/**
	 * 天数
	 */
	@Excel(name = "天数", width = 15)
	@TableField(value = "query_day")
	@ApiModelProperty(value = "天数", position = 10)
	private String queryDay;

	/**
	 * 备注
	 */
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 11)
	private String remark;

}
