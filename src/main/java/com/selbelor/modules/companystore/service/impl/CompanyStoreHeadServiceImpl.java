package com.selbelor.modules.companystore.service.impl;

import org.springframework.stereotype.Service;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.mapper.CompanyStoreHeadMapper;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;

/**
 * 企业店铺
 */
@Service
public class CompanyStoreHeadServiceImpl extends BaseServiceImpl<CompanyStoreHeadMapper, CompanyStoreHead> implements CompanyStoreHeadService {
}
