package com.selbelor.modules.ebidding.utils;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.modules.ebidding.vo.RelationShipVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the result file of a supplier relationship look-up: the look-up service answers with the
 * address of a JSON array of relations, which is fetched here.
 */
public final class LoadJsonUtils {

    private LoadJsonUtils() {
    }

    /**
     * A null or blank body gives an empty list, never null. Otherwise the body must be a JSON
     * array of relations.
     */
    public static List<RelationShipVO> parseJsonDataFromURL(String url) {
        String body = HttpUtil.get(url);
        if (body == null || body.trim().isEmpty()) {
            return new ArrayList<>();
        }
        return JSON.parseArray(body, RelationShipVO.class);
    }
}
