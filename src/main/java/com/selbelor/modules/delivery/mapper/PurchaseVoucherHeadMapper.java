package com.selbelor.modules.delivery.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.PurchaseVoucherHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Mapper of the voucher heads (purchase_voucher_head).
 */
public interface PurchaseVoucherHeadMapper extends ElsBaseMapper<PurchaseVoucherHead> {

    /**
     * The heads that the conditions select, whichever account keeps them: the supplier side reads
     * the vouchers of its purchaser.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("select * from purchase_voucher_head ${ew.customSqlSegment}")
    List<PurchaseVoucherHead> selectHeads(@Param(Constants.WRAPPER) Wrapper<PurchaseVoucherHead> wrapper);
}
