/*
 * Remote-call contract for fetching purchase voucher item lists, with a separate query limited to
 * consignment items.
 */
package com.selbelor.modules.extend.delivery.api.service;

import com.selbelor.modules.extend.delivery.api.dto.PurchaseVoucherItemNewDTO;

import java.util.List;

public interface PurchaseVoucherItemNewRpcService {

    /**
     * Takes and returns the same DTO type, with matching rows coming back as a list.
     */
    public List<PurchaseVoucherItemNewDTO> getVoucherItems(PurchaseVoucherItemNewDTO vo);

    /***
     * 获取寄售料号信息
     * @param vo
     * @return
     */
    public List<PurchaseVoucherItemNewDTO> getConsignmentVoucherItems(PurchaseVoucherItemNewDTO vo);
}
