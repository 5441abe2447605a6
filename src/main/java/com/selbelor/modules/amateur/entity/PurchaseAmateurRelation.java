package com.selbelor.modules.amateur.entity;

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
 * mcn_purchase_amateur_relation
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_purchase_amateur_relation")
public class PurchaseAmateurRelation extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String amateurHeadId;

    private String sysnElsAccount;
//FIELDS
}
