package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;

/**
 * Mapper of PurchaseEbiddingHead.
 */
public interface PurchaseEbiddingHeadMapper extends ElsBaseMapper<PurchaseEbiddingHead> {

    /**
     * The tenant line interceptor is skipped, so the head is found by id whatever account it lies
     * under. Returns null when no row has the id.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM purchase_ebidding_head WHERE id = #{id}")
    PurchaseEbiddingHead selectWithoutElsAccountById(@Param("id") String id);

    /**
     * Id of the purchase request whose lines this e-bidding was made from, directly or through an enquiry, or null.
     */
    String getRequestHeadIdByEbiddingHeadId(@Param("ebiddingHeadId") String ebiddingHeadId);
}
