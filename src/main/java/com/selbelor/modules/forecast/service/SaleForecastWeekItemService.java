package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;

import java.util.List;

/**
 * Service of SaleForecastWeekItem.
 */
public interface SaleForecastWeekItemService extends IService<SaleForecastWeekItem> {

    /**
     * Rows of one head.
     */
    List<SaleForecastWeekItem> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);
}
