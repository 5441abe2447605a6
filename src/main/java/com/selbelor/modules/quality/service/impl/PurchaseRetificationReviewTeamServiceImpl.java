/*
 * Implements the review team service; its one custom method passes a head id to
 * PurchaseRetificationReviewTeamMapper.selectByMainId and returns the rows unchanged, while
 * generic CRUD comes from ServiceImpl.
 */
package com.selbelor.modules.quality.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.mapper.PurchaseRetificationReviewTeamMapper;
import com.selbelor.modules.quality.service.PurchaseRetificationReviewTeamService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 整改单评审团队成员
 */
@Service
public class PurchaseRetificationReviewTeamServiceImpl extends ServiceImpl<PurchaseRetificationReviewTeamMapper, PurchaseRetificationReviewTeam> implements PurchaseRetificationReviewTeamService {

	/**
	 * Injected alongside the inherited baseMapper and of the same mapper type; only selectByMainId
	 * uses it.
	 */
	@Autowired
	private PurchaseRetificationReviewTeamMapper purchaseRetificationReviewTeamMapper;
	
	/**
	 * An unknown head id simply yields whatever the mapper returns for no matching rows.
	 */
	@Override
	public List<PurchaseRetificationReviewTeam> selectByMainId(String mainId) {
		return purchaseRetificationReviewTeamMapper.selectByMainId(mainId);
	}
}
