package com.selbelor.modules.reconciliation.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

/**
 * Calls of the image system (SIIT interfaces) for a reconciliation, made through the interface platform
 */
public class PushImageInterfaceUtils {

    private PushImageInterfaceUtils() {
    }

    /** 影像待办接口（SIIT-001） */
    public static JSONObject callImagePending(PurchaseReconciliationVO vo) {
        // Each wrapper differs only in the interface code sent to the platform.
        return call(vo, "imagePending");
    }

    /** 影像调阅接口（SIIT-003） */
    public static JSONObject callImageInquiry(PurchaseReconciliationVO vo) {
        return call(vo, "imageInquiry");
    }

    /** 影像退单接口（SIIT-005） */
    public static JSONObject callImageCancel(PurchaseReconciliationVO vo) {
        return call(vo, "imageCancel");
    }

    /** 影像归档接口（SIIT-006） */
    public static JSONObject callImageArchive(PurchaseReconciliationVO vo) {
        return call(vo, "imageArchive");
    }

    /** 打开页面上传附件和电子发票接口（SIIT-007） */
    public static JSONObject callUploadInvoice(PurchaseReconciliationVO vo) {
        return call(vo, "imageUploadInvoice");
    }

    private static JSONObject call(PurchaseReconciliationVO vo, String interfaceCode) {
        // Static methods cannot have the bean injected, so it is looked up on every call. The
        // platform call is keyed by the account and company of the reconciliation, and the whole
        // view object is passed as the payload.
        return SpringContextUtils.getBean(InterfaceUtil.class).callInterface(vo.getElsAccount(), vo.getCompany(), interfaceCode, vo);
    }
}
