package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 待处理消息的持久化记录：消息落库后由任务处理，失败时累计次数并记录原因
 */
@TableName("els_mq_message_persistence")
@ApiModel(value = "els_mq_message_persistence对象", description = "消息持久化记录")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class MqMessagePersistence extends BaseEntity {

    /**
     * Fixed serial version; fields added later read back as null from older data.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "业务类型", position = 2)
    @TableField("business_type")
    @SrmLength(max = 100)
    private String businessType;

    @ApiModelProperty(value = "操作类型", position = 3)
    @TableField("opt_type")
    @SrmLength(max = 100)
    private String optType;

    @ApiModelProperty(value = "消息内容（JSON）", position = 4)
    @TableField("message_data")
    @SrmLength(max = 65535)
    private String messageData;

    /**
     * Stored as text, so compare with equals against "-1", "0" or "1". Comparing as an integer
     * would not match the stored value.
     */
    @ApiModelProperty(value = "处理结果：-1 待处理，0 失败，1 成功", position = 5)
    @TableField("success_flag")
    @SrmLength(max = 10)
    private String successFlag;

    /**
     * A boxed Integer that stays null until set. Treat null as zero failures before adding one, or
     * unboxing throws.
     */
    @ApiModelProperty(value = "失败次数", position = 6)
    @TableField("error_times")
    private Integer errorTimes;

    @ApiModelProperty(value = "失败原因", position = 7)
    @TableField("error_message")
    @SrmLength(max = 65535)
    private String errorMessage;
}
