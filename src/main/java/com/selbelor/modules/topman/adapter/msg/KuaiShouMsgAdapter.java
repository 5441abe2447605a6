/*
 * Converts a stored Kuaishou filter JSON into paged spider searches and turns newly found creators
 * into message records for a task. getSearchData parses the "filterInfo" object into a typed
 * screen-item DTO, stops early when no criterion is set, and passes the request to handleListData.
 * handleListData loads the names already recorded for the task. It then fetches pages, getting a
 * parameter map from the service and posting it through SpiderApiUtil, and skips names it has
 * seen. It stops at the limit, at a null or empty page, or when the first page's total runs out.
 */
package com.selbelor.modules.topman.adapter.msg;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.adapter.Adapter;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.common.spider.entity.KuaiShouIndexListPage;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManInfo;
import com.selbelor.modules.common.spider.properties.SpiderMethodType;
import com.selbelor.modules.common.spider.properties.TopManMsgProperties;
import com.selbelor.modules.common.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.KuaiShouTopManDTO;
import com.selbelor.modules.topman.service.KuaiShouTopManService;
import com.selbelor.modules.touch.entity.TopManMsgRecord;
import com.selbelor.modules.touch.entity.TopManMsgTask;
import com.selbelor.modules.touch.enumerate.MsgTopManSourceEnum;
import com.selbelor.modules.touch.service.TopManMsgRecordService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 快手达人信息 生成TopManMsgRecord数据
 */
@Slf4j
@Component
@Adapter("2")
public class KuaiShouMsgAdapter extends TopManMsgAdapter {

  @Autowired
  private SpiderApiUtil spiderApiUtil;
  @Autowired
  private KuaiShouTopManService informationService;
  @Autowired
  private TopManMsgRecordService topManMsgRecordService;
  @Autowired
  private TopManMsgProperties topManMsgProperties;

