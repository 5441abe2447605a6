/*
 * Holds one unreconciled-item row of a purchase reconciliation confirmation, mapped by
 * MyBatis-Plus to the table named in @TableName, with each field bound to its column through
 * @TableField and accessors generated by Lombok @Data. The row is linked to its parent records
 * through headId and relationId, and toElsAccount identifies the supplier. unpaidAccountItem
 * carries a code from the "unpaidAccountItem" dictionary, where 0 and 1 are the two item kinds
 * listed in its comment. The three BigDecimal amounts are stored as set; nothing in the class
 * derives differenceAmount from the two confirmed amounts, so callers must keep them consistent.
 * @SrmLength caps the string fields at 50 or 100 and the amounts at 12.
 */
package com.selbelor.modules.confirm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_reconciliation_confirmation_unpaid_account对象
 */
@TableName("purchase_reconciliation_confirmation_unpaid_account")
@Data
@Tag(name = "purchase_reconciliation_confirmation_unpaid_account对象", description = "采购对账截止日编制单位未达账项表")
public class PurchaseReconciliationConfirmationUnpaidAccount extends BaseEntity {

    /**
     * Fixed at 1L so the serialized form keeps one version identifier; if instances are
     * serialized, changing this value makes data written under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
	@Schema(description = "供应商主数据对应id")
	@TableField("head_id")
	@SrmLength(max = 50)
	private String headId;

    /**
     * 关联id
     */
	@Schema(description = "关联id")
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;

    /**
     * 供应商ELS号
     */
	@Schema(description = "供应商ELS号")
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;

    /**
     * 未达账项: 0.采方已对账未发票校验 1.采方已收货未对账
     */
	@Schema(description = "未达账项: 0.采方已对账未发票校验 1.采方已收货未对账")
	@TableField("unpaid_account_item")
	@Dict("unpaidAccountItem")
	@SrmLength(max = 100)
	private String unpaidAccountItem;

    /**
     * 编制单位确认金额
     */
	@Schema(description = "编制单位确认金额")
	@TableField("preparation_confirm_amount")
	@SrmLength(max = 12)
	private BigDecimal preparationConfirmAmount;

    /**
     * 对方单位确认金额
     */
	@Schema(description = "对方单位确认金额")
	@TableField("opponent_confirm_amount")
	@SrmLength(max = 12)
	private BigDecimal opponentConfirmAmount;

    /**
     * 差异金额
     */
	@Schema(description = "差异金额")
	@TableField("difference_amount")
	@SrmLength(max = 12)
	private BigDecimal differenceAmount;

    /**
     * 原始单据集合
     */
	@Schema(description = "原始单据集合")
	@TableField("business_numbers")
	private String businessNumbers;

    /**
     * extendfields
     */
	@Schema(description = "extendfields")
	@TableField("extendfields")
	private String extendfields;

    /**
     * fbk1
     */
	@Schema(description = "fbk1")
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

    /**
     * fbk2
     */
	@Schema(description = "fbk2")
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

    /**
     * fbk3
     */
	@Schema(description = "fbk3")
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

    /**
     * fbk4
     */
	@Schema(description = "fbk4")
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

    /**
     * fbk5
     */
	@Schema(description = "fbk5")
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

    /**
     * fbk6
     */
	@Schema(description = "fbk6")
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

    /**
     * fbk7
     */
	@Schema(description = "fbk7")
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

    /**
     * fbk8
     */
	@Schema(description = "fbk8")
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

    /**
     * fbk9
     */
	@Schema(description = "fbk9")
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

    /**
     * fbk10
     */
	@Schema(description = "fbk10")
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
