/*
 * Item row service whose lookup and delete by head id go straight to the mapper's own methods.
 * ArchiverConfigHeadServiceImpl relies on deleteByMainId to clear a head's items before it
 * reinserts them or deletes the head.
 */
package com.selbelor.modules.archiver.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.archiver.entity.ArchiverConfigItem;
import com.selbelor.modules.archiver.mapper.ArchiverConfigItemMapper;
import com.selbelor.modules.archiver.service.ArchiverConfigItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 需要归档的表配置
 */
@Service
public class ArchiverConfigItemServiceImpl extends BaseServiceImpl<ArchiverConfigItemMapper, ArchiverConfigItem> implements ArchiverConfigItemService {
	
	@Override
	public List<ArchiverConfigItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

}
