/*
 * Implements the IM server's business callbacks for connections, presence, groups and messages.
 * Presence is a Redis key "srm:im:user:online:<userId>" whose value is the ID of the node serving
 * that user. A Redisson deque holds customer-service users. Group, member, message, friend and
 * account records are copied into packet objects by hutool Convert, matching property names.
 * loadLoginUser validates a token, then connectInit binds the channel to the user, marks the user
 * online and binds the user's groups. messageCallback stores a reply and either pushes it over the
 * socket or hands it to sendOutLineMessage, which switches TenantContext for its work and restores
 * the caller's tenant in its finally block.
 */
package com.selbelor.modules.im;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.BusMessageUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.im.core.ImSender;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.message.BusinessHelper;
import com.selbelor.modules.im.core.packets.GroupChatPackets;
import com.selbelor.modules.im.core.packets.GroupChatUserPackets;
import com.selbelor.modules.im.core.packets.ImPackets;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.MessagePackets;
import com.selbelor.modules.im.core.packets.WsMessageDataPackets;
import com.selbelor.modules.im.core.packets.WsResultPackets;
import com.selbelor.modules.im.dto.ImMessageCallbackDto;
import com.selbelor.modules.im.entity.ImGroupChat;
import com.selbelor.modules.im.entity.ImGroupChatConfig;
import com.selbelor.modules.im.entity.ImGroupChatUser;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.service.IImGroupChatService;
import com.selbelor.modules.im.service.IImGroupChatUserService;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.selbelor.modules.im.service.ImAccountLocalService;
import com.selbelor.modules.im.service.ImGroupChatConfigService;
import com.selbelor.modules.im.service.ImGroupMessageUserService;
import com.selbelor.modules.im.utils.ImUtils;
import com.selbelor.modules.im.utils.TuLingRobotUtil;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.redisson.api.RDeque;
import org.redisson.api.RedissonClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.tio.core.ChannelContext;
import org.tio.server.TioServerConfig;

/**
 * Registered under the bean name "srmBusinessHelper"; every field is an injected collaborator, so
 * shared state lives in Redis, Redisson and the database, not in this instance.
 */
@Service("srmBusinessHelper")
@Slf4j
public class SrmBusinessHelper implements BusinessHelper {

    /**
     * Reads and writes the presence keys; the stored value is the server ID string written by
     * setOnLine.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Backs the customer-service deque used by the add, poll, remove and count methods.
     */
    @Autowired
    private RedissonClient redissonClient;

    /**
     * Supplies group membership rows to getGroupUsersByGroupId and getAllUserIdsByGroupId.
     */
    @Resource
    private IImGroupChatUserService imChatGroupUserServiceImpl;
    @Resource
    private IImGroupChatService imGroupChatServiceImpl;
    @Resource
    private IImMessageService imMessageServiceImpl;
    @Resource
    private IImUserFriendService imUserFriendServiceImpl;
    @Resource
    private ImGroupChatConfigService imGroupChatConfigServiceImpl;
    /**
     * Resolves sub-account records by ID, either as entities or as DTOs; the DTO form feeds
     * sendOutLineMessage and messageCallback.
     */
    @Resource
    private ImAccountLocalService accountLocalServiceImpl;
    @Resource
    private ImGroupMessageUserService imGroupMessageUserService;

    /**
     * 检测用户是否在线  采用 redis方式  redis检验 只要redis存在就可以
     * 当服务器重启这个时候 redis在线数据KEY不会清除，应该注意这个问题
     *
     * @param userId
     * @return
     */
    @Override
    public boolean isOnline(String userId) {
        // Only the key's existence is checked, so a user served by any node counts as online. The
        // key lapses once the TTL set in setOnLine expires.
        return redisUtil.hasKey("srm:im:user:online:" + userId);
    }

    /**
     * 当前服务器是否在线
     *
     * @param userId
     * @param serverId
     * @return
     */
    @Override
    public boolean isThisOnline(String userId, String serverId) {
        // A null or empty server ID means this node, so callers can pass null.
        if (CharSequenceUtil.isEmpty(serverId)) {
            serverId = TioConfigConstant.SERVER_ID;
        }
        Object value = redisUtil.get("srm:im:user:online:" + userId);
        if (null == value) {
            return false;
        }
        // Compares the owning node with the requested one: a key holding another node's ID gives
        // false even though the user is online there.
        return CharSequenceUtil.equals((String) value, serverId);
    }

