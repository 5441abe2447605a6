package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;

/**
 * Service of SaleDeliveryWater
 */
public interface SaleDeliveryWaterService extends IService<SaleDeliveryWater> {

}
