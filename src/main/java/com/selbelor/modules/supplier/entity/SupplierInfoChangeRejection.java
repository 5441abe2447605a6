/*
 * Maps one rejection opinion on a supplier information change to a row of
 * supplier_info_change_rejection through MyBatis-Plus, with each field bound to its named column.
 * A row points back to its change header by headId and also keeps the change number and the
 * supplier's ELS account. The opinion text is the only column with no SrmLength cap, and fbk1 to
 * fbk10 are spare string columns capped at 100. Lombok generates the accessors, and equals and
 * hashCode ignore the fields inherited from BaseEntity, so two rejections with the same own fields
 * compare equal even if the inherited fields differ.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: supplier_info_change_rejection对象
 */
@Data
@TableName("supplier_info_change_rejection")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "supplier_info_change_rejection对象", description = "供应商信息变更驳回意见")
public class SupplierInfoChangeRejection extends BaseEntity {

    /**
     * Java serialization compares this value on both sides, so changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**对应供应商信息变更头表id*/
    @TableField(value = "head_id")
    @Schema(description = "对应供应商信息变更头表id")
    @SrmLength(max = 50)
    private String headId;
    /**变更单号*/
    @TableField(value = "change_number")
    @Schema(description = "变更单号")
    @SrmLength(max = 100)
    private String changeNumber;
    /**供应商ELS账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**意见*/
    @TableField(value = "opinion")
    @Schema(description = "意见")
    private String opinion;
    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
