package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.dto.GroupMessageUserDto;
import com.selbelor.modules.im.entity.ImGroupMessageUser;
import com.selbelor.modules.im.entity.ImMessage;

import java.util.List;

/**
 * @Description: 群聊消息已读用户
 */
public interface ImGroupMessageUserService extends IService<ImGroupMessageUser> {

    /**
     * 查询消息未读个数
     *
     * @param messageId
     * @return
     */
    int listCountUnReadMessage(String messageId, String userId);

    /**
     * 根据用户查询当前  用户群消息未读个数
     *
     * @param userId
     * @return
     */
    List<GroupMessageUserDto> listCountUnReadMessage(String userId);

    /**
     * 根据用户查询用户未读消息
     *
     * @param userId
     * @return
     */
    List<ImMessage> listUnReadMessage(String userId);

    /**
     * 删除消息记录
     *
     * @param groupId
     * @param ownMsgLogIdList
     */
    void removeMsgLogByUserId(String groupId, List<String> ownMsgLogIdList);
}
