/*
 * Builds one new touch-task record from a single talent entry of the Douyin talent API. Task,
 * account and search context are copied first. Then the base section (level, gender, city, id,
 * name), the sale ranges, and the optional live and video sections are mapped. Last come the
 * derived display fields: avatar, fans, play average and live sale average. The method is static
 * and keeps no state, so every call is independent.
 */
package com.selbelor.modules.common.utils;

import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.enumerate.MsgTopManSourceEnum;
import com.selbelor.modules.common.spider.entity.DouYinTopManInfoEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息转换工具类: turns a talent of the Douyin talent list into a new record of a touch task.
 */
public class MsgConvertUtil {
    private static final Logger log = LoggerFactory.getLogger(MsgConvertUtil.class);

    /**
     * 抖音 达人 转化
     * @param task
     * @param filterInfoJson
     * @param apiData
     * @return
     */
    public static TopManMsgRecord convertDyList(TopManMsgTask task, String filterInfoJson, DouYinTopManInfoEntity apiData) {
        // Author base and sale sections are dereferenced without null checks, so a missing base
        // or sale section, level or gender throws a NullPointerException before the later
        // guarded blocks run.
        TopManMsgRecord topManMsgRecord = new TopManMsgRecord();
        // Task id, platform, accounts and the filter JSON tie the record back to the task and
        // search that produced it.
        topManMsgRecord.setTaskId(task.getId());
        topManMsgRecord.setPlatform(task.getPlatform());
        topManMsgRecord.setDeleted(CommonConstant.STATUS_NO);
        // Marks the record as coming from automatic retrieval rather than a manual add.
        topManMsgRecord.setSubAdd(MsgTopManSourceEnum.AUTO_RETRIEVAL.getCode());
        topManMsgRecord.setElsAccount(task.getElsAccount());
        topManMsgRecord.setSubAccount(task.getSubAccount());
        topManMsgRecord.setSearchContext(filterInfoJson);
        // 达人基础信息
        DouYinTopManInfoEntity.AuthorBase authorBase = apiData.getAuthorBase();
        topManMsgRecord.setTopmanLevel(authorBase.getAuthorLevel().toString());
        topManMsgRecord.setTopmanSex(authorBase.getGender().toString());
        // Send and reply state start at "0" with zero counts, so a new record counts as neither
        // sent nor replied.
        topManMsgRecord.setSendStatus(Integer.valueOf(0).toString());
        topManMsgRecord.setReplyStatus(Integer.valueOf(0).toString());
        topManMsgRecord.setSendCount(0);
        topManMsgRecord.setReplyCount(0);
        topManMsgRecord.setTopmanRegion(authorBase.getCity());
        // A fresh id on every call means converting the same author twice gives two separate
        // records.
        topManMsgRecord.setId(IdWorker.getIdStr());
        // 达人 Id
        topManMsgRecord.setTopmanId(authorBase.getUid());
        topManMsgRecord.setTopmanName(authorBase.getNickname());
        // 达人销售
        DouYinTopManInfoEntity.AuthorSale authorSale = apiData.getAuthorSale();
        // The 30-day sale bounds are copied as given, without checking that low is not above high.
        topManMsgRecord.setSaleD30High(authorSale.getSaleD30High());
        topManMsgRecord.setSaleD30Low(authorSale.getSaleD30Low());
        // 达人直播
        DouYinTopManInfoEntity.AuthorLive authorLive = apiData.getAuthorLive();
        // Live and video sections are optional, so their fields simply stay unset when the API
        // omits them.
        if (authorLive != null) {
            topManMsgRecord.setLiveGpmHigh(authorLive.getGpmHigh());
            topManMsgRecord.setLiveGpmLow(authorLive.getGpmLow());
            topManMsgRecord.setLiveSaleHigh(authorLive.getSaleHigh());
            topManMsgRecord.setLiveSaleLow(authorLive.getSaleLow());
        }
        // 达人视频
        DouYinTopManInfoEntity.AuthorVideo authorVideo = apiData.getAuthorVideo();
        if (authorVideo != null) {
            topManMsgRecord.setVideoGpmHigh(authorVideo.getGpmHigh());
            topManMsgRecord.setVideoGpmLow(authorVideo.getGpmLow());
            topManMsgRecord.setVideoSaleHigh(authorVideo.getVideoSaleHigh());
            topManMsgRecord.setVideoSaleLow(authorVideo.getVideoSaleLow());
            topManMsgRecord.setPlayMedian(authorVideo.getPlayMedian());
        }

        // 头像地址去除 -sign
        if (authorBase.getAvatar() != null) {
            // replaceAll treats "-sign" as a regex and removes every occurrence, so
            // "a-sign-sign.jpg" becomes "a.jpg".
            topManMsgRecord.setAvatar(authorBase.getAvatar().replaceAll("-sign",""));
        }
        // Fans number is stored as text and only when present, so a missing count leaves the field
        // null, not "null".
        if (ObjectUtil.isNotEmpty(authorBase.getFansNum()) ){
            topManMsgRecord.setFansNum(authorBase.getFansNum().toString());
        }

        // The average-play field takes the play median, not an average.
        if(ObjectUtil.isNotEmpty(apiData.getAuthorVideo()) && ObjectUtil.isNotEmpty(apiData.getAuthorVideo().getPlayMedian())){
            topManMsgRecord.setVideoPlayAvg(apiData.getAuthorVideo().getPlayMedian().toString());
        }

        if(ObjectUtil.isNotEmpty(apiData.getAuthorLive())){

            // Watching number is stored as text and skipped when absent.
            if(ObjectUtil.isNotEmpty(apiData.getAuthorLive().getWatchingNumber())){
                topManMsgRecord.setWatchingNumber(apiData.getAuthorLive().getWatchingNumber().toString());
            }
            // Written only when both bounds exist, as "low - high", for example 1000 and 5000 give
            // "1000 - 5000".
            if(ObjectUtil.isNotEmpty(apiData.getAuthorLive().getSaleLow()) && ObjectUtil.isNotEmpty(apiData.getAuthorLive().getSaleHigh())){
                topManMsgRecord.setLiveSaleAvg(apiData.getAuthorLive().getSaleLow().toString()+" - "+apiData.getAuthorLive().getSaleHigh());
            }
        }
        return topManMsgRecord;
    }

}
