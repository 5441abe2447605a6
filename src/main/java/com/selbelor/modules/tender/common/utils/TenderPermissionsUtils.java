/*
 * Decides whether the logged-in user may act on a subpackage in one of three roles: project
 * member, bidding supplier or evaluation committee member. Each check takes the current user from
 * SysUtil.getLoginUser, loads the matching list for the subpackage and tests whether the user's
 * account key is in it. Services are looked up through SpringContextUtils on each call rather than
 * injected, as the methods are static.
 */
package com.selbelor.modules.tender.common.utils;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;
import com.selbelor.modules.tender.evaluation.enumerate.JuryMemberConfirmStatusEnum;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberRecordsService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.List;
import java.util.stream.Collectors;

public class TenderPermissionsUtils {

    /**
     * 验证当前用户是否为分包的项目成员
     *
     * @param subpackageId
     * @return
     */
    public static boolean checkBidingUserAndPurchaseExecutorPermission(String subpackageId) {
        LoginUser loginUser = SysUtil.getLoginUser();

        List<ElsSubAccountDTO> accountList = TenderProjectMemberUtils.getTenderProjectMemberBySubpackageId(subpackageId);
        // Members are keyed as account and sub-account joined by an underscore, e.g. account X
        // with sub-account 1001 becomes "X_1001", so the same sub-account under another account
        // does not match.
        List<String> userAccountList = accountList.stream().map((ElsSubAccountDTO account)->{
            return account.getElsAccount() + "_" + account.getSubAccount();
        }).collect(Collectors.toList());
        // The current user is keyed the same way, so only an exact account and sub-account pair
        // grants access.
        if (userAccountList.contains(loginUser.getElsAccount() + "_" + loginUser.getSubAccount())) {
            return true;
        }
        return false;
    }

    /**
     * 验证当前用户所属账号是否为分包的投标供应商
     *
     * @param subpackageId
     * @return
     */
    public static boolean checkBidingOrgPermission(String subpackageId) {
        LoginUser loginUser = SysUtil.getLoginUser();

        // The supplier query takes an entity carrying just the subpackage id as its filter.
        TenderProjectSupplierService tenderProjectSupplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        TenderProjectSupplier tenderProjectSupplier = new TenderProjectSupplier();
        tenderProjectSupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> supplierList = tenderProjectSupplierService.selectBySubpackageId(tenderProjectSupplier);

        // Suppliers are matched on the main account only, so every sub-account under a bidding
        // supplier's account passes this check.
        List<String> userAccountList = supplierList.stream().map((TenderProjectSupplier supplier)->{
            return supplier.getSupplierAccount();
        }).collect(Collectors.toList());

        if (userAccountList.contains(loginUser.getElsAccount())) {
            return true;
        }

        return false;
    }

    /**
     * 验证当前用户是否为分包的评标委员会成员（含已确认的成员记录）
     *
     * @param subpackageId
     * @return
     */
    public static boolean checkJuryMemberPermission(String subpackageId) {
        LoginUser loginUser = SysUtil.getLoginUser();

        // Current committee members are checked first, and the member records are queried only
        // when the user is not among them.
        PurchaseTenderProjectJuryMemberService purchaseTenderProjectJuryMemberService = SpringContextUtils.getBean(PurchaseTenderProjectJuryMemberService.class);
        List<PurchaseTenderProjectJuryMember> juryMemberList = purchaseTenderProjectJuryMemberService.queryBySubpackageId(subpackageId);

        List<String> userAccountList = juryMemberList.stream().map((PurchaseTenderProjectJuryMember account)->{
            return account.getElsAccount() + "_" + account.getElsSubAccount();
        }).collect(Collectors.toList());

        if (userAccountList.contains(loginUser.getElsAccount() + "_" + loginUser.getSubAccount())) {
            return true;
        }

        PurchaseTenderProjectJuryMemberRecordsService purchaseTenderProjectJuryMemberRecordsService = SpringContextUtils.getBean(PurchaseTenderProjectJuryMemberRecordsService.class);
        // Only records whose confirm status is CONFIRMED count, so a user with a record in any
        // other status is refused unless listed as a current member.
        List<PurchaseTenderProjectJuryMemberRecord> juryMemberRecordList = purchaseTenderProjectJuryMemberRecordsService.selectBySubpackageId(subpackageId, JuryMemberConfirmStatusEnum.CONFIRMED.getValue());

        userAccountList = juryMemberRecordList.stream().map((PurchaseTenderProjectJuryMemberRecord account)->{
            return account.getElsAccount() + "_" + account.getElsSubAccount();
        }).collect(Collectors.toList());
        if (userAccountList.contains(loginUser.getElsAccount() + "_" + loginUser.getSubAccount())) {
            return true;
        }

        return false;
    }
}
