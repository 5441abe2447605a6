/*
 * Manages each user's friend groups and the group ids stored on friend rows. A user's default
 * group is recognised only by its fixed name and is created on demand by initGroup, together with
 * a self-friend row; addFriend, agreeFriendRequest and deleteGroup fall back to it when no group
 * is given or a group is removed. Friend rows carry userGroupId for the owner's side and
 * friendGroupId for the other side, so accepting requests and moving friends write both fields.
 * Order comes from groupSort, which groupUpAndDown swaps between two groups and groupDrag rewrites
 * from list positions.
 */
package com.selbelor.modules.im.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.entity.ImUserGroup;
import com.selbelor.modules.im.mapper.ImUserFriendMapper;
import com.selbelor.modules.im.mapper.ImUserGroupMapper;
import com.selbelor.modules.im.service.IImUserFriendService;
import com.selbelor.modules.im.service.IImUserGroupService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc: im分组服务实现类
 * @packageName: com.selbelor.modules.im.service.impl
 */
@Service
public class ImUserGroupServiceImpl extends ServiceImpl<ImUserGroupMapper, ImUserGroup> implements IImUserGroupService {

    /**
     * 最大分组数：30
     */
    private static final Integer MAX_GROUP = 30;

    /**
     * 默认分组名称
     */
    private static final String DEFAULT_GROUP_NAME = "我的好友";

    /**
     * Used directly for friend-row inserts, updates and queries; the friend service is fetched
     * separately only for saveBatch in initGroupBatch.
     */
    @Autowired
    private ImUserFriendMapper imUserFriendMapper;

    /**
     * 创建分组
     *
     * @param userId
     * @param imGroupName
     * @return
     */
    @Override
    public ImUserGroup addGroup(String userId, String imGroupName) {
        // The default name is reserved, so a user-created group cannot be confused with the
        // default group that other methods look up by name.
        if (DEFAULT_GROUP_NAME.equals(imGroupName)) {
            throw new ELSBootException(I18nUtil.translate("默认分组不允许重复"));
        }

        // The count includes the default group: with MAX_GROUP at 30, a user with 29 groups may
        // add a 30th, and one with 30 is refused.
        if (countUserGroup(userId) >= MAX_GROUP) {
            throw new ELSBootException("最多只能添加个分组");
        }

        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        // The mapper's result is stored as the sort value as it is; no increment happens here.
        Integer nextSort = baseMapper.getMaxSort(userId);
        // 计算下一个序号
        ImUserGroup group = new ImUserGroup();
        group.setGroupSort(nextSort);
        group.setUserId(userId);
        group.setGroupName(imGroupName);
        group.setElsAccount(loginUser.getElsAccount());
        group.setDeleted(0);
        baseMapper.insert(group);
        return group;
    }

    /**
     * 初始化分组
     *
     * @param userIdList
     */
    @Override
    public void initGroupBatch(final List<String> userIdList) {

        // 分组集合
        List<ImUserGroup> imGroupList = new ArrayList<>();

        // 好友关系集合
        List<ImUserFriend> imUserFriendList = new ArrayList<>();

        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        for (String userId : userIdList) {
            ImUserGroup imGroup = new ImUserGroup();
            // Ids are generated up front because each self-friend row has to reference its group's
            // id before saveBatch writes the groups.
            imGroup.setId(IdWorker.getIdStr());
            imGroup.setUserId(userId);
            imGroup.setElsAccount(loginUser.getElsAccount());
            imGroup.setDeleted(0);
            // Unlike initGroup, no groupSort is set on these groups.
            imGroup.setGroupName(DEFAULT_GROUP_NAME);

            // 设置好友关系
            ImUserFriend imUserFriend = new ImUserFriend();
            // Each user gets a row that friends themselves, with both group fields pointing at the
            // new default group, the same shape initGroup inserts for a single user.
            imUserFriend.setUserId(userId);
            imUserFriend.setFriendId(userId);
            imUserFriend.setUserGroupId(imGroup.getId());
            imUserFriend.setFriendGroupId(imGroup.getId());

            imGroupList.add(imGroup);
            imUserFriendList.add(imUserFriend);
        }

        // 批量保存
        this.saveBatch(imGroupList);

        // The friend service is fetched from the Spring context at call time to reuse its
        // saveBatch, and the groups are saved before the friend rows that point at them.
        IImUserFriendService iImUserFriendService = SpringContextUtils.getBean(IImUserFriendService.class);
        iImUserFriendService.saveBatch(imUserFriendList);
    }

