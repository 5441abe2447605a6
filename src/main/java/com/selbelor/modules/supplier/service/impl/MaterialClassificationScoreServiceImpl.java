/*
 * Reads and deletes material classification score rows that match a head id, using a
 * LambdaQueryWrapper on headId. The head service calls deleteByMainId before rebuilding a
 * document's scores and when deleting a document.
 */
package com.selbelor.modules.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.mapper.MaterialClassificationScoreMapper;
import com.selbelor.modules.supplier.service.MaterialClassificationScoreService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MaterialClassificationScoreServiceImpl extends BaseServiceImpl<MaterialClassificationScoreMapper, MaterialClassificationScore> implements MaterialClassificationScoreService {

	private static final Logger log = LoggerFactory.getLogger(MaterialClassificationScoreServiceImpl.class);

	@Override
	public List<MaterialClassificationScore> selectByMainId(String mainId) {
		LambdaQueryWrapper<MaterialClassificationScore> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(MaterialClassificationScore::getHeadId, mainId);
		// Returns an empty list when no score row has this head id.
		return this.list(queryWrapper);
	}

	@Override
	public void deleteByMainId(String mainId) {
		LambdaQueryWrapper<MaterialClassificationScore> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(MaterialClassificationScore::getHeadId, mainId);
		// The deleted-row count is not checked, so a head with no scores is not an error.
		this.baseMapper.delete(queryWrapper);
	}
}
