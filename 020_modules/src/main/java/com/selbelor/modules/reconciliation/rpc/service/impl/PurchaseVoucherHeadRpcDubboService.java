/*
 * Supplies purchase voucher headers to the reconciliation module by resolving
 * PurchaseVoucherHeadRpcService through SrmRpcUtil and returning its list for the given ids
 * unchanged; the id list is not checked or deduplicated here.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherHeadRpcService;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherHeadLocalRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 采购凭证
 */
@Service
public class PurchaseVoucherHeadRpcDubboService implements PurchaseVoucherHeadLocalRpcService {

    @Override
    public List<PurchaseVoucherHeadDTO> listByIds(List<String> ids) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherHeadRpcService.class).listByIds(ids);
    }
}
