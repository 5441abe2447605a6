package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;

import java.util.List;

/**
 * @Description: 销售合同收款计划
 */
public interface SalesContractCollectionPlanService extends IService<SalesContractCollectionPlan> {

    /***
     * 通过合同ID获取明细
     * @param mainId
     * @return
     */
    List<SalesContractCollectionPlan> selectByMainId(String mainId);


    /***
     * 删除所有明细通过主表ID
     * @param mainId
     */
    void deleteByMainId(String mainId);

    /***
     * 收款确认
     * @param salesContractCollectionPlan
     */
    void collectionConfirm(SalesContractCollectionPlan salesContractCollectionPlan);
}
