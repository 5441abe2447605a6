/*
 * Service contract for forecast day items: fetch or delete all items under one main id, plus
 * standard service operations.
 */
package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastDayItem;

import java.util.List;

public interface PurchaseForecastDayItemService extends IService<PurchaseForecastDayItem> {
  List<PurchaseForecastDayItem> selectByMainId(String mainId);
  void deleteByMainId(String mainId);
}
