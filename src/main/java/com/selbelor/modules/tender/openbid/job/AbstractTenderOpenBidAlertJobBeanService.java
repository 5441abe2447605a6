/*
 * Scheduled job that opens the bids for one tender subpackage when its opening time arrives.
 * doExecute parses a JSON parameter, sets the tender flag and tenant contexts, and loads the
 * subpackage and its project head. It moves the open-bid status from not-opened to decrypting if
 * the subpackage has not ended and, where the head sets a bid opening limit, enough suppliers have
 * responded. On success it writes open-bid record messages, and in all valid runs it then deletes
 * its own job by jobKey.
 */
package com.selbelor.modules.tender.openbid.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.OpenBidRecordLogUtils;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.openbid.enumerate.PurchaseOpenBidStatusEnum;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 招标自动开标定时任务实现
 */
@Slf4j
public abstract class AbstractTenderOpenBidAlertJobBeanService implements JobRpcService {

	@Override
    public void doExecute(String parameter) {
        log.info(" 招标自动开标定时任务 tenderOpenBidAlertJobServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter, or one lacking id or checkType, returns before any state change and
        // also before deleteJob, so the job entry stays in place on those paths.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        String checkType = paramObj.getString("checkType");
        String processType = paramObj.getString("processType");
        String currentStep = paramObj.getString("currentStep");
        String tenantId = paramObj.getString("tenantId");
        if (StrUtil.isEmpty(id) || StrUtil.isEmpty(checkType)) {
            log.error("parameter must contain {}.{}.{}.{}", id, checkType, processType, currentStep);
            return;
        }
        // 设置招标标识及租户上下文
        TenderFlagInjectionContext.setTenderCheckType(checkType);
        TenderFlagInjectionContext.setTenderProcessType(processType);
        TenderFlagInjectionContext.setTenderCurrentStep(currentStep);
        // The tenant is set before any of the queries below run.
        TenantContext.setTenant(tenantId);

        PurchaseTenderProjectSubpackageInfoService subpackageInfoService = SpringContextUtils.getBean(PurchaseTenderProjectSubpackageInfoService.class);
        PurchaseTenderProjectHeadService projectSupplierService = SpringContextUtils.getBean(PurchaseTenderProjectHeadService.class);
        TenderProjectSupplierService supplierService = SpringContextUtils.getBean(TenderProjectSupplierService.class);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.getById(id);
        PurchaseTenderProjectHead tenderProjectHead = projectSupplierService.getById(subpackageInfo.getHeadId());
        // setOpenBidSubpackageStatus is called before getOpenBidStatus reads the status, so the
        // check below sees the value as it stands after that call.
        TenderOperationFieldUtils.setOpenBidSubpackageStatus(subpackageInfo);
        String openBidStatus = TenderOperationFieldUtils.getOpenBidStatus(subpackageInfo);
        // Only a subpackage that is still not opened and not in the bidding-ended status is acted
        // on. Otherwise the job just removes itself.
        if (PurchaseOpenBidStatusEnum.NOT_OPEN_BID.getValue().equals(openBidStatus) &&
                TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED.getValue() != subpackageInfo.getStatus()) {

            // 查询供应商

            boolean openBid = true;
            // With no limit the bid opens unconditionally. With a limit, only suppliers of this
            // subpackage with effective "1" and invalid "0" are counted.
            if (tenderProjectHead.getBidOpeningLimit() != null) {
                LambdaQueryWrapper<TenderProjectSupplier> lambdaQueryWrapper = new LambdaQueryWrapper<>();
                lambdaQueryWrapper.eq(TenderProjectSupplier::getSubpackageId, subpackageInfo.getId());
                lambdaQueryWrapper.eq(TenderProjectSupplier::getEffective, "1");
                lambdaQueryWrapper.eq(TenderProjectSupplier::getInvalid, "0");
                List<TenderProjectSupplier> tenderProjectSupplierList = supplierService.list(lambdaQueryWrapper);
                long responseNumber = 0;
                // The check type read back here is the one just set from the parameter. The
                // pre-trial type counts pre-response status "1", and any other type counts
                // result-response status "1".
                if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
                   responseNumber = tenderProjectSupplierList.stream().filter(supplier -> "1".equals(supplier.getPreResponseStatus())).count();
                } else {
                    responseNumber = tenderProjectSupplierList.stream().filter(supplier -> "1".equals(supplier.getResultResponseStatus())).count();
                }
                // 校验已响应的供应商数量是否达到设置的开标供应商数量
                openBid = responseNumber >= tenderProjectHead.getBidOpeningLimit();
            }
            if (openBid) {
                // The new status is persisted before the announcement message is saved.
                TenderOperationFieldUtils.setOpenBidStatus(subpackageInfo, PurchaseOpenBidStatusEnum.DECRYPTING.getValue());
                subpackageInfoService.updateOpenBidStatus(subpackageInfo);
                PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = SysUtil.copyProperties(subpackageInfo, PurchaseTenderProjectOpenInfoHeadVO.class);
                OpenBidRecordLogUtils.saveRecordMsg(openInfoHeadVO, "开标时间已经已到，系统自动宣布开标");
                // 未开启开标加密时直接记录开标结束
                if (!"1".equals(subpackageInfo.getOpenBidEncrypt())) {
                    PurchaseTenderProjectOpenInfoHeadVO purchaseTenderProjectOpenInfoHeadVO = SysUtil.copyProperties(subpackageInfo, PurchaseTenderProjectOpenInfoHeadVO.class);
                    OpenBidRecordLogUtils.saveRecordMsg(purchaseTenderProjectOpenInfoHeadVO, "开标结束");
                }
            }
        }
        // This is reached whether or not the bid was opened, so each run that passed validation
        // removes the job named by jobKey.
        String jobKey = paramObj.getString("jobKey");
        TenderJobUtil.deleteJob(jobKey);
        log.info(" 招标自动开标定时任务 tenderOpenBidAlertJobServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
        
}
