package com.selbelor.modules.im.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.vo.ImUserGroupVO;

import java.util.List;

/**
 * @Description: im_user_friend
 */
public interface IImUserFriendService extends IService<ImUserFriend> {

    /**
     * Returns the user's friends arranged by their friend groups.
     */
    List<ImUserGroupVO> getUserFriends(String userId);

    /**
     * 好友申请
     *
     * @param requestId
     */
    void delFriendRequest(String requestId);

    /**
     * 移动好友分组
     *
     * @param userId
     * @param friendId
     * @param groupId
     */
    void moveFriendToGroup(String userId, String friendId, String groupId);

    /**
     * 删除好友
     *
     * @param userId
     * @param friendId
     */
    void deleteFriend(String userId, String friendId);

    /**
     * 查询用户的好友列表
     *
     * @param userId
     * @return
     */
    List<ImUserFriend> listImUserFriendOfUid(String userId);
}
