package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;

/**
 * 企业店铺
 */
public interface CompanyStoreHeadService extends IService<CompanyStoreHead> {
}
