/*
 * Exposes the instant-messaging REST endpoints under /im/user: session initialisation,
 * customer-service message paging, group member visibility, and the friend request lifecycle. The
 * initialisation endpoint loads the caller's group chats on a pool thread while it builds the
 * friend tree and the pending requests on the request thread, then joins both into one ImInitDto.
 * Friend lists come from the friend service and are then refreshed with current account records
 * and online flags. Each friend mutation (add, agree, delete) first persists through a service and
 * then pushes a websocket packet describing the caller to the affected user's channel.
 */
package com.selbelor.modules.im.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.core.ImSender;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.message.BusinessHelper;
import com.selbelor.modules.im.core.packets.ImPackets;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.WsMsgTypePackets;
import com.selbelor.modules.im.core.packets.WsResultPackets;
import com.selbelor.modules.im.dto.GroupMessageUserDto;
import com.selbelor.modules.im.dto.ImInitDto;
import com.selbelor.modules.im.entity.ImGroupChat;
import com.selbelor.modules.im.entity.ImGroupChatConfig;
import com.selbelor.modules.im.entity.ImGroupChatUser;
import com.selbelor.modules.im.entity.ImMessage;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.service.IImGroupChatService;
import com.selbelor.modules.im.service.IImGroupChatUserService;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.selbelor.modules.im.service.IImUserGroupService;
import com.selbelor.modules.im.service.ImAccountLocalService;
import com.selbelor.modules.im.service.ImGroupChatConfigService;
import com.selbelor.modules.im.service.ImGroupMessageUserService;
import com.selbelor.modules.im.utils.ImUtils;
import com.selbelor.modules.im.vo.ImMessageVO;
import com.selbelor.modules.im.vo.ImUserGroupVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "IM沟通")
@RestController
@RequestMapping("/im/user")
@Slf4j
public class ImUserController {

    /**
     * Friend service used by deleteFriend, getUserByKeyword and refuseFriendRequest; the field at
     * 108 has the same interface type and serves the friend-tree and request lookups.
     */
    @Resource
    private IImUserFriendService imUserFriendService;

    @Resource
    private IImGroupChatUserService imChatGroupUserService;

    @Resource
    private IImMessageService iImMessageService;

    @Resource
    private IImGroupChatService imGroupChatServiceImpl;

    @Resource
    private IImUserGroupService imUserGroupServiceImpl;

    @Resource
    private ImAccountLocalService imAccountLocalServiceImpl;

    @Resource
    private ImGroupMessageUserService imGroupMessageUserServiceImpl;

    /**
     * Pool that runs chatGroupInitTask so group loading overlaps the friend queries in imInit.
     */
    @Autowired
    private ThreadPoolTaskExecutor srmPoolTaskExecutor;

    @Autowired
    private ImGroupChatConfigService imGroupChatConfigService;

    @Autowired
    private IImUserFriendService iImUserFriendService;

    /**
     * Supplies online checks and user lookups by id list, which several endpoints use to turn
     * stored ids into ImUserPackets.
     */
    @Autowired
    private BusinessHelper businessHelper;

