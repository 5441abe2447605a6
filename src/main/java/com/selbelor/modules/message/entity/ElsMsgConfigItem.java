/*
 * Maps one row of the els_msg_config_item table to a Java object through MyBatis-Plus, with each
 * field bound to its column by @TableField and the common columns inherited from BaseEntity.
 * headId links the row to a parent head record, so several rows can share one head. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString. Most string fields carry
 * @SrmLength with max 100, remark has 1000, and msgContent and enabled have none. msgType and
 * enabled are tied through @Dict to the srmMsgType and yn dictionaries, so they hold codes, not
 * display text.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_msg_config_item
 */
@Data
@TableName("els_msg_config_item")
@Tag(name = "els_msg_config_item对象", description = "消息配置行")
public class ElsMsgConfigItem extends BaseEntity {

	/**
	 * Fixed at 1L, so serialized instances keep the same stream identifier when compatible field
	 * changes are made instead of getting a computed one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 头id
	 */
	@TableField("head_id")
	@Schema(description = "头id")
	@SrmLength(max = 50)
	private java.lang.String headId;

	/**
	 * 消息类型
	 */
	@TableField("msg_type")
	@Schema(description = "消息类型")
	@Dict(value = "srmMsgType")
	@SrmLength(max = 100)
	private java.lang.String msgType;

	/**
	 * 消息标题
	 */
	@TableField("msg_title")
	@Schema(description = "消息标题")
	@SrmLength(max = 100, scopeTitle="消息标题", scopeI18key = "i18n_field_msgTitle")
	private java.lang.String msgTitle;

	/**
	 * 消息内容
	 */
	@TableField("msg_content")
	@Schema(description = "消息内容")
	private java.lang.String msgContent;

	/**
	 * 模板编号
	 */
	@TableField("template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private java.lang.String templateNumber;

	/**
	 * 链接地址
	 */
	@TableField("link_url")
	@Schema(description = "链接地址")
	@SrmLength(max = 100, scopeTitle="链接地址", scopeI18key = "i18n_title_linkAddress")
	private java.lang.String linkUrl;

	/**
	 * 备注
	 */
	@TableField("remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000, scopeTitle="备注", scopeI18key = "i18n_field_remark")
	private java.lang.String remark;

	/**
	 * 是否启用: 0-未启用，1-已启用
	 */
	@TableField("is_enabled")
	@Schema(description = "是否启用: 0-未启用，1-已启用")
	@Dict(value = "yn")
	private java.lang.String enabled;

	/**
	 * fbk1
	 */
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**
	 * fbk2
	 */
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**
	 * fbk3
	 */
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**
	 * fbk4
	 */
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**
	 * fbk5
	 */
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**
	 * fbk6
	 */
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**
	 * fbk7
	 */
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**
	 * fbk8
	 */
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**
	 * fbk9
	 */
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**
	 * fbk10
	 */
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**
	 * 扩展字段
	 */
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private java.lang.String extendField;
}