    /**
     * 初始区分组
     *
     * @param userId
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public String initGroup(final String userId) {
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        // 初始化我的好友分组
        ImUserGroup group = new ImUserGroup();
        group.setUserId(userId);
        group.setGroupName(DEFAULT_GROUP_NAME);
        // -1 is below every position groupDrag assigns, which start at 0.
        group.setGroupSort(-1);
        group.setDeleted(0);
        group.setElsAccount(loginUser.getElsAccount());
        baseMapper.insert(group);

        // 初始化我的好友关联关系
        ImUserFriend userFriend = buildImUserFriend(userId, userId, group.getId());
        userFriend.setFriendGroupId(group.getId());
        imUserFriendMapper.insert(userFriend);
        return group.getId();
    }

    /**
     * 添加好友
     *
     * @param friendId
     * @param groupId
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public ImUserFriend addFriend(String friendId, String groupId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();

        // 判断是否已经存在好友关系
        LambdaQueryWrapper<ImUserFriend> queryWrapper = new LambdaQueryWrapper<>();
        // Two lookups decide whether a relation already exists: first the current user's own row,
        // then the reverse row created by the other person.
        queryWrapper.eq(ImUserFriend::getUserId, sysUser.getId())
                .eq(ImUserFriend::getFriendId, friendId);
        long count = imUserFriendMapper.selectCount(queryWrapper);

        String temUserId = sysUser.getId();
        String temFriendId = friendId;
        boolean exist = false;
        if (count > 0L) {
            exist = true;
        }

        // 从别人的申请中同意的情况，找到申请的userId
        queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ImUserFriend::getUserId, friendId)
                .eq(ImUserFriend::getFriendId, sysUser.getId());
        count = imUserFriendMapper.selectCount(queryWrapper);
        if (count > 0L) {
            // The reverse row overrides the first check, and the update below targets the friend's
            // row. Example: if only B→A exists and A adds B, temUserId becomes B and temFriendId
            // becomes A, so B's row gets A's chosen group as userGroupId.
            temUserId = friendId;
            temFriendId = sysUser.getId();
            exist = true;
        }

        // A blank groupId means the default group, which initGroup creates if the user has none
        // yet.
        if (CharSequenceUtil.isBlank(groupId)) {
            ImUserGroup imGroup = checkGroupNameExist(sysUser.getId(), DEFAULT_GROUP_NAME, null);
            if (null == imGroup) {
                groupId = initGroup(sysUser.getId());
            } else {
                groupId = imGroup.getId();
            }
        }
        ImUserFriend userFriend = buildImUserFriend(sysUser.getId(), friendId, groupId);

        if (exist) {
            LambdaUpdateWrapper<ImUserFriend> wrapper = Wrappers.lambdaUpdate();
            // The values set here come from a freshly built object, so friendGroupId and the times
            // are only written when buildImUserFriend has set them.
            wrapper.eq(ImUserFriend::getUserId, temUserId).eq(ImUserFriend::getFriendId, temFriendId);
            wrapper.set(ImUserFriend::getUserGroupId, userFriend.getUserGroupId())
                    .set(userFriend.getFriendGroupId() != null, ImUserFriend::getFriendGroupId, userFriend.getFriendGroupId())
                    .set(userFriend.getUpdateTime() != null, ImUserFriend::getUpdateTime, userFriend.getUpdateTime())
                    .set(userFriend.getCreateTime() != null, ImUserFriend::getCreateTime, userFriend.getCreateTime());
            // Nothing is read back, so in this branch the returned object is the freshly built
            // one, with no id set.
            imUserFriendMapper.update(null, wrapper);
        } else {
            // When there is no row in either direction, a new row for the current user is inserted
            // with friendGroupId left null.
            imUserFriendMapper.insert(userFriend);
        }
        return userFriend;
    }

    /**
     * 同意添加好友请求
     *
     * @param friendId
     * @param groupId
     * @return
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public ImUserFriend agreeFriendRequest(String friendId, String groupId) {
        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        if (CharSequenceUtil.isBlank(groupId)) {
            ImUserGroup imGroup = checkGroupNameExist(sysUser.getId(), DEFAULT_GROUP_NAME, null);
            if (null == imGroup) {
                groupId = initGroup(sysUser.getId());
            } else {
                groupId = imGroup.getId();
            }
        }
        ImUserFriend userFriend = buildImUserFriend(sysUser.getId(), friendId, groupId);

        // 设置分组
        LambdaQueryWrapper<ImUserFriend> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ImUserFriend::getUserId, friendId).eq(ImUserFriend::getFriendId, sysUser.getId());
        // The requester's (friendId, currentUser) row must exist: friend is dereferenced below, so
        // a missing request throws, and selectOne expects at most one match.
        ImUserFriend friend = imUserFriendMapper.selectOne(queryWrapper);
        // friend was read before this call, so the returned object shows the requester's row as it
        // was before setFriendGroup ran.
        imUserFriendMapper.setFriendGroup(friendId, sysUser.getId(), groupId);

        // 设置新添加的好友关系的分组关系
        userFriend.setFriendGroupId(friend.getUserGroupId());

        imUserFriendMapper.insert(userFriend);
        return friend;
    }

    /**
     * 分组重命名
     *
     * @param groupId
     * @param userId
     * @param groupName
     */
    @Override
    public void rename(final String groupId, final String userId, final String groupName) {
        ImUserGroup old = baseMapper.selectById(groupId);
        if (null == old || !Objects.equals(userId, old.getUserId())) {
            throw new ELSBootException(I18nUtil.translate("分组不存在"));
        }

        // Because the default group is identified by name, it cannot be renamed away, and no other
        // group can take that name.
        if (DEFAULT_GROUP_NAME.equals(old.getGroupName())) {
            throw new ELSBootException(I18nUtil.translate("默认分组不允许重命名"));
        }

        if (DEFAULT_GROUP_NAME.equals(groupName)) {
            throw new ELSBootException(I18nUtil.translate("默认分组不允许重复"));
        }

        LoginUserDTO sysUser = SrmUtil.getLoginUser();
        ImUserGroup imGroup = new ImUserGroup();
        imGroup.setUserId(userId);
        imGroup.setGroupName(groupName);
        imGroup.setElsAccount(sysUser.getElsAccount());
        imGroup.setDeleted(0);
        imGroup.setId(groupId);
        baseMapper.updateById(imGroup);
    }