    /**
     * Builds the full client bootstrap: caller profile, grouped friends with online flags, pending
     * friend requests, and group chats ordered by unread count.
     */
    @Operation(summary = "沟通初始化方法", description = "沟通初始化方法")
    @GetMapping("/init")
    public Result<?> imInit() {
        ImInitDto initDto = new ImInitDto();
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        ImUserPackets user = Convert.convert(ImUserPackets.class, loginUser);
        //查询个人群
        Future<List<ImGroupChat>> listFuture = srmPoolTaskExecutor.submit(() -> chatGroupInitTask(user.getId()));
        List<ImUserGroupVO> friend = this.getUserFriends(user.getId());
        // A user with no friend groups yet gets default groups created, and the list is re-read so
        // the response reflects them.
        if (friend.isEmpty()) {
            imUserGroupServiceImpl.initGroup(user.getId());
            friend = this.getUserFriends(user.getId());
        }
        for (ImUserGroupVO group : friend) {
            List<ImUserPackets> userList = group.getList();
            for (ImUserPackets imUser : userList) {
                imUser.setGroupId(group.getId());
                // Status is recomputed on every init from the live connection state, not from any
                // stored value.
                if (businessHelper.isOnline(imUser.getId())) {
                    imUser.setStatus("online");
                } else {
                    imUser.setStatus("offline");
                }
            }
        }
        //完善好友列表
        initDto.setFriend(friend);
        user.setStatus("online");
        initDto.setUser(user);
        //查询好友请求列表
        List<ImUserPackets> friendsRequest = getUserFriendsRequest(user.getId());
        initDto.setFriendsRequest(friendsRequest);
        List<ImGroupChat> chatGroups = new ArrayList<>();
        // If the async task fails or takes longer than 20 seconds, the exception is only logged
        // and chatGroups stays an empty list, so init still succeeds but without groups.
        try {
            chatGroups = listFuture.get(20L, TimeUnit.SECONDS);
        } catch (Exception e) {
            log.info("异步查询群组信息错误");
        }
        // Descending unread count puts groups with new messages first; chatGroupInitTask sets the
        // count on every group, defaulting to 0.
        chatGroups.sort(Comparator.comparing(ImGroupChat::getNewMsgCount).reversed());
        initDto.setChatGroup(chatGroups);
        return Result.ok(initDto);
    }

    @Operation(summary = "客服接口初始化", description = "客服接口初始化")
    @GetMapping("/customer-init")
    public Result<?> customerInit(@RequestParam(name = "pageNo") Long pageNo, Integer pageSize) {
        ImInitDto initDto = new ImInitDto();
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        ImUserPackets user = Convert.convert(ImUserPackets.class, loginUser);
        if (Objects.isNull(user)) {
            throw new ELSBootException("IM" + I18nUtil.translate("用户不存在"));
        }
        //查询客服消息
        Page<ImMessage> page = new Page<>();
        // With no pageSize the page holds up to 10000 rows, and a null pageNo is turned into page
        // 0.
        page.setSize(null == pageSize ? 10000 : pageSize);
        page.setCurrent(pageNo == null ? 0 : pageNo);
        // Messages are fetched for the "kefu" channel addressed to the current user.
        Page<ImMessage> messageList = iImMessageService.pageMessage(page, "kefu", SrmUtil.getLoginUser().getId());
        List<ImMessageVO> messageVos = Lists.newArrayList();
        if (CollUtil.isNotEmpty(messageList.getRecords())) {
            // Sender ids are resolved in one batch lookup instead of one call per message.
            List<String> userIdList = messageList.getRecords().stream().map(ImMessage::getMessageFromId).collect(Collectors.toList());

            List<ImUserPackets> userList = businessHelper.getUsersByUserIdList(userIdList);
            // Collectors.toMap with no merge function throws IllegalStateException if the lookup
            // returns two users with the same id.
            Map<String, ImUserPackets> stringImUserMap = userList.stream().collect(Collectors.toMap(ParentEntityDTO::getId, Function.identity()));
            messageVos = Convert.toList(ImMessageVO.class, messageList.getRecords());
            for (ImMessageVO vo : messageVos) {
                ImUserPackets imUser = stringImUserMap.get(vo.getMessageFromId());
                if (null != imUser) {
                    vo.setGroupChatHeadPortrait(imUser.getHeadPortrait());
                    // The VO id is replaced with the sender id, so each chat entry is keyed by the
                    // sender rather than by the message; senders not found keep the message fields
                    // unchanged.
                    vo.setId(vo.getMessageFromId());
                    vo.setRealname(imUser.getRealname());
                    vo.setElsAccount(imUser.getElsAccount());
                    vo.setSubAccount(imUser.getSubAccount());
                }
            }
        }
        initDto.setChatList(messageVos);

        user.setStatus("online");
        initDto.setUser(user);
        initDto.setChatGroup(Lists.newArrayList());
        return Result.ok(initDto);
    }

