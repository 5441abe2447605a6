package com.selbelor.modules.promotional.vo;

import com.selbelor.modules.industryinfo.entity.PerRewardHead;
import com.selbelor.modules.industryinfo.entity.PerRewardItem;

import java.util.List;

/**
 * 绩效奖励头及其明细行
 */
public class PerRewardVo extends PerRewardHead {

    private static final long serialVersionUID = 1L;

    /**
     * Detail rows carried with the head; null until set, as the field has no initializer.
     */
    private List<PerRewardItem> items;

    public List<PerRewardItem> getItems() {
        return items;
    }

    public void setItems(List<PerRewardItem> items) {
        this.items = items;
    }
}
