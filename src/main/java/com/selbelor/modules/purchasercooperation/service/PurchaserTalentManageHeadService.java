/*
 * Declares the operations on PurchaserTalentManageHead records beyond the generic CRUD inherited
 * from MyBatis-Plus IService. These are create, edit, delete, cancel, submit and submit for audit,
 * ending a cooperation, converting a view object, stock update, and a paged lookup by topManId.
 * The sample line service reads a head's billNumber to find the related sample-send heads.
 */
package com.selbelor.modules.purchasercooperation.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHeadVo;

/**
 * @Description: 寻源管理
 */
public interface PurchaserTalentManageHeadService extends IService<PurchaserTalentManageHead> {

    /**
     * 新增
     *
     * @param purchaserTalentManageHead
     */
    public void saveMain(PurchaserTalentManageHead purchaserTalentManageHead);

    /**
     * 编辑
     *
     * @param id
     * @param purchaserTalentManageHead
     */
    public void editMain(String id, PurchaserTalentManageHead purchaserTalentManageHead);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 取消
     *
     * @param id
     */
    int cancelById(String id);

    PurchaserTalentManageHead queryById(String id);

    void updateSupplierCooperate(boolean isOrNot, PurchaserTalentManageHead head);

    void submit(PurchaserTalentManageHead purchaserTalentManageHead);

    void updateMain(String id, PurchaserTalentManageHead head);

    /**
     * 结束协作
     *
     * @param supplierTopId
     */
    void finishCooperation(String supplierTopId);


    /**
     * Converts a view object into the head entity type and returns it.
     */
    PurchaserTalentManageHead changeVO(PurchaserTalentManageHeadVo headVo);

    void submitAudit(PurchaserTalentManageHead purchaserTalentManageHead);


    PurchaserTalentManageHead setSubclass(String subclass, PurchaserTalentManageHead purchaserTalentManageHead);


    /**
     * Returns whole head entities as an IPage, with paging taken from the caller's Page.
     */
    IPage<PurchaserTalentManageHead> findBillNumberByTopManId(String topManId, Page<PurchaserTalentManageHead> page);

    void updateGoodsStock(PurchaserTalentManageHead head);
}
