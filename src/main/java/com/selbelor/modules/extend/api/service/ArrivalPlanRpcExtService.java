/*
 * Remote contract: one argument-free call that creates delivery notices from arrival plans.
 */
package com.selbelor.modules.extend.api.service;

/**
 * @Descrition 根据到货计划创建发货通知
 */
public interface ArrivalPlanRpcExtService {

    void doCreateDeliveryNoticeWithArrivalPlan();
}
