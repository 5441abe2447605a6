/*
 * Maps one row of table els_msg_config_head to a MyBatis-Plus entity holding a message
 * configuration header, described by business type, operate type and job function plus a remark,
 * ten spare text columns and an extend field. Each field carries the same three kinds of
 * annotations: a column name for persistence, an Excel column of width 15 for import and export,
 * and a Swagger property with a display position. Business type, operate type and job function
 * also carry dictionary codes for their values.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, equals, hashCode and toString. With callSuper false, equals and
 * hashCode use only the fields declared here and ignore anything inherited from BaseEntity, so two
 * instances whose fields here match are equal whatever their inherited state. Chained accessors
 * make setters return this, for example new ElsMsgConfigHead().setBusinessType(a).setRemark(b).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_msg_config_head")
@ApiModel(value = "els_msg_config_head对象", description = "消息配置头")
public class ElsMsgConfigHead extends BaseEntity {
    /**
     * A fixed serial version keeps the serialized form stable across recompiles. Changing it makes
     * earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务类型
     */
	@Excel(name = "业务类型", width = 15)
	@TableField(value = "business_type")
	@ApiModelProperty(value = "业务类型", position = 2)
	@Dict(dicCode = "srmBusinessType")
	private String businessType;

    /**
     * 操作类型
     */
	@Excel(name = "操作类型", width = 15)
	@TableField(value = "operate_type")
	@ApiModelProperty(value = "操作类型", position = 3)
	@Dict(dicCode = "srmOperateType")
	private String operateType;

	/**
	 * 职能
	 */
	@Excel(name = "职能", width = 15)
	@TableField(value = "job_function")
	@ApiModelProperty(value = "职能", position = 3)
	@Dict(dicCode = "srmJob")
	private String jobFunction;

	/**
	 * 备注
	 */
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 4)
	private String remark;

	/**
	 * 备用字段1
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 5)
	private String fbk1;

	/**
	 * 备用字段2
	 */
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 6)
	private String fbk2;

	/**
	 * 备用字段3
	 */
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 7)
	private String fbk3;

	/**
	 * 备用字段4
	 */
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 8)
	private String fbk4;

	/**
	 * 备用字段5
	 */
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 9)
	private String fbk5;

	/**
	 * 备用字段6
	 */
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 10)
	private String fbk6;

	/**
	 * 备用字段7
	 */
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 11)
	private String fbk7;

	/**
	 * 备用字段8
	 */
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 12)
	private String fbk8;

	/**
	 * 备用字段9
	 */
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 13)
	private String fbk9;

	/**
	 * 备用字段10
	 */
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 14)
	private String fbk10;

	/**
	 * 扩展字段
	 */
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 15)
	private String extendField;

}
