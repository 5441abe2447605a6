package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 待处理消息的持久化记录：消息落库后由任务处理，失败时累计次数并记录原因。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MqMessagePersistenceDTO extends BaseDTO {

    /**
     * successFlag is text, with "-1" meaning waiting. errorTimes is an Integer and stays null
     * until set. Equality ignores inherited fields.
     */
    private static final long serialVersionUID = 1L;

    /** 业务类型，如 permission */
    private String businessType;

    /** 操作类型，如 changePermission */
    private String optType;

    /** 消息内容（JSON） */
    private String messageData;

    /** 处理结果：-1 待处理，0 失败，1 成功 */
    private String successFlag;

    /** 失败次数 */
    private Integer errorTimes;

    /** 失败原因 */
    private String errorMessage;
}
