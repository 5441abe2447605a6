/*
 * Reads promise-letter line items through custom mapper queries and matches voucher numbers
 * against them. The first two hyphen-separated parts of a voucher name a promise number and an
 * item number. All items of the named promises are loaded in one query, and an item is kept only
 * when its pair matches a voucher.
 */
package com.selbelor.modules.contract.service.impl;

import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.mapper.SalePromiseItemMapper;
import com.selbelor.modules.contract.service.SalePromiseItemService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 合同承诺函明细信息（SRM）
 */
@Service
public class SalePromiseItemServiceImpl extends BaseServiceImpl<SalePromiseItemMapper, SalePromiseItem> implements SalePromiseItemService {

	@Resource
	private SalePromiseItemMapper salePromiseItemMapper;
	
	/**
	 * Returns the items whose head id equals mainId.
	 */
	@Override
	public List<SalePromiseItem> selectByMainId(String mainId) {
		return salePromiseItemMapper.selectByMainId(mainId);
	}

	/**
	 * Passes the DTO straight to the mapper as the query filter.
	 */
	@Override
	public List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO dto) {
		return salePromiseItemMapper.listSaleContractPromiseDTO(dto);
	}

    /**
     * Result order follows the query, not the input set.
     */
    @Override
    public List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers) {
        // Null or empty input returns an empty list without querying.
        if (CollectionUtils.isEmpty(voucherNumbers)) {
            return new ArrayList<>();
        }
        Set<String> businessNumbers = new HashSet<>();
        Map<String, String> map = new HashMap<>();
        for (String voucherNumber : voucherNumbers) {
            // Index 1 is read below, so each voucher needs a hyphen; "P100-20-3" yields P100 and
            // 20, and the rest is ignored.
            String[] businessNumber = voucherNumber.split("-");
            businessNumbers.add(businessNumber[0]);
            // "P100-20" and "P100-20-3" share key P100-20, so only one voucher is stored per pair.
            map.put(businessNumber[0] + "-" + businessNumber[1], voucherNumber);
        }
        LambdaQueryWrapper<SalePromiseItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.in(SalePromiseItem::getPromiseNumber, businessNumbers);
        List<SaleContractPromiseDTO> list = new ArrayList<>();
        // Every item of the listed promises comes back; the map lookup drops P100 item 30 when
        // only P100-20 was given.
        for (SalePromiseItem promiseItem : list(queryWrapper)) {
            if (StrUtil.isBlank(map.get(promiseItem.getPromiseNumber() + "-" + promiseItem.getItemNumber()))) {
                continue;
            }
            SaleContractPromiseDTO dto = new SaleContractPromiseDTO();
            BeanUtils.copyProperties(promiseItem, dto);
            // copyProperties matches properties by name, so the item number is set into
            // promiseNumberItem by hand.
            dto.setPromiseNumberItem(promiseItem.getItemNumber());
            list.add(dto);
        }
        return list;
    }

    @Override
    public List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO saleContractPromiseDTO) {
        return baseMapper.listSaleContractPromiseItemDTO(saleContractPromiseDTO);
    }
}
