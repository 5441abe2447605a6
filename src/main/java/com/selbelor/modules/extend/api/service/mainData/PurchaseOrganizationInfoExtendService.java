package com.selbelor.modules.extend.api.service.mainData;

import com.selbelor.modules.extend.api.org.dto.PurchaseOrganizationInfoExtendDTO;

import java.util.List;

/**
 * 采购组织信息维护
 *
 */
public interface PurchaseOrganizationInfoExtendService {

    /**
     * 根据品类编码查询采购组织信息
     * @param elsAccount
     * @param categoryCode
     */
    List<PurchaseOrganizationInfoExtendDTO> listByCateCode(String elsAccount, String categoryCode);

}
