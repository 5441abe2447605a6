package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtAttachment;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtInspection;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareview;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtSamplecheck;
import com.selbelor.modules.supplier.vo.ShiftCertificationVO;
import com.selbelor.modules.supplier.vo.SupplierAccessMgmtVO;

import java.util.List;

/**
 * @Description: 准入管理-供应商准入
 */
public interface SupplierAccessMgmtService extends IService<SupplierAccessMgmt> {

    /**
     * Stores a new access record with its four child lists: review, inspection, sample check and
     * attachment.
     */
    void saveMain(SupplierAccessMgmt supplierAccessMgmt, List<SupplierAccessMgmtQuareview> quareviewList,
                  List<SupplierAccessMgmtInspection> inspectionList, List<SupplierAccessMgmtSamplecheck> samplecheckList,
                  List<SupplierAccessMgmtAttachment> attachmentList);

    /**
     * Makes a new record from the one with the given id.
     */
    void copyById(String id);

    /**
     * Updates the record and the same four child lists in one call.
     */
    void updateMain(SupplierAccessMgmt supplierAccessMgmt, List<SupplierAccessMgmtQuareview> quareviewList,
                    List<SupplierAccessMgmtInspection> inspectionList, List<SupplierAccessMgmtSamplecheck> samplecheckList,
                    List<SupplierAccessMgmtAttachment> attachmentList);

    /**
     * Saves (new or existing) and publishes.
     */
    void submitSave(SupplierAccessMgmt supplierAccessMgmt, List<SupplierAccessMgmtQuareview> quareviewList,
                    List<SupplierAccessMgmtInspection> inspectionList, List<SupplierAccessMgmtSamplecheck> samplecheckList,
                    List<SupplierAccessMgmtAttachment> attachmentList);

    /**
     * Publishes the stored record; with publish approval it waits for the approval instead.
     */
    void publishMain(SupplierAccessMgmt supplierAccessMgmt);

    /**
     * Deletes the record with the given id.
     */
    void deleteMain(String id);

    /**
     * Batch counterpart of deleteMain.
     */
    void deleteBatchMain(List<String> idList);

    /**
     * Returns the record with the given id as a SupplierAccessMgmtVO.
     */
    SupplierAccessMgmtVO queryById(String id);

    /**
     * Puts the record on another certification template.
     */
    void shiftTo(ShiftCertificationVO shiftCertificationVO);

    /**
     * Returns the record with the given id as a JSON object.
     */
    JSONObject getAccessMgmtDataById(String id);

    /**
     * Marks the supplier of a published record as qualified and adds the record's category.
     */
    void updateSupplierMasterData(SupplierAccessMgmt supplierAccessMgmt);
}
