/*
 * Job, run through the JobRpcService execute entry point, that withdraws free-sign
 * (no-verification) permission from seals whose expiry has passed. It makes the same pass twice,
 * first over purchaser seals and then over supplier seals: query rows with expires_time before
 * today, mark each as not free-sign with its expiry nulled, then write them back in one batch
 * update by id. The two passes share only the date string computed at the start.
 */
package com.selbelor.modules.electronsign.fadada.job;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;

import jakarta.annotation.Resource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 用章免验证签过期处理定时任务
 */
@RpcService("fadadaSealVisaFreeJobRpcServiceImpl")
@Slf4j
public class SealVisaFreeJob implements JobRpcService {

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Resource
    private PurchaseFadadaSealService purchaseFadadaSealService;

    @Resource
    private SaleFadadaSealService saleFadadaSealService;

    @Override
    public void execute(String parameter) {

        // Computed once so both passes compare against the same day; the yyyy-MM-dd form has no
        // time part, so a seal expiring today fails the strict less-than below and is left for a
        // later run.
        String today = simpleDateFormat.format(new Date());

        //采购商印章
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper<>();
        queryWrapper.lt("expires_time",today);
        List<PurchaseFadadaSeal> purchaseFadadaSealList = purchaseFadadaSealService.list(queryWrapper);
        // Skips the batch update when no seal matched.
        if(!purchaseFadadaSealList.isEmpty()){
            for(PurchaseFadadaSeal entity : purchaseFadadaSealList){
                entity.setVisaFree("0");
                entity.setExpiresTime(null);
            }
            purchaseFadadaSealService.updateBatchById(purchaseFadadaSealList);
        }

        //供应商印章
        QueryWrapper<SaleFadadaSeal> sealQueryWrapper = new QueryWrapper<>();
        sealQueryWrapper.lt("expires_time",today);
        List<SaleFadadaSeal> saleFadadaSeals = saleFadadaSealService.list(sealQueryWrapper);
        if(!saleFadadaSeals.isEmpty()){
            for(SaleFadadaSeal entity : saleFadadaSeals){
                entity.setVisaFree("0");
                entity.setExpiresTime(null);
            }
            saleFadadaSealService.updateBatchById(saleFadadaSeals);
        }
    }
}
