/*
 * Extends the sale forecast head with its month and week detail lists, which the sale service's
 * confirm takes as separate arguments. @Valid cascades validation into each item.
 */
package com.selbelor.modules.forecast.vo;

import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;

import javax.validation.Valid;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: SaleForecastHeadVO对象
 */
@Getter
@Setter
@ToString(callSuper = true)
public class SaleForecastHeadVO extends SaleForecastHead {

    private static final long serialVersionUID = 1L;

    /** 月份预测明细 */
    @Valid
    private List<SaleForecastMonthItem> monthItemList;
    /** 按周预测明细 */
    @Valid
    private List<SaleForecastWeekItem> weekItemList;

    public SaleForecastHeadVO() {}

    /**
     * Only the lists are set; the inherited head fields stay unset.
     */
    public SaleForecastHeadVO(List<SaleForecastMonthItem> monthItemList, List<SaleForecastWeekItem> weekItemList) {
        this.monthItemList = monthItemList;
        this.weekItemList = weekItemList;
    }
}
