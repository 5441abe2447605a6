package com.selbelor.modules.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractHead;

/**
 * 返利协议合同头Mapper接口
 * 
 */
public interface PurchaseRebateAgreementContractHeadMapper extends BaseMapper<PurchaseRebateAgreementContractHead> {

}
