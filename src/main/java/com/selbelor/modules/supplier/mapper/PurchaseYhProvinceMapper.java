package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseYhProvince;

/**
 * @Description: 省市级
 */
public interface PurchaseYhProvinceMapper extends ElsBaseMapper<PurchaseYhProvince> {

}
