/*
 * Maps each row of the els_msg_config_head table to one object, with each String field bound to
 * the column named in its @TableField. The class holds no logic of its own. Lombok's @Data
 * generates the accessors, equals, hashCode and toString. Chained accessors make each setter
 * return this, so several values can be set in one expression. With callSuper=false, equality
 * compares only the fields declared here and ignores those inherited from BaseEntity. The Swagger
 * position values set the order in which the fields appear in the API description.
 */
package com.selbelor.modules.message.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 消息配置头
 */
@Data
@TableName("els_msg_config_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="els_msg_config_head对象", description="消息配置头")
public class ElsMsgConfigHead extends BaseEntity {
    /**
     * Keep this constant at 1L while the field layout changes, because a different value makes
     * Java serialization reject instances that were serialized under the old one.
     */
    private static final long serialVersionUID = 1L;

    /**消息分组名*/
	@TableField(value="msg_group_name")
	@ApiModelProperty(value = "消息分组名", position = 2)
	private String msgGroupName;
	/**备注*/
	@TableField(value="remark")
	@ApiModelProperty(value = "备注", position = 3)
	private String remark;
	/**fbk1*/
	@TableField(value="fbk1")
	@ApiModelProperty(value = "fbk1", position = 4)
	private String fbk1;
	/**fbk2*/
	@TableField(value="fbk2")
	@ApiModelProperty(value = "fbk2", position = 5)
	private String fbk2;
	/**fbk3*/
	@TableField(value="fbk3")
	@ApiModelProperty(value = "fbk3", position = 6)
	private String fbk3;
	/**fbk4*/
	@TableField(value="fbk4")
	@ApiModelProperty(value = "fbk4", position = 7)
	private String fbk4;
	/**fbk5*/
	@TableField(value="fbk5")
	@ApiModelProperty(value = "fbk5", position = 8)
	private String fbk5;
	/**fbk6*/
	@TableField(value="fbk6")
	@ApiModelProperty(value = "fbk6", position = 9)
	private String fbk6;
	/**fbk7*/
	@TableField(value="fbk7")
	@ApiModelProperty(value = "fbk7", position = 10)
	private String fbk7;
	/**fbk8*/
	@TableField(value="fbk8")
	@ApiModelProperty(value = "fbk8", position = 11)
	private String fbk8;
	/**fbk9*/
	@TableField(value="fbk9")
	@ApiModelProperty(value = "fbk9", position = 12)
	private String fbk9;
	/**fbk10*/
	@TableField(value="fbk10")
	@ApiModelProperty(value = "fbk10", position = 13)
	private String fbk10;
	/**扩展字段*/
	@TableField(value="extend_field")
	@ApiModelProperty(value = "扩展字段", position = 14)
	private String extendField;
}
