package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;
import com.selbelor.modules.supplier.vo.ShiftCertificationVO;
import java.util.List;

/**
 * Service for review heads, which are saved, updated and submitted together with their scoring
 * item lists.
 */
public interface SupplierAccessMgmtQuareviewHeadService extends BaseService<SupplierAccessMgmtQuareviewHead> {

    /**
     * Stores a new head together with its scoring item list.
     */
    void saveMain(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList);

    /**
     * Updates a head and its item list in one call.
     */
    void updateMain(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList);

    /**
     * Saves the head and items and submits them, rather than only storing them.
     */
    void submitMain(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList);

    /**
     * Changes the status of the head that the passed object identifies.
     */
    void updStatus(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead);

    /**
     * Marks the given head invalid.
     */
    void invalid(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead);

    /**
     * 插入数据
     *
     * @param supplierAccessMgmtQuareviewHead
     * @param supplierAccessMgmtQuareviewItemList
     */
    void insertData(SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead, List<SupplierAccessMgmtQuareviewItem> supplierAccessMgmtQuareviewItemList);

    /**
     * Deletes the head with the given id.
     */
    void deleteMain(String id);

    /**
     * Batch counterpart of deleteMain.
     */
    void deleteBatchMain(List<String> idList);

    /**
     * Paged head query driven by the wrapper's conditions.
     */
    IPage<SupplierAccessMgmtQuareviewHead> selectCustomPageList(Page<SupplierAccessMgmtQuareviewHead> page, QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper);

    /**
     * 转到采购方认证库
     *
     * @param shiftCertificationVO
     */
    void shiftTo(ShiftCertificationVO shiftCertificationVO);

    /**
     * 将已过期的认证数据状态更新为失效
     */
    void updateCertificatedInfoStatusInJob();

    /**
     * Returns the head with the given id as a JSON object.
     */
    JSONObject getAccessMgmtQuareviewById(String id);

    /**
     * 认证项在今天起 alertDays 天内到期的认证单
     */
    List<SupplierAccessMgmtQuareviewHead> queryExpiryData(int alertDays);

}
