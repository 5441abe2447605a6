/*
 * Holds a goods item's detail fields as strings, even prices and counts, together with a
 * collection flag that is numeric.
 */
package com.selbelor.modules.goods.entity;

import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared here and ignore
 * those inherited from BaseEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GoodsDetail extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String title;

    private String shopName;
    private String gid;
    private String shopId;
    private String cateStr;
    private String price;
    private String cosRatio;
    private String liveCountDay;
    private String awemesDay;
    private String totalPV;
    private String visitorCount;
    private String imageUrl;
    private String salesCount30Day;
    private String promUserAccount30Day;
    private String inversionRate;

    /**
     * Starts at 0 so the flag is never null on a new instance.
     */
    private Integer isCollection=0;
}
