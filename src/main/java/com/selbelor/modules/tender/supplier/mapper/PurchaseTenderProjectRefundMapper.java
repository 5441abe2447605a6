package com.selbelor.modules.tender.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Refunds of a supplier's margin, by margin head or subpackage.
 */
public interface PurchaseTenderProjectRefundMapper extends ElsBaseMapper<PurchaseTenderProjectRefund> {

    void deleteByMainId(@Param("headId") String headId);

    /**
     * Reads the refunds of one margin head. refundType is bound as a second condition next to
     * headId.
     */
    List<PurchaseTenderProjectRefund> selectByMainId(@Param("headId") String headId, @Param("refundType") String refundType);

    List<PurchaseTenderProjectRefund> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("status") String status, @Param("refundType") String refundType);

    /**
     * The wrapper is bound as "ew", the name MyBatis-Plus gives its wrapper parameter. This lets
     * the statement use the wrapper's condition segment.
     */
    List<PurchaseTenderProjectRefund> queryTenderPage(@Param("ew") QueryWrapper<PurchaseTenderProjectRefund> queryWrapper);
}
