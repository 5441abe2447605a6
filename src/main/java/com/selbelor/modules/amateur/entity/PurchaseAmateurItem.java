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
 * mcn_purchase_amateur_item
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("mcn_purchase_amateur_item")
public class PurchaseAmateurItem extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String phone;

    private String noteCode;

    private String name;

    private String topManId;

    private String headId;

    private String itemStatus;

    private String businessPlatform;

    @TableField(exist = false)
    private Object avatar;

    private String sex;

    private String area;
//FIELDS
}
