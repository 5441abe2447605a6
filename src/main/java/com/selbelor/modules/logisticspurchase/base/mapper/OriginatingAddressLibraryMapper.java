package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.base.entity.OriginatingAddressLibrary;

/**
 * @Description: 起运地址库
 */
public interface OriginatingAddressLibraryMapper extends ElsBaseMapper<OriginatingAddressLibrary> {
}
