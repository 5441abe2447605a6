package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The contact of a talent that the talent spider gave once (phone, WeChat id, talent id), kept under
 * the talent's key (the part of its avatar link that names it) so that it is not asked for again.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topman_contact")
public class TopmanContact extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 平台：1 抖音 */
    @TableField("platform")
    private Integer platform;

    /** 达人标识 */
    @TableField("unicode")
    private String unicode;

    @TableField("topman_id")
    private String topmanId;

    @TableField("topman_name")
    private String topmanName;

    /**
     * The avatar link that the unicode key is cut from.
     */
    @TableField("topman_avatar")
    private String topmanAvatar;

    @TableField("mobile_number")
    private String mobileNumber;

    @TableField("wechat_id")
    private String wechatId;
}
