/*
 * Extends the purchase forecast head with its month and week detail lists, so one object carries a
 * whole forecast. @Valid makes bean validation descend into each item when the VO is validated.
 */
package com.selbelor.modules.forecast.vo;

import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;

import javax.validation.Valid;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: PurchaseForecastHeadVO对象
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseForecastHeadVO extends PurchaseForecastHead {

    private static final long serialVersionUID = 1L;
    /**
     * 月份预测明细
     */
    @Valid
    private List<PurchaseForecastMonthItem> monthItemList;
    /**
     * 按周预测明细
     */
    @Valid
    private List<PurchaseForecastWeekItem> weekItemList;

    public PurchaseForecastHeadVO() {
    }

    /**
     * Sets only the two lists; every inherited head field stays at its default.
     */
    public PurchaseForecastHeadVO(List<PurchaseForecastMonthItem> monthItemList, List<PurchaseForecastWeekItem> weekItemList) {
        this.monthItemList = monthItemList;
        this.weekItemList = weekItemList;
    }

}
