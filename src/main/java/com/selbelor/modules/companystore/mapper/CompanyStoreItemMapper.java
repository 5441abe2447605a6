package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreItem;

/**
 * @Description: CompanyStoreItem
 */
public interface CompanyStoreItemMapper extends ElsBaseMapper<CompanyStoreItem> {

}
