package com.selbelor.modules.esign.service.impl;

import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;
import com.selbelor.modules.esign.service.ElsEnterpriseCertificationInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 供应商的企业认证信息：读企业信息
 */
@Service
public class SupplierEnterpriseCertificationInfoServiceImpl implements ElsEnterpriseCertificationInfoService {

    @Lazy
    @Autowired
    private ElsEnterpriseInfoService elsEnterpriseInfoService;

    @Override
    public ElsEnterpriseInfo findBySupplierCode(String supplierElsAccount) {
        // Passes the account through without checking for blank, so the null result depends on
        // getByElsAccount.
        return elsEnterpriseInfoService.getByElsAccount(supplierElsAccount);
    }
}
