/*
 * Holds one similar-creator row whose eight String fields map through MyBatis-Plus @TableField to
 * the snake_case columns named in each annotation, while Lombok @Data supplies accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.common.spider.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import lombok.Data;

import java.io.Serializable;

@Data
public class DouYinTopManBaseSimilarTalentEntity implements Serializable {
    private static final long serialVersionUID = -9031933809803023182L;

    @TableField("topman_avatar")
    private String topmanAvatar;
    @TableField("topman_id")
    private String topmanId;
    @TableField("topman_name")
    private String topmanName;
    @TableField("topman_type")
    private String topmanType;
    @TableField("topman_level")
    private String topmanLevel;
    /**
     * Counts such as fans, live views and sales are kept as strings, so any sum or ordering needs
     * parsing first.
     */
    @TableField("fan_total")
    private String fanTotal;
    @TableField("live_view_num")
    private String liveViewNum;
    @TableField("sales")
    private String sales;

}
