/*
 * Holds a seal authorization request whose Lombok-built instances start with a default scope.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.Arrays;
import java.util.List;

import lombok.Data;

@Data
public class SealsAuthRq {
    private String id;
    private String orgId;
    private String sealId;

    private String psnId;
    private List<String> authorizedPsnIds;

    private String sealRole;

    private String transactorPsnId;

    private SealAuthScope sealAuthScope = new SealAuthScope();

    private long effectiveTime;
    private long expireTime;

    @Data
    public static class SealAuthScope {
        /**
         * Arrays.asList yields a fixed-size list, so adding or removing template IDs throws;
         * replace the list instead.
         */
        private List<String> templateIds = Arrays.asList("ALL");
    }
}
