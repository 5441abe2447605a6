package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesFour;

import java.util.List;

/**
 * @Description: sale_eight_disciplines_four
 */
public interface SaleEightDisciplinesFourService extends IService<SaleEightDisciplinesFour> {

	List<SaleEightDisciplinesFour> selectByMainId(String mainId);

    /**
     * The parameter is named id but is passed on as the main id whose rows are deleted.
     */
    Boolean deleteByMainId(String id);

	Integer insert(SaleEightDisciplinesFour saleEightDisciplinesFour);
}
