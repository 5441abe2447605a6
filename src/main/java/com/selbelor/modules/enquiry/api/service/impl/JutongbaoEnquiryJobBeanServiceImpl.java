/*
 * Runs as a scheduled job that takes a JSON parameter and sends it to
 * PublicEnquiryService.jutongbaoQuote, then stores the returned supplier member ids back into that
 * JSON. It then registers a one-shot follow-up job through EnquiryJobUtil.createJob, set to run
 * four hours later and carrying the enriched JSON.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.job.api.dto.QuartzJobDTO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("jutongbaoEnquiryJobServiceImpl")
public class JutongbaoEnquiryJobBeanServiceImpl implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(JutongbaoEnquiryJobBeanServiceImpl.class);

    @Autowired
    private PublicEnquiryService enquiryService;

    @Override
    public void execute(String parameter) {
        log.info(" 大企汇报价查询 开始执行时间:" + DateUtils.getTimestamp() + parameter);

        // An empty or null parameter ends the run before any call is made, so no follow-up job is
        // scheduled.
        if(StrUtil.isEmpty(parameter)){
            log.error("parameter must not be null.");
            return;
        }
        // fastjson throws on text that is not a JSON object, and that exception leaves execute
        // before the quote call.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // 调用大企汇报价查询接口
        String supplierMemberIds = enquiryService.jutongbaoQuote(parameter);
        paramObj.put("supplierMemberIds",supplierMemberIds);

        QuartzJobDTO job = new QuartzJobDTO();

        long currentTime =  System.currentTimeMillis();
        // Adds 240 minutes (14,400,000 ms). For example, a run at 10:15:30 is scheduled again for
        // 14:15:30.
        currentTime += 240 * 60 * 1000L;
        Date executeDate = new Date(currentTime);
        // The Quartz cron fields are second, minute, hour, day, month, ? for weekday, and year.
        // Because every field including the year is fixed, the trigger fires only once.
        job.setCronExpression(DateUtil.format(executeDate, "ss mm HH dd MM ? yyyy"));
        job.setJobClassName("com.selbelor.modules.quartz.job.BusinessJob");

        // 任务状态
        job.setStatus(CommonConstant.STATUS_NORMAL);

        String JOB_NAME = "jutongbaoEnquiryJobServiceImpl";
        // buyofferId and elsAccount keep each enquiry's job key distinct. getString returns null
        // for a missing field, which is concatenated as the text "null".
        String jobNameKey = JOB_NAME + "_" + paramObj.getString("buyofferId") + "_" + paramObj.getString("elsAccount");
        job.setJobNameKey(jobNameKey);
        // This JSON now also holds supplierMemberIds, so the next run receives the ids found by
        // this one.
        job.setParameter(paramObj.toJSONString());
        job.setElsAccount(paramObj.getString("elsAccount"));


        // 创建任务
        EnquiryJobUtil.createJob(job);

        log.info("大企汇报价查询 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
