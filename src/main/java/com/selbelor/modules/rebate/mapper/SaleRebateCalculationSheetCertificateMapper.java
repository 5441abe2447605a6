/*
 * MyBatis mapper for sale certificate rows. It lists and deletes them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCertificate;

import java.util.List;

/**
 * @Description: 销售台账-凭证信息
 */
public interface SaleRebateCalculationSheetCertificateMapper extends ElsBaseMapper<SaleRebateCalculationSheetCertificate> {

    List<SaleRebateCalculationSheetCertificate> selectByMainId(String id);

    /**
     * As the single unannotated argument, callateId can be referred to by any name in the SQL.
     */
    void deleteByMainId(String callateId);
}
