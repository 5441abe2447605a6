/*
 * Maps one row of the sale_lp_solve_capacity_item table through MyBatis-Plus. Each row holds a
 * supplier's capacity figure for a material category, linked to a parent record by headId and to
 * another record by relationId, with twenty spare fbk string columns and an untyped extendFields
 * value. Lombok generates the accessors and toString; setters return this, so calls can be
 * chained. Equality and hashCode cover only fields declared here, not those inherited from
 * BaseEntity, so two rows with identical column values compare equal even when their inherited
 * fields differ. SrmLength sets per-field maximum lengths, while extendFields has no such limit.
 */
package com.selbelor.modules.lp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 线性规划管理求解行(供应商总产能)
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_lp_solve_capacity_item")
@Accessors(chain = true)
@ApiModel(value = "sale_lp_solve_capacity_item对象", description = "线性规划管理求解行(供应商总产能)")
@ReadConfig(ReadConfigType.ITEM)
@ToString
public class SaleLpSolveCapacityItem extends BaseEntity {
    /**
     * The fixed value 1 keeps Java serialization from rejecting instances written by builds whose
     * field lists differ compatibly; changing it makes any previously serialized instance fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联Id
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 3)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 单据编号
     */
    @TableField(value = "document_number")
    @ApiModelProperty(value = "单据编号",position = 4)
    @SrmLength(max = 100)
    private String documentNumber;
    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 5)
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 6)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 供应商ELS号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS号",position = 7)
    @SrmLength(max = 100)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码",position = 8)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 9)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 总产能
     */
    @TableField(value = "capacity")
    @ApiModelProperty(value = "总产能",position = 10)
    @SrmLength(max = 12)
    private BigDecimal capacity;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 11)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 12)
    private Object extendFields;
    /**
     * 备用字段1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 备用字段3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段",position = 23)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 24)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk20;
}