    /**
     * 设置用户在线
     *
     * @param userId
     * @param serverId
     * @return
     */
    @Override
    public boolean setOnLine(String userId, String serverId) {
        if (CharSequenceUtil.isEmpty(serverId)) {
            serverId = TioConfigConstant.SERVER_ID;
        }
        // Overwrites any value another node wrote, so the most recent connection owns the key, and
        // expires it after 1800 seconds (30 minutes).
        redisUtil.set("srm:im:user:online:" + userId, serverId, 1800L);
        return true;
    }

    @Override
    public void removeOnLine(String userId) {
        // Deletes whatever node owns the key, unlike removeThisOnline, which checks ownership
        // first.
        redisUtil.del("srm:im:user:online:" + userId);
    }

    @Override
    public void removeThisOnline(String userId, String serverId) {
        if (CharSequenceUtil.isEmpty(serverId)) {
            serverId = TioConfigConstant.SERVER_ID;
        }
        RedisUtil redisUtil = SpringContextUtils.getBean(RedisUtil.class);
        Object value = redisUtil.get("srm:im:user:online:" + userId);
        // Deletes only when this node still owns the key, so a disconnect here does not clear
        // presence that another node set after a reconnect. A missing key never matches, because
        // serverId is non-empty by now.
        if (CharSequenceUtil.equals((String) value, serverId)) {
            redisUtil.del("srm:im:user:online:" + userId);
        }
        //是客服就从客服队列中移除
        if (checkIfKefu(userId)) {
            removeCustomerOrUser("srm:im:online:ke_fu_list", userId);
        }
    }

    /**
     * 根据群ID获取群组所有用户
     *
     * @param groupId    群ID
     * @param userStatus 用户状态 (null 或全部状态时返回所有用户，其他状态返回 null)
     * @return
     */
    @Override
    public List<GroupChatUserPackets> getGroupUsersByGroupId(String groupId, Integer userStatus) {
        // Membership is queried before the status filter is applied.
        List<ImGroupChatUser> groupUsers = imChatGroupUserServiceImpl.getChatGroupUserByGroupId(groupId);
        if (null != userStatus && !TioConfigConstant.IM_USER_STATUS_ALL.equals(userStatus)) {
            return null;
        }
        // Each membership row becomes one packet; rows are not de-duplicated.
        return Convert.toList(GroupChatUserPackets.class, groupUsers);
    }

    /**
     * 根据多个群ID 获取多个群组
     *
     * @param groupIds
     */
    @Override
    public List<GroupChatPackets> getAllGroupByGroupIds(List<String> groupIds, boolean fullData) {
        // A null or empty ID list returns a new empty list without querying the database.
        if (CollectionUtil.isEmpty(groupIds)) {
            return Lists.newArrayList();
        }
        // MyBatis-Plus listByIds issues one IN query; IDs with no matching row simply produce no
        // element.
        List<ImGroupChat> imChatGroups = imGroupChatServiceImpl.listByIds(groupIds);
        if (!fullData) {
            return Convert.toList(GroupChatPackets.class, imChatGroups);
        } else {
            return Convert.toList(GroupChatPackets.class, imChatGroups);
        }
    }


    /**
     * 根据用户ID 获取用户加入的所有群
     *
     * @param userId    用户ID
     * @return
     */
    @Override
    public List<GroupChatPackets> getAllGroupByUserId(String userId) {
        List<ImGroupChat> chatGroups = imGroupChatServiceImpl.getGroupChatsByUserId(userId);
        return Convert.toList(GroupChatPackets.class, chatGroups);
    }

    /**
     * 根据群ID 获取所有用户ID
     *
     * @param groupId   群ID
     * @return
     */
    @Override
    public List<String> getAllUserIdsByGroupId(String groupId) {
        List<ImGroupChatUser> groupUsers = imChatGroupUserServiceImpl.getChatGroupUserByGroupId(groupId);
        // Yields one user ID per membership row, so duplicate rows give duplicate IDs.
        return groupUsers.stream().map(ImGroupChatUser::getUserId).collect(Collectors.toList());
    }


