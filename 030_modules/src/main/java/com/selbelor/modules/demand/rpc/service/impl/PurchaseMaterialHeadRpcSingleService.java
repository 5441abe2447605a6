/*
 * Gives the demand module access to material master data through
 * PurchaseMaterialHeadLocalRpcService, delegating every call to the material module's
 * PurchaseMaterialHeadRpcService. Reads cover heads by number or number list, items by head id
 * with or without a factory, and units by head id, material number or id list. Writes go through
 * updateById, update and saveMain. Arguments and results pass through unchanged, and exceptions
 * are not caught.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadRpcSingleService implements PurchaseMaterialHeadLocalRpcService {

    @Resource
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;

    @Override
    public List<PurchaseMaterialHeadDTO> selectCheckQuantityMaterialByNumbers(String isYes, List<String> materialNumberList) {
        return purchaseMaterialHeadRpcService.selectCheckQuantityMaterialByNumbers(materialNumberList);
    }

    @Override
    public void updateById(PurchaseMaterialHeadDTO materialHeadDTO) {
        purchaseMaterialHeadRpcService.updateById(materialHeadDTO);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList) {
        return purchaseMaterialHeadRpcService.listByMaterialNumbers(materialNumberList);
    }

    @Override
    public void saveMain(PurchaseMaterialHeadDTO materialHeadDTO, List<PurchaseMaterialItemDTO> materialItemDTOlist, List<PurchaseMaterialUnitDTO> purchaseMaterialUnitList) {
        purchaseMaterialHeadRpcService.saveMain(materialHeadDTO,materialItemDTOlist,purchaseMaterialUnitList);
    }

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        return purchaseMaterialHeadRpcService.getMaterialHeadByNumber(materialNumber);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIdAndFactory(String id, String factory) {
        return purchaseMaterialHeadRpcService.selectByMainIdAndFactory(id,factory);
    }

    @Override
    public void update(PurchaseMaterialHeadDTO materialHeadDTO, List<String> materialNumberList) {
        purchaseMaterialHeadRpcService.update(materialHeadDTO,materialNumberList);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMain(String id) {
        return purchaseMaterialHeadRpcService.selectByMain(id);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number) {
        return purchaseMaterialHeadRpcService.selectByMaterialNumber(number);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> listUnitByMaterialIds(List<String> materialIds) {
        return purchaseMaterialHeadRpcService.selectUnitByMaterialIds(materialIds);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIds(List<String> headIds) {
        return purchaseMaterialHeadRpcService.selectByMainIds(headIds);
    }
}
