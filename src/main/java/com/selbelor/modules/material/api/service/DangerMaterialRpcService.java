package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.DangerMaterialDTO;

/**
 * Service of DangerMaterialRpc; implemented by DangerMaterialRpcServiceImpl.
 */
public interface DangerMaterialRpcService {

    DangerMaterialDTO queryByCasLatest(String cas);

    /**
     * Returns a boxed Boolean, so unboxing a null result would throw.
     */
    Boolean queryIsQualify(String cas, String toElsAccount);
}
