package com.selbelor.modules.uflo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 流程定义文件：流程设计器保存的流程文件，按租户账号与文件名存放
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_uflo_file")
public class UfloFile extends BaseEntity {

    /**
     * content holds raw bytes to decode as UTF-8. name has no storage prefix, so callers add or
     * strip it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 文件名（不含存储前缀）
     */
    @TableField("name")
    private String name;

    /**
     * 文件内容（UTF-8 编码的流程定义）
     */
    @TableField("content")
    private byte[] content;
}
