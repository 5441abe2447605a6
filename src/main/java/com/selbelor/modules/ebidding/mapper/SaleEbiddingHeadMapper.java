package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;

/**
 * Mapper of SaleEbiddingHead.
 */
public interface SaleEbiddingHeadMapper extends ElsBaseMapper<SaleEbiddingHead> {

    /**
     * The bidding status of each supplier's head of one e-bidding, under whichever account it lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("<script><foreach collection='list' item='h' separator=';'>UPDATE sale_ebidding_head SET ebidding_status = #{h.ebiddingStatus} "
            + "WHERE relation_id = #{h.relationId} AND els_account = #{h.elsAccount}</foreach></script>")
    int updateBidResultByRelationId(@Param("list") List<SaleEbiddingHead> list);

    /**
     * The tenant condition is skipped, so the account is matched only by the explicit els_account
     * column. A single-object return gives null when no row matches, and MyBatis throws if more
     * than one row matches the relation id and account.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_head WHERE relation_id = #{relationId} AND els_account = #{elsAccount}")
    SaleEbiddingHead selectByElsAccount(@Param("relationId") String relationId, @Param("elsAccount") String elsAccount);

    /**
     * The suppliers' heads of one e-bidding, under whichever account each lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_head WHERE relation_id = #{relationId}")
    List<SaleEbiddingHead> selectByMainId(@Param("relationId") String relationId);
}
