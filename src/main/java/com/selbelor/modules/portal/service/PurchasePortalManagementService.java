/*
 * Declares portal management operations on top of MyBatis-Plus IService. These cover saving and
 * updating a record, deleting by one id or a list of ids, a batch save-or-update that also
 * rewrites attachments, and a list query driven by a wrapper the caller builds. Callers such as
 * the controller use these methods together with the inherited generic page, list and getById
 * queries.
 */
package com.selbelor.modules.portal.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.portal.entity.PurchasePortalManagement;
import com.selbelor.modules.portal.vo.PurchasePortalManagementVO;

import java.util.List;

public interface PurchasePortalManagementService extends IService<PurchasePortalManagement> {
    
    /**
     * 门户管理维护功能-保存
     *
     * @param purchasePortalManagement
     */
    public void savePurchasePortalManagement(PurchasePortalManagement purchasePortalManagement);

    /**
     * 门户管理维护功能-更新
     *
     * @param purchasePortalManagement
     */
    public void updatePurchasePortalManagement(PurchasePortalManagement purchasePortalManagement);

    /**
     * 门户管理维护功能-删除
     *
     * @param id
     */
    public void delPurchasePortalManagement(String id);

    /**
     * 门户管理维护功能-批量删除
     *
     * @param idList
     */
    public void delBatchPurchasePortalManagement(List<String> idList);

    /**
     * 批量添加或编辑
     *
     * @param purchasePortalManagementVO
     * @return
     */
    public List<PurchasePortalManagement> addBatch(PurchasePortalManagementVO purchasePortalManagementVO);

    //无token 列表查询
    List<PurchasePortalManagement> listNoToken(QueryWrapper<PurchasePortalManagement> queryWrapper);
}
