package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.sample.entity.PurchaseSampleDetection;

/**
 * @Description: 样品检测委托单
 */
public interface PurchaseSampleDetectionMapper extends ElsBaseMapper<PurchaseSampleDetection> {

}
