/*
 * MyBatis mapper for certificate rows. It adds lookup and removal by one id string to
 * ElsBaseMapper's generic CRUD.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCertificate;

import java.util.List;

/**
 * @Description: 返利台账-凭证信息
 */
public interface PurchaseRebateCalculationSheetCertificateMapper extends ElsBaseMapper<PurchaseRebateCalculationSheetCertificate> {
    List<PurchaseRebateCalculationSheetCertificate> selectByMainId(String mainId);
    void deleteByMainId(String mainId);
}
