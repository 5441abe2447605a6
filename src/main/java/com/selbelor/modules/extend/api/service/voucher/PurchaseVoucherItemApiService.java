package com.selbelor.modules.extend.api.service.voucher;

import com.selbelor.modules.extend.api.service.voucher.dto.NewPurchaseVoucherItemDTO;

import java.util.List;

/**
 * 采购凭证接口
 */
public interface PurchaseVoucherItemApiService {
    /**
     * 根据凭证号查询凭证行信息
     * @param voucherNumber
     * @return
     */
    List<NewPurchaseVoucherItemDTO> queryVoucherItemByNumber(String voucherNumber);

    /**
     * 根据凭证号集合批量查询凭证行信息
     * @param voucherNumbers
     * @return
     */
    List<NewPurchaseVoucherItemDTO> queryVoucherItemByNumbers(List<String> voucherNumbers);
}
