/*
 * MyBatis mapper for sale-side quote material rows. Most of its deletes and selects take
 * supplierAccount together with price opening ids, bid letter ids or a quoted price item id. Price
 * openings have both a single-id form and a list form.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.SaleTenderQuoteMaterial;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SaleTenderQuoteMaterialMapper extends ElsBaseMapper<SaleTenderQuoteMaterial> {

	/**
	 * This is the only unannotated parameter here; MyBatis binds the lone String whatever name the
	 * statement uses.
	 */
	void deleteByMainId(String headId);

	List<SaleTenderQuoteMaterial> selectByMainIds(@Param("priceOpeningIdList") List<String> priceOpeningIdList, @Param("supplierAccount") String supplierAccount);

	void deleteByBidLetter(@Param("bidLetterIdList") List<String> bidLetterIdList, @Param("supplierAccount") String supplierAccount);

	/**
	 * Unlike most methods here, selectBySubpackageId and selectByMainId take no supplierAccount
	 * argument.
	 */
	List<SaleTenderQuoteMaterial> selectBySubpackageId(@Param("subpackageId") String subpackageId);

	List<SaleTenderQuoteMaterial> selectByMainId(@Param("priceOpeningsId") String priceOpeningsId, @Param("quoteColumnName") String quoteColumnName);

	void deleteByPriceOpeningsId(@Param("priceOpeningsId") String priceOpeningsId, @Param("supplierAccount") String supplierAccount);

	void deleteByPriceOpeningsIdList(@Param("priceOpeningIdList") List<String> priceOpeningIdList, @Param("supplierAccount") String supplierAccount);

	void deleteByBidLetterQuotedPriceItemId(@Param("quotedPriceItemId") String quotedPriceItemId, @Param("supplierAccount") String supplierAccount);

	List<SaleTenderQuoteMaterial> selectByBidLetterIds(@Param("bidLetterIdList") List<String> bidLetterIdList, @Param("supplierAccount") String supplierAccount);

}
