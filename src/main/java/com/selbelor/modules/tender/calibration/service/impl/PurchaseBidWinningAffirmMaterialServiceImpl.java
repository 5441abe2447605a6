/*
 * Service for material rows that belong to a head record. selectByMainId and deleteByMainId pass
 * the head id straight to the mapper methods of the same name, and every other operation comes
 * from BaseServiceImpl. Neither method checks the head id before calling the mapper.
 */
package com.selbelor.modules.tender.calibration.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;
import com.selbelor.modules.tender.calibration.mapper.PurchaseBidWinningAffirmMaterialMapper;
import com.selbelor.modules.tender.calibration.service.PurchaseBidWinningAffirmMaterialService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseBidWinningAffirmMaterialServiceImpl extends BaseServiceImpl<PurchaseBidWinningAffirmMaterialMapper, PurchaseBidWinningAffirmMaterial> implements PurchaseBidWinningAffirmMaterialService {

    @Override
    public List<PurchaseBidWinningAffirmMaterial> selectByMainId(String headId) {
        return baseMapper.selectByMainId(headId);
    }

    @Override
    public void deleteByMainId(String headId) {
        baseMapper.deleteByMainId(headId);
    }
}
