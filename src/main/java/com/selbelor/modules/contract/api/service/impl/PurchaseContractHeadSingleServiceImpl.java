/*
 * Exposes purchase contract head operations as an RPC service by forwarding each call to the head,
 * item or content-item service, converting DTOs to entities on the way in and entities to DTOs on
 * the way out with SysUtil.copyProperties. Contract HTML is taken from the web controller rather
 * than from a service. listContractItem is the one method with its own query logic: it pages
 * contract heads with status "6" in a given currency whose contract number is returned by a
 * subquery scoped to the current tenant.
 */
package com.selbelor.modules.contract.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.controller.PurchaseContractHeadController;
import com.selbelor.modules.contract.dto.PurchaseContractContentItemDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractContentItemService;
import com.selbelor.modules.contract.service.PurchaseContractHeadRpcService;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

@RpcService
public class PurchaseContractHeadSingleServiceImpl implements PurchaseContractHeadRpcService {

    @Resource
    private PurchaseContractHeadService purchaseContractHeadService;
    @Autowired
    private PurchaseContractItemService purchaseContractItemService;
    @Autowired
    private PurchaseContractContentItemService purchaseContractContentItemService;
    @Lazy
    @Autowired
    private PurchaseContractHeadController purchaseContractHeadController;


    @Override
    public void delMain(String id) {
        purchaseContractHeadService.delMain(id);
    }

    @Override
    public void delBatchMain(List<String> idList) {
        purchaseContractHeadService.delBatchMain(idList);
    }

    @Override
    public void publish(String id) {
        purchaseContractHeadService.publish(id);
    }

    @Override
    public void upgradeVersion(String id) {
        purchaseContractHeadService.upgradeVersion(id);
    }

    @Override
    public void updateStatus(PurchaseContractHeadDTO contractBuyHead) {
        // Only the converted entity reaches the head service, so fields of the DTO that
        // PurchaseContractHead does not declare are dropped.
        purchaseContractHeadService.updateStatus(SysUtil.copyProperties(contractBuyHead, PurchaseContractHead.class));
    }

    @Override
    public PurchaseContractHeadDTO getById(String id) {
        return SysUtil.copyProperties(purchaseContractHeadService.getById(id), PurchaseContractHeadDTO.class);
    }

    @Override
    public List<PurchaseContractItemDTO> getItemListByMainId(String id) {
        return SysUtil.copyProperties(purchaseContractItemService.selectByMainId(id), PurchaseContractItemDTO.class);
    }

    @Override
    public List<PurchaseContractContentItemDTO> getContentItemListByMainId(String id) {
        return SysUtil.copyProperties(purchaseContractContentItemService.selectByMainId(id), PurchaseContractContentItemDTO.class);
    }

    @Override
    public String getHtmlById(String id) {
        // Whatever the controller returns is turned into a string with toString, so the RPC caller
        // receives that text form.
        return purchaseContractHeadController.getHtmlById(id).toString();
    }

    @Override
    public void updateEntityById(PurchaseContractHeadDTO purchaseContractHeadDTO) {
        // This is a plain update by primary key, so the DTO must carry the id of the head to
        // change.
        purchaseContractHeadService.updateById(SysUtil.copyProperties(purchaseContractHeadDTO,PurchaseContractHead.class));
    }

    @Override
    public JSONObject listContractItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword, String currency) {
        // pageNo and pageSize go straight into the MyBatis-Plus Page, so page numbering follows
        // that library's rules.
        Page<PurchaseContractHead> page = new Page<>(pageNo, pageSize);
        QueryWrapper<PurchaseContractHead> query = new QueryWrapper<>();
        // 内部子查询sql，参数以占位符绑定
        List<Object> params = new ArrayList<>();
        // Placeholder {0} is always the tenant account, because it is the first value added to
        // params.
        params.add(TenantContext.getTenant());
        String subSql = "SELECT contract_number FROM purchase_contract_head WHERE els_account = {0} ";
        if(!StrUtil.isBlank(keyword)) {
            params.add(keyword);
            // Each placeholder index is read as params.size() - 1 right after its value is added,
            // so indexes stay in step with params whichever optional filters are present. For
            // example, with a blank keyword and a purchaseOrg set, params is [tenant,
            // toElsAccount, company, purchaseOrg] and the placeholders are {0} to {3}.
            subSql += "  AND contract_number = {" + (params.size() - 1) + "}";
        }
        params.add(toElsAccount);
        // Unlike keyword and purchaseOrg, toElsAccount and company are always added as filters,
        // with no blank check.
        subSql += "  AND to_els_account = {" + (params.size() - 1) + "}";
        params.add(company);
        subSql += " AND company = {" + (params.size() - 1) + "}";
        if(!StrUtil.isBlank(purchaseOrg)) {
            params.add(purchaseOrg);
            subSql += " AND purchase_org = {" + (params.size() - 1) + "}";
        }
        // Rows count as live when is_deleted is NULL or '0'; the subquery skips every other value.
        subSql += " AND (is_deleted IS NULL OR is_deleted = '0')";
        // apply binds the collected values to the {n} placeholders as parameters, so only the
        // fixed SQL text is joined into the string.
        query.apply("contract_number IN (" + subSql + ")", params.toArray());
        query.eq("contract_status", "6");
        query.eq("currency", currency);
        IPage<PurchaseContractHead> pageList = purchaseContractHeadService.page(page, query);
        // The page result is serialized with fastjson and parsed back, which turns it into a
        // generic JSONObject for the RPC caller.
        return JSONObject.parseObject(JSON.toJSONString(pageList));
    }

    @Override
    public List<PurchaseContractHeadDTO> selectTenderContractBySubpackageId(String subpackageId ,List<String> supplierAccountList) {
        List<PurchaseContractHead> purchaseContractHeadList = purchaseContractHeadService.selectTenderContractBySubpackageId(subpackageId, supplierAccountList);
        List<PurchaseContractHeadDTO> purchaseContractHeadDTOS = SysUtil.copyProperties(purchaseContractHeadList, PurchaseContractHeadDTO.class);
        return purchaseContractHeadDTOS;
    }


}
