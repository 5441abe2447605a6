package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;

/**
 * Mapper of BiddingEvaluationTemplateItem.
 */
public interface BiddingEvaluationTemplateItemMapper extends ElsBaseMapper<BiddingEvaluationTemplateItem> {

    /**
     * Rows of one head.
     */
    default List<BiddingEvaluationTemplateItem> selectByMainId(String mainId) {
        // mainId is the template head's id. The result is an empty list, never null, when the head
        // has no rows.
        return selectList(new QueryWrapper<BiddingEvaluationTemplateItem>().eq("head_id", mainId));
    }

    /**
     * How many template rows of the account use the regulation (by its regulation number).
     */
    @Select("SELECT COUNT(1) FROM bidding_evaluation_template_item i JOIN bidding_evaluation_regulation r ON r.regulation_number = i.regulation_number"
            + " WHERE r.id = #{regulationId} AND i.els_account = #{elsAccount} AND i.is_deleted = 0")
    int getByReluationId(@Param("regulationId") String regulationId, @Param("elsAccount") String elsAccount);

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // Template rows refer to a regulation by regulation_number, not by its id. Removing a
        // head's rows lowers the count getByReluationId reports for those regulations.
        return delete(new QueryWrapper<BiddingEvaluationTemplateItem>().eq("head_id", mainId));
    }
}
