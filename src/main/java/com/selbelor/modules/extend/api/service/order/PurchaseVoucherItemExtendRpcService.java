package com.selbelor.modules.extend.api.service.order;

import com.selbelor.modules.extend.api.dto.PurchaseVoucherItemExtendDTO;

import java.util.List;

/**
 * @Description: 采购凭证行项目
 */
public interface PurchaseVoucherItemExtendRpcService {

    /**
     * 根据供应商用户、开票状态、合并账号三个条件查询可同时提交的对账凭证
     * @param purchaseVoucherItemDTO 供应商用户、开票状态、合并账号
     * @return 可同时提交的对账凭证
     */
    List<PurchaseVoucherItemExtendDTO> selectReconciliationVoucher(PurchaseVoucherItemExtendDTO purchaseVoucherItemDTO);
}
