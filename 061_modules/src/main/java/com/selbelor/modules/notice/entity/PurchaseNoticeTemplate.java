/*
 * Maps one row of purchase_notice_template, which holds a template name and body, five spare
 * string columns and an extension field. Lombok supplies getters, chained setters, toString, and
 * equals and hashCode built only from these fields and not from BaseEntity's. Each property sets
 * its column name through @TableField and its place in the API model through a position value.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 公告模板
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_notice_template")
@ApiModel(value = "purchase_notice_template对象", description = "公告模板")
public class PurchaseNoticeTemplate extends BaseEntity {

	/**
	 * Serialization version id, fixed at 1 for this class.
	 */
	private static final long serialVersionUID = 1L;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 2)
	@TableField(value = "template_name")
	private String templateName;
	/**模板内容*/
	@ApiModelProperty(value = "模板内容",position = 3)
	@TableField(value = "template_content")
	private String templateContent;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 4)
	@TableField(value = "fbk1")
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 5)
	@TableField(value = "fbk2")
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 6)
	@TableField(value = "fbk3")
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 7)
	@TableField(value = "fbk4")
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 8)
	@TableField(value = "fbk5")
	private String fbk5;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 9)
	@TableField(value = "extend_field")
	private String extendField;

}
