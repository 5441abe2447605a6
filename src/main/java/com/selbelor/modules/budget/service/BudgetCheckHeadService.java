package com.selbelor.modules.budget.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.budget.entity.BudgetCheckHead;
import com.selbelor.modules.budget.vo.BudgetCheckVo;
import java.util.List;

/**
 * Service of BudgetCheckHead
 */
public interface BudgetCheckHeadService extends IService<BudgetCheckHead> {

    void saveBudgetCheckHead(BudgetCheckHead budgetCheckHead);

    void updateBudgetCheckHead(BudgetCheckHead budgetCheckHead);

    void delBudgetCheckHead(String id);

    void delBatchBudgetCheckHead(List<String> idList);

    /**
     * Loads one check by its head id as a BudgetCheckVo.
     */
    BudgetCheckVo viewDetail(String id);
}
