package com.selbelor.modules.companystore.entity;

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
 * mcn_ks_order_bill
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_ks_order_bill")
public class KsOrderBill extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String orderId;

    private String admin;

    private Date countTime;
//FIELDS
}
