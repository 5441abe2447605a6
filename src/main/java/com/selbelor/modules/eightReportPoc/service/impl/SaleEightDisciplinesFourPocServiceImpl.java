package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesFour;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesFourPocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesFourPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Mapper wrapper for sale-side D4 rows tied to a head id. Rows are inserted one at a time, not in
 * batch.
 */
@Service
public class SaleEightDisciplinesFourPocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesFourPocMapper, SaleEightDisciplinesFour> implements SaleEightDisciplinesFourPocService {

	@Autowired
    private SaleEightDisciplinesFourPocMapper saleEightDisciplinesFourPocMapper;
	
	/**
	 * The argument is the head id. The list comes straight from the mapper, with no filtering or
	 * ordering added here.
	 */
	@Override
	public List<SaleEightDisciplinesFour> selectByMainId(String mainId) {
		return saleEightDisciplinesFourPocMapper.selectByMainId(mainId);
	}

	@Override
	public Boolean deleteByMainId(String id) {
		// Deletes all D4 rows under the head and returns the Boolean result from the mapper, as
		// is.
		return saleEightDisciplinesFourPocMapper.deleteByMainId(id);
	}

	/**
	 * Sets no field itself. The caller must already have filled the head id and 8D number, as the
	 * head service does before its own insert.
	 */
	@Override
	public Integer insert(SaleEightDisciplinesFour saleEightDisciplinesFour) {
		// Returns the inserted row count from the mapper.
		return saleEightDisciplinesFourPocMapper.insert(saleEightDisciplinesFour);
	}
}
