package com.selbelor.modules.offer.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.offer.entity.BpOfferApplyInterviewItem;

import java.util.List;

/**
 * @Description: 面试记录
 */
public interface BpOfferApplyInterviewItemService extends IService<BpOfferApplyInterviewItem> {

	/**根据主表ID查询
	 * @param mainId 主表ID
	 */
	List<BpOfferApplyInterviewItem> selectByMainId(String mainId);

	/**根据主表ID删除
	 * @param mainId 主表ID
	 */
	void deleteByMainId(String mainId);
}
