/*
 * Serves the service-content rows of one parent record: fetching and deleting by parent id both go
 * straight to the mapper that the base service class provides.
 */
package com.selbelor.modules.btb.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.btb.entity.BpBtbServiceContent;
import com.selbelor.modules.btb.mapper.BpBtbServiceContentMapper;
import com.selbelor.modules.btb.service.BpBtbServiceContentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 服务内容
 */
@Service
public class BpBtbServiceContentServiceImpl extends BaseServiceImpl<BpBtbServiceContentMapper, BpBtbServiceContent> implements BpBtbServiceContentService {
	
	@Override
	public List<BpBtbServiceContent> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// No check on mainId or on the number of affected rows is made before the delete.
		baseMapper.deleteByMainId(mainId);
	}
}
