/*
 * Base for header-table entities; it adds to BaseEntity a data_version column that MyBatis-Plus
 * uses as the optimistic-lock version through @Version.
 */
package com.selbelor.common.system.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.Version;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @desc 所有表头实体基础公共字段
 */
@Data
@Accessors(chain = true)
public class BaseHeadEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 弹性锁字段   ;     表需要添加字段：data_version INT
     */
    @Version
    @TableField("data_version")
    private Integer dataVersion;
}
