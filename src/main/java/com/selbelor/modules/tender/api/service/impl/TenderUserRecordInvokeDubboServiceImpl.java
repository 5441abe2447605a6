/*
 * Assembles the chat members for a subpackage. It adds every signed-in supplier registered under
 * the subpackage, then the purchase executor, then the project's account paired with its creator.
 * Both lookups use the record's business id as the subpackage id: suppliers come from
 * TenderProjectSupplierService and the project head from PurchaseTenderProjectHeadService. Members
 * are returned in that order, each written as main account, underscore, sub-account.
 */
package com.selbelor.modules.tender.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.im.api.dto.GroupChatRecordDto;
import com.selbelor.modules.im.api.dto.RecordUserDto;
import com.selbelor.modules.im.api.service.GroupChatRecordUserRpcService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "supplierTenderImUserRecordServiceImpl")
public class TenderUserRecordInvokeDubboServiceImpl implements GroupChatRecordUserRpcService {
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    private PurchaseTenderProjectHeadService projectHeadService;

    @Override
    public List<RecordUserDto> loadGroupChatUserByRecord(GroupChatRecordDto imRecordDto) {
        List<RecordUserDto> resultList = new ArrayList<>();

        // 新建供应商对象用来查询供应商报名列表
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        // selectBySubpackageId takes a probe entity rather than a bare id, and only the subpackage
        // id is set on it.
        querySupplier.setSubpackageId(imRecordDto.getBusinessId());
        // 查询当前分包下的供应商列表
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService
                .selectBySubpackageId(querySupplier);
        // 筛选出签到了的供应商
        tenderProjectSuppliers.stream()
                .filter(tenderProjectSupplier -> "1".equals(tenderProjectSupplier.getSignIn()))
                .forEach(tenderProjectSupplier -> {
                    // Only suppliers whose signIn is exactly "1" reach this point, and "1".equals
                    // keeps a null signIn from throwing. Each matching row adds one entry, so
                    // repeated account pairs are not merged.
                    RecordUserDto imUserDTO = new RecordUserDto();
                    imUserDTO.setElsAccount(tenderProjectSupplier.getSupplierAccount() + "_"
                            + tenderProjectSupplier.getSupplierSubAccount());
                    resultList.add(imUserDTO);
                });

        // 当前招标项目的采购员信息
        PurchaseTenderProjectHead purchaseTenderProjectHead = projectHeadService
                .queryProjectHeadBySubpackageId(imRecordDto.getBusinessId());
        // The executor and tenderee are appended after the suppliers, so with no signed-in
        // supplier the list still holds these two.
        RecordUserDto imExecutorUserDTO = new RecordUserDto();
        imExecutorUserDTO.setElsAccount(purchaseTenderProjectHead.getPurchaseExecutorAccount() + "_"
                + purchaseTenderProjectHead.getPurchaseExecutorSubAccount());
        resultList.add(imExecutorUserDTO);

        // 招标人账号：项目所属账号 + 创建人
        RecordUserDto imTendereeUserDTO = new RecordUserDto();
        imTendereeUserDTO.setElsAccount(purchaseTenderProjectHead.getElsAccount() + "_"
                + purchaseTenderProjectHead.getCreateBy());
        resultList.add(imTendereeUserDTO);
        return resultList;
    }
}
