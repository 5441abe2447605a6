/*
 * Finds who should receive instant-message notices about a supplier qualification review head. The
 * head is loaded by record id and checked before the type is looked at, so an unknown id fails
 * even when the type matches no branch. The purchase review type fans out through the inherited
 * group-chat query on the head's target account. The sale review type yields one user built from
 * the head's own account and its creator.
 */
package com.selbelor.modules.global.api.service.impl;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtQuareviewHeadService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc  供应商评审消息通知
 * 
 */
@Service("supplierQuarevieImUserRecordService")
public class SupplierQuareviewUserRecordInvokeBeanService extends ImBaseUserRecordRpcService {

    @Resource
    private SupplierAccessMgmtQuareviewHeadService supplierAccessMgmtQuareviewHeadService;

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        List<ImUserDTO> resultList = new ArrayList<>();
        SupplierAccessMgmtQuareviewHead head = supplierAccessMgmtQuareviewHeadService.getById(imRecordDto.getRecordId());
        // Spring's Assert throws IllegalArgumentException when no head exists; the default text
        // already has the id concatenated, and the id is also passed as an argument.
        Assert.isTrue(null != head, I18nUtil.translate("i18n_alert_fail_bidding_record_id_no_found_bidding", "资质审查单[" + imRecordDto.getRecordId() + "]不存在", new String[]{imRecordDto.getRecordId()}));
        String elsAccount = head.getElsAccount();
        String toElsAccount = head.getToElsAccount();
        if (ImRecordTypeEnum.SUPPLIER_ACCESS_MGMT_QUAREVIEW_PURCHASE.getValue().equals(imRecordDto.getType())) {
            // Returns the inherited query's result directly, so resultList is not used on this
            // path.
            return queryAllUserWithGroupChat(Lists.newArrayList(toElsAccount));
        } else if (ImRecordTypeEnum.SUPPLIER_ACCESS_MGMT_QUAREVIEW_SALE.getValue().equals(imRecordDto.getType())) {
            ImUserDTO imUserDTO = new ImUserDTO();
            // Recipient key is the head's own account plus its creator, e.g. 200002 and user3 give
            // 200002_user3.
            imUserDTO.setElsAccount(elsAccount + "_" + head.getCreateBy());
            resultList.add(imUserDTO);
        }
        // Empty for any type other than the two review types.
        return resultList;
    }

}
