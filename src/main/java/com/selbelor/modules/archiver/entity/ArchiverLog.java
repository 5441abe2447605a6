/*
 * A MyBatis-Plus entity mapped to the archiver_log table, holding one log row per record with a
 * head id, a script text, an execution result, ten spare fbk columns and an extension field, all
 * stored as strings. Each field maps to the column named in its @TableField, and the columns
 * common to other entities come from BaseEntity. Lombok @Data generates the accessors, toString,
 * equals and hashCode, and by default the last two compare only the fields declared here, not the
 * inherited ones.
 */
package com.selbelor.modules.archiver.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: arch log
 */
@Data
@TableName("archiver_log")
@Tag(name = "archiver_log对象", description = "归档日志表")
public class ArchiverLog extends BaseEntity {

    /**
     * Kept fixed so that serialized instances stay readable; changing it makes Java
     * deserialization of older data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @Schema(description = "headId")
    private String headId;

    /**
     * Configuration script
     */
    @TableField("script_content")
    @Schema(description = "配置脚本")
    private String scriptContent;

    /**
     * Execution result
     */
    @TableField("execute_result")
    @Schema(description = "执行结果")
    private String executeResult;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    private String fbk10;

    /**
     * Extension field
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
