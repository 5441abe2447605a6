/*
 * Declares the service for message configuration heads and their item rows: saving, updating and
 * deleting a head together with its items, looking up heads by business and operate type for an
 * account, and copying an existing head with its items into the current tenant.
 */
package com.selbelor.modules.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.util.List;

public interface ElsMsgConfigHeadService extends IService<ElsMsgConfigHead> {
    /**
     * 添加一对多
     *
     */
    public void saveMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList);

    void updateMain(ElsMsgConfigHead elsMsgConfigHead, List<ElsMsgConfigItem> elsMsgConfigItemList);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * 根据业务唯一编码，获取消息配置表
     * @param elsAccount
     * @param businessType 业务类型
     * @param operateType 操作类型
     * @return
     */
    List<ElsMsgConfigHead> getByOperation(String elsAccount, String businessType, String operateType);

    /**
     * 添加默认消息
     * @param id
     */
    void addToEnterprise(String id);

}
