/*
 * Gives the sample module one entry point to organisation and material master data by passing each
 * call unchanged to the matching master-data RPC service. Nothing is cached, filtered or converted
 * here, so results, nulls and errors are exactly those of the services being called.
 */
package com.selbelor.modules.sample.rpc.service.impl;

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

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SampleInvokeMainDataBeanRpcServiceImpl implements SampleInvokeMainDataRpcService {
    /**
     * Source of purchasing organisation records for the two organisation lookups.
     */
    @Autowired
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    /**
     * Serves both the material-to-account relation lookup and the unit lookup by material number.
     */
    @Autowired
    private PurchaseMaterialRelationRpcService purchaseMaterialRelationRpcService;

    /**
     * Used only to read a material head by its material number.
     */
    @Resource
    private PurchaseMaterialHeadRpcService materialHeadRpcService;
    /**
     * 获取采购组织信息
     *
     * @param id
     * @return
     */
    @Override
    public PurchaseOrganizationInfoDTO selectById(String id) {
        // Returns whatever the organisation service returns for this id, including null.
        return purchaseOrganizationInfoRpcService.selectById(id);
    }

    @Override
    public List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String id, String elsAccount, String orgCategoryCode) {
        // All three filters are forwarded as given, so their meaning and how blanks are handled
        // are set by the organisation service.
        return purchaseOrganizationInfoRpcService.listByIdAndCateCode(id, elsAccount, orgCategoryCode);
    }

    @Override
    public Map<String, PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList) {
        // The map keys are produced by the relation service; this method builds no keys of its
        // own.
        return purchaseMaterialRelationRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number) {
        // Units come from the relation service, not the material head service.
        return purchaseMaterialRelationRpcService.selectByMaterialNumber(number);
    }

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        return materialHeadRpcService.getMaterialHeadByNumber(materialNumber);
    }

}
