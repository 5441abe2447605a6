/*
 * Declares the goods favorite service: generic IService CRUD for GoodsFavorite plus named save,
 * update, single delete by id and batch delete by an id list.
 */
package com.selbelor.modules.goods.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.goods.entity.GoodsFavorite;

import java.util.List;

/**
 * @Description: 商品收藏
 */
public interface GoodsFavoriteService extends IService<GoodsFavorite> {

	public void saveGoodsFavorite(GoodsFavorite goodsFavorite) ;
	
	public void updateGoodsFavorite(GoodsFavorite goodsFavorite);
	
	public void delGoodsFavorite (String id);
	
	public void delBatchGoodsFavorite(List<String> idList);

}
