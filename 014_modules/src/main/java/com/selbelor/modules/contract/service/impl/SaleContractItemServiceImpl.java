/*
 * Reads sale contract line items. One method returns the items of a given head id, and the other
 * passes a filter DTO to a mapper query and returns DTO rows; both hand their arguments to the
 * mapper unchanged.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.mapper.SaleContractItemMapper;
import com.selbelor.modules.contract.service.SaleContractItemService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleContractItemServiceImpl extends ServiceImpl<SaleContractItemMapper, SaleContractItem> implements SaleContractItemService {

    @Resource
    private SaleContractItemMapper saleContractItemMapper;
    @Override
    public List<SaleContractItem> selectByMainId(String mainId) {
        return saleContractItemMapper.selectByMainId(mainId);
    }

    /**
     * The filtering that the DTO's fields apply is defined in the mapper query, not here.
     */
    @Override
    public List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO dto) {
        return saleContractItemMapper.listSaleContractItem(dto);
    }
}
