/*
 * Service contract for PurchaseMaterialApprovalHead records, with generic entity persistence
 * inherited from MyBatis-Plus IService. The declared actions take either the VO form or string
 * ids, and all return void, so callers see results only as side effects or thrown exceptions.
 */
package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialApprovalHeadVO;

import java.util.List;

public interface PurchaseMaterialApprovalHeadService extends IService<PurchaseMaterialApprovalHead> {


    public void add(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO);


    public void edit(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO);


    public void delete(String id);


    public void deleteBatch(List<String> ids);


    public void cancel(String id);


    public void publish(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO);


    public void submitBuyer(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO);


    /**
     * The decision comes as a separate string next to the VO; the implementation decides which
     * values it accepts.
     */
    public void confirmOrRefuse(PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO, String result);

}
