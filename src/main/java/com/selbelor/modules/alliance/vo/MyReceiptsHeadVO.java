package com.selbelor.modules.alliance.vo;

import com.selbelor.modules.alliance.entity.MyExpenditureDataItem;
import com.selbelor.modules.alliance.entity.MyReceiptsHead;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 我的收入表
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class MyReceiptsHeadVO extends MyReceiptsHead {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 收入销售项
     */
    private List<MyExpenditureDataItem> myReceiptsSalesItemList;

    /**
     * 未付款项目
     */
    private List<MyExpenditureDataItem> unpaidMyReceiptsSalesItemList;

}
