/*
 * Maps one row of the purchase_eight_disciplines_three table, described as D3 containment measures
 * of an 8D report, to a MyBatis-Plus entity whose fields bind column by column through TableField.
 * Lombok Data generates the getters, setters, equals, hashCode and toString, so the class holds no
 * logic of its own. Each String carries an SrmLength maximum (50, 100 or 1000) that must stay in
 * line with its column size. The two Date fields use the same yyyy-MM-dd pattern for Jackson JSON
 * (fixed to GMT+8) and for Spring request binding, so only the day survives a round trip. The
 * property closeOrder maps to column is_close_order, and fbk1 to fbk20 are generic 100-character
 * columns.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_eight_disciplines_three
 */
@Data
@TableName("purchase_eight_disciplines_three")
@Tag(name = "purchase_eight_disciplines_three对象", description = "8D报告D3围堵措施")
public class PurchaseEightDisciplinesThree extends BaseEntity {
    /**
     * Java serialization uses this fixed identifier when the entity is serialized, instead of one
     * computed from the class shape. Because of that, adding or removing a column field does not
     * by itself make older serialized instances unreadable. Change the value only when old
     * serialized forms must be rejected on purpose, since any change makes every earlier
     * serialized copy fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @SrmLength(max = 50)
    @TableField(value = "head_id")
    @Schema(description = "headId")
    private String headId;
    /**
     * 业务账号
     */
    @SrmLength(max = 50)
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    private String busAccount;
    /**
     * 关联id
     */
    @SrmLength(max = 50)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    private String relationId;
    /**
     * 8D报告编号
     */
    @SrmLength(max = 100)
    @TableField(value = "eight_disciplines_number")
    @Schema(description = "8D报告编号")
    private String eightDisciplinesNumber;
    /**
     * 行号
     */
    @SrmLength(max = 50)
    @TableField(value = "item_number")
    @Schema(description = "行号")
    private String itemNumber;
    /**
     * 措施内容
     */
    @SrmLength(max = 1000)
    @TableField(value = "solution_content")
    @Schema(description = "措施内容")
    private String solutionContent;
    /**
     * 措施负责人
     */
    @SrmLength(max = 100)
    @TableField(value = "solution_responsibility")
    @Schema(description = "措施负责人")
    private String solutionResponsibility;
    /**
     * 措施部门
     */
    @SrmLength(max = 100)
    @TableField(value = "solution_department")
    @Schema(description = "措施部门")
    private String solutionDepartment;
    /**
     * 计划实施时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "plan_time")
    @Schema(description = "计划实施时间")
    private java.util.Date planTime;
    /**
     * 计划实际完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "plan_finish_time")
    @Schema(description = "计划实际完成时间")
    private java.util.Date planFinishTime;
    /**
     * 关闭标识
     */
    @SrmLength(max = 50)
    @TableField(value = "is_close_order")
    @Schema(description = "关闭标识")
    private String closeOrder;
    /**
     * 需方备注
     */
    @SrmLength(max = 1000)
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @SrmLength(max = 1000)
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    private String supplierRemark;
    /**
     * 来源类型
     */
    @SrmLength(max = 100)
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    private String sourceType;

    /**
     * fbk1
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;
    /**
     * fbk2
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;
    /**
     * fbk3
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    private String fbk5;
    /**
     * fbk6
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    private String fbk6;
    /**
     * fbk7
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    private String fbk7;
    /**
     * fbk8
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    private String fbk8;
    /**
     * fbk9
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    private String fbk9;
    /**
     * fbk10
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    private String fbk10;
    /**
     * fbk11
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    private String fbk11;
    /**
     * fbk12
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    private String fbk12;
    /**
     * fbk13
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    private String fbk13;
    /**
     * fbk14
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    private String fbk14;
    /**
     * fbk15
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    private String fbk15;
    /**
     * fbk16
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    private String fbk16;
    /**
     * fbk17
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    private String fbk17;
    /**
     * fbk18
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    private String fbk18;
    /**
     * fbk19
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    private String fbk19;
    /**
     * fbk20
     */
    @SrmLength(max = 100)
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    private String fbk20;
    /**
     * 扩展字段
     */
    @SrmLength(max = 1000)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
}
