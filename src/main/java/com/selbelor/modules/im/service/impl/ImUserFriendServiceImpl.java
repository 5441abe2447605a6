/*
 * Manages friend records stored as two directional rows per pair, one keyed by (userId, friendId)
 * and one by (friendId, userId). Moving a friend to a group and deleting a friend both touch the
 * row in each direction, reusing one wrapper that is cleared between the two statements. Friend
 * lists and friend-request removal are handed to mapper queries.
 */
package com.selbelor.modules.im.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ImUserFriendServiceImpl extends ServiceImpl<ImUserFriendMapper, ImUserFriend>
        implements IImUserFriendService {


	@Autowired
	private ImUserGroupMapper imGroupMapper;

	/**
	 * 获取当前用户所有好友
	 * @param userId
	 * @return
	 */
	@Override
	public List<ImUserGroupVO> getUserFriends(String userId) {
		return baseMapper.getUserFriends(userId);
	}

	/**
	 * 删除好友添加申请
	 * @param requestId
	 */
	@Override
	public void delFriendRequest(String requestId) {
		// The request is removed on behalf of the logged-in user, whose id is passed alongside
		// requestId; no user id comes from the caller.
		LoginUserDTO sysUser = SrmUtil.getLoginUser();
		baseMapper.delFriendRequest(sysUser.getId(), requestId);
	}


	/**
	 * 修改好友所属分组
	 * @param userId
	 * @param friendId
	 * @param groupId
	 */
	@Override
	public void moveFriendToGroup(String userId, String friendId, String groupId) {
		ImUserGroup imGroup = imGroupMapper.selectById(groupId);
		// A missing group stops the method before any update, with an error message translated
		// through I18nUtil.
		if (null == imGroup) {
			throw new ELSBootException(I18nUtil.translate("分组不存在"));
		}

		LambdaUpdateWrapper<ImUserFriend> wrapper = Wrappers.lambdaUpdate();
		// On the user's own row the group id is stored in userGroupId.
		wrapper.set(ImUserFriend::getUserGroupId, groupId)
				.eq(ImUserFriend::getUserId, userId)
				.eq(ImUserFriend::getFriendId, friendId);
		baseMapper.update(null, wrapper);

		// clear() drops both the earlier conditions and the set clause; without it the second
		// update would AND both pairs of conditions together and set userGroupId again.
		wrapper.clear();
		// On the friend's row pointing back at the user, the same group id goes into friendGroupId
		// instead.
		wrapper.set(ImUserFriend::getFriendGroupId, groupId)
		.eq(ImUserFriend::getUserId, friendId)
		.eq(ImUserFriend::getFriendId, userId);
		baseMapper.update(null, wrapper);
	}

	/**
	 * 删除好友
	 * @param userId
	 * @param friendId
	 */
	@SrmTransaction(rollbackFor = Exception.class)
	@Override
	public void deleteFriend(String userId, String friendId) {
		LambdaQueryWrapper<ImUserFriend> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(ImUserFriend::getUserId, friendId)
				.eq(ImUserFriend::getFriendId, userId);
		// Deletes the friend's row pointing at the user first, then the user's own row; if only
		// one exists, the other delete removes nothing, and both run in one transaction.
		baseMapper.delete(queryWrapper);

		// Clearing is needed because the wrapper is reused; otherwise the second delete would AND
		// both pairs of conditions and match no row.
		queryWrapper.clear();
		queryWrapper.eq(ImUserFriend::getUserId, userId)
				.eq(ImUserFriend::getFriendId, friendId);
		baseMapper.delete(queryWrapper);
	}

	@Override
	public List<ImUserFriend> listImUserFriendOfUid(String userId) {
		return baseMapper.listImUserFriendOfUid(userId);
	}
}
