package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 物料货源清单
 */
public interface PurchaseMaterialSourceRpcService {

    /**
     * 查询物料在有效期内的货源
     *
     * @param materialNumbers 物料编码
     * @param status          状态
     * @param effectiveDate   生效日期
     * @param expiryDate      失效日期
     * @return 货源
     */
    List<PurchaseMaterialSourceDTO> selectList(List<String> materialNumbers, String status, Date effectiveDate, Date expiryDate);

    /**
     * 新增货源
     *
     * @param purchaseMaterialSourceDTO 货源
     */
    void insertPurchaseMaterialSource(PurchaseMaterialSourceDTO purchaseMaterialSourceDTO);

    /**
     * 按“物料编码+采购组织”查询货源
     *
     * @param materialNumberPurchaseOrg 物料编码与采购组织拼接的键
     * @return 货源
     */
    List<PurchaseMaterialSourceDTO> selectSourceListByMaterialNumberPurchaseOrg(Collection<String> materialNumberPurchaseOrg);
}
