/*
 * Request for granting a seal to listed persons, with accessors generated by Lombok.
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

    //授权经办人
    private List<String> authorizedPsnIds;

    private String sealRole;


    private String transactorPsnId;

    /**
     * Created eagerly, so the scope is non-null unless a caller sets null.
     */
    private SealAuthScope sealAuthScope = new SealAuthScope();

    //授权生效、过期时间
    private long effectiveTime;
    private long expireTime;

    @Data
    public static class SealAuthScope {

        /**
         * Arrays.asList gives a fixed-size list, so add or remove on this default throws.
         */
        private List<String> templateIds = Arrays.asList("ALL");
    }
}
