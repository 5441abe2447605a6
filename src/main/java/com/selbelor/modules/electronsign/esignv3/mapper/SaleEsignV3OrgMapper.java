package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Org;

/**
 * @Description: 销售机构信息表
 */
public interface SaleEsignV3OrgMapper extends ElsBaseMapper<SaleEsignV3Org> {

    /**
     * 根据requestId查询
     * @param requestId
     * @return
     */
    SaleEsignV3Org selectByRequestId(String requestId);
}
