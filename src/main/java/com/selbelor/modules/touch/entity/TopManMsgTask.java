/*
 * Maps one row of the mcn_top_man_msg_task table to an object through MyBatis-Plus, with Lombok
 * generating accessors, setters that return this for chaining, and equals and hashCode that
 * compare only the fields declared here and not the inherited ones. Most fields are strings;
 * autoStart, autoReply and test are Booleans mapped to is_* columns. The needCaptcha and
 * replyStatus fields use the IGNORED update strategy, so an update by entity writes them even when
 * they are null, which clears those columns. The other fields follow the default update strategy.
 * Swagger annotations describe the string fields from subAccount to status for the API model,
 * ordered by position.
 */
package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 达人消息任务
 *
 */
@TableName("mcn_top_man_msg_task")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="mcn_top_man_msg_task对象", description="达人消息任务")
public class TopManMsgTask extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    

    /**子账号*/
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField("sub_account")
    private String subAccount;

    /**消息配置id*/
    @ApiModelProperty(value = "消息配置id", position = 3)
    @TableField("msg_id")
    private String msgId;

    /**消息频率*/
    @ApiModelProperty(value = "消息频率", position = 4)
    @TableField("msg_frequency")
    private String msgFrequency;

    /**每天的数量区间*/
    @ApiModelProperty(value = "每天的数量区间", position = 5)
    @TableField("msg_num_interval")
    private String msgNumInterval;

    /**达人过滤条件*/
    @ApiModelProperty(value = "达人过滤条件", position = 6)
    @TableField("filter_info_json")
    private String filterInfoJson;

    /**平台*/
    @ApiModelProperty(value = "平台", position = 7)
    @TableField("platform")
    private String platform;

    /**平台账号*/
    @ApiModelProperty(value = "平台账号", position = 8)
    @TableField("platform_account")
    private String platformAccount;

    /**平台密码*/
    @ApiModelProperty(value = "平台密码", position = 9)
    @TableField("platform_psd")
    private String platformPsd;

    /**平台im地址*/
    @ApiModelProperty(value = "平台im地址", position = 10)
    @TableField("platform_url")
    private String platformUrl;

    /**验证码*/
    @ApiModelProperty(value = "验证码", position = 11)
    @TableField("verification_code")
    private String verificationCode;

    /**任务状态*/
    @ApiModelProperty(value = "任务状态", position = 12)
    @TableField("status")
    private String status;

    /**是否需要审核*/
    @TableField("need_check")
    private String needCheck;

    /**是否需要验证码登陆*/
    @TableField(value = "need_captcha", updateStrategy = FieldStrategy.IGNORED)
    private String needCaptcha;

    /**会话回复状态*/
    @TableField(value = "reply_status", updateStrategy = FieldStrategy.IGNORED)
    private String replyStatus;

    /**是否自动启动*/
    @TableField("is_auto_start")
    private Boolean autoStart;

    /**是否自动回复*/
    @TableField("is_auto_reply")
    private Boolean autoReply;

    /**是否测试*/
    @TableField("is_test")
    private Boolean test;

    /**启动状态*/
    @TableField("start_status")
    private String startStatus;

    /** 触达的方式 */
    @TableField("touch_type")
    private String touchType;
}
