/*
 * Creates the default friend group "我的好友" for new users, plus a friend record that links each user
 * to themselves inside that group, and stores both through ImDataMapper. initGroup does this for
 * one user with two one-element batch inserts. initGroupBatch builds both lists in one pass and
 * then inserts all groups, then all friend records. Both methods stamp creator and updater with
 * the logged-in user's sub-account.
 */
package com.selbelor.modules.im.rpc.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.im.api.dto.ImGroupDTO;
import com.selbelor.modules.im.api.dto.ImUserFriendDto;
import com.selbelor.modules.im.mapper.ImDataMapper;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 初始化IM数据服务实现类
 * @Title: ImGroupInvokeBeanServiceIml
 * @Package com.selbelor.modules.im.rpc.service.impl
 */
@Service
public class ImGroupInvokeBeanServiceIml implements ImGroupInvokeRpcService {

    @Autowired
    private ImDataMapper imDataMapper;

    /**
     * 初始化IM数据
     *
     * @param userId 新建用户Id
     */
    @Override
    public Boolean initGroup(String userId) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // When no login user is available, the audit fields fall back to the fixed account "els".
        String subAccount = null == loginUser ? "els" : loginUser.getSubAccount();
        ImGroupDTO imGroup = new ImGroupDTO();
        imGroup.setUserId(userId);
        imGroup.setGroupname("我的好友");
        imGroup.setCreateDate(new Date());
        imGroup.setUpdateDate(new Date());
        imGroup.setCreateBy(subAccount);
        imGroup.setUpdateBy(subAccount);
        imGroup.setSort(0);
        imGroup.setDelFlag(CommonConstant.DEL_FLAG_0.toString());
        // The id is assigned before the insert because the friend record below reads it through
        // getId; built without it, that record would carry null group ids.
        imGroup.setId(SysUtil.getAssignId(imGroup));
        // The single group is wrapped in a one-element list so the batch insert can be reused.
        imDataMapper.batchSaveImGroup(Lists.newArrayList(imGroup));

        ImUserFriendDto imUserFriend = new ImUserFriendDto();
        imUserFriend.setUserId(userId);
        // The user is stored as their own friend, and both user and friend group point at the new
        // group.
        imUserFriend.setFriendId(userId);
        imUserFriend.setUserGroupId(imGroup.getId());
        imUserFriend.setFriendGroupId(imGroup.getId());
        imUserFriend.setCreateDate(new Date());
        imUserFriend.setUpdateDate(new Date());
        imUserFriend.setCreateBy(subAccount);
        imUserFriend.setUpdateBy(subAccount);
        imUserFriend.setDelFlag(CommonConstant.DEL_FLAG_0.toString());
        imDataMapper.batchSaveImUserFriend(Lists.newArrayList(imUserFriend));
        // Returns true whenever both inserts finish without throwing.
        return true;
    }

    /**
     * 批量初始化IM数据
     *
     * @param userIdList 新建用户Id集合
     */
    @Override
    public void initGroupBatch(List<String> userIdList) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String subAccount = null == loginUser ? "els" : loginUser.getSubAccount();
        List<ImGroupDTO> imGroupList = new ArrayList<>();
        List<ImUserFriendDto> imUserFriendList = new ArrayList<>();
        // Each pass adds one group and one friend record, so index i of both lists belongs to the
        // same user; an empty input leaves both lists empty but still calls the mapper.
        for (String userId : userIdList) {
            ImGroupDTO imGroup = new ImGroupDTO();
            imGroup.setUserId(userId);
            imGroup.setGroupname("我的好友");
            imGroup.setSort(0);
            imGroup.setCreateDate(new Date());
            imGroup.setUpdateDate(new Date());
            imGroup.setCreateBy(subAccount);
            imGroup.setUpdateBy(subAccount);
            imGroup.setDelFlag(CommonConstant.DEL_FLAG_0.toString());
            imGroup.setId(SysUtil.getAssignId(imGroup));

            ImUserFriendDto imUserFriend = new ImUserFriendDto();
            imUserFriend.setUserId(userId);
            imUserFriend.setFriendId(userId);
            imUserFriend.setUserGroupId(imGroup.getId());
            imUserFriend.setFriendGroupId(imGroup.getId());
            imUserFriend.setCreateDate(new Date());
            imUserFriend.setUpdateDate(new Date());
            imUserFriend.setCreateBy(subAccount);
            imUserFriend.setUpdateBy(subAccount);
            imUserFriend.setDelFlag(CommonConstant.DEL_FLAG_0.toString());

            imGroupList.add(imGroup);
            imUserFriendList.add(imUserFriend);
        }
        // Groups are inserted before the friend records that reference their ids, in the same
        // order as initGroup.
        imDataMapper.batchSaveImGroup(imGroupList);
        imDataMapper.batchSaveImUserFriend(imUserFriendList);
    }
}
