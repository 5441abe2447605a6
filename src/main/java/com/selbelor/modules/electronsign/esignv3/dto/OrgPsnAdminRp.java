/*
 * Result of batch adding or removing administrators: successful account IDs come as plain strings,
 * while failures carry the account, a reason and any existing member ID.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

import java.util.List;

/**
 * 批量添加/删除管理员返回结果
 */
@Data
public class OrgPsnAdminRp {

    /** 添加成功的账号标识集合 */
    private List<String> addedMembers;

    /** 未添加成功的账号标识集合 */
    private List<FailObj> unaddedMembers;

    /** 删除成功的账号标识集合 */
    private List<String> deletedMembers;

    @Data
    public static class FailObj {

        /** 无效的账号标识 */
        private String psnId;

        /** 失败原因 */
        private String failedReason;

        /** 已存在的成员账号标识 */
        private String existingMemberPsnId;
    }
}
