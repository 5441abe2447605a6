package com.selbelor.modules.electronsign.contractlock.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClSeals;

/**
 * 契约锁 sale_cl_seals
 */
public interface SaleClSealsMapper extends ElsBaseMapper<SaleClSeals> {

    /**
     * 按印章申请id查询（契约锁回调以此找回单据；回调不带登录，不加租户条件）
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT *, is_uploaded AS uploaded, is_audit AS audit FROM sale_cl_seals WHERE apply_id = #{requestId} AND is_deleted = 0 LIMIT 1")
    SaleClSeals selectByRequestId(@Param("requestId") String requestId);
}
