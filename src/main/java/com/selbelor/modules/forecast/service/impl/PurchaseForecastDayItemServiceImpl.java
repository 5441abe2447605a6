/*
 * Spring service that fulfils the forecast day item contract by passing each main-id call straight
 * to the inherited mapper, adding no checks of its own.
 */
package com.selbelor.modules.forecast.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.forecast.entity.PurchaseForecastDayItem;
import com.selbelor.modules.forecast.mapper.PurchaseForecastDayItemMapper;
import com.selbelor.modules.forecast.service.PurchaseForecastDayItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseForecastDayItemServiceImpl extends BaseServiceImpl<PurchaseForecastDayItemMapper, PurchaseForecastDayItem> implements PurchaseForecastDayItemService {
  @Override
  public List<PurchaseForecastDayItem> selectByMainId(String mainId) {
    return baseMapper.selectByMainId(mainId);
  }
  /**
   * Returns nothing, because the mapper's boolean outcome is dropped here.
   */
  @Override
  public void deleteByMainId(String mainId){
    baseMapper.deleteByMainId(mainId);
  }
}
