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
 * mcn_ks_items
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_ks_items")
public class KsItems extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String auditStatus;

    private String kwaiItemId;

    private String price;

    private String shelfStatus;

    private String itemStatus;

    private String title;
//FIELDS
}
