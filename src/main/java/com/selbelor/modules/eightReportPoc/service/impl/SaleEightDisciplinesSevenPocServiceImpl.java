package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesSeven;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesSevenPocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesSevenPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Mapper wrapper for sale-side D7 rows tied to a head id. Rows are inserted one at a time.
 */
@Service
public class SaleEightDisciplinesSevenPocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesSevenPocMapper, SaleEightDisciplinesSeven> implements SaleEightDisciplinesSevenPocService {

	@Autowired
    private SaleEightDisciplinesSevenPocMapper saleEightDisciplinesSevenPocMapper;
	
	/**
	 * The argument is the head id. The list comes straight from the mapper, with no filtering or
	 * ordering added here.
	 */
	@Override
	public List<SaleEightDisciplinesSeven> selectByMainId(String mainId) {
		return saleEightDisciplinesSevenPocMapper.selectByMainId(mainId);
	}

	@Override
	public Boolean deleteByMainId(String id) {
		// Deletes all D7 rows under the head and returns the Boolean result from the mapper, as
		// is.
		return saleEightDisciplinesSevenPocMapper.deleteByMainId(id);
	}

	/**
	 * Sets no field itself. The caller must already have filled the head id and 8D number, as the
	 * head service does before its own insert.
	 */
	@Override
	public Integer insert(SaleEightDisciplinesSeven saleEightDisciplinesSeven) {
		// Returns the inserted row count from the mapper.
		return saleEightDisciplinesSevenPocMapper.insert(saleEightDisciplinesSeven);
	}
}
