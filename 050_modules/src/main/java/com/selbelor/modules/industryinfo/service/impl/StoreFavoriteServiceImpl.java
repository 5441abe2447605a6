/*
 * Thin delegation to StoreFavoriteMapper, listing store favorites by a main id and fetching one
 * favorite by id and elsAccount. No filtering or transformation happens here.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.StoreFavorite;
import com.selbelor.modules.industryinfo.mapper.StoreFavoriteMapper;
import com.selbelor.modules.industryinfo.service.StoreFavoriteService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 店铺关注
 */
@Service
public class StoreFavoriteServiceImpl extends BaseServiceImpl<StoreFavoriteMapper, StoreFavorite> implements StoreFavoriteService {

	@Autowired
	private StoreFavoriteMapper storeFavoriteMapper;

	@Override
	public List<StoreFavorite> selectByMainId(String mainId) {
		return storeFavoriteMapper.selectByMainId(mainId);
	}

	@Override
	public StoreFavorite selectGoodsFavorite(String id, String elsAccount) {
		// Returns whatever the mapper yields for the id and elsAccount pair.
		return storeFavoriteMapper.selectGoodsFavorite(id,elsAccount);
	}
}
