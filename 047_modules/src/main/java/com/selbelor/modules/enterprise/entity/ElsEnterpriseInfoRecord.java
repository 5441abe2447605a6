/*
 * Maps one row of els_enterprise_info_record through MyBatis-Plus and extends BaseEntity, so it
 * also carries that class's fields. A row holds an enterprise info payload described as JSON, a
 * version number, ten spare string columns fbk1 to fbk10 and a target account. The controller
 * fills instances from request bodies and query parameters. SrmLength limits every string field to
 * 100 characters. The info field is typed Object, so the form it is stored in depends on how the
 * persistence layer serialises it.
 */
package com.selbelor.modules.enterprise.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 企业记录实体类
 */
@Data
@TableName("els_enterprise_info_record")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_enterprise_info_record对象", description = "企业信息记录")
public class ElsEnterpriseInfoRecord extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**企业信息*/
	@Schema(description = "企业信息（json格式）")
	@TableField(value = "info")
	private Object info;

	/**版本号*/
	@Schema(description = "版本号")
	@TableField(value = "version")
	private Integer version;

	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * Unlike the fields above, toElsAccount has no TableField or Schema annotation. Its column
	 * name therefore comes from MyBatis-Plus's default field-to-column mapping, and it gets no API
	 * description, but the 100-character limit still applies.
	 */
	@SrmLength(max = 100)
	private String toElsAccount;

}
