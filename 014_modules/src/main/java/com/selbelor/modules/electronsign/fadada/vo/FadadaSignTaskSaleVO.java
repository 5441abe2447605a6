/*
 * Sale-side signing task extended with lists of its actors, signing files and withdrawal or
 * return-reason files, so the task and its related rows travel as one object. Lombok supplies
 * accessors, both constructors, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.electronsign.fadada.vo;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 功能：签署任务中（销售方）的视图对象
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class FadadaSignTaskSaleVO extends FadadaSignTaskSale {

    /**
     * Fixed version id for Java serialization of this view object.
     */
    private static final long serialVersionUID = 1L;

    /** 销售方信息 */
    private List<FadadaTaskActorSale> fadadaTaskActorSaleList;
    /** 销售方签署文件信息 */
    private List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList;
    /** 销售方撤回退回原因信息 */
    private List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleBackList;
}
