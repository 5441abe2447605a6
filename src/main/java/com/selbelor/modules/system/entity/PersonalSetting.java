package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 个人设置：子账号按接收方式（邮件、短信、站内信等）是否接收消息
 */
@TableName("els_personal_setting")
@ApiModel(value = "els_personal_setting对象", description = "个人设置")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PersonalSetting extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;

    /**
     * One row per subAccount and receiveType pair holds the setting for one channel.
     */
    @ApiModelProperty(value = "接收方式", position = 3)
    @TableField(value = "receive_type")
    private String receiveType;

    /**
     * Boxed flag: 1 means receive and 0 means don't. An unset value is null, which is neither, so
     * check for null before comparing.
     */
    @ApiModelProperty(value = "是否接收：1是，0否", position = 4)
    @TableField(value = "is_receive")
    private Integer isReceive;
}
