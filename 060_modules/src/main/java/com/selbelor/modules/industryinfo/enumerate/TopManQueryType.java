/*
 * Defines the talent query variants. Each constant pairs a column-definition key with a result
 * class, a callback that adds filter conditions to a query wrapper, and a short alias string
 * stored as countTable. getQueryType turns a key string into a constant, and callers then read the
 * result class, callback and alias through the getters. With JsonFormat shape OBJECT, Jackson
 * writes each constant as an object built from its getters rather than as its name.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;
import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * @Description: 查询达人的类型
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum TopManQueryType {


    all("topManResultAll", TopManResultEntity.All.class, (queryWrapper, param) -> {

    }, "aa"),
    myCollection("topManResultCollection", TopManResultEntity.MyCollection.class, (queryWrapper, param) -> {
       queryWrapper.isNotNull("bb.id");
    }, "bb"),
    /**
     * The live and video variants keep rows whose sales proportion under their own alias is above
     * zero. The all and onlyIdByMsgTask variants add no condition at all.
     */
    liveTopMan("topManResultLive", TopManResultEntity.LiveTopMan.class, (queryWrapper, param) -> {
       queryWrapper.gt("ee.proportion_of_sales", 0);
        }, "ee"),
    videoTopMan("topManResultVideo", TopManResultEntity.VideoTopMan.class, (queryWrapper, param) -> {
       queryWrapper.gt("dd.proportion_of_sales", 0);
    }, "dd"),
    //只查询达人id
    onlyIdByMsgTask("onlyIdByMsgTask", TopManResultEntity.class, (queryWrapper, param) -> {

    }, "aa");

    /**
     * The argument must not be null, since equals is called on it.
     */
    public static boolean isOnlyIdByMsgTask(TopManQueryType topManQueryType) {
        return topManQueryType.equals(TopManQueryType.onlyIdByMsgTask);
    }

    public String getColumnDefine() {
        return columnDefine;
    }

    public String getCountTable() {
        return countTable;
    }

    public Class<? extends TopManResultEntity> getResultClass() {
        return resultClass;
    }

    public TopManInformationVO.InitMethod<TopManParamEntity> getInitMethod() {
        return initMethod;
    }

    private final String columnDefine;

    private final Class<? extends TopManResultEntity> resultClass;

    private final TopManInformationVO.InitMethod<TopManParamEntity> initMethod;

    private final String countTable;

    TopManQueryType(String columnDefine, Class<? extends TopManResultEntity> resultClass,
                    TopManInformationVO.InitMethod<TopManParamEntity>  initMethod, String countTable) {
        this.columnDefine = columnDefine;
        this.resultClass = resultClass;
        this.initMethod = initMethod;
        this.countTable = countTable;
    }

    /**
     * Scans the constants in declaration order and returns the one whose key matches exactly; for
     * example, "topManResultLive" gives liveTopMan. An unknown or null key throws TopManException
     * instead of returning null.
     */
    public static TopManQueryType getQueryType(String columnDefine) {
        for (TopManQueryType type : values()) {
            if(type.columnDefine.equals(columnDefine)) {
                return type;
            }
        }
        throw new TopManException("请使用正确的业务模板");
    }

}
