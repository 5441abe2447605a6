/*
 * Holds two flags marking an account as sale side, purchase side, or both. The only constructor
 * takes both values, so every instance starts with both flags set explicitly.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;

public class AccountRoleVO implements Serializable {
    private boolean sale;
    private boolean purchase;

    public boolean isSale() {
        return sale;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setSale(final boolean sale) {
        this.sale = sale;
    }

    public void setPurchase(final boolean purchase) {
        this.purchase = purchase;
    }

    public AccountRoleVO(final boolean sale, final boolean purchase) {
        this.sale = sale;
        this.purchase = purchase;
    }
}
