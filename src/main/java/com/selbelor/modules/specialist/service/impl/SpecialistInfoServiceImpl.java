/*
 * Maintains a specialist head record and its education, bidding-history, resume, achievement and
 * specialty child rows, all linked by headId. saveMain inserts the head and then calls insertData.
 * updateMain resolves purchase-organization names through the org RPC service, updates the head,
 * deletes every child set and rebuilds it through the same insertData, so an update fully replaces
 * the children. Deletes remove children before the head. addByEvaResult appends one
 * bidding-history row to the logged-in user's own specialist record, and extractSpecialist turns
 * comma-separated filters into lists for a mapper selection query.
 */
package com.selbelor.modules.specialist.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;
import com.selbelor.modules.specialist.entity.SpecialistHistoryBiddingInfo;
import com.selbelor.modules.specialist.entity.SpecialistInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalResumeInfo;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;
import com.selbelor.modules.specialist.entity.SpecialistSpecialty;
import com.selbelor.modules.specialist.mapper.SpecialistEducationExperienceInfoMapper;
import com.selbelor.modules.specialist.mapper.SpecialistHistoryBiddingInfoMapper;
import com.selbelor.modules.specialist.mapper.SpecialistInfoMapper;
import com.selbelor.modules.specialist.mapper.SpecialistProfessionalResumeInfoMapper;
import com.selbelor.modules.specialist.mapper.SpecialistProfessionalSuccessInfoMapper;
import com.selbelor.modules.specialist.rpc.service.SpecialistInvokeOrgRpcService;
import com.selbelor.modules.specialist.service.SpecialistEducationExperienceInfoService;
import com.selbelor.modules.specialist.service.SpecialistHistoryBiddingInfoService;
import com.selbelor.modules.specialist.service.SpecialistInfoService;
import com.selbelor.modules.specialist.service.SpecialistProfessionalResumeInfoService;
import com.selbelor.modules.specialist.service.SpecialistProfessionalSuccessInfoService;
import com.selbelor.modules.specialist.service.SpecialistSpecialtyService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SpecialistInfoServiceImpl extends ServiceImpl<SpecialistInfoMapper, SpecialistInfo> implements SpecialistInfoService {

	@Autowired
	private SpecialistInfoMapper specialistInfoMapper;
	/**
	 * Each child type is held both as a mapper and as a service: the mappers run deleteByMainId,
	 * and the services run saveBatch.
	 */
	@Autowired
	private SpecialistEducationExperienceInfoMapper specialistEducationExperienceInfoMapper;
	@Autowired
	private SpecialistEducationExperienceInfoService specialistEducationExperienceInfoService;
	@Autowired
	private SpecialistHistoryBiddingInfoMapper specialistHistoryBiddingInfoMapper;
	@Autowired
	private SpecialistHistoryBiddingInfoService specialistHistoryBiddingInfoService;
	@Autowired
	private SpecialistProfessionalResumeInfoMapper specialistProfessionalResumeInfoMapper;
	@Autowired
	private SpecialistProfessionalResumeInfoService specialistProfessionalResumeInfoService;
	@Autowired
	private SpecialistProfessionalSuccessInfoMapper specialistProfessionalSuccessInfoMapper;
	@Autowired
	private SpecialistProfessionalSuccessInfoService specialistProfessionalSuccessInfoService;
	/**
	 * Looks up a purchase organization by account, organization type and code; only updateMain
	 * calls it, to build purchaseOrgDesc.
	 */
	@Autowired
	private SpecialistInvokeOrgRpcService specialistInvokeOrgRpcService;
	@Autowired
	private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
	@Autowired
	private SpecialistSpecialtyService specialistSpecialtyService;

	/**
	 * The head row is written before insertData runs, because insertData copies
	 * specialistInfo.getId() into each child's headId and needs that id set once insert returns.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SpecialistInfo specialistInfo,
						 List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList,
                         List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList,
                         List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList,
                         List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList) {
		specialistInfoMapper.insert(specialistInfo);
		insertData(specialistInfo, specialistEducationExperienceInfoList, specialistHistoryBiddingInfoList, specialistProfessionalResumeInfoList, specialistProfessionalSuccessInfoList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SpecialistInfo specialistInfo,
						   List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList,
                           List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList,
                           List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList,
                           List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList) {
		// The description is recomputed only when purchaseOrg is not blank; a blank purchaseOrg
		// leaves whatever purchaseOrgDesc the incoming entity already carries.
		if (StringUtils.isNotBlank(specialistInfo.getPurchaseOrg())) {
			String orgDesc = "";
			// With several codes, each code is looked up under the current tenant and falls back
			// to account "100000" when there is no match. Each is appended as code_name plus a
			// comma, so "A,B" with names N1 and N2 becomes "A_N1,B_N2," and keeps the trailing
			// comma.
			if (specialistInfo.getPurchaseOrg().contains(",")) {
				String[] orgs = specialistInfo.getPurchaseOrg().split(",");
				for (String org : orgs) {
					PurchaseOrganizationInfoDTO organizationInfo = specialistInvokeOrgRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "purchaseOrganization", org);
					if (organizationInfo == null) {
						organizationInfo = specialistInvokeOrgRpcService.selectByElsAccountAndCode("100000", "purchaseOrganization", org);
					}
					orgDesc = orgDesc + org + "_" + organizationInfo.getOrgName() + ",";
				}
			}else {
				// A single code uses the same tenant-then-"100000" lookup, but no comma is added:
				// "A" becomes "A_N1".
				PurchaseOrganizationInfoDTO organizationInfo = specialistInvokeOrgRpcService.selectByElsAccountAndCode(TenantContext.getTenant(),"purchaseOrganization",specialistInfo.getPurchaseOrg());
				if(organizationInfo == null){
					organizationInfo = specialistInvokeOrgRpcService.selectByElsAccountAndCode("100000","purchaseOrganization",specialistInfo.getPurchaseOrg());
				}
				orgDesc = specialistInfo.getPurchaseOrg() + "_" + organizationInfo.getOrgName();
			}
			specialistInfo.setPurchaseOrgDesc(orgDesc);
		}

		// updateById returns the number of affected rows. Zero means no row matched this entity,
		// and the method throws the translated refresh-and-resubmit message before any child row
		// is touched.
		int count = specialistInfoMapper.updateById(specialistInfo);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}

		// Every child set, specialties included, is deleted by head id before insertData rebuilds
		// it from the given lists and the specialized string. A null list therefore leaves that
		// child set empty after the update.
		specialistEducationExperienceInfoMapper.deleteByMainId(specialistInfo.getId());
		specialistHistoryBiddingInfoMapper.deleteByMainId(specialistInfo.getId());
		specialistProfessionalResumeInfoMapper.deleteByMainId(specialistInfo.getId());
		specialistProfessionalSuccessInfoMapper.deleteByMainId(specialistInfo.getId());
		// 删除擅长专业
		specialistSpecialtyService.deleteByMainId(specialistInfo.getId());
		insertData(specialistInfo, specialistEducationExperienceInfoList, specialistHistoryBiddingInfoList, specialistProfessionalResumeInfoList, specialistProfessionalSuccessInfoList);
	}

	/**
	 * Builds and saves all child rows for one head. Each child gets its headId from the head's id,
	 * and SysUtil.setSysParam is applied with the head as the source. A null list is skipped
	 * entirely, and an empty list skips its saveBatch call.
	 */
	private void insertData(SpecialistInfo specialistInfo, List<SpecialistEducationExperienceInfo> specialistEducationExperienceInfoList, List<SpecialistHistoryBiddingInfo> specialistHistoryBiddingInfoList, List<SpecialistProfessionalResumeInfo> specialistProfessionalResumeInfoList, List<SpecialistProfessionalSuccessInfo> specialistProfessionalSuccessInfoList) {
		// 录入擅长专业
		if (StringUtils.isNotBlank(specialistInfo.getSpecialized())) {
			// Specialty rows come from the comma-separated specialized string, not from a list
			// argument. "A,B" yields two SpecialistSpecialty rows with codes A and B, and because
			// String.split drops trailing empty parts, "A,B," also yields two. Account and
			// sub-account are copied from the head.
			String[] specialtyCodeList = specialistInfo.getSpecialized().split(",");
			List<SpecialistSpecialty> specialistSpecialtyList = new ArrayList<>();
			for (String specialtyCode : specialtyCodeList) {
				SpecialistSpecialty specialistSpecialty = new SpecialistSpecialty();
				specialistSpecialty.setHeadId(specialistInfo.getId());
				specialistSpecialty.setElsAccount(specialistInfo.getElsAccount());
				specialistSpecialty.setSubAccount(specialistInfo.getSubAccount());
				specialistSpecialty.setSpecialtyCode(specialtyCode);
				SysUtil.setSysParam(specialistSpecialty, specialistInfo);
				specialistSpecialtyList.add(specialistSpecialty);
			}
			// Specialties are saved in batches of 1000. The education and bidding-history lists
			// below use 2000, and the resume and achievement lists use the saveBatch overload
			// without a size.
			specialistSpecialtyService.saveBatch(specialistSpecialtyList, 1000);
		}

		if (specialistEducationExperienceInfoList != null) {
			for (SpecialistEducationExperienceInfo entity : specialistEducationExperienceInfoList) {
				//外键设置
				entity.setHeadId(specialistInfo.getId());
				SysUtil.setSysParam(entity, specialistInfo);
			}
			if(!specialistEducationExperienceInfoList.isEmpty()){
				specialistEducationExperienceInfoService.saveBatch(specialistEducationExperienceInfoList,2000);
			}
		}

		if (specialistHistoryBiddingInfoList != null) {
			for (SpecialistHistoryBiddingInfo entity : specialistHistoryBiddingInfoList) {
				//外键设置
				entity.setHeadId(specialistInfo.getId());
				SysUtil.setSysParam(entity, specialistInfo);
			}
			if(!specialistHistoryBiddingInfoList.isEmpty()){
				specialistHistoryBiddingInfoService.saveBatch(specialistHistoryBiddingInfoList,2000);
			}
		}

		if (specialistProfessionalResumeInfoList != null) {
			for (SpecialistProfessionalResumeInfo entity : specialistProfessionalResumeInfoList) {
				//外键设置
				entity.setHeadId(specialistInfo.getId());
				SysUtil.setSysParam(entity, specialistInfo);
			}
			if(!specialistProfessionalResumeInfoList.isEmpty()){
				specialistProfessionalResumeInfoService.saveBatch(specialistProfessionalResumeInfoList);
			}
		}

		if (specialistProfessionalSuccessInfoList != null) {
			for (SpecialistProfessionalSuccessInfo entity : specialistProfessionalSuccessInfoList) {
				//外键设置
				entity.setHeadId(specialistInfo.getId());
				SysUtil.setSysParam(entity, specialistInfo);
			}
			if(!specialistProfessionalSuccessInfoList.isEmpty()){
				specialistProfessionalSuccessInfoService.saveBatch(specialistProfessionalSuccessInfoList);
			}
		}
	}

	/**
	 * Removes the five child sets by head id first and the head row last, in the same order
	 * delBatchMain uses for each id.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		specialistEducationExperienceInfoMapper.deleteByMainId(id);
		specialistHistoryBiddingInfoMapper.deleteByMainId(id);
		specialistProfessionalResumeInfoMapper.deleteByMainId(id);
		specialistProfessionalSuccessInfoMapper.deleteByMainId(id);
		// 删除擅长专业
		specialistSpecialtyService.deleteByMainId(id);
		specialistInfoMapper.deleteById(id);

	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is processed in turn with the same child-then-head order as delMain, and an
		// empty list deletes nothing. Ids are iterated as Serializable: the child deletes take
		// toString() of the id, while deleteById takes it as is.
		for (Serializable id : idList) {
			specialistEducationExperienceInfoMapper.deleteByMainId(id.toString());
			specialistHistoryBiddingInfoMapper.deleteByMainId(id.toString());
			specialistProfessionalResumeInfoMapper.deleteByMainId(id.toString());
			specialistProfessionalSuccessInfoMapper.deleteByMainId(id.toString());
			// 删除擅长专业
			specialistSpecialtyService.deleteByMainId(id.toString());
			specialistInfoMapper.deleteById(id);
		}
	}

	/**
	 * Records the bidding in the current login user's specialist history. The leaders are the
	 * bidding's specialists whose memberRole equals the BID_PRINCIPAL value; a null role never
	 * matches. The row is attached to a SpecialistInfo matching the user's elsAccount and
	 * subAccount, and if the user has no such record, nothing is saved.
	 */
	@Override
	public void addByEvaResult(PurchaseBiddingHead biddingHead) {
        StringBuffer buffer = new StringBuffer();
        List<PurchaseBiddingSpecialist> biddingSpecialList = purchaseBiddingSpecialistMapper.selectByMainId(biddingHead.getId());
        if(CollectionUtil.isNotEmpty(biddingSpecialList)){
            biddingSpecialList = biddingSpecialList.stream().filter(biddingSpecialist -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(biddingSpecialist.getMemberRole())).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(biddingSpecialList)){
                biddingSpecialList.stream().forEach(biddingSpecialist -> {
                    // Each principal adds name_subAccount followed by a semicolon. For example,
                    // two principals give "n1_s1;n2_s2;".
                    buffer.append(biddingSpecialist.getName()).append("_").append(biddingSpecialist.getSubAccount()).append(";");
                });
            }
        }
        LoginUser user = SysUtil.getLoginUser();
        QueryWrapper<SpecialistInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(SpecialistInfo::getElsAccount,user.getElsAccount());
        queryWrapper.lambda().eq(SpecialistInfo::getSubAccount,user.getSubAccount());
        // list runs through this service's own mapper via ServiceImpl. When several records match,
        // only the first in the returned order receives the history row.
        List<SpecialistInfo> specialistInfos = list(queryWrapper);
        if(!specialistInfos.isEmpty()){
            SpecialistHistoryBiddingInfo historyBiddingInfo = new SpecialistHistoryBiddingInfo();
            historyBiddingInfo.setBiddingNumber(biddingHead.getBiddingNumber());
            historyBiddingInfo.setBiddingName(biddingHead.getBiddingDesc());
            historyBiddingInfo.setBiddingStatus(biddingHead.getBiddingStatus());
            historyBiddingInfo.setPurchaseName(biddingHead.getBusAccount());
            historyBiddingInfo.setBiddingDate(biddingHead.getBidBeginTime());
            // The evaluation date is the time this method runs, while biddingDate is taken from
            // the bidding's bid begin time.
            historyBiddingInfo.setEvaluationBiddingDate(new Date());
            historyBiddingInfo.setPurchaseName(user.getEnterpriseName());
            historyBiddingInfo.setCompany(biddingHead.getCompany());
            // substring cuts the final semicolon, so "n1_s1;n2_s2;" is stored as "n1_s1;n2_s2".
            // With no principal the leader is null, not an empty string.
            historyBiddingInfo.setEvaluationLeader(buffer.length() > 0 ? buffer.toString().substring(0,buffer.length()-1):null);
            // The account fields and headId come from the matched specialist, not from the bidding
            // head, so the row lands in that specialist's history.
            historyBiddingInfo.setElsAccount(specialistInfos.get(0).getElsAccount());
            historyBiddingInfo.setSubAccount(specialistInfos.get(0).getSubAccount());
            historyBiddingInfo.setHeadId(specialistInfos.get(0).getId());
            specialistHistoryBiddingInfoService.save(historyBiddingInfo);
        }
	}

	/**
	 * Splits the comma-separated specialized and specialistClasses filters into lists, leaving a
	 * list empty when its filter is blank: "S1,S2" becomes [S1, S2]. specialAccountList and
	 * actualExtractNumber pass through unchanged, and the mapper query decides which rows match
	 * and how many come back.
	 */
	@Override
	public List<SpecialistInfo> extractSpecialist(SpecialistInfo specialist, Set<String> specialAccountList, int actualExtractNumber) {
		List<String> specializedCodeList = new ArrayList<>();
		if(StringUtils.isNotBlank(specialist.getSpecialized())){
			specializedCodeList.addAll(Arrays.asList(specialist.getSpecialized().split(",")));
		}
		List<String> specialistClassesCodeList = new ArrayList<>();
		if(StringUtils.isNotBlank(specialist.getSpecialistClasses())){
			specialistClassesCodeList.addAll(Arrays.asList(specialist.getSpecialistClasses().split(",")));
		}
		return specialistInfoMapper.extractSpecialist(specialist,specialAccountList,specializedCodeList,specialistClassesCodeList,actualExtractNumber);
	}
}
