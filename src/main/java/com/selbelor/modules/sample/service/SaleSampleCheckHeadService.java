package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.SaleSampleCheckHead;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;

import java.util.List;

/**
 * @Description: sale_sample_check_head
 */
public interface SaleSampleCheckHeadService extends IService<SaleSampleCheckHead> {

	/**
	 * 添加
	 * @param saleSampleCheckHead
	 * @param saleSampleCheckItemList
	 */
	public void saveMain(SaleSampleCheckHead saleSampleCheckHead,List<SaleSampleCheckItem> saleSampleCheckItemList) ;
	
	/**
	 * 修改
	 * @param saleSampleCheckHead
	 * @param saleSampleCheckItemList
	 */
	public void updateMain(SaleSampleCheckHead saleSampleCheckHead,List<SaleSampleCheckItem> saleSampleCheckItemList);
	
	/**
	  * 删除
	 * @param id
	 */
	public void deleteMain(String id);
	
	/**
	  *  批量删除
	 * @param idList
	 */
	public void deleteBatchMain(List<String> idList);
	
}
