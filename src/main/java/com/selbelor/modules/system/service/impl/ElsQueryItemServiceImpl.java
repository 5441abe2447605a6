/*
 * Looks up custom query items by main id through ElsQueryItemMapper.selectByMainId.
 * ElsQueryHeadServiceImpl uses the same mapper and passes the head id as main id when it deletes
 * items.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ElsQueryItem;
import com.selbelor.modules.system.mapper.ElsQueryItemMapper;
import com.selbelor.modules.system.service.ElsQueryItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 自定义查询条项目
 */
@Service
public class ElsQueryItemServiceImpl extends ServiceImpl<ElsQueryItemMapper, ElsQueryItem> implements ElsQueryItemService {
	/**
	 * Injected apart from the inherited baseMapper, which has the same mapper type.
	 */
	@Autowired
	private ElsQueryItemMapper elsQueryItemMapper;

	@Override
	public List<ElsQueryItem> selectByMainId(String mainId) {
		return elsQueryItemMapper.selectByMainId(mainId);
	}
}
