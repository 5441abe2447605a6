/*
 * Maps one row of the ebidding_confirm_item_lp table: a confirmation option tied to a bidding head
 * through headId, with an option code, name, key, a remark and five spare text columns, fbk1 to
 * fbk5. Lombok's @Data generates the accessors. Every string field carries an @SrmLength cap of
 * 50, 100 or 1000 characters.
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

@Data
@Tag(name = "ebidding_confirm_item对象", description = "竞价确认项明细")
@TableName("ebidding_confirm_item_lp")
public class EbiddingConfirmItemLp extends BaseHeadEntity {
 
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

	/**头表id*/
    @Schema(description = "头表id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
    /**确认项*/
    @Schema(description = "确认项")
    @TableField("confirm_options")
    @SrmLength(max = 100,scopeTitle = "确认项",scopeI18key = "i18n_field_RLd_1d59643")
    private String confirmOptions;
    /**选项编号*/
    @Schema(description = "选项编号")
    @TableField("options_code")
    @SrmLength(max = 100, scopeTitle = "选项编号", scopeI18key = "i18n_alert_idAy_43c59d31")
    private String optionsCode;
    /**选项名称*/
    @Schema(description = "选项名称")
    @TableField("options_name")
    @SrmLength(max = 100, scopeTitle = "选项名称", scopeI18key = "i18n_field_idRL_43c08d13")
    private String optionsName;
    /**选项key*/
    @Schema(description = "选项key")
    @TableField("options_key")
    @SrmLength(max = 100, scopeTitle = "选项key", scopeI18key = "i18n_alert_idAy_43c59d31")
    private String optionsKey;
    /**备注*/
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000,scopeI18key = "i18n_field_remark",scopeTitle = "备注")
    private String remark;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

}
