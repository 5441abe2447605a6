package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Personal;

/**
 * @Description: 采购个人信息表
 */
public interface PurchaseEsignV3PersonalMapper extends ElsBaseMapper<PurchaseEsignV3Personal> {

    /**
     * 根据requestId查询个人信息
     * @param requestId
     * @return
     */
    PurchaseEsignV3Personal selectByRequestId(String requestId);
}
