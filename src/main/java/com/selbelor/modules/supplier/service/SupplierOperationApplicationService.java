package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierOperationApplication;

import java.util.List;

/** 
* @Description: supplier_operation_application 供应商操作申请 
*/
public interface SupplierOperationApplicationService extends IService<SupplierOperationApplication>{

    /**
     * 添加
     * @param supplierOperationApplication 供应商操作申请
     */
    void add(SupplierOperationApplication supplierOperationApplication);

    /**
     * 编辑
     * @param supplierOperationApplication 供应商操作申请
     */
    void edit(SupplierOperationApplication supplierOperationApplication);

    /**
     * 删除
     * @param id 主键id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList id集合
     */
    void deleteBatch(List<String> idList);

    /**
     * 发起审批
     * @param supplierOperationApplication 供应商操作申请
     */
    void sendOaAudit(SupplierOperationApplication supplierOperationApplication);

    /**
     * 发起解冻审批
     * @param supplierOperationApplication 供应商操作申请
     */
    void sendOaFrozenAudit(SupplierOperationApplication supplierOperationApplication);

    /**
     * 完成状态回调成功后传SAP
     *
     * @param result      oa回调信息
     * @param processStatus 流程状态
     */
    void completeCallBackSendSAP(JSONObject result, String processStatus);

    /**
     * 做sap冻结单个供应商
     * @param id 主键id
     */
    void synSupplierSAP(String id);
}
