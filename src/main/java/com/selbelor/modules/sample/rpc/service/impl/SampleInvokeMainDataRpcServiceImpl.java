/*
 * Implements the main data calls by resolving the remote organization or material service through
 * SrmRpcUtil on every invocation. Arguments and results are passed through unchanged. No state is
 * kept between calls, so each method stands alone. Organization lookups go to the organization
 * service. Relations and units go to the material relation service, and the material head goes to
 * the material head service.
 */
package com.selbelor.modules.sample.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.material.api.service.PurchaseMaterialRelationRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.sample.rpc.service.SampleInvokeMainDataRpcService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 样品调用主数据 rpc 接口实现
 */
@Service
public class SampleInvokeMainDataRpcServiceImpl implements SampleInvokeMainDataRpcService {

    @Override
    public PurchaseOrganizationInfoDTO selectById(String id) {
        // A fresh service handle is resolved on each call; whatever the remote side returns,
        // including null, is handed straight back.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).selectById(id);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String id, String elsAccount, String orgCategoryCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByIdAndCateCode(id, elsAccount, orgCategoryCode);

    }

    @Override
    public Map<String, PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList) {
        // Both lists are forwarded as given, and the remote service builds the result map.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialRelationRpcService.class).findByMaterialAndAccount(materialNumberList, toElsAccountList);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number) {
        // Units are served by the relation service, not the material head service.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialRelationRpcService.class).selectByMaterialNumber(number);
    }

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).getMaterialHeadByNumber(materialNumber);
    }
}
