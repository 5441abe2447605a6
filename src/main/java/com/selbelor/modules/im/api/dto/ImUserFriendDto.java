package com.selbelor.modules.im.api.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * IM好友关系（im_user_friend）
 */
@Data
public class ImUserFriendDto implements Serializable {

    /**
     * One row links userId and friendId. Each side files the other in its own group: userGroupId
     * for the user, friendGroupId for the friend.
     */
    private static final long serialVersionUID = 1L;

    /** 关系id，为空时入库生成 */
    private String id;

    /** 用户id */
    private String userId;

    /** 好友id */
    private String friendId;

    /** 用户侧分组id */
    private String userGroupId;

    /** 好友侧分组id */
    private String friendGroupId;

    /** 创建人 */
    private String createBy;

    /** 创建时间 */
    private Date createDate;

    /** 更新人 */
    private String updateBy;

    /** 更新时间 */
    private Date updateDate;

    /** 删除标记（0 正常） */
    private String delFlag;
}
