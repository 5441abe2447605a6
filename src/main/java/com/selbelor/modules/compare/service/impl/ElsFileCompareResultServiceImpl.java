/*
 * Result-row service that passes lookups and deletions by parent id straight to the mapper's
 * selectByMainId and deleteByMainId.
 */
package com.selbelor.modules.compare.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.compare.entity.ElsFileCompareResult;
import com.selbelor.modules.compare.mapper.ElsFileCompareResultMapper;
import com.selbelor.modules.compare.service.ElsFileCompareResultService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsFileCompareResultServiceImpl extends BaseServiceImpl<ElsFileCompareResultMapper, ElsFileCompareResult> implements ElsFileCompareResultService {

	@Override
	public List<ElsFileCompareResult> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// The mapper's boolean result is dropped, so callers cannot tell whether any rows matched.
		baseMapper.deleteByMainId(mainId);
	}
}
