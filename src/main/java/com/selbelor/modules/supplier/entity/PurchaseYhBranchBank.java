/*
 * Maps one row of the purchase_yh_branch_bank table, a bank branch record, to a MyBatis-Plus
 * entity. Each branch stores the ids of its province, city and bank alongside its own code and
 * name, plus ten spare text columns. Lombok generates the accessors, and every string field
 * carries an SrmLength max of 100 and a Schema description.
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
 * Because callSuper is not set, Lombok's equals and hashCode compare only the fields declared
 * here, so two branches that differ only in inherited BaseEntity fields count as equal.
 */
@Data
@TableName("purchase_yh_branch_bank")
@Tag(name = "purchase_yh_branch_bank对象", description = "银行支行信息表")
public class PurchaseYhBranchBank extends BaseEntity {
	private static final long serialVersionUID = 1L;
    /**
     * Province, city and bank are held as plain string ids, and nothing in this class resolves or
     * checks the records they name.
     */
    @Schema(description = "省份id")
    @TableField("province_id")
    @SrmLength(max = 100)
    private String provinceId;
    @Schema(description = "城市id")
    @TableField("city_id")
    @SrmLength(max = 100)
    private String cityId;
    @Schema(description = "银行id")
    @TableField("bank_id")
    @SrmLength(max = 100)
    private String bankId;
    @Schema(description = "银行支行编码")
    @TableField("branch_code")
    @SrmLength(max = 100)
    private String branchCode;
    @Schema(description = "银行支行名称")
    @TableField("branch_name")
    @SrmLength(max = 100)
    private String branchName;
    /**
     * fbk1 to fbk10 are spare columns with matching names and the same max of 100.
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
