package com.selbelor.modules.electronsign.contractlock.mapper;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;

/**
 * 契约锁 purchase_cl_seals
 */
public interface PurchaseClSealsMapper extends ElsBaseMapper<PurchaseClSeals> {

    /**
     * 按印章申请id查询（契约锁回调以此找回单据）
     */
    @Select("SELECT *, is_uploaded AS uploaded, is_audit AS audit, auth_dead_line AS auth_deadline FROM purchase_cl_seals WHERE apply_id = #{requestId} AND is_deleted = 0 LIMIT 1")
    PurchaseClSeals selectByRequestId(@Param("requestId") String requestId);

    /**
     * 按印章id与契约锁企业id查询
     */
    @Select("SELECT *, is_uploaded AS uploaded, is_audit AS audit, auth_dead_line AS auth_deadline FROM purchase_cl_seals WHERE seal_id = #{sealId} AND company_id = #{companyId} AND is_deleted = 0 LIMIT 1")
    PurchaseClSeals selectByRequestIdAndCompanyId(@Param("sealId") String sealId, @Param("companyId") String companyId);
}
