package com.selbelor.modules.bankLocations.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bankLocations.entity.BankLocations;

/**
 * @Description: 银行主数据
 */
public interface BankLocationsMapper extends ElsBaseMapper<BankLocations> {



}
