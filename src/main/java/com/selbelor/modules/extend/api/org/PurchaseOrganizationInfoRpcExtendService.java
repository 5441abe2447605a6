/*
 * Declares the remote-call contract for purchasing organization records, giving one record by org
 * code plus a second string argument, or all records.
 */
package com.selbelor.modules.extend.api.org;

import com.selbelor.modules.extend.api.org.dto.PurchaseOrganizationInfoExtendDTO;

import java.util.List;

/**
 * @Description: 采购组织信息表
 */
public interface PurchaseOrganizationInfoRpcExtendService {

    PurchaseOrganizationInfoExtendDTO getFactoryByOrgCode(String orgCode, String filed);

    List<PurchaseOrganizationInfoExtendDTO> getAll();
}
