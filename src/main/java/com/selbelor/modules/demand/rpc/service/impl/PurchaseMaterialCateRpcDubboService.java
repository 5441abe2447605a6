/*
 * Looks up material category records by a list of category codes. It delegates to the remote
 * PurchaseMaterialCodeRpcService through SrmRpcUtil and returns that list as is.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.PurchaseMaterialCateRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialCateRpcDubboService implements PurchaseMaterialCateRpcService {

    @Override
    public List<PurchaseMaterialCodeDTO> selectMaterialCateListByCodeList(List<String> cateCodeList) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialCodeRpcService.class).selectMaterialCateListByCodeList(cateCodeList);
    }
}
