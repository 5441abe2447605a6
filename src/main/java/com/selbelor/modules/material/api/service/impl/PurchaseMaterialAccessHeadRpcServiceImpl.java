package com.selbelor.modules.material.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.api.dto.PurchaseMaterialAccessHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialAccessHeadRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 商品准入：准入通过的商品即本租户物料主数据（purchase_material_head）中的物料，
 * 通用名取物料名称，规格取物料规格，生产单位取制造商
 */
@Service
public class PurchaseMaterialAccessHeadRpcServiceImpl implements PurchaseMaterialAccessHeadRpcService {

    @Resource
    private PurchaseMaterialHeadService purchaseMaterialHeadService;

    @Override
    public List<PurchaseMaterialAccessHeadDTO> selectByNumber(String materialNumber) {
        List<PurchaseMaterialAccessHeadDTO> result = new ArrayList<>();
        // A blank number returns an empty list without querying.
        if (StringUtils.isBlank(materialNumber)) {
            return result;
        }
        // Limited to the current tenant, newest first. Every head with that number is returned,
        // not only one.
        List<PurchaseMaterialHead> heads = purchaseMaterialHeadService.list(new LambdaQueryWrapper<PurchaseMaterialHead>()
                .eq(PurchaseMaterialHead::getElsAccount, TenantContext.getTenant())
                .eq(PurchaseMaterialHead::getMaterialNumber, materialNumber)
                .orderByDesc(PurchaseMaterialHead::getCreateTime));
        for (PurchaseMaterialHead head : heads) {
            PurchaseMaterialAccessHeadDTO dto = new PurchaseMaterialAccessHeadDTO();
            dto.setMaterialNumber(head.getMaterialNumber());
            dto.setMaterialName(head.getMaterialName());
            // The common name repeats the material name, because heads have no separate common
            // name.
            dto.setCommonName(head.getMaterialName());
            dto.setSpecifications(head.getMaterialSpec());
            dto.setProductionUnit(head.getManufacturer());
            dto.setTemplateNumber(head.getTemplateNumber());
            dto.setTemplateAccount(head.getTemplateAccount());
            result.add(dto);
        }
        return result;
    }
}
