/*
 * Reads and deletes bid-opening information records for a subpackage, narrowing the queries by the
 * check type, process type and current step that TenderFlagInjectionContext holds for the current
 * call. The general query first loads the project head and the opening-setting head through beans
 * fetched from the Spring context, then decides whether the current account sees every record or
 * only its own. The sign-in query sets the tenant itself before building its conditions, and the
 * head-id lookup filters on that id alone.
 */
package com.selbelor.modules.tender.openbid.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;
import com.selbelor.modules.tender.openbid.mapper.PurchaseTenderProjectOpenInfoRecordsMapper;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenInfoRecordsService;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectOpenInfoRecordsServiceImpl extends BaseServiceImpl<PurchaseTenderProjectOpenInfoRecordsMapper, PurchaseTenderProjectOpenInfoRecords> implements PurchaseTenderProjectOpenInfoRecordsService {

    @Override
    public void deleteByMainId(String subpackageId) {
        // Only the subpackage id comes from the caller; the three flags are read from
        // TenderFlagInjectionContext, so they must already be set for this call.
        baseMapper.deleteBySubpackageId(subpackageId, TenderFlagInjectionContext.getTenderCheckType(), TenderFlagInjectionContext.getTenderProcessType(),TenderFlagInjectionContext.getTenderCurrentStep());
    }


    @Override
    public List<PurchaseTenderProjectOpenInfoRecords> queryOpenInfoRecordsBySubpackageId(String subpackageId) {
        //查询项目详情
        PurchaseTenderProjectHeadService projectHeadService = SpringContextUtils.getBean(PurchaseTenderProjectHeadService.class);
        // If no project head is returned, the account getters below throw a NullPointerException.
        PurchaseTenderProjectHeadVO tenderProjectHeadVO = projectHeadService.queryProjectHeadBySubpackageId(subpackageId);
        //查询开标会议设置信息
        PurchaseTenderProjectOpenSettingHeadServiceImpl openSettingHeadService = SpringContextUtils.getBean(PurchaseTenderProjectOpenSettingHeadServiceImpl.class);
        // The bean is looked up by its implementation class, not by the interface; its view object
        // supplies the attendee list used below.
        PurchaseOpenSettingHeadVO purchaseOpenSettingHeadVO = openSettingHeadService.queryBySubpackageId(subpackageId);
        //获取当前账号、代理方账号及采购执行账号
        String elsAccount=TenantContext.getTenant();
        String agencyElsAccount=tenderProjectHeadVO.getAgencyElsAccount();
        String purchaseExecutorAccount=tenderProjectHeadVO.getPurchaseExecutorAccount();

        List<PurchaseTenderProjectOpenSettingAttendees> attendeesList=purchaseOpenSettingHeadVO.getAttendeesList();
        // Stays null when the setting has no attendees, and the isNotEmpty check below then treats
        // the attendee test as false.
        List<String> attendeesElsAccounts=null;
        if (CollectionUtil.isNotEmpty(attendeesList)){
            attendeesElsAccounts=attendeesList.stream().map(x->x.getAttendeesElsAccount()).collect(Collectors.toList());
        }

        // Example: with current account A, executor P, agency G and attendees [A, C], A is in the
        // attendee list, so elsAccount is cleared before the query; an account D that matches none
        // of these is passed through unchanged.
        if (elsAccount.equals(purchaseExecutorAccount) || elsAccount.equals(agencyElsAccount) ||
                (CollectionUtil.isNotEmpty(attendeesElsAccounts) && attendeesElsAccounts.contains(elsAccount))){
            //采购方、代理方或开标参会人员不按当前账号过滤
            elsAccount="";
        }
        // The executor account is always passed along with the possibly cleared current account,
        // and the flags are again read from the context.
        return baseMapper.selectBySubpackageId(subpackageId,
                TenderFlagInjectionContext.getTenderCheckType(),
                TenderFlagInjectionContext.getTenderProcessType(),
                TenderFlagInjectionContext.getTenderCurrentStep(),
                purchaseExecutorAccount,elsAccount);
    }

    @Override
    public List<PurchaseTenderProjectOpenInfoRecords> queryOpenInfoRecordsSignMessageBySubpackageId(String subpackageId,String elsAccount) {
        // The given account replaces whatever tenant TenantContext held, and the method does not
        // set the previous value back.
        TenantContext.setTenant(elsAccount);
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        LambdaQueryWrapper<PurchaseTenderProjectOpenInfoRecords> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(PurchaseTenderProjectOpenInfoRecords::getSubpackageId, subpackageId);
        lambdaQueryWrapper.eq(PurchaseTenderProjectOpenInfoRecords::getCheckType,TenderFlagInjectionContext.getTenderCheckType());
        // Example: for a post-trial, two-step tender, all four conditions apply; for any other
        // pairing only subpackage id and check type are matched, so records of every step are
        // returned.
        if (SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType) && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)){
            lambdaQueryWrapper.eq(PurchaseTenderProjectOpenInfoRecords::getProcessType, TenderFlagInjectionContext.getTenderProcessType());
            lambdaQueryWrapper.eq(PurchaseTenderProjectOpenInfoRecords::getCurrentStep, TenderFlagInjectionContext.getTenderCurrentStep());
        }
        // IService.list runs the wrapper's conditions joined with AND.
        return list(lambdaQueryWrapper);
    }

    @Override
    public List<PurchaseTenderProjectOpenInfoRecords> selectByMainId(String headId) {
        // Matches on head id alone, without the tender flags the other queries use.
        return list(new LambdaQueryWrapper<PurchaseTenderProjectOpenInfoRecords>().eq(PurchaseTenderProjectOpenInfoRecords::getHeadId, headId));
    }

}
