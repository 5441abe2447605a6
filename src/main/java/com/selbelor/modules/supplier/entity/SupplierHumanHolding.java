/*
 * Maps one row of the supplier_human_holding table to a MyBatis-Plus entity. Every column is held
 * as a String, including counts and ratios such as total, percent and toco, so the entity itself
 * enforces no numeric format on them. Each @TableField ties a field to its column, @Schema
 * supplies the OpenAPI description, and @SrmLength sets a maximum length for its validator to
 * check; chainlist and extendField carry no such limit. Lombok's @Data generates getters, setters,
 * toString, equals and hashCode. By default it does not call the superclass, so equality ignores
 * fields inherited from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 最终受益人
 */
@Data
@TableName("supplier_human_holding")
@Tag(name = "supplier_human_holding对象", description = "最终受益人")
public class SupplierHumanHolding extends BaseEntity {

    /**
     * Fixed version stamp that Java serialization compares when reading a stored instance back,
     * provided the class is serializable through BaseEntity. Because it stays at 1L, adding or
     * removing fields does not by itself make older serialized copies unreadable: fields absent
     * from the stream come back null and unknown fields are skipped. Changing this number would
     * make every earlier stream fail with an InvalidClassException. Being static, it is not mapped
     * to a column by MyBatis-Plus.
     */
    private static final long serialVersionUID = 1L;

    /** 对应企业信息表id */
    @TableField("head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;

    /** 供应商名称 */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /** 总数 */
    @TableField("total")
    @Schema(description = "总数")
    @SrmLength(max = 100)
    private String total;

    /** 法人列表 */
    @TableField("chainlist")
    @Schema(description = "法人列表")
    private String chainlist;

    /** 姓名 */
    @TableField("name")
    @Schema(description = "姓名")
    @SrmLength(max = 100)
    private String name;

    /** logo */
    @TableField("logo")
    @Schema(description = "logo")
    @SrmLength(max = 100)
    private String logo;

    /** 类型 human company */
    @TableField("human_holding_type")
    @Schema(description = "类型 human company")
    @SrmLength(max = 100)
    private String humanHoldingType;

    /** 占比 */
    @TableField("percent")
    @Schema(description = "占比")
    @SrmLength(max = 100)
    private String percent;

    /** 无用 */
    @TableField("hcgid")
    @Schema(description = "无用")
    @SrmLength(max = 50)
    private String hcgid;

    /** 公司id */
    @TableField("cid")
    @Schema(description = "公司id")
    @SrmLength(max = 50)
    private String cid;

    /** 关联公司数 */
    @TableField("toco")
    @Schema(description = "关联公司数")
    @SrmLength(max = 100)
    private String toco;

    /** 新/旧(0-新数据,1-历史数据) */
    @TableField("distinction")
    @Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
    private String distinction;

    /** 扩展字段 */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /**模板编号*/
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**版本*/
    @TableField("template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /** fbk1 */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
