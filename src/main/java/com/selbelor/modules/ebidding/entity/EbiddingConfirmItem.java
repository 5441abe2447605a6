/*
 * Persistence entity for a confirmation item of a bidding, stored in the ebidding_confirm_item
 * table, one field per column as named in each @TableField. Each row points to its head record
 * through headId and carries an option code, name and key, a remark and five extension columns.
 * @SrmLength sets a maximum length on every string field: 50 for the head id, 1000 for the remark
 * and 100 for the rest. The title and i18n key, where given, label the field in validation
 * messages. Lombok generates the accessors and toString. Equals and hashCode compare only the
 * fields declared here, not the inherited base fields.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: 竞价确认项
 */
@Data
@TableName("ebidding_confirm_item")
@EqualsAndHashCode(callSuper = false)
@ToString
@Tag(name = "ebidding_confirm_item对象", description = "竞价确认项明细")
public class EbiddingConfirmItem extends BaseHeadEntity {

    /**
     * Fixed serialization version, so serialized instances stay compatible while the field layout
     * is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @Schema(description = "头表id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**确认项*/
    @Schema(description = "确认项")
    @TableField(value = "confirm_options")
    @SrmLength(max = 100, scopeTitle = "确认项" ,scopeI18key = "i18n_field_RLd_1d59643")
    private java.lang.String confirmOptions;
    /**选项编号*/
    @Schema(description = "选项编号")
    @TableField("options_code")
    @SrmLength(max = 100, scopeTitle = "选项编号",scopeI18key = "i18n_alert_idAy_43c59d31")
    private java.lang.String optionsCode;
    /**选项名称*/
    @Schema(description = "选项名称")
    @TableField("options_name")
    @SrmLength(max = 100, scopeTitle = "选项名称",scopeI18key = "i18n_field_idRL_43c08d13")
    private java.lang.String optionsName;
    /**选项key*/
    @Schema(description = "选项key")
    @TableField("options_key")
    @SrmLength(max = 100, scopeTitle = "选项key",scopeI18key = "i18n_alert_idAy_43c59d31")
    private java.lang.String optionsKey;
    /**备注*/
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000,scopeTitle = "备注" ,scopeI18key = "i18n_field_remark")
    private java.lang.String remark;
    /**扩展1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**扩展2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**扩展3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**扩展4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**扩展5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

}
