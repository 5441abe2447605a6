/*
 * Thin item service that delegates lookup and deletion by head id to the injected
 * ElsMsgConfigItemMapper; other CRUD comes from the MyBatis-Plus ServiceImpl base.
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
 * @Description: 消息模板子表
 */
@Service
public class ElsMsgConfigItemServiceImpl extends ServiceImpl<ElsMsgConfigItemMapper, ElsMsgConfigItem> implements ElsMsgConfigItemService {
	
	@Autowired
	private ElsMsgConfigItemMapper elsMsgConfigItemMapper;
	
	@Override
	public List<ElsMsgConfigItem> selectByMainId(String mainId) {
		return elsMsgConfigItemMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
	     // Removes every item of the given head; ElsMsgConfigHeadServiceImpl calls the same mapper
	     // method directly for this step.
	     elsMsgConfigItemMapper.deleteByMainId(mainId);
	}

}
