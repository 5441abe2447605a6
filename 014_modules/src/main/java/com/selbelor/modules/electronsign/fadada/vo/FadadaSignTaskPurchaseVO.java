/*
 * Purchase-side signing task extended with its related lists, so the task, its purchase and sale
 * actors, its signing files and its withdrawal or return-reason files travel as one object. Both
 * actor lists use the purchase actor entity. Lombok supplies accessors, both constructors, and a
 * toString that includes the parent's fields.
 */
package com.selbelor.modules.electronsign.fadada.vo;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 功能：签署任务中（采购方）的视图对象
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class FadadaSignTaskPurchaseVO extends FadadaSignTaskPurchase {

    /**
     * Fixed version id for Java serialization of this view object.
     */
    private static final long serialVersionUID = 1L;

    /** 采购方信息 */
    private List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList;
    /** 销售方信息 */
    private List<FadadaTaskActorPurchase> fadadaTaskActorSaleList;
    /** 采购方签署文件信息 */
    private List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList;
    /** 采购方撤回退回原因信息 */
    private List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseBackList;

}
