package com.selbelor.modules.electronsign.contractlock.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.SaleCLCompanyInfo;
import org.apache.ibatis.annotations.Param;

/**
 * 契约锁 企业认证（销售方）（sale_cl_company_info）
 */
public interface SaleCLCompanyInfoMapper extends ElsBaseMapper<SaleCLCompanyInfo> {
    /**
     * 按认证申请id查询（认证回调以此找回单据）
     */
    SaleCLCompanyInfo selectByRequestId(@Param("requestId") String requestId);
}
