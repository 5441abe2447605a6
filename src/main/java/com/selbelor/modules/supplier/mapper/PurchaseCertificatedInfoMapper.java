/*
 * Maps PurchaseCertificatedInfo through ElsBaseMapper and adds two list queries over an elsAccount
 * and toElsAccount pair.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseCertificatedInfoMapper extends ElsBaseMapper<PurchaseCertificatedInfo> {

    List<PurchaseCertificatedInfo> getByAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);

    List<PurchaseCertificatedInfo> getDuplicatetInfoByElsAccount(@Param("elsAccount") String elsAccount, @Param("toElsAccount") String toElsAccount);
}
