package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.system.entity.ElsAlertConfig;

import java.util.List;

/**
 * @Description: 预警配置
 */
public interface ElsAlertConfigService extends IService<ElsAlertConfig> {

	/**
	 * 添加
	 * @param elsAlertConfig
	 * @param msgConfigItems
	 */
	public void saveElsAlertConfig(ElsAlertConfig elsAlertConfig,List<MsgConfigItemDTO> msgConfigItems) ;
	
	/**
	 * 修改
	 * @param elsAlertConfig
	 * @param msgConfigItems
	 */
	public void updateElsAlertConfig(ElsAlertConfig elsAlertConfig,List<MsgConfigItemDTO> msgConfigItems);
	
	/**
	 * 删除
	 * @param id
	 */
	public void delElsAlertConfig (String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void delBatchElsAlertConfig (List<String> idList);

    /**
     * 预警配置添加
     */
    void addBy100000(String json);
}
