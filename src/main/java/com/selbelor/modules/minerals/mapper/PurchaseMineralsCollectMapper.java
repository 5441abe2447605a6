package com.selbelor.modules.minerals.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.minerals.entity.PurchaseMineralsCollect;

/**
 * @desc   矿产采购单Mapper
 */
public interface PurchaseMineralsCollectMapper extends ElsBaseMapper<PurchaseMineralsCollect> {

}
