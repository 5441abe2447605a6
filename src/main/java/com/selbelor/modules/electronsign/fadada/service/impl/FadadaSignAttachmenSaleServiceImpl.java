/*
 * Spring service for FadadaSignAttachmenSale records that passes lookups and deletions keyed by a
 * main id straight to the injected mapper, with no filtering or checks of its own.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.mapper.FadadaSignAttachmenSaleMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: fadada_sign_attachmen_sale
 */
@Service
public class FadadaSignAttachmenSaleServiceImpl extends BaseServiceImpl<FadadaSignAttachmenSaleMapper, FadadaSignAttachmenSale> implements FadadaSignAttachmenSaleService {

	@Override
	public List<FadadaSignAttachmenSale> selectByMainId(String mainId) {
		// Returns the mapper's list unchanged; super.baseMapper and baseMapper name the same
		// inherited field.
		return super.baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		// Nothing is returned, so callers cannot see how many rows were removed.
		baseMapper.deleteByMainId(mainId);
	}
}
