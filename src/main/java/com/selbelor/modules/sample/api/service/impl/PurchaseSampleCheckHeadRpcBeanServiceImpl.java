/*
 * Lets other modules read the purchase sample inspection heads that have reached the test-end
 * status for one supplier account. The request is logged, the heads are selected by status and
 * account through the inspection head service, the result is logged again, and each head is copied
 * into a DTO.
 */
package com.selbelor.modules.sample.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.sample.api.dto.PurchaseSampleCheckHeadDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckHeadEnum;
import com.selbelor.modules.sample.rpc.service.PurchaseSampleCheckHeadRpcService;
import com.selbelor.modules.sample.service.PurchaseSampleCheckHeadService;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @Description: 样品验货单主表
 */
@Slf4j
@Service("purchaseSampleCheckHeadRpcService")
public class PurchaseSampleCheckHeadRpcBeanServiceImpl implements PurchaseSampleCheckHeadRpcService {

    /**
     * Runs the status-and-account query on the inspection head table.
     */
    @Resource
    private PurchaseSampleCheckHeadService purchaseSampleCheckHeadService;

    /**
     *  供应商查询样品信息
     * @param toElsAccount
     * @return
     */
    @Override
    public List<PurchaseSampleCheckHeadDTO> selectByToElsAccount(String toElsAccount) {
        // The account is serialised to JSON before logging, so a null account shows as null and a
        // string appears in quotes.
        log.info("EVENT= {} 查询样品数据，入参为：{}",
                PurchaseSampleCheckHeadRpcBeanServiceImpl.class.getSimpleName(),
                JSON.toJSONString(toElsAccount)
        );

        QueryWrapper<PurchaseSampleCheckHead> purchaseSampleCheckHeadQueryWrapper = new QueryWrapper<>();
        // Both conditions are ANDed, so heads in any other status are left out even when their
        // account matches.
        purchaseSampleCheckHeadQueryWrapper.lambda()
                .eq(PurchaseSampleCheckHead::getCheckStatus, PurchaseSampleCheckHeadEnum.TEST_END.getValue())
                .eq(PurchaseSampleCheckHead::getToElsAccount, toElsAccount);

        List<PurchaseSampleCheckHead> purchaseSampleCheckHeads = purchaseSampleCheckHeadService.list(purchaseSampleCheckHeadQueryWrapper);

        // The whole result list is serialised into the log, so the log line grows with the number
        // of matching heads.
        log.info("EVENT= {} 查询样品数据结果，结果为：{}",
                PurchaseSampleCheckHeadRpcBeanServiceImpl.class.getSimpleName(),
                JSON.toJSONString(purchaseSampleCheckHeads)
        );

        // Each entity becomes a new DTO of the given class through the shared copy utility.
        return SysUtil.copyProperties(purchaseSampleCheckHeads, PurchaseSampleCheckHeadDTO.class);
    }
}
