package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Org;

/**
 * @Description: 采购机构信息表
 */
public interface PurchaseEsignV3OrgMapper extends ElsBaseMapper<PurchaseEsignV3Org> {

    /**
     * 根据requestId查询机构信息
     * @param requestId
     * @return
     */
    PurchaseEsignV3Org selectByRequestId(String requestId);
}
