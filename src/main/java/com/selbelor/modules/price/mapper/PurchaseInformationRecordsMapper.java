package com.selbelor.modules.price.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsSAPVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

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

    /**
     * Deletes the price records of the tenant that came from the given source (SAP info record)
     * numbers; an empty set deletes nothing.
     */
    int deleteByInfoNumber(@Param("infoNumbers") Set<String> infoNumbers);

    /**
     * Writes the price records pulled from SAP, replacing rows of the same id; an empty list writes
     * nothing.
     */
    default int replaceAllPriceRecord(List<PurchaseInformationRecordsSAPVO> list) {
        // A null or empty list returns 0 without running the statement, so an empty batch never
        // reaches the SQL.
        return list == null || list.isEmpty() ? 0 : replacePriceRecords(list);
    }

    /**
     * The tenant line condition is not added, so one batch can write price records belonging to
     * any tenant.
     */
    @InterceptorIgnore(tenantLine = "true")
    int replacePriceRecords(@Param("list") List<PurchaseInformationRecordsSAPVO> list);
}
