package com.selbelor.modules.third.zyoa.single.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.third.zyoa.single.dto.ElsInterfaceLog;

import java.util.List;

/**
 * Service for interface log rows; saveBatch and getOne come from the inherited IService.
 */
public interface ElsInterfaceLogService extends IService<ElsInterfaceLog> {

	/**
	 * 添加
	 * @param elsInterfaceLog
	 */
	void add(ElsInterfaceLog elsInterfaceLog);
	
	/**
	 * 修改
	 * @param elsInterfaceLog
	 */
	void edit(ElsInterfaceLog elsInterfaceLog);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

}
