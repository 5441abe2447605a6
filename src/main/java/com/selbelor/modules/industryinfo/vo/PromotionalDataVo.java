package com.selbelor.modules.industryinfo.vo;

import com.selbelor.modules.industryinfo.entity.PromotionalDataHead;
import com.selbelor.modules.industryinfo.entity.PromotionalDataItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推广数据头 with its lines, as the detail page shows it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PromotionalDataVo extends PromotionalDataHead {

    private static final long serialVersionUID = 1L;

    /**
     * Counted in equals and hashCode along with the head's fields, since callSuper is true.
     */
    private List<PromotionalDataItem> items;
}