    /**
     * 根据用户ID 获取所有群
     *
     * @param userId
     * @return
     */
    @Override
    public List<String> getAllGroupIdByUserId(String userId) {
        List<ImGroupChat> chatGroups = imGroupChatServiceImpl.getGroupChatsByUserId(userId);
        // distinct keeps each group ID once even if the query returns a group more than once.
        return chatGroups.stream().map(ImGroupChat::getId).distinct().collect(Collectors.toList());
    }

    @Override
    public void addGroupUser(String userId, String groupId) {

    }

    @Override
    public void removeGroupUser(String userId, String groupId) {

    }

    /**
     * 存储消息对象
     *
     * @param messageDto 消息
     */
    @Override
    public MessagePackets storeMessage(MessagePackets messageDto) {
        // Copies the packet into an entity by property name; saveMessage fills in the entity's ID.
        ImMessage message = Convert.convert(ImMessage.class, messageDto);
        imMessageServiceImpl.saveMessage(message);
        // Writes the persisted ID back onto the caller's packet, so the returned object and the
        // argument are the same instance carrying the database ID.
        messageDto.setId(message.getId());
        return messageDto;
    }

    @Override
    public MessagePackets loadMessage(String messageId) {
        ImMessage message = imMessageServiceImpl.getById(messageId);
        return Convert.convert(MessagePackets.class, message);
    }

    @Override
    public List<MessagePackets> getOfflineMessage(String userId, String fromUserId, String type) {
        // The type argument filters the unread query; the two wrappers below fix it to "friend"
        // and "kefu".
        List<ImMessage> unReadMessage = imMessageServiceImpl.getUnReadMessage(userId, fromUserId, type);
        return Convert.toList(MessagePackets.class, unReadMessage);
    }

    @Override
    public List<MessagePackets> getFriendsOfflineMessage(String userId, String fromUserId) {
        List<ImMessage> unReadMessage = imMessageServiceImpl.getUnReadMessage(userId, fromUserId, "friend");
        return Convert.toList(MessagePackets.class, unReadMessage);
    }

    @Override
    public List<MessagePackets> getKefuOfflineMessage(String userId, String fromUserId) {
        List<ImMessage> unReadMessage = imMessageServiceImpl.getUnReadMessage(userId, fromUserId, "kefu");
        return Convert.toList(MessagePackets.class, unReadMessage);
    }

    @Override
    public List<MessagePackets> getFriendsOfflineMessage(String userId) {
        // Passes null as the sender filter to the two-argument overload.
        return getFriendsOfflineMessage(userId, null);
    }

    @Override
    public MessagePackets getGroupOfflineMessage(String userId, String groupId) {
        return null;
    }

    /**
     * 获取用户好友列表
     *
     * @param userId
     * @return
     */
    @Override
    public List<ImUserPackets> getUserFriendsRequest(String userId) {
        // Friend rows of the given user, each naming one friend by user ID.
        List<ImUserFriend> imUserFriendList = imUserFriendServiceImpl.listImUserFriendOfUid(userId);
        // Collectors.toMap rejects duplicate keys, so two friend rows with the same user ID make
        // this throw IllegalStateException.
        Map<String, ImUserFriend> friendMap = imUserFriendList.stream().collect(Collectors.toMap(ImUserFriend::getUserId, Function.identity()));
        List<String> userIdList = imUserFriendList.stream().map(ImUserFriend::getUserId).collect(Collectors.toList());
        // Account lookup for those IDs; accounts are matched back to friend rows by ID below.
        List<ImUserPackets> imFriendUserList =  getUsersByUserIdList(userIdList);
        int size = imFriendUserList.size();
        // Walks backwards so removing index i never shifts an element that is still to be visited.
        // For example, with size 3, removing index 2 leaves indexes 0 and 1 unchanged.
        for (int i = size - 1; i >= 0; i--) {
            ImUserPackets imUserVO = imFriendUserList.get(i);
            // An account with no friend row is dropped, and a matched one takes the friendship's
            // creation time as its createTime.
            ImUserFriend imUserFriend = friendMap.get(imUserVO.getId());
            if (null == imUserFriend) {
                imFriendUserList.remove(i);
            } else {
                imUserVO.setCreateTime(imUserFriend.getCreateTime());
            }
        }
        return imFriendUserList;
    }


