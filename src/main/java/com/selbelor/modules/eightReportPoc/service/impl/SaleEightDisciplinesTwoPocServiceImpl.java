package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTwo;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesTwoPocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesTwoPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Mapper wrapper for sale-side D2 rows tied to a head id. Rows are inserted one at a time.
 */
@Service
public class SaleEightDisciplinesTwoPocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesTwoPocMapper, SaleEightDisciplinesTwo> implements SaleEightDisciplinesTwoPocService {

	@Autowired
    private SaleEightDisciplinesTwoPocMapper saleEightDisciplinesTwoPocMapper;

	/**
	 * The argument is the head id. The list comes straight from the mapper, with no filtering or
	 * ordering added here.
	 */
	@Override
	public List<SaleEightDisciplinesTwo> selectByMainId(String mainId) {
		return saleEightDisciplinesTwoPocMapper.selectByMainId(mainId);
	}

	@Override
	public Boolean deleteByMainId(String mainId) {
		// Deletes all D2 rows under this main id and returns the Boolean result from the mapper,
		// as is.
		return saleEightDisciplinesTwoPocMapper.deleteByMainId(mainId);
	}

	/**
	 * Sets no field itself. The caller must already have filled the head id and 8D number, as the
	 * head service does before its own insert.
	 */
	@Override
	public Integer insert(SaleEightDisciplinesTwo saleEightDisciplinesTwo) {
		// Returns the inserted row count from the mapper.
		return saleEightDisciplinesTwoPocMapper.insert(saleEightDisciplinesTwo);
	}
	
}
