/*
 * Holds one purchaser organ row for a list view, with three blocks of data beside the fields
 * inherited from PurchaserOrganHead. Lombok generates accessors, equals, hashCode and toString,
 * and the constructor fills each block so a new entity's getters never return null.
 */
package com.selbelor.modules.organ.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode compare only the three fields declared here, so two
 * entities that differ only in inherited fields compare equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaserOrganListEntity extends PurchaserOrganHead implements Serializable {

    private OrganMcnListData organMcnListData;
    private List<OrganContractListData> organContractListData;
    private OrganAttractListData organAttractListData;

    public PurchaserOrganListEntity() {
        // Every entity starts with its own empty instance, so a setter called on it changes only
        // this entity.
        organMcnListData = new OrganMcnListData();
        // The contract block is a list that starts empty, so callers can add to it without a null
        // check.
        organContractListData = new ArrayList<>();
        organAttractListData = new OrganAttractListData();
    }

    @Data
    public static class OrganMcnListData {
        /**
         * One shared instance per class; its fields are all null until set.
         */
        private final static OrganMcnListData defaultBean = new OrganMcnListData();

        private String id;
        private String logo;
        private String organName;
        private String settledDate;
        private String organType;
    }

    @Data
    public static class OrganContractListData {
        private final static OrganContractListData defaultBean = new OrganContractListData();

        private String logo;
        private String organName;
    }

    @Data
    public static class OrganAttractListData {
        private final static OrganAttractListData defaultBean = new OrganAttractListData();

        /**
         * These figures are BigDecimal and stay null until set.
         */
        private BigDecimal talentNum;
        private BigDecimal totalSingleGoodsNum;
        private BigDecimal serviceGoodsNum;
        private BigDecimal serviceStoreNum;
        private BigDecimal singleGoodsNum;
        private BigDecimal singleStoreNum;
        private BigDecimal commissionAvg;
    }
}
