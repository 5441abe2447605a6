/*
 * Gives sale-side signer rows lookup and removal by header id, each call going straight to the
 * mapper.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaTaskActorSaleMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorSaleService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 电子签署对象，签署流程
 */
@Service
public class FadadaTaskActorSaleServiceImpl extends BaseServiceImpl<FadadaTaskActorSaleMapper, FadadaTaskActorSale> implements FadadaTaskActorSaleService {

	@Override
	public List<FadadaTaskActorSale> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * The sale task service calls this before re-inserting signers in updateMain and
	 * maintainSigner, and before removing the header in deleteMain and deleteBatchMain.
	 */
	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
