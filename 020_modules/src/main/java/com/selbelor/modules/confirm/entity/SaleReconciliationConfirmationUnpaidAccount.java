/*
 * Maps one row of the sale_reconciliation_confirmation_unpaid_account table through MyBatis-Plus,
 * with each field bound to its column by @TableField and described for the OpenAPI schema by
 * @Schema. Lombok's @Data supplies the accessors, so the class only holds data and does no
 * calculation or checking of its own.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

@Data
@TableName("sale_reconciliation_confirmation_unpaid_account")
@Tag(name = "sale_reconciliation_confirmation_unpaid_account对象", description = "销售对账截止日编制单位未达账项表")
public class SaleReconciliationConfirmationUnpaidAccount extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @Schema(description = "供应商主数据对应id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    @Schema(description = "采购ELS号")
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    @Schema(description = "业务账号(采购账号)")
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    @Schema(description = "未达账项: 0.采方已对账未发票校验 1.采方已收货未对账")
    @TableField("unpaid_account_item")
    @SrmLength(max = 100)
    private String unpaidAccountItem;
    @Schema(description = "编制单位确认金额")
    @TableField("preparation_confirm_amount")
    @SrmLength(max = 12)
    private BigDecimal preparationConfirmAmount;
    @Schema(description = "对方单位确认金额")
    @TableField("opponent_confirm_amount")
    @SrmLength(max = 12)
    private BigDecimal opponentConfirmAmount;
    /**
     * This is a column of its own, and nothing here derives it from the two confirmed amounts, so
     * code that writes the row sets it separately.
     */
    @Schema(description = "差异金额")
    @TableField("difference_amount")
    @SrmLength(max = 12)
    private BigDecimal differenceAmount;
    @Schema(description = "原始单据集合")
    @TableField("business_numbers")
    private String businessNumbers;
    @Schema(description = "extendfields")
    @TableField("extendfields")
    private String extendfields;
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
