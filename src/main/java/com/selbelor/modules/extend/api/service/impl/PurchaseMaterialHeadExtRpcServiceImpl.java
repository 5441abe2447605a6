package com.selbelor.modules.extend.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialHeadExtRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.mapper.PurchaseMaterialHeadMapper;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Material head reads of the extension code that look past the tenant (the material development
 * to enquiry route reads the material of a development this way).
 */
@Service
public class PurchaseMaterialHeadExtRpcServiceImpl implements PurchaseMaterialHeadExtRpcService {

    @Resource
    private PurchaseMaterialHeadMapper purchaseMaterialHeadMapper;

    @Override
    public PurchaseMaterialHeadDTO selectWithoutElsAccountByMaterialNumber(String materialNumber) {
        return SysUtil.copyProperties((Object) purchaseMaterialHeadMapper.selectWithoutElsAccountByMaterialNumber(materialNumber), PurchaseMaterialHeadDTO.class);
    }
}
