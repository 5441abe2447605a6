/*
 * Applies a process-state change to a subpackage by passing the event DTO straight to the
 * subpackage-info service bean, which is looked up from the Spring context. The update runs
 * synchronously on the caller's thread.
 */
package com.selbelor.modules.tender.common.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.tender.common.event.TenderWriteBackSubpackageInfoEventDTO;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.ApplicationEventPublisher;

@Slf4j
public class PushEventUtils {
    /**
     * The application context is returned typed as an event publisher, because ApplicationContext
     * extends ApplicationEventPublisher.
     */
    private static ApplicationEventPublisher getApplicationEventPublisher() {
        return SpringContextUtils.getApplicationContext();
    }

    /**
     * 根据事件更新子包节点的流程状态
     */
    public static void updateSubpackageInfo(TenderWriteBackSubpackageInfoEventDTO event) {
        PurchaseTenderProjectSubpackageInfoService subpackageInfoService = SpringContextUtils.getBean(PurchaseTenderProjectSubpackageInfoService.class);
        subpackageInfoService.updateByEvent(event);
    }
}
