package com.selbelor.modules.electronsign.contractlock.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSigners;
import org.apache.ibatis.annotations.Param;

/**
 * 契约锁 签署方（els_cl_signers）
 */
public interface ElsClSignersMapper extends ElsBaseMapper<ElsClSigners> {
    /**
     * 按签署方类型、联系方式查询合同下的签署方
     */
    ElsClSigners selectByRequestId(@Param("tenantType") String tenantType, @Param("contact") String contact, @Param("headId") String headId);
}
