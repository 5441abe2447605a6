/*
 * Maps rows of the mcn_works_monitor_item table through MyBatis-Plus, each row holding one
 * snapshot of a work's like, comment, collect and share counts with each count's increment. Each
 * snapshot is stamped with gatherTime and tied to its parent monitor record by headId. Columns
 * shared by all entities come from BaseEntity. Lombok generates the getters, setters, equals and
 * hashCode, and chained accessors make each setter return this so a row can be filled in one
 * expression. The fbk1 to fbk7 columns are spare free-text strings.
 */
package com.selbelor.modules.monitor.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: mcn_works_monitor_item
 */
@Data
@Accessors(chain = true)
@TableName("mcn_works_monitor_item")
@ApiModel(value = "mcn_works_monitor_item对象", description = "作品监控详情")
public class WorksMonitorItemEntity extends BaseEntity {

    /**
     * Pins the class version used by Java serialization; changing it makes data serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**关联的monitorId*/
    @TableField(value ="head_id")
    private String headId;

    /**采集时间*/
    @TableField(value ="gather_time")
    private Date gatherTime;

    /**点赞数量*/
    @TableField(value ="likes")
    private Integer likes;

    /**点赞増量*/
    @TableField(value ="likes_add")
    private Integer likesAdd;

    /**评论数量*/
    @TableField(value ="comments")
    private Integer comments;

    /**评论増量*/
    @TableField(value ="comments_add")
    private Integer commentsAdd;

    /**收藏数量*/
    @TableField(value ="collects")
    private Integer collects;

    /**收藏增量*/
    @TableField(value ="collects_add")
    private Integer collectsAdd;

    /**转发数量*/
    @TableField(value ="shares")
    private Integer shares;

    /**转发増量*/
    @TableField(value ="shares_add")
    private Integer sharesAdd;

    /**备用字段1*/
    @TableField(value ="fbk1")
    private String fbk1;

    /**备用字段2*/
    @TableField(value ="fbk2")
    private String fbk2;

    /**备用字段3*/
    @TableField(value ="fbk3")
    private String fbk3;

    /**备用字段4*/
    @TableField(value ="fbk4")
    private String fbk4;

    /**备用字段5*/
    @TableField(value ="fbk5")
    private String fbk5;

    /**备用字段6*/
    @TableField(value ="fbk6")
    private String fbk6;

    /**备用字段7*/
    @TableField(value ="fbk7")
    private String fbk7;
}
