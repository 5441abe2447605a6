/*
 * Service contract for interview round items that adds a fetch and a delete of all items belonging
 * to one parent record id.
 */
package com.selbelor.modules.recruit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.recruit.entity.BpRecruitApplyInterviewItem;

import java.util.List;

/**
 * @Description: 面试轮次及面试信息
 */
public interface BpRecruitApplyInterviewItemService extends IService<BpRecruitApplyInterviewItem> {

	public List<BpRecruitApplyInterviewItem> selectByMainId(String mainId);

	public void deleteByMainId(String mainId);
}
