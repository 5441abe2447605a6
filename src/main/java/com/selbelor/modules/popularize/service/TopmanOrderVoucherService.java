package com.selbelor.modules.popularize.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: TOPMAN下单凭证
 */
public interface TopmanOrderVoucherService extends IService<TopmanOrderVoucher> {

    void saveTopmanOrderVoucher(TopmanOrderVoucher topmanOrderVoucher);

    void updateTopmanOrderVoucher(TopmanOrderVoucher topmanOrderVoucher);

    void frozenTopmanOrderVoucher(String id);

    void thawTopmanOrderVoucher(String id);

    void chargeAgainstTopmanOrderVoucher(String id, BigDecimal quantity);

    void delTopmanOrderVoucher(String id);

    void delBatchTopmanOrderVoucher(List<String> idList);

    List<TopmanOrderVoucher> selectByVoucherNum(String voucherNum);
}

