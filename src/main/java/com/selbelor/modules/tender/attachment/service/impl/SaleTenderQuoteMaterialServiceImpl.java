/*
 * Spring service for the quote-material rows of a sale tender. It reads and deletes these rows by
 * price-opening, bid-letter, subpackage or quoted-price-item id. Each method hands its arguments
 * to the inherited baseMapper without changing them. Most calls also take an account string as a
 * second filter. Only selectByMainIds checks its input before querying.
 */
package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;
import com.selbelor.modules.tender.attachment.mapper.SaleTenderQuoteMaterialMapper;
import com.selbelor.modules.tender.attachment.service.SaleTenderQuoteMaterialService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SaleTenderQuoteMaterialServiceImpl extends BaseServiceImpl<SaleTenderQuoteMaterialMapper, SaleTenderQuoteMaterial> implements SaleTenderQuoteMaterialService {

	
	@Override
	public List<SaleTenderQuoteMaterial> selectByMainIds(List<String> priceOpeningIdList, String elsAccount) {
		// Hutool's isEmpty is true for both null and an empty list. In either case the method
		// returns a new mutable empty list and issues no query.
		if(CollectionUtil.isEmpty(priceOpeningIdList)){
			return new ArrayList<>();
		}
		return baseMapper.selectByMainIds(priceOpeningIdList,elsAccount);
	}

	@Override
	public void deleteByBidLetter(List<String> bidLetterIdList, String elsAccount) {
		// Unlike selectByMainIds, this passes the id list straight to the mapper with no empty or
		// null check.
		baseMapper.deleteByBidLetter(bidLetterIdList,elsAccount);
	}

	@Override
	public List<SaleTenderQuoteMaterial> selectByBidLetterIds(List<String> bidLetterIds, String supplierAccount) {
		return baseMapper.selectByBidLetterIds(bidLetterIds,supplierAccount);
	}

	@Override
	public List<SaleTenderQuoteMaterial> selectBySubpackageId(String subpackageId) {
		return baseMapper.selectBySubpackageId(subpackageId);
	}
	@Override
	public List<SaleTenderQuoteMaterial> selectByMainId(String priceOpeningsId, String quoteColumnName) {
		// The second argument here is a quote column name, not an account, so this lookup is not
		// filtered by account.
		return baseMapper.selectByMainId(priceOpeningsId,quoteColumnName);
	}

	@Override
	public void deleteByPriceOpeningsId(String priceOpeningsId, String elsAccount) {
		baseMapper.deleteByPriceOpeningsId(priceOpeningsId,elsAccount);
	}

	@Override
	public void deleteByPriceOpeningsIdList(List<String> priceOpeningsIdList, String elsAccount) {
		baseMapper.deleteByPriceOpeningsIdList(priceOpeningsIdList,elsAccount);
	}

	@Override
	public void deleteByBidLetterQuotedPriceItemId(String quotedPriceItemId, String elsAccount) {
		baseMapper.deleteByBidLetterQuotedPriceItemId(quotedPriceItemId,elsAccount);
	}

	@Override
	public List<SaleTenderQuoteMaterial> selectByIds(List<String> IdList) {
		// This uses the mapper's batch primary-key lookup, which takes no account filter, so rows
		// come back for any account.
		return baseMapper.selectBatchIds(IdList);
	}

}
