package com.selbelor.modules.logisticspurchase.ebidding.mapper;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;

/**
 * PurchaseEbiddingHeadLp
 */
public interface PurchaseEbiddingHeadLpMapper extends ElsBaseMapper<PurchaseEbiddingHeadLp> {

    /**
     * This skips the tenant filter, so the head is found by id alone whatever the current tenant
     * is. Deleted heads are not excluded.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM purchase_ebidding_head_lp WHERE id = #{id}")
    PurchaseEbiddingHeadLp selectWithoutElsAccountById(@Param("id") String id);
}
