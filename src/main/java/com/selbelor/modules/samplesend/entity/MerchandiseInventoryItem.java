/*
 * Holds one line of merchandise inventory data, which MyBatis-Plus maps to the
 * mcn_merchandise_inventory_item table, with each field bound to the column named in its
 * TableField annotation. A line links to its header record through headId and records an
 * assignment to a counterpart account and a topman, with assigned and sold quantities kept as
 * BigDecimal. The fbk1 to fbk10 columns are free-form text. Lombok's Data annotation generates the
 * accessors, and Accessors(chain = true) makes each setter return this, so calls can be chained,
 * as in new MerchandiseInventoryItem().setHeadId(h).setItemStatus(s). Because of
 * EqualsAndHashCode(callSuper = false), equality compares only the fields declared here and
 * ignores everything inherited from BaseEntity. Swagger reads the ApiModelProperty positions to
 * order fields in API docs.
 */
package com.selbelor.modules.samplesend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 商品库存管理行信息
 */
@Data
@TableName("mcn_merchandise_inventory_item")
@ApiModel(value="mcn_merchandise_inventory_item对象", description="商品库存管理行信息")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class MerchandiseInventoryItem extends BaseEntity {
	/** 序列化 */
	private static final long serialVersionUID = 1L;

	/**头信息ID*/
	@ApiModelProperty(value = "头信息ID", position = 1)
	@TableField(value="head_id")
	private java.lang.String headId;

	/**对方ELS账号*/
	@ApiModelProperty(value = "对方ELS账号", position = 2)
	@TableField(value="to_els_account")
	private java.lang.String toElsAccount;

	/**行状态*/
	@ApiModelProperty(value = "行状态", position = 3)
	@TableField(value="item_status")
	private java.lang.String itemStatus;

	/**任务名称*/
	@ApiModelProperty(value = "任务名称", position = 3)
	@TableField(value="task_name")
	private java.lang.String taskName;

	/**子账号*/
	@ApiModelProperty(value = "子账号", position = 4)
	@TableField(value="sub_els_account")
	private java.lang.String subElsAccount;

	/**媒介投手*/
	@ApiModelProperty(value = "媒介投手", position = 5)
	@TableField(value="medium_pitcher")
	private java.lang.String mediumPitcher;

	/**内外部分类*/
	@ApiModelProperty(value = "内外部分类", position = 6)
	@TableField(value="type")
	private java.lang.String type;

	/**达人id*/
	@ApiModelProperty(value = "达人id", position = 8)
	@TableField(value="topman_id")
	private java.lang.String topmanId;

	/**达人账号*/
	@ApiModelProperty(value = "达人账号", position = 8)
	@TableField(value="top_man_account")
	private java.lang.String topManAccount;

	/**达人名称*/
	@ApiModelProperty(value = "达人名称", position = 9)
	@TableField(value="topman_name")
	private java.lang.String topmanName;

	/**分配数量*/
	@ApiModelProperty(value = "分配数量", position = 13)
	@TableField(value="assigned_quantity")
	private BigDecimal assignedQuantity;

	/**销售数量*/
	@ApiModelProperty(value = "销售数量", position = 13)
	@TableField(value="quantity_sold")
	private BigDecimal quantitySold;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 15)
	@TableField(value="remark")
	private java.lang.String remark;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 16)
	@TableField(value="fbk1")
	private java.lang.String fbk1;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 17)
	@TableField(value="fbk2")
	private java.lang.String fbk2;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 18)
	@TableField(value="fbk3")
	private java.lang.String fbk3;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 19)
	@TableField(value="fbk4")
	private java.lang.String fbk4;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 20)
	@TableField(value="fbk5")
	private java.lang.String fbk5;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 21)
	@TableField(value="fbk6")
	private java.lang.String fbk6;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 22)
	@TableField(value="fbk7")
	private java.lang.String fbk7;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 23)
	@TableField(value="fbk8")
	private java.lang.String fbk8;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 24)
	@TableField(value="fbk9")
	private java.lang.String fbk9;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 25)
	@TableField(value="fbk10")
	private java.lang.String fbk10;

	/**
	 * Written out by hand, so Lombok does not generate its own getter for this field, but it still
	 * generates the chained setter. The getter returns the stored reference unchanged, with no
	 * default, so it is null when no quantity was set or loaded. Callers doing arithmetic must
	 * check for null first. BigDecimal is immutable, so a caller cannot change the entity's value
	 * through the returned object.
	 */
	public BigDecimal getAssignedQuantity() { return assignedQuantity; }
}
