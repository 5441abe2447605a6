/*
 * Stores supplier clarification reply items and passes lookup and deletion by parent id straight
 * to the mapper, with no extra checks or transformation.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.mapper.SaleTenderEvaClarificationItemMapper;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationItemService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleTenderEvaClarificationItemServiceImpl extends BaseServiceImpl<SaleTenderEvaClarificationItemMapper, SaleTenderEvaClarificationItem> implements SaleTenderEvaClarificationItemService {

	/**
	 * The query and its filtering column live in the mapper.
	 */
	@Override
	public List<SaleTenderEvaClarificationItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
