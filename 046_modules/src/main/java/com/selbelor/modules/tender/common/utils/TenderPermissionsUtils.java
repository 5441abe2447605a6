/*
 * Checks whether the logged-in user from SysUtil holds a given role on one tender subpackage, with
 * each method loading that subpackage's members and testing whether the user is among them.
 * Project members and jury members are matched on an "elsAccount_subAccount" key, while suppliers
 * and purchasers are matched on the enterprise account alone. Services are looked up from the
 * Spring context on each call, so these methods need a running context and a login user. A second,
 * fallback list is queried only when the first match fails.
 */
package com.selbelor.modules.tender.common.utils;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;
import com.selbelor.modules.tender.evaluation.enumerate.JuryMemberConfirmStatusEnum;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberRecordsService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberService;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.notice.service.PurchaseTenderSupplierInvitationService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.List;
import java.util.stream.Collectors;

public class TenderPermissionsUtils {
    /**
     * Builds one "elsAccount_subAccount" key per project member, for example "100000" and "1001"
     * give "100000_1001", and grants access only when the user's own key is in that list.
     */
    public static boolean checkBidingUserAndPurchaseExecutorPermission(String subpackageId) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        List<ElsSubAccountDTO> accountList = TenderProjectMemberUtils.getTenderProjectMemberBySubpackageId(subpackageId);
        List<String> userAccountList = accountList.stream().map(account->{
            return account.getElsAccount() + "_"+account.getSubAccount();
        }).collect(Collectors.toList());
        // If the subpackage has no members the list is empty, and the result is false.
        if (userAccountList.contains(loginUser.getElsAccount() + "_" + loginUser.getSubAccount())) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前登录账号是不是投标主体或者是采购主体 如果不是 则校验是否为受邀供应商
     */
    public static boolean checkBidingOrgPermission(String subpackageId) {
        // Only the enterprise account is compared here, so every sub-account of a matching
        // supplier or purchasing enterprise passes.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        TenderProjectSupplierService supplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        TenderProjectSupplier supplier = new TenderProjectSupplier();
        supplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> supplierList = supplierService.selectBySubpackageId(supplier);
        List<String> userAccountList = supplierList.stream().map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
        List<String> purchaseAccountList = supplierList.stream().map(TenderProjectSupplier::getPurchaseEnterpriseAccount).collect(Collectors.toList());
        // One match on either the supplier side or the purchaser side of any supplier row is
        // enough.
        if (userAccountList.contains(loginUser.getElsAccount()) || purchaseAccountList.contains(loginUser.getElsAccount())) {
            return true;
        } else {
            // The invitation list is loaded only for users who are neither a recorded supplier nor
            // a purchaser of this subpackage.
            PurchaseTenderSupplierInvitationService invitationService = SpringContextUtils.getBean(PurchaseTenderSupplierInvitationService.class);
            List<PurchaseTenderSupplierInvitation> invitationSupplierList = invitationService.selectBySubpackageId(subpackageId);
            userAccountList = invitationSupplierList.stream().map(PurchaseTenderSupplierInvitation::getSupplierAccount).collect(Collectors.toList());
            if (userAccountList.contains(loginUser.getElsAccount())) {
                return true;
            }
            return false;
        }
    }

    /**
     * 校验是否是评委权限
     */
    public static boolean checkJuryMemberPermission(String subpackageId) {
        // Appointed jury members are checked first, keyed by account plus sub-account in the same
        // way as project members.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        PurchaseTenderProjectJuryMemberService juryMemberService = SpringContextUtils.getBean(PurchaseTenderProjectJuryMemberService.class);
        List<PurchaseTenderProjectJuryMember> juryMemberList = juryMemberService.queryBySubpackageId(subpackageId);
        List<String> userAccountList = juryMemberList.stream().map(account->{
            return account.getElsAccount() + "_"+account.getElsSubAccount();
        }).collect(Collectors.toList());
        if (userAccountList.contains(loginUser.getElsAccount() + "_" + loginUser.getSubAccount())) {
            return true;
        } else {
            // 判断授权人的权限
            PurchaseTenderProjectJuryMemberRecordsService juryMemberRecordsService = SpringContextUtils.getBean(PurchaseTenderProjectJuryMemberRecordsService.class);
            // As a fallback, jury member records are loaded only with CONFIRMED status, so records
            // not yet confirmed never grant access.
            List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList = juryMemberRecordsService.selectBySubpackageId(subpackageId, JuryMemberConfirmStatusEnum.CONFIRMED.getValue());
            userAccountList = juryMemberRecordList.stream().map(account->{
                return account.getElsAccount() + "_"+account.getElsSubAccount();
            }).collect(Collectors.toList());
            if (userAccountList.contains(loginUser.getElsAccount() + "_" + loginUser.getSubAccount())) {
                return true;
            }
            return false;
        }
    }
}
