package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.modules.extend.api.dto.SupplierAddressInfoDTO2;
import com.selbelor.modules.extend.api.dto.SupplierContactsInfoDTO2;

/**
 * 企业最新的地址与联系人信息查询
 */
public interface MDTKSupplierAddressInfoService {

    /**
     * 获取企业创建时间最新的地址信息; an empty DTO when the account has none.
     */
    SupplierAddressInfoDTO2 getSupplierAddressInfoByAlsAccount(String elsAccount);

    /**
     * 获取企业创建时间最新的联系人信息; an empty DTO when the account has none.
     */
    SupplierContactsInfoDTO2 getSupplierContactsInfoByAlsAccount(String elsAccount);
}
