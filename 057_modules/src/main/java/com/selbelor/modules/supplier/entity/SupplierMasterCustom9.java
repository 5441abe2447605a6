/*
 * Maps one row of table supplier_master_custom_9 to a MyBatis-Plus entity that inherits its shared
 * columns from BaseEntity and adds head_id, to_els_account, item_number and thirty spare string
 * columns fbk1 to fbk30, each bound to its column by @TableField. Lombok generates accessors whose
 * setters return this, so a row can be filled in one chain such as new
 * SupplierMasterCustom9().setHeadId(h).setFbk1(v). The generated equals and hashCode compare only
 * the fields declared here, so two instances that differ only in inherited fields are equal.
 * @SrmLength limits headId and toElsAccount to 50 and the other fields to 100, and Swagger
 * positions 2 to 34 set their order in the API model.
 */
package com.selbelor.modules.supplier.entity;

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
 * 自定义列表9实体
 *
 */
@Data
@Accessors(
        chain = true
)
@EqualsAndHashCode(
        callSuper = false
)
@TableName("supplier_master_custom_9")
@ApiModel(
        value = "supplier_master_custom_9对象",
        description = "自定义列表9"
)
public class SupplierMasterCustom9 extends BaseEntity {

    /**
     * Fixes the version stamp that Java serialization checks when reading an instance back. If
     * this value changes, streams written under the old value fail with InvalidClassException. If
     * fields are added and the value is kept, older streams still load, and the new fields take
     * their defaults (null for these Strings).
     */
    private static final long serialVersionUID = 1L;




    /**供应商主数据对应id*/
    @TableField(
            value = "head_id"
    )
    @ApiModelProperty(
            value = "供应商主数据对应id",
            position = 2
    )
    @SrmLength(
            max = 50
    )
    private String headId;

    /**
     * 采购Els账号
     */
    @TableField(
            value = "to_els_account"
    )
    @ApiModelProperty(
            value = "采购Els账号",
            position = 3
    )
    @SrmLength(
            max = 50
    )
    private String toElsAccount;

    /**
     * 行号
     */
    @TableField(
            value = "item_number"
    )
    @ApiModelProperty(
            value = "行号",
            position = 4
    )
    @SrmLength(
            max = 100
    )
    private String itemNumber;




    /**
     * 备用字段1
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 5
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk1"
    )
    private String fbk1;

    /**
     * 备用字段2
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 6
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk2"
    )
    private String fbk2;

    /**
     * 备用字段3
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 7
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk3"
    )
    private String fbk3;

    /**
     * 备用字段4
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 8
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk4"
    )
    private String fbk4;

    /**
     * 备用字段5
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 9
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk5"
    )
    private String fbk5;

    /**
     * 备用字段6
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 10
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk6"
    )
    private String fbk6;

    /**
     * 备用字段7
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 11
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk7"
    )
    private String fbk7;

    /**
     * 备用字段8
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 12
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk8"
    )
    private String fbk8;

    /**
     * 备用字段9
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 13
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk9"
    )
    private String fbk9;

    /**
     * 备用字段10
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 14
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk10"
    )
    private String fbk10;

    /**
     * 备用字段11
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 15
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk11"
    )
    private String fbk11;

    /**
     * 备用字段12
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 16
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk12"
    )
    private String fbk12;

    /**
     * 备用字段13
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 17
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk13"
    )
    private String fbk13;

    /**
     * 备用字段14
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 18
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk14"
    )
    private String fbk14;

    /**
     * 备用字段15
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 19
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk15"
    )
    private String fbk15;

    /**
     * 备用字段16
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 20
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk16"
    )
    private String fbk16;

    /**
     * 备用字段17
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 21
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk17"
    )
    private String fbk17;

    /**
     * 备用字段18
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 22
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk18"
    )
    private String fbk18;

    /**
     * 备用字段19
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 23
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk19"
    )
    private String fbk19;

    /**
     * 备用字段20
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 24
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk20"
    )
    private String fbk20;

    /**
     * 备用字段21
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 25
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk21"
    )
    private String fbk21;

    /**
     * 备用字段22
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 26
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk22"
    )
    private String fbk22;

    /**
     * 备用字段23
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 27
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk23"
    )
    private String fbk23;

    /**
     * 备用字段24
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 28
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk24"
    )
    private String fbk24;

    /**
     * 备用字段25
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 29
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk25"
    )
    private String fbk25;

    /**
     * 备用字段26
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 30
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk26"
    )
    private String fbk26;

    /**
     * 备用字段27
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 31
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk27"
    )
    private String fbk27;

    /**
     * 备用字段28
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 32
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk28"
    )
    private String fbk28;

    /**
     * 备用字段29
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 33
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk29"
    )
    private String fbk29;

    /**
     * 备用字段30
     */
    @ApiModelProperty(
            value = "备用字段",
            position = 34
    )
    @SrmLength(
            max = 100
    )
    @TableField(
            value = "fbk30"
    )
    private String fbk30;

}
