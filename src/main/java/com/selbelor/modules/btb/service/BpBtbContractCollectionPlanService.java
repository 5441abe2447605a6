package com.selbelor.modules.btb.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;

import java.util.List;

/**
 * @Description: B2B合同收款计划
 */
public interface BpBtbContractCollectionPlanService extends IService<BpBtbContractCollectionPlan> {

    /**
     * Collection plans of one contract.
     */
    List<BpBtbContractCollectionPlan> selectByMainId(String mainId);

    /**
     * Deletes every plan of one contract.
     */
    void deleteByMainId(String mainId);

    /**
     * 收款确认：累加已收款金额并写一条合同收款记录
     */
    void collectionConfirm(BpBtbContractCollectionPlan bpBtbContractCollectionPlan);
}
