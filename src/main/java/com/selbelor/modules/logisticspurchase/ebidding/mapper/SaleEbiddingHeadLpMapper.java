package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import java.util.List;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;

/**
 * SaleEbiddingHeadLp
 */
public interface SaleEbiddingHeadLpMapper extends ElsBaseMapper<SaleEbiddingHeadLp> {

    /**
     * The suppliers' heads of one logistics e-bidding, under whichever account each lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_head_lp WHERE relation_id = #{relationId} AND is_deleted = 0")
    List<SaleEbiddingHeadLp> selectByMainId(@Param("relationId") String relationId);

    /**
     * This skips the tenant filter and reads one supplier's head of a relation whatever the
     * current tenant is. Two live rows for the same relation and account make MyBatis throw; none
     * gives null.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM sale_ebidding_head_lp WHERE relation_id = #{relationId} AND els_account = #{elsAccount} AND is_deleted = 0")
    SaleEbiddingHeadLp selectByElsAccount(@Param("relationId") String relationId, @Param("elsAccount") String elsAccount);

    /**
     * headIds must be non-empty, as IN () fails. Deleted heads are left out, and heads of any
     * account come back.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("<script>SELECT * FROM sale_ebidding_head_lp WHERE is_deleted = 0 AND id IN <foreach collection='headIds' item='v' open='(' separator=',' close=')'>#{v}</foreach></script>")
    List<SaleEbiddingHeadLp> selectWithoutElsAccountByHeadId(@Param("headIds") List<String> headIds);

    /**
     * The bidding status of each supplier's head of one e-bidding, under whichever account it lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Update("<script><foreach collection='list' item='h' separator=';'>UPDATE sale_ebidding_head_lp SET ebidding_status = #{h.ebiddingStatus} "
            + "WHERE relation_id = #{h.relationId} AND els_account = #{h.elsAccount}</foreach></script>")
    int updateBidResultByRelationId(@Param("list") List<SaleEbiddingHeadLp> list);
}
