/*
 * Maps one row of the supplier_punishment table to a MyBatis-Plus entity, binding each field to
 * its snake_case column through @TableField, while inherited columns come from BaseEntity. Lombok
 * @Data generates getters, setters, toString, equals and hashCode from the fields declared here
 * only, so two instances that differ just in BaseEntity fields compare equal. Most string fields
 * carry an SrmLength maximum of 50, 100 or 1000, while punishmentResult, reason, punishmentType
 * and extendField have none. The decision date is written to JSON as yyyy-MM-dd in GMT+8 and bound
 * from request parameters with the same pattern, so only the day part is carried and any time of
 * day is dropped. Every field except decisionDate is a String, including punishAmount, and
 * distinction uses 0 for new data and 1 for historical data, as its schema text states.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: supplier_punishment
 */
@Data
@TableName("supplier_punishment")
@Tag(name = "supplier_punishment对象", description = "行政处罚-其他来源")
public class SupplierPunishment extends BaseEntity {
    /**
     * If instances pass through Java serialization, this fixed value lets data written before a
     * field was added or removed still be read back as the same class version. Changing it makes
     * previously serialized instances fail to deserialize with an InvalidClassException. Because
     * it is static, MyBatis-Plus does not map it to a column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField(value = "head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 处罚结果
     */
    @TableField(value = "punishment_result")
    @Schema(description = "处罚结果")
    private String punishmentResult;
    /**
     * 作出行政处罚决定机关名称
     */
    @TableField(value = "department_name")
    @Schema(description = "作出行政处罚决定机关名称")
    @SrmLength(max = 100)
    private String departmentName;
    /**
     * 处罚事由
     */
    @TableField(value = "reason")
    @Schema(description = "处罚事由")
    private String reason;
    /**
     * 处罚名称
     */
    @TableField(value = "punish_name")
    @Schema(description = "处罚名称")
    @SrmLength(max = 1000)
    private String punishName;
    /**
     * 处罚依据
     */
    @TableField(value = "evidence")
    @Schema(description = "处罚依据")
    @SrmLength(max = 1000)
    private String evidence;
    /**
     * 区域
     */
    @TableField(value = "area_name")
    @Schema(description = "区域")
    @SrmLength(max = 100)
    private String areaName;
    /**
     * 行政处罚决定书文号
     */
    @TableField(value = "punish_number")
    @Schema(description = "行政处罚决定书文号")
    @SrmLength(max = 100)
    private String punishNumber;
    /**
     * 处罚类别2
     */
    @TableField(value = "type_second")
    @Schema(description = "处罚类别2")
    @SrmLength(max = 100)
    private String typeSecond;
    /**
     * 处罚状态
     */
    @TableField(value = "punish_status")
    @Schema(description = "处罚状态")
    @SrmLength(max = 100)
    private String punishStatus;
    /**
     * 处罚类别
     */
    @TableField(value = "punishment_type")
    @Schema(description = "处罚类别")
    private String punishmentType;
    /**
     * 作出行政处罚决定日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "decision_date")
    @Schema(description = "作出行政处罚决定日期")
    private Date decisionDate;
    /**
     * 新/旧(0-新数据,1-历史数据)
     */
    @TableField(value = "distinction")
    @Schema(description = "新/旧(0-新数据,1-历史数据)")
    @SrmLength(max = 100)
    private String distinction;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 版本
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 处罚金额
     */
    @TableField(value = "punish_amount")
    @Schema(description = "处罚金额")
    @SrmLength(max = 100)
    private String punishAmount;
}
