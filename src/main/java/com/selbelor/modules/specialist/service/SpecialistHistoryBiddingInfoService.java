package com.selbelor.modules.specialist.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;

import java.util.List;

/**
 * @Description: 专家历史评标信息
 */
public interface SpecialistHistoryBiddingInfoService extends IService<SpecialistHistoryBiddingInfo> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<SpecialistHistoryBiddingInfo>
	 */
	public List<SpecialistHistoryBiddingInfo> selectByMainId(String mainId);
}
