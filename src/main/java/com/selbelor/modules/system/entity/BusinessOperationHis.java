/*
 * Maps one row of the els_business_operation_his table to a mutable object recording a business
 * operation: its business and operation types, input and output payloads, cost time, status, ten
 * spare string columns and an extension field. Fields shared by other entities come from
 * BaseEntity. Lombok generates the accessors, so instances are filled by chained setter calls and
 * read back through getters.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Because callSuper is false, the generated equals and hashCode compare only the fields declared
 * in this class, so two records that differ only in inherited BaseEntity fields count as equal.
 * Chained accessors make each setter return this, as in setBusinessType(t).setStatus(s).
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName(value = "els_business_operation_his")
@ApiModel(value="els_business_operation_his对象", description="业务操作记录")
public class BusinessOperationHis extends BaseEntity {
    /**
     * A fixed serialVersionUID lets serialized instances still deserialize after recompiling, as
     * long as the fields stay compatible; changing the value makes older serialized data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 2)
    @TableField(value="business_type")
    private String businessType;

    /**操作类型*/
    @ApiModelProperty(value = "操作类型", position = 3)
    @TableField(value="operation_type")
    private String operationType;

    /**输入参数*/
    @ApiModelProperty(value = "输入参数", position = 4)
    @TableField(value="input_param")
    private Object inputParam;

    /**输出参数*/
    @ApiModelProperty(value = "输出参数", position = 5)
    @TableField(value="output_param")
    private Object outputParam;

    /**耗时*/
    @ApiModelProperty(value = "耗时", position = 6)
    @TableField(value="cost_time")
    private Integer costTime;

    /**状态，0：成功，1：失败*/
    @ApiModelProperty(value = "状态，0：成功，1：失败", position = 7)
    @TableField(value="status")
    private String status;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 8)
    @TableField(value="fbk1")
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 9)
    @TableField(value="fbk2")
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 10)
    @TableField(value="fbk3")
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 11)
    @TableField(value="fbk4")
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 12)
    @TableField(value="fbk5")
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 13)
    @TableField(value="fbk6")
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 14)
    @TableField(value="fbk7")
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 15)
    @TableField(value="fbk8")
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 16)
    @TableField(value="fbk9")
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 17)
    @TableField(value="fbk10")
    private String fbk10;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 18)
    @TableField(value="extend_field")
    private String extendField;

}
