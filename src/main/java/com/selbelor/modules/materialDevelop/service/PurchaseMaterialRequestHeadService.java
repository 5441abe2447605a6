/*
 * Service contract for PurchaseMaterialRequestHead records, built on MyBatis-Plus IService for
 * generic entity persistence. Every declared action except delete, deleteBatch and cancel takes
 * the VO form, and all return void, so results appear only as side effects or thrown exceptions.
 */
package com.selbelor.modules.materialDevelop.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialRequestHead;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialRequestHeadVO;

import java.util.List;

public interface PurchaseMaterialRequestHeadService extends IService<PurchaseMaterialRequestHead> {


    public void add(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO);

    /**
     * Takes the VO type even though the parameter is named like the entity.
     */
    public void edit(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHead);

    public void delete(String id);


    public void deleteBatch(List<String> ids);


    public void cancel(String id);


    public void submitEngineer(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO);


    /**
     * The decision comes as a separate string rather than inside the VO; the implementation sets
     * which values are accepted.
     */
    public void engineerConfirmOrRefuse(PurchaseMaterialRequestHeadVO  purchaseMaterialRequestHeadVO, String result);


    public void notifySQE(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO);


    public void buyerRefuse(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO);


    public void publish(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO);


    /**
     * Same shape as engineerConfirmOrRefuse: a VO plus a separate result string.
     */
    public void purchaseConfirmOrRefuse(PurchaseMaterialRequestHeadVO purchaseMaterialRequestHeadVO, String result);

}
