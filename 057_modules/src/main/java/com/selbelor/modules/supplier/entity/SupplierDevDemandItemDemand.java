/*
 * Maps one row of the table supplier_dev_demand_item_demand to an object through MyBatis-Plus,
 * where each field's @TableField names its column. Lombok generates the getters and setters, and
 * with chain = true each setter returns this, so calls can be chained as in new
 * SupplierDevDemandItemDemand().setHeadId(h).setRemark(r). Because equals and hashCode use
 * callSuper = false, they compare only the fields declared here. Two objects that differ only in
 * fields inherited from BaseEntity therefore count as equal, which matters when they are put in
 * sets or used as map keys. @SrmLength caps most string fields at 100 characters and remark at
 * 1000, while extendField, typed as Object, has no length rule. @Dict ties sourceType to the
 * dictionary code srmDevDemandItemSourceType, and the Swagger position values set the order of the
 * properties in the API documentation.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商开发需求(行)-需求行
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_dev_demand_item_demand")
@ApiModel(value = "supplier_dev_demand_item_demand对象", description = "供应商开发需求(行)-需求行")
public class SupplierDevDemandItemDemand extends BaseEntity {

    /**
     * Java serialization checks this fixed version number when it reads an object back. Changing
     * it makes bytes written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**单据头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "单据头表id",position = 2)
    @SrmLength(max = 100)
    private java.lang.String headId;
    /**关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 3)
    @SrmLength(max = 100)
    private java.lang.String relationId;
    /**行号*/
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 4)
    @SrmLength(max = 100)
    private java.lang.String itemNumber;
    /**来源类型*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型",position = 5)
    @Dict(dicCode = "srmDevDemandItemSourceType")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**来源单号*/
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号",position = 6)
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;
    /**来源单行号*/
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号",position = 7)
    @SrmLength(max = 100)
    private java.lang.String sourceItemNumber;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 8)
    @SrmLength(max = 1000)
    private java.lang.String remark;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 11)
    private java.lang.Object extendField;
    /**备用字段*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**备用字段*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**备用字段*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**备用字段*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**备用字段*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**备用字段*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private java.lang.String fbk10;


}
