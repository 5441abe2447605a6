/*
 * Item-level service for message templates, adding lookup and bulk deletion of the items that
 * belong to one head id.
 */
package com.selbelor.modules.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.util.List;

/**
 * @Description: 消息模板子表
 */
public interface ElsMsgConfigItemService extends IService<ElsMsgConfigItem> {
	

	public List<ElsMsgConfigItem> selectByMainId(String mainId);

	public void deleteByMainId(String mainId);

}
