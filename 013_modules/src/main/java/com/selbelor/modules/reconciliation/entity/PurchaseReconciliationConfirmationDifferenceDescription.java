/*
 * Holds one row of the purchase reconciliation difference table, each field bound to its column
 * through MyBatis-Plus, with Lombok generating accessors, equals, hashCode and toString, and
 * setters that return the same object so a row can be filled in one chained expression. Amounts
 * are BigDecimal, so decimal values keep their exact scale. The difference date is written to and
 * read from JSON as a yyyy-MM-dd string in GMT+8, and request parameters bind with the same
 * pattern, so the JSON form carries no time of day. The difference item and the adjustment
 * direction are stored as code strings, and their @Dict annotations tag them with the dictionary
 * codes given there. For example, a differencePayment of "2" means the prepaid accounts balance
 * under the listed codes. Extendfields and fbk1 to fbk10 are plain string columns with no meaning
 * set in this class.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购对账差异说明表
 */
@Data
@TableName("purchase_reconciliation_confirmation_difference_description")
@ApiModel(value="purchase_reconciliation_confirmation_difference_description对象", description="采购对账差异说明表")
@Accessors(chain = true)
public class PurchaseReconciliationConfirmationDifferenceDescription extends BaseEntity {
	/**
	 * Java serialization compares this value when it reads an instance back. Fixing it at 1L means
	 * adding or removing fields here does not change it, whereas a computed default would change
	 * and make older serialized rows fail to load.
	 */
	private static final long serialVersionUID = 1L;

    /**供应商主数据对应id*/
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @TableField(value = "head_id")
    private String headId;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    /**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号", position = 4)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**差异产生日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "差异产生日期", position = 5)
    @TableField(value = "difference_date")
    private Date differenceDate;

    /**
     * 差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余
     * 5.其他应收款结余
     */
    @ApiModelProperty(value = "差异款项: 0.应付账款结余 1.其他应付款结余 2.预付账款结余 3.预收账款结余 4.应收账款结余 5.其他应收款结余", position = 6)
    @TableField(value = "difference_payment")
    @Dict(dicCode = "differencePayment")
    private String differencePayment;

    /**编制单位确认金额*/
    @ApiModelProperty(value = "编制单位确认金额", position = 7)
    @TableField(value = "preparation_confirm_amount")
    private BigDecimal preparationConfirmAmount;

    /**差异金额*/
    @ApiModelProperty(value = "差异金额", position = 8)
    @TableField(value = "difference_amount")
    private BigDecimal differenceAmount;

    /**调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减*/
    @ApiModelProperty(value = "调账方向: 0.编制单位调增 1.编制单位调减 2.对方单位调增 3.对方单位调减", position = 9)
    @TableField(value = "account_adjustment_direction")
    @Dict(dicCode = "accountDdjustmentDirection")
    private String accountAdjustmentDirection;

    /**对方单位备注*/
    @ApiModelProperty(value = "对方单位备注", position = 10)
    @TableField(value = "opponent_remarks")
    private String opponentRemarks;

    /**编制单位备注*/
    @ApiModelProperty(value = "编制单位备注", position = 11)
    @TableField(value = "preparation_remarks")
    private String preparationRemarks;

    /**extendfields*/
    @ApiModelProperty(value = "extendfields", position = 12)
    @TableField(value = "extendfields")
    private String extendfields;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 13)
    @TableField(value = "fbk1")
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 14)
    @TableField(value = "fbk2")
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 15)
    @TableField(value = "fbk3")
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 16)
    @TableField(value = "fbk4")
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 17)
    @TableField(value = "fbk5")
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 18)
    @TableField(value = "fbk6")
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 19)
    @TableField(value = "fbk7")
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 20)
    @TableField(value = "fbk8")
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 21)
    @TableField(value = "fbk9")
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 22)
    @TableField(value = "fbk10")
    private String fbk10;

}
