package com.selbelor.modules.demand.costAttribute.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.demand.costAttribute.mapper.PurchaseRequestCostAttributionMapper;
import com.selbelor.modules.demand.costAttribute.service.PurchaseRequestCostAttributionService;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRequestCostAttribution: the rows hang on their head by head_id.
 */
@Service
public class PurchaseRequestCostAttributionServiceImpl extends ServiceImpl<PurchaseRequestCostAttributionMapper, PurchaseRequestCostAttribution> implements PurchaseRequestCostAttributionService {

    @Override
    public List<PurchaseRequestCostAttribution> selectByMainId(String mainId) {
        // Rows are matched on the column name "head_id" as a plain string, so a renamed column
        // must be changed here and in both deletes.
        return list(new QueryWrapper<PurchaseRequestCostAttribution>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        remove(new QueryWrapper<PurchaseRequestCostAttribution>().eq("head_id", mainId));
    }

    @Override
    public void deleteByHeadIds(List<String> headIds) {
        // Removes the rows of all listed heads in one statement. It uses the same head_id column
        // as the single-head delete.
        remove(new QueryWrapper<PurchaseRequestCostAttribution>().in("head_id", headIds));
    }
}
