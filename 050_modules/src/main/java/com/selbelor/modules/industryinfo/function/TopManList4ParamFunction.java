/*
 * Callback type that takes two leading arguments, A and B, then the login user and the statistics
 * date type.
 */
package com.selbelor.modules.industryinfo.function;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.industryinfo.api.enumerate.StatisticsDateType;

@FunctionalInterface
public interface TopManList4ParamFunction<A, B, R> {
    R apply(A a, B b, LoginUser loginUser, StatisticsDateType statisticsDateType);
}
