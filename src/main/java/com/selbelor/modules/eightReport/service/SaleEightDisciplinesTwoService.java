/*
 * Service contract for sale_eight_disciplines_two rows. It adds lookup and delete by main record
 * id, and a single-row insert, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesTwo;

import java.util.List;

/**
 * @Description: sale_eight_disciplines_two
 */
public interface SaleEightDisciplinesTwoService extends IService<SaleEightDisciplinesTwo> {

	public List<SaleEightDisciplinesTwo> selectByMainId(String mainId);

    Boolean deleteByMainId(String id);

	/**
	 * Inserts one row, not a list, returning an Integer rather than a boolean.
	 */
	Integer insert(SaleEightDisciplinesTwo saleEightDisciplinesTwo);
}
