/*
 * Service for execution log rows of archive scripts: plain add, edit and delete, plus lookup and
 * removal of all rows for one main id.
 */
package com.selbelor.modules.archiver.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.archiver.entity.ArchiverLog;

import java.util.List;

/**
 * @Description: 归档日志
 */
public interface ArchiverLogService extends IService<ArchiverLog> {

	public void add(ArchiverLog archiverLog);
	
	public void edit(ArchiverLog archiverLog);
	
	public void delete(String id);
	
	public void deleteBatch(List<String> idList);

	List<ArchiverLog> selectByMainId(String id);

	void deleteByMainId(String id);
}
