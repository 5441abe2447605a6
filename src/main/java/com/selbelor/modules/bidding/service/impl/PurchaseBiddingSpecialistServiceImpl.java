/*
 * Maintains the project members and evaluation experts of a bidding head. saveMember replaces the
 * whole member list of a head within one transaction after several checks. The caller must already
 * be a stored bid principal, the head must not be cancelled or past a closed evaluation, and the
 * new list must contain a principal. Every expert who already has evaluation results must remain
 * an evaluation member. The other methods read or delete through the mapper.
 */
package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.entity.PurchaseBiddingEvaResult;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingEvaResultMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseBiddingSpecialistServiceImpl extends ServiceImpl<PurchaseBiddingSpecialistMapper, PurchaseBiddingSpecialist>
        implements PurchaseBiddingSpecialistService {

    @Autowired
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;

    @Autowired
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;
    
    @Autowired
    private PurchaseBiddingEvaResultMapper purchaseBiddingEvaResultMapper;

    @Override
    public List<PurchaseBiddingSpecialist> selectByMainId(String mainId) {
        return purchaseBiddingSpecialistMapper.selectByMainId(mainId);
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMember(String mainId, List<PurchaseBiddingSpecialist> specialists) {
    	
    	LoginUser user = SysUtil.getLoginUser();
    	
    	// Permission is checked against the members stored before the replacement, so only an
    	// existing principal can save, and a head with no members yet rejects every caller.
    	List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(mainId).stream().filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
				.filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole())).map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
		if (! specialistList.contains(user.getSubAccount())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding","只有招标负责人可以操作！"));
		}
		
		PurchaseBiddingHead head=purchaseBiddingHeadMapper.selectById(mainId);
		Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(head.getBiddingStatus()),I18nUtil.translate("","单据已作废不允许操作！"));
		Date evaEndTime = head.getEvaEndTime();
		// Editing is blocked only when the evaluation end time has passed and bidEvaluationEnd is
		// "1". If either condition alone holds, saving is still allowed.
		if (evaEndTime.before(new Date()) && "1".equals(head.getBidEvaluationEnd())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_bid_cut_off_time_arrived_bidding","评标截止时间已到，不能操作！"));
		}
        // The new list needs at least one BID_PRINCIPAL role of any member type. The permission
        // check above also requires the PROJECT type.
        List<PurchaseBiddingSpecialist> list = specialists.stream().filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole())).collect(Collectors.toList());
        if (list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_not_principal","项目成员必须包含一个招标负责人！"));
        }
        // Each sub-account that already has an evaluation result for this head must reappear among
        // the incoming EVA_BID members, so an expert who has scored cannot be removed. distinct
        // avoids checking one expert once per result row.
        List<PurchaseBiddingEvaResult> biddingEvaResultList = purchaseBiddingEvaResultMapper.selectList(new LambdaQueryWrapper<PurchaseBiddingEvaResult>().eq(PurchaseBiddingEvaResult::getHeadId, mainId));
        List<String> resultSubAccountList = biddingEvaResultList.stream().map(PurchaseBiddingEvaResult::getSubAccount).distinct().collect(Collectors.toList());
        
        List<String> evaBiddingList=specialists.stream().filter(o -> MemberTypeEnum.EVA_BID.getValue().equals(o.getMemberType())).map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        for(String subAccount:resultSubAccountList) {
        	if(!evaBiddingList.contains(subAccount)) {
        		throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_specialistNotDel", "已经评标的专家不能删除！"));
        	}
        }

        // Members are replaced by delete then reinsert. The transaction ensures a failure in the
        // checks or in saveBatch rolls back the delete as well.
        purchaseBiddingSpecialistMapper.deleteByMainId(mainId);
        for (PurchaseBiddingSpecialist specialist : specialists) {
        	specialist.setElsAccount(TenantContext.getTenant());
			specialist.setHeadId(mainId);
			// Clearing ids makes saveBatch insert fresh rows rather than update the rows just
			// deleted. Tenant, head and deleted flag are stamped so client values cannot move
			// members to another head or tenant.
			specialist.setId(null);
			// Any value other than "1", including null, is normalized to "0".
			if (!"1".equals(specialist.getProjectMemberType())) {
				specialist.setProjectMemberType("0");
			}
            specialist.setDeleted(CommonConstant.DEL_FLAG_0);
        }
        // Rows are written in batches of up to 2000.
        saveBatch(specialists, 2000);

    }

    @Override
    public void delete(Wrapper<PurchaseBiddingSpecialist> queryWrapper) {
        purchaseBiddingSpecialistMapper.delete(queryWrapper);
    }

    @Override
    public List<PurchaseBiddingSpecialist> selectMemberType1ByMainId(String mainId) {
        // Members are filtered in memory from the full list of the head. Only memberType "1" is
        // kept, and the result is an empty list when none match.
        List<PurchaseBiddingSpecialist> result = new java.util.ArrayList<>();
        for (PurchaseBiddingSpecialist specialist : selectByMainId(mainId)) {
            if ("1".equals(specialist.getMemberType())) {
                result.add(specialist);
            }
        }
        return result;
    }
}
