package com.selbelor.modules.topman.enumerate;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.modules.topman.entity.TopManParamEntity;
import com.selbelor.modules.topman.vo.TopManInformationVO;

/**
 * The kinds of the older talent list: all talents, the collected ones, live and video sellers and
 * the ids of those not yet messaged; each with the filter it adds and the table alias it counts on
 * (as industryinfo's TopManQueryType).
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum TopManQueryType {

    /**
     * Adds no filter; the alias names the table the count is taken on.
     */
    all((queryWrapper, param) -> {
    }, "aa"),
    /**
     * Keeps only talents with a joined collect row, so the query must join it under alias bb.
     */
    myCollection((queryWrapper, param) -> {
        queryWrapper.isNotNull("bb.id");
    }, "bb"),
    liveTopMan((queryWrapper, param) -> {
        // Live sellers are those with a live sales share above 0 in the table joined as ee.
        queryWrapper.gt("ee.proportion_of_sales", 0);
    }, "ee"),
    videoTopMan((queryWrapper, param) -> {
        queryWrapper.gt("dd.proportion_of_sales", 0);
    }, "dd"),
    //只查询达人id
    onlyIdByMsgTask((queryWrapper, param) -> {
    }, "aa");

    private final TopManInformationVO.InitMethod<TopManParamEntity> initMethod;

    private final String countTable;

    TopManQueryType(TopManInformationVO.InitMethod<TopManParamEntity> initMethod, String countTable) {
        this.initMethod = initMethod;
        this.countTable = countTable;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static boolean isOnlyIdByMsgTask(TopManQueryType topManQueryType) {
        return topManQueryType.equals(TopManQueryType.onlyIdByMsgTask);
    }

    public String getCountTable() {
        return countTable;
    }

    public TopManInformationVO.InitMethod<TopManParamEntity> getInitMethod() {
        return initMethod;
    }
}