    /**
     * Returns the caller's friend groups with each member replaced by a fresh account-based
     * ImUserPackets, keeping each member's position in its group.
     */
    public List<ImUserGroupVO> getUserFriends(String userId) {
        List<ImUserGroupVO> userFriends = iImUserFriendService.getUserFriends(userId);
        // Ids are gathered across all groups, with blank ones dropped, so that accounts are loaded
        // in a single query.
        List<String> userIdList = userFriends.stream().flatMap(l -> l.getList().stream())
                .map(ParentEntityDTO::getId).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(userIdList)) {
            List<ElsSubAccount> usersLst = imAccountLocalServiceImpl.getUsersByUserIdList(userIdList);
            List<ImUserPackets> userVOList = Convert.toList(ImUserPackets.class, usersLst);
            // The merge function keeps the later entry, so duplicate account ids do not throw
            // here.
            Map<String, ImUserPackets> userMap = userVOList.stream().collect(Collectors.toMap(ParentEntityDTO::getId, Function.identity(), (v1, v2) -> v2));
            for (ImUserGroupVO g : userFriends) {
                int size1 = g.getList().size();

                // Walking from the end keeps the indexes of the members not yet visited valid
                // while entries are removed or replaced. Members whose account was not found are
                // removed from the group.
                for (int i = size1 - 1; i >= 0; i--) {
                    ImUserPackets imUserVO = g.getList().get(i);
                    ImUserPackets vo = userMap.get(imUserVO.getId());
                    if (null != vo) {
                        g.getList().remove(i);
                        g.getList().add(i, vo);
                    } else {
                        g.getList().remove(imUserVO);
                    }
                }
            }
        }
        return userFriends;
    }

    /**
     * Returns the users behind the pending friend requests for userId, or an empty list when there
     * are none.
     */
    public List<ImUserPackets> getUserFriendsRequest(String userId) {
        List<ImUserFriend> imUserFriendList = iImUserFriendService.listImUserFriendOfUid(userId);
        // Keyed by the requesting user's id; two request rows from the same user would make toMap
        // throw IllegalStateException.
        Map<String, ImUserFriend> friendMap = imUserFriendList.stream().collect(Collectors.toMap(ImUserFriend::getUserId, Function.identity()));
        List<String> collect = imUserFriendList.stream().map(ImUserFriend::getUserId).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(collect)) {
            List<ImUserPackets> imFriendUserList = businessHelper.getUsersByUserIdList(collect);
            int size = imFriendUserList.size();
            // Reverse iteration allows removal by index; users returned by the lookup that have no
            // matching request row are dropped.
            for (int i = size - 1; i >= 0; i--) {
                ImUserPackets imUserVO = imFriendUserList.get(i);
                ImUserFriend imUserFriend = friendMap.get(imUserVO.getId());
                if (Objects.isNull(imUserFriend)) {
                    imFriendUserList.remove(i);
                } else {
                    imUserVO.setCreateTime(imUserVO.getCreateTime());
                }
            }
            return imFriendUserList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Runs on the pool thread: loads the user's group chats, localises their names, marks which
     * ones the current user owns, and attaches unread counts.
     */
    private List<ImGroupChat> chatGroupInitTask(String userId) {
        List<ImGroupChat> chatGroups = imGroupChatServiceImpl.getGroupChatsByUserId(userId);
        List<String> groupIds = chatGroups.stream().map(ImGroupChat::getId).collect(Collectors.toList());
        List<ImGroupChatConfig> elsChatConfigs = imGroupChatConfigService.loadConfig();

        List<GroupMessageUserDto> messageUserVos = imGroupMessageUserServiceImpl.listCountUnReadMessage(userId);

        // Unread counts per group id; groups missing from this map are treated as having 0 unread.
        Map<String, Integer> msgCountMap = messageUserVos.stream().collect(Collectors.toMap(GroupMessageUserDto::getGroupId, GroupMessageUserDto::getMsgCount));
        for (ImGroupChat group : chatGroups) {
            if (CharSequenceUtil.isNotEmpty(group.getBusinessType()) &&
                    CharSequenceUtil.isNotEmpty(group.getGroupChatName())) {
                // Group names that contain their business type code have that code replaced with
                // the configured localised text. For example, name "ORDER-12" with type "ORDER"
                // and text "Purchase order" becomes "Purchase order-12". Groups with an empty type
                // or name keep their name.
                String recordI18Value = ImUtils.getRecordI18Value(group.getBusinessType(), elsChatConfigs);
                if (CharSequenceUtil.isNotEmpty(recordI18Value)) {
                    String groupName = group.getGroupChatName().replace(group.getBusinessType(), recordI18Value);
                    log.info(":::用户群组的名称:{}", groupName);
                    group.setGroupChatName(groupName);
                }
            }
            // The owner flag compares the group master id with the login user resolved at this
            // point on the pool thread.
            group.setIsMaster(SrmUtil.getLoginUser().getId().equals(group.getGroupChatMasterId()));
            Integer count = ObjectUtil.defaultIfNull(msgCountMap.get(group.getId()), 0);
            if (count == 0) {
                groupIds.remove(group.getId());
            }
            group.setNewMsgCount(count);
        }
        return chatGroups;
    }

    /**
     * Lists the members of a group that the caller may see, marking the master and suffixing each
     * display name with its ELS account.
     */
    @Operation(summary = "根据群聊ID获取当前用户能见的群用户", description = "根据群聊ID获取当前用户能见的群用户")
    @GetMapping("/getChatGroupUserByGroupId")
    public Result<?> getChatGroupUserByGroupId(@RequestParam(name = "id") String id) {
        //先查询群信息
        ImGroupChat chatGroup = imGroupChatServiceImpl.getById(id);
        // An unknown group id fails the request with a translated error.
        if (Objects.isNull(chatGroup)) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        ElsSubAccount master = imAccountLocalServiceImpl.getAccountInfoById(chatGroup.getGroupChatMasterId());
        List<ImUserPackets> chatUserList;
        // The master, or a user sharing the master's ELS account, sees every member. Anyone else
        // sees only members whose accounts belong to the master's or their own ELS account.
        if (SrmUtil.getLoginUser().getId().equals(chatGroup.getGroupChatMasterId()) ||
                imAccountLocalServiceImpl.checkIfSameElsAccountByUserId(master.getElsAccount(), SrmUtil.getLoginUser().getId())
        ) {
            List<ImGroupChatUser> imChatGroupUserList = imChatGroupUserService.getChatUserByChatId(id);
            chatUserList = businessHelper.getUsersByUserIdList(imChatGroupUserList.stream().map(ImGroupChatUser::getUserId).collect(Collectors.toList()));
        } else {
            //根据主账号的 id获取子账号id
            List<String> subAccountId = imAccountLocalServiceImpl.loadElsAccountId(Lists.newArrayList(master.getElsAccount(), SrmUtil.getLoginUser().getElsAccount()));
            List<ImGroupChatUser> groupUserList = imChatGroupUserService.getChatUserByChatId(id);
            List<String> groupUserIds = groupUserList.stream().map(ImGroupChatUser::getUserId).toList();
            subAccountId = subAccountId.stream().filter(groupUserIds::contains).collect(Collectors.toList());
            chatUserList = businessHelper.getUsersByUserIdList(subAccountId);
        }
        for (ImUserPackets dto : chatUserList) {
            dto.setMaster(dto.getId().equals(chatGroup.getGroupChatMasterId()));
            // For example, realname "Wang" with ELS account "1001" is returned as "Wang_1001".
            dto.setRealname(dto.getRealname() + "_" + dto.getElsAccount());
        }
        // Boolean ordering puts false before true, so the group master is listed last.
        chatUserList.sort(Comparator.comparing(ImUserPackets::isMaster));
        return Result.ok(chatUserList);
    }

    /**
     * Stores a friend request into groupId and pushes an ADD_FRIEND_REQUEST packet with the
     * caller's profile to friendId's connection.
     */
    @Operation(summary = "添加好友", description = "添加好友")
    @GetMapping("/addFriend")
    public Result<?> addFriend(@RequestParam(name = "friendId") String friendId,
                               @RequestParam(name = "groupId") String groupId) {
        imUserGroupServiceImpl.addFriend(friendId, groupId);

        // 通过websocket通知对方
        LoginUserDTO loginSysUser = SrmUtil.getLoginUser();
        // The payload describes the sender, not the friend, so the recipient can show who sent the
        // request; createTime is the send moment.
        ImUserPackets user = new ImUserPackets();
        user.setId(loginSysUser.getId());
        user.setRealname(loginSysUser.getRealname());
        user.setHeadPortrait(loginSysUser.getAvatar());
        user.setElsAccount(loginSysUser.getElsAccount());
        user.setSubAccount(loginSysUser.getSubAccount());
        user.setCreateTime(new Date());

        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.ADD_FRIEND_REQUEST.getMsgType());
        wsResult.setData(user);

        // Each packet gets a new unique message id and this server's id before it is handed to the
        // connection for friendId.
        ImPackets imPacket = ImPackets.fromText(wsResult);
        imPacket.setMessageId(IdWorker.getIdStr());
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        ImSender.sendToUserChannelContext(friendId, TioConfigConstant.tioServerConfig, imPacket);

        return Result.ok(I18nUtil.translate("已发送好友请求"));
    }

    /**
     * Accepts a request and notifies the requester with ADD_FRIEND_AGREE, carrying the friend
     * group id from the stored relation.
     */
    @Operation(summary = "同意好友申请", description = "同意好友申请")
    @GetMapping("/agreeFriendRequest")
    public Result<?> agreeFriendRequest(@RequestParam(name = "friendId") String friendId,
                                  @RequestParam(name = "groupId") String groupId) {
        // The returned relation is dereferenced below without a null check, so the service must
        // return a record here or the request ends in an exception.
        ImUserFriend friend = imUserGroupServiceImpl.agreeFriendRequest(friendId, groupId);

        // 通过websocket通知对方
        LoginUserDTO loginSysUser = SrmUtil.getLoginUser();
        ImUserPackets user = new ImUserPackets();
        user.setId(loginSysUser.getId());
        user.setRealname(loginSysUser.getRealname());
        user.setHeadPortrait(loginSysUser.getAvatar());
        user.setElsAccount(loginSysUser.getElsAccount());
        user.setSubAccount(loginSysUser.getSubAccount());
        user.setStatus(friend.getUserGroupId());
        user.setGroupId(friend.getUserGroupId());
        user.setCreateTime(new Date());

        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.ADD_FRIEND_AGREE.getMsgType());
        wsResult.setData(user);

        ImPackets imPacket = ImPackets.fromText(wsResult);
        imPacket.setMessageId(IdWorker.getIdStr());
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        ImSender.sendToUserChannelContext(friendId, TioConfigConstant.tioServerConfig, imPacket);

        return Result.ok();
    }

    /**
     * Removes the friendship for the current user and pushes DELETE_FRIEND_SUCCESS with the
     * caller's profile to the former friend.
     */
    @Operation(summary = "删除好友", description = "删除好友")
    @GetMapping("/deleteFriend")
    public Result<?> deleteFriend(@RequestParam(name = "friendId") String friendId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        imUserFriendService.deleteFriend(sysUser.getId(), friendId);
        // 通过websocket通知对方
        ImUserPackets user = new ImUserPackets();
        user.setId(sysUser.getId());
        user.setRealname(sysUser.getRealname());
        user.setHeadPortrait(sysUser.getAvatar());
        user.setElsAccount(sysUser.getElsAccount());
        user.setSubAccount(sysUser.getSubAccount());
        user.setCreateTime(new Date());

        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.DELETE_FRIEND_SUCCESS.getMsgType());
        wsResult.setData(user);

        ImPackets imPacket = ImPackets.fromText(wsResult);
        imPacket.setMessageId(IdWorker.getIdStr());
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        ImSender.sendToUserChannelContext(friendId, TioConfigConstant.tioServerConfig, imPacket);

        return Result.ok();
    }

    /**
     * Searches system accounts by keyword and labels each result with its friendship state
     * relative to the caller.
     */
    @Operation(summary = "查询系统用户", description = "查询系统用户")
    @GetMapping("/getUserByKeyword")
    public Result<?> getUserByKeyword(@RequestParam(name = "keyword") String keyword) {

        //条件查询系统用户

        List<ElsSubAccount> accountList = imAccountLocalServiceImpl.getUserByKeyWord(keyword);
        // distinct() stops the same account id from being passed twice to the IN clause.
        List<String> userIds = accountList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
        List<ImUserPackets> imUserDtoList = new ArrayList<>();
        if (!userIds.isEmpty()) {
            //验证好友状态

            LambdaQueryWrapper<ImUserFriend> mine = Wrappers.lambdaQuery();
            // Reads only the two columns the status check needs, from the caller's non-deleted
            // relations with the found accounts.
            mine.select(ImUserFriend::getFriendId, ImUserFriend::getFriendGroupId)
                    .eq(ImUserFriend::getUserId, SrmUtil.getLoginUser().getId())
                    .in(ImUserFriend::getFriendId, userIds)
                    .eq(ImUserFriend::getDeleted, 0);
            List<ImUserFriend> list1 = imUserFriendService.list(mine);

            // A relation with a non-empty friend group means an accepted friendship; an empty
            // group means the request is still pending. The later row wins on duplicates.
            Map<String, Boolean> requestMap = list1
                    .stream().collect(Collectors.toMap(ImUserFriend::getFriendId, x -> CharSequenceUtil.isNotEmpty(x.getFriendGroupId()), (v1, v2) -> v2));
            for (ElsSubAccount vo : accountList) {
                Boolean flag = requestMap.get(vo.getId());
                ImUserPackets dto = Convert.convert(ImUserPackets.class, vo);
                imUserDtoList.add(dto);
                if (null == flag) {
                    // 0：不是好友， 1：好友请求已发送， 2：已经是好友
                    dto.setFriendStatus("0");
                } else {
                    // For example, a relation whose friendGroupId is "g1" gives "2", while one
                    // whose friendGroupId is empty gives "1".
                    dto.setFriendStatus(flag ? "2" : "1");
                }
            }
        }
        return Result.ok(imUserDtoList);
    }

    @Operation(summary = "拒绝好友请求", description = "拒绝好友请求")
    @GetMapping("/refuseFriendRequest")
    public Result<?> refuseFriendRequest(@RequestParam(name = "requestId") String requestId) {
        // 拒绝好友请求，其实是将请求记录删除
        imUserFriendService.delFriendRequest(requestId);
        return Result.ok();
    }

    /**
     * Same data as the friendsRequest part of init, available on its own for refreshing.
     */
    @Operation(summary = "获取好友请求列表", description = "获取好友请求列表")
    @PostMapping("/getFriendRequest")
    public Result<?> getFriendRequest() {
        List<ImUserPackets> friendsRequest = getUserFriendsRequest(SrmUtil.getLoginUser().getId());
        return Result.ok(friendsRequest);
    }

    @Operation(summary = "获取所有好友", description = "获取所有好友")
    @PostMapping("/getAllFriends")
    public Result<?> getAllFriends() {

        List<ImUserGroupVO> friend = this.getUserFriends(SrmUtil.getLoginUser().getId());
        List<ElsSubAccount> subListOld = imAccountLocalServiceImpl.listSubAccountList(SrmUtil.getLoginUser().getElsAccount());
        List<ImUserPackets> subList = Convert.toList(ImUserPackets.class, subListOld);
        // peek changes the shared friend objects while flattening; for example, group "Team",
        // account "100", realname "Li" becomes "Team-100_Li". Empty groups are skipped.
        List<ImUserPackets> voList = friend.stream().filter(x -> CollectionUtil.isNotEmpty(x.getList())).flatMap(x -> x.getList().stream().peek(u -> {
            u.setRealname(x.getGroupName() + "-" + u.getElsAccount() + "_" + u.getRealname());
        })).collect(Collectors.toList());
        // Friend ids are used to skip colleagues who already appear as friends.
        Map<String, ImUserPackets> map = voList.stream().collect(Collectors.toMap(ParentEntityDTO::getId, Function.identity()));
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        for (ImUserPackets vo : subList) {
            // The caller is excluded, so a user never appears in their own contact list.
            if (!map.containsKey(vo.getId()) && !loginUser.getId().equals(vo.getId())) {
                vo.setRealname(loginUser.getCompanyName() + "-" + vo.getElsAccount() + "_" + vo.getRealname());
                vo.setEnterpriseName(loginUser.getCompanyName());
                voList.add(vo);
            }
        }
        return Result.ok(voList);
    }
}
