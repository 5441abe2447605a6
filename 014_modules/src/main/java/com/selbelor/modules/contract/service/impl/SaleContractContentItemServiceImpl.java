/*
 * Reads sale contract content items. Besides the inherited generic service methods, it adds a
 * lookup that returns the items belonging to one head id through a mapper query.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.mapper.SaleContractContentItemMapper;
import com.selbelor.modules.contract.service.SaleContractContentItemService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleContractContentItemServiceImpl extends ServiceImpl<SaleContractContentItemMapper, SaleContractContentItem> implements SaleContractContentItemService {

    @Resource
    private SaleContractContentItemMapper saleContractContentItemMapper;
    /**
     * Passes mainId straight to the mapper, with no check for null or blank here.
     */
    @Override
    public List<SaleContractContentItem> selectByMainId(String mainId) {
        return saleContractContentItemMapper.selectByMainId(mainId);
    }
}
