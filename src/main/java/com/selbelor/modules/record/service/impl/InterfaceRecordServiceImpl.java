/*
 * Stores, edits, deletes and looks up interface call records through the MyBatis-Plus mapper
 * inherited from BaseServiceImpl. Only the save runs through Spring's @Async, so the caller does
 * not wait for the insert. getSubString is a standalone helper that caps a string's encoded size.
 */
package com.selbelor.modules.record.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.record.entity.InterfaceRecord;
import com.selbelor.modules.record.mapper.InterfaceRecordMapper;
import com.selbelor.modules.record.service.InterfaceRecordService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class InterfaceRecordServiceImpl extends BaseServiceImpl<InterfaceRecordMapper, InterfaceRecord> implements InterfaceRecordService {

	private static final Logger log = LoggerFactory.getLogger(InterfaceRecordServiceImpl.class);

	@Override
	@Async
	public void saveInterfaceRecord(InterfaceRecord interfaceRecord){
		baseMapper.insert(interfaceRecord);
	}

	/**
	 * Blank or null input comes back unchanged; if encoding or decoding throws, the failure is
	 * logged and an empty string is returned.
	 */
	public String getSubString(String str) {
		try {
			if (StringUtils.isNotBlank(str)) {
				byte[] bytes = str.getBytes("Unicode");
				if (bytes.length > 65535) {
					// The string is cut to its first 65534 encoded bytes and decoded again;
					// keeping an even count leaves every two-byte unit whole.
					str = new String(bytes, 0, 65534, "Unicode");// 一个中文两个字节。
				}
			}
		} catch (Exception e) {
			log.info("报文截取失败：" + str);
			str = "";
		}

		return str;
	}
	@Override
	public void updateInterfaceRecord(InterfaceRecord interfaceRecord){
		baseMapper.updateById(interfaceRecord);
	}

	@Override
	public void delInterfaceRecord(String id){
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchInterfaceRecord(List<String> ids){
		baseMapper.deleteBatchIds(ids);
	}
	/**
	 * 通过id查询
	 */
	@Override
	public InterfaceRecord getqueryById(String id){
		InterfaceRecord interfaceRecord = getById(id);

		return interfaceRecord;
	}
}
