package com.selbelor.modules.extend.api.service;

/**
 * @description: 在线比价调用招投标平台的相关方法
 */
public interface SupplierInvokeInquiryApiService {
    /**
     * @description: 更新风险记录
     * @param id
     * @param status
     * */
    void updateRiskRecord(String id, String status);
}
