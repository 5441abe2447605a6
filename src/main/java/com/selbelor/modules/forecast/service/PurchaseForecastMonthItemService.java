package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;

import java.util.List;

/**
 * Service of PurchaseForecastMonthItem.
 */
public interface PurchaseForecastMonthItemService extends IService<PurchaseForecastMonthItem> {

    /**
     * Rows of one head.
     */
    List<PurchaseForecastMonthItem> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);
}
