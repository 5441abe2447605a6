/*
 * Reads translation entries through custom mapper queries and either wraps one slice for paging or
 * returns all matches.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.mapper.I18nMapper;
import com.selbelor.modules.system.service.I18nService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class I18nServiceImpl extends  ServiceImpl<I18nMapper,I18n> implements I18nService {
	

	@Override
	public IPage<I18n> finPagelist(I18n i18n) {
		List<I18n> list = baseMapper.findPageList(i18n);
    	int count =  baseMapper.findPageListCount(i18n);
    	// The Page gets the row offset fromIndex in its current-page slot. For example, fromIndex
    	// 20 and pageSize 10 yield current 20, size 10, and the total from the count query.
    	IPage<I18n> page = new Page<>(i18n.getFromIndex(), i18n.getPageSize());
    	page.setRecords(list);
    	// The page size is the requested page size.
    	page.setSize(i18n.getPageSize());
    	page.setTotal(count);
		return page;
	}

	@Override
	public List<I18n> findAllList(I18n i18n) {
		// Reuses the paged query with offset 0 and the largest int page size to fetch every
		// matching row; this overwrites the paging fields on the caller's object.
		i18n.setFromIndex(0);
		i18n.setPageSize(Integer.MAX_VALUE);
		return baseMapper.findPageList(i18n);
	}


}
