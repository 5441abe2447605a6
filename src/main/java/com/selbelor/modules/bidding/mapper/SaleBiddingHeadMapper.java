package com.selbelor.modules.bidding.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of the suppliers' bidding heads. A supplier's head lies under the supplier's account and
 * points at the purchaser's bidding by relation_id, so the look-ups by bidding go across accounts.
 */
public interface SaleBiddingHeadMapper extends ElsBaseMapper<SaleBiddingHead> {

    /**
     * The suppliers' heads of one bidding.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_bidding_head WHERE relation_id = #{relationId}")
    List<SaleBiddingHead> selectByMainId(@Param("relationId") String relationId);

    /**
     * One supplier's head of a bidding.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_bidding_head WHERE relation_id = #{relationId} AND els_account = #{elsAccount}")
    SaleBiddingHead selectByAccount(@Param("relationId") String relationId, @Param("elsAccount") String elsAccount);

    /**
     * Sets the status of every supplier's head of one bidding.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("UPDATE sale_bidding_head SET bidding_status = #{biddingStatus} WHERE relation_id = #{relationId}")
    int updateByMainId(@Param("relationId") String relationId, @Param("biddingStatus") String biddingStatus);
}
