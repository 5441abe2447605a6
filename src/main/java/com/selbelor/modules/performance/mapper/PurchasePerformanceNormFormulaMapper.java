package com.selbelor.modules.performance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.PurchasePerformanceNormFormula;

/**
 * Mapper of PurchasePerformanceNormFormula.
 */
public interface PurchasePerformanceNormFormulaMapper extends ElsBaseMapper<PurchasePerformanceNormFormula> {

    /**
     * Rows of the given head, not deleted.
     */
    List<PurchasePerformanceNormFormula> selectByMainId(@Param("mainId") String mainId);

    /**
     * Removes every row of the given head.
     */
    boolean deleteByMainId(@Param("mainId") String mainId);
}
