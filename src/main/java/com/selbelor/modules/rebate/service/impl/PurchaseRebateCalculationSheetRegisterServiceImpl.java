package com.selbelor.modules.rebate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetRegisterMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetRegisterService;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * Service of PurchaseRebateCalculationSheetRegister
 */
@Service
public class PurchaseRebateCalculationSheetRegisterServiceImpl extends BaseServiceImpl<PurchaseRebateCalculationSheetRegisterMapper, PurchaseRebateCalculationSheetRegister> implements PurchaseRebateCalculationSheetRegisterService {
    /**
     * Whatever save reports is discarded, so a failed insert shows only if it throws.
     */
    @Override
    public void add(PurchaseRebateCalculationSheetRegister purchaseRebateCalculationSheetRegister) {
        this.save(purchaseRebateCalculationSheetRegister);
    }

    @Override
    public void edit(PurchaseRebateCalculationSheetRegister purchaseRebateCalculationSheetRegister) {
        this.updateById(purchaseRebateCalculationSheetRegister);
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
     * The raw column name head_id is not checked by the compiler. A null mainId gives head_id =
     * NULL, which matches no row.
     */
    @Override
    public List<PurchaseRebateCalculationSheetRegister> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<PurchaseRebateCalculationSheetRegister>().eq("head_id", mainId));
    }

    /**
     * Removes every row of that head in one statement; finding none is not an error.
     */
    @Override
    public void deleteByMainId(String mainId) {
        this.remove(new QueryWrapper<PurchaseRebateCalculationSheetRegister>().eq("head_id", mainId));
    }
}
