/*
 * Service contract for AppointDemo records: the MyBatis-Plus IService methods plus add, edit,
 * single delete by id and batch delete by id list.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.AppointDemo;

import java.util.List;

public interface AppointDemoService extends IService<AppointDemo> {

	void add(AppointDemo appointDemo);

	/**
	 * AppointDemoServiceImpl rejects an edit that updates no row.
	 */
	void edit(AppointDemo appointDemo);

	void delete(String id);

	void deleteBatch(List<String> idList);
}
