/*
 * Serves contract content-item rows through MyBatis-Plus' generic ServiceImpl and adds one lookup
 * by parent id, which delegates to the mapper's selectByMainId query.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemMapper;
import com.selbelor.modules.contract.service.PurchaseContractContentItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 合同内容事项
 */
@Service
public class PurchaseContractContentItemServiceImpl extends ServiceImpl<PurchaseContractContentItemMapper, PurchaseContractContentItem> implements PurchaseContractContentItemService {

	@Resource
	private PurchaseContractContentItemMapper purchaseContractContentItemMapper;

    /**
     * Returns the mapper's result for mainId unchanged, with no filtering or null handling in this
     * layer.
     */
    @Override
	public List<PurchaseContractContentItem> selectByMainId(String mainId) {
		return purchaseContractContentItemMapper.selectByMainId(mainId);
	}
}
