package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;
import com.selbelor.modules.rebate.mapper.PurchaseRebateProgressSupplementMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressSupplementService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateProgressSupplement
 */
@Service
public class PurchaseRebateProgressSupplementServiceImpl extends BaseServiceImpl<PurchaseRebateProgressSupplementMapper, PurchaseRebateProgressSupplement> implements PurchaseRebateProgressSupplementService {
    /**
     * head_id is named as a string, so a column rename breaks this only at run time. A null mainId
     * matches no row.
     */
    @Override
    public List<PurchaseRebateProgressSupplement> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateProgressSupplement>().eq("head_id", mainId));
    }

    /**
     * Removes all rows of the head in one statement; finding none is not an error.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateProgressSupplement>().eq("head_id", mainId));
    }
}
