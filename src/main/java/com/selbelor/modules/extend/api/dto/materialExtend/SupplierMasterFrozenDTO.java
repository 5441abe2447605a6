package com.selbelor.modules.extend.api.dto.materialExtend;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by PurchaseMaterialHeadBaseRpcService and SupplierMasterDataApiService.
 */
@Data
public class SupplierMasterFrozenDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String orgCode;

    private String isInvalid;

    private String toElsAccount;

    private String elsAccount;

    private String materialNumber;

    private String frozenFunction;

    private String headId;

    /**
     * Compare with CommonExtConstant.DEL_FLAG_0 and DEL_FLAG_1 using equals, since both sides are
     * boxed Integers.
     */
    private Integer deleted;

    /**
     * operateTime is a Long, unlike the Date fields createTime and updateTime.
     */
    private Long operateTime;

    private String frozenStatus;

    private String isSelectAll;

    private String orgType;

    private String supplierName;

    private String createBy;

    private String updateBy;

    private String createById;

    private java.util.Date createTime;

    private java.util.Date updateTime;
}
