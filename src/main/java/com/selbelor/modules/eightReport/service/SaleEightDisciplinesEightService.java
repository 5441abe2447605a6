/*
 * Service contract for sale_eight_disciplines_eight rows. It adds lookup and delete by main record
 * id, and a single-row insert, to MyBatis-Plus IService.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesEight;

import java.util.List;

/**
 * @Description: sale_eight_disciplines_eight
 */
public interface SaleEightDisciplinesEightService extends IService<SaleEightDisciplinesEight> {

	public List<SaleEightDisciplinesEight> selectByMainId(String mainId);

    Boolean deleteByMainId(String id);

	/**
	 * Inserts one row, not a list, returning an Integer rather than a boolean.
	 */
	Integer insert(SaleEightDisciplinesEight saleEightDisciplinesEight);
}
