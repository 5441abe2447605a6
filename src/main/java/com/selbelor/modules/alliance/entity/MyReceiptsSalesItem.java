package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 我的收款信息_运营收款明细：收入头下的行
 */
@Data
@TableName("mcn_my_receipts_sales_item")
@ApiModel(value = "mcn_my_receipts_sales_item对象", description = "运营收款明细")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class MyReceiptsSalesItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Ties the line to its receipts head by that head's id; a line saved without it belongs to no
     * head.
     */
    @TableField(value = "head_id")
    private String headId;
}
