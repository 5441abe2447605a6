/*
 * Contract that returns voucher item DTOs for many purchase order numbers in a single call.
 */
package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;

import java.util.List;

public interface PurchaseVoucherItemRpcExtendService {


    // 根据采购订单号查询对应凭证行
    List<PurchaseVoucherItemExtendDTO> selectVoucherItemListByOrderNumberList(List<String> orderNumberList);
}
