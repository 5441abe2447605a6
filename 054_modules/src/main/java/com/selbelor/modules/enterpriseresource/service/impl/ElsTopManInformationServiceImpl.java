/*
 * Spring service that returns one page of ElsTopManInfoEntity rows. It builds a MyBatis-Plus page
 * from the requested number and size, then hands it to the mapper query with the current login
 * user and the keyword.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManInfoEntity;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManParamEntity;
import com.selbelor.modules.enterpriseresource.mapper.ElsTopManInformationMapper;
import com.selbelor.modules.enterpriseresource.service.ElsTopManInformationService;

import org.springframework.stereotype.Service;

@Service
public class ElsTopManInformationServiceImpl extends BaseServiceImpl<ElsTopManInformationMapper, ElsTopManParamEntity> implements ElsTopManInformationService {

	@Override
	public IPage<ElsTopManInfoEntity> listTopManInfo(Integer pageNo, Integer pageSize, String keyWord) {
		// Page numbers here start at 1. A null pageNo or pageSize throws when unboxed.
		Page<ElsTopManInfoEntity> page = new Page<>(pageNo, pageSize);
		// The mapper fills this page object and returns it.
		return baseMapper.listTopManInfo(page, SysUtil.getLoginUser(), keyWord);
	}

}
