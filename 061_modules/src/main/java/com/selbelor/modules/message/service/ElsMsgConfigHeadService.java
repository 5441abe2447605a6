package com.selbelor.modules.message.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;

import java.util.List;

/**
 * @Description: 消息模板主表
 */
public interface ElsMsgConfigHeadService extends IService<ElsMsgConfigHead> {

	/**
	 * 添加一对多
	 * 
	 */
	public void saveMain(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList) ;
	
	/**
	 * 修改一对多
	 * 
	 */
	public void updateMain(ElsMsgConfigHead elsMsgConfigHead,List<ElsMsgConfigItem> elsMsgConfigItemList);
	
	/**
	 * 删除一对多
	 */
	public void delMain (String id);
	
	/**
	 * 批量删除一对多
	 */
	public void delBatchMain (List<String> idList);

	/**
	 * 添加到我的企业
	 * @param id
	 */
    void addToEnterprise(String id);
}
