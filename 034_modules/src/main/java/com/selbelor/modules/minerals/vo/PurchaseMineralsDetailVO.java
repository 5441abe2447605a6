package com.selbelor.modules.minerals.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.modules.minerals.entity.PurchaseMineralsDetail;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购矿产明细，附加日期字段
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseMineralsDetailVO extends PurchaseMineralsDetail {
    /**结束日期*/
    @TableField(exist = false)
    private java.util.Date endDate;
    /**检查日期*/
    @TableField(exist = false)
    private java.util.Date checkDate;
    /**当前日期*/
    @TableField(exist = false)
    private java.util.Date currentDate;
}
