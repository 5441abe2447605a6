/*
 * Records MQ messages through MqMessagePersistenceService. It stamps timestamps and an initial
 * successFlag on new records, and refreshes updateTime on updates. Single records are converted
 * from DTO to entity with Hutool Convert. updateList and listToJob work directly with DTOs, so no
 * conversion happens on those paths.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.convert.Convert;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.base.api.service.MqMessagePersistenceRpcApi;
import com.selbelor.modules.system.entity.MqMessagePersistence;
import com.selbelor.modules.system.service.MqMessagePersistenceService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class MqMessagePersistenceBeanService implements MqMessagePersistenceRpcApi {

    @Autowired
    private MqMessagePersistenceService mqMessagePersistenceService;

    public void save(MqMessagePersistenceDTO messagePersistenceDTO) {
        MqMessagePersistence persistence = Convert.convert(MqMessagePersistence.class,messagePersistenceDTO);
        // createTime and updateTime come from separate new Date() calls, so they can differ by a
        // millisecond.
        persistence.setCreateTime(new Date());
        persistence.setUpdateTime(new Date());
        // Every newly saved record starts with successFlag "-1".
        persistence.setSuccessFlag("-1");
        mqMessagePersistenceService.save(persistence);
    }

    @Override
    public void batchSave(List<MqMessagePersistenceDTO> messagePersistenceDTOList) {
        // The caller's own DTO objects are modified here, before conversion, so the caller sees
        // the new timestamps and flag afterwards.
        for(MqMessagePersistenceDTO dto : messagePersistenceDTOList){
            dto.setCreateTime(new Date());
            dto.setUpdateTime(new Date());
            dto.setSuccessFlag("-1");
        }
        // Hutool converts the whole DTO list to entities in one call, which is then saved as a
        // batch.
        List<MqMessagePersistence> list = Convert.toList(MqMessagePersistence.class,messagePersistenceDTOList);
        mqMessagePersistenceService.saveBatch(list);
    }

    @Override
    public void update(MqMessagePersistenceDTO messagePersistenceDTO) {
        MqMessagePersistence persistence = Convert.convert(MqMessagePersistence.class,messagePersistenceDTO);
        // createTime is nulled so the caller's value is not carried into the update; only
        // updateTime is stamped fresh.
        persistence.setCreateTime(null);
        persistence.setUpdateTime(new Date());
        mqMessagePersistenceService.updateById(persistence);
    }

    public void updateList(List<MqMessagePersistenceDTO> messagePersistenceList) {
        // The DTO list goes to the service unconverted, and no timestamps are set here.
        mqMessagePersistenceService.updateList(messagePersistenceList);
    }

    @Override
    public List<MqMessagePersistenceDTO> listToJob(String businessType, String optType) {
        // The service already returns DTOs, so the result needs no conversion.
        return mqMessagePersistenceService.listToJob(businessType,optType);
    }

    @Override
    public void deleteLog(List<String> id) {
        mqMessagePersistenceService.deleteLog(id);
    }
}