  /**
   * Maps only the known screen keys onto typed fields; other keys are ignored. Returns an empty
   * list when every field is empty and the keyword is blank.
   */
  @Override
  public List<TopManMsgRecord> getSearchData(String filterInfoJson, TopManMsgTask topManMsgTask,int limitSize) {
    // A missing "filterInfo" or "screenItem" object makes the following getString or keySet call
    // throw a NullPointerException.
    JSONObject jsonObject = JSON.parseObject(filterInfoJson);

    KuaiShouTopManDTO requestOptionVO = new KuaiShouTopManDTO();
    JSONObject f = jsonObject.getJSONObject("filterInfo");

    requestOptionVO.setTaskType(f.getString("taskType"));
    requestOptionVO.setPlatformType(f.getString("platformType"));
    JSONObject screen = f.getJSONObject("screenItem");
    KuaiShouTopManDTO.ScreenItem screenItem = new KuaiShouTopManDTO.ScreenItem();

    // A key missing from the JSON leaves its field null, and CollUtil.isEmpty treats null as empty
    // in the check below.
    screen.keySet().forEach(key -> {

      // Read for every key, including ignored ones; for a known key whose value is JSON null this
      // is null and the toJavaList call throws.
      JSONArray jsonArray = screen.getJSONArray(key);

      switch (key) {
        case "contentType":
          screenItem.setContentType(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        case "industry":
          screenItem.setIndustry(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        case "contentForm":
          screenItem.setContentForm(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        case "starRecommendation":
          screenItem.setStarRecommendation(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        case "talentInfo":
          screenItem.setTalentInfo(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        case "talentIndex":
          screenItem.setTalentIndex(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        case "fanInfo":
          screenItem.setFanInfo(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        case "contentPerformance":
          screenItem.setContentPerformance(jsonArray.toJavaList(KuaiShouTopManDTO.ScreenItemField.class));
          break;
        default:
          // 忽略未知的key
          break;
      }
    });
    // Read once and used both in the emptiness check and as the request keyword.
    String kw  = f.getString("keyWord");
    // Avoids a search with no criteria, which would not be narrowed at all.
    if (CollUtil.isEmpty(screenItem.getContentType()) &&
      CollUtil.isEmpty(screenItem.getIndustry()) &&
      CollUtil.isEmpty(screenItem.getContentForm()) &&
      CollUtil.isEmpty(screenItem.getStarRecommendation()) &&
      CollUtil.isEmpty(screenItem.getTalentInfo()) &&
      CollUtil.isEmpty(screenItem.getTalentIndex()) &&
      CollUtil.isEmpty(screenItem.getFanInfo()) &&
      CollUtil.isEmpty(screenItem.getContentPerformance()) && StrUtil.isBlank(kw)
    ){
      return Lists.newArrayList();
    }
    // Reached only when at least one list or the keyword is present.
    requestOptionVO.setScreenItem(screenItem);

    // Page number and size are filled in later, once per loop iteration in handleListData.
    SimplePostRequestParam<KuaiShouTopManDTO> topManDto = new SimplePostRequestParam<>();
    topManDto.setFilterInfo(requestOptionVO);
    topManDto.setKeyWord(kw);

    List<TopManMsgRecord> records = Lists.newArrayList();
    // handleListData always returns a list, possibly empty, so addAll never sees null.
    records.addAll(handleListData(filterInfoJson,topManDto, topManMsgTask,limitSize));
    return records;
  }
  /**
   *  处理快手数据
   */
  private List<TopManMsgRecord> handleListData(String filterInfoJson,SimplePostRequestParam<KuaiShouTopManDTO> topManDto , TopManMsgTask task,int limit) {

    List<TopManMsgRecord> list = Lists.newArrayList();

    // 根据任务ID(本次任务) 且去掉昵称一样的
    List<TopManMsgRecord> oldTaskRecord = topManMsgRecordService.list(Wrappers.<TopManMsgRecord>lambdaQuery().eq(TopManMsgRecord::getTaskId, task.getId()));
    // Serves as the seen-name collection for this call; lookups are linear contains calls on a
    // list.
    List<String> oldTopManNames = oldTaskRecord.stream().map(x -> x.getTopmanName()).distinct().collect(Collectors.toList());

    // The same configured page size is sent with every page request.
    int total = topManMsgProperties.getPageSize();
    // Counts only records actually created, not entries skipped as duplicates.
    int totalData = 0;
    // Pages are 1-based; the number advances only after a non-empty page.
    int pageNo = 1;
    boolean endFlag = true;
    // The total from the first page is kept and counted down once per returned entry, so paging
    // stops when that many entries have been seen. Example: total 45 and page size 20 stops after
    // three pages.
    boolean first = true;
    long subTotal = 0;
    // The loop ends either through endFlag or through the early return once the limit is reached.
    while(endFlag){
      topManDto.setPageNo(pageNo);
      topManDto.setPageSize(total);

      // A checked exception from apiGetList is rethrown unchecked, so one failed page aborts the
      // whole call and discards records already built.
      Map<?, ?> map = null;
      try {
        map = informationService.apiGetList(topManDto);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      // The result may be null, which the checks below handle by ending the loop.
      KuaiShouIndexListPage apiResult = spiderApiUtil.postForEntity(SpiderMethodType.KUAI_SHOU_INDEX_LIST, map, KuaiShouIndexListPage.class);

      // 第一次拿到总记录数
      if(first && apiResult != null){
        // A null first result leaves first set, but the condition below then ends the loop anyway,
        // so no later page is read.
        subTotal = apiResult.getTotal();
        first = false;
      }


      // Three ways to stop. Example: a first page reporting total 0 ends the loop at once, even if
      // its star list is not empty.
      if (ObjectUtil.isNotEmpty(apiResult) && CollUtil.isNotEmpty(apiResult.getStarList()) && subTotal > 0 ) {
        // Advanced before the entries are processed, so the next iteration asks for the following
        // page even if this one ends by limit.
        pageNo++;

        // If a page holds more entries than the remaining total, subTotal goes negative; the next
        // pass still stops on the > 0 test.
        for (KuaiShouTopManInfo apiData : apiResult.getStarList()) {
          // Counted before the limit and name checks, so entries that are skipped still use up the
          // total.
          --subTotal;
          // Checked before the name filter, so at most limit records are returned; 0 yields none.
          if (totalData >= limit) {
            // Remaining entries on this page are not examined.
            return list;
          }
          // 根据名称过滤
          if (oldTopManNames.contains(apiData.getName())) {
            continue;
          }
          // Added so the same name later in this run is also skipped.
          oldTopManNames.add(apiData.getName());

          TopManMsgRecord topManMsgRecord = new TopManMsgRecord();
          topManMsgRecord.setTaskId(task.getId());
          topManMsgRecord.setPlatform(task.getPlatform());
          topManMsgRecord.setDeleted(CommonConstant.STATUS_NO);
          topManMsgRecord.setElsAccount(task.getElsAccount());
          topManMsgRecord.setSubAccount(task.getSubAccount());
          // Marks the record as found by automatic retrieval, not added by hand.
          topManMsgRecord.setSubAdd(MsgTopManSourceEnum.AUTO_RETRIEVAL.getCode());
          // Keeps the raw filter JSON so the record shows which search produced it.
          topManMsgRecord.setSearchContext(filterInfoJson);
          // New records start as not sent and not replied, with both counts at zero.
          topManMsgRecord.setSendStatus("0");
          topManMsgRecord.setReplyStatus("0");
          topManMsgRecord.setSendCount(0);
          topManMsgRecord.setReplyCount(0);
          // The id is generated here, so each record has it before it is returned.
          topManMsgRecord.setId(IdWorker.getIdStr());
          // userId, starId and liveStatus are dereferenced with no null check; a missing value
          // throws. fansNum is optional.
          topManMsgRecord.setTopmanId(apiData.getUserId().toString());
          topManMsgRecord.setStarId(apiData.getStarId().toString());
          topManMsgRecord.setLiveStatus(apiData.getLiveStatus().toString());
          // This is the field that the task query above reads back as topmanName, so later runs
          // skip this creator.
          topManMsgRecord.setTopmanName(apiData.getName());
          topManMsgRecord.setAvatar(apiData.getHeadUrl());
          // When the fan count is empty, fansNum stays unset on the record.
          if (ObjectUtil.isNotEmpty(apiData.getFansNum())) {
            topManMsgRecord.setFansNum(apiData.getFansNum().toString());
          }
          list.add(topManMsgRecord);
          totalData++;

        }
      }else {
        endFlag = false;
      }

    }
    // Reached when paging ends before the limit is met.
    return list;
  }
}
