package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetCalculateDetailMapper;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetCalculateDetailService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateCalculationSheetCalculateDetail
 */
@Service
public class SaleRebateCalculationSheetCalculateDetailServiceImpl extends BaseServiceImpl<SaleRebateCalculationSheetCalculateDetailMapper, SaleRebateCalculationSheetCalculateDetail> implements SaleRebateCalculationSheetCalculateDetailService {
    /**
     * Any result save reports is dropped, so a failed insert shows only as an exception.
     */
    @Override
    public void add(SaleRebateCalculationSheetCalculateDetail saleRebateCalculationSheetCalculateDetail) {
        this.save(saleRebateCalculationSheetCalculateDetail);
    }

    /**
     * Editing an id that has no row changes nothing and is not reported.
     */
    @Override
    public void edit(SaleRebateCalculationSheetCalculateDetail saleRebateCalculationSheetCalculateDetail) {
        this.updateById(saleRebateCalculationSheetCalculateDetail);
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.removeByIds(ids);
    }

    /**
     * Matches the literal column head_id, which the compiler does not check. A null mainId yields
     * an empty list.
     */
    @Override
    public List<SaleRebateCalculationSheetCalculateDetail> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleRebateCalculationSheetCalculateDetail>().eq("head_id", mainId));
    }
}
