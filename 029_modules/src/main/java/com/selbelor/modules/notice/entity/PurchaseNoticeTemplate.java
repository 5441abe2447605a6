/*
 * Maps one row of the purchase_notice_template table through MyBatis-Plus, holding a named
 * template with its content plus five spare fbk columns and an extension field. templateName
 * allows up to 1000 characters and carries a scope title and i18n key for its validation message.
 * templateContent has no @SrmLength, so its size is bounded only by the column.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description: 公告模板
 */
@Data
@TableName("purchase_notice_template")
@ApiModel(value = "purchase_notice_template对象", description = "公告模板")
public class PurchaseNoticeTemplate extends BaseEntity {
    /**
     * Fixed at 1L. Any change breaks deserialization of instances that were serialized under the
     * old value.
     */
    private static final long serialVersionUID = 1L;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称",position = 2)
	@TableField(value = "template_name")
    @SrmLength(max = 1000, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
	private String templateName;
	/**模板内容*/
	@ApiModelProperty(value = "模板内容",position = 3)
	@TableField(value = "template_content")
	private String templateContent;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1",position = 4)
	@TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2",position = 5)
	@TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3",position = 6)
	@TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4",position = 7)
	@TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5",position = 8)
	@TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position = 9)
	@TableField(value = "extend_field")
    @SrmLength(max = 100)
	private String extendField;
}
