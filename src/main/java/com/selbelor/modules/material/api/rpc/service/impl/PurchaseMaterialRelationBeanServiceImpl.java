/*
 * Serves purchase material relations and unit rows over RPC by calling two services and converting
 * their entities to DTOs. The batch relation lookup rebuilds the service's keyed map entry by
 * entry, keeping each key and turning each value into a new DTO. The single relation lookup and
 * the unit lookup convert whole results in one step.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialRelationRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class PurchaseMaterialRelationBeanServiceImpl implements PurchaseMaterialRelationRpcService {

    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService;

    @Autowired
    private PurchaseMaterialUnitService purchaseMaterialUnitService;

    @Override
    public Map<String, PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList) {
        Map<String, PurchaseMaterialRelation> map = purchaseMaterialRelationService.findByMaterialAndAccount(materialNumberList , toElsAccountList);
        Map<String, PurchaseMaterialRelationDTO> result = new HashMap<>();
        // Each entry gets its own new DTO, filled by Spring's BeanUtils, which copies properties
        // by matching name; the result is a HashMap, so any entry order in the service's map is
        // not kept.
        for (Map.Entry<String, PurchaseMaterialRelation> entry : map.entrySet()) {
            PurchaseMaterialRelationDTO dto = new PurchaseMaterialRelationDTO();
            BeanUtils.copyProperties(entry.getValue() , dto);
            result.put(entry.getKey() , dto);
        }
        return result;
    }

    @Override
    public PurchaseMaterialRelationDTO findByMaterialAndAccount(String materialNumber, String toElsAccount) {
        // Single-pair form of the lookup; the returned relation is converted through SysUtil
        // instead of BeanUtils.
        PurchaseMaterialRelation relation = purchaseMaterialRelationService.findByMaterialAndAccount(materialNumber , toElsAccount);
        return SysUtil.copyProperties(relation , PurchaseMaterialRelationDTO.class);
    }

    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number) {
        // Same unit lookup by material number as in the header RPC service, delegated to the unit
        // service and converted to DTOs.
        return SysUtil.copyProperties(purchaseMaterialUnitService.selectByMaterialNumber(number) , PurchaseMaterialUnitDTO.class);
    }
}
