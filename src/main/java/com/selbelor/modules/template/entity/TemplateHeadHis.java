/*
 * Holds one history row of a business template configuration, mapped by MyBatis-Plus to table
 * els_template_head_his, with each field bound to the column named in its @TableField. Lombok
 * @Data generates accessors, equals, hashCode and toString, and @NoArgsConstructor adds the empty
 * constructor used to create an instance before its fields are filled. The row carries the
 * template number, name and version, a default flag and three layout codes linked to dictionary
 * codes through @Dict, the company and purchasing scope, a sort order, and generic extension
 * columns. Most strings are limited by @SrmLength(max = 100); templateVersion and extend have no
 * limit.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: els_template_head_his对象
 */
@NoArgsConstructor
@Data
@TableName("els_template_head_his")
@Tag(name = "els_template_head_his对象", description = "业务模板配置历史")
public class TemplateHeadHis extends BaseEntity {
    /**
     * Java serialization compares this fixed value with the one recorded in a serialized stream
     * and rejects the stream with InvalidClassException when they differ. Keeping it at 1L lets
     * streams written before a field such as another extension column was added or removed still
     * load, with fields missing from the stream left null. Changing the value makes every instance
     * serialized earlier unreadable. Because it is static, MyBatis-Plus does not map it to a
     * column of els_template_head_his.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 业务类型
     */
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    @SrmLength(max = 100)
    private java.lang.String businessType;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private java.lang.String templateName;
    /**
     * 版本
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    private java.lang.Integer templateVersion;
    /**
     * 是否默认
     */
    @TableField(value = "is_default_type")
    @Schema(description = "是否默认")
    @Dict("is_default_type")
    @SrmLength(max = 100)
    private java.lang.String defaultType;
    /**
     * 编辑布局
     */
    @TableField(value = "edit_layout")
    @Schema(description = "编辑布局")
    @Dict("srmLayout")
    @SrmLength(max = 100)
    private java.lang.String editLayout;
    /**
     * 查看布局
     */
    @TableField(value = "examine_layout")
    @Schema(description = "查看布局")
    @Dict("srmLayout")
    @SrmLength(max = 100)
    private java.lang.String examineLayout;
    /**
     * 审批布局
     */
    @TableField(value = "audit_layout")
    @Schema(description = "审批布局")
    @Dict("srmLayout")
    @SrmLength(max = 100)
    private java.lang.String auditLayout;
    /**
     * 公司代码
     */
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private java.lang.String company;
    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;
    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private java.lang.String purchaseGroup;
    /**
     * 序号
     */
    @TableField(value = "sort_order")
    @Schema(description = "序号")
    @SrmLength(max = 11)
    private java.lang.Integer sortOrder;
    /**
     * 扩展
     */
    @TableField(value = "extend")
    @Schema(description = "扩展")
    private java.lang.String extend;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private java.lang.String extendField;
}
