/*
 * Builds the request payload that creates one member under a company account, from either a
 * purchase-side or a sale-side person record. Both constructors copy the open corp ID and wrap a
 * single EmployeeInfo in a list. They then decide whether an email activation notice is sent.
 * EmployeeInfo fills either the mobile or the email according to accountType. This matches the
 * rule that turns the email notice off for mobile accounts.
 */
package com.selbelor.modules.electronsign.fadada.dto;

import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class FadadaCreateMemberDTO {

    private String openCorpId;

    private List<EmployeeInfo> employeeInfos;

    // 是否发送邮件激活通知（默认发送）
    private boolean notifyActiveByEmail = true;

    public FadadaCreateMemberDTO (PurchaseFadadaOrgPsn purchaseFadadaOrgPsn, String accountType) {
        this.openCorpId = purchaseFadadaOrgPsn.getOpenCorpId();
        List<EmployeeInfo> employeeInfos = new ArrayList<>();
        employeeInfos.add(this.new EmployeeInfo(purchaseFadadaOrgPsn, accountType));
        this.employeeInfos = employeeInfos;

        // The flag stays true only when the record's value is exactly "1" and accountType is not
        // "mobile"; "1" with "email" gives true, "1" with "mobile" gives false, and a null value
        // gives false.
        if (!"1".equals(purchaseFadadaOrgPsn.getNotifyActiveByEmail())) {
            notifyActiveByEmail = false;
        }
        if ("mobile".equals(accountType)) {
            notifyActiveByEmail = false;
        }
    }

    /**
     * Follows the same rules as the purchase-side constructor, applied to a sale-side record.
     */
    public FadadaCreateMemberDTO (SaleFadadaOrgPsn saleFadadaOrgPsn, String accountType) {
        this.openCorpId = saleFadadaOrgPsn.getOpenCorpId();
        List<EmployeeInfo> employeeInfos = new ArrayList<>();
        employeeInfos.add(this.new EmployeeInfo(saleFadadaOrgPsn, accountType));
        this.employeeInfos = employeeInfos;

        if (!"1".equals(saleFadadaOrgPsn.getNotifyActiveByEmail())) {
            notifyActiveByEmail = false;
        }
        if ("mobile".equals(accountType)) {
            notifyActiveByEmail = false;
        }
    }

    @Data
    class EmployeeInfo {
        // 成员名字
        private String memberName;
        // 内部标识
        private String internalIdentifier;
        // 邮箱
        private String memberEmail;
        // 手机号（按账号类型与邮箱二选一）
        private String memberMobile;
        // 组织编号
        private long[] memberDeptIds;

        public EmployeeInfo (PurchaseFadadaOrgPsn purchaseFadadaOrgPsn, String accountType) {
            this.memberName = purchaseFadadaOrgPsn.getMemberName();
            this.internalIdentifier = purchaseFadadaOrgPsn.getInternalIdentifier();

            // Only the exact value "mobile" fills the phone; any other accountType, including
            // null, fills the email, and the unused contact field stays null.
            if ("mobile".equals(accountType)) {
                this.memberMobile = purchaseFadadaOrgPsn.getMemberMobile();
            } else {
                this.memberEmail = purchaseFadadaOrgPsn.getMemberEmail();
            }
        }

        public EmployeeInfo (SaleFadadaOrgPsn saleFadadaOrgPsn, String accountType) {
            this.memberName = saleFadadaOrgPsn.getMemberName();
            this.internalIdentifier = saleFadadaOrgPsn.getInternalIdentifier();

            // Uses the same mobile-or-email choice for sale-side records.
            if ("mobile".equals(accountType)) {
                this.memberMobile = saleFadadaOrgPsn.getMemberMobile();
            } else {
                this.memberEmail = saleFadadaOrgPsn.getMemberEmail();
            }
        }
    }

}
