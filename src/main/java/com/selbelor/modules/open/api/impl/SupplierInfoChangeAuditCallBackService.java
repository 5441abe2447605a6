/*
 * Handles an approval-workflow callback for a supplier information change order whose head id
 * arrives as requestId. After the id and audit status are validated, a rejection writes the audit
 * status, reason, status and flow id onto the matching head. An approval first marks the head
 * effective with no further audit needed, then applies the first change item's stored after-data
 * to the supplier master data. When a master row exists, its current data version is copied onto
 * the parsed data before updating. Outcomes return as a JSONObject with "result", and with
 * "message" on every path except rejection.
 */
package com.selbelor.modules.open.api.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierInfoChangeItemService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商信息变更审核回调
 */
@Service("supplierInfoChangeAudit")
public class SupplierInfoChangeAuditCallBackService implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(SupplierInfoChangeAuditCallBackService.class);

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;
    @Autowired
    private SupplierInfoChangeHeadService supplierInfoChangeHeadService;
    @Autowired
    private SupplierInfoChangeItemService supplierInfoChangeItemService;

    @Override
    public JSONObject invoke(JSONObject params) {
        // requestId here is the change head's primary key.
        String changeId = params.getString("requestId");
        String auditStatus = params.getString("auditStatus");
        String rejectReason = params.getString("rejectReason");
        String nodeId = params.getString("nodeId");
        String workflowId = params.getString("workflowId ");

        log.info("SupplierInfoChangeAuditCallBackService ~ changeNumber:{}, auditStatus: {},rejectReason:{},nodeId:{},workflowId:{}",changeId,auditStatus,rejectReason,nodeId,workflowId);

        JSONObject res = new JSONObject();
        if (StringUtils.isEmpty(changeId) || StringUtils.isEmpty(auditStatus)) {
            res.put("result", false);
            res.put("message", "变更单Id必传!");
            return res;
        }

        if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus) && !AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            res.put("result", false);
            res.put("message", "审核状态不对!");
            return res;
        }

        // The entity starts empty, so it holds only the values set below.
        SupplierInfoChangeHead supplierInfoChangeHead = new SupplierInfoChangeHead();
        supplierInfoChangeHead.setFlowId(workflowId);

        if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)){
            supplierInfoChangeHead.setAuditStatus(auditStatus);
            supplierInfoChangeHead.setRejectReason(rejectReason);
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.BLACKLIST.getValue());
            // update returns false when no head has this id. That value becomes the result, and no
            // message is added on this path.
            boolean saveFlg = supplierInfoChangeHeadService.update(supplierInfoChangeHead,new LambdaUpdateWrapper<SupplierInfoChangeHead>()
                    .eq(SupplierInfoChangeHead::getId,changeId));
            res.put("result", saveFlg);
        }
        else {
            // With the id set, updateById returns false for an unknown id, which stops processing
            // before the items are read.
            supplierInfoChangeHead.setId(changeId);
            supplierInfoChangeHead.setNeedAudit("0");
            supplierInfoChangeHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
            supplierInfoChangeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
            boolean updateFlg = supplierInfoChangeHeadService.updateById(supplierInfoChangeHead);
            if (!updateFlg){
                res.put("result", false);
                res.put("message", "变更单号不存在!");
                return res;
            }

            // Only the first item's updateAfterData is used. It is parsed from JSON into a
            // SupplierMasterDataVO.
            List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemService.selectByMainId(changeId);
            SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);
            // 更新供应商数据
            String updateAfterData = infoChangeItem.getUpdateAfterData() ;
            SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData,SupplierMasterDataVO.class);

            // The existing master row is looked up by the VO's elsAccount and toElsAccount pair.
            SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(),masterDataVO.getToElsAccount());
            // The stored version takes priority. For example, master version 3 and VO version 1
            // gives the VO version 3. With no master row, the VO keeps its own version.
            masterDataVO.setDataVersion(null!=masterData?masterData.getDataVersion():masterDataVO.getDataVersion());

            // The head is already marked effective at this point, so a failure here returns false
            // with the exception message while that update stays in place.
            try {
                supplierMasterDataService.updateMainNoAudit(masterDataVO);
            } catch (Exception e) {
                res.put("result", false);
                res.put("message",e.getMessage());
                return res;
            }
            res.put("result", true);
            res.put("message", "申请成功!");
        }
        return res;
    }
}
