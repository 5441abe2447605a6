/*
 * Gives the demand module access to material master data held by another module, forwarding every
 * read and write to PurchaseMaterialHeadRpcService as obtained from SrmRpcUtil on each call.
 * Header lookups work by material number, and item lookups by head id with or without a factory.
 * Unit lookups work by head id, material number or a set of material ids. Writes update one
 * header, update with a material number list, or save a header with its items and units.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadRpcDubboService implements PurchaseMaterialHeadLocalRpcService {

    @Override
    public List<PurchaseMaterialHeadDTO> selectCheckQuantityMaterialByNumbers(String isYes, List<String> materialNumberLis) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectCheckQuantityMaterialByNumbers(materialNumberLis);
    }

    @Override
    public void updateById(PurchaseMaterialHeadDTO headDTO) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).updateById(headDTO);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).listByMaterialNumbers(materialNumberList);
    }

    /**
     * Header, item list and unit list travel in a single remote call instead of three separate
     * ones.
     */
    @Override
    public void saveMain(PurchaseMaterialHeadDTO headDTO, List<PurchaseMaterialItemDTO> itemDTOList, List<PurchaseMaterialUnitDTO> purchaseMaterialUnitList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).saveMain(headDTO, itemDTOList, purchaseMaterialUnitList);
    }

    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String productMaterialCode) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).getMaterialHeadByNumber(productMaterialCode);
    }

    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIdAndFactory(String id, String factory) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectByMainIdAndFactory(id, factory);
    }

    /**
     * Unlike updateById, this passes a material number list alongside the DTO to the remote
     * update.
     */
    @Override
    public void update(PurchaseMaterialHeadDTO purchaseMaterialHeadDTO, List<String> materialNumberList) {
        SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).update(purchaseMaterialHeadDTO, materialNumberList);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMain(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectByMain(id);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectByMaterialNumber(number);
    }

    /**
     * The local name says list, but the remote method called is selectUnitByMaterialIds. Arguments
     * pass through unchanged.
     */
    @Override
    public List<PurchaseMaterialUnitDTO> listUnitByMaterialIds(List<String> materialIds) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectUnitByMaterialIds(materialIds);
    }

    /**
     * Batch counterpart of selectByMainIdAndFactory without a factory argument: many head ids go
     * in one remote call.
     */
    @Override
    public List<PurchaseMaterialItemDTO> selectByMainIds(List<String> headIds) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialHeadRpcService.class).selectByMainIds(headIds);
    }
}
