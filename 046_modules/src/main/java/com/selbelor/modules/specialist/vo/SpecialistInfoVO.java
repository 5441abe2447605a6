/*
 * Extends the specialist entity with four detail lists (education history, past sourcing records,
 * career resume and achievements), so one object carries a specialist together with its child
 * records. Each list has @Valid, which makes bean validation cascade into every element. Each
 * list's group annotation attaches a display name and an i18n key to that list.
 */
package com.selbelor.modules.specialist.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalResumeInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates the accessors and a toString that includes the superclass fields. The all-args
 * constructor takes only the four list fields declared here, not the inherited entity fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SpecialistInfoVO extends SpecialistInfo {

	/**
	 * Fixed serialization version id, so the serialized form stays compatible for as long as the
	 * value is not changed.
	 */
	private static final long serialVersionUID = 1L;

    /**专家教育经历*/
    @Valid
    @SrmObjGroupMsg(templateGroupName = "教育经历", templateGroupI18Key = "i18n_title_educationExperience")
	private List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList;
    /**历史寻源信息*/
    @Valid
    @SrmObjGroupMsg(templateGroupName = "历史寻源信息", templateGroupI18Key = "i18n_field_vKhjVH_514ef08f")
	private List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList;
    /**职业履历*/
    @Valid
    @SrmObjGroupMsg(templateGroupName = "职业履历", templateGroupI18Key = "i18n_field_REIv_3b82bf8f")
	private List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList;
    /**专家成果*/
    @Valid
    @SrmObjGroupMsg(templateGroupName = "专家成果", templateGroupI18Key = "i18n_field_suLR_24e222cf")
	private List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList;

}
