package com.selbelor.modules.qip.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.qip.entity.QipProductData;

/**
 * QIP产品主数据（qip_product_data）
 */
public interface QipProductDataMapper extends ElsBaseMapper<QipProductData> {
}
