package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.StoreHead;

/**
 * 销售店铺HEAD
 */
public interface StoreHeadMapper extends ElsBaseMapper<StoreHead> {



}
