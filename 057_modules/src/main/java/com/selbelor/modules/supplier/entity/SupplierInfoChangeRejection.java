/*
 * Maps one row of the supplier_info_change_rejection table through MyBatis-Plus, recording a
 * rejection opinion against a supplier information change, linked by headId and changeNumber and
 * aimed at the supplier account in toElsAccount. Lombok generates accessors, chained setters that
 * return this, and equals/hashCode that ignore BaseEntity's fields because callSuper is false, so
 * two rejections with equal own fields compare equal even if their inherited fields differ.
 * SrmLength declares a maximum length of 50 for the identifier columns and 100 for fbk1 to fbk10,
 * while opinion carries no length annotation. The ApiModelProperty positions order the fields in
 * Swagger output, with gaps between the numbers used here.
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
 * @Description: 供应商信息变更驳回意见
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_info_change_rejection")
@Accessors(chain = true)
@ApiModel(value = "supplier_info_change_rejection对象", description = "供应商信息变更驳回意见")
public class SupplierInfoChangeRejection extends BaseEntity {

	/**
	 * Java serialization compares this value when reading back a serialized instance, so changing
	 * it makes previously serialized objects of this class fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 对应供应商信息变更头表id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "对应供应商信息变更头表id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 变更单号
     */
    @TableField(value = "change_number")
    @ApiModelProperty(value = "变更单号", position = 3)
    @SrmLength(max = 100)
    private String changeNumber;

    /**
     * 供应商ELS账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 5)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 意见
     */
    @TableField(value = "opinion")
    @ApiModelProperty(value = "意见", position = 7)
    private String opinion;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 16)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 17)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 18)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 19)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 20)
    @SrmLength(max = 100)
    private String fbk10;
}
