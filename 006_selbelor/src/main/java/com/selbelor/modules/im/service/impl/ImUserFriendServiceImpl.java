/*
 * Reads, moves and deletes rows of the user-to-friend relation, where each friendship is kept as
 * one row per direction. The owner's (userId, friendId) row holds the owner's group in
 * userGroupId, and the mirror (friendId, userId) row holds that same group in friendGroupId. Group
 * moves check ownership through the group mapper before updating both rows, and lookups and
 * deletions are passed on to the friend mapper.
 */
package com.selbelor.modules.im.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.entity.ImUserGroup;
import com.selbelor.modules.im.mapper.ImUserFriendMapper;
import com.selbelor.modules.im.mapper.ImUserGroupMapper;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.selbelor.modules.im.vo.ImUserGroupVO;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImUserFriendServiceImpl extends ServiceImpl<ImUserFriendMapper, ImUserFriend> implements IImUserFriendService {

    /**
     * Used only to load a group and confirm that it belongs to the caller before friend rows are
     * moved into it.
     */
    @Autowired
    private ImUserGroupMapper imGroupMapper;

    /**
     * 返回好友属性
     *
     * @param userId
     * @return
     */
    @Override
    public List<ImUserGroupVO> getUserFriends(final String userId) {
        return baseMapper.getUserFriends(userId);
    }

    /**
     * 移除好友
     *
     * @param requestId
     */
    @Override
    public void delFriendRequest(final String requestId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        // The logged-in user's id is always the first argument, so the removal is scoped to the
        // current session user.
        baseMapper.delFriendRequest(sysUser.getId(), requestId);
    }

    /**
     * 移入移除分组
     *
     * @param userId
     * @param friendId
     * @param groupId
     */
    @Override
    public void moveFriendToGroup(final String userId, final String friendId, final String groupId) {
        ImUserGroup imGroup = imGroupMapper.selectById(groupId);
        // A missing group and a group owned by someone else raise the same error, so friends can
        // never be moved into another user's group.
        if (null == imGroup || !Objects.equals(userId, imGroup.getUserId())) {
            throw new ELSBootException(I18nUtil.translate("分组不存在"));
        }

        LambdaUpdateWrapper<ImUserFriend> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(ImUserFriend::getUserGroupId, groupId).eq(ImUserFriend::getUserId, userId).eq(ImUserFriend::getFriendId, friendId);
        baseMapper.update(null, wrapper);

        // clear() drops both the conditions and the set clause of the first update, so the second
        // statement touches only the mirror row and writes only friendGroupId.
        wrapper.clear();
        wrapper.set(ImUserFriend::getFriendGroupId, groupId).eq(ImUserFriend::getUserId, friendId).eq(ImUserFriend::getFriendId, userId);
        baseMapper.update(null, wrapper);
    }

    /**
     * 解除好友
     *
     * @param userId
     * @param friendId
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void deleteFriend(final String userId, final String friendId) {
        // Both directions are removed under one @SrmTransaction whose rollbackFor covers any
        // Exception thrown by either call.
        baseMapper.delFriendRequest(friendId, userId);
        baseMapper.delFriendRequest(userId, friendId);
    }

    @Override
    public List<ImUserFriend> listImUserFriendOfUid(String userId) {
        return baseMapper.listImUserFriendOfUid(userId);
    }
}
