/*
 * Service contract for sale_eight_disciplines_seven rows. It adds lookup and delete by main record
 * id, and a single-row insert, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesSeven;

import java.util.List;

/**
 * @Description: sale_eight_disciplines_seven
 */
public interface SaleEightDisciplinesSevenService extends IService<SaleEightDisciplinesSeven> {

	public List<SaleEightDisciplinesSeven> selectByMainId(String mainId);

    Boolean deleteByMainId(String id);

	/**
	 * Inserts one row, not a list, returning an Integer rather than a boolean.
	 */
	Integer insert(SaleEightDisciplinesSeven saleEightDisciplinesSeven);
}
