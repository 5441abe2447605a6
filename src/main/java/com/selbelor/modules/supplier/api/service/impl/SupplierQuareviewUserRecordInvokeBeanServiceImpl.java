/*
 * Looks up the qualification review head whose id matches the record id, then returns a
 * one-element user list built from that head's target account.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("supplierQuarevieImUserRecordServiceImpl")
public class SupplierQuareviewUserRecordInvokeBeanServiceImpl extends ImBaseUserRecordRpcService {

    @Resource
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;


    /**
     * 获取资质审查单对应供应商账号下的负责人
     */
    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        SupplierAccessMgmtQuareviewHead supplierAccessMgmtQuareviewHead = supplierAccessMgmtQuareviewHeadService.getById(imRecordDto.getRecordId());
        // Fails with IllegalArgumentException when no head matches the record id, carrying the
        // translated message that names the missing id; without it the next line would throw a
        // NullPointerException.
        Assert.isTrue(null != supplierAccessMgmtQuareviewHead, I18nUtil.translate( "i18n_alert_fail_bidding_record_id_no_found_bidding", "资质审查单[" + imRecordDto.getRecordId() + "]不存在", imRecordDto.getRecordId() ));
        String toElsAccount = supplierAccessMgmtQuareviewHead.getToElsAccount();
        ImUserDTO imUserDTO = new ImUserDTO();
        // Only the account is set on the DTO, formed as the target account plus "_1001", e.g.
        // "200123" becomes "200123_1001".
        imUserDTO.setElsAccount(toElsAccount + "_" + "1001");
        // Always exactly one user per record, returned in a new mutable list.
        return Lists.newArrayList(imUserDTO);
    }


}
