/*
 * Runs a quote query through jutongbaoQuote with the raw job parameter. It stores the returned
 * supplier member ids in the parsed parameter JSON, then registers a one-shot job due four hours
 * later that carries the enriched JSON. The parameter must be non-empty JSON, and the new job's
 * name key and account come from its buyofferId and elsAccount fields.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.Date;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService(value = "jutongbaoEnquiryJobServiceImpl")
public class JutongbaoEnquiryJobDubboServiceImpl implements JobRpcService {

    @Autowired
    private PublicEnquiryService enquiryService;

    @Override
    public void execute(String parameter) {
        log.info(" 大企汇报价查询 开始执行时间:" + DateUtils.getTimestamp() + parameter);

        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        // The raw string goes to the quote call, while only this parsed copy gains the
        // supplierMemberIds field that is handed to the next job.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String supplierMemberIds = enquiryService.jutongbaoQuote(parameter);
        paramObj.put("supplierMemberIds", supplierMemberIds);
        QuartzJobDTO job = new QuartzJobDTO();
        // 4小时后
        long currentTime = System.currentTimeMillis();
        currentTime += 4 * 60 * 60 * 1000;
        Date executeDate = new Date(currentTime);
        // Every field, the year included, is fixed, so the expression fires only once; e.g. a
        // current time of 10:15:30 gives seconds 30, minutes 15 and hour 14 of the shifted time.
        job.setCronExpression(DateUtil.format(executeDate, "ss mm HH dd MM ? yyyy"));
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");
        job.setStatus(CommonConstant.STATUS_NORMAL);
        String JOB_NAME = "jutongbaoEnquiryJobServiceImpl";
        String jobNameKey = JOB_NAME + "_" + paramObj.getString("buyofferId") + "_"
                + paramObj.getString("elsAccount");
        job.setJobNameKey(jobNameKey);
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(paramObj.getString("elsAccount"));
        EnquiryJobUtil.createJob(job);
        log.info("大企汇报价查询 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }

}