    /**
     * 查询用户信息
     * @param token
     * @return
     */
    @Override
    public ImUserPackets loadLoginUser(String token) {
        JSONObject accountObj = JwtUtil.getAccountObj(token);
        // A token that cannot be parsed, or that has no elsAccount claim, goes to the final else
        // and is rejected as invalid.
        if (accountObj != null && accountObj.containsKey("elsAccount")) {
            String elsAccount = accountObj.getString("elsAccount");
            String subAccount = accountObj.getString("subAccount");
            // Looks the user up by main account plus sub-account through the account RPC service.
            LoginUserDTO loginUser = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getLoginUserByAccount(elsAccount, subAccount);
            if (loginUser == null) {
                throw new AuthenticationException(I18nUtil.translate("i18n_rjDxMK_592b8069","用户不存在!"));
            }
            // Only status 1 is accepted. A null status or any other value is reported as a locked
            // account.
            if (loginUser.getStatus() != null && loginUser.getStatus() == 1) {
                return Convert.convert(ImUserPackets.class,loginUser);
            }else {
                throw new AuthenticationException(I18nUtil.translate("账号已被锁定,请联系管理员!"));
            }
        }else {
            throw new AuthenticationException(I18nUtil.translate("token非法无效!"));
        }
    }

    /**
     * 用户连接 初始化 包括了群加入 和 用户ID 绑定 群绑定
     *
     * @param channelContext
     * @param user           登录用户
     */
    @Override
    public void connectInit(ChannelContext channelContext, ImUserPackets user) {
        String userId = user.getId();
        // The channel is bound to the user before anything else, so user-addressed sends can reach
        // this connection even if a later step fails.
        ImSender.bindUser(channelContext, userId);
        List<ImGroupChat> groups = imGroupChatServiceImpl.getGroupChatsByUserId(userId);
        // Null server ID means this node owns the presence key.
        setOnLine(userId, null);
        // A user in no groups returns here, before the customer-service step at the end.
        if (CollectionUtils.isEmpty(groups)) {
            return;
        }
        for (ImGroupChat group : groups) {
            // bindGroup throws ELSBootException for an empty group ID, which would stop the loop
            // and skip the later groups.
            bindGroup(group.getId(), channelContext);
        }
        //是客服就加入到客服队列中
        if (checkIfKefu(userId)) {
            addCustomerOrUser("srm:im:online:ke_fu_list", userId);
        }

    }

    @Override
    public void addCustomerOrUser(String key, String id) {
        // Entries are added at the head, and getAndRemoveLastCustomerOrUser takes from the tail,
        // so the deque is served first-in, first-out. Redis failures are logged and swallowed.
        RDeque<String> queue = redissonClient.getDeque("srm:im:online:ke_fu_list");
        try {
            queue.addFirstIfExists(id);
        } catch (Exception e) {
            log.error("把客服添加到队列中失败:{}", e.getMessage());
        }
    }

