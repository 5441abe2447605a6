/*
 * Declares one check of whether a voucher-numbered document can be deleted.
 */
package com.selbelor.modules.extend.api.service.recon;

/**
 * @desc: 采购应收退货单
 */
public interface PurchaseRecAcceptReturnApiService {

    Boolean checkIsCanDeleteByVoucherNumber(String voucherNumber);
}
