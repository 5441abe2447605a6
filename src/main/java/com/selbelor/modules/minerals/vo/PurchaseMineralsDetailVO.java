/*
 * Adds three non-persisted dates to the purchaser detail entity.
 */
package com.selbelor.modules.minerals.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;

import java.util.Date;

import lombok.Data;

/**
 * @description: 采购商信息收集详情
 */
@Data
public class PurchaseMineralsDetailVO extends PurchaseMineralsDetail {

    /**
     * exist = false leaves these fields out of MyBatis-Plus generated SQL for the table.
     */
    @TableField(exist = false)
    private Date endDate;
    @TableField(exist = false)
    private Date checkDate;
    @TableField(exist = false)
    private Date currentDate;

}
