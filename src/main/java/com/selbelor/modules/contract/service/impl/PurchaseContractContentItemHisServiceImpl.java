/*
 * Serves contract content-item history rows through MyBatis-Plus' generic ServiceImpl and adds one
 * lookup by parent id, which delegates to the mapper's selectByMainId query.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractContentItemHisService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @Description: 合同内容事项历史
 */
@Service
public class PurchaseContractContentItemHisServiceImpl extends ServiceImpl<PurchaseContractContentItemHisMapper, PurchaseContractContentItemHis> implements PurchaseContractContentItemHisService {

	@Resource
	private PurchaseContractContentItemHisMapper purchaseContractContentItemHisMapper;

    /**
     * Returns the mapper's result for mainId as is, with no filtering, defaulting or null handling
     * in this layer.
     */
    @Override
	public List<PurchaseContractContentItemHis> selectByMainId(String mainId) {
		return purchaseContractContentItemHisMapper.selectByMainId(mainId);
	}
}
