package com.selbelor.modules.extend.api.service.supplier;

import com.selbelor.modules.extend.api.dto.supplier.NewSupplierRecordDtlDTO;

/**
 * 供应商资质
 */
public interface SupplierRecordApiService {

    /**
     * 获取供应商资质和附件
     * @param supplierCode
     * @param certificateNo
     * @param catetoryId
     * @param supplierAccount
     * @return
     */
    NewSupplierRecordDtlDTO querySupplierRecordDtlAndDoc(String supplierCode,String certificateNo,String catetoryId,String supplierAccount);
}
