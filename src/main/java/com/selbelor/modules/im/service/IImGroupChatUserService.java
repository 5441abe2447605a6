package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.entity.ImGroupChatUser;

import java.util.List;

/**
 * @Description: 群聊
 */
public interface IImGroupChatUserService extends IService<ImGroupChatUser> {

    /**
     * 获取群人员信息
     *
     * @param groupId
     * @param userId
     * @return
     */
    ImGroupChatUser getByKey(String groupId, String userId);

    /**
     * 获取群人员信息
     *
     * @param groupId
     * @param userId
     * @return
     */
    List<ImGroupChatUser> getByKey(List<String> groupId, String userId);

    /**
     * 初始化群创建人
     *
     * @param imGroupChatUser
     */
    void initCreator(ImGroupChatUser imGroupChatUser);

    /**
     * 根据群id查询群聊人员
     *
     * @param chatId 群聊id
     * @return
     */
    List<ImGroupChatUser> getChatUserByChatId(String chatId);

    /**
     * 根绝群聊id 删除群聊成员
     *
     * @param chatId
     * @param userIds
     */
    void removeChatGroupUser(String chatId, List<String> userIds);

    /**
     * Single-member form of the list overload above; removes one member from the given chat.
     */
    void removeChatGroupUser(String chatId, String removeId);

    /**
     * Deletes the chat's membership and returns a list of user ids, which callers can use to
     * notify the former members.
     */
    List<String> deleteChatGroup(String chatId);

    /**
     * Lists members by group id, alongside getChatUserByChatId which takes a chat id.
     */
    List<ImGroupChatUser> getChatGroupUserByGroupId(String groupId);
}
