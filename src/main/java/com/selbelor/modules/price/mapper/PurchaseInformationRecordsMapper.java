package com.selbelor.modules.price.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PurchaseInformationRecordsMapper extends ElsBaseMapper<PurchaseInformationRecords> {

    /**
     * Effective price records of the given materialNumber_factory_purchaseOrg keys.
     */
    List<PurchaseInformationRecords> checkPriceForSome(@Param("keyList") List<String> keyList);

    /**
     * Price records of every tenant whose status may change at nowDate: not yet effective but due,
     * or effective and expired.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<PurchaseInformationRecords> selectWithoutElsAccountToChangeStatus(Map<String, Object> param);
}
