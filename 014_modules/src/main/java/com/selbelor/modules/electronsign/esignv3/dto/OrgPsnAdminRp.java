/*
 * Reports member changes: ID lists of added and deleted members, plus failure objects that give a
 * reason and any existing member ID.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

@Data
public class OrgPsnAdminRp {
    private List<String> addedMembers;
    private List<FailObj> unaddedMembers;
    private List<String> deletedMembers;

    @Data
    public static class FailObj{
        private String psnId;
        private String failedReason;
        private String existingMemberPsnId;
    }
}
