/*
 * Answers relation and unit lookups for other modules by calling the relation or unit service and
 * converting the returned entities into DTOs. The batch lookup keeps the keys chosen by the
 * relation service and only replaces each value with a copied DTO. The single lookup and the unit
 * lookup convert with SysUtil.copyProperties. No state is held beyond the two injected services.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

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
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialRelationBeanServiceImpl implements PurchaseMaterialRelationRpcService {

	@Autowired
	private PurchaseMaterialRelationService purchaseMaterialRelationService;

	@Autowired
	private PurchaseMaterialUnitService purchaseMaterialUnitService;

	@Override
	public Map<String, PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialAndPlantList, List<String> toElsAccountList) {
		Map<String, PurchaseMaterialRelation> map = purchaseMaterialRelationService.findByMaterialAndAccount(materialAndPlantList, toElsAccountList);
		Map<String, PurchaseMaterialRelationDTO> materialRelationDTOS = new HashMap<>();
		// Each entry gets a fresh DTO filled by Spring BeanUtils.copyProperties, which copies
		// same-named readable properties. The key is stored unchanged, so the result has exactly
		// the source map's entries.
		for (Map.Entry<String, PurchaseMaterialRelation> entry : map.entrySet()) {
			PurchaseMaterialRelationDTO relationDTO = new PurchaseMaterialRelationDTO();
			BeanUtils.copyProperties(entry.getValue(), relationDTO);
			materialRelationDTOS.put(entry.getKey(), relationDTO);
		}
		return
			materialRelationDTOS;
	}

	/**
	 * Single-pair form: looks up one relation by material number and account, and converts it with
	 * SysUtil.copyProperties instead of BeanUtils.
	 */
	public PurchaseMaterialRelationDTO findByMaterialAndAccount(String materialNumber, String account){
		PurchaseMaterialRelation purchaseMaterialRelation = purchaseMaterialRelationService.findByMaterialAndAccount(materialNumber,account);
		PurchaseMaterialRelationDTO relationDTOS = SysUtil.copyProperties(purchaseMaterialRelation,PurchaseMaterialRelationDTO.class);
		return
				relationDTOS;
	}

	@Override
	public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber) {
		return SysUtil.copyProperties(purchaseMaterialUnitService.selectByMaterialNumber(materialNumber), PurchaseMaterialUnitDTO.class);
	}
}
