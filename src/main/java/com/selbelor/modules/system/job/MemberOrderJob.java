/*
 * Scheduled job that voids overdue member orders. It fetches them from the order service, marks
 * each with the to-void status code and writes them all back in one batch update by id.
 */
package com.selbelor.modules.system.job;

import cn.hutool.core.collection.CollUtil;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.enumerate.OrderStatusEnum;
import com.selbelor.modules.member.service.MemberOrderService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MemberOrderJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(MemberOrderJob.class);

    @Autowired
    private MemberOrderService memberOrderService;

    @Override
    public void execute(String parameter) {
        log.info("================memberOrderJob start =====================");
        List<MemberOrder> orders = memberOrderService.getOverDueOrder();
        if (CollUtil.isEmpty(orders)) {
            // With no overdue orders the job returns early, so the end log line is not written.
            return;
        }
        orders.forEach(order -> order.setOrderStatus(OrderStatusEnum.TO_VOID.getCode()));
        // The status change lives only on the in-memory entities until this batch update persists
        // it.
        memberOrderService.updateBatchById(orders);
        log.info("================memberOrderJob end ========================");
    }

}
