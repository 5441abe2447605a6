/*
 * Maps one row of the sale_eight_disciplines_four table to a MyBatis-Plus entity holding D4
 * cause-analysis data. Each column is bound by @TableField; note that the Java field close maps to
 * the is_close column, so queries must use the column name. Lombok @Data generates accessors, and
 * @Accessors(chain = true) makes each setter return this, so calls like new
 * SaleEightDisciplinesFour().setHeadId(h).setAnalysis(a) chain. Because @EqualsAndHashCode sets
 * callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * everything inherited from BaseEntity, so two rows differing only in inherited values count as
 * equal in sets and maps. @SrmLength declares the maximum length for each string, for example 1000
 * for analysis, both remarks and extendField, and 100 for fbk1 to fbk20.
 */
package com.selbelor.modules.eightReportPoc.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: sale_eight_disciplines_four
 */
@Data
@TableName("sale_eight_disciplines_four")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_eight_disciplines_four对象", description = "8D报告D4原因分析")
public class SaleEightDisciplinesFour extends BaseEntity {
    /**
     * Fixes the Java serialization version at 1, so serialized instances stay readable after
     * compatible edits to this class. If the value is changed, data that was serialized under the
     * old value fails to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 4)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 8D报告编号
     */
    @TableField("eight_disciplines_number")
    @ApiModelProperty(value = "8D报告编号", position = 5)
    @SrmLength(max = 100)
    private String eightDisciplinesNumber;

    /**
     * 原因分析
     */
    @TableField("analysis")
    @ApiModelProperty(value = "原因分析", position = 6)
    @SrmLength(max = 1000)
    private String analysis;

    /**
     * 关闭标识
     */
    @TableField("is_close")
    @ApiModelProperty(value = "关闭标识", position = 7)
    @SrmLength(max = 50)
    private String close;

    /**
     * 需方备注
     */
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 8)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 供方备注
     */
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 9)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * 来源类型
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 10)
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 16)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 17)
    @SrmLength(max = 100)
    private String fbk7;
    
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 18)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 19)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 20)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * fbk11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 21)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * fbk12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 22)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * fbk13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 23)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * fbk14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 24)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 25)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * fbk16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 26)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * fbk17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 27)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * fbk18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 28)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * fbk19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 29)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * fbk20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 30)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 31)
    @SrmLength(max = 1000)
    private String extendField;
}
