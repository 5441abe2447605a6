package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetRegisterMapper;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRegisterService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of SaleRebateCalculationSheetRegister
 */
@Service
public class SaleRebateCalculationSheetRegisterServiceImpl extends BaseServiceImpl<SaleRebateCalculationSheetRegisterMapper, SaleRebateCalculationSheetRegister> implements SaleRebateCalculationSheetRegisterService {
    /**
     * Whatever save returns is dropped, so a failed insert surfaces only if it throws.
     */
    @Override
    public void add(SaleRebateCalculationSheetRegister saleRebateCalculationSheetRegister) {
        this.save(saleRebateCalculationSheetRegister);
    }

    @Override
    public void edit(SaleRebateCalculationSheetRegister saleRebateCalculationSheetRegister) {
        this.updateById(saleRebateCalculationSheetRegister);
    }

    /**
     * Deleting an id with no row is silent, as the result is not checked.
     */
    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.removeByIds(ids);
    }

    /**
     * head_id is a raw column string; a null mainId matches no row and gives an empty list.
     */
    @Override
    public List<SaleRebateCalculationSheetRegister> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SaleRebateCalculationSheetRegister>().eq("head_id", mainId));
    }
}
