package com.selbelor.modules.tactics.vo;

import com.selbelor.modules.tactics.entity.ElsTacticsHead;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 策略头及其行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsTacticsHeadVO extends ElsTacticsHead {

    /**
     * Items travel with the head here, while the service takes them as a separate list argument.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 策略行
     */
    private List<ElsTacticsItem> elsTacticsItemList;
}
