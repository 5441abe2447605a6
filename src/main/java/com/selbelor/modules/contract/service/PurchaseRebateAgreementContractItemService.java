package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;

import java.util.List;

/**
 * 返利协议合同行
 */
public interface PurchaseRebateAgreementContractItemService extends IService<PurchaseRebateAgreementContractItem> {

    /**
     * 根据主表id查询子表数据
     *
     * @param headId
     * @return
     */
    public List<PurchaseRebateAgreementContractItem> selectByMainId(String headId);

    /**
     * 根据主表id删除子表数据
     *
     * @param headId
     */
    public void deleteByMainId(String headId);
}
