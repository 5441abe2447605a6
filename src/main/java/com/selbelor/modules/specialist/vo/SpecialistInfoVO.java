/*
 * Carries a specialist record and its four child lists in one request or response body, so the
 * main fields and their details travel together. Each list is marked @Valid, so validation runs
 * into every element of that list. @SrmObjGroupMsg attaches a group title and i18n key to that
 * group's validation messages. Lombok generates the getters, the setters, and a toString that also
 * prints the inherited specialist fields.
 */
package com.selbelor.modules.specialist.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalResumeInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class SpecialistInfoVO extends SpecialistInfo {

	private static final long serialVersionUID = 1L;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "教育经历", templateGroupI18Key = "i18n_title_educationExperience")
	private List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "历史寻源信息", templateGroupI18Key = "i18n_field_vKhjVH_514ef08f")
	private List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "职业履历", templateGroupI18Key = "i18n_field_REIv_3b82bf8f")
	private List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList;

	@Valid
	@SrmObjGroupMsg(templateGroupName = "专家成果", templateGroupI18Key = "i18n_field_suLR_24e222cf")
	private List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList;

	/**
	 * No-arg constructor for deserialization. All four lists start as null, not empty.
	 */
	public SpecialistInfoVO() {
	}

	/**
	 * Sets only the four lists. The inherited specialist fields stay at their defaults and must be
	 * set separately.
	 */
	public SpecialistInfoVO(List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList, List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList, List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList, List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList) {
		this.specialistEducationExperienceInfoList = specialistEducationExperienceInfoList;
		this.specialistHistoryBiddingInfoList = specialistHistoryBiddingInfoList;
		this.specialistProfessionalResumeInfoList = specialistProfessionalResumeInfoList;
		this.specialistProfessionalSuccessInfoList = specialistProfessionalSuccessInfoList;
	}
}
