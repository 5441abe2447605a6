package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.BpRebateContractCollectionPlan;

import java.util.List;

/**
 * @Description: bp_rebate_contract_collection_plan
 */
public interface BpRebateContractCollectionPlanService extends IService<BpRebateContractCollectionPlan> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<BpRebateContractCollectionPlan>
     */
    public List<BpRebateContractCollectionPlan> selectByMainId(String mainId);

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     */
    public void deleteByMainId(String mainId);
}
