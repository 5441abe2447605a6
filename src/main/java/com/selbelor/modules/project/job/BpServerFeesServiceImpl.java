/*
 * Job that, for the tenant named in its JSON parameter, loads every system deploy application
 * whose status is done or down-serve and runs the fee calculation on each. The tenant is put in
 * TenantContext before the query. A failure on one application is logged with its project number
 * and does not stop the rest.
 */
package com.selbelor.modules.project.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.project.entity.BpSystemDeployApply;
import com.selbelor.modules.project.enumerate.SystemDeployApplyStatusEnum;
import com.selbelor.modules.project.service.BpSystemDeployApplyService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BpServerFeesServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(BpServerFeesServiceImpl.class);

    @Autowired
    private BpSystemDeployApplyService bpSystemDeployApplyService;

    public void execute(String parameter) {
        log.info("execute_BpServerFeesServiceImpl:"+parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String elsAccount = paramObj.getString("elsAccount");
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount_isBlank !");
        }
        TenantContext.setTenant(elsAccount);
        // An update wrapper is used here only as a query condition; it is passed to list and
        // nothing is updated.
        LambdaUpdateWrapper<BpSystemDeployApply> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        // 下服+已完成的系统部署申请
        lambdaUpdateWrapper.and(wrapper -> wrapper.eq(BpSystemDeployApply::getStatus, SystemDeployApplyStatusEnum.DONE.getValue()).
                or().eq(BpSystemDeployApply::getStatus, SystemDeployApplyStatusEnum.DOWN_SERVE.getValue()));
        List<BpSystemDeployApply> applyList = bpSystemDeployApplyService.list(lambdaUpdateWrapper);
        // No matching applications means nothing to calculate, so the job ends without logging.
        if (CollectionUtils.isEmpty(applyList)) {
            return;
        }
        for (BpSystemDeployApply bpSystemDeployApply : applyList) {
            // Each application is calculated in its own try block, so an exception is logged and
            // the loop continues with the next one.
            try {
                bpSystemDeployApplyService.calculate(bpSystemDeployApply);
            } catch (Exception e) {
                log.error("项目编号："+bpSystemDeployApply.getProjectNumber()+" 执行计算逻辑报错！",e);
            }
        }
    }
}
