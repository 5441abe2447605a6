/*
 * Declares two RPC calls; callPanshi uses the fastjson2 JSONObject, unlike the fastjson type in
 * SupplierInvokeBaseRpcService and SupplierCallInterfaceRpcService.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.modules.sample.api.dto.PurchaseSampleCheckHeadDTO;

import java.util.List;

/**
 * Rpc接口
 */
public interface SupplierInvokeOtherRpcService {

    List<PurchaseSampleCheckHeadDTO> queryPurchaseSampleCheckInfo(String oneToManymodeTempCode);

    JSONObject callPanshi(String url, JSONObject param);
}
