package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.CooperationIntention;

import java.util.List;

/**
 * @Description: prms_cooperation_intention
 */
public interface CooperationIntentionService extends IService<CooperationIntention> {

	/**
	 * 添加合作意向
	 * @param CooperationIntention 合作意向
	 */
	public void saveCooperationIntention(CooperationIntention CooperationIntention);
	
	/**
	 * 修改合作意向
	 * @param CooperationIntention 合作意向
	 */
	public void updateCooperationIntention(CooperationIntention CooperationIntention);
	
	/**
	 * 删除合作意向
	 * @param id ID
	 */
	public void delCooperationIntention(String id);
	
	/**
	 * 批量删除合作意向
	 * @param idList ID
	 */
	public void delBatchCooperationIntention(List<String> idList);
}
