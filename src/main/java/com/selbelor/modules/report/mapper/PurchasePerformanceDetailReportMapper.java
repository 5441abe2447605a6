package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.vo.PerformanceDetailCountVo;
import java.util.List;
import org.apache.ibatis.annotations.Param;

public interface PurchasePerformanceDetailReportMapper extends ElsBaseMapper<PurchasePerformanceDetailReport> {

    /**
     * The three count queries share one filter: the given accounts, one year and one quarter.
     */
    List<PerformanceDetailCountVo> countTotalOtdScore(@Param("toElsAccounts") List<String> toElsAccounts, @Param("particularYear") String particularYear, @Param("particularQuarter") String particularQuarter);

    List<PerformanceDetailCountVo> countTotalDemandQuantity(@Param("toElsAccounts") List<String> toElsAccounts, @Param("particularYear") String particularYear, @Param("particularQuarter") String particularQuarter);

    List<PerformanceDetailCountVo> countTotalReceiveQuantity(@Param("toElsAccounts") List<String> toElsAccounts, @Param("particularYear") String particularYear, @Param("particularQuarter") String particularQuarter);

    /**
     * The result has the shape taken as toElsAccounts by the count queries.
     */
    List<String> selectOTDElsAccount(@Param("particularYear") String particularYear, @Param("particularQuarter") String particularQuarter);
}
