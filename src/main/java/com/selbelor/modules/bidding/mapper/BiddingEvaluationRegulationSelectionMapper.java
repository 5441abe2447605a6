package com.selbelor.modules.bidding.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import java.util.List;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;

/**
 * Mapper of BiddingEvaluationRegulationSelection.
 */
public interface BiddingEvaluationRegulationSelectionMapper extends ElsBaseMapper<BiddingEvaluationRegulationSelection> {

    /**
     * Options of the given regulations, whichever account they were made under (regulations are
     * shared with the experts, who score under their own account).
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM bidding_evaluation_regulation_selection WHERE head_id IN "
            + "<foreach collection='regulationIds' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<BiddingEvaluationRegulationSelection> selectWithoutElsAccountByRegulationIds(@Param("regulationIds") List<String> regulationIds);

    /**
     * Rows of one head.
     */
    default List<BiddingEvaluationRegulationSelection> selectByMainId(String mainId) {
        // Unlike selectWithoutElsAccountByRegulationIds, this query is not marked to skip the
        // tenant-line interceptor. Returns an empty list when the head has no options.
        return selectList(new QueryWrapper<BiddingEvaluationRegulationSelection>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // Returns the number of rows removed. A null mainId matches nothing, because head_id =
        // NULL is never true in SQL.
        return delete(new QueryWrapper<BiddingEvaluationRegulationSelection>().eq("head_id", mainId));
    }
}
