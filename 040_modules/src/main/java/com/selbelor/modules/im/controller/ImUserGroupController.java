/*
 * Exposes HTTP endpoints for an IM feature: managing the caller's friend groups, setting up
 * default groups for users on request from other callers, and changing chat-group membership. Each
 * handler takes the caller's id from SysUtil.getLoginUser() and hands storage to a service. The
 * chat-group handlers first load the group and check the caller's role, then change the stored
 * membership. After that they look up each affected user's live websocket channel in
 * WsOnlineContext. For online users they bind or unbind that channel to the chat group id and push
 * a JSON message whose msg_type names the event and whose data is the group entity.
 */
package com.selbelor.modules.im.controller;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.core.tio.StartTioRunner;
import com.selbelor.modules.im.core.tio.WsOnlineContext;
import com.selbelor.modules.im.dto.ImChatGroupDto;
import com.selbelor.modules.im.entity.ImChatGroup;
import com.selbelor.modules.im.entity.ImChatGroupUser;
import com.selbelor.modules.im.entity.ImGroup;
import com.selbelor.modules.im.rpc.service.InvokeImAccountRpcService;
import com.selbelor.modules.im.service.IImChatGroupService;
import com.selbelor.modules.im.service.IImChatGroupUserService;
import com.selbelor.modules.im.service.IImGroupService;
import com.selbelor.modules.im.service.IImMessageService;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.tio.core.ChannelContext;
import org.tio.core.Tio;
import org.tio.websocket.common.WsResponse;

/**
 * IM用户 前端控制器
 *
 */
@RestController
@RequestMapping("/im/userGroup")
@Api(tags = "IM用户")
public class ImUserGroupController {

    private static final Logger log = LoggerFactory.getLogger(ImUserGroupController.class);


    @Resource
    private StartTioRunner startTioRunner;

    /**
     * Both fields below name the bean imGroupServiceImpl, so they hold the same instance;
     * iImGroupService serves the caller-scoped group endpoints and imGroupServiceImpl the init
     * endpoints.
     */
    @Resource(name = "imUserFriendServiceImpl")
    private IImUserFriendService imUserFriendService;

    @Resource(name = "imChatGroupUserServiceImpl")
    private IImChatGroupUserService imChatGroupUserService;

    @Resource(name = "imMessageServiceImpl")
    private IImMessageService iImMessageService;

    @Resource(name = "imChatGroupServiceImpl")
    private IImChatGroupService imChatGroupService;

    @Resource(name = "imGroupServiceImpl")
    private IImGroupService iImGroupService;

    @Resource(name = "imGroupServiceImpl")
    private IImGroupService imGroupServiceImpl;

    /**
     * Account lookups are used to confirm that user ids exist before groups or memberships are
     * created for them.
     */
    @Resource
    private InvokeImAccountRpcService imAccountRpcService;

    /**
     * 添加用户分组
     *
     * @param groupName 分组名称
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping("/add")
    @ApiOperation(value = "IM-添加分组", notes = "IM-添加分组")
    public Result<?> add(@RequestParam(name = "groupName") String groupName) {
        log.debug("添加好友分组:{}", groupName);
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // String.length() counts UTF-16 units, so a 100-unit name passes and a 101-unit name is
        // rejected before anything is stored.
        if (groupName.length() > 100) {
            throw new ELSBootException(I18nUtil.translate("分组名称长度不能超过100",""));
        }
        // The created group is returned so the client gets the stored entity; the owner is always
        // the logged-in user, never a request value.
        ImGroup imGroup = iImGroupService.addGroup(sysUser.getId(), groupName);
        return Result.ok(imGroup);
    }

    /**
     * 修改用户分组
     *
     * @param groupId   分组id
     * @param groupName 分组名称
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping("/rename")
    @ApiOperation(value = "IM-分组重命名", notes = "IM-分组重命名")
    public Result<?> rename(@RequestParam(name = "groupId") String groupId, @RequestParam(name = "groupName") String groupName) {
        log.debug("重命名好友分组:{},{}", groupId, groupName);
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        if (groupName.length() > 100) {
            throw new ELSBootException(I18nUtil.translate("分组名称长度不能超过100",""));
        }
        // The caller's id is passed along with groupId, so the rename is scoped to that user in
        // the service.
        iImGroupService.rename(groupId, sysUser.getId(), groupName);
        return Result.ok();
    }

    /**
     * 删除用户分组
     *
     * @param groupId 分组id
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping("/delete")
    @ApiOperation(value = "IM-好友分组删除", notes = "IM-好友分组删除")
    public Result<?> deleteGroup(@RequestParam(name = "groupId") String groupId) {
        log.debug("删除名好友分组:{}", groupId);
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // Deletion is likewise scoped by the caller's id; what happens to friends inside the group
        // is decided in the service.
        iImGroupService.deleteGroup(sysUser.getId(), groupId);
        return Result.ok();
    }

    /**
     * 移动好友
     *
     * @param friendId 要移动的好友id
     * @param groupId  移动到的分组id
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping("/moveFriendToGroup")
    @ApiOperation(value = "IM-移动用户到分组", notes = "IM-移动用户到分组")
    public Result<?> moveFriendToGroup(@RequestParam(name = "friendId") String friendId, @RequestParam(name = "groupId") String groupId) {
        log.debug("移动好友到分组:friendId:{},groupId:{}", friendId, groupId);
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // Both ids come from the request, and only the caller's id scopes the move.
        imUserFriendService.moveFriendToGroup(sysUser.getId(), friendId, groupId);
        return Result.ok();
    }

    /**
     * 分组上移或下移
     *
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping("/groupUpAndDown")
    @ApiOperation(value = "IM-分组上下移动", notes = "IM-分组上下移动")
    public Result<?> groupUpAndDown(@RequestParam(name = "moveGroupId") String moveGroupId,
                                    @RequestParam(name = "targetGroupId") String targetGroupId) {
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // The two group ids are passed as given; how positions are swapped or shifted is left to
        // the service.
        iImGroupService.groupUpAndDown(sysUser.getId(), moveGroupId, targetGroupId);
        return Result.ok();
    }

    /**
     * 分组拖动
     *
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping("/groupDrag")
    @ApiOperation(value = "IM-分组拖拽", notes = "IM-分组拖拽")
    public Result<?> groupDrag(@RequestBody List<String> imGroups) {
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        // The request body is a plain list of strings handed over unchanged with the caller's id.
        iImGroupService.groupDrag(sysUser.getId(), imGroups);
        return Result.ok();
    }

    /**
     * 用户分组初始化
     *
     * @param userId
     * @return
     */
    @PostMapping(value = "/noToken/initGroup/{userId}")
    @ApiOperation(value = "用户分组初始化", notes = "用户分组初始化")
    public Boolean initGroup(@PathVariable String userId) {
        // This endpoint has no permission annotation and reads no login user; it returns false,
        // without creating anything, when the account service finds no user for userId.
        ImUserDTO account = imAccountRpcService.getImUserById(userId);
        if (null == account) {
            return false;
        }
        // Setup happens only after the account check above succeeds.
        imGroupServiceImpl.initGroup(userId);
        return true;
    }

