/*
 * Declares supplier queries keyed by an account string, returning a supplier code, an enquiry
 * supplier record or a yes/no flag.
 */
package com.selbelor.modules.supplier;

import com.selbelor.modules.supplier.dto.EnquirySupplierListVo;

import org.springframework.stereotype.Service;

@Service
public interface SupplierExtendRpcService {

    /**
     * 根据elsAccount获取供应商code
     * @param account
     * @return
     */
    String getSupplierCode(String account);

    /**
     * Takes both the account and a supplier code and returns a single EnquirySupplierListVo.
     */
    EnquirySupplierListVo getEnquirySupplierList(String elsAccount, String supplierCode);

    /**
     * 判断是否需要准入
     * @param elsAccount
     * @return
     */
    boolean checkSupplierRequired(String elsAccount);

}
