package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of PurchaseEnquiryItemLp.
 */
public interface PurchaseEnquiryItemLpMapper extends ElsBaseMapper<PurchaseEnquiryItemLp> {

    /**
     * Reads by head_id within the current tenant. A null mainId returns an empty list.
     */
    default List<PurchaseEnquiryItemLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<PurchaseEnquiryItemLp>().eq("head_id", mainId));
    }

    /**
     * Returns the count removed for the head, which is 0 when nothing matched.
     */
    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<PurchaseEnquiryItemLp>().eq("head_id", mainId));
    }

    /**
     * Narrows the delete to one supplier's lines of the head, so lines of other accounts under the
     * same head stay.
     */
    default int deleteByMainIdAndAccount(String mainId, String toElsAccount) {
        return delete(new QueryWrapper<PurchaseEnquiryItemLp>().eq("head_id", mainId).eq("to_els_account", toElsAccount));
    }

    /**
     * The two IN lists are matched independently, not pairwise: heads [H1, H2] with sources [S1]
     * return S1 lines under either head. Both lists must be non-null and non-empty, because the
     * foreach renders them straight into IN (...). is_deleted = 0 is spelled out because this raw
     * SQL has no wrapper to add it.
     */
    @Select("<script>SELECT * FROM purchase_enquiry_item_lp WHERE is_deleted = 0 AND head_id IN <foreach collection='headIdList' item='v' open='(' separator=',' close=')'>#{v}</foreach> AND source_item_id IN <foreach collection='sourceIdList' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<PurchaseEnquiryItemLp> findBySourceItemId(@Param("headIdList") List<String> headIdList, @Param("sourceIdList") List<String> sourceIdList);
}
