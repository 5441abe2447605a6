package com.selbelor.modules.im.core.message;

import com.selbelor.modules.im.core.packets.GroupChatPackets;
import com.selbelor.modules.im.core.packets.GroupChatUserPackets;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.MessagePackets;
import com.selbelor.modules.im.dto.ImMessageCallbackDto;
import com.selbelor.modules.im.entity.ImGroupChat;
import com.selbelor.modules.im.entity.ImGroupChatConfig;
import com.selbelor.modules.im.entity.ImMessage;

import java.util.List;
import java.util.Map;

import org.tio.core.ChannelContext;
import org.tio.server.TioServerConfig;

/**
 * IM 服务端与业务系统之间的接口：在线状态、用户与群组、消息存取、客服队列、离线提醒
 */
public interface BusinessHelper {

    /**
     * 用户是否在线（任一节点）
     */
    boolean isOnline(String userId);

    /**
     * 用户是否在指定节点在线，节点为空时为本节点
     */
    boolean isThisOnline(String userId, String serverId);

    /**
     * 标记用户在线，节点为空时为本节点
     */
    boolean setOnLine(String userId, String serverId);

    /**
     * 清除用户在线状态
     */
    void removeOnLine(String userId);

    /**
     * 清除用户在指定节点的在线状态
     */
    void removeThisOnline(String userId, String serverId);

    /**
     * 群的全部用户
     */
    List<GroupChatUserPackets> getGroupUsersByGroupId(String groupId, Integer userStatus);

    /**
     * 按群ID查询群
     */
    List<GroupChatPackets> getAllGroupByGroupIds(List<String> groupIds, boolean fullData);

    /**
     * 用户加入的全部群
     */
    List<GroupChatPackets> getAllGroupByUserId(String userId);

    /**
     * 群的全部用户ID
     */
    List<String> getAllUserIdsByGroupId(String groupId);

    /**
     * 用户加入的全部群ID
     */
    List<String> getAllGroupIdByUserId(String userId);

    /**
     * 用户加入群
     */
    void addGroupUser(String userId, String groupId);

    /**
     * 用户退出群
     */
    void removeGroupUser(String userId, String groupId);

    /**
     * 保存消息，返回带ID的消息
     */
    MessagePackets storeMessage(MessagePackets messageDto);

    /**
     * 读取消息
     */
    MessagePackets loadMessage(String messageId);

    /**
     * 用户的离线消息
     */
    List<MessagePackets> getOfflineMessage(String userId, String fromUserId, String type);

    /**
     * 好友发来的离线消息
     */
    List<MessagePackets> getFriendsOfflineMessage(String userId, String fromUserId);

    /**
     * 客服的离线消息
     */
    List<MessagePackets> getKefuOfflineMessage(String userId, String fromUserId);

    /**
     * 全部好友发来的离线消息
     */
    List<MessagePackets> getFriendsOfflineMessage(String userId);

    /**
     * 群的离线消息
     */
    MessagePackets getGroupOfflineMessage(String userId, String groupId);

    /**
     * 用户的好友申请
     */
    List<ImUserPackets> getUserFriendsRequest(String userId);

    /**
     * 按登录令牌读取用户
     */
    ImUserPackets loadLoginUser(String token);

    /**
     * 连接初始化：绑定用户、群组并标记在线
     */
    void connectInit(ChannelContext channelContext, ImUserPackets user);

    /**
     * 加入客服（或用户）队列
     */
    void addCustomerOrUser(String key, String id);

    /**
     * 取出并移除队列中最早的一个
     */
    String getAndRemoveLastCustomerOrUser(String key);

    /**
     * 从队列中移除
     */
    void removeCustomerOrUser(String key, String id);

    /**
     * 队列长度
     */
    int countCustomerOrUserSize(String key);

    /**
     * 用户在本节点的连接
     */
    ChannelContext getChannelContextByUserId(String userid);

    /**
     * 群聊配置
     */
    List<ImGroupChatConfig> loadConfig();

    /**
     * 用户未读的群消息
     */
    List<MessagePackets> getUnReadGroupMessage(String userid);

    /**
     * 撤回消息
     */
    void asyncUndoMessage(String messageId, String fromId);

    /**
     * 按用户ID读取用户
     */
    ImUserPackets loadLoginUserId(String userId);

    /**
     * 按用户ID读取用户（含公司信息）
     */
    ImUserPackets loadLoginUserDtoId(String userId);

    /**
     * 用户某类未读消息
     */
    List<MessagePackets> getUnReadMessage(String userid, String type);

    /**
     * 按用户ID批量读取用户
     */
    List<ImUserPackets> getUsersByUserIdList(List<String> imUserId);

    /**
     * 离线提醒（站内消息）
     */
    void sendOutLineMessage(String sendId, String operateType, String groupId, Object msg, List<String> toUserIds);

    /**
     * 按ID读取群
     */
    ImGroupChat getChatGroupById(String groupId);

    /**
     * 租户下的用户ID
     */
    Map<String, List<String>> loadElsAccountIdToMap(List<String> elsAccountList);

    /**
     * 外部系统回复消息的回调
     */
    void messageCallback(ImMessage imMessage, ImMessageCallbackDto dto);

    /**
     * 绑定用户到群组
     */
    void bindGroup(TioServerConfig tioServerConfig, String userId, String chatGroupId);

    /**
     * 用户是否为客服
     */
    boolean checkIfKefu(String toUserId);
}
