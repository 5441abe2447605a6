/*
 * Maps one row of the els_msg_config_item table to an object through MyBatis-Plus, with each field
 * bound to the column named in its @TableField. The same fields carry @Excel metadata for
 * spreadsheet import and export, all 15 wide, and Swagger @ApiModelProperty entries ordered by
 * position from 2 to 19. msgType also carries @Dict with the srmMsgType dictionary code, so its
 * stored code can be matched to a dictionary entry. headId is the only field without @Excel, so it
 * is left out of spreadsheet columns. Lombok's @Data generates the accessors, and @Accessors(chain
 * = true) makes each setter return this so calls can be chained. Because @EqualsAndHashCode sets
 * callSuper to false, equals and hashCode compare only the fields declared here. Two items that
 * differ only in inherited BaseEntity state therefore count as equal and share a hash bucket.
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
 * @Description: 消息配置行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_msg_config_item")
@ApiModel(value="els_msg_config_item对象", description="消息配置行")
public class ElsMsgConfigItem extends BaseEntity {

	/**
	 * Java serialization checks this value when it reads objects back, so changing it makes
	 * instances serialized with the old value unreadable.
	 */
	private static final long serialVersionUID =  1L;

	/**头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id", position = 2)
	private String headId;

	/**消息类型*/
	@Excel(name = "消息类型", width = 15)
	@TableField(value = "msg_type")
	@ApiModelProperty(value = "消息类型", position = 3)
	@Dict(dicCode="srmMsgType")
	private String msgType;

	/**消息标题*/
	@Excel(name = "消息标题", width = 15)
	@TableField(value = "msg_title")
	@ApiModelProperty(value = "消息标题", position = 4)
	private String msgTitle;

	/**消息内容*/
	@Excel(name = "消息内容", width = 15)
	@TableField(value = "msg_content")
	@ApiModelProperty(value = "消息内容", position = 5)
	private String msgContent;

	/**模板编号*/
	@Excel(name = "模板编号", width = 15)
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 6)
	private String templateNumber;

	/**链接地址*/
	@Excel(name = "链接地址", width = 15)
	@TableField(value = "link_url")
	@ApiModelProperty(value = "链接地址", position = 7)
	private String linkUrl;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 8)
	private String remark;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 9)
	private String fbk1;

	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 10)
	private String fbk2;

	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 11)
	private String fbk3;

	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 12)
	private String fbk4;

	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 13)
	private String fbk5;

	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 14)
	private String fbk6;

	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 15)
	private String fbk7;

	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 16)
	private String fbk8;

	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 17)
	private String fbk9;

	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 18)
	private String fbk10;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 19)
	private String extendField;

}
