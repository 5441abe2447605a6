/*
 * Lets other modules read the purchase material item rows for one factory and material number,
 * returned as PurchaseMaterialItemExtendDTO copies. Both methods run the same equality query on
 * the factory and material_number columns and convert the rows with SysUtil.copyProperties. They
 * differ only in that getItemByFactoryAndMaterial rejects blank arguments first.
 */
package com.selbelor.modules.material.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialItemExtendRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseMaterialItemExtendRpcServiceImpl implements PurchaseMaterialItemExtendRpcService {


    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialItemExtendRpcServiceImpl.class);

    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;

    @Override
    public List<PurchaseMaterialItemExtendDTO> getItemByFactoryAndMaterial(String factory, String materialNumber) {
        // Assert.hasText throws IllegalArgumentException with the given message for a null, empty
        // or whitespace-only code, so no query runs in that case.
        Assert.hasText(factory,"工厂编码不能为空");
        Assert.hasText(materialNumber,"物料编码不能为空");

        QueryWrapper<PurchaseMaterialItem> queryWrapper = new QueryWrapper<>();
        // Column names are raw strings, so they must match the table columns exactly; renaming the
        // entity field is not caught at compile time.
        queryWrapper.eq("factory",factory);
        queryWrapper.eq("material_number",materialNumber);
        List<PurchaseMaterialItem> list = purchaseMaterialItemService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseMaterialItemExtendDTO.class);
    }

    @Override
    public List<PurchaseMaterialItemExtendDTO> getItems(String factory, String materialNumber) {
        // Unlike the method above, this one checks no arguments and passes whatever it receives
        // into the query.
        QueryWrapper<PurchaseMaterialItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("factory",factory);
        queryWrapper.eq("material_number",materialNumber);
        List<PurchaseMaterialItem> list = purchaseMaterialItemService.list(queryWrapper);
        return SysUtil.copyProperties(list,PurchaseMaterialItemExtendDTO.class);
    }
}
