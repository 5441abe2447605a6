/*
 * Declares save, update, single delete and batch delete for the standard-score fields of
 * performance templates, on top of the generic MyBatis-Plus service operations.
 */
package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchaseNormField;

import java.util.List;

/**
 * @Description: 绩效模板-标准分字段
 */
public interface PurchaseNormFieldService extends IService<PurchaseNormField> {

    void savePurchaseNormField(PurchaseNormField purchaseNormField);

    void updatePurchaseNormField(PurchaseNormField purchaseNormField);

    void delPurchaseNormField(String id);

    void delBatchPurchaseNormField(List<String> idList);

}
