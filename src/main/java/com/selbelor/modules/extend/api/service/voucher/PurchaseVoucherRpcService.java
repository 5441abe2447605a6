/*
 * Fetches one purchase voucher line by voucher number and line item number.
 */
package com.selbelor.modules.extend.api.service.voucher;

import com.selbelor.modules.extend.api.vo.PurchaseVoucherItemDTO;

public interface PurchaseVoucherRpcService {

    PurchaseVoucherItemDTO getPurchaseVoucher(String purchaseVoucherNumber, String purchaseVoucherItemNumber);

}
