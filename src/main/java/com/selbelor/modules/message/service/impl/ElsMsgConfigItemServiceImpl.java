/*
 * Implements the item service by forwarding both head-id operations straight to
 * ElsMsgConfigItemMapper, without adding checks or logic of its own.
 */
package com.selbelor.modules.message.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.mapper.ElsMsgConfigItemMapper;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 消息配置行表
 */
@Service
public class ElsMsgConfigItemServiceImpl extends ServiceImpl<ElsMsgConfigItemMapper, ElsMsgConfigItem> implements ElsMsgConfigItemService {

	@Autowired
	private ElsMsgConfigItemMapper elsMsgConfigItemMapper;

	/**
	 * 根据主表ID查询子表数据
	 */
	@Override
	public List<ElsMsgConfigItem> selectByMainId(String mainId) {
		    return elsMsgConfigItemMapper.selectByMainId(mainId);
	}

	@Override
	public boolean deleteByMainId(String mainId) {
		// The mapper's boolean result is returned unchanged; ElsMsgConfigHeadServiceImpl calls the
		// mapper's deleteByMainId directly rather than this method.
		return elsMsgConfigItemMapper.deleteByMainId(mainId);
	}
}
