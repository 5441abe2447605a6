/*
 * Exposes sales contract reads and actions to other modules. Approval calls go on to
 * SalesContractService, and id lookups return the contract number, the sign-up type or the whole
 * contract as a JSON object. Attachments are found in two ways. One asks the base RPC service by
 * contract id. The other follows the contract's seal id to its seal file items of type 2 and
 * fetches each item's attachment record by the item's own id.
 */
package com.selbelor.modules.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.service.SalesContractApiService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.seal.entity.ElsSealFileItem;
import com.selbelor.modules.seal.service.ElsSealFileItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售合同API Service 实现层
 */
@Service
public class SalesContractApiServiceImpl implements SalesContractApiService {

    /**
     * Thin adapter that exposes SalesContractService operations to other modules.
     */
    @Autowired
    private SalesContractService salesContractService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private ElsSealFileItemService elsSealFileItemService;

    @Resource
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    /**
     * Forwards the department name and id unchanged to the contract service's approval step.
     */
    public void projectApproval(String id,String dept, String deptId) {
        salesContractService.projectApproval(id,dept,deptId);
    }

    public void cancelProjectApproval(String id) {
        salesContractService.cancelProjectApproval(id);
    }

    /**
     * Throws a NullPointerException when no contract has this id.
     */
    public String selectById(String id) {
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        // Filters on the id column with a wrapper instead of getById; getOne expects at most one
        // matching row.
        queryWrapper.eq("id", id);
        SalesContract salesContract = salesContractService.getOne(queryWrapper);
        return salesContract.getContractNumber();
    }

    /**
     * Returns an empty string, not null, when no contract matches.
     */
    public String getSignUpTypeById(String id) {
        SalesContract contract = salesContractService.getById(id);
        if (contract != null) {
            return contract.getSignUpType();
        }
        return "";
    }

    /**
     * Round-trips through a JSON string to turn the entity into a JSONObject map.
     */
    public Object getById(String id) {
        QueryWrapper<SalesContract> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        SalesContract salesContract = salesContractService.getOne(queryWrapper);
        // fastjson serializes through getters, so the JSONObject keys are the entity's property
        // names.
        return JSONObject.parseObject(JSON.toJSONString(salesContract));
    }

    /**
     * 销售合同的附件
     */
    public JSONArray updateProjectEnclosures(String id) {
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // Uses the same round trip as getById, giving a JSONArray with one JSONObject per
        // attachment DTO.
        return JSONArray.parseArray(JSON.toJSONString(attachmentDTOS));
    }

    /**
     * 销售合同用章流程中盖章后的文件（类型 2）对应的附件
     */
    public JSONArray updateProjectEnclosures1(String id) {
        JSONArray result = new JSONArray();
        SalesContract contract = salesContractService.getById(id);
        // A missing contract, or one without a seal id, gives an empty array, never null.
        if (contract == null || contract.getSealId() == null) {
            return result;
        }
        QueryWrapper<ElsSealFileItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("item_type", "2").eq("head_id", contract.getSealId());
        for (ElsSealFileItem item : elsSealFileItemService.list(queryWrapper)) {
            // The seal file item id doubles as the attachment id; items with no attachment are
            // skipped below.
            PurchaseAttachmentDTO attachment = purchaseAttachmentRpcService.selectById(item.getId());
            if (attachment != null) {
                // toJSON converts the DTO bean into a JSONObject before adding it.
                result.add(JSONObject.toJSON(attachment));
            }
        }
        return result;
    }
}
