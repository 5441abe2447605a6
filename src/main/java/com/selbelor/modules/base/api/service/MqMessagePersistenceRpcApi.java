package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;

import java.util.List;

/**
 * 待处理消息的持久化：消息落库后由任务按业务类型、操作类型取出处理
 */
public interface MqMessagePersistenceRpcApi {

    /**
     * 保存一条待处理消息
     *
     * @param messagePersistenceDTO 消息
     */
    void save(MqMessagePersistenceDTO messagePersistenceDTO);

    /**
     * 批量保存待处理消息
     *
     * @param messagePersistenceDTOList 消息
     */
    void batchSave(List<MqMessagePersistenceDTO> messagePersistenceDTOList);

    /**
     * 更新一条消息（处理结果、失败次数等）
     *
     * @param messagePersistenceDTO 消息
     */
    void update(MqMessagePersistenceDTO messagePersistenceDTO);

    /**
     * 批量更新消息
     *
     * @param messagePersistenceList 消息
     */
    void updateList(List<MqMessagePersistenceDTO> messagePersistenceList);

    /**
     * 待处理的消息，按创建时间先后
     *
     * @param businessType 业务类型
     * @param optType 操作类型
     * @return 消息
     */
    List<MqMessagePersistenceDTO> listToJob(String businessType, String optType);

    /**
     * 删除处理成功的消息
     *
     * @param id 消息ID，为空时删除全部处理成功的消息
     */
    void deleteLog(List<String> id);
}
