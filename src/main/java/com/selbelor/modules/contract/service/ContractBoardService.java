/*
 * Supplies contract dashboard data as fastjson objects: a count trend and a status pie.
 */
package com.selbelor.modules.contract.service;

import com.alibaba.fastjson.JSONObject;

public interface ContractBoardService {

    JSONObject compareCountTrend();

    JSONObject countStatusPie();

}
