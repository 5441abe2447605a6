package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Top talent of an MCN institution (child of the institution head).
 */
@Data
@Accessors(chain = true)
@TableName("mcn_institutional_topman")
public class McnInstitutionalTopmanEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus fills a null id on insert, so callers need not set it.
     */
    @TableField("id")
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Links the talent to its institution head row.
     */
    @TableField("head_id")
    private String headId;

    @TableField("author_id")
    private String authorId;

    @TableField("nick_name")
    private String nickName;

    @TableField("avatar_uri")
    private String avatarUri;

    /**
     * Follower count is kept as text, not as a number.
     */
    @TableField("sum_follower")
    private String sumFollower;

    @TableField("tags")
    private String tags;
}
