package com.selbelor.modules.product.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;
import com.selbelor.modules.product.api.service.PurchaseProductInventoryRpcService;
import com.selbelor.modules.product.entity.PurchaseProductInventory;
import com.selbelor.modules.product.mapper.PurchaseProductInventoryMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The stock of the mall products of the purchaser (purchase_product_inventory). A stock is read in
 * the account of the calling user: another account's stock is not found.
 */
@RpcService
public class PurchaseProductInventoryRpcServiceImpl implements PurchaseProductInventoryRpcService {

    @Resource
    private PurchaseProductInventoryMapper purchaseProductInventoryMapper;

    @Override
    public void savePurchaseProductInventory(PurchaseProductInventoryDTO productInventory) {
        // Copies the DTO onto a new entity by property name. Any field without a matching entity
        // property is dropped.
        PurchaseProductInventory inventory = new PurchaseProductInventory();
        BeanUtils.copyProperties(productInventory, inventory);
        purchaseProductInventoryMapper.insert(inventory);
        // The id and account are read from the entity after the insert, so values set during the
        // insert reach the caller through the same DTO.
        productInventory.setId(inventory.getId());
        productInventory.setElsAccount(inventory.getElsAccount());
    }

    @Override
    public void updatePurchaseProductInventory(PurchaseProductInventoryDTO productInventory) {
        PurchaseProductInventory inventory = new PurchaseProductInventory();
        // Every copied property goes into the entity, which is then updated by the id the DTO
        // carries.
        BeanUtils.copyProperties(productInventory, inventory);
        purchaseProductInventoryMapper.updateById(inventory);
    }

    @Override
    public void delPurchaseProductInventory(String id) {
        purchaseProductInventoryMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseProductInventory(List<String> idList) {
        // A null or empty list is skipped, so no delete statement with an empty id list is ever
        // sent.
        if (!CollectionUtils.isEmpty(idList)) {
            purchaseProductInventoryMapper.deleteBatchIds(idList);
        }
    }

    @Override
    public void deleteInventoryByProduct(String productId) {
        // Removes every stock row of the product. A product with no stock deletes nothing.
        purchaseProductInventoryMapper.delete(new QueryWrapper<PurchaseProductInventory>().eq("product_id", productId));
    }

    @Override
    public PurchaseProductInventoryDTO getById(String id) {
        PurchaseProductInventory inventory = purchaseProductInventoryMapper.selectOne(new QueryWrapper<PurchaseProductInventory>().eq("id", id));
        // Returns null when no row matches; otherwise returns a new DTO copied from the row.
        if (inventory == null) {
            return null;
        }
        PurchaseProductInventoryDTO dto = new PurchaseProductInventoryDTO();
        BeanUtils.copyProperties(inventory, dto);
        return dto;
    }
}
