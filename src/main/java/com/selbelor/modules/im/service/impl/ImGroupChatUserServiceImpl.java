package com.selbelor.modules.im.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.modules.im.entity.ImGroupChatUser;
import com.selbelor.modules.im.mapper.ImGroupChatMapper;
import com.selbelor.modules.im.mapper.ImGroupChatUserMapper;
import com.selbelor.modules.im.service.IImGroupChatUserService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 群聊成员
 */
@Service
public class ImGroupChatUserServiceImpl extends ServiceImpl<ImGroupChatUserMapper, ImGroupChatUser> implements IImGroupChatUserService {

    @Autowired
    private ImGroupChatMapper imGroupChatMapper;

    @Override
    public ImGroupChatUser getByKey(String groupId, String userId) {
        // "limit 1" keeps getOne from failing on repeated member rows. Null means the user is not
        // a member.
        return this.getOne(Wrappers.<ImGroupChatUser>lambdaQuery()
                .eq(ImGroupChatUser::getGroupChatId, groupId)
                .eq(ImGroupChatUser::getUserId, userId)
                .last("limit 1"));
    }

    /**
     * 群中已有的成员：userIds 中已在群 groupChatId 里的
     *
     * @param userIds     用户ID
     * @param groupChatId 群ID
     */
    @Override
    public List<ImGroupChatUser> getByKey(List<String> userIds, String groupChatId) {
        // A null or empty list returns an empty list without a query.
        if (CollUtil.isEmpty(userIds)) {
            return new ArrayList<>();
        }
        return this.list(Wrappers.<ImGroupChatUser>lambdaQuery()
                .eq(ImGroupChatUser::getGroupChatId, groupChatId)
                .in(ImGroupChatUser::getUserId, userIds));
    }

    /**
     * 群创建人加入群（已在群中时不重复加入）
     */
    @Override
    public void initCreator(ImGroupChatUser imGroupChatUser) {
        // An existing member row leaves both the table and the given object untouched.
        if (null != getByKey(imGroupChatUser.getGroupChatId(), imGroupChatUser.getUserId())) {
            return;
        }
        // A create time set by the caller is kept. Member lists are ordered by it.
        if (null == imGroupChatUser.getCreateTime()) {
            imGroupChatUser.setCreateTime(new Date());
        }
        this.save(imGroupChatUser);
    }

    @Override
    public List<ImGroupChatUser> getChatUserByChatId(String chatId) {
        // Earliest joined first.
        return this.list(Wrappers.<ImGroupChatUser>lambdaQuery()
                .eq(ImGroupChatUser::getGroupChatId, chatId)
                .orderByAsc(ImGroupChatUser::getCreateTime));
    }

    @Override
    public void removeChatGroupUser(String chatId, List<String> userIds) {
        // Null or empty ids delete nothing, so no delete runs with an empty IN list.
        if (CollUtil.isEmpty(userIds)) {
            return;
        }
        this.remove(Wrappers.<ImGroupChatUser>lambdaQuery()
                .eq(ImGroupChatUser::getGroupChatId, chatId)
                .in(ImGroupChatUser::getUserId, userIds));
    }

    @Override
    public void removeChatGroupUser(String chatId, String removeId) {
        removeChatGroupUser(chatId, Lists.newArrayList(removeId));
    }

    /**
     * 解散群：删除全部成员和群，返回原成员ID
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public List<String> deleteChatGroup(String chatId) {
        // Member ids are read before the rows are removed, because afterwards they could not be
        // returned. Members go first, then the group, in one transaction.
        List<String> userIds = getChatUserByChatId(chatId).stream()
                .map(ImGroupChatUser::getUserId).distinct().collect(Collectors.toList());
        this.remove(Wrappers.<ImGroupChatUser>lambdaQuery().eq(ImGroupChatUser::getGroupChatId, chatId));
        imGroupChatMapper.deleteById(chatId);
        return userIds;
    }

    @Override
    public List<ImGroupChatUser> getChatGroupUserByGroupId(String groupId) {
        // Same as getChatUserByChatId, including the ordering.
        return getChatUserByChatId(groupId);
    }
}
