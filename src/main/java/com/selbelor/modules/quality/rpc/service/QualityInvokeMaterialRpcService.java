package com.selbelor.modules.quality.rpc.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

public interface QualityInvokeMaterialRpcService {

    PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);

}
