/*
 * MyBatis-Plus service for DataLog entities, adding one log entry per table name, data id and
 * content.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.DataLog;

/**
 * @Description: 数据日志表
 */
public interface DataLogService extends IService<DataLog> {

	public void addDataLog(String tableName ,String dataId ,String dataContent);
}
