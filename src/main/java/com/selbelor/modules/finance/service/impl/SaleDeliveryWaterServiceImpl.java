package com.selbelor.modules.finance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.finance.entity.SaleDeliveryWater;
import com.selbelor.modules.finance.mapper.SaleDeliveryWaterMapper;
import com.selbelor.modules.finance.service.SaleDeliveryWaterService;
import org.springframework.stereotype.Service;

/**
 * Service of SaleDeliveryWater
 */
@Service
public class SaleDeliveryWaterServiceImpl extends BaseServiceImpl<SaleDeliveryWaterMapper, SaleDeliveryWater> implements SaleDeliveryWaterService {
}
