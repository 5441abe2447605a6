/*
 * Each constant ties a column-definition code to the result entity subclass a query returns, and
 * to a callback that adds that type's filter to a query wrapper. getQueryType finds the constant
 * for a code. Callers can then read its result class and apply its init method to narrow a wrapper
 * over TopManParamEntity. The all constant adds no condition. Each of the other three requires one
 * flag column to equal MarkYn.YES's code "1".
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;
import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * With an object shape, Jackson writes a constant through its getters rather than as its bare
 * name.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum TopManQueryType {
    all(
            "topManResultAll",
            TopManResultEntity.All.class,
            (queryWrapper, params) -> {
            }
    ),
    myCollection(
            "topManResultCollection",
            TopManResultEntity.MyCollection.class,
            (queryWrapper, params) ->
                    queryWrapper.lambda()
                            .eq(TopManParamEntity::getIsCollection, MarkYn.YES.code)
    ),
    liveTopMan(
            "topManResultLive",
            TopManResultEntity.LiveTopMan.class,
            (queryWrapper, params) ->
                    queryWrapper.lambda()
                            .eq(TopManParamEntity::getIsLiveTopMan, MarkYn.YES.code)
    ),
    videoTopMan(
            "topManResultVideo",
            TopManResultEntity.VideoTopMan.class,
            (queryWrapper, params) ->
                    queryWrapper.lambda()
                            .eq(TopManParamEntity::getIsVideoTopMan, MarkYn.YES.code)
    ),
    ;

    private final String columnDefine;
    private final Class<? extends TopManResultEntity> resultClass;
    private final TopManInformationVO.InitMethod<TopManParamEntity> initMethod;

    TopManQueryType(String columnDefine,
                    Class<? extends TopManResultEntity> resultClass,
                    TopManInformationVO.InitMethod<TopManParamEntity> initMethod) {
        this.columnDefine = columnDefine;
        this.resultClass = resultClass;
        this.initMethod = initMethod;
    }

    public String getColumnDefine() {
        return columnDefine;
    }

    public Class<? extends TopManResultEntity> getResultClass() {
        return resultClass;
    }

    public TopManInformationVO.InitMethod<TopManParamEntity> getInitMethod() {
        return initMethod;
    }

    /**
     * Scans all constants in declaration order. A null code or one that matches none throws
     * TopManException rather than returning null.
     */
    public static TopManQueryType getQueryType(String byColumnDefine) {
        for (TopManQueryType value : TopManQueryType.values()) {
            if (value.columnDefine.equals(byColumnDefine)) {
                return value;
            }
        }
        throw new TopManException("请使用正确的业务模板");
    }
}
