package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveItem;

/**
 * @Description: CompanyGoodsLiveItem
 */
public interface CompanyGoodsLiveItemMapper extends ElsBaseMapper<CompanyGoodsLiveItem> {

}
