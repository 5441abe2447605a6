/*
 * Maps one row of table mcn_institutional_item, tying an account and its MCN to a head record
 * through the string ids headId, authorId and mcnId. Order and follower totals are kept as
 * strings, not numbers. When id is null on insert, MyBatis-Plus fills it with a generated id.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Setters return this, so rows can be built in one chain, e.g. new
 * McnInstitutionalItemEntity().setHeadId(h).setAuthorId(a).
 */
@Data
@Accessors(chain = true)
@TableName("mcn_institutional_item")
public class McnInstitutionalItemEntity implements Serializable {
    /**
     * Fixed explicitly so Java serialization does not derive the value from the field list. Adding
     * a field then still lets older serialized instances deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    @TableField("id")
    @TableId(type = IdType.ASSIGN_ID)
    private String id;
    /**
     * 头id
     */
    @TableField("head_id")
    private String headId;
    /**
     * 账号id
     */
    @TableField("author_id")
    private String authorId;
    /**
     * 机构Id
     */
    @TableField("mcn_id")
    private String mcnId;
    /**
     * 昵称
     */
    @TableField("nick_name")
    private String nickName;
    /**
     * 已经开播平台
     */
    @TableField("opened_platforms")
    private String openedPlatforms;
    /**
     * 总转化订单数
     */
    @TableField("sum_finish_order_cnt")
    private String sumFinishOrderCnt;
    /**
     * 总粉丝数
     */
    @TableField("sum_follower")
    private String sumFollower;
    /**
     * 标签
     */
    @TableField("tags")
    private String tags;
    /**
     * 标签列表
     */
    @TableField("tags_list")
    private String tagsList;
    /**
     * 头像地址
     */
    @TableField("avatar_uri")
    private String avatarUri;
}
