/*
 * Spring service for IntegratedParamsHead rows; both methods pass a main id straight to the mapper
 * inherited from the base service as baseMapper, so all filtering by parent id happens in the
 * mapper.
 */
package com.selbelor.modules.integrated.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.integrated.entity.IntegratedParamsHead;
import com.selbelor.modules.integrated.mapper.IntegratedParamsHeadMapper;
import com.selbelor.modules.integrated.service.IntegratedParamsHeadService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 入参表头
 */
@Service
public class IntegratedParamsHeadServiceImpl extends BaseServiceImpl<IntegratedParamsHeadMapper, IntegratedParamsHead> implements IntegratedParamsHeadService {

	@Override
	public List<IntegratedParamsHead> selectByMainId(String mainId) {
		// mainId goes to the mapper unchecked, and the mapper's list is returned as is.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
        // Nothing is returned, so callers can't tell how many rows the mapper removed.
        baseMapper.deleteByMainId(mainId);
    }
}
