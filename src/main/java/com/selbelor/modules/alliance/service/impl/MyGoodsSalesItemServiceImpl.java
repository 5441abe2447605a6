/*
 * Implements the sales item service: the main-id lookup goes straight through to the mapper, while
 * the inherited base service supplies the generic operations.
 */
package com.selbelor.modules.alliance.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.alliance.entity.MyGoodsSalesItem;
import com.selbelor.modules.alliance.mapper.MyGoodsSalesItemMapper;
import com.selbelor.modules.alliance.service.MyGoodsSalesItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MyGoodsSalesItemServiceImpl extends BaseServiceImpl<MyGoodsSalesItemMapper, MyGoodsSalesItem> implements MyGoodsSalesItemService {
	/**
	 * Injected mapper whose selectByMainId query backs the lookup below.
	 */
	@Autowired
	private MyGoodsSalesItemMapper goodsSalesItemMapper;

	@Override
	public List<MyGoodsSalesItem> selectByMainId(String mainId) {
		// Delegates directly, with no extra filtering or checks.
		return goodsSalesItemMapper.selectByMainId(mainId);
	}

}
