package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;

import java.util.List;

/**
 * @Description: 法大大-个人印章信息
 */
public interface SaleFadadaSealPsnService extends IService<SaleFadadaSealPsn> {
	
	/**
	 * 新增
	 * @param saleFadadaSealPsn
	 */
	public void add(SaleFadadaSealPsn saleFadadaSealPsn);
	
	/**
	 * 修改
	 * @param saleFadadaSealPsn
	 */
	public void edit(SaleFadadaSealPsn saleFadadaSealPsn);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

	/**
	 * 申请个人签章创建授权
	 * @param saleFadadaSealPsn
	 * @return
	 */
	public SaleFadadaSealPsn sealGrantUrl(SaleFadadaSealPsn saleFadadaSealPsn);



}
