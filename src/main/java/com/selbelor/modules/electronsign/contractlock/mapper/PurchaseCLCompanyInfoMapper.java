package com.selbelor.modules.electronsign.contractlock.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseCLCompanyInfo;
import org.apache.ibatis.annotations.Param;

/**
 * 契约锁 企业认证（采购方）（purchase_cl_company_info）
 */
public interface PurchaseCLCompanyInfoMapper extends ElsBaseMapper<PurchaseCLCompanyInfo> {
    /**
     * 按认证申请id查询（认证回调以此找回单据）
     */
    PurchaseCLCompanyInfo selectByRequestId(@Param("requestId") String requestId);
}
