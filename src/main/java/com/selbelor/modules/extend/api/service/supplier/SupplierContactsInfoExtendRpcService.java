/*
 * Declares one lookup of supplier contact records by company code and supplier code, returning a
 * list since a supplier may have several.
 */
package com.selbelor.modules.extend.api.service.supplier;

import com.selbelor.modules.extend.api.dto.supplier.SupplierContactsInfoExtendDTO;

import java.util.List;

public interface SupplierContactsInfoExtendRpcService {
    /**
     * 获取供应商联系人信息
     * @param company            公司代码
     * @param supplierCode       供应商编码
     * @return
     */
    List<SupplierContactsInfoExtendDTO> getSupplierContactsInfo(String company,String supplierCode);
}