    /**
     * 删除分组
     *
     * @param userId
     * @param groupId
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void deleteGroup(final String userId, final String groupId) {
        ImUserGroup imGroup = baseMapper.selectById(groupId);
        if (null == imGroup || !Objects.equals(userId, imGroup.getUserId())) {
            throw new ELSBootException(I18nUtil.translate("分组不存在"));
        }
        if (DEFAULT_GROUP_NAME.equals(imGroup.getGroupName())) {
            throw new ELSBootException(I18nUtil.translate("默认分组不允许删除"));
        }

        // 找到默认的分组，或者创建默认的分组
        String newGroupId = null;
        // A removed group's friends need a destination, so the default group is found or created
        // first; the default group itself was already excluded above.
        ImUserGroup defaultGroup = checkGroupNameExist(userId, DEFAULT_GROUP_NAME, null);
        if (null == defaultGroup) {
            newGroupId = initGroup(userId);
        } else {
            newGroupId = defaultGroup.getId();
        }

        // 将其他分组的好友移动到默认的分组中
        moveFriendToGroup(userId, newGroupId, groupId);

        // 删除分组
        baseMapper.deleteAbsoluteById(groupId);
    }

    private void moveFriendToGroup(final String userId, final String newGroupId, final String oldGroupId) {
        LambdaUpdateWrapper<ImUserFriend> wrapper = Wrappers.lambdaUpdate();
        wrapper.set(ImUserFriend::getUserGroupId, newGroupId)
                .eq(ImUserFriend::getUserId, userId)
                .eq(ImUserFriend::getUserGroupId, oldGroupId);
        imUserFriendMapper.update(null, wrapper);

        // 同步更新对方好友关系中的分组
        LambdaQueryWrapper<ImUserFriend> friendWrapper = Wrappers.lambdaQuery();
        // Collects the friend ids of all rows now in the new group, including rows that were
        // already there. For the default group this includes the self-friend row, which is its own
        // mirror.
        friendWrapper.select(ImUserFriend::getFriendId);
        friendWrapper.eq(ImUserFriend::getUserId, userId)
                .eq(ImUserFriend::getUserGroupId, newGroupId);
        List<ImUserFriend> friends = imUserFriendMapper.selectList(friendWrapper);
        // Returning early keeps the IN condition below from receiving an empty list.
        if (friends.isEmpty()) {
            return;
        }


        // The wrapper is reset and reused for the mirror rows: each friend's row that points back
        // at this user gets friendGroupId set to the new group.
        wrapper.clear();
        wrapper.set(ImUserFriend::getFriendGroupId, newGroupId)
                .in(ImUserFriend::getUserId, friends.stream().map(ImUserFriend::getFriendId).collect(Collectors.toList()))
                .eq(ImUserFriend::getFriendId, userId);
        imUserFriendMapper.update(null, wrapper);
    }

    /**
     * 分组上下移动
     *
     * @param userId
     * @param moveGroupId
     * @param targetGroupId
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void groupUpAndDown(String userId, String moveGroupId, String targetGroupId) {
        LambdaQueryWrapper<ImUserGroup> wrapper = Wrappers.lambdaQuery();
        wrapper.select(ImUserGroup::getGroupSort, ImUserGroup::getId);
        wrapper.eq(ImUserGroup::getUserId, userId);
        wrapper.in(ParentEntity::getId, Lists.newArrayList(moveGroupId, targetGroupId));
        List<ImUserGroup> friends = baseMapper.selectList(wrapper);
        // Any other count makes the call a silent no-op: for example an unknown id, another user's
        // id, or the same id passed twice, which yields one row.
        if (friends.size() != 2) {
            return;
        }

        // Example: sorts 3 and 5 become 5 and 3, and each group is then written back by id.
        swapSort(friends.get(0), friends.get(1));
        friends.forEach(baseMapper::updateById);
    }

    /**
     * 拖拽排序分组
     *
     * @param userId
     * @param imGroups
     */
    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public void groupDrag(String userId, List<String> imGroups) {
        List<ImUserGroup> groups = new ArrayList<>();
        // The sort value is the index in the incoming list, and blank entries are skipped without
        // closing the gap. Example: ["a", "", "b"] gives a sort 0 and b sort 2.
        for (int i = 0; i < imGroups.size(); i += 1) {
            if (CharSequenceUtil.isBlank(imGroups.get(i))) {
                continue;
            }
            ImUserGroup group = new ImUserGroup();
            group.setId(imGroups.get(i));
            group.setGroupSort(i);
            groups.add(group);
        }
        if (groups.isEmpty()) {
            return;
        }

        for (ImUserGroup group : groups) {
            LambdaUpdateWrapper<ImUserGroup> wrapper = Wrappers.lambdaUpdate();
            // The userId condition limits each update to this user's groups, so ids that belong to
            // others change nothing.
            wrapper.eq(ParentEntity::getId, group.getId()).eq(ImUserGroup::getUserId, userId);
            baseMapper.update(group, wrapper);
        }

    }

