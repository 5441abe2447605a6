package com.selbelor.modules.alliance.vo;

import com.selbelor.modules.alliance.entity.MyPromotionalHead;
import com.selbelor.modules.alliance.entity.MyPromotionalTopmanItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 我的推广表
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class MyPromotionalHeadVO extends MyPromotionalHead {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 推广达人项
     */
    private List<MyPromotionalTopmanItem> myPromotionalTopmanList;
}
