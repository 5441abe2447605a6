/*
 * Contract for pushing collaborative to-do tasks, updating their status and pushing their
 * assignees, with each call taking a list of TaskDto.
 */
package com.selbelor.modules.third.zyoa.api.service;

import com.selbelor.modules.third.zyoa.api.dto.TaskDto;

import java.util.List;

public interface TodoPushService {
    /**
     * 推送协同待办消息
     */
    void pushMessage(List<TaskDto> taskDtoList);

    /**
     * 代办更新状态
     * @param taskDtoList
     */
    void updateStatus(List<TaskDto> taskDtoList);

    /**
     * 推送待办人
     * @param taskDtoList
     */
    void pushUser(List<TaskDto> taskDtoList);

}
