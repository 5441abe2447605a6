package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.base.entity.DestinationAddressLibrary;

/**
 * @Description: 到货地址库
 */
public interface DestinationAddressLibraryMapper extends ElsBaseMapper<DestinationAddressLibrary> {
}
