package com.selbelor.modules.materialFlow.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.materialFlow.entity.PurchaseMaterialFlowItem;
import com.selbelor.modules.materialFlow.mapper.PurchaseMaterialFlowItemMapper;
import com.selbelor.modules.materialFlow.service.PurchaseMaterialFlowItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料流向单子表
 */
@Service
public class PurchaseMaterialFlowItemServiceImpl extends ServiceImpl<PurchaseMaterialFlowItemMapper, PurchaseMaterialFlowItem> implements PurchaseMaterialFlowItemService {

    /**
     * Set by type; it is the same mapper type that ServiceImpl binds through its generic
     * parameter.
     */
    @Autowired
    private PurchaseMaterialFlowItemMapper purchaseMaterialFlowItemMapper;

    /**
     * Returns the item rows that belong to one material flow head, looked up by that head's id.
     */
    @Override
    public List<PurchaseMaterialFlowItem> selectByMainId(String mainId) {
        return purchaseMaterialFlowItemMapper.selectByMainId(mainId);
    }

    /**
     * Takes the same head id that selectByMainId takes, and removes the items of that head.
     */
    @Override
    public void deleteByMainId(String headId) {
        purchaseMaterialFlowItemMapper.deleteByMainId(headId);
    }
}
