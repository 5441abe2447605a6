package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;
import com.selbelor.modules.rebate.mapper.PurchaseRebateProgressThresholdMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressThresholdService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateProgressThreshold
 */
@Service
public class PurchaseRebateProgressThresholdServiceImpl extends BaseServiceImpl<PurchaseRebateProgressThresholdMapper, PurchaseRebateProgressThreshold> implements PurchaseRebateProgressThresholdService {
    /**
     * A null mainId produces head_id = NULL, which SQL never treats as true, so the list is empty.
     */
    @Override
    public List<PurchaseRebateProgressThreshold> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateProgressThreshold>().eq("head_id", mainId));
    }

    /**
     * Wipes every row of the head, so a replace runs this before saving the new rows.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateProgressThreshold>().eq("head_id", mainId));
    }
}
