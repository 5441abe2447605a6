/*
 * Answers remote queries about danger materials by passing them to two local services. The latest
 * record for a CAS value is looked up and copied into a DTO. The qualification check for a CAS
 * value and an account is passed straight through, and its result is returned unchanged.
 */
package com.selbelor.modules.material.api.rpc.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.modules.material.api.dto.DangerMaterialDTO;
import com.selbelor.modules.material.api.service.DangerMaterialRpcService;
import com.selbelor.modules.material.entity.DangerMaterial;
import com.selbelor.modules.material.service.DangerMaterialService;
import com.selbelor.modules.material.service.SupplierDangerQualifyService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class DangerMaterialRpcServiceImpl implements DangerMaterialRpcService {

    @Resource
    private DangerMaterialService dangerMaterialService;
    @Resource
    private SupplierDangerQualifyService supplierDangerQualifyService;
    @Override
    public DangerMaterialDTO queryByCasLatest(String cas) {
        DangerMaterial dangerMaterial=dangerMaterialService.queryByCasLatest(cas);
        // When no record is found, the caller gets null rather than an empty DTO, so callers must
        // check for null.
        if(dangerMaterial==null){
            return null;
        }
        // Hutool builds a new DTO and copies the properties whose names match.
        return BeanUtil.copyProperties(dangerMaterial,DangerMaterialDTO.class);
    }

    @Override
    public Boolean queryIsQualify(String cas, String toElsAccount) {
        return supplierDangerQualifyService.queryIsQualify(cas,toElsAccount);
    }
}
