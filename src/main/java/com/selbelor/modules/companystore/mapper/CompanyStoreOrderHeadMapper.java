package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderHead;

/**
 * @Description: 企业店铺订单头
 */
public interface CompanyStoreOrderHeadMapper extends ElsBaseMapper<CompanyStoreOrderHead> {
}
