/*
 * Spring service for template item rows that inherits MyBatis-Plus CRUD from ServiceImpl. Its
 * saveBatch is what the head service uses for bulk item inserts.
 */
package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateItemMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BiddingEvaluationTemplateItemServiceImpl extends ServiceImpl<BiddingEvaluationTemplateItemMapper, BiddingEvaluationTemplateItem> implements BiddingEvaluationTemplateItemService {

	@Autowired
	private BiddingEvaluationTemplateItemMapper biddingEvaluationTemplateItemMapper;

	@Override
	public List<BiddingEvaluationTemplateItem> selectByMainId(String mainId) {
		// Delegates to the mapper and returns its list as is, with no check on mainId.
		return biddingEvaluationTemplateItemMapper.selectByMainId(mainId);
	}

}
