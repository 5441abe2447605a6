/*
 * Declares the group chat service on top of the generic MyBatis-Plus service: it creates a group
 * from a DTO, optionally adding a group master, and lists a user's groups.
 */
package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.dto.ImGroupCreateDto;
import com.selbelor.modules.im.entity.ImGroupChat;

import java.util.List;

/**
 * @Description: 群聊
 */
public interface IImGroupChatService extends IService<ImGroupChat> {

    /**
     * 新增群
     *
     * @param imGroupCreateDTO
     * @param addGroupMaster   是否将用户加入群主（拉人场景）
     */
    ImGroupChat createGroupChat(ImGroupCreateDto imGroupCreateDTO, boolean addGroupMaster);


    List<ImGroupChat> getGroupChatsByUserId(String userId);
}
