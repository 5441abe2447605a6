package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;

import java.util.List;

/**
 * Service of PurchaseForecastWeekItem.
 */
public interface PurchaseForecastWeekItemService extends IService<PurchaseForecastWeekItem> {

    /**
     * Rows of one head.
     */
    List<PurchaseForecastWeekItem> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);
}
