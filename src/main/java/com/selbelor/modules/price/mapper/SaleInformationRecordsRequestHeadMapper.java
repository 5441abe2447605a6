package com.selbelor.modules.price.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;

import org.apache.ibatis.annotations.Param;

/**
 * The lookup below skips the tenant line, so it finds the sale head by relationId under any
 * account, not just the caller's.
 */
public interface SaleInformationRecordsRequestHeadMapper extends ElsBaseMapper<SaleInformationRecordsRequestHead> {

    /**
     * The supplier's copy of a purchase price request (any tenant).
     */
    @InterceptorIgnore(tenantLine = "true")
    SaleInformationRecordsRequestHead selectWithoutElsAccountToRelationId(@Param("relationId") String relationId);
}
