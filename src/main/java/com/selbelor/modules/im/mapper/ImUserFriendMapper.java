package com.selbelor.modules.im.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.im.entity.ImUserFriend;
import com.selbelor.modules.im.vo.ImUserGroupVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: im_user_friend
 */
public interface ImUserFriendMapper extends ElsBaseMapper<ImUserFriend> {

    /**
     * 用户的好友分组及分组内已同意的好友（好友只带ID）
     *
     * @param userId 用户ID
     * @return 按排序的分组
     */
    List<ImUserGroupVO> getUserFriends(@Param("userId") String userId);

    /**
     * 删除 requestId 向 userId 发出的好友关系（申请）
     *
     * @param userId    被申请人
     * @param requestId 申请人
     */
    int delFriendRequest(@Param("userId") String userId, @Param("requestId") String requestId);

    /**
     * 向用户发出、尚未同意的好友申请
     *
     * @param userId 被申请人
     * @return 申请行（userId 为申请人）
     */
    List<ImUserFriend> listImUserFriendOfUid(@Param("userId") String userId);

    /**
     * 同意申请：在 userId 到 friendId 的关系上写入 friendId 一方的分组
     *
     * @param userId   申请人
     * @param friendId 同意人
     * @param groupId  同意人的分组
     */
    int setFriendGroup(@Param("userId") String userId, @Param("friendId") String friendId, @Param("groupId") String groupId);
}
