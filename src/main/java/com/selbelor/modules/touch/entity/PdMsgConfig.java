package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_pd_msg_config
 */
@TableName("mcn_pd_msg_config")
@ApiModel(value="mcn_pd_msg_config对象", description="私域获客消息配置")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PdMsgConfig extends BaseEntity {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**平台*/
	@ApiModelProperty(value = "平台", position = 2)
	@TableField(value="platform")
	private java.lang.String platform;
	/**授权码*/
	@ApiModelProperty(value = "授权码", position = 3)
	@TableField(value="auth_code")
	private java.lang.String authCode;
	/**消息内容*/
	@ApiModelProperty(value = "消息内容", position = 4)
	@TableField(value="msg_content")
	private java.lang.String msgContent;
	/**发送顺序*/
	@ApiModelProperty(value = "发送顺序", position = 5)
	@TableField(value="sort_num")
	private java.lang.Integer sortNum;
	/**重置天数*/
	@ApiModelProperty(value = "重置天数", position = 6)
	@TableField(value="reset_num")
	private java.lang.Integer resetNum;
}
