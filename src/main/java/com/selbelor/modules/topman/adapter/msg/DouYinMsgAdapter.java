/*
 * Turns a task's saved filter JSON into a paged spider search for Douyin creators and converts the
 * new hits into message records for that task. getSearchData parses the keyword and screen filters
 * into a request and skips the search when both are empty. handleDouYinListData then pages through
 * the results. It drops creators whose nickname is already recorded for the task or was seen
 * earlier in this run, and stops at the limit or at an empty page.
 */
package com.selbelor.modules.topman.adapter.msg;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.adapter.Adapter;
import com.selbelor.modules.common.spider.entity.DouYinTopManIndexListPage;
import com.selbelor.modules.common.spider.entity.DouYinTopManInfoEntity;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.properties.TopManMsgProperties;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.common.utils.MsgConvertUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.topman.service.DouYinTopManService;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.service.TopManMsgRecordService;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 抖音
 */
@Slf4j
@Component
@Adapter("1")
public class DouYinMsgAdapter extends TopManMsgAdapter {

  @Autowired
  private DouYinTopManService topManInformationService;
  @Autowired
  private TopManMsgRecordService topManMsgRecordService;
  @Autowired
  private TopManMsgProperties topManMsgProperties;
  @Autowired
  private SpiderApiUtil spiderApiUtil;

  @Override
  public List<TopManMsgRecord> getSearchData(String filterInfoJson, TopManMsgTask topManMsgTask, int limitSize) {

    SimplePostRequestParam<RequestOptionVO> topManDto = new SimplePostRequestParam<>();
    RequestOptionVO requestOptionVO = new RequestOptionVO();

    // Expects a filterInfo object carrying taskType, platformType, keyWord and a screenItem object
    // whose every value is an array of screen items.
    JSONObject jsonObject = JSON.parseObject(filterInfoJson);
    JSONObject f = jsonObject.getJSONObject("filterInfo");
    requestOptionVO.setTaskType(f.getString("taskType"));
    requestOptionVO.setPlatformType(f.getString("platformType"));
    JSONObject screen = f.getJSONObject("screenItem");
    Map<String, List<RequestOptionVO.ScreenItem>> screenItem = Maps.newHashMap();
    // Stays true only while every screenItem array seen so far is empty; an AtomicBoolean is used
    // because the lambda cannot assign a plain local variable.
    AtomicBoolean emptyFlag = new AtomicBoolean(true);
    screen.keySet().forEach(key -> {
      JSONArray jsonArray = screen.getJSONArray(key);
      List<RequestOptionVO.ScreenItem> screenItems = jsonArray.toJavaList(RequestOptionVO.ScreenItem.class);
      if (CollUtil.isNotEmpty(screenItems)) {
        emptyFlag.set(false);
      }
      // Empty lists are still stored under their key, so the request keeps every filter category
      // the JSON named.
      screenItem.put(key, screenItems);
    });
    requestOptionVO.setScreenItem(screenItem);
    topManDto.setFilterInfo(requestOptionVO);
    topManDto.setKeyWord(f.getString("keyWord"));
    // 判断是否为空
    if (StrUtil.isBlank(f.getString("keyWord")) && emptyFlag.get()) {
      // With no keyword and no non-empty filter there is nothing to search by, so no spider call
      // is made and an empty list is returned.
      return Lists.newArrayList();
    }
    // The raw JSON goes along with the parsed request so each record's conversion can use it.
    List<TopManMsgRecord> searchList = handleDouYinListData(filterInfoJson, topManDto, topManMsgTask, limitSize);
    return CollUtil.isNotEmpty(searchList) ? searchList : Lists.newArrayList();
  }

  /**
   *  处理抖音数据
   */
  private List<TopManMsgRecord> handleDouYinListData(String filterInfoJson, SimplePostRequestParam<RequestOptionVO> topManDto
          , TopManMsgTask task, int limit) {

    List<TopManMsgRecord> list = Lists.newArrayList();

    // 根据任务ID(本次任务) 且去掉昵称一样的
    List<TopManMsgRecord> oldTaskRecord = topManMsgRecordService.list(Wrappers.<TopManMsgRecord>lambdaQuery().eq(TopManMsgRecord::getTaskId, task.getId()));
    // Nicknames already recorded for this task; accepted creators are appended, so a nickname
    // reappearing on a later page is skipped too.
    List<String> oldTopManNames = oldTaskRecord.stream().map(x -> x.getTopmanName()).distinct().collect(Collectors.toList());

    // The page size comes from configuration and is reused for every request.
    int total = topManMsgProperties.getPageSize();
    int totalData = 0;
    int pageNo = 1;
    boolean endFlag = true;
    // Runs until the spider gives a missing result or an empty page; a page whose entries are all
    // filtered out still moves on to the next page.
    while(endFlag){
      topManDto.setPageNo(pageNo);
      topManDto.setPageSize(total);

      Map<String, Object> apiParam = topManInformationService.getApiParam(topManDto);
      DouYinTopManIndexListPage apiResult = spiderApiUtil.postForEntity(SpiderMethodType.DOU_YIN_INDEX_LIST, apiParam, DouYinTopManIndexListPage.class);

      if (ObjectUtil.isNotEmpty(apiResult) && CollUtil.isNotEmpty(apiResult.getList())) {
        pageNo++;

        for (DouYinTopManInfoEntity apiData : apiResult.getList()) {
          // 根据昵称过滤
          if (!ObjectUtil.isEmpty(apiData.getAuthorBase()) && !ObjectUtil.isEmpty(apiData.getAuthorBase().getNickname()) && !oldTopManNames.contains(apiData.getAuthorBase().getNickname())) {

            // The limit is checked only when a new nickname is found, before it is added. With
            // limit 2 and a page holding an already-recorded A followed by B, C and D, B and C are
            // added and the method returns at D. A limit of 0 or less returns an empty list at the
            // first new creator.
            if (totalData >= limit) {
              return list;
            }
            oldTopManNames.add(apiData.getAuthorBase().getNickname());
            list.add( MsgConvertUtil.convertDyList(task,filterInfoJson, apiData));
            totalData ++;

          }
        }
      }else {
        // An empty or missing page ends paging, and the records gathered so far are returned,
        // possibly fewer than the limit.
        endFlag = false;
      }

    }
    return list;
  }

}
