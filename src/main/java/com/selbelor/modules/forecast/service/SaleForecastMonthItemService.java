package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;

import java.util.List;

/**
 * Service of SaleForecastMonthItem.
 */
public interface SaleForecastMonthItemService extends IService<SaleForecastMonthItem> {

    /**
     * Rows of one head.
     */
    List<SaleForecastMonthItem> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);
}
