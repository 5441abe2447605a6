package com.selbelor.modules.extend.api.service.impl;

import java.util.Map;
import java.util.List;
import java.util.HashMap;
import org.apache.commons.lang3.StringUtils;
import com.selbelor.modules.material.mapper.PurchaseMaterialItemMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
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

    @Resource
    private PurchaseMaterialItemMapper purchaseMaterialItemMapper;

    @Override
    public PurchaseMaterialHeadDTO selectWithoutElsAccountByMaterialNumber(String materialNumber) {
        return SysUtil.copyProperties(purchaseMaterialHeadMapper.selectWithoutElsAccountByMaterialNumber(materialNumber), PurchaseMaterialHeadDTO.class);
    }

    @Override
    public Map<String, String> getProductGroupByMaterialNumbers(List<String> materialNumbers) {
        Map<String, String> result = new HashMap<>();
        if (materialNumbers == null || materialNumbers.isEmpty()) {
            return result;
        }
        List<PurchaseMaterialHead> heads = purchaseMaterialHeadMapper.selectList(new LambdaQueryWrapper<PurchaseMaterialHead>()
                .select(PurchaseMaterialHead::getMaterialNumber, PurchaseMaterialHead::getProductGroup)
                .in(PurchaseMaterialHead::getMaterialNumber, materialNumbers));
        for (PurchaseMaterialHead head : heads) {
            if (StringUtils.isNotBlank(head.getProductGroup())) {
                result.putIfAbsent(head.getMaterialNumber(), head.getProductGroup());
            }
        }
        return result;
    }

    @Override
    public Map<String, String> getProductLineByMaterialNumbers(List<String> materialNumbers) {
        Map<String, String> result = new HashMap<>();
        if (materialNumbers == null || materialNumbers.isEmpty()) {
            return result;
        }
        List<PurchaseMaterialItem> items = purchaseMaterialItemMapper.selectList(new LambdaQueryWrapper<PurchaseMaterialItem>()
                .select(PurchaseMaterialItem::getMaterialNumber, PurchaseMaterialItem::getFactory, PurchaseMaterialItem::getProductLine)
                .in(PurchaseMaterialItem::getMaterialNumber, materialNumbers));
        for (PurchaseMaterialItem item : items) {
            if (StringUtils.isNotBlank(item.getProductLine())) {
                result.putIfAbsent(item.getMaterialNumber() + "_" + item.getFactory(), item.getProductLine());
            }
        }
        return result;
    }
}
