package com.selbelor.modules.electronsign.contractlock.mapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;

/**
 * 契约锁 purchase_cl_personal_info
 */
public interface PurchaseClPersonalInfoMapper extends ElsBaseMapper<PurchaseClPersonalInfo> {

    /**
     * 按认证请求id查询（契约锁回调以此找回单据）
     */
    @Select("SELECT *, is_real_name AS real_name FROM purchase_cl_personal_info WHERE auth_id = #{requestId} AND is_deleted = 0 LIMIT 1")
    PurchaseClPersonalInfo selectByRequestId(@Param("requestId") String requestId);
}
