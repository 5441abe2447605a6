/*
 * Spring service for PurchasePerformanceTemplateItem rows: it gets generic CRUD from MyBatis-Plus
 * ServiceImpl and adds a single lookup by parent id through the injected mapper.
 */
package com.selbelor.modules.performance.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItem;
import com.selbelor.modules.performance.mapper.PurchasePerformanceTemplateItemMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceTemplateItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceTemplateItemServiceImpl extends ServiceImpl<PurchasePerformanceTemplateItemMapper, PurchasePerformanceTemplateItem> implements PurchasePerformanceTemplateItemService {

	@Resource
	private PurchasePerformanceTemplateItemMapper purchasePerformanceTemplateItemMapper;
	
	@Override
	public List<PurchasePerformanceTemplateItem> selectByMainId(String mainId) {
		// The call is passed straight through, so an unmatched mainId gives whatever the mapper
		// query returns and the service applies no filtering or sorting of its own.
		return purchasePerformanceTemplateItemMapper.selectByMainId(mainId);
	}
}
