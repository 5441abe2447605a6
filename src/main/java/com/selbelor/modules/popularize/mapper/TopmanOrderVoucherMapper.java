package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: TopmanOrderVoucher
 */
public interface TopmanOrderVoucherMapper extends ElsBaseMapper<TopmanOrderVoucher> {

    /**
     * Every voucher row that shares this number.
     */
    List<TopmanOrderVoucher> selectByVoucherNum(@Param("voucherNum") String voucherNum);

    /**
     * Vouchers of the same number, narrowed to one order line.
     */
    List<TopmanOrderVoucher> selectTopmanOrderVoucher(@Param("voucherNum") String voucherNum, @Param("orderItemNumber") String orderItemNumber);
}
