/*
 * Maps one row of els_yh_branch_bank_config to a MyBatis-Plus entity, with @TableField naming each
 * column and Lombok @Data supplying the accessors, equals, hashCode and toString. Each branch row
 * stores provinceId, cityId and bankId as plain strings of at most 100 characters. Within this
 * class they are only columns: no relation mapping loads the matching bank, province or city, so
 * any lookup must be done by separate queries. The branch code and name carry titled @SrmLength
 * limits, while the three ids use the bare limit with no title or i18n key. Unlike the bank
 * entity, no field is marked @KeyWord.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_yh_branch_bank_config对象
 */
@Data
@TableName("els_yh_branch_bank_config")
@Tag(name = "els_yh_branch_bank_config对象", description = "银行支行信息表")
public class ElsYhBranchBankConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 省份id
     */
    @Schema(description = "省份id")
    @TableField(value = "province_id")
    @SrmLength(max = 100)
    private String provinceId;

    /**
     * 城市id
     */
    @Schema(description = "城市id")
    @TableField(value = "city_id")
    @SrmLength(max = 100)
    private String cityId;

    /**
     * 银行id
     */
    @Schema(description = "银行id")
    @TableField(value = "bank_id")
    @SrmLength(max = 100)
    private String bankId;

    /**
     * 银行支行编码
     */
    @Schema(description = "银行支行编码")
    @TableField(value = "branch_code")
    @SrmLength(max = 100, scopeTitle ="银行支行编码",scopeI18key = "i18n_field_WERcAo_e1bdf07e")
    private String branchCode;

    /**
     * 银行支行名称
     */
    @Schema(description = "银行支行名称")
    @TableField(value = "branch_name")
    @SrmLength(max = 100, scopeTitle ="银行支行名称",scopeI18key = "i18n_field_WERcRL_e1b8bc56")
    private String branchName;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle ="fbk1",scopeI18key = "")
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle ="fbk2",scopeI18key = "")
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle ="fbk3",scopeI18key = "")
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle ="fbk4",scopeI18key = "")
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle ="fbk5",scopeI18key = "")
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle ="fbk6",scopeI18key = "")
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle ="fbk7",scopeI18key = "")
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle ="fbk8",scopeI18key = "")
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle ="fbk9",scopeI18key = "")
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle ="fbk10",scopeI18key = "")
    private String fbk10;

}
