/*
 * Declares query item configuration storage over the MyBatis-Plus generic service, with a lookup
 * of items by parent id.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsQueryItem;

import java.util.List;

/**
 * @Description: 查询项配置
 */
public interface ElsQueryItemService extends IService<ElsQueryItem> {
	
	public List<ElsQueryItem> selectByMainId(String mainId);
}
