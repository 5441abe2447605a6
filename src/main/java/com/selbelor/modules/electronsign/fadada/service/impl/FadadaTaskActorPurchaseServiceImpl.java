/*
 * Gives purchase-side signer rows lookup and removal by header id, each call going straight to the
 * mapper. The sale service's maintainSigner inserts into this table through the inherited
 * saveBatch.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaTaskActorPurchaseMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorPurchaseService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 电子签署对象，签署流程
 */
@Service
public class FadadaTaskActorPurchaseServiceImpl extends BaseServiceImpl<FadadaTaskActorPurchaseMapper, FadadaTaskActorPurchase> implements FadadaTaskActorPurchaseService {

	/**
	 * Returns the signers whose header id is mainId, as selected by the mapper query.
	 */
	@Override
	public List<FadadaTaskActorPurchase> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}
}
