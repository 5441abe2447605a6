/*
 * Defines the Fadada sign-task status codes. Each code has a wire value equal to its constant name
 * and a display description. Two static adapters turn the numeric status strings from
 * SypmFddDocContractStatusEnum and SypmFddDocSignStatusEnum into those task statuses. Each adapter
 * call returns a new HashMap: the contract adapter fills four keys and the signer adapter fills
 * two. Any status that no branch matches, null included, comes back as sign_progress with an empty
 * reason.
 */
package com.selbelor.modules.electronsign.fadada.enums;

import java.util.HashMap;
import java.util.Map;

public enum FadadaSignTaskStatusEnum {

    task_created("task_created", "任务创建中"),
    sign_progress("sign_progress", "签署中"),
    sign_completed("sign_completed", "签署完成"),
    task_finished("task_finished", "任务已完成"),
    task_terminated("task_terminated", "任务已终止"),

    abolishing("abolishing", "作废中"),
    revoked("revoked", "已作废");

    /**
     * The lowercase status string that is placed in the adapters' signTaskStatus entry.
     */
    private String value;
    private String desc;

    private FadadaSignTaskStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Each branch calls equals on the enum's value, so a null status matches nothing and goes to
     * the default. DRAFT, FILLING, REFUSED_FILL and INVALIDATING ("0", "8", "9", "10") have no
     * branch, so they also yield sign_progress. For example, "2" (COMPLETED) gives task_finished,
     * isAutoFinish "1", reason "" and voucherSendBackFlag "0".
     */
    public static Map<String, String> sypmFddTaskStatusAdapter(String status) {
        Map<String, String> map = new HashMap<>();
        String signTaskStatus = "";
        String reason = "";
        // Flags are the strings "0" and "1", not booleans, and each one starts at "0".
        String isAutoFinish = "0";
        // Set to "1" only in the five branches that terminate the task; COMPLETED leaves it at
        // "0".
        String voucherSendBackFlag = "0";
        // 签署任务现有状态：任务创建中 -> 签署中 -> 签署完成 / 任务已终止 -> 任务已完成
        // 合同状态：0-草稿;1-待他人签署;2-已完成;3-已过期;4-已撤销;5-已拒签;6-已逾期;7-已作废;8-填写中;9-已拒填;10-作废确认中
        if (SypmFddDocContractStatusEnum.COMPLETED.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_finished.getValue();
            isAutoFinish = "1";
        } else if (SypmFddDocContractStatusEnum.WAIT_OTHER_SIGN.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.sign_progress.getValue();
        } else if (SypmFddDocContractStatusEnum.EXPIRED.getValue().equals(status)) {
            // EXPIRED, REFUSED_SIGN, OVERDUE, INVALIDATED and REVOKED share one outcome:
            // task_terminated, both flags "1", and that contract status's description as the
            // reason. For example, "5" gives task_terminated with REFUSED_SIGN's description.
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocContractStatusEnum.EXPIRED.getDesc();
            isAutoFinish = "1";
            voucherSendBackFlag = "1";
        } else if (SypmFddDocContractStatusEnum.REFUSED_SIGN.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocContractStatusEnum.REFUSED_SIGN.getDesc();
            isAutoFinish = "1";
            voucherSendBackFlag = "1";
        } else if (SypmFddDocContractStatusEnum.OVERDUE.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocContractStatusEnum.OVERDUE.getDesc();
            isAutoFinish = "1";
            voucherSendBackFlag = "1";
        } else if (SypmFddDocContractStatusEnum.INVALIDATED.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocContractStatusEnum.INVALIDATED.getDesc();
            isAutoFinish = "1";
            voucherSendBackFlag = "1";
        } else if (SypmFddDocContractStatusEnum.REVOKED.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocContractStatusEnum.REVOKED.getDesc();
            isAutoFinish = "1";
            voucherSendBackFlag = "1";
        } else {
            // 未匹配的合同状态默认为签署中
            signTaskStatus = FadadaSignTaskStatusEnum.sign_progress.getValue();
        }
        // The key names are plain literals, so callers must read the map with exactly these four
        // strings.
        map.put("signTaskStatus", signTaskStatus);
        map.put("reason", reason);
        map.put("isAutoFinish", isAutoFinish);
        map.put("voucherSendBackFlag", voucherSendBackFlag);
        return map;
    }

    /**
     * Maps one signer's status and returns only signTaskStatus and reason, without the two flags.
     * SIGNED ("0") becomes sign_completed, not task_finished. WAIT_SIGN and any unmatched or null
     * value become sign_progress.
     */
    public static Map<String, String> sypmFddSignStatusAdapter(String status) {
        Map<String, String> map = new HashMap<>();
        String signTaskStatus = "";
        String reason = "";
        // 签署方现有状态：任务创建中 -> 签署中 -> 签署完成 / 任务已终止
        if (SypmFddDocSignStatusEnum.SIGNED.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.sign_completed.getValue();
        } else if (SypmFddDocSignStatusEnum.WAIT_SIGN.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.sign_progress.getValue();
        } else if (SypmFddDocSignStatusEnum.REFUSED_SIGN.getValue().equals(status)) {
            // The six refusal, transfer, failure, overdue, termination and revoke statuses all
            // give task_terminated, and the signer status's description becomes the reason.
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocSignStatusEnum.REFUSED_SIGN.getDesc();
        } else if (SypmFddDocSignStatusEnum.TRANSFERRED_SIGN.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocSignStatusEnum.TRANSFERRED_SIGN.getDesc();
        } else if (SypmFddDocSignStatusEnum.NO_VERIFY_SIGN_FAILED.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocSignStatusEnum.NO_VERIFY_SIGN_FAILED.getDesc();
        } else if (SypmFddDocSignStatusEnum.OVERDUE.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocSignStatusEnum.OVERDUE.getDesc();
        } else if (SypmFddDocSignStatusEnum.TERMINATED.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocSignStatusEnum.TERMINATED.getDesc();
        } else if (SypmFddDocSignStatusEnum.REVOKED.getValue().equals(status)) {
            signTaskStatus = FadadaSignTaskStatusEnum.task_terminated.getValue();
            reason = SypmFddDocSignStatusEnum.REVOKED.getDesc();
        } else {
            // 未匹配的签署状态默认为签署中
            signTaskStatus = FadadaSignTaskStatusEnum.sign_progress.getValue();
        }
        // Keys match the first two keys of the contract adapter's map, so both results can be read
        // the same way.
        map.put("signTaskStatus", signTaskStatus);
        map.put("reason", reason);
        return map;
    }

}
