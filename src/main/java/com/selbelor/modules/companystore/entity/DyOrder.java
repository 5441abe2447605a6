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
 * mcn_dy_order
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_dy_order")
public class DyOrder extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String orderId;

    private String orderCreateTime;

    private String orderExpireTime;

    private String orderUpdateTime;

    private String payTime;

    private String shipTime;

    private String finishTime;
//FIELDS
}
