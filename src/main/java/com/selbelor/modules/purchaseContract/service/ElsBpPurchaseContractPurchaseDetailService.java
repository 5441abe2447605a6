/*
 * Service for purchase detail rows; the Excel handler calls selectByMainId with a contract head id
 * to build its export.
 */
package com.selbelor.modules.purchaseContract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.purchaseContract.entity.ElsBpPurchaseContractPurchaseDetail;

import java.util.List;

/**
 * @Description: 采购商品信息
 */
public interface ElsBpPurchaseContractPurchaseDetailService extends IService<ElsBpPurchaseContractPurchaseDetail> {

    List<ElsBpPurchaseContractPurchaseDetail> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
