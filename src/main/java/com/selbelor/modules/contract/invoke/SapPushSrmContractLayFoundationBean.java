/*
 * Takes SAP-pushed contract lay-foundation rows from the JSON field layFoundationList and writes
 * their amounts and status onto matching purchase contract heads. invoke first sets a fixed tenant
 * and a synthetic "sap" login user in thread context. It then checks every row for initialAmount
 * before touching any contract. Each row is then matched to exactly one contract, by release
 * number first and by contract attributes second, and updated by id. Any failed check throws and
 * stops the remaining rows.
 */
package com.selbelor.modules.contract.invoke;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.invoke.dto.ContractLayFoundationDTO;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component("SapPushSrmContractLayFoundationBean")
public class SapPushSrmContractLayFoundationBean implements SimpleOpenApiRpcService {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    /**
     * 接收SAP推送的合同铺底数据并更新对应合同
     * @param jsonObject
     * @return
     */
    @Override
    public JSONObject invoke(JSONObject jsonObject){
        // Tenant and user are set before any query so that the lookups and updates below run under
        // this fixed account rather than under a caller's session.
        TenantContext.setTenant("1453123");
        LoginUser sapUser = new LoginUser();
        sapUser.setElsAccount("1453123");
        sapUser.setSubAccount("sap");
        sapUser.setRealname("sap");
        LoginUserContext.setUser(sapUser);
        TenantContext.setTenant("1453123");
        List<ContractLayFoundationDTO> layFoundationDTOList = JSONArray.parseArray(jsonObject.getString("layFoundationList"), ContractLayFoundationDTO.class);
        // 1-based row counter for the error message, so a missing amount in the third row reports
        // row 3.
        int itemNumber = 1;
        // This pass is separate so that a bad row fails the whole batch before any contract is
        // updated. The fallback query and the error messages at the lookup also call
        // initialAmount, so they rely on this check.
        for (ContractLayFoundationDTO contractLayFoundationDTO : layFoundationDTOList) {
            Assert.isTrue(contractLayFoundationDTO.getInitialAmount() != null,I18nUtil.translate("","第${0}行字段【initialAmount】不能为空！",new String[]{"" + itemNumber}));
            itemNumber += 1;
        }
        //遍历处理数据
        for (ContractLayFoundationDTO contractLayFoundationDTO : layFoundationDTOList) {
            String releaseInitialNo = contractLayFoundationDTO.getReleaseInitialNo();
            List<PurchaseContractHead> contractHeadList = new ArrayList<>();
            // A blank release number skips this query, leaving the list empty so the attribute
            // fallback runs.
            if(StringUtils.isNotBlank(releaseInitialNo)){
                // like is a substring match, so one number can hit several contracts; the size
                // check below rejects that case.
                contractHeadList = purchaseContractHeadService.lambdaQuery()
                        .like(PurchaseContractHead::getReleaseInitialNo,releaseInitialNo)
                        .list();
            }
            // 按释放铺底单号未找到时，按公司、供应商等条件在本年初至本月末签订的合同中查找
            if(CollectionUtil.isEmpty(contractHeadList)){
                // The sign-date window runs from January 1 of the current year to the last day of
                // the current month, for example the 28th or 29th when run in February.
                contractHeadList = purchaseContractHeadService.lambdaQuery()
                        .eq(PurchaseContractHead::getCompany, contractLayFoundationDTO.getCompany())
                        .eq(PurchaseContractHead::getSettlementMethod, contractLayFoundationDTO.getSettlementMethod())
                        .eq(PurchaseContractHead::getSupplierCode, contractLayFoundationDTO.getSupplierCode())
                        .eq(PurchaseContractHead::getInitialAmount, contractLayFoundationDTO.getInitialAmount())
                        .eq(BaseEntity::getCreateBy, contractLayFoundationDTO.getCreateBy())
                        .ge(PurchaseContractHead::getContractSignDate,LocalDate.now().withDayOfYear(1))
                        .le(PurchaseContractHead::getContractSignDate,LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()))
                        .list();
            }
            // Zero matches and more than one match both throw IllegalArgumentException with the
            // row's identifying fields, so get(0) below always takes the single match.
            Assert.notEmpty(contractHeadList,I18nUtil.translate("","公司【${0}】、供应商编码【${1}】、结算方式【${2}】、合同签订铺底金额【${3}】、创建人【${4}】合同不存在！",new String[]{contractLayFoundationDTO.getCompany(),contractLayFoundationDTO.getSupplierCode(),contractLayFoundationDTO.getSettlementMethod(),contractLayFoundationDTO.getInitialAmount().toPlainString(),contractLayFoundationDTO.getCreateBy()}));
            Assert.isTrue(contractHeadList.size()==1,I18nUtil.translate("","公司【${0}】、供应商编码【${1}】、结算方式【${2}】、合同签订铺底金额【${3}】、创建人【${4}】合同存在多条数据！",new String[]{contractLayFoundationDTO.getCompany(),contractLayFoundationDTO.getSupplierCode(),contractLayFoundationDTO.getSettlementMethod(),contractLayFoundationDTO.getInitialAmount().toPlainString(),contractLayFoundationDTO.getCreateBy()}));

            PurchaseContractHead dbContractHead = contractHeadList.get(0);

            // A fresh entity holding only the id and the pushed values is written, rather than the
            // loaded row, so the loaded row supplies nothing but its id.
            PurchaseContractHead updateEntity = new PurchaseContractHead();
            updateEntity.setId(dbContractHead.getId());
            // The number is written as received, which may be blank when the contract was found by
            // the fallback.
            updateEntity.setReleaseInitialNo(releaseInitialNo);
            updateEntity.setInitialAmount(contractLayFoundationDTO.getInitialAmount());
            updateEntity.setSapInitialAgreementNo(contractLayFoundationDTO.getSapInitialAgreementNo());
            updateEntity.setInitialType(contractLayFoundationDTO.getInitialType());
            updateEntity.setForecastInitialAmount(contractLayFoundationDTO.getForecastInitialAmount());
            updateEntity.setLaidAmount(contractLayFoundationDTO.getLaidAmount());
            updateEntity.setOccupiedAmount(contractLayFoundationDTO.getOccupiedAmount());
            updateEntity.setReleaseInitialAmount(contractLayFoundationDTO.getReleaseInitialAmount());
            updateEntity.setReleaseInitialTimes(contractLayFoundationDTO.getReleaseInitialTimes());
            updateEntity.setUnreleasedAmount(contractLayFoundationDTO.getUnreleasedAmount());
            updateEntity.setAccountsPayableEstimate(contractLayFoundationDTO.getAccountsPayableEstimate());
            updateEntity.setAccountsPayable(contractLayFoundationDTO.getAccountsPayable());
            updateEntity.setInventoryCostAmount(contractLayFoundationDTO.getInventoryCostAmount());
            updateEntity.setInitialStatus(contractLayFoundationDTO.getInitialStatus());

            // Each row is updated inside the loop, so if a later row fails its match, earlier rows
            // in this loop have already been written.
            purchaseContractHeadService.updateById(updateEntity);
        }

        // Callers get null on success; failures surface only as thrown exceptions.
        return null;
    }


}
