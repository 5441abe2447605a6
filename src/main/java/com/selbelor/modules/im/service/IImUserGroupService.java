package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.entity.ImUserGroup;

import java.util.List;

/**
 * @Description: im_user_group
 */
public interface IImUserGroupService extends IService<ImUserGroup> {

    /**
     * 新增分组
     *
     * @param userId
     * @param groupName
     * @return
     */
    ImUserGroup addGroup(String userId, String groupName);

    /**
     * 为用户批量分配分组
     *
     * @param userIds
     */
    void initGroupBatch(List<String> userIds);

    /**
     * 为用户分配初始分组
     *
     * @param userId
     */
    String initGroup(String userId);

    /**
     * 建立好友关系
     *
     * @param userId
     * @param friendId
     * @return
     */
    ImUserFriend addFriend(String userId, String friendId);

    /**
     * 同意好友申请
     *
     * @param userId
     * @param requestId
     * @return
     */
    ImUserFriend agreeFriendRequest(String userId, String requestId);

    /**
     * 重命名分组名称
     *
     * @param userId
     * @param groupId
     * @param groupName
     */
    void rename(String userId, String groupId, String groupName);

    /**
     * 删除分组
     *
     * @param userId
     * @param groupId
     */
    void deleteGroup(String userId, String groupId);

    /**
     * 移动分组
     * @param userId
     * @param groupId
     * @param moveDirection
     */
    void groupUpAndDown(String userId, String groupId, String moveDirection);

    /**
     * Reorders the user's groups to match sortList, whose order gives the new position of each
     * group id.
     */
    void groupDrag(String userId, List<String> sortList);
}
