package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of PurchaseInformationRecords.
 */
public interface PurchaseInformationRecordsMapper extends ElsBaseMapper<PurchaseInformationRecords> {

    /**
     * 状态需随日期变化的价格记录：未生效或生效中，且已到生效日或已过失效日
     */
    List<PurchaseInformationRecords> selectWithoutElsAccountToChangeStatus(@Param("param") Map<String, Object> param);

    /**
     * "物料编码_工厂_采购组织" 中有生效价格的记录
     */
    List<PurchaseInformationRecords> checkPriceForSome(@Param("keys") List<String> keys);
}
