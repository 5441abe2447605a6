/*
 * Callback type that takes one argument together with the login user and the statistics date type,
 * and returns R.
 */
package com.selbelor.modules.industryinfo.function;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.industryinfo.api.enumerate.StatisticsDateType;

@FunctionalInterface
public interface TopManList3ParamFunction<A, R> {
    R apply(A a, LoginUser loginUser, StatisticsDateType statisticsDateType);
}
