/*
 * Approval-sheet item-row service that hands both of its parent-keyed operations, fetching and
 * deleting the rows under one head id, straight to the mapper. Every other operation comes from
 * the generic base service.
 */
package com.selbelor.modules.tender.approval.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;
import com.selbelor.modules.tender.approval.mapper.TenderProjectApprovalItemMapper;
import com.selbelor.modules.tender.approval.service.TenderProjectApprovalItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 寻源项目审批单-行信息
 */
@Service
public class TenderProjectApprovalItemServiceImpl extends BaseServiceImpl<TenderProjectApprovalItemMapper, TenderProjectApprovalItem> implements TenderProjectApprovalItemService {

	@Override
	public List<TenderProjectApprovalItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The head id goes to the mapper unchanged, so whatever that mapper query matches is
		// removed. Nothing here checks first that the id exists.
		baseMapper.deleteByMainId(mainId);
	}

}
