/*
 * Service for the item rows of an archive configuration, looked up and removed as a group by the
 * owning id.
 */
package com.selbelor.modules.archiver.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.archiver.entity.ArchiverConfigItem;

import java.util.List;

/**
 * @Description: 需要归档的表配置
 */
public interface ArchiverConfigItemService extends IService<ArchiverConfigItem> {

	public List<ArchiverConfigItem> selectByMainId(String mainId);
	
	public void deleteByMainId(String mainId);


}
