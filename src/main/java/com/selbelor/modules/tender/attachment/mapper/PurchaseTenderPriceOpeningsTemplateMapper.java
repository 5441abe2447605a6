/*
 * MyBatis mapper for price openings template rows, with a head-id delete and a batch select.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderPriceOpeningsTemplateMapper extends ElsBaseMapper<PurchaseTenderPriceOpeningsTemplate>{

	void deleteByMainId(@Param("headId") String headId);
	List<PurchaseTenderPriceOpeningsTemplate>selectByMainIds(List<String> headId);
}