    private void swapSort(ImUserGroup m1, ImUserGroup m2) {
        Integer sort = m1.getGroupSort();
        m1.setGroupSort(m2.getGroupSort());
        m2.setGroupSort(sort);
    }

    /**
     * friendGroupId and the time fields stay null; callers set friendGroupId themselves where it
     * is needed.
     */
    private ImUserFriend buildImUserFriend(final String userId, final String friendId, final String groupId) {
        ImUserFriend userFriend = new ImUserFriend();
        userFriend.setUserId(userId);
        userFriend.setFriendId(friendId);
        userFriend.setUserGroupId(groupId);
        return userFriend;
    }


    /**
     * Returns the first group of the user with that name, or null, with only the id column loaded.
     * A non-blank groupId would exclude that group from the match, though every call in this class
     * passes null.
     */
    private ImUserGroup checkGroupNameExist(final String userId, final String imGroupName, final String groupId) {
        LambdaQueryWrapper<ImUserGroup> wrapper = Wrappers.lambdaQuery();
        wrapper.select(ImUserGroup::getId);
        wrapper.eq(ImUserGroup::getUserId, userId)
                .eq(ImUserGroup::getGroupName, imGroupName)
                .ne(CharSequenceUtil.isNotBlank(groupId), ImUserGroup::getId, groupId);
        List<ImUserGroup> groups = baseMapper.selectList(wrapper);
        if (groups.isEmpty()) {
            return null;
        }
        return groups.get(0);
    }

    private Integer countUserGroup(final String userId) {
        LambdaQueryWrapper<ImUserGroup> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ImUserGroup::getUserId, userId);
        // selectCount returns a long, which is narrowed to int for the comparison with MAX_GROUP.
        return baseMapper.selectCount(wrapper).intValue();
    }
}
