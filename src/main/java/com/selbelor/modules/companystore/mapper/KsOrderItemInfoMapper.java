package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.KsOrderItemInfo;

/**
 * @Description: KsOrderItemInfo
 */
public interface KsOrderItemInfoMapper extends ElsBaseMapper<KsOrderItemInfo> {

}
