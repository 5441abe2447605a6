/*
 * Thin CRUD layer for GoodsFavorite rows: each method hands its argument straight to the inherited
 * baseMapper, adding no checks, defaults or return values.
 */
package com.selbelor.modules.goods.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.goods.entity.GoodsFavorite;
import com.selbelor.modules.topman.mapper.GoodsFavoriteMapper;
import com.selbelor.modules.goods.service.GoodsFavoriteService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class GoodsFavoriteServiceImpl extends BaseServiceImpl<GoodsFavoriteMapper, GoodsFavorite> implements GoodsFavoriteService {

	@Override
	public void saveGoodsFavorite(GoodsFavorite goodsFavorite) {
        this.baseMapper.insert(goodsFavorite);
	}
	
	@Override
	public void updateGoodsFavorite(GoodsFavorite goodsFavorite) {
        // updateById matches on the entity's id, so goodsFavorite must carry one.
        this.baseMapper.updateById(goodsFavorite);
	}
	
	@Override
	public void delGoodsFavorite(String id) {
        this.baseMapper.deleteById(id);
	}
	
	@Override
	public void delBatchGoodsFavorite(List<String> idList) {
        // Removes every row whose id appears in idList with a single mapper call.
        this.baseMapper.deleteBatchIds(idList);
	}

}
