/*
 * Maps one row of table ebidding_confirm_item_lp for MyBatis-Plus: each field reads and writes the
 * column named in its @TableField, headId ties the row to a parent head record, and the shared
 * columns come from BaseHeadEntity. Lombok generates getters, toString, and setters that return
 * this so calls can be chained. Its equals and hashCode compare only the fields declared here,
 * because callSuper is false, so two rows with different inherited values can still be equal. Each
 * string carries a @SrmLength maximum: remark allows 1000, headId 50, and the rest 100. The
 * ApiModelProperty positions, 2 through 12, set the order of the fields in the Swagger model.
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: ebidding_confirm_item
 */
@EqualsAndHashCode(callSuper = false)
@Data
@ToString
@Accessors(chain = true)
@TableName("ebidding_confirm_item_lp")
@ApiModel(value = "ebidding_confirm_item对象", description = "竞价确认项明细")
public class EbiddingConfirmItemLp extends BaseHeadEntity {

    /**
     * A fixed value means the serialized class identity does not depend on the hash the JVM would
     * otherwise compute from the class structure.
     */
    private static final long serialVersionUID = 1L;

    /** 头表id */
    @ApiModelProperty(value = "头表id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /** 确认项 */
    @ApiModelProperty(value = "确认项", position = 3)
    @TableField(value = "confirm_options")
    @SrmLength(max = 100, scopeTitle = "确认项", scopeI18key = "i18n_field_RLd_1d59643")
    private String confirmOptions;

    /** 选项编号 */
    @ApiModelProperty(value = "选项编号", position = 4)
    @TableField(value = "options_code")
    @SrmLength(max = 100, scopeTitle = "选项编号", scopeI18key = "i18n_alert_idAy_43c59d31")
    private String optionsCode;

    /** 选项名称 */
    @ApiModelProperty(value = "选项名称", position = 5)
    @TableField(value = "options_name")
    @SrmLength(max = 100, scopeTitle = "选项名称", scopeI18key = "i18n_field_idRL_43c08d13")
    private String optionsName;

    /** 选项key */
    @ApiModelProperty(value = "选项key", position = 6)
    @TableField(value = "options_key")
    @SrmLength(max = 100, scopeTitle = "选项key", scopeI18key = "i18n_alert_idAy_43c59d31")
    private String optionsKey;

    /** 备注 */
    @ApiModelProperty(value = "备注", position = 7)
    @TableField(value = "remark")
    @SrmLength(max = 1000,scopeI18key = "i18n_field_remark",scopeTitle = "备注")
    private String remark;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1", position = 8)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @ApiModelProperty(value = "fbk2", position = 9)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @ApiModelProperty(value = "fbk3", position = 10)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @ApiModelProperty(value = "fbk4", position = 11)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @ApiModelProperty(value = "fbk5", position = 12)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
