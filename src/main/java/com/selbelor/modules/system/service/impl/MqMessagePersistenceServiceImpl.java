/*
 * Reads and updates persisted MQ message records for a job, and purges those marked successful.
 * listToJob returns pending records as DTOs, updateList writes DTOs back by id, and deleteLog
 * removes records flagged as successful.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.system.entity.MqMessagePersistence;
import com.selbelor.modules.system.mapper.MqMessagePersistenceMapper;
import com.selbelor.modules.system.service.MqMessagePersistenceService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MqMessagePersistenceServiceImpl extends ServiceImpl<MqMessagePersistenceMapper, MqMessagePersistence> implements MqMessagePersistenceService {

	@Override
	public List<MqMessagePersistenceDTO> listToJob(String businessType, String optType) {
		LambdaQueryWrapper<MqMessagePersistence> wrapper = Wrappers.lambdaQuery();
		wrapper.eq(MqMessagePersistence::getBusinessType, businessType)
				.eq(MqMessagePersistence::getOptType, optType)
				.eq(MqMessagePersistence::getSuccessFlag, "-1");
		wrapper.orderByAsc(MqMessagePersistence::getCreateTime);
		List<MqMessagePersistence> mqMessagePersistences = baseMapper.selectList(wrapper);
		return Convert.toList(MqMessagePersistenceDTO.class, mqMessagePersistences);
	}

	@Override
	public void updateList(List<MqMessagePersistenceDTO> messagePersistenceList) {
		// The DTOs are converted back to entities by Hutool, and updateBatchById then updates each
		// row that matches its id.
		List<MqMessagePersistence> mqMessagePersistences = Convert.toList(MqMessagePersistence.class, messagePersistenceList);
		this.updateBatchById(mqMessagePersistences);
	}

	@Override
	public void deleteLog(List<String> id) {
		LambdaUpdateWrapper<MqMessagePersistence> wrapper = Wrappers.lambdaUpdate();
		// The id filter applies only when the list is non-empty. With a null or empty list the
		// condition is dropped, and every record flagged "1" is deleted.
		wrapper.in(CollectionUtil.isNotEmpty(id), MqMessagePersistence::getId,id);
		wrapper.eq(MqMessagePersistence::getSuccessFlag,"1");
		baseMapper.delete(wrapper);
	}
}
