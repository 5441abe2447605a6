package com.selbelor.modules.specialist.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalResumeInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;

import java.util.List;
import java.util.Set;

/**
 * @Description: 专家信息
 */
public interface SpecialistInfoService extends IService<SpecialistInfo> {

	/**
	 * 添加一对多
	 *
	 * @param specialistInfo
	 * @param specialistEducationExperienceInfoList
	 * @param specialistHistoryBiddingInfoList
	 * @param specialistProfessionalResumeInfoList
	 * @param specialistProfessionalSuccessInfoList
	 */
	void saveMain(SpecialistInfo specialistInfo,
				  List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList,
				  List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList,
				  List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList,
				  List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList);

	/**
	 * 修改一对多
	 *
	 * @param specialistInfo
	 * @param specialistEducationExperienceInfoList
	 * @param specialistHistoryBiddingInfoList
	 * @param specialistProfessionalResumeInfoList
	 * @param specialistProfessionalSuccessInfoList
	 */
	void updateMain(SpecialistInfo specialistInfo,
					List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList,
					List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList,
					List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList,
					List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList);

	/**
	 * 删除一对多
	 *
	 * @param id
	 */
	void delMain(String id);

	/**
	 * 批量删除一对多
	 *
	 * @param idList
	 */
	void delBatchMain(List<String> idList);

    /**
     * 新增 专家历史评标信息
     * @param biddingHead 评标信息
     */
	void addByEvaResult(PurchaseBiddingHead biddingHead);

	/**
	 * 抽取专家
	 * @param specialist
	 * @param specialAccountList
	 * @param actualExtractNumber
	 * @return
	 */
	List<SpecialistInfo> extractSpecialist(SpecialistInfo specialist, Set<String> specialAccountList, int actualExtractNumber);

}
