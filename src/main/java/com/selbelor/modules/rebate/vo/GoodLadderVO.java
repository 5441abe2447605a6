/*
 * Holds a rule's ladder as a JSON string and turns it into a list of ladder tiers when asked.
 */
package com.selbelor.modules.rebate.vo;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 商品结算梯度值
 **/
@Data
public class GoodLadderVO {
    // 规则ID
    private String id;

    // 是否反选
    private boolean inverseSelection;
    // 梯度值

    private String childRebateLadder;

    /**
     * 结算梯度值，由 childRebateLadder 解析，解析失败时返回空列表
     */
    private List<CalculationSheetLadderVO> rebateLadder;

    /**
     * Parses childRebateLadder again on each call. A blank string, or JSON that fails to parse,
     * yields the empty list made first, because the caught exception leaves it unchanged.
     */
    public List<CalculationSheetLadderVO> getRebateLadder() {
        List<CalculationSheetLadderVO> goodLadderVOS = new ArrayList<>();
        if (StrUtil.isBlank(childRebateLadder)) {
            return goodLadderVOS;
        }
        try {
            goodLadderVOS = JSON.parseArray(childRebateLadder, CalculationSheetLadderVO.class);
        } catch (Exception e) {}
        return goodLadderVOS;
    }
}
