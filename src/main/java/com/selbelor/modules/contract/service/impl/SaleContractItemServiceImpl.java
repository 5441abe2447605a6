/*
 * Answers two read queries on sales contract items by passing each straight to the item mapper:
 * the items of one contract head, and a list of item DTOs filtered by a DTO argument.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.dto.SaleContractItemDTO;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.mapper.SaleContractItemMapper;
import com.selbelor.modules.contract.service.SaleContractItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SaleContractItemServiceImpl extends ServiceImpl<SaleContractItemMapper, SaleContractItem> implements SaleContractItemService {

    @Resource
    private SaleContractItemMapper saleContractItemMapper;

    @Override
    public List<SaleContractItem> selectByMainId(String mainId) {
        // Returns the items whose head id equals mainId, the same mapper call the head service
        // uses.
        return saleContractItemMapper.selectByMainId(mainId);
    }

	@Override
	public List<SaleContractItemDTO> listSaleContractItem(SaleContractItemDTO saleContractItemDTO) {
		// Uses the baseMapper inherited from ServiceImpl, not the injected field; any filtering
		// happens in the mapper query.
		return baseMapper.listSaleContractItem(saleContractItemDTO);
	}
}
