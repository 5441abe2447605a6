/*
 * Maps each row of the els_initial_table table to an object that MyBatis-Plus can read and write.
 * Every column is held as a String: a relation id, a business-info JSON text, ten generic columns
 * fbk1 to fbk10, and an extend field. Each @TableField names its column outright, so renaming a
 * Java field does not change the SQL. Lombok generates the accessors, and with chained accessors
 * each setter returns this. Equality ignores the fields inherited from BaseEntity, so two objects
 * with the same values here compare equal.
 */
package com.selbelor.modules.history.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 初始数据表
 */
@SuppressWarnings("serial")
@Data
@TableName("els_initial_table")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "els_initial_table对象", description = "初始数据表")
public class ElsInitialTable extends BaseEntity {
	/**
	 * Fixing the serial version keeps it stable when fields change, so older serialized copies
	 * still load, with fields absent from the stream left null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    private String relationId;
    /**业务信息json*/
    @ApiModelProperty(value = "业务信息json", position = 3)
    @TableField(value = "business_info_json")
    private String businessInfoJson;
    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 4)
    @TableField(value = "fbk1")
    private String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 5)
    @TableField(value = "fbk2")
    private String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 6)
    @TableField(value = "fbk3")
    private String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 7)
    @TableField(value = "fbk4")
    private String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 8)
    @TableField(value = "fbk5")
    private String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 9)
    @TableField(value = "fbk6")
    private String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 10)
    @TableField(value = "fbk7")
    private String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 11)
    @TableField(value = "fbk8")
    private String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 12)
    @TableField(value = "fbk9")
    private String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 13)
    @TableField(value = "fbk10")
    private String fbk10;
    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 14)
    @TableField(value = "extend_field")
    private String extendField;

}
