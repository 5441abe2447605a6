/*
 * Serves the IM REST endpoints under /im/user: the initial load of the friend list, friend
 * requests and group chats, the group member view, the friend request lifecycle, user search and
 * single-file upload. Most endpoints read the caller from SrmUtil.getLoginUser, load rows through
 * the injected services, and convert account records into ImUserPackets with Hutool Convert.
 * Friend actions first change state through a service, then push a WsResultPackets wrapped in an
 * ImPackets to the other user's socket channels through ImSender. The public helpers
 * getUserFriends and getUserFriendsRequest are shared by the init endpoint and the standalone list
 * endpoints. imInit runs three loads in parallel on the injected executor and joins them with
 * timeouts.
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
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.impl.FileStoreSignServiceImpl;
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
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * im聊天
 */
@Tag(name = "IM沟通")
@Slf4j
@RestController
@RequestMapping("/im/user")
public class ImUserController {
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
     * Pool that runs the three parallel loads in imInit; nothing else in this class submits work
     * to it.
     */
    @Autowired
    private ExecutorService srmPoolTaskExecutor;
    @Autowired
    private ImGroupChatConfigService imGroupChatConfigService;
    /**
     * Same service type as imUserFriendService. The friend-list helpers use this field, while
     * deleteFriend, getUserByKeyword and refuseFriendRequest use the other one.
     */
    @Autowired
    private IImUserFriendService iImUserFriendService;
    @Autowired
    private BusinessHelper businessHelper;


    @Operation(summary = "沟通初始化方法", description = "沟通初始化方法")
    @GetMapping("/init")
    public Result<?> imInit() throws Exception {
        //获取用户的好友和群信息
        final ImInitDto initDto = new ImInitDto();
        //获取用户的信息到实体对象中
        final LoginUserDTO loginUser = SrmUtil.getLoginUser();
        // The profile comes from a field-by-name copy of the login user. The head portrait is then
        // taken from the avatar, and the caller is always reported as online.
        final ImUserPackets user = Convert.convert(ImUserPackets.class, loginUser);
        user.setHeadPortrait(loginUser.getAvatar());
        user.setStatus("online");
        initDto.setUser(user);
        initDto.setMine(user);
        // The user id is read on the request thread and captured by each lambda, so the pool
        // threads only receive a plain id. An empty friend list makes the task call initGroup and
        // then reload, so a first-time user gets the default groups in the same response.
        Future<List<ImUserGroupVO>> friendFuture = this.srmPoolTaskExecutor.submit(()-> {
            List<ImUserGroupVO> userFriends = getUserFriends(user.getId());
            if (userFriends.isEmpty()){
                imUserGroupServiceImpl.initGroup(user.getId());
                userFriends = getUserFriends(user.getId());
            }
            return userFriends;
        });
        Future<List<ImUserPackets>> friendsRequestFuture = this.srmPoolTaskExecutor.submit(()->this.getUserFriendsRequest(user.getId()));
        Future<List<ImGroupChat>> chatGroupsFuture = this.srmPoolTaskExecutor.submit(()->this.chatGroupInitTask(user.getId()));
        // Each get has its own 20 second limit. A timeout or task failure is thrown out of imInit,
        // which declares throws Exception, so no partial result is returned.
        List<ImUserGroupVO> friend = friendFuture.get(20, TimeUnit.SECONDS);
        List<ImUserPackets> friendsRequest = friendsRequestFuture.get(20, TimeUnit.SECONDS);
        List<ImGroupChat> chatGroups = chatGroupsFuture.get(20, TimeUnit.SECONDS);
        //对好友信息添加用户的在线状态
        List<String> allFriendIds = new ArrayList<>();
        // The first pass stamps each friend with its group id, copies the avatar into the head
        // portrait, and gathers every friend id so that online status can be checked in one batch.
        for (ImUserGroupVO group : friend) {
            List<ImUserPackets> userList = group.getList();
            for (ImUserPackets imUser : userList) {
                imUser.setGroupId(group.getId());
                imUser.setHeadPortrait(imUser.getAvatar());
                allFriendIds.add(imUser.getId());
            }
        }
        //批量查询好友的在线状态
        Map<String, Boolean> onlineStatusMap = this.checkOnlineStatusBatch(allFriendIds);
        for (ImUserGroupVO group : friend) {
            List<ImUserPackets> userList = group.getList();
            for (ImUserPackets imUser : userList) {
                // A missing entry and false are treated the same way: only an explicit true from
                // the batch check marks the friend online.
                Boolean isOnline = onlineStatusMap.get(imUser.getId());
                if (isOnline != null && isOnline) {
                    imUser.setStatus("online");
                } else {
                    imUser.setStatus("offline");
                }
            }
        }
        initDto.setFriend(friend);
        initDto.setFriendsRequest(friendsRequest);
        //添加群的最新消息
        if (!chatGroups.isEmpty()) {
            // This is skipped for an empty list, so no last-message query runs with an empty id
            // list.
            setLatestMessagesForGroups(chatGroups);
        }
        // Sorts by last message time, newest first. Groups that have no message keep a null time
        // and go to the end, because nullsLast wraps the reversed order.
        chatGroups.sort(Comparator.comparing(ImGroupChat::getMessageSendTime, Comparator.nullsLast(Comparator.reverseOrder())));
        initDto.setChatGroup(chatGroups);
        return Result.ok(initDto);
    }

