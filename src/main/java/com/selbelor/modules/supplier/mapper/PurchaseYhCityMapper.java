package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseYhCity;

/**
 * @Description: 地市级
 */
public interface PurchaseYhCityMapper extends ElsBaseMapper<PurchaseYhCity> {

}
