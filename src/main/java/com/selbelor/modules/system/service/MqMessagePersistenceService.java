package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.system.entity.MqMessagePersistence;

import java.util.List;

/**
 * @Description: 消息持久化记录
 */
public interface MqMessagePersistenceService extends IService<MqMessagePersistence> {

    /**
     * 待处理（成功标识 -1）的消息，按创建时间先后
     *
     * @param businessType 业务类型
     * @param optType 操作类型
     * @return 消息
     */
    List<MqMessagePersistenceDTO> listToJob(String businessType, String optType);

    /**
     * 按ID更新一批消息
     *
     * @param messagePersistenceList 消息
     */
    void updateList(List<MqMessagePersistenceDTO> messagePersistenceList);

    /**
     * 删除已处理成功的消息
     *
     * @param id 消息ID，为空时删除全部处理成功的消息
     */
    void deleteLog(List<String> id);
}
