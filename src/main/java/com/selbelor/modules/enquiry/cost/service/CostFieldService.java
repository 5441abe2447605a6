/*
 * Declares CostField operations on top of MyBatis-Plus IService: save, update, delete by one id or
 * an id list, and addToEnterprise, which takes its ids as one string.
 */
package com.selbelor.modules.enquiry.cost.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.cost.entity.CostField;

import java.util.List;

/**
 * @Description: 成本核算字段表
 */
public interface CostFieldService extends IService<CostField> {

    void saveCostField(CostField costField);

    void updateCostField(CostField costField);

    void delCostField(String id);

    void delBatchCostField(List<String> ids);

    void addToEnterprise(String ids);
}
