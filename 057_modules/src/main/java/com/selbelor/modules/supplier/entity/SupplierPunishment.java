/*
 * A MyBatis-Plus entity for the supplier_punishment table, which holds one administrative penalty
 * record per row, tied to a company record through headId. Lombok generates accessors whose
 * setters return this, so calls can be chained. Equality and hash codes use only the fields
 * declared here, not those inherited from BaseEntity. Most string fields carry an @SrmLength
 * maximum. punishmentResult, reason, punishmentType and extendField declare none. decisionDate is
 * written to JSON as yyyy-MM-dd in GMT+8 and parsed from request parameters with the same pattern.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 行政处罚-其他来源
 */
@Data
@TableName("supplier_punishment")
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_punishment对象", description = "行政处罚-其他来源")
@Accessors(chain = true)
public class SupplierPunishment extends BaseEntity {

    /**
     * A fixed value keeps the serialized form stable across recompiles. Changing it makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 对应企业信息表id */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "对应企业信息表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /** 供应商名称 */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 3)
    @SrmLength(max = 100)
    private String supplierName;

    /** 处罚结果 */
    @TableField(value = "punishment_result")
    @ApiModelProperty(value = "处罚结果", position = 4)
    private String punishmentResult;

    /** 作出行政处罚决定机关名称 */
    @TableField(value = "department_name")
    @ApiModelProperty(value = "作出行政处罚决定机关名称", position = 5)
    @SrmLength(max = 100)
    private String departmentName;

    /** 处罚事由 */
    @TableField(value = "reason")
    @ApiModelProperty(value = "处罚事由", position = 6)
    private String reason;

    /** 处罚名称 */
    @TableField(value = "punish_name")
    @ApiModelProperty(value = "处罚名称", position = 7)
    @SrmLength(max = 1000)
    private String punishName;

    /** 处罚依据 */
    @TableField(value = "evidence")
    @ApiModelProperty(value = "处罚依据", position = 8)
    @SrmLength(max = 1000)
    private String evidence;

    /** 区域 */
    @TableField(value = "area_name")
    @ApiModelProperty(value = "区域", position = 9)
    @SrmLength(max = 100)
    private String areaName;

    /** 处罚决定书文号 */
    @TableField(value = "punish_number")
    @ApiModelProperty(value = "行政处罚决定书文号", position = 10)
    @SrmLength(max = 100)
    private String punishNumber;

    /** 处罚类别2 */
    @TableField(value = "type_second")
    @ApiModelProperty(value = "处罚类别2", position = 11)
    @SrmLength(max = 100)
    private String typeSecond;

    /** 状态 */
    @TableField(value = "punish_status")
    @ApiModelProperty(value = "处罚状态", position = 12)
    @SrmLength(max = 100)
    private String punishStatus;

    /** 处罚类别 */
    @TableField(value = "punishment_type")
    @ApiModelProperty(value = "处罚类别", position = 13)
    private String punishmentType;

    /** 处罚日期 */
    @TableField(value = "decision_date")
    @ApiModelProperty(value = "作出行政处罚决定日期", position = 14)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date decisionDate;

    /** 新/旧(0-新数据,1-历史数据) */
    @TableField(value = "distinction")
    @ApiModelProperty(value = "新/旧(0-新数据,1-历史数据)", position = 15)
    @SrmLength(max = 100)
    private String distinction;

    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 16)
    private String extendField;

    // 模板信息
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 17)
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * The version is kept as free text of up to 100 characters rather than as a number, so values
     * compare as strings: "10" sorts before "9".
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 18)
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * Template name, maximum 100 characters, shown at position 19 in the API model.
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 19)
    @SrmLength(max = 100)
    private String templateName;

    /**
     * The account field is capped at 50 characters, the same limit as headId, rather than the 100
     * used by the other template fields.
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 20)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * fbk1 through fbk10 are ten generic string columns that differ only in name and API position.
     * Each one maps to a same-named column and is capped at 100 characters.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 21)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * Generic column 2, capped at 100 characters, API position 22.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 22)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * Generic column 3, capped at 100 characters, API position 23.
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 23)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * Generic column 4, capped at 100 characters, API position 24.
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 24)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * Generic column 5, capped at 100 characters, API position 25.
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 25)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Generic column 6, capped at 100 characters, API position 26.
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 26)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * Generic column 7, capped at 100 characters, API position 27.
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 27)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * Generic column 8, capped at 100 characters, API position 28.
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 28)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * Generic column 9, capped at 100 characters, API position 29.
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 29)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * This is the last of the generic columns. Adding an fbk11 needs a matching column in
     * supplier_punishment, since each field here maps to its named column.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 30)
    @SrmLength(max = 100)
    private String fbk10;

    /** 处罚金额 */
    @TableField(value = "punish_amount")
    @ApiModelProperty(value = "处罚金额", position = 30)
    @SrmLength(max = 100)
    private String punishAmount;

}
