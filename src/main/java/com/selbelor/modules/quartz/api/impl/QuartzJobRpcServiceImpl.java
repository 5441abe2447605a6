/*
 * Exposes quartz job last-execution times to other modules through an RPC interface, reading them
 * via the job service and writing them back with a MyBatis-Plus update wrapper.
 */
package com.selbelor.modules.quartz.api.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.modules.order.api.service.QuartzJobRpcService;
import com.selbelor.modules.quartz.entity.QuartzJob;
import com.selbelor.modules.quartz.service.impl.QuartzJobServiceImpl;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class QuartzJobRpcServiceImpl implements QuartzJobRpcService {

    @Resource
    private QuartzJobServiceImpl quartzJobServiceImpl;

    @Override
    public Date findByJobNameKey(String jobNameKey) {
        List<QuartzJob> list = quartzJobServiceImpl.findByJobNameKey(jobNameKey);
        // Only the first matching job counts; an empty or null list, or a job with no recorded
        // time, yields null.
        if(!CollectionUtils.isEmpty(list)){
            QuartzJob quartzJob = list.get(0);
            if(null != quartzJob.getLastExecutionTime()){
                return quartzJob.getLastExecutionTime();
            }else{
                return null;
            }
        }else{
            return null;
        }
    }

	@Override
	public void updateByJobNameKey(String jobNameKey,Date lastExecutionTime) {
		// Builds one UPDATE that sets only the last-execution column on rows matching both the key
		// and the fixed account value; if no row matches, nothing changes.
		LambdaUpdateWrapper<QuartzJob> updateWrapper = new LambdaUpdateWrapper<>();
		updateWrapper.set(QuartzJob::getLastExecutionTime, lastExecutionTime);
		updateWrapper.eq(QuartzJob::getJobNameKey, jobNameKey);
		updateWrapper.eq(QuartzJob::getElsAccount, "2359110");
		quartzJobServiceImpl.update(updateWrapper);
    }
}
