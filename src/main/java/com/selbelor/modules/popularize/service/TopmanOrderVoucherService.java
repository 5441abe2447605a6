package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;
import java.math.BigDecimal;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: TopmanOrderVoucher
 */
public interface TopmanOrderVoucherService extends IService<TopmanOrderVoucher> {

    void saveTopmanOrderVoucher(TopmanOrderVoucher topmanOrderVoucher);

    void updateTopmanOrderVoucher(TopmanOrderVoucher topmanOrderVoucher);

    /**
     * Freeze and thaw take the voucher id only.
     */
    void frozenTopmanOrderVoucher(String id);

    void thawTopmanOrderVoucher(String id);

    /**
     * Charges the given quantity against the voucher with this id.
     */
    void chargeAgainstTopmanOrderVoucher(String id, BigDecimal quantity);

    void delTopmanOrderVoucher(String id);

    void delBatchTopmanOrderVoucher(List<String> idList);

    /**
     * Every voucher that shares this number.
     */
    List<TopmanOrderVoucher> selectByVoucherNum(String voucherNum);

}
