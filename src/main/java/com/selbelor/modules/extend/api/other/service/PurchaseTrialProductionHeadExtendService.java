/*
 * Declares three yes-or-no checks, juedge, juedgeTrail and juedgeSampleCheck, each taking string
 * keys and returning a Boolean object.
 */
package com.selbelor.modules.extend.api.other.service;

import java.util.List;

public interface PurchaseTrialProductionHeadExtendService {

    Boolean juedge(String type,String material,String factory,String type2,String year,String month);

    Boolean juedgeTrail(String organid, String ztr, String yz);

    /**
     * Unlike the other checks, this one also takes a list of line values.
     */
    Boolean juedgeSampleCheck(String ztr, String factory, String suppcode, List<String> lines);

}
