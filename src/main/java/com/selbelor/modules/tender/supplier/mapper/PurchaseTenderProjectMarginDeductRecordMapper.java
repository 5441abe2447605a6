package com.selbelor.modules.tender.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginDeductRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Deductions from a supplier's margin (such as the bid winning service fee), by margin head.
 */
public interface PurchaseTenderProjectMarginDeductRecordMapper extends ElsBaseMapper<PurchaseTenderProjectMarginDeductRecord> {

    /**
     * Removes every deduction under the given margin head id.
     */
    void deleteByMainId(@Param("headId") String headId);

    /**
     * Deductions of the given margin head id.
     */
    List<PurchaseTenderProjectMarginDeductRecord> selectByMainId(@Param("headId") String headId);

    /**
     * Named ew, the wrapper parameter name of MyBatis-Plus, so the mapper XML can apply the
     * wrapper's conditions.
     */
    List<PurchaseTenderProjectMarginDeductRecord> queryTenderPage(@Param("ew") QueryWrapper<PurchaseTenderProjectMarginDeductRecord> queryWrapper);
}
