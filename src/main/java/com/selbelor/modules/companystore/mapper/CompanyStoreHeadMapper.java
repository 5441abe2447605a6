package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;

/**
 * 企业店铺
 */
public interface CompanyStoreHeadMapper extends ElsBaseMapper<CompanyStoreHead> {
}
