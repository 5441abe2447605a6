/*
 * Maps one row of table purchase_eight_disciplines_four to a Java object through MyBatis-Plus, and
 * @TableField ties each field to a column named explicitly. Lombok generates the getters, setters,
 * equals, hashCode and toString, and chained accessors make each setter return the instance.
 * Swagger annotations describe the fields for API documentation, ordered by position values 2 to
 * 31. Each field also carries an @SrmLength annotation that declares its maximum length. Fields
 * inherited from BaseEntity are not declared here.
 */
package com.selbelor.modules.eightReport.entity;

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
 * Because callSuper is false, equals and hashCode compare only the fields declared in this class,
 * so two objects that differ only in inherited BaseEntity fields compare equal.
 */
@Data
@TableName("purchase_eight_disciplines_four")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_eight_disciplines_four对象", description = "8D报告D4原因分析")
public class PurchaseEightDisciplinesFour extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * The Swagger positions follow declaration order, so a new field needs its own position value
     * to keep the documented order.
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 4)
    @SrmLength(max = 50)
    private String relationId;
    @TableField("eight_disciplines_number")
    @ApiModelProperty(value = "8D报告编号", position = 5)
    @SrmLength(max = 100)
    private String eightDisciplinesNumber;
    /**
     * The analysis text and both remarks allow up to 1000 characters, ten times the 100 allowed
     * for the number and source-type fields.
     */
    @TableField("analysis")
    @ApiModelProperty(value = "原因分析", position = 6)
    @SrmLength(max = 1000)
    private String analysis;
    @TableField("is_close")
    @ApiModelProperty(value = "关闭标识", position = 7)
    @SrmLength(max = 50)
    private String close;
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 8)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 9)
    @SrmLength(max = 1000)
    private String supplierRemark;
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 10)
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * fbk1 through fbk20 are twenty alike String columns, each capped at 100 characters, with
     * positions 11 to 30.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 16)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 17)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 18)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 19)
    @SrmLength(max = 100)
    private String fbk9;
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 20)
    @SrmLength(max = 100)
    private String fbk10;
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 21)
    @SrmLength(max = 100)
    private String fbk11;
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 22)
    @SrmLength(max = 100)
    private String fbk12;
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 23)
    @SrmLength(max = 100)
    private String fbk13;
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 24)
    @SrmLength(max = 100)
    private String fbk14;
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 25)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 26)
    @SrmLength(max = 100)
    private String fbk16;
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 27)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 28)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 29)
    @SrmLength(max = 100)
    private String fbk19;
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 30)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * extendField takes the last position, 31, and allows up to 1000 characters, against 100 for
     * each fbk column.
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 31)
    @SrmLength(max = 1000)
    private String extendField;

}
