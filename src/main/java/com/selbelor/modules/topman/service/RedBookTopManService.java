package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.RedBookTopManDetailDTO;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.RedBookTopManCollectDTO;
import com.selbelor.modules.topman.dto.RedBookTopManDTO;

import java.util.List;

/**
 * 小红书达人 服务类
 */
public interface RedBookTopManService extends IService<RedBookTopManInformation> {

    /** 分页查询：达人搜索、直播达人、明星账号由爬虫查询，其他从达人表查询 */
    IPage<RedBookTopManInformation> queryTopManList(SimplePostRequestParam<RedBookTopManDTO> topManDto);

    /** 筛选项 */
    List<TopManOptionsEntity> getOptions(String type, String clearCache);

    /** 收藏 */
    void collect(RedBookTopManCollectDTO dto);

    /** 保存达人信息 */
    void addMarkToSpider(RedBookTopManCollectDTO dto);

    /** 详情-头部信息 */
    RedBookTopManDetailHeadVO getDetailHead(RedBookTopManDetailDTO dto);

    /** 详情-关于 */
    RedBookTopManDetailHeadVO getDetailAbout(RedBookTopManDetailDTO dto);

    /** 详情-粉丝概况 */
    RedBookTopManDetailHeadVO getDetailFansSummary(RedBookTopManDetailDTO dto);

    /** 详情-粉丝分析 */
    RedBookTopManDetailHeadVO getDetailFans(RedBookTopManDetailDTO dto);

    /** 详情-笔记分析总览 */
    RedBookTopManDetailHeadVO getDetailNotesRate(RedBookTopManDetailDTO dto);

    /** 详情-笔记列表 */
    RedBookTopManDetailHeadVO getDetailNotesList(RedBookTopManDetailDTO dto);

    /** 详情-推广效果 */
    RedBookTopManDetailHeadVO getDetailPromotion(RedBookTopManDetailDTO dto);

    /** 详情-带货数据 */
    RedBookTopManDetailHeadVO getDetailLiveSales(RedBookTopManDetailDTO dto);

    /** 直播分析-数据概览 */
    RedBookTopManDetailHeadVO.OverView getDetailOverview(RedBookTopManDetailDTO dto);

    /** 主营类目 */
    TopManOptionsEntity.Tag getDistributorTags(RedBookTopManDetailDTO dto);

    /** 直播分析-主播画像 */
    RedBookTopManDetailHeadVO.Analysis getDetailAnalysis(RedBookTopManDetailDTO dto);

    /** 直播分析-视频列表 */
    RedBookTopManDetailHeadVO.LivesVideo getDetailLivesVideo(RedBookTopManDetailDTO dto);

    /** 直播分析-受众趋势 */
    RedBookTopManDetailHeadVO.LivesTrend getDetailLivesTrend(RedBookTopManDetailDTO dto);
}
