/*
 * Reads contract content items for one parent record by delegating to the mapper's selectByMainId,
 * while all other create, read, update and delete operations come from the MyBatis-Plus
 * ServiceImpl base.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.mapper.SaleContractContentItemMapper;
import com.selbelor.modules.contract.service.SaleContractContentItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SaleContractContentItemServiceImpl extends ServiceImpl<SaleContractContentItemMapper, SaleContractContentItem> implements SaleContractContentItemService {

    /**
     * Injected separately from the inherited baseMapper, although both have the same mapper type.
     */
    @Resource
    private SaleContractContentItemMapper saleContractContentItemMapper;

    @Override
    public List<SaleContractContentItem> selectByMainId(String mainId) {
        return saleContractContentItemMapper.selectByMainId(mainId);
    }
}