    /**
     * 提供给客服平台
     */
    @Operation(summary = "客服接口初始化", description = "客服接口初始化")
    @GetMapping("/customer-init")
    public Result<?> customerInit(@RequestParam(name = "pageNo") Long pageNo,Integer pageSize) {
        //获取用户的好友和群信息
        final ImInitDto initDto = new ImInitDto();
        //获取用户的信息到实体对象中
        final LoginUserDTO loginUser = SrmUtil.getLoginUser();
        // Convert returns null when it cannot build the target, which is the case the check below
        // turns into a translated "user does not exist" error.
        final ImUserPackets user = Convert.convert(ImUserPackets.class, loginUser);
        if (null == user) {
            throw new ELSBootException("IM" + I18nUtil.translate("i18n_rjDxMK_592b8069", "用户不存在"));
        }
        Page<ImMessage> page = new Page<>();
        // A missing page size falls back to 10000, which in effect returns every conversation in
        // one page. A missing page number falls back to 0.
        page.setSize(null==pageSize?10000:pageSize);
        page.setCurrent(pageNo == null?0:pageNo);
        // 客服平台获取当前消息的左侧用户列表
        Page<ImMessage> messageList = iImMessageService.pageMessage(page,"kefu", SrmUtil.getLoginUser().getId());
        List<ImMessageVO> messageVos = Lists.newArrayList();
        if (CollUtil.isNotEmpty(messageList.getRecords())){
            List<String> userIdList = messageList.getRecords().stream().map(ImMessage::getMessageFromId).collect(Collectors.toList());
            List<ImUserPackets> userList = businessHelper.getUsersByUserIdList(userIdList);
            // toMap has no merge function here, so the lookup assumes getUsersByUserIdList returns
            // each id at most once.
            Map<String, ImUserPackets> stringImUserMap = userList.stream().collect(Collectors.toMap(ParentEntityDTO::getId, Function.identity()));
            messageVos = Convert.toList(ImMessageVO.class, messageList.getRecords());
            for (ImMessageVO vo : messageVos) {
                ImUserPackets imUser = stringImUserMap.get(vo.getMessageFromId());
                if (null != imUser) {
                    vo.setGroupChatHeadPortrait(imUser.getHeadPortrait());
                    // The VO id is replaced with the sender id, so the client keys each entry by
                    // the other user rather than by the message. Senders with no user record keep
                    // the message's own fields.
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
        initDto.setMine(user);
        // The customer-service view shows no group chats, so an empty list is sent instead of
        // null.
        initDto.setChatGroup(Lists.newArrayList());
        return Result.ok(initDto);
    }

    /**
     * 辅助方法：获取用户的好友分组及好友信息
     */
    public List<ImUserGroupVO> getUserFriends(String userId) {
        // Returns the caller's friend groups, each holding thin friend entries that carry at least
        // an id. These entries are then swapped for full account records.
        List<ImUserGroupVO> userFriends = this.iImUserFriendService.getUserFriends(userId);
        //然后再去寻找用户的消息信息到实体对象中
        List<String> userIdList = userFriends.stream()
                .flatMap(l -> l.getList().stream()).map(ParentEntityDTO::getId)
                .filter(id -> CharSequenceUtil.isNotBlank(id))
                .collect(Collectors.toList());
        // With no non-blank friend ids the groups are returned as loaded, with no account lookup.
        if (CollUtil.isNotEmpty(userIdList)) {
            List<ElsSubAccountDTO> usersLst = imAccountLocalServiceImpl.getUsersByUserIdList(userIdList);
            List<ImUserPackets> userVOList = Convert.toList(ImUserPackets.class, usersLst);
            Map<String, ImUserPackets> userMap = userVOList.stream()
                    .collect(Collectors.toMap(ParentEntityDTO::getId, Function.identity(), (v1, v2) -> v2));
            for (ImUserGroupVO g : userFriends) {
                int size = g.getList().size();
                // Walks each group's list backwards so that removing an entry does not shift the
                // indexes still to be visited. For example, with size 3, removing index 2 leaves
                // indexes 1 and 0 unchanged.
                for (int i = size - 1; i >= 0; i--) {
                    ImUserPackets imUserVO = g.getList().get(i);
                    ImUserPackets vo = userMap.get(imUserVO.getId());
                    if (null != vo) {
                        // A friend with an account record is replaced in place by the full record.
                        // One without a record is dropped, which removes friends whose accounts
                        // are no longer returned.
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
     * Builds the pending friend-request list for a user. Each request row's userId is the
     * requester, whose profile is loaded and stamped with the time the request was made.
     */
    public List<ImUserPackets> getUserFriendsRequest(String userId) {
        //然后再去寻找用户的消息信息到实体对象中
        List<ImUserFriend> imUserFriendList = this.iImUserFriendService.listImUserFriendOfUid(userId);
        // Keyed by requester id with no merge function, so two request rows from the same
        // requester would make toMap throw IllegalStateException.
        Map<String, ImUserFriend> friendMap = imUserFriendList.stream()
                .collect(Collectors.toMap(ImUserFriend::getUserId, Function.identity()));
        List<String> collect = imUserFriendList.stream().map(ImUserFriend::getUserId).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(collect)) {
            List<ImUserPackets> imFriendUserList = businessHelper.getUsersByUserIdList(collect);
            // 好友的用户有可能被删除，被删除的数据不需要
            int size = imFriendUserList.size();
            // Iterates backwards for the same index-safety reason as getUserFriends. A returned
            // user that matches no request row is removed, and every kept one takes the request's
            // creation time.
            for (int i = size - 1; i >= 0; i--) {
                ImUserPackets imUserVO = imFriendUserList.get(i);
                ImUserFriend imUserFriend = friendMap.get(imUserVO.getId());
                if (null == imUserFriend) {
                    imFriendUserList.remove(i);
                }else{
                    imUserVO.setCreateTime(imUserFriend.getCreateTime());
                }
            }
            return imFriendUserList;
        }
        // No request rows means no user lookup and an empty list.
        return new ArrayList<>();

    }

    /**
     * 任务执行的顺序方法
     */
    private List<ImGroupChat> chatGroupInitTask(String userId) {
        // Loads the groups the user belongs to, together with the enabled business-type configs
        // and per-group unread counts. All three are then used to decorate each group in place.
        List<ImGroupChat> chatGroups = imGroupChatServiceImpl.getGroupChatsByUserId(userId);
        /**
         * 所有开启的单据类型
         */
        List<ImGroupChatConfig> elsChatConfigs = this.imGroupChatConfigService.loadConfig();
        //显示那些消息为未读的群
        List<GroupMessageUserDto> messageUserVos = this.imGroupMessageUserServiceImpl.listCountUnReadMessage(userId);
        // Unread counts keyed by group id. The toMap has no merge, so the service must return at
        // most one row per group.
        Map<String, Integer> msgCountMap = messageUserVos.stream().collect(Collectors.toMap(GroupMessageUserDto::getGroupId, GroupMessageUserDto::getMsgCount));

        // The parallel stream only mutates each group's own fields and reads the shared lists and
        // map, so no two threads write the same object.
        chatGroups.parallelStream().forEach(group -> {
            if (CharSequenceUtil.isNotEmpty(group.getBusinessType()) && CharSequenceUtil.isNotEmpty(group.getGroupChatName())) {
                String recordI18Value = ImUtils.getRecordI18Value(group.getBusinessType(), elsChatConfigs);
                if (CharSequenceUtil.isNotEmpty(recordI18Value)) {
                    // Replaces the raw business type text inside the group name with its
                    // translated label. For example, with type ORDER and label Purchase Order,
                    // "ORDER-123" becomes "Purchase Order-123". This only happens when the type,
                    // the name and the label are all non-empty.
                    String groupName = group.getGroupChatName().replace(group.getBusinessType(), recordI18Value);
                    log.info(":::用户群组的名称:{}", groupName);
                    group.setGroupChatName(groupName);
                }
            }
            // userId is the receiver of equals, so it must not be null. A null master id simply
            // yields false.
            group.setIsMaster(userId.equals(group.getGroupChatMasterId()));
            // Groups with no unread row get 0 instead of null.
            Integer count = ObjectUtil.defaultIfNull(msgCountMap.get(group.getId()), 0);
            group.setNewMsgCount(count);
        });

        return chatGroups;
    }

    /**
     * 根据群聊ID获取当前用户能见的群用户
     */
    @Operation(summary = "根据群聊ID获取当前用户能见的群用户", description = "根据群聊ID获取当前用户能见的群用户")
    @GetMapping(value = "/getChatGroupUserByGroupId")
    public Result<?> getChatGroupUserByGroupId(@RequestParam(name = "id") String id) {
        // Returns the members of a group that the caller is allowed to see. The group master, or
        // anyone in the master's els account, sees every member. Other callers only see members
        // belonging to the master's or their own els account.
        ImGroupChat chatGroup = imGroupChatServiceImpl.getById(id);
        if (null == chatGroup) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        //通过群获取发起人的账号、用户信息
        ElsSubAccount master = imAccountLocalServiceImpl.getAccountInfoById(chatGroup.getGroupChatMasterId());
        List<ImUserPackets> chatUserList = null;
        // getAccountInfoById is expected to find the master here. A null master would fail on
        // getElsAccount before either branch runs.
        if (SrmUtil.getLoginUser().getId().equals(chatGroup.getGroupChatMasterId()) || imAccountLocalServiceImpl.checkIfSameElsAccountByUserId(master.getElsAccount(), SrmUtil.getLoginUser().getId())) {
            //获取群的人员信息
            List<ImGroupChatUser> imChatGroupUserList = imChatGroupUserService.getChatUserByChatId(id);
            chatUserList = businessHelper.getUsersByUserIdList(imChatGroupUserList.stream().map(ImGroupChatUser::getUserId).collect(Collectors.toList()));
        } else {
            //只显示群主账号和当前用户账号下、且在群中的用户
            List<String> subAccountId = this.imAccountLocalServiceImpl.loadElsAccountId(Lists.newArrayList(master.getElsAccount(), SrmUtil.getLoginUser().getElsAccount()));
            List<ImGroupChatUser> groupUserList = imChatGroupUserService.getChatUserByChatId(id);
            List<String> groupUserIds = groupUserList.stream().map(ImGroupChatUser::getUserId).toList();
            subAccountId =subAccountId.stream().filter(groupUserIds::contains).collect(Collectors.toList());
            chatUserList = businessHelper.getUsersByUserIdList(subAccountId);
        }
        for (ImUserPackets dto : chatUserList) {
            dto.setMaster(dto.getId().equals(chatGroup.getGroupChatMasterId()));
            // Each display name gets the els account appended, so "Li" in account 100 becomes
            // "Li_100". Note that this changes the packets being returned.
            dto.setRealname(dto.getRealname() + '_' + dto.getElsAccount());
        }
        // Booleans sort false before true, so non-masters come first and the master ends up last.
        chatUserList.sort(Comparator.comparing(ImUserPackets::isMaster));
        return Result.ok(chatUserList);
    }

    /**
     * 添加好友,申请添加好友
     */
    @Operation(summary = "添加好友", description = "添加好友")
    @GetMapping(value = "/addFriend")
    public Result<?> addFriend(@RequestParam(name = "friendId") String friendId, @RequestParam(name = "groupId") String groupId) {
        //确认添加好友的逻辑
        this.imUserGroupServiceImpl.addFriend(friendId, groupId);
        // The friend relation is written first. The caller's profile is then built from the
        // account record (name, avatar, company) and the login user (els and sub account) to show
        // the other side who sent the request.
        final LoginUserDTO loginSysUser = SrmUtil.getLoginUser();
        ImUserPackets user = new ImUserPackets();
        ElsSubAccountDTO accountDTO = imAccountLocalServiceImpl.getAccountInfoDtoById(loginSysUser.getId());
        user.setId(loginSysUser.getId());
        user.setRealname(accountDTO.getRealname());
        user.setHeadPortrait(accountDTO.getAvatar());
        user.setElsAccount(loginSysUser.getElsAccount());
        user.setSubAccount(loginSysUser.getSubAccount());
        user.setCompanyName(accountDTO.getCompanyName());
        user.setCreateTime(new Date());
        //对添加的好友发起请求，让他去确定添加
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.ADD_FRIEND_REQUEST.getMsgType());
        // The request payload is a one-element list, whereas agree and delete send a single user
        // object.
        wsResult.setData(Lists.newArrayList(user));
        final ImPackets imPacket = ImPackets.fromText(wsResult);
        // Each pushed packet gets a fresh unique message id and this server's id before it is sent
        // to all of the friend's channels.
        imPacket.setMessageId(IdWorker.getIdStr());
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        ImSender.sendToUserChannelContext(friendId, TioConfigConstant.tioServerConfig, imPacket);
        return Result.ok(I18nUtil.translate("已发送好友请求"));
    }


    /**
     * 同意好友申请
     */
    @Operation(summary = "同意好友申请", description = "同意好友申请")
    @GetMapping(value = "/agreeFriendRequest")
    public Result<?> agreeFriendRequest(@RequestParam(name = "friendId") String friendId, @RequestParam(name = "groupId") String groupId) {
        //此为同意添加好友
        ImUserFriend friend = this.imUserGroupServiceImpl.agreeFriendRequest(friendId, groupId);
        final LoginUserDTO loginSysUser = SrmUtil.getLoginUser();
        ElsSubAccountDTO accountDTO = imAccountLocalServiceImpl.getAccountInfoDtoById(loginSysUser.getId());
        ImUserPackets user = new ImUserPackets();
        user.setId(loginSysUser.getId());
        user.setRealname(accountDTO.getRealname());
        user.setHeadPortrait(accountDTO.getAvatar());
        // Unlike addFriend, the els and sub account here come from the account record rather than
        // the login user.
        user.setElsAccount(accountDTO.getElsAccount());
        user.setSubAccount(accountDTO.getSubAccount());
        user.setCompanyName(accountDTO.getCompanyName());
        user.setAvatar(accountDTO.getAvatar());
        user.setStatus("online");
        user.setGroupId(friend.getUserGroupId());
        user.setCreateTime(new Date());
        //通知对方好友申请已同意
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.ADD_FRIEND_AGREE.getMsgType());
        wsResult.setData(user);
        final ImPackets imPacket = ImPackets.fromText(wsResult);
        imPacket.setMessageId(IdWorker.getIdStr());
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        ImSender.sendToUserChannelContext(friendId, TioConfigConstant.tioServerConfig, imPacket);
        return Result.ok();
    }

    /**
     * 删除好友
     */
    @Operation(summary = "删除好友", description = "删除好友")
    @GetMapping(value = "/deleteFriend")
    public Result<?> deleteFriend(@RequestParam(name = "friendId") String friendId) {
        // Removes the relation first, then notifies the former friend. The profile in the notice
        // comes only from the login user, with no account lookup.
        final LoginUserDTO sysUser = SrmUtil.getLoginUser();
        //只能删好友关系
        this.imUserFriendService.deleteFriend(sysUser.getId(), friendId);
        ImUserPackets user = new ImUserPackets();
        user.setId(sysUser.getId());
        user.setRealname(sysUser.getRealname());
        user.setHeadPortrait(sysUser.getAvatar());
        user.setElsAccount(sysUser.getElsAccount());
        user.setSubAccount(sysUser.getSubAccount());
        user.setCreateTime(new Date());
        //通知对方已被删除好友
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.DELETE_FRIEND_SUCCESS.getMsgType());
        wsResult.setData(user);
        final ImPackets imPacket = ImPackets.fromText(wsResult);
        imPacket.setMessageId(IdWorker.getIdStr());
        imPacket.setServerId(TioConfigConstant.SERVER_ID);
        ImSender.sendToUserChannelContext(friendId, TioConfigConstant.tioServerConfig, imPacket);
        return Result.ok();
    }

    /**
     * 查询系统用户
     */
    @Operation(summary = "查询系统用户", description = "查询系统用户")
    @GetMapping(value = "/getUserByKeyword")
    public Result<?> getUserByKeyword(@RequestParam(name = "keyword") String keyword) {
        //通过所有数据获取
        List<ElsSubAccountDTO> accountList = this.imAccountLocalServiceImpl.getUserByKeyWord(keyword);
        // Duplicate ids are removed before the relation query. The accountList itself is still
        // iterated in full below, so a repeated account appears repeatedly in the result.
        final List<String> userIds = accountList.stream().map(ElsSubAccountDTO::getId).distinct().collect(Collectors.toList());
        List<ImUserPackets> imUserDtoList = new ArrayList<>();
        if (!userIds.isEmpty()) {
            //需要获取当前账号与其他账号关系(0:无关系，1：申请未同意',2：已同意')
            LambdaQueryWrapper<ImUserFriend> mine = Wrappers.lambdaQuery();
            // Fetches the caller's undeleted relation rows toward the found users. A non-empty
            // friend group id means the request was accepted, and an empty one means it is still
            // pending.
            mine.select(ImUserFriend::getFriendId, ImUserFriend::getFriendGroupId);
            mine.eq(ImUserFriend::getUserId, SrmUtil.getLoginUser().getId())
                    .in(ImUserFriend::getFriendId, userIds)
                    .eq(ImUserFriend::getDeleted, 0);
            Map<String, Boolean> requestMap = this.imUserFriendService.list(mine)
                    .stream().collect(Collectors.toMap(ImUserFriend::getFriendId, x -> {
                        return CharSequenceUtil.isNotEmpty(x.getFriendGroupId());
                    }, (v1, v2) -> v2));
            for (ElsSubAccountDTO vo : accountList) {
                Boolean flag = requestMap.get(vo.getId());
                ImUserPackets dto = Convert.convert(ImUserPackets.class, vo);
                imUserDtoList.add(dto);
                if (null == flag) {
                    // The status codes are "0" for no relation, "1" for a pending request and "2"
                    // for an accepted friend. For example, a row with an empty friend group id
                    // gives "1".
                    dto.setFriendStatus("0");
                } else {
                    dto.setFriendStatus(flag ? "2" : "1");
                }
            }
        }
        return Result.ok(imUserDtoList);
    }


    @Operation(summary = "拒绝好友请求", description = "拒绝好友请求")
    @GetMapping(value = "/refuseFriendRequest")
    public Result<?> refuseFriendRequest(@RequestParam(name = "requestId") String requestId) {
        // Removes a request by the id of its request row, not by user id. Nothing is pushed to the
        // requester.
        this.imUserFriendService.delFriendRequest(requestId);
        return Result.ok();
    }

    /**
     * 获取好友请求列表
     */
    @Operation(summary = "获取好友请求列表", description = "获取好友请求列表")
    @PostMapping("/getFriendRequest")
    public Result<?> getFriendRequest() {
        List<ImUserPackets> friendsRequest = getUserFriendsRequest(SrmUtil.getLoginUser().getId());
        return Result.ok(friendsRequest);
    }


    /**
     * 获取所有好友
     */
    @Operation(summary = "获取所有好友", description = "获取所有好友")
    @PostMapping("/getAllFriends")
    public Result<?> getAllFriends() {
        // Returns a flat list of the caller's friends plus the sub-accounts of the caller's own
        // els account, each with a display name that includes the group or company.
        List<ImUserGroupVO> friend =getUserFriends(SrmUtil.getLoginUser().getId());
        //获取当前用户的子账号信息
        List<ElsSubAccount> subListOld = this.imAccountLocalServiceImpl.listSubAccountList(SrmUtil.getLoginUser().getElsAccount());
        List<ImUserPackets> subList = Convert.toList(ImUserPackets.class, subListOld);
        // peek rewrites each friend's name in place as "group-elsAccount_realname". For example,
        // group "Suppliers", account "100" and name "Li" give "Suppliers-100_Li". Empty groups are
        // skipped.
        List<ImUserPackets> voList = friend.stream().filter(x -> CollectionUtil.isNotEmpty(x.getList())).flatMap(x -> x.getList()
                        .stream()
                        .peek(u -> u.setRealname(x.getGroupName() + "-" + u.getElsAccount() + "_" + u.getRealname()))
                )
                .collect(Collectors.toList());
        //再去看voList里是否在和subList存在的用户
        Map<String, ImUserPackets> map = voList.stream().collect(Collectors.toMap(ImUserPackets::getId, Function.identity()));
        final LoginUserDTO loginUser = SrmUtil.getLoginUser();
        for (ImUserPackets vo : subList) {
            // A colleague is added only when they are not already a friend and are not the caller.
            // They are labelled with the caller's company name in place of a group name.
            if (!map.containsKey(vo.getId()) && !loginUser.getId().equals(vo.getId())) {
                vo.setRealname(loginUser.getCompanyName()  + "-" + vo.getElsAccount() + "_" + vo.getRealname());
                vo.setEnterpriseName(loginUser.getCompanyName());
                voList.add(vo);
            }
        }
        return Result.ok(voList);
    }

    /**
     * 上传文件
     */
    @Operation(summary = "上传文件", description = "上传文件")
    @PostMapping("/uploadFiles")
    public Result<?> uploadFiles(HttpServletRequest request) {
        //全部上传类型
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        //获取文件流
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // The body returns on its first pass, so only the first entry of the file map is checked,
        // stored and described. A request with no files reaches the translated error below.
        for (Iterator<Map.Entry<String, MultipartFile>> iterator = fileMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, MultipartFile> entity = iterator.next();
            MultipartFile uploadFile = entity.getValue();
            // The file type is checked before anything is stored, so a rejected name never reaches
            // storage.
            SysUtil.checkFileType(uploadFile.getOriginalFilename());
            StorageFileInfo fileInfo = SpringContextUtils.getBean(FileStoreSignServiceImpl.class)
                    .storeFile(uploadFile, null, null, null);
            //返回一张图片 响应格式要求
            final String downloadPath = SpringContextUtils.getBean(FileStoreSignServiceImpl.class)
                    .getDownloadPath(fileInfo.getPath(), fileInfo.getSaveType());
            Map<String, String> result = new HashMap<>();
            result.put("src", downloadPath);
            result.put("name", fileInfo.getOriginalFilename());
            return Result.ok(result);
        }
        return Result.error(I18nUtil.translate("上传失败"));
    }

    /**
     * 批量检查在线状态
     *
     * @param userIds 用户ID列表
     * @return 用户ID到在线状态的映射
     */
    private Map<String, Boolean> checkOnlineStatusBatch(List<String> userIds) {
        // A null or empty id list returns an empty map without touching the stream.
        if (userIds == null || userIds.isEmpty()) {
            return new HashMap<>();
        }

        // 并行查询各用户的在线状态
        return userIds.parallelStream()
                .collect(Collectors.toMap(
                        userId -> userId,
                        userId -> businessHelper.isOnline(userId),
                        (existing, replacement) -> existing,
                        HashMap::new
                ));
    }

    /**
     * 为每个群设置最新一条消息的内容和发送时间
     */
    private void setLatestMessagesForGroups(List<ImGroupChat> chatGroups) {
        // Uses one batch query for every group's last message instead of one query per group.
        List<String> groupIds = chatGroups.stream().map(ParentEntity::getId).toList();
        //通过群组ID，查询各群的最新消息
        List<ImMessage> groupLastMessage = iImMessageService.listLastMessage(groupIds);
        // The last message rows are keyed by their recipient id, which holds the group id for
        // group messages. If the service returns several rows for a group, the first one read
        // wins.
        Map<String, ImMessage> messageMap = groupLastMessage.stream().collect(Collectors.toMap(ImMessage::getMessageToId
                , Function.identity(), (v1, v2) -> v1));
        for (ImGroupChat g : chatGroups) {
            // Groups with no message are left untouched, so their send time stays null and
            // imInit's sort puts them last.
            if (messageMap.containsKey(g.getId())) {
                ImMessage message = messageMap.get(g.getId());
                g.setMessageContent(message.getMessageContent());
                g.setMessageSendTime(message.getMessageSendTime());
            }
        }
    }
}
