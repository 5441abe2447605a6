package com.selbelor.modules.reconciliation.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.reconciliation.vo.response.PreMadeInvoiceResultDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pushes reconciliations to SAP as pre-made invoices, through the interface platform
 */
public class SapPreMadeInvoiceUtils {

    private static final String INTERFACE_CODE = "pushPreMadeInvoice";

    private SapPreMadeInvoiceUtils() {
    }

    /**
     * One call per reconciliation; the answers by SRM number (the reconciliation number). A call
     * whose answer holds no result leaves its number out.
     */
    public static Map<String, PreMadeInvoiceResultDTO> pushPreMadeInvoice(List<PurchaseReconciliationVO> reconciliationList) {
        Map<String, PreMadeInvoiceResultDTO> results = new HashMap<>();
        // Looked up once and reused for every reconciliation in the list.
        InterfaceUtil interfaceUtil = SpringContextUtils.getBean(InterfaceUtil.class);
        for (PurchaseReconciliationVO vo : reconciliationList) {
            // Calls are made one after another, one per reconciliation.
            JSONObject answer = interfaceUtil.callInterface(vo.getElsAccount(), vo.getCompany(), INTERFACE_CODE, vo);
            for (PreMadeInvoiceResultDTO result : toResults(answer)) {
                // A result with no SRM number falls back to the reconciliation number. A later
                // result with the same key replaces an earlier one.
                results.put(result.getSrmNumber() == null ? vo.getReconciliationNumber() : result.getSrmNumber(), result);
            }
        }
        return results;
    }

    private static List<PreMadeInvoiceResultDTO> toResults(JSONObject answer) {
        if (answer == null) {
            // A null answer gives an empty list.
            return new JSONArray().toJavaList(PreMadeInvoiceResultDTO.class);
        }
        // "data" is preferred; "result" is read only when "data" is absent.
        Object data = answer.get("data") != null ? answer.get("data") : answer.get("result");
        if (data instanceof JSONArray) {
            return ((JSONArray) data).toJavaList(PreMadeInvoiceResultDTO.class);
        }
        JSONArray array = new JSONArray();
        // A single object becomes a one-element list; any other value gives an empty list.
        if (data instanceof JSONObject) {
            array.add(data);
        }
        return array.toJavaList(PreMadeInvoiceResultDTO.class);
    }
}
