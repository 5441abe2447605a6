/*
 * Mapper for forecast day items, adding delete and select of all rows sharing one main id to the
 * inherited base operations.
 */
package com.selbelor.modules.forecast.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.forecast.entity.PurchaseForecastDayItem;

import java.util.List;

public interface PurchaseForecastDayItemMapper extends ElsBaseMapper<PurchaseForecastDayItem> {
  boolean deleteByMainId(String mainId);
  List<PurchaseForecastDayItem> selectByMainId(String mainId);
}
