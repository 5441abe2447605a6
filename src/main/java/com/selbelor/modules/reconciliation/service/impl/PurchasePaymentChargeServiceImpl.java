package com.selbelor.modules.reconciliation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.PurchasePaymentCharge;
import com.selbelor.modules.reconciliation.mapper.PurchasePaymentChargeMapper;
import com.selbelor.modules.reconciliation.service.PurchasePaymentChargeService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchasePaymentCharge
 */
@Service
public class PurchasePaymentChargeServiceImpl extends BaseServiceImpl<PurchasePaymentChargeMapper, PurchasePaymentCharge> implements PurchasePaymentChargeService {
    @Override
    public List<PurchasePaymentCharge> selectByMainId(String mainId) {
        // Matches on the head_id column. A null mainId matches no rows, because SQL equality with
        // NULL is never true.
        return this.list(new QueryWrapper<PurchasePaymentCharge>().eq("head_id", mainId));
    }
}
