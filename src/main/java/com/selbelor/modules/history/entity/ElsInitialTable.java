/*
 * Maps rows of the els_initial_table table to a MyBatis-Plus entity that inherits its common
 * columns from BaseEntity, with Lombok generating accessors, equals and hashCode and Schema
 * annotations describing each field. Each record ties a relation id and a business type to a JSON
 * payload kept in businessInfoJson, plus ten spare fbk columns and an extendField. Every string
 * column except businessInfoJson carries an SrmLength max: 50 for relationId and 100 for the
 * others.
 */
package com.selbelor.modules.history.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 初始数据表
 */
@Data
@TableName("els_initial_table")
@Tag(name = "els_initial_table对象", description = "初始数据表")
@EqualsAndHashCode(callSuper = false)
public class ElsInitialTable  extends BaseEntity {

	/**
	 * Lombok's equals and hashCode for this class are built with callSuper = false, so they
	 * compare only the fields declared here and ignore values inherited from BaseEntity.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@Schema(description = "关联id")
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**业务类型*/
	@Schema(description = "业务类型")
	@TableField("business_type")
	@SrmLength(max = 100)
	private String businessType;
	/**业务信息json*/
	@Schema(description = "业务信息json")
	@TableField("business_info_json")
	private String businessInfoJson;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField("extend_field")
	@SrmLength(max = 100)
	private String extendField;


}
