/*
 * Scheduled job that closes published surveys past their end date. It loads every head in PUBLISH
 * status and switches those whose end date plus one day lies before the current time to END. It
 * then marks all items of those heads ABORT. Heads and items are written back in two batch updates
 * only when at least one survey ended, so a run with nothing expired issues no writes.
 */
package com.selbelor.modules.survey.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.survey.entity.PurchaseSurveyHead;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.enumerate.ServeyItemStatusEnum;
import com.selbelor.modules.survey.enumerate.ServeyStatusEnum;
import com.selbelor.modules.survey.service.PurchaseSurveyHeadService;
import com.selbelor.modules.survey.service.PurchaseSurveyItemService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@AllArgsConstructor
public class PurchaseSurveyJob implements JobRpcService {

    private final PurchaseSurveyHeadService purchaseSurveyHeadService;

    private final PurchaseSurveyItemService purchaseSurveyItemService;

    @Override
    public void execute(String parameter) {
        LambdaQueryWrapper<PurchaseSurveyHead> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(PurchaseSurveyHead::getSurveyStatus, ServeyStatusEnum.PUBLISH.getValue());
        List<PurchaseSurveyHead> list = purchaseSurveyHeadService.list(queryWrapper);
        // Captured once so every head in this run is compared against the same instant.
        Date date = new Date();
        // a published survey ends once the whole day after its end date has passed
        for (PurchaseSurveyHead purchaseSurveyHead : list) {
            Date endDate = purchaseSurveyHead.getEndDate();
            // offsetDay keeps the time of day: an end date of the 10th at 00:00 becomes the 11th
            // at 00:00, so the survey stays open through all of the 10th.
            endDate = DateUtil.offsetDay(endDate, 1);
            // A result above zero means now is strictly later; an equal instant leaves the survey
            // published.
            if (DateUtil.compare(date, endDate) > 0) {
                purchaseSurveyHead.setSurveyStatus(ServeyStatusEnum.END.getValue());
            }
        }
        // The query returned only PUBLISH heads, so the END ones here are exactly those changed in
        // the loop above.
        List<PurchaseSurveyHead> surveyHeads = list.stream().filter(data -> ServeyStatusEnum.END.getValue().equals(data.getSurveyStatus())).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(surveyHeads)) {
            List<String> headIds = surveyHeads.stream().map(PurchaseSurveyHead::getId).collect(Collectors.toList());
            List<PurchaseSurveyItem> purchaseSurveyItems = purchaseSurveyItemService.list(Wrappers.<PurchaseSurveyItem>lambdaQuery().in(PurchaseSurveyItem::getHeadId, headIds));
            for (PurchaseSurveyItem purchaseSurveyItem : purchaseSurveyItems) {
                // Every item of an ended survey is aborted, whatever its current answer status.
                purchaseSurveyItem.setAnswerStatus(ServeyItemStatusEnum.ABORT.getValue());
            }
            List<PurchaseSurveyItem> surveyItems = purchaseSurveyItems.stream().filter(data -> ServeyItemStatusEnum.ABORT.getValue().equals(data.getAnswerStatus())).collect(Collectors.toList());
            purchaseSurveyHeadService.updateBatchById(surveyHeads);
            purchaseSurveyItemService.updateBatchById(surveyItems);
        }
    }

}
