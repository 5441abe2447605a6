package com.selbelor.modules.project.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.project.entity.PurchaseProjectInitiationHead;
import com.selbelor.modules.project.mapper.PurchaseProjectInitiationHeadMapper;
import com.selbelor.modules.project.service.PurchaseProjectInitiationHeadService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购项目立项。OA 中的项目立项经接口平台取得（接口编码 getOaProjectInitiation，body 为 pageNo / pageSize，
 * 应答 result 含 total 与 records）。
 */
@Service
public class PurchaseProjectInitiationHeadServiceImpl extends BaseServiceImpl<PurchaseProjectInitiationHeadMapper, PurchaseProjectInitiationHead> implements PurchaseProjectInitiationHeadService {

    private static final String OA_PROJECT_CODE = "getOaProjectInitiation";

    /**
     * Callers page by this size: for a total of 170, pages 1 to 3 cover every record.
     */
    private static final int OA_PAGE_SIZE = 80;

    @Autowired
    private InterfaceUtil interfaceUtil;

    @Override
    public void saveMain(PurchaseProjectInitiationHead purchaseProjectInitiationHead) {
        this.save(purchaseProjectInitiationHead);
    }

    @Override
    public void updateMain(PurchaseProjectInitiationHead purchaseProjectInitiationHead) {
        this.updateById(purchaseProjectInitiationHead);
    }

    @Override
    public void deleteMain(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatchMain(List<String> idList) {
        this.removeByIds(idList);
    }

    @Override
    public Integer getProjectTotalFormOA() {
        // Asks for a one-row page only to read total. Gives null when the reply has no total,
        // since callOa never returns null.
        return callOa(1, 1).getInteger("total");
    }

    @Override
    public void getProjectInitiationFormOA(int pageNo) {
        // A reply without records writes nothing. An empty array also writes nothing.
        JSONArray records = callOa(pageNo, OA_PAGE_SIZE).getJSONArray("records");
        if (records == null) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            PurchaseProjectInitiationHead head = records.getJSONObject(i).toJavaObject(PurchaseProjectInitiationHead.class);
            // getOne with false takes the first match instead of throwing when several rows share
            // a project number.
            PurchaseProjectInitiationHead db = this.getOne(Wrappers.<PurchaseProjectInitiationHead>lambdaQuery()
                    .eq(PurchaseProjectInitiationHead::getProjectNumber, head.getProjectNumber()), false);
            if (db == null) {
                this.save(head);
            } else {
                // Reusing the stored id makes updateById overwrite the matched row rather than add
                // a second row with the same number.
                head.setId(db.getId());
                this.updateById(head);
            }
        }
    }

    private JSONObject callOa(int pageNo, int pageSize) {
        // The purchase account is both the caller account and the bus_account in the request.
        String elsAccount = SysUtil.getPurchaseAccount();
        JSONObject body = new JSONObject();
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", OA_PROJECT_CODE);
        param.put("body", body);
        JSONObject result = interfaceUtil.callInterface(elsAccount, null, param, null).getJSONObject("result");
        // An empty object instead of null lets callers read total or records as null without a
        // null check.
        return result == null ? new JSONObject() : result;
    }

    @Override
    public PurchaseProjectInitiationHead getProjectByProjectNumber(String projectNumber) {
        return this.getOne(Wrappers.<PurchaseProjectInitiationHead>lambdaQuery()
                .eq(PurchaseProjectInitiationHead::getProjectNumber, projectNumber), false);
    }
}
