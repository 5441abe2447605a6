package com.selbelor.modules.esign.service;

import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;

/**
 * 供应商的企业认证信息
 */
public interface ElsEnterpriseCertificationInfoService {

    /**
     * 按供应商的els账号取企业信息；没有时为 null
     */
    ElsEnterpriseInfo findBySupplierCode(String supplierElsAccount);
}
