/*
 * Maps one row of the mcn_topman_blog_information_head table to an object through MyBatis-Plus,
 * adding to whatever columns BaseEntity supplies. Lombok generates the accessors. Fan total and
 * both list prices are BigDecimal, while interaction counts and indexes are stored as strings. Two
 * fields carry a Dict code naming the dictionary their values are read against. The last two
 * fields exist only in memory.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@TableName("mcn_topman_blog_information_head")
public class BlogTopManEntity extends BaseEntity implements Serializable {

    /**所属平台*/
    @TableField(value = "platform")
    private String platform;

    /**达人id*/
    @TableField(value = "topman_id")
    private String topmanId;

    /**达人头像*/
    @TableField(value = "topman_avatar")
    private String topmanAvatar;

    /**达人名称*/
    @TableField(value = "topman_name")
    private String topmanName;

    /**粉丝地域*/
    @TableField(value = "fan_region")
    private String fanRegion;

    /**达人类别*/
    @TableField(value = "topman_type")
    private String topmanType;

    /**微博认证*/
    @TableField(value = "blog_authentication")
    @Dict(dicCode = "blogAuthentication")
    private String blogAuthentication;

    /**粉丝总量*/
    @TableField(value = "fan_total")
    private BigDecimal fanTotal;

    /**微博影响力*/
    @TableField(value = "blog_influence")
    @Dict(dicCode = "blogInfluence")
    private String blogInfluence;

    /**原创互动量*/
    @TableField(value = "primary_interact_num")
    private String primaryInteractNum;

    /**转发互动量*/
    @TableField(value = "forward_interact_num")
    private String forwardInteractNum;

    /**微任务返点指数*/
    @TableField(value = "micro_task_index")
    private String microTaskIndex;

    /**传播指数*/
    @TableField(value = "transmission_index")
    private String transmissionIndex;

    /**原创微博刊例价*/
    @TableField(value = "primary_price")
    private BigDecimal primaryPrice;

    /**转发微博刊例价*/
    @TableField(value = "forward_price")
    private BigDecimal forwardPrice;

    /**
     * Because exist is false, MyBatis-Plus leaves this out of generated SQL, so it stays 0 unless
     * the caller sets it after loading.
     */
    @TableField(exist = false)
    private Integer isCollection = 0;

    /**
     * Not a column either; it keeps its default of 0 until code sets it on the loaded object.
     */
    @TableField(exist = false)
    private Integer isAdded = 0;
}
