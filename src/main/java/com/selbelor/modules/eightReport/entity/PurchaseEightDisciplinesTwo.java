/*
 * Maps one row of the purchase_eight_disciplines_two table to a MyBatis-Plus entity: each private
 * String field is bound to the column named in its @TableField annotation, and the Java name does
 * not always match that column, since closeOrder is stored in is_close_order. Lombok's @Data
 * generates the accessors. Because @EqualsAndHashCode sets callSuper to false, equality and
 * hashing compare only the fields declared here and ignore any state inherited from BaseEntity.
 * Each field also carries an OpenAPI @Schema description and an @SrmLength maximum. The maximum is
 * 50 for headId, busAccount, relationId and closeOrder, 100 for the report number, the source type
 * and fbk1 to fbk20, and 1000 for the description, both remarks and extendField.
 */
package com.selbelor.modules.eightReport.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 8D报告D2问题界定
 */

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_eight_disciplines_two")
@Tag(name = "purchase_eight_disciplines_two对象", description = "8D报告D2问题界定")
public class PurchaseEightDisciplinesTwo extends BaseEntity {

    /**
     * Java serialization compares this value between the writing and reading sides, and a mismatch
     * rejects the stream. Holding it at 1L means that adding or removing fields, such as the
     * reserved fbk columns, does not by itself trigger that mismatch. An instance written before a
     * field was added still reads back, with the new field left null. Changing this number breaks
     * that compatibility, so a maintainer should leave it unchanged unless old serialized forms
     * are meant to be refused.
     */
    private static final long serialVersionUID = 1L;
    /**
     * headId
     */
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 关联ID
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 8D报告编号
     */
    @TableField(value = "eight_disciplines_number")
    @Schema(description = "8D报告编号")
    @SrmLength(max = 100)
    private String eightDisciplinesNumber;

    /**
     * 问题描述
     */
    @TableField(value = "question_desc")
    @Schema(description = "问题描述")
    @SrmLength(max = 1000)
    private String questionDesc;

    /**
     * 关闭标识
     */
    @TableField(value = "is_close_order")
    @Schema(description = "关闭标识")
    @SrmLength(max = 50)
    private String closeOrder;

    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @TableField(value = "supplier_remark")
    @Schema(description = "供方备注")
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * 来源类型
     */
    @TableField(value = "source_type")
    @Schema(description = "来源类型")
    @SrmLength(max = 100)
    private String sourceType;
    /**fbk1(预留字段)*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2(预留字段)*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3(预留字段)*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4(预留字段)*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5(预留字段)*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6(预留字段)*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7(预留字段)*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8(预留字段)*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9(预留字段)*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10(预留字段)*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11(预留字段)*/
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12(预留字段)*/
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13(预留字段)*/
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14(预留字段)*/
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15(预留字段)*/
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16(预留字段)*/
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17(预留字段)*/
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18(预留字段)*/
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19(预留字段)*/
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20(预留字段)*/
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;
}
