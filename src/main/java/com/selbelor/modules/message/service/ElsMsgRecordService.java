/*
 * Service contract for message records that adds save, update, single and batch delete to the
 * generic MyBatis-Plus service, plus a default bulk delete by message content.
 */
package com.selbelor.modules.message.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.message.entity.ElsMsgRecord;

import java.util.List;

/**
 * @Description: 消息接口记录表
 */
public interface ElsMsgRecordService extends IService<ElsMsgRecord> {

	/**
	 * 保存
	 * 
	 */
	public void saveElsMsgRecord(ElsMsgRecord elsMsgRecord);
	
	/**
	 * 修改
	 * 
	 */
	public void updateElsMsgRecord(ElsMsgRecord elsMsgRecord);
	
	/**
	 * 删除
	 */
	public void delElsMsgRecord (String id);
	
	/**
	 * 批量删除
	 */
	public void delBatchElsMsgRecord (List<String> idList);

	/**
	 * 删除内容中含有给定文字（如单据id）的消息记录
	 */
	default void deleteElsMsgByContent(String content) {
		// The like condition matches the text anywhere inside the message content, so every record
		// containing it is removed, not only exact matches.
		remove(new LambdaQueryWrapper<ElsMsgRecord>().like(ElsMsgRecord::getMsgContent, content));
	}
}
