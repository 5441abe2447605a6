package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * mcn_my_expenditure_data_item
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_my_expenditure_data_item")
public class MyExpenditureDataItem extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String spreaderElsAccount;

    private String goodsId;

    private String companyName;

    private String spreaderSubAccount;

    private String spreaderName;

    private String promotionType;

    private String commissionServerRate;

    private String xingtuServerRate;

    private String organizationServerRate;

    private BigDecimal serverRate;

    private String promotionPrice;

    private String orderQty;

    private String serviceCharge;

    private String proAlliancePayStatus;

    private String proAllianceIncomeStatus;
//FIELDS
}
