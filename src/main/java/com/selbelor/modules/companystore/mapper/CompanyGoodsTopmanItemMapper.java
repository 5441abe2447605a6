package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanItem;

/**
 * @Description: CompanyGoodsTopmanItem
 */
public interface CompanyGoodsTopmanItemMapper extends ElsBaseMapper<CompanyGoodsTopmanItem> {

}
