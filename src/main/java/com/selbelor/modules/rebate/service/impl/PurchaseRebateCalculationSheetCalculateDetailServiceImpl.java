package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetCalculateDetailMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCalculateDetailService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateCalculationSheetCalculateDetail
 */
@Service
public class PurchaseRebateCalculationSheetCalculateDetailServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetCalculateDetailMapper, PurchaseRebateCalculationSheetCalculateDetail> implements PurchaseRebateCalculationSheetCalculateDetailService {
    @Override
    public void add(PurchaseRebateCalculationSheetCalculateDetail purchaseRebateCalculationSheetCalculateDetail) {
        this.save(purchaseRebateCalculationSheetCalculateDetail);
    }

    @Override
    public void edit(PurchaseRebateCalculationSheetCalculateDetail purchaseRebateCalculationSheetCalculateDetail) {
        // Under MyBatis-Plus's default field strategy, null fields of the argument leave their
        // columns unchanged.
        this.updateById(purchaseRebateCalculationSheetCalculateDetail);
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.removeByIds(ids);
    }

    @Override
    public List<PurchaseRebateCalculationSheetCalculateDetail> selectByMainId(String mainId) {
        // Matches on head_id alone with no ordering, so row order is whatever the database
        // returns; a null mainId matches no rows.
        return this.list(new QueryWrapper<PurchaseRebateCalculationSheetCalculateDetail>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every detail of the head; a null mainId becomes head_id = NULL and removes
        // nothing.
        this.remove(new QueryWrapper<PurchaseRebateCalculationSheetCalculateDetail>().eq("head_id", mainId));
    }
}
