package com.selbelor.modules.electronsign.esignv3.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3Personal;

/**
 * @Description: 销售个人信息表
 */
public interface SaleEsignV3PersonalMapper extends ElsBaseMapper<SaleEsignV3Personal> {

    /**
     * 根据requestId查询
     * @param requestId
     * @return
     */
    SaleEsignV3Personal selectByRequestId(String requestId);
}
