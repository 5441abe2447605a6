/*
 * HTTP endpoints under /im/userGroup let the logged-in user create, rename, delete and reorder
 * friend groups and move a friend into a group. Each handler takes the caller's id from
 * SrmUtil.getLoginUser() rather than from the request. It passes that id with the request
 * parameters to the group service, or to the friend service for moves. It then answers with
 * Result.ok. Only add and rename validate input before the service call.
 */
package com.selbelor.modules.im.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.entity.ImUserGroup;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.selbelor.modules.im.service.IImUserGroupService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@Tag(name = "用户分组管理")
@RestController
@RequestMapping("/im/userGroup")
public class ImUserGroupController {

    /**
     * Used only by moveFriendToGroup, because a move is delegated to the friend service rather
     * than the group service.
     */
    @Resource
    private IImUserFriendService imUserFriendService;

    /**
     * Handles every endpoint except moveFriendToGroup.
     */
    @Resource
    private IImUserGroupService imUserGroupServiceImpl;

    @Operation(summary = "添加分组", description = "添加分组")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestParam(name = "groupName") String groupName) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        // The limit counts Java chars, so a 100-character name passes and a 101-character one is
        // rejected. The thrown ELSBootException carries a translated message and stops the request
        // before anything is stored.
        if (groupName.length() > 100) {
            throw new ELSBootException(I18nUtil.translate("分组名称长度不能超过100"));
        }
        // The ImUserGroup returned by the service is placed in the Result, so the client receives
        // the stored group and not just a success flag.
        ImUserGroup imGroup = imUserGroupServiceImpl.addGroup(sysUser.getId(), groupName);
        return Result.ok(imGroup);
    }

    @Operation(summary = "分组重命名", description = "分组重命名")
    @PostMapping(value = "/rename")
    public Result<?> rename(@RequestParam(name = "groupId") String groupId,
                            @RequestParam(name = "groupName") String groupName) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        // Only the name is checked; groupId is forwarded as received, together with the caller's
        // id.
        if (groupName.length() > 100) {
            throw new ELSBootException(I18nUtil.translate("分组名称长度不能超过100"));
        }
        imUserGroupServiceImpl.rename(groupId, sysUser.getId(), groupName);
        return Result.ok();
    }

    @Operation(summary = "删除分组", description = "删除分组")
    @PostMapping(value = "/delete")
    public Result<?> deleteGroup(@RequestParam(name = "groupId") String groupId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        // The argument order here is user id then group id, the reverse of rename.
        imUserGroupServiceImpl.deleteGroup(sysUser.getId(), groupId);
        return Result.ok();
    }

    @Operation(summary = "异动分组", description = "异动分组")
    @PostMapping(value = "/moveFriendToGroup")
    public Result<?> moveFriendToGroup(@RequestParam(name = "friendId") String friendId,
                                       @RequestParam(name = "groupId") String groupId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        imUserFriendService.moveFriendToGroup(sysUser.getId(), friendId, groupId);
        return Result.ok();
    }

    @Operation(summary = "分组上下移动", description = "分组上下移动")
    @PostMapping(value = "/groupUpAndDown")
    public Result<?> groupUpAndDown(@RequestParam(name = "moveGroupId") String moveGroupId,
                                    @RequestParam(name = "targetGroupId") String targetGroupId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        // Both ids are forwarded unchecked; the service decides how the two groups are reordered.
        imUserGroupServiceImpl.groupUpAndDown(sysUser.getId(), moveGroupId, targetGroupId);
        return Result.ok();
    }

    /**
     * 分组拖拽
     * @param imGroups 分组集合
     * @return Result
     */
    @Operation(summary = "分组拖拽", description = "分组拖拽")
    @PostMapping(value = "/groupDrag")
    public Result<?> groupDrag(@RequestBody List<String> imGroups) {
        // The body is a JSON array of strings, for example ["g3","g1","g2"], and it is passed to
        // the service exactly as received.
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        imUserGroupServiceImpl.groupDrag(sysUser.getId(), imGroups);
        return Result.ok();
    }

}
