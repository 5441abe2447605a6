package com.selbelor.modules.electronsign.contractlock.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignContract;
import org.apache.ibatis.annotations.Param;

/**
 * 契约锁 签署合同（els_cl_sign_contract）
 */
public interface ElsClContractMapper extends ElsBaseMapper<ElsClSignContract> {
    /**
     * 按契约锁合同id查询（回调以此找回单据）
     */
    ElsClSignContract selectByRequestId(@Param("contractId") String contractId);
}
