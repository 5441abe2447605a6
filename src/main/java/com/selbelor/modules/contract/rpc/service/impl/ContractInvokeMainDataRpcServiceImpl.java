package com.selbelor.modules.contract.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;

import java.util.List;

/**
 * 合同取物料主数据，经主数据模块的物料服务取得。
 */
@RpcService
public class ContractInvokeMainDataRpcServiceImpl implements ContractInvokeMainDataRpcService {

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).getMaterialHeadByNumber(materialNumber);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumbers) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).listByMaterialNumbers(materialNumbers);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialIds(List<String> materialIds) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).listByMaterialIds(materialIds);
    }
}
