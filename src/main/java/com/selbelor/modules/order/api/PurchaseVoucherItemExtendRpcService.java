/*
 * Declares remote calls over the new voucher item records: selecting by voucher date or by ids,
 * updating status for given ids, matching against order number, line, SKU, supplier and voucher
 * number lists, and counting or paging the records.
 */
package com.selbelor.modules.order.api;

import com.selbelor.modules.order.dto.PurchaseVoucherItemNewExtendDTO;

import java.util.List;

public interface PurchaseVoucherItemExtendRpcService {
    // 查询凭证日期为指定日期的order和voucher
    List<PurchaseVoucherItemNewExtendDTO> selectByVoucherDate();

    List<PurchaseVoucherItemNewExtendDTO> selectVoucherNewById(List<String> ids);

    void upVoucherNewStatus(List<String> ids);

//    传订单号，行号，物料编码、供应商账号、凭证号去匹配凭证接口又造出来的凭证表
    List<PurchaseVoucherItemNewExtendDTO> checkVoucherItem(List<String> orderNumbers, List<String> orderLines,
                                                           List<String> skuCodes, List<String> supplierCodes,
                                                           List<String> voucherNumbers);

    Integer countVoucherItemNew();

    List<PurchaseVoucherItemNewExtendDTO> pageVoucherItemNew(Integer type,Integer count);
}