    @Override
    public String getAndRemoveLastCustomerOrUser(String key) {
        try {
            RDeque<String> queue = redissonClient.getDeque("srm:im:online:ke_fu_list");
            // pollLast returns null for an empty deque, and a failure also returns null, so
            // callers cannot tell the two apart.
            return queue.pollLast();
        } catch (Exception e) {
            log.error("从客服列表中获取一个失败:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public void removeCustomerOrUser(String key, String id) {
        RDeque<String> queue = redissonClient.getDeque(key);
        try {
            // Removes one occurrence of the ID; failures are logged and not rethrown.
            queue.remove(id);
        } catch (Exception e) {
            log.error("把客服从队列中移除失败:{}", e.getMessage());
        }
    }

    @Override
    public int countCustomerOrUserSize(String key) {
        RDeque<String> queue = redissonClient.getDeque(key);
        if (null == queue) {
            return 0;
        }
        // Redisson reports size 0 for a deque whose key does not exist in Redis.
        return queue.size();
    }

    @Override
    public ChannelContext getChannelContextByUserId(String userid) {
        // Looks up this node's channels bound to the user.
        List<ChannelContext> channelContexts = ImSender.getByUserId(userid, TioConfigConstant.tioServerConfig);
        if (CollUtil.isEmpty(channelContexts)) {
            return null;
        }
        // Returns only the first channel when the user has several connections.
        return channelContexts.get(0);
    }

    @Override
    public List<ImGroupChatConfig> loadConfig() {
        return imGroupChatConfigServiceImpl.loadConfig();
    }

    @Override
    public List<MessagePackets> getUnReadGroupMessage(String userid) {
        // Group unread state comes from the per-user group message service, not the direct-message
        // query.
        List<ImMessage> unReadMessage = imGroupMessageUserService.listUnReadMessage(userid);
        return Convert.toList(MessagePackets.class, unReadMessage);
    }

    /**
     * 撤回消息
     *
     * @param messageId
     * @param fromId
     */
    @Override
    public void asyncUndoMessage(String messageId, String fromId) {
        LambdaUpdateWrapper<ImMessage> wrapper = Wrappers.lambdaUpdate();
        // Matching on both message ID and sender means a mismatched fromId updates zero rows
        // without raising an error.
        wrapper.eq(ImMessage::getId, messageId).eq(ImMessage::getMessageFromId, fromId);
        // Undo status 1 marks the message as withdrawn; storeMessage below writes 0 for new
        // messages.
        wrapper.set(ImMessage::getMessageUndoStatus, 1);
        // A null entity means the SET clause comes entirely from the wrapper.
        imMessageServiceImpl.update(null, wrapper);
    }

    @Override
    public ImUserPackets loadLoginUserId(String userId) {
        ElsSubAccount accountInfoDTO = accountLocalServiceImpl.getAccountInfoById(userId);
        // Entity variant; loadLoginUserDtoId is the DTO variant used by the bus-message path.
        return Convert.convert(ImUserPackets.class,accountInfoDTO);
    }

    @Override
    public ImUserPackets loadLoginUserDtoId(String userId) {
        ElsSubAccountDTO accountInfoDTO = accountLocalServiceImpl.getAccountInfoDtoById(userId);
        return Convert.convert(ImUserPackets.class,accountInfoDTO);
    }

    @Override
    public List<MessagePackets> getUnReadMessage(String userid, String type) {
        List<ImMessage>  unReadMessage = imMessageServiceImpl.getUnReadMessage(userid,type);
        return Convert.toList(MessagePackets.class,unReadMessage);
    }

    @Override
    public List<ImUserPackets> getUsersByUserIdList(List<String> imUserId) {
        List<ElsSubAccountDTO> usersByUserIdList = accountLocalServiceImpl.getUsersByUserIdList(imUserId);
        return Convert.toList(ImUserPackets.class, usersByUserIdList);
    }

    /**
     * 离线发送消息
     * @param sendId       发送方Id
     * @param operateType  操作类型
     * @param groupId      群组ID（群聊消息时使用）
     * @param msg          发送消息内容
     * @param toUserIds    接收方Id
     */
    @Override
    public void sendOutLineMessage(String sendId, String operateType, String groupId, Object msg, List<String> toUserIds) {
        // Saves the caller's tenant so the finally block can restore it.
        String elsAccount = TenantContext.getTenant();
        try {
            // The sender and the chat configs are loaded under the caller's tenant, before the
            // switch.
            ImUserPackets loginUser = loadLoginUserDtoId(sendId);
            List<ImGroupChatConfig> elsChatConfigs = imGroupChatConfigServiceImpl.loadConfig();
            // 切换到发送方账号
            TenantContext.setTenant(loginUser.getElsAccount());
            // Recipients are resolved under the sender's tenant.
            List<ImUserPackets> subAccountList = getUsersByUserIdList(toUserIds);
            // Groups recipients by main account. For example, sub-accounts A1 and A2 under account
            // X and B1 under Y give two receive entries: X with two users and Y with one.
            Map<String, List<ImUserPackets>> accountMap = subAccountList.stream().collect(Collectors.groupingBy(ImUserPackets::getElsAccount));
            JSONObject msgObj = new JSONObject();
            //消息ID
            msgObj.put("msgId", IdWorker.getIdStr());
            // Serialising and parsing produces a mutable JSONObject copy of msg. businessObj holds
            // this same object, so the fields put on it below also appear in the payload.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(msg));
            msgObj.put("businessObj", jsonObject);
            msgObj.put("busAccount", loginUser.getElsAccount());
            msgObj.put("elsAccount", loginUser.getElsAccount());
            msgObj.put("companyName", loginUser.getCompanyName());
            msgObj.put("businessType", "chatMessageReminder");
            // Sender label in the form "<elsAccount>_<realname>".
            jsonObject.put("msgFromUser",loginUser.getElsAccount()+"_"+loginUser.getRealname() );
            if ("imChatGroup".equals(operateType)) {
                ImGroupChat group = imGroupChatServiceImpl.getById(groupId);
                if (null != group) {
                    // When the configs give a label for the group's business type, that type code
                    // inside the group name is replaced by the label; every occurrence is
                    // replaced. For example, type "PO" with label "Order" turns "PO123 chat" into
                    // "Order123 chat".
                    String recordI18Value = ImUtils.getRecordI18Value(group.getBusinessType(), elsChatConfigs);
                    if (CharSequenceUtil.isNotEmpty(recordI18Value)) {
                        String groupName = group.getGroupChatName().replace(group.getBusinessType(), recordI18Value);
                        jsonObject.put("imGroupName", groupName);
                    } else {
                        jsonObject.put("imGroupName", group.getGroupChatName());
                    }
                    // The record number and type are attached only for groups that have a business
                    // type.
                    if (CharSequenceUtil.isNotEmpty(group.getBusinessType())) {
                        jsonObject.put("imRecordNumber", group.getBusinessNumber());
                        jsonObject.put("imRecordrecordType", group.getBusinessType());
                    }
                }
            }
            msgObj.put("operateType", operateType);
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for (String account : accountMap.keySet()) {
                List<ImUserPackets> imUserDTOS = accountMap.get(account);
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", account);
                receiveObj.put("urlParam", "");
                // Recipient packets are serialised into the payload as a JSON array.
                receiveObj.put("toSubAccountList", JSONArray.parseArray(JSON.toJSONString(imUserDTOS)));
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            // Publishes the reminder as a JSON string over the message bus.
            BusMessageUtil.sendBusMsg(msgObj.toJSONString(), null);
        } catch (Exception e) {
            // Any failure is logged at info level and swallowed, so callers never see it.
            log.info("ImMsgSendUtil 离线消息发送失败:{}", e.getMessage());
        } finally {
            // Runs on success and failure alike, putting back the tenant saved on entry.
            TenantContext.clear();
            TenantContext.setTenant(elsAccount);
        }
    }

    @Override
    public ImGroupChat getChatGroupById(String groupId) {
        return imGroupChatServiceImpl.getById(groupId);
    }

    @Override
    public Map<String, List<String>> loadElsAccountIdToMap(List<String> elsAccountList) {
        return accountLocalServiceImpl.loadElsAccountIdToMap(elsAccountList);
    }

    /**
     * 用户加入群绑定
     *
     * @param groupId
     */
    public void bindGroup(String groupId, ChannelContext channelContext) {
        // An empty group ID is rejected before any channel binding.
        if (CharSequenceUtil.isEmpty(groupId)) {
            throw new ELSBootException("群组ID不能为空");
        }
        ImSender.bindGroup(channelContext, groupId);
    }

    public void clusterBindGroup(String userId, String groupId) {
        // Binds by user ID across the cluster rather than by a local channel.
        ImSender.clusterToBindGroup(userId, groupId);
    }


    /**
     * 消息回调处理方案
     *
     * @param imMessage
     */
    @Override
    public void messageCallback(ImMessage imMessage, ImMessageCallbackDto dto) {
        String fromId = imMessage.getMessageFromId();
        String toId = imMessage.getMessageToId();

        // The original recipient's account provides the name, avatar, account and company shown on
        // the reply.
        ElsSubAccountDTO user = accountLocalServiceImpl.getAccountInfoDtoById(toId);

        // BS端用户
        WsMessageDataPackets messageInfo = new WsMessageDataPackets();
        // The ids are swapped on purpose: this packet is a reply going back to the original
        // sender, so messageToId holds the original sender and messageFromId holds the original recipient.
        messageInfo.setMessageToId(fromId);
        messageInfo.setMessageFromId(toId);
        messageInfo.setHeadPortrait(user.getAvatar());
        messageInfo.setRealname(user.getRealname());
        messageInfo.setHeadPortrait(user.getAvatar());
        messageInfo.setElsAccount(user.getElsAccount());
        messageInfo.setSubAccount(user.getSubAccount());
        messageInfo.setCompanyName(user.getCompanyName());

        String type = null;
        // Only "0" and "1" are recognised; any other value, including null, falls back to text.
        switch (dto.getSendNewsType() == null ? "" : dto.getSendNewsType()) {
            case "0":
                type = TuLingRobotUtil.ResultType.TEXT.getType();
                break;
            case "1":
                type = TuLingRobotUtil.ResultType.IMAGE.getType();
                break;
            default: type = TuLingRobotUtil.ResultType.TEXT.getType();
                break;
        }

        // Content and message type are both derived from the type chosen above.
        messageInfo.setMessageContent(TuLingRobotUtil.ResultType.buildText(type,dto.getSendNews()));
        messageInfo.setMine(false);
        messageInfo.setMessageType(TuLingRobotUtil.ResultType.buildType(type));
        // Preliminary timestamp in milliseconds; storeMessage sets the time again when it
        // persists.
        messageInfo.setMessageSendTime(DateUtil.date().getTime());
        messageInfo.setMessageChatType("friend");
        messageInfo.setMine(false);

        WsResultPackets wsResult = new WsResultPackets();

        // Marks the socket frame as a customer-service message.
        wsResult.setMsgType("msg_customer");
        wsResult.setData(messageInfo);
        // Presence is the Redis key on any node. If the original sender is online, the reply is
        // stored as read ("1") with chat type "kefu" and pushed over the socket. Otherwise it is
        // stored unread ("0") as "friend" and sent as a bus reminder.
        if (isOnline(fromId)) {
            // Storing comes first so the packet built below carries the database ID.
            messageInfo = storeMessage(messageInfo, "1", "kefu");
            ImSender.sendToUser(fromId, TioConfigConstant.tioServerConfig, buildImPacket(wsResult, messageInfo));
        } else {
            messageInfo = storeMessage(messageInfo, "0", "friend");
            // Because the IDs are swapped, the original recipient is the reminder's sender and the
            // original sender is its only recipient.
            sendOutLineMessage(messageInfo.getMessageFromId(), "imChatFriend", "", messageInfo, Lists.newArrayList(messageInfo.getMessageToId()));
        }
    }


    @Override
    public void  bindGroup(TioServerConfig tioServerConfig,String userId, String chatGroupId){
        // Binds a user to a group through the server config, addressing the user by ID rather than
        // by channel.
        ImSender.bindGroup(tioServerConfig,userId,chatGroupId);
    }

    @Override
    public boolean checkIfKefu(String toUserId) {
        return false;
    }

    /**
     * Copies the reply into a MessagePackets, persists it through storeMessage(MessagePackets),
     * then writes the ID, send time, undo status and read status back onto the same packet.
     */
    protected WsMessageDataPackets storeMessage(WsMessageDataPackets message, String readStatus, String type){
        MessagePackets imMessage = new MessagePackets();
        imMessage.setMessageToId(message.getMessageToId());
        imMessage.setId(message.getId());
        imMessage.setMessageFromId(message.getMessageFromId());
        // The send time is reset to now, replacing whatever the packet held.
        imMessage.setMessageSendTime(DateUtil.date().getTime());
        imMessage.setMessageContent(message.getMessageContent());
        imMessage.setMessageStatus(readStatus);
        imMessage.setMessageChatType(type);
        imMessage.setMessageType(message.getMessageType());
        imMessage.setMessageReplyByRobot(message.getMessageReplyByRobot());
        // 0 means not withdrawn; asyncUndoMessage later sets 1.
        imMessage.setMessageUndoStatus(0);
        imMessage = storeMessage(imMessage);
        message.setId(imMessage.getId());
        message.setMessageSendTime(imMessage.getMessageSendTime());
        message.setMessageUndoStatus(imMessage.getMessageUndoStatus());
        message.setMessageStatus(imMessage.getMessageStatus());
        return message;
    }

    protected ImPackets buildImPacket(WsResultPackets wsResult, WsMessageDataPackets message){
        // Wraps the result as a text packet for the socket.
        ImPackets imPacket = ImPackets.fromText(wsResult);
        // Uses the stored row's ID, so storeMessage must run before this.
        imPacket.setMessageId(message.getId());
        //标记当前服务ID
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        return imPacket;
    }

}
