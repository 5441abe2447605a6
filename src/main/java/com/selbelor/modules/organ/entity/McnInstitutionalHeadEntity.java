/*
 * Maps one institution row of the mcn_institutional_head table for MyBatis-Plus, with Lombok
 * generating accessors, equals, hashCode and toString, and chained setters that return the entity
 * itself. Fields marked exist = false are left out of generated SQL, so they only carry in-memory
 * data such as query filters (keyword, an author-count range) or joined top-creator details. On
 * insert, MyBatis-Plus assigns the id and marks createTime for filling; updateTime is marked for
 * filling on both insert and update.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description: 机构达人
 */
@Data
@Accessors(chain = true)
@TableName("mcn_institutional_head")
public class McnInstitutionalHeadEntity implements Serializable {
    /**
     * Fixes the serialization identity, so changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = -9033893025430735155L;
    /**
     * 主键
     */
    @TableField("id")
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 用户ID
     */
    @TableField("user_id")
    private String userId;

    /**
     * 历史总粉丝数
     */
    @TableField("sum_follower")
    private String sumFollower;

    /**
     * 服务达人平台
     */
    @TableField("opened_platforms")
    private String openedPlatforms;


    /**
     * 是否邀约抖音官方的「长期合作计划」
     */
    @TableField("is_partner_plan")
    private String isPartnerPlan;

    /**
     * 机构介绍(摘要)
     */
    @TableField("introduction")
    private String introduction;

    /**
     * 成长评估得分
     */
    @TableField("growth_score")
    private BigDecimal growthScore;

    /**
     * 综合评分
     */
    @TableField("complex_score")
    private BigDecimal complexScore;

    /**
     * 机构头像
     */
    @TableField("avatar_uri")
    private String avatarUri;

    /**
     * 管理的达人总人数
     */
    @TableField("author_num")
    private BigDecimal authorNum;

    /**
     * 擅长标签:例如(美妆个护、三农、快消)
     */
    @TableField("author_tags")
    private String authorTags;

    /**
     * 机构名称
     */
    @TableField("name")
    private String name;
    /**
     * Not a column, so setting it never reaches the database and queries leave it null unless code
     * fills it.
     */
    @TableField(exist = false)
    private String topmans;
    /**
     * Also excluded from SQL; it is kept separate from topMansInfo, which holds the typed list.
     */
    @TableField(exist = false)
    private String topmanList;
    /**
     * 头部达人
     */
    @TableField(exist = false)
    private List<McnInstitutionalTopmanEntity> topMansInfo;
    /**
     * 达人数最小值
     */
    @TableField(exist = false)
    private BigDecimal authorNumMin;

    /**
     * 达人数最大值
     */
    @TableField(exist = false)
    private BigDecimal authorNumMax;

    /**
     * 达人数区间
     */
    @TableField(exist = false)
    private String authorNums;

    /**
     * 查询条件-关键字
     */
    @TableField(exist = false)
    private String keyWord;

    /**
     * Status here is transient to the table, so filtering on it needs explicit query code rather
     * than entity-based conditions.
     */
    @TableField(exist = false)
    private String status;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    private String fbk4;

    /**
     * 创建时间
     */
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private Date createTime;

    /**
     * 修改时间
     */
    @TableField(value = "update_time", fill = FieldFill.INSERT_UPDATE)
    private Date updateTime;
}
