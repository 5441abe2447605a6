package com.selbelor.modules.calendar.vo;

import com.selbelor.modules.calendar.entity.ElsCalendarHead;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 日历头及其日期行；查询时按日期类型拆出节假日和来厂日期（yyyy-MM-dd）。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsCalendarHeadVO extends ElsCalendarHead {

    /**
     * The item list is filled by the nested select in ElsCalendarHeadMapper.selectCalendarList.
     * That mapper does not fill holidayList or visitList.
     */
    private static final long serialVersionUID = 1L;

    /** 日历行 */
    private List<ElsCalendarItem> purchaseFactoryCalendarItemList;

    /** 节假日 */
    private List<String> holidayList;

    /** 来厂日期 */
    private List<String> visitList;
}