    /**
     * 用户分组批量初始化
     *
     * @param userIdList
     * @return
     */
    @PostMapping(value = "/noToken/initGroupBatch")
    @ApiOperation(value = "用户分组批量初始化", notes = "用户分组批量初始化")
    public Boolean initGroupBatch(@RequestBody List<String> userIdList) {
        // Ids are taken from the account service's reply rather than the request. For example,
        // [u1, u2, x] with x unknown sets up groups only for u1 and u2. An empty reply returns
        // false.
        List<ImUserDTO> accountList = imAccountRpcService.getUsersByUserIdList(userIdList);
        if (CollUtil.isEmpty(accountList)) {
            return false;
        }
        List<String> ids = accountList.stream().map(ImUserDTO::getId).collect(Collectors.toList());
        imGroupServiceImpl.initGroupBatch(ids);
        return true;
    }

    /**
     * 添加群员
     *
     * @param imChatGroupDto
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping(value = "/addChatGroupUser")
    @ApiOperation(value = "IM-添加群员", notes = "IM-添加群员")
    public Result<?> addChatGroupUser(@RequestBody ImChatGroupDto imChatGroupDto) {
        // 过滤已存在群的用户
        if (CollUtil.isEmpty(imChatGroupDto.getUserId())) {
            return Result.ok(Collections.emptyList());
        }
        // The DTO carries the target chat group id plus a list of user ids to add.
        ImChatGroup imChatGroup = imChatGroupService.getById(imChatGroupDto.getChatGroupId());
        if (null == imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
        }
        String loginUserId = SysUtil.getLoginUser().getId();
        // Adding is allowed to the group master or to any user who already has a membership row in
        // this group; everyone else gets the no-permission error.
        if (!imChatGroup.getMaster().equals(loginUserId)
                && CollUtil.isEmpty(imChatGroupUserService.getByKey(Collections.singletonList(loginUserId), imChatGroupDto.getChatGroupId()))) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_StkbW_caa3c1bc", "无操作权限"));
        }
        // Existing memberships among the requested ids are looked up so they are not inserted
        // twice.
        List<ImChatGroupUser> userList = imChatGroupUserService.getByKey(imChatGroupDto.getUserId(), imChatGroupDto.getChatGroupId());
        List<String> userIds = userList.stream().map(ImChatGroupUser::getUserId).distinct().collect(Collectors.toList());
        // The DTO's own list is changed in place. For example, a request for [a, b, c] where a is
        // already a member leaves [b, c], and that trimmed list drives the steps below.
        imChatGroupDto.getUserId().removeAll(userIds);
        if (CollUtil.isEmpty(imChatGroupDto.getUserId())) {
            return Result.ok(Collections.emptyList());
        }
        // Only users the account service knows get membership rows. If it returns none, an empty
        // list is returned and nothing is saved or pushed.
        List<ImUserDTO> imUserMap = imAccountRpcService.getUsersByUserIdList(imChatGroupDto.getUserId());
        if (CollUtil.isEmpty(imUserMap)) {
            return Result.ok(imUserMap);
        }
        JSONObject resultMap = new JSONObject();
        resultMap.put("msg_type", "addChatGroup");
        resultMap.put("data", imChatGroup);
        // One row per resolved user, stamped with the current time, all saved in a single batch.
        List<ImChatGroupUser> chatGroupUserList = Lists.newArrayList();
        for (ImUserDTO member : imUserMap) {
            ImChatGroupUser chatGroupUser = new ImChatGroupUser();
            chatGroupUser.setChatGroupId(imChatGroupDto.getChatGroupId());
            chatGroupUser.setUserId(member.getId());
            chatGroupUser.setCreateDate(new Date());
            chatGroupUserList.add(chatGroupUser);
        }
        // Rows are saved before any push, so a member who reacts to the message already finds the
        // membership stored.
        imChatGroupUserService.saveBatch(chatGroupUserList);
        for (ImUserDTO member : imUserMap) {
            // Only users with a live channel are bound and notified; offline users just get the
            // stored row.
            ChannelContext channelContext = WsOnlineContext.getChannelContextByUser(member.getId());
            if (null != channelContext) {
                // Binding the channel to the chat group id lets later group-wide sends reach this
                // member without reconnecting.
                Tio.bindGroup(channelContext, imChatGroupDto.getChatGroupId());
                WsResponse toWsResponse = WsResponse.fromText(resultMap.toString(), "utf-8");
                Tio.send(channelContext, toWsResponse);
            }
        }
        // The response lists the users actually added, not the ones requested.
        return Result.ok(imUserMap);
    }

    /**
     * 踢人出群
     *
     * @param imChatGroupDto
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping(value = "/removeChatGroupUser")
    @ApiOperation(value = "IM-移除群员", notes = "IM-移除群员")
    public Result<?> removeChatGroupUser(@RequestBody ImChatGroupDto imChatGroupDto) {
        if (CollUtil.isEmpty(imChatGroupDto.getUserId())) {
            return Result.ok();
        }
        ImChatGroup imChatGroup = imChatGroupService.getById(imChatGroupDto.getChatGroupId());
        if (null == imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
        }
        String userId = SysUtil.getLoginUser().getId();
        // Unlike adding, removing members is allowed only to the group master.
        if (!imChatGroup.getMaster().equals(userId)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_StkbW_caa3c1bc", "无操作权限"));
        }
        // Membership rows are removed before notifying, so the stored state already matches the
        // message the client receives.
        imChatGroupUserService.removeChatGroupUser(imChatGroupDto.getChatGroupId(), imChatGroupDto.getUserId());
        JSONObject resultMap = new JSONObject();
        resultMap.put("msg_type", "removeChatGroup");
        resultMap.put("data", imChatGroup);
        // The ids come straight from the request, so any id that has a live channel is unbound and
        // notified, member or not.
        for (String memberId : imChatGroupDto.getUserId()) {
            ChannelContext channelContext = WsOnlineContext.getChannelContextByUser(memberId);
            if (null != channelContext) {
                // Unbinding stops this channel from receiving further group-wide sends for the
                // chat group.
                Tio.unbindGroup(imChatGroupDto.getChatGroupId(), channelContext);
                WsResponse toWsResponse = WsResponse.fromText(resultMap.toString(), "utf-8");
                Tio.send(channelContext, toWsResponse);
            }
        }
        return Result.ok();
    }

    /**
     * 解散群
     *
     * @param chatGroupId
     * @return
     */
    @RequiresPermissions(value = "im#im:im")
    @PostMapping(value = "/deleteChatGroup/{chatGroupId}")
    @ApiOperation(value = "IM-解散群", notes = "IM-解散群")
    public Result<?> deleteChatGroup(@PathVariable("chatGroupId") String chatGroupId) {
        ImChatGroup imChatGroup = imChatGroupService.getById(chatGroupId);
        if (null == imChatGroup) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_xMKra_76bee2bc", "不存在该群"));
        }
        String userId = SysUtil.getLoginUser().getId();
        // Only the master may dissolve the group.
        if (!imChatGroup.getMaster().equals(userId)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_StkbW_caa3c1bc", "无操作权限"));
        }
        // The service returns the ids of the members it removed, and those drive the
        // notifications; an empty list means nobody is notified.
        List<String> memberIds = imChatGroupUserService.deleteChatGroup(chatGroupId);
        JSONObject resultMap = new JSONObject();
        resultMap.put("msg_type", "deleteChatGroup");
        resultMap.put("data", imChatGroup);
        for (String memberId : memberIds) {
            ChannelContext channelContext = WsOnlineContext.getChannelContextByUser(memberId);
            if (null != channelContext) {
                // The channel is taken off the group before the direct send; the message is still
                // delivered because Tio.send targets the single channel, not the group.
                Tio.unbindGroup(chatGroupId, channelContext);
                WsResponse toWsResponse = WsResponse.fromText(resultMap.toString(), "utf-8");
                Tio.send(channelContext, toWsResponse);
                Tio.unbindGroup(chatGroupId, channelContext);
            }
        }
        return Result.ok();
    }
}
