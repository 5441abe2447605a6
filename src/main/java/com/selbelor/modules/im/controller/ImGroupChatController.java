/*
 * Exposes HTTP endpoints that create and dissolve group chats, add and remove members, and list
 * candidate or current members. Each mutating endpoint follows the same order: load the group and
 * check the caller's rights, write membership rows through the group-user service, then call
 * ImSender's cluster bind or unbind for each affected user, and finally push a WsResultPackets
 * notification to those users. The notification is wrapped in an ImPackets with a fresh IdWorker
 * id and this node's server id. Record-linked groups use a group-chat config looked up by business
 * type and an RPC service that returns the users tied to a record.
 */
package com.selbelor.modules.im.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.core.ImSender;
import com.selbelor.modules.im.core.constant.TioConfigConstant;
import com.selbelor.modules.im.core.message.BusinessHelper;
import com.selbelor.modules.im.core.packets.ImPackets;
import com.selbelor.modules.im.core.packets.ImUserPackets;
import com.selbelor.modules.im.core.packets.WsMsgTypePackets;
import com.selbelor.modules.im.core.packets.WsResultPackets;
import com.selbelor.modules.im.dto.ImGroupChatCreateDto;
import com.selbelor.modules.im.dto.ImGroupCreateDto;
import com.selbelor.modules.im.entity.ImGroupChat;
import com.selbelor.modules.im.entity.ImGroupChatConfig;
import com.selbelor.modules.im.entity.ImGroupChatUser;
import com.selbelor.modules.im.service.IImGroupChatService;
import com.selbelor.modules.im.service.IImGroupChatUserService;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.selbelor.modules.im.service.ImAccountLocalService;
import com.selbelor.modules.im.service.ImGroupChatConfigService;
import com.selbelor.modules.im.service.ImGroupMessageUserService;
import com.selbelor.modules.im.service.ImInvokeGroupChatUserRpcService;
import com.selbelor.modules.im.utils.ImUtils;
import com.selbelor.modules.im.vo.ImUserGroupVO;
import com.selbelor.modules.im.vo.ImUserListVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 群聊管理
 */
@Slf4j
@Tag(name = "IM群聊管理")
@RestController
@RequestMapping("/im/chatGroup")
public class ImGroupChatController {

    /**
     * Source of the caller's friend groups, which getUserFriends enriches with account data.
     */
    @Resource
    private IImUserFriendService iImUserFriendService;

    /**
     * Reads and writes group membership rows, and removes members or whole groups.
     */
    @Resource
    private IImGroupChatUserService imChatGroupUserService;

    /**
     * Loads groups by id and creates them; every endpoint that takes a group id starts with its
     * getById and rejects a null result.
     */
    @Resource
    private IImGroupChatService imGroupChatServiceImpl;

    /**
     * Provides the per-business-type configs used for record-linked groups and for localising
     * group names.
     */
    @Autowired
    private ImGroupChatConfigService imGroupChatConfigService;

    @Resource
    private ImGroupMessageUserService imGroupMessageUserServiceImpl;

    /**
     * Resolves user ids to sub-account DTOs; ids with no account are simply absent from the
     * result.
     */
    @Resource
    private ImAccountLocalService accountLocalService;

    /**
     * Returns the users attached to a business record, chosen by the config's bean name.
     */
    @Resource
    private ImInvokeGroupChatUserRpcService imInvokeGroupChatUserRpcService;

    /**
     * Supplies online checks and user lookups used when notifying or listing members.
     */
    @Resource
    private BusinessHelper businessHelper;

