package com.selbelor.modules.materialPool.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialPool.entity.PurchaseMaterialPool;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import java.util.List;

/**
 * Purchase-side pool service; publishing here creates or updates the paired sale-side record.
 */
public interface PurchaseMaterialPoolService extends IService<PurchaseMaterialPool> {

    /**
     * 保存 采购商品池 主表信息及 明细表信息
     *
     * @param purchaseMaterialPool
     */
   public void savePurchaseMaterialPoolHead(PurchaseMaterialPool purchaseMaterialPool);

    /**
     * 修改 采购商品池 主表信息及 明细表信息
     *
     * @param purchaseMaterialPool
     */
    public void updatePurchaseMaterialPoolHead(PurchaseMaterialPool purchaseMaterialPool);

    /**
     * 删除 采购商品池 主表信息及 明细信息
     *
     * @param id
     */
    public void delPurchaseMaterialPoolHead(String id);

    /**
     * 批量删除 采购商品池 主表信息及 明细信息
     *
     * @param idList
     */
    public void delBatchPurchaseMaterialPoolHead(List<String> idList);

    /**
     * @param purchaseMaterialPool
     * @return void
     * @title 发布采购商品信息
     */
    public void publishPurchaseMaterialPoolHead(PurchaseMaterialPool purchaseMaterialPool);

    /**
     * @param auditReject
     * @param auditInputParamDTO
     * @return void
     * @title 发送信息给对方企业
     */
    public void sendMsgToSupplier(String auditReject, AuditInputParamDTO auditInputParamDTO);
}
