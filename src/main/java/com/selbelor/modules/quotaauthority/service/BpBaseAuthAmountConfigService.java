package com.selbelor.modules.quotaauthority.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.quotaauthority.entity.BpBaseAuthAmountConfig;

import java.util.List;

/**
 * @Description: 金额审核权限配置
 */
public interface BpBaseAuthAmountConfigService extends IService<BpBaseAuthAmountConfig> {

	/**
	 * 添加
	 * @param bpBaseAuthAmountConfig
	 */
	public void add(BpBaseAuthAmountConfig bpBaseAuthAmountConfig);
	
	/**
	 * 编辑
	 * @param bpBaseAuthAmountConfig
	 */
	public void edit(BpBaseAuthAmountConfig bpBaseAuthAmountConfig);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	public void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void deleteBatch(List<String> idList);

	/**
	 * 审核权限配置中查询金额审核员
	 * @param employId
	 * @return
	 */
	public BpBaseAuthAmountConfig findByUserIdAndOrderType(String employId,String orderType);
}
