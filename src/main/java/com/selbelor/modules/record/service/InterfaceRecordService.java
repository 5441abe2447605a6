package com.selbelor.modules.record.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.record.entity.InterfaceRecord;

import java.util.List;

/**
 * 接口调用记录表
 */
public interface InterfaceRecordService extends IService<InterfaceRecord> {

	/**
	 * 添加接口调用记录表
	 */
    void saveInterfaceRecord(InterfaceRecord interfaceRecord);

	/**
	 * 编辑接口调用记录表
	 */
    void updateInterfaceRecord(InterfaceRecord interfaceRecord);

	/**
	 * 通过id删除
	 */
    void delInterfaceRecord(String id);

	/**
	 * 批量删除
	 */
    void delBatchInterfaceRecord(List<String> ids);

    /**
     * 通过id查询
     */
    InterfaceRecord getqueryById(String id);

}
