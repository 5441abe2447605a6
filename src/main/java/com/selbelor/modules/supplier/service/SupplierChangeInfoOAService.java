package com.selbelor.modules.supplier.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

/**
 * 供应商变更审核OA接口
 */
public interface SupplierChangeInfoOAService {

    /**
     * Starts the OA approval flow of a supplier information change and gives back the answer of the
     * interface platform.
     */
    JSONObject pushSupplierChangeToOA(SupplierMasterDataVO supplierMasterDataPage);
}
