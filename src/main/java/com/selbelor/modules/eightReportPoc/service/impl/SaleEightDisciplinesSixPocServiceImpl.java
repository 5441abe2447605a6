package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSix;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesSixPocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesSixPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Mapper wrapper for sale-side D6 rows tied to a head id. Rows can be added in bulk.
 */
@Service
public class SaleEightDisciplinesSixPocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesSixPocMapper, SaleEightDisciplinesSix> implements SaleEightDisciplinesSixPocService {

	@Autowired
    private SaleEightDisciplinesSixPocMapper saleEightDisciplinesSixPocMapper;
	
	/**
	 * The argument is the head id. The list comes straight from the mapper, with no filtering or
	 * ordering added here.
	 */
	@Override
	public List<SaleEightDisciplinesSix> selectByMainId(String mainId) {
		return saleEightDisciplinesSixPocMapper.selectByMainId(mainId);
	}

	@Override
	public Boolean deleteByMainId(String id) {
		// Deletes every row under the head and is commonly paired with insertBatch to replace
		// them.
		return saleEightDisciplinesSixPocMapper.deleteByMainId(id);
	}

	/**
	 * Assigns no ids, head ids or item numbers. Each row must already carry them, as the head
	 * service's insertData sets before its own batch insert.
	 */
	@Override
	public Integer insertBatch(List<SaleEightDisciplinesSix> saleEightDisciplinesSixList) {
		// One multi-row insert is issued; an empty list may not yield valid SQL, so callers should
		// skip it.
		return saleEightDisciplinesSixPocMapper.insertBatchSomeColumn(saleEightDisciplinesSixList);
	}
}
