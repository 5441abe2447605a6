/*
 * Carries a board setting head together with its layout items, so one object can be saved, updated
 * or returned with its items; toString appends the list to the head's own output.
 */
package com.selbelor.modules.board.vo;

import com.selbelor.modules.board.entity.PurchaseBoardSetHead;
import com.selbelor.modules.board.entity.PurchaseBoardSetItem;

import java.util.List;

public class PurchaseBoardSetHeadVO extends PurchaseBoardSetHead {

    private static final long serialVersionUID = 1L;

	/**
	 * Stays null after the no-argument constructor until set.
	 */
	private List<PurchaseBoardSetItem> layouts;

    public void setLayouts(final List<PurchaseBoardSetItem> layouts) {
        this.layouts = layouts;
    }

    public List<PurchaseBoardSetItem> getLayouts() {
        return layouts;
    }

    public PurchaseBoardSetHeadVO() {
    }

    public PurchaseBoardSetHeadVO(final List<PurchaseBoardSetItem> layouts) {
        this.layouts = layouts;
    }

    @Override
    public String toString() {
        return "PurchaseBoardSetHeadVO(super=" + super.toString() + ", layouts=" + getLayouts() + ")";
    }
}
