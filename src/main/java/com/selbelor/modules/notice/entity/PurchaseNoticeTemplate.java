/*
 * Maps one row of the purchase_notice_template table through MyBatis-Plus, holding a template's
 * name and content plus five fbk columns and an extend field, with Lombok @Data generating the
 * accessors. templateName declares a 1000-character SrmLength limit with the
 * i18n_field_templateName key for its message, while templateContent declares no length limit and
 * the remaining String columns declare 100.
 */
package com.selbelor.modules.notice.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 公告模板
 */
@Data
@TableName("purchase_notice_template")
@Tag(name = "purchase_notice_template对象", description = "公告模板")
public class PurchaseNoticeTemplate extends BaseEntity {
    /**
     * Pinning serialVersionUID to 1L keeps serialized copies compatible after recompiling, and
     * changing it would make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 1000, scopeTitle = "模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**
     * 模板内容
     */
    @Schema(description = "模板内容")
    @TableField(value = "template_content")
    private String templateContent;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 扩展字段
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
