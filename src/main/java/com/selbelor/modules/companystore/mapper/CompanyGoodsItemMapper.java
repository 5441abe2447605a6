package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;

/**
 * @Description: CompanyGoodsItem
 */
public interface CompanyGoodsItemMapper extends ElsBaseMapper<CompanyGoodsItem> {

}
