/*
 * Declares a single save of a purchase-side e-sign task. The call takes the task's actor list, two
 * separate lists of sign attachments and the current HTTP request, all passed together.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface NewFadadaSignTaskPurchaseService {
    void saveMain(FadadaSignTaskPurchase fadadaSignTaskPurchase,
                  List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList
            , List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList,
                  List<FadadaSignAttachmenPurchase> signAttachmenPurchaseList, HttpServletRequest request);

}
