/*
 * Service for message configuration item rows, adding lookup and bulk delete by the owning head's
 * id.
 */
package com.selbelor.modules.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.util.List;

/**
 * @Description: 消息配置行表
 */
public interface ElsMsgConfigItemService extends IService<ElsMsgConfigItem> {

	public List<ElsMsgConfigItem> selectByMainId(String mainId);

	/**
	 * 删除一个消息配置头的全部行
	 */
	boolean deleteByMainId(String mainId);
}