    @Operation(summary = "手动创建群聊", description = "手动创建群聊")
    @PostMapping(value = "/addChatGroup")
    public Result<?> addChatGroup(@RequestBody ImGroupCreateDto imGroupCreateDto) {
        // A manual group needs both a name and at least one member id; either check failing aborts
        // before anything is written.
        if (CharSequenceUtil.isEmpty(imGroupCreateDto.getGroupChatName())) {
            throw new ELSBootException(I18nUtil.translate("群名称不能为空"));
        }
        if (CollectionUtil.isEmpty(imGroupCreateDto.getUserIds())) {
            throw new ELSBootException(I18nUtil.translate("群员不能为空"));
        }
        // Clearing these makes the manual path create a group that is not tied to any business
        // record, whatever the client sent.
        imGroupCreateDto.setBusinessType(null);
        imGroupCreateDto.setBusinessNumber(null);
        // 手动创建群聊
        ImGroupChat chatGroup = imGroupChatServiceImpl.createGroupChat(imGroupCreateDto, true);
        // 创建成功
        List<String> chatGroupMembers = imGroupCreateDto.getUserIds();
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.CREATE_CHAT_GROUP_SUCCESS.getMsgType());
        wsResult.setData(chatGroup);
        // The caller is taken out only after createGroupChat has seen the full list, and only the
        // first matching entry is removed; the list from the request must be mutable. Rows and
        // notifications below therefore cover the other members only.
        chatGroupMembers.remove(SrmUtil.getLoginUser().getId());
        List<ImGroupChatUser> chatGroupUserList = Lists.newArrayList();
        for (String memberId : chatGroupMembers) {
            ImGroupChatUser chatGroupUser = new ImGroupChatUser();
            chatGroupUser.setGroupChatId(chatGroup.getId());
            chatGroupUser.setUserId(memberId);
            chatGroupUser.setCreateTime(new Date());
            chatGroupUserList.add(chatGroupUser);
        }
        // Rows are saved in one batch before any bind or push, so a member notified below already
        // has a stored membership.
        imChatGroupUserService.saveBatch(chatGroupUserList);
        for (String memberId : chatGroupMembers) {
            // 绑定群聊
            ImSender.clusterToBindGroup(memberId, chatGroup.getId());
            // The payload is the same ImGroupChat object on every pass; isMaster is overwritten
            // for the current member and serialised immediately, so each packet carries that
            // member's own flag.
            ImGroupChat g = (ImGroupChat) wsResult.getData();
            g.setIsMaster(chatGroup.getGroupChatMasterId().equals(memberId));
            wsResult.setData(g);
            // Each recipient gets its own packet with a new message id, so clients can tell the
            // pushes apart.
            ImPackets imPacket = ImPackets.fromText(wsResult);
            imPacket.setMessageId(IdWorker.getIdStr());
            imPacket.setServerId(TioConfigConstant.SERVER_ID);
            ImSender.sendToUserChannelContext(memberId, TioConfigConstant.tioServerConfig, imPacket);
        }
        return Result.ok(chatGroup);
    }

    @Operation(summary = "添加群聊成员", description = "添加群聊成员")
    @PostMapping(value = "/addChatGroupUser")
    public Result<?> addChatGroupUser(@RequestBody ImGroupChatCreateDto imChatGroupCreateDto) {
        // An empty request is a no-op that returns an empty list rather than an error.
        if (CollUtil.isEmpty(imChatGroupCreateDto.getUserId())) {
            return Result.ok(Collections.emptyList());
        }
        ImGroupChat imChatGroup = imGroupChatServiceImpl.getById(imChatGroupCreateDto.getGroupChatId());

        if (null == imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        String loginUserId = SrmUtil.getLoginUser().getId();
        // The caller may add members if they are the group master or already hold a membership
        // row; getByKey with just the caller's id returns their row if it exists.
        if (!imChatGroup.getGroupChatMasterId().equals(loginUserId)
                && CollUtil.isEmpty(imChatGroupUserService.getByKey(Lists.newArrayList(loginUserId), imChatGroupCreateDto.getGroupChatId()))) {
            throw new ELSBootException(I18nUtil.translate("无操作权限"));
        }
        // Requested ids that already belong to the group are dropped from the request list itself.
        // For example, a request for [a, b] where b is a member leaves [a]; if nothing is left the
        // call fails.
        List<ImGroupChatUser> userList = imChatGroupUserService.getByKey(imChatGroupCreateDto.getUserId(), imChatGroupCreateDto.getGroupChatId());
        List<String> userIds = userList.stream().map(ImGroupChatUser::getUserId).distinct().toList();
        imChatGroupCreateDto.getUserId().removeAll(userIds);

        if (CollUtil.isEmpty(imChatGroupCreateDto.getUserId())) {
            throw new ELSBootException("当前用户已经加入群聊");
        }
        // Only ids that resolve to an account get a membership row and a notification; unknown ids
        // are dropped without error, and the call fails only if none resolve.
        List<ElsSubAccountDTO> imUserMap = accountLocalService.getUsersByUserIdList(imChatGroupCreateDto.getUserId());
        if (CollUtil.isEmpty(imUserMap)) {
            throw new ELSBootException("i18n_rjDxMK_592b8069", new String[]{"用户不存在"});
        }
        WsResultPackets wsResult = new WsResultPackets();
        // This is the only push in the controller flagged as broadcasting; the create and delete
        // pushes leave the flag unset.
        wsResult.setBroadcasting(true);
        wsResult.setMsgType(WsMsgTypePackets.ADD_CHAT_GROUP_USER_SUCCESS.getMsgType());
        wsResult.setData(imChatGroup);
        List<ImGroupChatUser> chatGroupUserList = Lists.newArrayList();
        for (ElsSubAccountDTO member : imUserMap) {
            ImGroupChatUser chatGroupUser = new ImGroupChatUser();
            chatGroupUser.setGroupChatId(imChatGroupCreateDto.getGroupChatId());
            chatGroupUser.setUserId(member.getId());
            chatGroupUser.setCreateTime(new Date());
            chatGroupUserList.add(chatGroupUser);
        }
        imChatGroupUserService.saveBatch(chatGroupUserList);
        for (ElsSubAccountDTO member : imUserMap) {
            // 绑定群聊
            ImSender.clusterToBindGroup(member.getId(), imChatGroupCreateDto.getGroupChatId());
            ImGroupChat g = (ImGroupChat) wsResult.getData();
            g.setIsMaster(imChatGroup.getGroupChatMasterId().equals(member.getId()));
            wsResult.setData(g);
            ImPackets imPacket = ImPackets.fromText(wsResult);
            imPacket.setMessageId(IdWorker.getIdStr());
            imPacket.setServerId(TioConfigConstant.SERVER_ID);
            ImSender.sendToUserChannelContext(member.getId(), TioConfigConstant.tioServerConfig, imPacket);
        }
        // The response lists the accounts that were actually added, not the ids that were
        // requested.
        return Result.ok(imUserMap);
    }

    @Operation(summary = "删除群聊成员", description = "删除群聊成员")
    @PostMapping(value = "/deleteChatGroupUser")
    public Result<?> deleteChatGroupUser(@RequestBody ImGroupChatCreateDto imChatGroupDto) {
        // Removing members needs a non-empty id list; the removeChatGroupUser endpoint further
        // down returns success for the same empty input instead.
        if (CollUtil.isEmpty(imChatGroupDto.getUserId())) {
            throw new ELSBootException(I18nUtil.translate("请选择要移除的成员"));
        }
        ImGroupChat imChatGroup = imGroupChatServiceImpl.getById(imChatGroupDto.getGroupChatId());
        if (null == imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        String userId = SrmUtil.getLoginUser().getId();
        // Only the group master may remove members.
        if (!imChatGroup.getGroupChatMasterId().equals(userId)) {
            throw new ELSBootException(I18nUtil.translate("无操作权限"));
        }
        imChatGroupUserService.removeChatGroupUser(imChatGroupDto.getGroupChatId(), imChatGroupDto.getUserId());
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.DELETE_CHAT_GROUP_USER_SUCCESS.getMsgType());
        wsResult.setData(imChatGroup);
        // Each removed member is unbound on its own and notified only if online; offline members
        // get no message but are still unbound.
        for (String memberId : imChatGroupDto.getUserId()) {
            // 解绑群聊
            ImSender.clusterToUbBindGroup(Lists.newArrayList(memberId), imChatGroupDto.getGroupChatId());
            if (businessHelper.isOnline(memberId)) {
                ImPackets imPacket = ImPackets.fromText(wsResult);
                imPacket.setMessageId(IdWorker.getIdStr());
                imPacket.setServerId(TioConfigConstant.SERVER_ID);
                ImSender.sendToUserChannelContext(memberId, TioConfigConstant.tioServerConfig, imPacket);
            }
        }
        return Result.ok();
    }

    @Operation(summary = "解散群聊", description = "解散群聊")
    @PostMapping(value = "/deleteChatGroup/{chatGroupId}")
    public Result<?> deleteChatGroup(@PathVariable("chatGroupId") String chatGroupId) {
        ImGroupChat imChatGroup = imGroupChatServiceImpl.getById(chatGroupId);
        if (null == imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        String userId = SrmUtil.getLoginUser().getId();
        if (!imChatGroup.getGroupChatMasterId().equals(userId)) {
            throw new ELSBootException(I18nUtil.translate("无操作权限"));
        }
        // The service call deletes the group and its memberships and returns the former member
        // ids, which are then used for the unbind and the pushes.
        List<String> memberIds = imChatGroupUserService.deleteChatGroup(chatGroupId);
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.DELETE_CHAT_GROUP_SUCCESS.getMsgType());
        wsResult.setData(imChatGroup);
        // 解绑群聊
        ImSender.clusterToUbBindGroup(memberIds, chatGroupId);
        for (String memberId : memberIds) {
            ImPackets imPacket = ImPackets.fromText(wsResult);
            imPacket.setMessageId(IdWorker.getIdStr());
            imPacket.setServerId(TioConfigConstant.SERVER_ID);
            ImSender.sendToUserChannelContext(memberId, TioConfigConstant.tioServerConfig, imPacket);
        }
        return Result.ok();
    }

    @Operation(summary = "根据单据ID创建群聊", description = "根据单据ID创建群聊")
    @PostMapping(value = "/createChatGroupById")
    public Result<?> createChatGroupById(@RequestBody ImGroupCreateDto imGroupCreateDto) {
        // The request id doubles as the group id, so one record can have at most one group; a
        // second call for the same id fails here.
        ImGroupChat imChatGroup = imGroupChatServiceImpl.getById(imGroupCreateDto.getId());
        if (null != imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("该单据已经创建群聊"));
        }
        // The name is built from the business type and an optional number. With name "N", type "T"
        // and number "7" the result is "N-T-7"; with no name it is "T-7"; with no number either it
        // is just "T".
        String numberStr = CharSequenceUtil.isEmpty(imGroupCreateDto.getBusinessNumber()) ? "" : "-" + imGroupCreateDto.getBusinessNumber();
        String groupName = CharSequenceUtil.isEmpty(imGroupCreateDto.getGroupChatName()) ? imGroupCreateDto.getBusinessType() + numberStr
                : imGroupCreateDto.getGroupChatName() + "-" + imGroupCreateDto.getBusinessType() + numberStr;
        imGroupCreateDto.setGroupChatName(groupName);
        // Unlike addChatGroup, the business type and number are kept, so the created group is
        // linked to the record.
        imChatGroup = imGroupChatServiceImpl.createGroupChat(imGroupCreateDto, true);
        // 创建成功
        List<String> chatGroupMembers = imGroupCreateDto.getUserIds().stream().distinct().collect(Collectors.toList());
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.CREATE_CHAT_GROUP_SUCCESS.getMsgType());
        wsResult.setData(imChatGroup);
        chatGroupMembers.remove(SrmUtil.getLoginUser().getId());
        // If the caller was the only participant, no rows are written and nobody is notified, but
        // the group itself already exists.
        if (!chatGroupMembers.isEmpty()) {
            List<ImGroupChatUser> chatGroupUserList = Lists.newArrayList();
            for (String memberId : chatGroupMembers) {
                ImGroupChatUser chatGroupUser = new ImGroupChatUser();
                // Rows use the request id as the group id, the same key the existence check above
                // looks up.
                chatGroupUser.setGroupChatId(imGroupCreateDto.getId());
                chatGroupUser.setUserId(memberId);
                chatGroupUser.setCreateTime(new Date());
                chatGroupUserList.add(chatGroupUser);
            }
            imChatGroupUserService.saveBatch(chatGroupUserList);
            for (String memberId : chatGroupMembers) {
                // 绑定群聊
                ImSender.clusterToBindGroup(memberId, imChatGroup.getId());
                ImPackets imPacket = ImPackets.fromText(wsResult);
                imPacket.setMessageId(IdWorker.getIdStr());
                imPacket.setServerId(TioConfigConstant.SERVER_ID);
                ImSender.sendToUserChannelContext(memberId, TioConfigConstant.tioServerConfig, imPacket);
            }
        }
        // 查询国际化
        List<ImGroupChatConfig> elsChatConfigs = imGroupChatConfigService.loadConfig();
        // The returned name has the raw business type replaced by its localised value from the
        // configs. For example, "N-T-7" becomes "N-L-7" when T maps to L.
        return Result.ok(imChatGroup.getGroupChatName().replace(imChatGroup.getBusinessType(), ImUtils.getRecordI18Value(imChatGroup.getBusinessType(), elsChatConfigs)));
    }

    @Operation(summary = "获取群聊负责人", description = "获取群聊负责人")
    @GetMapping(value = "/getChargePerson")
    public Result<?> getChargePerson(@RequestParam(name = "id") String id, @RequestParam(name = "type") String type) {
        // The type must have a config, because its bean name selects how the RPC service loads the
        // record's users.
        ImGroupChatConfig config = imGroupChatConfigService.loadChatConfigByType(type);
        if (null == config) {
            throw new ELSBootException(I18nUtil.translate("不存在单据类型"));
        }
        GroupChatRecordDto recordDto = new GroupChatRecordDto(id, type, config.getBeanName());
        List<RecordUserDto> recordUserList = imInvokeGroupChatUserRpcService.loadGroupChatUserByRecord(recordDto);
        List<ImUserPackets> recordUserListVo = Convert.toList(ImUserPackets.class, recordUserList);
        String userId = SrmUtil.getLoginUser().getId();
        // The caller is excluded, then users are de-duplicated by id through a TreeSet ordered by
        // id, so the returned list is also sorted by id and keeps one entry per id.
        recordUserListVo = recordUserListVo.stream().filter(x -> !CharSequenceUtil.equals(userId, x.getId()))
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(ParentEntityDTO::getId))), ArrayList::new));
        // A record whose only participant is the caller is rejected, because there is no one to
        // chat with.
        if (CollectionUtil.isEmpty(recordUserListVo)) {
            throw new ELSBootException(I18nUtil.translate("单据除当前登录人外无其他参与人员，无需创建聊天室"));
        }
        // The group-chat flag is true only when the config's value is exactly "1".
        return Result.ok(ImUserListVO.buildImResultList(recordUserListVo, "1".equals(config.getGroupChat())));
    }


    @Operation(summary = "根据群聊ID获取用户", description = "根据群聊ID获取用户")
    @GetMapping(value = "/loadUserList/{groupId}")
    public Result<?> loadUserList(@PathVariable("groupId") String groupId) {
        ImGroupChat group = imGroupChatServiceImpl.getById(groupId);
        if (null == group) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        // The part of the group id before the first underscore is treated as the record id. For
        // example, "R1_x" gives record "R1", while an id with no underscore skips record
        // participants.
        String[] idStr = groupId.split("_");
        String userId = SrmUtil.getLoginUser().getId();
        List<ImUserPackets> allUserList = new ArrayList<>();
        // 单据群聊：加上单据参与人
        if (CharSequenceUtil.isNotBlank(group.getBusinessType()) && idStr.length > 1) {
            ImGroupChatConfig config = imGroupChatConfigService.loadChatConfigByType(group.getBusinessType());
            if (null == config) {
                throw new ELSBootException(I18nUtil.translate("不存在该群"));
            }
            GroupChatRecordDto recordDto = new GroupChatRecordDto(idStr[0], group.getBusinessType(), config.getBeanName());
            List<RecordUserDto> recordUserList = imInvokeGroupChatUserRpcService.loadGroupChatUserByRecord(recordDto);
            allUserList.addAll(Convert.toList(ImUserPackets.class, recordUserList));
        }
        // Record participant ids are captured before friends are added, so a friend who is also a
        // record participant appears only once, as a record participant.
        List<String> recordIds = allUserList.stream().map(ParentEntityDTO::getId).distinct().toList();
        // 加上好友
        List<ImUserGroupVO> friend = getUserFriends(userId);
        for (ImUserGroupVO groupVO : friend) {
            List<ImUserPackets> groupVOList = groupVO.getList();
            if (CollUtil.isNotEmpty(groupVOList)) {
                // peek changes the friend objects in place, renaming each to "group-account_name".
                // For example, group "G", account "A" and name "Bo" give "G-A_Bo"; record
                // participants keep their plain names.
                List<ImUserPackets> temList = groupVOList.stream().filter(x -> !recordIds.contains(x.getId())).peek(x -> x.setRealname(groupVO.getGroupName() + "-" + x.getElsAccount() + "_" + x.getRealname())).toList();
                allUserList.addAll(temList);
            }
        }

        // 去除群聊用户
        List<ImGroupChatUser> chatUserByChatId = imChatGroupUserService.getChatUserByChatId(groupId);
        List<String> charGroupUserIds = chatUserByChatId.stream().map(ImGroupChatUser::getUserId).distinct().toList();
        allUserList = allUserList.stream().filter(x-> !charGroupUserIds.contains(x.getId())).collect(Collectors.toList());

        // An empty candidate list is reported as an error rather than returned as an empty result.
        if (CollectionUtil.isEmpty(allUserList)) {
            throw new ELSBootException(I18nUtil.translate("单据除当前登录人外无其他参与人员，无需创建聊天室"));
        }
        return Result.ok(ImUserListVO.buildImResultList(allUserList, true));
    }

    @Operation(summary = "根据群聊ID获取群用户", description = "根据群聊ID获取群用户")
    @GetMapping("chatUserList")
    public Result<?> chatUserList(@RequestParam(name = "id") String chatId) {
        Map<String, Object> objectMap = new HashMap<>();
        Map<String, Object> resultMap = new HashMap<>();
        ImGroupChat chatGroup = imGroupChatServiceImpl.getById(chatId);
        if (null == chatGroup) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        List<ImGroupChatUser> imChatGroupUserList = imChatGroupUserService.getChatUserByChatId(chatId);
        // Member ids come from the stored rows; the returned users are whatever the lookup finds
        // for them.
        List<ImUserPackets> chatUserList = businessHelper.getUsersByUserIdList(imChatGroupUserList.stream().map(ImGroupChatUser::getUserId).collect(Collectors.toList()));
        for (ImUserPackets dto : chatUserList) {
            dto.setMaster(dto.getId().equals(chatGroup.getGroupChatMasterId()));
        }
        // Booleans sort false before true, so this ascending sort puts the master last, after all
        // other members.
        chatUserList.sort(Comparator.comparing(ImUserPackets::isMaster));
        objectMap.put("list", chatUserList);
        // The list is wrapped in a nested code/msg/data map inside the normal Result, with code
        // "0" and an empty msg.
        resultMap.put("code", "0");
        resultMap.put("msg", "");
        resultMap.put("data", objectMap);
        return Result.ok(resultMap);
    }

    @Operation(summary = "阅读群组消息", description = "阅读群组消息")
    @PostMapping(value = "/removeGroupChatMessage/{groupId}")
    public Result<?> removeGroupChatMessage(@PathVariable("groupId") String groupId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        // 阅读未读消息
        imGroupMessageUserServiceImpl.removeMsgLogByUserId(sysUser.getId(), Lists.newArrayList(groupId));
        return Result.ok();
    }


    /**
     * Public but not mapped to a URL; it returns the caller's friend groups with each entry
     * swapped for an account-enriched packet. Friends with no account are dropped from their
     * group.
     */
    public List<ImUserGroupVO> getUserFriends(String userId) {
        List<ImUserGroupVO> userFriends = iImUserFriendService.getUserFriends(userId);
        // Blank ids are skipped so that only real ids are sent to the account lookup.
        List<String> userIdList = userFriends.stream().flatMap(l -> l.getList().stream()).map(ParentEntityDTO::getId).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
        List<ElsSubAccountDTO> usersLst = accountLocalService.getUsersByUserIdList(userIdList);
        List<ImUserPackets> userVOList = Convert.toList(ImUserPackets.class, usersLst);
        // This map has no merge function, so duplicate account ids from the lookup would make
        // toMap throw IllegalStateException.
        Map<String, ElsSubAccountDTO> uMap = usersLst.stream().collect(Collectors.toMap(ParentEntityDTO::getId, Function.identity()));
        for (ImUserPackets p : userVOList) {
            ElsSubAccountDTO dto = uMap.get(p.getId());
            if (null != dto) {
                // Avatar and company name are copied from the account because the converted packet
                // does not get them under these names.
                p.setHeadPortrait(dto.getAvatar());
                p.setEnterpriseName(dto.getCompanyName());
                p.setCompanyName(dto.getCompanyName());
            }
        }
        // Here duplicate ids keep the later packet instead of failing.
        Map<String, ImUserPackets> userMap = userVOList.stream().collect(Collectors.toMap(ParentEntityDTO::getId, Function.identity(), (v1, v2) -> v2));
        for (ImUserGroupVO g : userFriends) {
            int size = g.getList().size();
            // The loop walks backwards so that replacing or removing an entry never shifts the
            // positions still to be visited.
            for (int i = size - 1; i >= 0; i--) {
                ImUserPackets imUserVO = g.getList().get(i);
                ImUserPackets vo = userMap.get(imUserVO.getId());
                if (null != vo) {
                    // Remove followed by add at the same index swaps in the enriched packet while
                    // keeping the friend's position in the group.
                    g.getList().remove(i);
                    g.getList().add(i, vo);
                } else {
                    g.getList().remove(imUserVO);
                }
            }
        }
        return userFriends;
    }

    /**
     * Same flow as deleteChatGroupUser: only the master may remove members, and each one is
     * unbound, then notified only if online.
     */
    @Operation(summary = "删除群聊成员", description = "删除群聊成员")
    @PostMapping(value = "/removeChatGroupUser")
    public Result<?> removeChatGroupUser(@RequestBody ImGroupChatCreateDto imChatGroupDto) {
        // Unlike deleteChatGroupUser, an empty id list returns success without loading the group
        // or checking rights.
        if (CollUtil.isEmpty(imChatGroupDto.getUserId())) {
            return Result.ok();
        }
        ImGroupChat imChatGroup = imGroupChatServiceImpl.getById(imChatGroupDto.getGroupChatId());
        if (null == imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("不存在该群"));
        }
        String userId = SrmUtil.getLoginUser().getId();
        if (!imChatGroup.getGroupChatMasterId().equals(userId)) {
            throw new ELSBootException(I18nUtil.translate("无操作权限"));
        }

        imChatGroupUserService.removeChatGroupUser(imChatGroupDto.getGroupChatId(), imChatGroupDto.getUserId());
        WsResultPackets wsResult = new WsResultPackets();
        wsResult.setMsgType(WsMsgTypePackets.DELETE_CHAT_GROUP_USER_SUCCESS.getMsgType());
        wsResult.setData(imChatGroup);
        for (String memberId : imChatGroupDto.getUserId()) {
            // 解绑群聊
            ImSender.clusterToUbBindGroup(Lists.newArrayList(memberId), imChatGroupDto.getGroupChatId());
            if (businessHelper.isOnline(memberId)) {
                ImPackets imPacket = ImPackets.fromText(wsResult);
                imPacket.setMessageId(IdWorker.getIdStr());
                imPacket.setServerId(TioConfigConstant.SERVER_ID);
                ImSender.sendToUserChannelContext(memberId, TioConfigConstant.tioServerConfig, imPacket);
            }
        }
        return Result.ok();
    }
}
