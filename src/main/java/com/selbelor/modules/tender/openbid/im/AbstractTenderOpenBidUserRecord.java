/*
 * Builds the IM group-chat member list for a tender bid-opening chat, using the record's business
 * id as the subpackage id. The purchase-side list gathers the project head's executor and creator,
 * the open-setting attendees, suppliers that have responded, and project-role members. Each member
 * is keyed as account and sub-account joined by an underscore. The sale-side list uses only the
 * project members found by subpackage. Both lists pass through distinctByKey, so the first entry
 * for each account string wins. The purchase method also writes the open setting's check type,
 * process type and current step into TenderFlagInjectionContext before it queries suppliers and
 * members.
 */
package com.selbelor.modules.tender.openbid.im;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingHeadService;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

/**
 * @Title: 招标开标IM默认实现类
 */
@Slf4j
public abstract class AbstractTenderOpenBidUserRecord implements GroupChatRecordUserRpcService {
	/**
	 * Services come from the Spring context rather than injection. Users are added in a fixed
	 * order: executor, creator, attendees, suppliers, project members. Because de-duplication
	 * keeps the first occurrence, an account that is both executor and attendee stays at the
	 * executor's position.
	 */
	@Override
	public List<RecordUserDto> getRecordPurchasePersonInCharge(GroupChatRecordDto imRecordDto) {
		List<RecordUserDto> resultList = new ArrayList<>();

        // 供应商
        TenderProjectSupplierService tenderProjectSupplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        // 项目头
        PurchaseTenderProjectHeadService projectHeadService = SpringContextUtils.getBean(PurchaseTenderProjectHeadService.class);
        //开标设置头
        PurchaseTenderProjectOpenSettingHeadService openSettingHeadService = SpringContextUtils.getBean(PurchaseTenderProjectOpenSettingHeadService.class);

        PurchaseTenderProjectHead purchaseTenderProjectHead = projectHeadService.queryProjectHeadBySubpackageId(imRecordDto.getBusinessId());
        //采购商专员
        RecordUserDto imExecutorUserDTO = new RecordUserDto();
        imExecutorUserDTO.setElsAccount(purchaseTenderProjectHead.getPurchaseExecutorAccount() + "_" + purchaseTenderProjectHead.getPurchaseExecutorSubAccount());
        resultList.add(imExecutorUserDTO);

        //采购商负责人
        RecordUserDto imTendereeUserDTO = new RecordUserDto();
        imTendereeUserDTO.setElsAccount(purchaseTenderProjectHead.getElsAccount() + "_" + purchaseTenderProjectHead.getCreateBy());
        resultList.add(imTendereeUserDTO);
        //开标参会人员
        PurchaseOpenSettingHeadVO settingHeadVO = openSettingHeadService.queryBySubpackageId(imRecordDto.getBusinessId());
        // Without an open setting the method returns only the executor and creator. Suppliers and
        // project-role members are never added, and this call sets no tender flags.
        if (settingHeadVO == null) {
            log.warn("purchaseTenderOpenBidUserRecordServiceImpl:::{}", "开标设置不存在！");
            return resultList;
        }
        // The flags are set before the supplier and member lookups below, so any code that reads
        // TenderFlagInjectionContext during those calls sees this subpackage's settings.
        TenderFlagInjectionContext.setTenderCheckType(settingHeadVO.getCheckType());
        TenderFlagInjectionContext.setTenderProcessType(settingHeadVO.getProcessType());
        TenderFlagInjectionContext.setTenderCurrentStep(settingHeadVO.getCurrentStep());
        List<PurchaseTenderProjectOpenSettingAttendees> attendeesList = settingHeadVO.getAttendeesList();
        if (CollectionUtil.isNotEmpty(attendeesList)) {
            for (PurchaseTenderProjectOpenSettingAttendees attendees : attendeesList) {
                RecordUserDto imUserDTO = new RecordUserDto();
                imUserDTO.setElsAccount(attendees.getElsAccount() + "_" + attendees.getAttendeesElsSubAccount());
                resultList.add(imUserDTO);
            }
        }

        //查询供应商信息数据
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(imRecordDto.getBusinessId());
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        //过滤出已响应的供应商的实例
        tenderProjectSuppliers.stream().filter(tenderProjectSupplier -> "1".equals(tenderProjectSupplier.getPreResponseStatus()) || "1".equals(tenderProjectSupplier.getResponseStatus()) || "1".equals(tenderProjectSupplier.getResultResponseStatus())).forEach(tenderProjectSupplier -> {
            RecordUserDto imUserDTO = new RecordUserDto();
            // A blank sub-account falls back to "1001". For example, supplier account S9 with an
            // empty sub-account becomes S9_1001.
            String supplierSubAccount = StrUtil.isNotBlank(tenderProjectSupplier.getSupplierSubAccount())?tenderProjectSupplier.getSupplierSubAccount():"1001";
            imUserDTO.setElsAccount(tenderProjectSupplier.getSupplierAccount() + "_" + supplierSubAccount);
            resultList.add(imUserDTO);
        });
        //增加项目角色的成员
        List<ElsSubAccountDTO> tenderProjectMember = TenderProjectMemberUtils.getTenderProjectMember(purchaseTenderProjectHead.getId());
        for (ElsSubAccountDTO elsSubAccountDTO : tenderProjectMember) {
            RecordUserDto imUserDTO = new RecordUserDto();
            // This uses the same fallback as for suppliers: a member with a blank sub-account is
            // entered with "1001".
            String supplierSubAccount = StrUtil.isNotBlank(elsSubAccountDTO.getSubAccount())?elsSubAccountDTO.getSubAccount():"1001";
            imUserDTO.setElsAccount(elsSubAccountDTO.getElsAccount() + "_" + supplierSubAccount);
            resultList.add(imUserDTO);
        }
        // Only the first entry for each account string is kept. For example, executor A_u1
        // followed by creator A_u1 yields a single A_u1 entry.
        return resultList.stream().filter(distinctByKey(RecordUserDto::getElsAccount)).collect(Collectors.toList());
	}

	@Override
	public List<RecordUserDto> getRecordSalePersonInCharge(GroupChatRecordDto imRecordDto) {
        List<RecordUserDto> resultList = new ArrayList<>();
        // 获取招标项目成员
        List<ElsSubAccountDTO> tenderProjectMemberList = TenderProjectMemberUtils.getTenderProjectMemberBySubpackageId(imRecordDto.getBusinessId());

        // Unlike the purchase side, no fallback applies to a blank sub-account here, so the key
        // ends with whatever getSubAccount returns.
        if (CollectionUtil.isNotEmpty(tenderProjectMemberList)) {
            for (ElsSubAccountDTO accountDTO : tenderProjectMemberList) {
                RecordUserDto imUserDTO = new RecordUserDto();
                imUserDTO.setElsAccount(accountDTO.getElsAccount() + "_" + accountDTO.getSubAccount());
                resultList.add(imUserDTO);
            }
        }
        return resultList.stream().filter(distinctByKey(RecordUserDto::getElsAccount)).collect(Collectors.toList());
	}
    /**
     * Returns a stateful predicate that passes an element only the first time its key is seen,
     * because putIfAbsent returns null only for a new key. Each call creates a fresh map, so one
     * predicate should serve one stream. The keys here are always concatenated strings and never
     * null, which matters because ConcurrentHashMap rejects null keys.
     */
    static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor)
    {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }
}
