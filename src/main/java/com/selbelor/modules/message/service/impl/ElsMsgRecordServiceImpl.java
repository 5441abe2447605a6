/*
 * Record service whose four methods each hand one call to the MyBatis-Plus baseMapper: insert,
 * update by id, delete by id and batch delete by ids.
 */
package com.selbelor.modules.message.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.message.entity.ElsMsgRecord;
import com.selbelor.modules.message.mapper.ElsMsgRecordMapper;
import com.selbelor.modules.message.service.ElsMsgRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 消息接口记录表
 */
@Service
public class ElsMsgRecordServiceImpl extends ServiceImpl<ElsMsgRecordMapper, ElsMsgRecord> implements ElsMsgRecordService {

	@Override
	public void saveElsMsgRecord(ElsMsgRecord elsMsgRecord) {
		baseMapper.insert(elsMsgRecord);
	}

	@Override
	public void updateElsMsgRecord(ElsMsgRecord elsMsgRecord) {
		baseMapper.updateById(elsMsgRecord);
	}

	@Override
	public void delElsMsgRecord(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchElsMsgRecord(List<String> idList) {
		// The whole id list goes to the mapper in one deleteBatchIds call rather than one delete
		// per id.
		baseMapper.deleteBatchIds(idList);
	}

}
