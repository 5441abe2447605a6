package com.selbelor.modules.eightReportPoc.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReportPoc.entity.SaleEightDisciplinesTeam;
import com.selbelor.modules.eightReportPoc.mapper.SaleEightDisciplinesTeamPocMapper;
import com.selbelor.modules.eightReportPoc.service.SaleEightDisciplinesTeamPocService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Mapper wrapper for sale-side team member rows tied to a head id. Rows can be added in bulk.
 */
@Service
public class SaleEightDisciplinesTeamPocServiceImpl extends BaseServiceImpl<SaleEightDisciplinesTeamPocMapper, SaleEightDisciplinesTeam> implements SaleEightDisciplinesTeamPocService {

	@Autowired
    private SaleEightDisciplinesTeamPocMapper saleEightDisciplinesTeamPocMapper;
	
	/**
	 * The argument is the head id. The list comes straight from the mapper, with no filtering or
	 * ordering added here.
	 */
	@Override
	public List<SaleEightDisciplinesTeam> selectByMainId(String mainId) {
		return saleEightDisciplinesTeamPocMapper.selectByMainId(mainId);
	}

	@Override
	public Boolean deleteByMainId(String id) {
		// Deletes all team rows under the head and returns the Boolean result from the mapper, as
		// is.
		return saleEightDisciplinesTeamPocMapper.deleteByMainId(id);
	}

	/**
	 * Assigns no ids, head ids, item numbers or 8D numbers. Each row must arrive with them set, as
	 * the head service's insertData does before inserting.
	 */
	@Override
	public Integer insertBatch(List<SaleEightDisciplinesTeam> saleEightDisciplinesTeamList) {
		// One multi-row insert is issued; an empty list may not yield valid SQL, so callers should
		// skip it.
		return saleEightDisciplinesTeamPocMapper.insertBatchSomeColumn(saleEightDisciplinesTeamList);
	}

}
