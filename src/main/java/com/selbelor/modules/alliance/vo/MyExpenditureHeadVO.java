/*
 * Extends MyExpenditureHead with two lists of MyExpenditureDataItem, one general and one for
 * unpaid items, so a head and its items travel as one object; Lombok generates accessors and both
 * constructors.
 */
package com.selbelor.modules.alliance.vo;

import com.selbelor.modules.alliance.entity.MyExpenditureDataItem;
import com.selbelor.modules.alliance.entity.MyExpenditureHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * toString includes the inherited MyExpenditureHead fields because callSuper is true.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class MyExpenditureHeadVO extends MyExpenditureHead {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    private List<MyExpenditureDataItem> promotionalDataItemList;

    private List<MyExpenditureDataItem> unpaidPromotionalDataItemList;

}
