package com.selbelor.modules.delivery.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Constants;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.PurchaseVoucherItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Mapper of the voucher lines (purchase_voucher_item).
 */
public interface PurchaseVoucherItemMapper extends ElsBaseMapper<PurchaseVoucherItem> {

    /**
     * The live lines that the conditions select, under the accounts that the conditions name rather
     * than the current tenant: the supplier side reads the lines that its purchaser keeps.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("select * from purchase_voucher_item ${ew.customSqlSegment}")
    List<PurchaseVoucherItem> selectLines(@Param(Constants.WRAPPER) Wrapper<PurchaseVoucherItem> wrapper);

    /**
     * The number of the lines that {@link #selectLines} would read.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("select count(*) from purchase_voucher_item ${ew.customSqlSegment}")
    Integer countLines(@Param(Constants.WRAPPER) Wrapper<PurchaseVoucherItem> wrapper);
}
