package com.selbelor.modules.reconciliation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.SalePaymentCharge;
import com.selbelor.modules.reconciliation.mapper.SalePaymentChargeMapper;
import com.selbelor.modules.reconciliation.service.SalePaymentChargeService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SalePaymentCharge
 */
@Service
public class SalePaymentChargeServiceImpl extends BaseServiceImpl<SalePaymentChargeMapper, SalePaymentCharge> implements SalePaymentChargeService {
    @Override
    public List<SalePaymentCharge> selectByMainId(String mainId) {
        // Matches on head_id. A null mainId matches no rows, because SQL equality with NULL is
        // never true.
        return this.list(new QueryWrapper<SalePaymentCharge>().eq("head_id", mainId));
    }
}
