package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

/**
 * 供应商主数据推送ERP
 */
public interface SupplierMasterDataErpService {

    /**
     * 推送供应商主数据到ERP
     * @param supplierMasterDataVO 供应商主数据
     * @param companyCode 公司编码
     * @param token ERP访问令牌
     * @return 接口返回
     */
    JSONObject callInterface(SupplierMasterDataVO supplierMasterDataVO, String companyCode, String token);
}
