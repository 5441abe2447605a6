package com.selbelor.modules.logic.rpc.service;

import java.util.List;
import java.util.Map;

/**
 * 供应商联系人（公共业务层发送消息时取接收人）
 */
public interface SupplierContactsInfoRpcService {

    /**
     * 按消息配置获取供应商的消息接收人
     *
     * @param toElsAccounts 供应商账号
     * @param businessType  业务类型
     * @param operateType   操作类型
     * @return 接收人，按供应商账号分组
     */
    Map<String, Object> getMsgContacts(List<String> toElsAccounts, String businessType, String operateType);

    /**
     * 获取指定子账号的联系人账号
     *
     * @param receiveElsAccountMap key为供应商账号，value为子账号
     * @return 接收人，按供应商账号分组
     */
    Map<String, Object> getSupplierContactsAccount(Map<String, List<String>> receiveElsAccountMap);
}
