package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesThree;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesThreePocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesThreePocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Mapper wrapper for sale-side D3 rows tied to a head id. Rows can be added in bulk.
 */
@Service
public class SaleEightDisciplinesThreePocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesThreePocMapper, SaleEightDisciplinesThree> implements SaleEightDisciplinesThreePocService {

	@Autowired
    private SaleEightDisciplinesThreePocMapper saleEightDisciplinesThreePocMapper;
	
	/**
	 * The argument is the head id. The list comes straight from the mapper, with no filtering or
	 * ordering added here.
	 */
	@Override
	public List<SaleEightDisciplinesThree> selectByMainId(String mainId) {
		return saleEightDisciplinesThreePocMapper.selectByMainId(mainId);
	}

	@Override
	public Boolean deleteByMainId(String mainId) {
		// Deletes all D3 rows under this main id and returns the Boolean result from the mapper,
		// as is.
		return saleEightDisciplinesThreePocMapper.deleteByMainId(mainId);
	}

	/**
	 * Assigns no ids, head ids, item numbers or 8D numbers. Each row must arrive with them set, as
	 * the head service's insertData does before inserting its own batch.
	 */
	@Override
	public Integer insertBatch(List<SaleEightDisciplinesThree> saleEightDisciplinesThreeList) {
		// One multi-row insert is issued; an empty list may not yield valid SQL, so callers should
		// skip it.
		return saleEightDisciplinesThreePocMapper.insertBatchSomeColumn(saleEightDisciplinesThreeList);
	}
	
}
