package com.selbelor.modules.control.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.control.entity.ElsControlCabinHead;

import java.util.List;

/**
 * @Description: 大屏设计器头表
 */
public interface ElsControlCabinHeadService extends IService<ElsControlCabinHead> {

	/**
	 * 添加
	 */
	public void add(ElsControlCabinHead elsControlCabinHead);
	
	/**
	 * 编辑
	 */
	public void edit(ElsControlCabinHead elsControlCabinHead);
	
	/**
	 * 通过id删除
	 */
	public void delete(String id);
	
	/**
	 * 批量删除 
	 */
	public void deleteBatch(List<String> idList);
	
}
