package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * A goods item a sub-account has marked as favorite.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_goods_favorite")
public class GoodsFavorite extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** goods (head) id */
    @TableField("head_id")
    private String headId;

    /** sub-account that marked it */
    @TableField("user_id")
    private String userId;

    /**
     * Platform is a String here, while Goods keeps platform as an Integer. Convert when matching
     * the two.
     */
    @TableField("platform")
    private String platform;

    /**
     * JSON output renders the time in GMT+8 whatever the server zone is, and JSON input in this
     * pattern is read as GMT+8 too. A value without seconds fails to parse.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("favorite_time")
    private Date favoriteTime;
}
