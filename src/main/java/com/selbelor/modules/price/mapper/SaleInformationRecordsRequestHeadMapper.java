package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;

import org.apache.ibatis.annotations.Param;

/**
 * Mapper of SaleInformationRecordsRequestHead.
 */
public interface SaleInformationRecordsRequestHeadMapper extends ElsBaseMapper<SaleInformationRecordsRequestHead> {

    /**
     * 采购方价格申请对应的销售方申请（relation_id 为采购方申请 id）
     */
    SaleInformationRecordsRequestHead selectWithoutElsAccountToRelationId(@Param("relationId") String relationId);
}
