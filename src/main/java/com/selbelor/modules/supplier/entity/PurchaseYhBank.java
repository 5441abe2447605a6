/*
 * Maps one row of the purchase_yh_bank table, a bank header record, to a MyBatis-Plus entity
 * holding a bank code, a bank name and ten spare text columns. Lombok generates the accessors, and
 * each string field carries an SrmLength max of 100 plus a Schema description for the API
 * documentation.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Because callSuper is not set, Lombok's generated equals and hashCode use only the fields
 * declared in this class, not those inherited from BaseEntity.
 */
@Data
@TableName("purchase_yh_bank")
@Tag(name = "purchase_yh_bank对象", description = "银行信息头表")
public class PurchaseYhBank extends BaseEntity {
	private static final long serialVersionUID = 1L;
    @Schema(description = "银行编号")
    @TableField("bank_code")
    @SrmLength(max = 100)
    private String bankCode;
    @Schema(description = "银行名称")
    @TableField("bank_name")
    @SrmLength(max = 100)
    private String bankName;
    /**
     * The ten spare columns fbk1 to fbk10 share one pattern: a column of the same name and the
     * same max of 100.
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
