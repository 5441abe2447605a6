/*
 * Maps one row of the mcn_ks_item_plan table onto a MyBatis-Plus entity, each field bound to its
 * snake_case column through @TableField, alongside whatever BaseEntity contributes. Lombok
 * generates getters and setters, and the setters return this so calls can be chained; equals and
 * hashCode compare only the fields declared here and ignore those inherited from BaseEntity. The
 * two plan timestamps are written to JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8, and request
 * parameters are parsed with the same pattern, so clients must send that exact form.
 */
package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 快手商品计划来源表
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_ks_item_plant对象", description = "快手商品计划来源表")
@TableName("mcn_ks_item_plan")
public class KsItemPlan extends BaseEntity {

    /**
     * Setting the serialization ID explicitly stops the JVM from deriving a new one whenever
     * fields change; altering this value makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**计划ID*/
    @ApiModelProperty(value = "计划ID", position = 2)
    @TableField(value = "plan_id")
	private String planId;

	/**商家ID*/
    @ApiModelProperty(value = "商家ID", position = 3)
    @TableField(value = "item_id")
	private String itemId;

	/**计划佣金*/
    @ApiModelProperty(value = "计划佣金", position = 4)
    @TableField(value = "commission_rate")
	private Integer commissionRate;

	/**计划状态。1-开启；3-关闭*/
    @ApiModelProperty(value = "计划状态。1-开启；3-关闭", position = 5)
    @TableField(value = "plan_status")
	private Integer planStatus;

	/**计划类型。1-普通计划；5-专属计划*/
    @ApiModelProperty(value = "计划类型。1-普通计划；5-专属计划", position = 6)
    @TableField(value = "plan_type")
	private Integer planType;

	/**计划创建时间*/
    @TableField(value = "plan_create_time")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "计划创建时间", position = 7)
	private Date planCreateTime;

	/**计划更新时间*/
    @TableField(value = "plan_update_time")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "计划更新时间", position = 8)
    private Date planUpdateTime;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 9)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 10)
    @TableField(value = "update_by_id")
    private String updateById;

    /**
     * 是否删除
     */
    @TableField(value = "is_deleted")
    private Integer deleted;

}
