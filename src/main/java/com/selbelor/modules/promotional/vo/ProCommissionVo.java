package com.selbelor.modules.promotional.vo;

import com.selbelor.modules.industryinfo.entity.ProCommissionHead;
import com.selbelor.modules.industryinfo.entity.ProCommissionItem;

import java.util.List;

/**
 * 推广提成头及其明细行
 */
public class ProCommissionVo extends ProCommissionHead {

    private static final long serialVersionUID = 1L;

    /**
     * Detail rows carried with the head; null until set, because the field has no initializer.
     */
    private List<ProCommissionItem> items;

    public List<ProCommissionItem> getItems() {
        return items;
    }

    public void setItems(List<ProCommissionItem> items) {
        this.items = items;
    }
}
