/*
 * Catalogues the remote spider calls the module can make, one constant per call, grouped by
 * platform: Douyin, Kuaishou, Xiaohongshu, Bilibili, Zhihu, shops and products. Each constant
 * holds five settings: a response class bounded to SpiderResponse subtypes, a properties class, a
 * field name, an optional cache time, and a check predicate. Every field is final and set once,
 * when the constant is created, and is read only through plain getters. The static getMsgType
 * turns a platform code and an operation code into one of the eight login, send, stop and reply
 * messaging constants.
 */
package com.selbelor.modules.common.spider.properties;

import cn.hutool.core.lang.Filter;

import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsBasicDataEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsFanTrendEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsGwUpstatEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsHeadLiveEntity;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsHeadVidioEntity;
import com.selbelor.modules.common.spider.entity.DouYinIDList;
import com.selbelor.modules.common.spider.entity.DouYinTopManCMMList;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseContacrEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailBaseInfoEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailPromotionEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManDetailSaleGoodsEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManIndexListPage;
import com.selbelor.modules.common.spider.entity.DouYinTopManSaleGoodsTagEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManSpiderGoodsListEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManSpiderShopListEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManStarInfoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouIndexListPage;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansProfileEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsItemEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsStoreEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailHeadPowerEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveDataEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoInfoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoListEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoPlayEntity;
import com.selbelor.modules.common.spider.entity.LoginRp;
import com.selbelor.modules.common.spider.entity.StorePhoneEntity;
import com.selbelor.modules.common.spider.entity.TopManDetailDouYinIdEntity;
import com.selbelor.modules.common.spider.entity.TopManDetailDouYinMcnEntity;
import com.selbelor.modules.common.spider.entity.TopManStarsListTabEntity;
import com.selbelor.modules.common.spider.entity.ZhiHuTopManPage;
import com.selbelor.modules.common.spider.entity.ZhuHuManDetailHeadEntity;
import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.selbelor.modules.common.spider.vo.GoodsApiPage;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadContacrVO;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadVO;
import com.selbelor.modules.common.spider.vo.RedBookLiveTopManApiPage;
import com.selbelor.modules.common.spider.vo.RedBookNoteTopManApiPage;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO;
import com.selbelor.modules.common.spider.vo.ShopApiPage;
import com.selbelor.modules.common.spider.vo.ShopDetailVO;
import com.selbelor.modules.topman.vo.DouYinTopManDetailSimilarTalentVO;

import java.util.Objects;

/**
 * Each constant passes, in order, a response class, a properties class, a field name and, for
 * some, a cache time. None passes a fifth argument, so every constant gets Objects::nonNull as its
 * check. Cache times are written as products of 60*60: 60*60*4 = 14400 for most detail entries,
 * 60*60*12 = 43200 for DOU_YIN_BASE_INFO, DOUYIN_TRAFFIC and the four related-live and
 * related-video entries, and 60*60*24 = 86400 for DOU_YIN_JLXT_LIST_TAB. Entries with no fourth
 * argument, such as every messaging entry, KUAI_SHOU_INDEX_LIST and ZHI_HU_LIST, carry null
 * instead.
 */
public enum SpiderMethodType {
    // 抖音达人上榜列表
    DOU_YIN_INDEX_LIST(DouYinTopManIndexListPage.Response.class, DouYinApiProperties.class ,"indexList",60*60*4) ,
    // 抖音达人基本信息
    DOU_YIN_BASE_INFO(DouYinTopManDetailBaseInfoEntity.Response.class, DouYinApiProperties.class ,"baseInfo",60*60*12) ,
    // 带货流量
    DOUYIN_TRAFFIC(DouYinTopManDetailBaseInfoEntity.Traffic.Response.class, DouYinApiProperties.class ,"traffic",60*60*12) ,
    // 关联直播
    DOUYIN_RELATEDLIVES(DouYinTopManDetailBaseInfoEntity.RelatedLive.Response.class, DouYinApiProperties.class ,"relatedLives",60*60*12) ,
    // 关联视频
    DOUYIN_RELATEDVIDEOS(DouYinTopManDetailBaseInfoEntity.RelatedVideo.Response.class, DouYinApiProperties.class ,"relatedVideos",60*60*12) ,
    // 店铺关联直播
    DOUYIN_SHOP_RELATEDLIVES(DouYinTopManDetailBaseInfoEntity.RelatedLive.Response.class, DouYinApiProperties.class ,"shopRelatedLives",60*60*12) ,
    // 店铺关联视频
    DOUYIN_SHOP_RELATEDVIDEOS(DouYinTopManDetailBaseInfoEntity.RelatedVideo.Response.class, DouYinApiProperties.class ,"shopRelatedVideos",60*60*12) ,
    // 抖音达人带货分
    DOU_YIN_SALES_SCORE(DouYinTopManDetailBaseInfoEntity.Response.class, DouYinApiProperties.class ,"salesScore",60*60*4) ,
    // 抖音号
    DOU_YIN_ID(TopManDetailDouYinIdEntity.Response.class, DouYinApiProperties.class ,"douYinId",60*60*4) ,
    // 抖音达人cmm查询
    DOU_YIN_CMM(TopManDetailDouYinMcnEntity.Response.class, DouYinApiProperties.class ,"cmmSearch",60*60*4) ,
    // 达人店铺头部基础信息
    DOU_YIN_BASE(DouYinTopManDetailBaseEntity.Response.class, DouYinApiProperties.class ,"base",60*60*4) ,
    // 相似达人
    DOU_YIN_SIMILAR_TALENT(DouYinTopManDetailSimilarTalentVO.Response.class, DouYinApiProperties.class ,"similarTalent",60*60*4) ,
    // 达人销售商品
    DOU_YIN_SALE_GOODS(DouYinTopManDetailSaleGoodsEntity.Response.class, DouYinApiProperties.class ,"saleGoods") ,
    // 销售商品标签
    DOU_YIN_SALE_GOODS_TAG(DouYinTopManSaleGoodsTagEntity.Response.class, DouYinApiProperties.class ,"saleGoodsTag") ,
    // 销售商品列表
    DOU_YIN_SALE_GOODS_PRODUCT(DouYinTopManSpiderGoodsListEntity.Response.class, DouYinApiProperties.class ,"saleGoodsProduct") ,
    // 销售商品店铺列表
    DOU_YIN_SALE_GOODS_SHOP(DouYinTopManSpiderShopListEntity.Response.class, DouYinApiProperties.class ,"saleGoodsShop") ,
    // 达人店铺头部基础信息 联系方式
    DOU_YIN_BASE_CONTACR(DouYinTopManDetailBaseContacrEntity.Response.class, DouYinApiProperties.class ,"baseContacr") ,
    // 星图达人列表数据
    DOU_YIN_JLXT_INDEX_LIST(DouYinTopManStarInfoEntity.Response.class, DouYinApiProperties.class ,"jlxtIndexList") ,
    // 星图达人详情营销行为分析
    DOU_YIN_JLXT_MARKETING_INFO(DouYinTopManDetailPromotionEntity.Response.class, DouYinApiProperties.class ,"jlxtMarketingInfo",60*60*4) ,
    // 星图hotTab
    DOU_YIN_JLXT_LIST_TAB(TopManStarsListTabEntity.Response.class, DouYinApiProperties.class ,"jlxtGetHotListTab",60*60*24) ,
    // 寻找电话
    DOU_YIN_STORE_PHONE(StorePhoneEntity.Response.class, DouYinApiProperties.class ,"storePhone") ,
    // 获取cmm接口
    DOU_YIN_GET_CMM_SEARCH(DouYinTopManCMMList.class, DouYinApiProperties.class ,"getCmmSearch") ,
    // 获取抖音id
    DOU_YIN_GET_DOU_YIN_ID(DouYinIDList.class, DouYinApiProperties.class ,"getDouyinID") ,


    // 快手达人榜单列表
    KUAI_SHOU_INDEX_LIST(KuaiShouIndexListPage.Response.class, KuaiShouApiProperties.class ,"indexList") ,
    // 快手达人榜单头部
    KUAI_SHOU_DETAIL_HEAD_STAR_PROFILE(KuaiShouTopManDetailHeadVO.Response.class, KuaiShouApiProperties.class ,"detailHeadStarProfile",60*60*4) ,
    // 快手达人榜单 头部信息
    KUAI_SHOU_DETAIL_HEAD_POWER_INFO(KuaiShouTopManDetailHeadPowerEntity.Response.class, KuaiShouApiProperties.class ,"detailHeadStarIndexInfo",60*60*4) ,
    // 快手达人榜单 标签信息
    KUAI_SHOU_DETAIL_HEAD_USER_TEXT(KuaiShouTopManDetailHeadVO.BaseData.Response.class, KuaiShouApiProperties.class ,"detailHeadUserText",60*60*4) ,
    // 推广信息
    KUAI_SHOU_DETAIL_HEAD_PROMOTE_INFO(KuaiShouTopManDetailHeadVO.CoreData.Response.class, KuaiShouApiProperties.class ,"detailBodyPromoteInfo",60*60*4) ,
    // 核心数据
    KUAI_SHOU_DETAIL_HEAD_CORE_DATA(KuaiShouTopManDetailHeadVO.CoreData.Response.class, KuaiShouApiProperties.class ,"detailHeadCoreData",60*60*4) ,
    // 基础数据 快手达人下半部分
    KUAI_SHOU_DETAIL_BODY_BASE(KuaiShouTopManDetailBaseEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyBase",60*60*4) ,
    // 视频播放量：
    KUAI_SHOU_DETAIL_BODY_VIDEO_PLAY(KuaiShouTopManDetailVideoPlayEntity.Response.class, KuaiShouApiProperties.class ,"detailPlayCnt",60*60*4) ,
    // 粉丝画像：
    KUAI_SHOU_DETAIL_BODY_FANS_PROFILE(KuaiShouTopManDetailFansProfileEntity.Response.class, KuaiShouApiProperties.class ,"detailFansProfile",60*60*4) ,
    // 直播销量：
    KUAI_SHOU_DETAIL_BODY_LIVE_SALE_COUNT(KuaiShouTopManDetailLiveEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyLiveSalesCount",60*60*4) ,
    // 直播统计：
    KUAI_SHOU_DETAIL_BODY_LIVE_ANALYSIS(KuaiShouTopManDetailLiveAnalysisEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyliveAnalysis",60*60*4) ,
    // 直播列表：
    KUAI_SHOU_DETAIL_BODY_LIVE_LIST(KuaiShouTopManDetailLiveEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyLiveList",60*60*4) ,
    // 直播数据：
    KUAI_SHOU_DETAIL_BODY_LIVE_DATA(KuaiShouTopManDetailLiveDataEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyLiveData",60*60*4) ,
    // 视频统计：
    KUAI_SHOU_DETAIL_BODY_VIDEO_ANALYSIS(KuaiShouTopManDetailVideoAnalysisEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyVideoAnalysis",60*60*4) ,
    // 视频信息：
    KUAI_SHOU_DETAIL_BODY_VIDEO_INFO(KuaiShouTopManDetailVideoInfoEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyVideoInfo",60*60*4) ,
    // 视频数据：
    KUAI_SHOU_DETAIL_BODY_VIDEO(KuaiShouTopManDetailVideoEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyVideo",60*60*4) ,
    // 视频列表：
    KUAI_SHOU_DETAIL_BODY_VIDEO_LIST(KuaiShouTopManDetailVideoListEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyVideoList",60*60*4) ,
    // 粉丝分析：
    KUAI_SHOU_DETAIL_BODY_FANS(KuaiShouTopManDetailFansEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyFans",60*60*4) ,
    // 直播销量2渠道列表：
    KUAI_SHOU_DETAIL_BODY_CHANNEL_LIST(KuaiShouTopManDetailGoodsEntity.Response.class, KuaiShouApiProperties.class ,"detailBodyChannelList",60*60*4) ,
    // 直播销量2：
    KUAI_SHOU_DETAIL_BODY_GOODS(KuaiShouTopManDetailGoodsEntity.Response.class, KuaiShouApiProperties.class ,"analysisKeyIndicator",60*60*4) ,
    // 直播销量2销售商品：
    KUAI_SHOU_DETAIL_BODY_GOODS_ITEM(KuaiShouTopManDetailGoodsItemEntity.Response.class, KuaiShouApiProperties.class ,"analysisItem",60*60*4) ,
    // 直播销量2在售门店：
    KUAI_SHOU_DETAIL_BODY_GOODS_STORE(KuaiShouTopManDetailGoodsStoreEntity.Response.class, KuaiShouApiProperties.class ,"analysisStore",60*60*4) ,
    // 快手联系方式：
    KUAI_SHOU_DETAIL_HEAD_CONTACR(KuaiShouTopManDetailHeadContacrVO.Response.class, KuaiShouApiProperties.class ,"detailBindNumber",60*60*4) ,
    
    /**
     * im相关 抖音
     */
    // 抖音登录
    DOUYIN_IM_LOGIN(LoginRp.class , DouYinApiProperties.class ,"doudianlogin") ,
    // send 方法
    DOUYIN_IM_MESSAGE(LoginRp.class , DouYinApiProperties.class ,"doudianmessage") ,
    // stop 方法
    DOUYIN_IM_STOP(LoginRp.class , DouYinApiProperties.class ,"doudianstop") ,
    // reply 方法
    DOUYIN_IM_REPLY(LoginRp.class, DouYinApiProperties.class ,"doudiangetreply") ,
    // sms 登录
    DOUYIN_SMS_LOGIN(LoginRp.class, DouYinApiProperties.class ,"messageChudaLogin") ,
    // 用户联系方式
    DOUYIN_SMS_CONTACT(DouYinTopManDetailBaseContacrEntity.Response.class, DouYinApiProperties.class ,"userContactInfo") ,
    /**
     * im相关 快手
     */
    // 快手登录
    KUAI_SHOU_IM_LOGIN(LoginRp.class , KuaiShouApiProperties.class ,"kuaishoulogin") ,
    // send 方法
    KUAI_SHOU_IM_MESSAGE(LoginRp.class , KuaiShouApiProperties.class ,"kuaishoumessage") ,
    // stop 方法
    KUAI_SHOU_IM_STOP(LoginRp.class , KuaiShouApiProperties.class ,"kuaishoustop") ,
    // reply 方法
    KUAI_SHOU_IM_REPLY(LoginRp.class, KuaiShouApiProperties.class ,"kuaishougetreply") ,

    /**
     * 小红书相关 pgy
     */
    // 用户信息
    RED_BOOK_USER_PROFILE(RedBookTopManDetailHeadVO.BaseData.Response.class, RedBookApiProperties.class,"userProfile"),
    // 笔记达人榜单列表
    RED_BOOK_BLOGGER_LIST(RedBookNoteTopManApiPage.Response.class, RedBookApiProperties.class,"bloggerIndex"),
    // 达人榜单详情 -> 基础信息
    RED_BOOK_BLOGGER_PROFILE(RedBookTopManDetailHeadVO.DetailHead.Response.class, RedBookApiProperties.class,"bloggerProfile", 60 * 60 * 4),
    // 达人榜单详情 -> 核心数据
    RED_BOOK_BLOGGER_CORE(RedBookTopManDetailHeadVO.CoreData.Response.class, RedBookApiProperties.class,"ecBloggerSalesData", 60 * 60 * 4),
    // 达人榜单详情 -> 笔记率
    RED_BOOK_BLOGGER_NOTES(RedBookTopManDetailHeadVO.NotesData.Response.class, RedBookApiProperties.class,"bloggerNotesRate", 60 * 60 * 4),
    // 达人榜单详情 -> 直播数据
    RED_BOOK_BLOGGER_LIVE(RedBookTopManDetailHeadVO.LivesData.Response.class, RedBookApiProperties.class,"ecBloggerLiveData", 60 * 60 * 4),
    // 达人榜单详情 -> 粉丝概况
    RED_BOOK_BLOGGER_FANS_SUMMARY(RedBookTopManDetailHeadVO.FansSummary.Response.class, RedBookApiProperties.class,"bloggerFansSummary", 60 * 60 * 4),
    // 达人榜单详情 -> 笔记观看转化总览
    RED_BOOK_BLOGGER_FANS_OVERALL(RedBookTopManDetailHeadVO.FansOverall.Response.class, RedBookApiProperties.class,"bloggerFansOverall", 60 * 60 * 4),
    // 达人榜单详情 -> 粉丝画像
    RED_BOOK_BLOGGER_FANS_PROFILE(RedBookTopManDetailHeadVO.FansProfile.Response.class, RedBookApiProperties.class,"bloggerFansProfile", 60 * 60 * 4),
    // 达人榜单详情 -> 笔记率
    RED_BOOK_BLOGGER_NOTES_RATE(RedBookTopManDetailHeadVO.NotesRate.Response.class, RedBookApiProperties.class,"bloggerNotesRate", 60 * 60 * 4),
    // 达人榜单详情 -> 笔记详情
    RED_BOOK_BLOGGER_NOTES_DETAIL(RedBookTopManDetailHeadVO.NotesDetail.Response.class, RedBookApiProperties.class,"bloggerNotesDetail", 60 * 60 * 4),
    // 达人榜单详情 -> 投放性价比
    RED_BOOK_BLOGGER_COST_EFFECTIVE(RedBookTopManDetailHeadVO.Promotion.Response.class, RedBookApiProperties.class,"bloggerCostEffective", 60 * 60 * 4),

    /**
     * 小红书电商达人相关
     */
    // EC 小红书达人榜单列表
    RED_BOOK_EC_BLOGGER_LIST(RedBookLiveTopManApiPage.Response.class, RedBookApiProperties.class,"ecBloggerIndex"),
    // EC 达人榜单详情 -> 类似达人
    RED_BOOK_EC_BLOGGER_SIMILAR(RedBookTopManDetailHeadVO.DetailSimilar.Response.class, RedBookApiProperties.class,"ecBloggerSimilar", 60 * 60 * 4),
    // EC 达人榜单详情 -> 粉丝分析
    RED_BOOK_EC_BLOGGER_FANS(RedBookTopManDetailHeadVO.FansData.Response.class, RedBookApiProperties.class,"ecBloggerFansAnalysis", 60 * 60 * 4),
    // EC 达人榜单详情 -> 直播数据
    RED_BOOK_EC_BLOGGER_LIVE(RedBookTopManDetailHeadVO.Lives.Response.class, RedBookApiProperties.class,"ecBloggerLiveData", 60 * 60 * 4),
    // EC 达人榜单详情 -> 直播报价
    RED_BOOK_EC_BLOGGER_LIVE_PRICE(RedBookTopManDetailHeadVO.LivesPrices.Response.class, RedBookApiProperties.class,"ecBloggerLivePrice", 60 * 60 * 4),
    // EC 达人榜单详情 -> 直播销量分析
    RED_BOOK_EC_BLOGGER_SALES(RedBookTopManDetailHeadVO.Sales.Response.class, RedBookApiProperties.class,"ecBloggerSalesData", 60 * 60 * 4),
    // EC 达人榜单详情头部
    RED_BOOK_EC_OVER_VIEW(RedBookTopManDetailHeadVO.OverView.Response.class, RedBookApiProperties.class,"ecOverviewData", 60 * 60 * 4),
    // EC 达人榜单详情 -> 标签
    RED_BOOK_EC_TAGS(RedBookTopManDetailHeadVO.DistributorTag.Response.class, RedBookApiProperties.class,"ecTagsData", 60 * 60 * 4),
    // EC 达人榜单详情 -> 分析数据
    RED_BOOK_EC_ANALYSIS_DATA(RedBookTopManDetailHeadVO.Analysis.Response.class, RedBookApiProperties.class,"ecAnalysisData", 60 * 60 * 4),
    // EC 达人榜单详情 -> 视频数据
    RED_BOOK_EC_LIVES_VIDEO_DATA(RedBookTopManDetailHeadVO.LivesVideo.Response.class, RedBookApiProperties.class,"ecLivesVideoListData", 60 * 60 * 4),
    // EC 达人榜单详情 -> 直播趋势
    RED_BOOK_EC_LIVES_TREND_DATA(RedBookTopManDetailHeadVO.LivesTrend.Response.class, RedBookApiProperties.class,"ecLivesTrendData", 60 * 60 * 4),

    // 明星达人榜单列表
    RED_BOOK_STAR_LIST(RedBookNoteTopManApiPage.Response.class, RedBookApiProperties.class,"starIndex"),

    /**
     * B站达人相关
     */
    // B站达人榜单详情/ 视频数据/ 用户信息
    BILI_BILI_PROFILE_DETAILS(BiliBiliTopManDetailsHeadVidioEntity.Response.class, BiliBiliApiProperties.class,"profileDetails", 60 * 60 * 4),
    // B站直播达人榜单详情/ 用户信息
    BILI_BILI_LIVE_PROFILE_DETAILS(BiliBiliTopManDetailsHeadLiveEntity.Response.class, BiliBiliApiProperties.class,"liveProfileDetails", 60 * 60 * 4),
    // B站达人榜单详情 视频指标趋势
    BILI_BILI_GW_UPSTAT(BiliBiliTopManDetailsGwUpstatEntity.Response.class, BiliBiliApiProperties.class,"gwUpstat", 60 * 60 * 4),
    // B站达人榜单详情 视频数据 播放趋势
    BILI_BILI_ARCHIVE_HIGHLIGHTS(BiliBiliTopManDetailsBasicDataEntity.Response.class, BiliBiliApiProperties.class,"archiveHighlights", 60 * 60 * 4),
    // B站达人榜单详情 视频数据 粉丝趋势
    BILI_BILI_FANS_TREND(BiliBiliTopManDetailsFanTrendEntity.Response.class, BiliBiliApiProperties.class,"fansTrend", 60 * 60 * 4),

    /**
     * 知乎
     */
    // 知乎达人列表
    ZHI_HU_LIST(ZhiHuTopManPage.Response.class, ZhiHuApiProperties.class,"zhishiList"),
    // 知乎达人详情
    ZHI_HU_DETAIL(ZhuHuManDetailHeadEntity.Response.class, ZhiHuApiProperties.class,"zhishiDetailData", 60 * 60 * 4),

    /**
     * 店铺相关
     */
    // 店铺类目
    SHOPS_ITEMS(ShopDetailVO.ShopsCategory.Response.class, ShopApiProperties.class,"shopsItems", 60 * 60 * 4),
    // 店铺列表
    SHOPS_LIST(ShopApiPage.Response.class, ShopApiProperties.class,"shopsList", 60 * 60 * 4),
    // 店铺详情
    SHOPS_DETAIL_INFO(ShopDetailVO.DetailHead.Response.class, ShopApiProperties.class,"shopsDetailInfo", 60 * 60 * 4),
    // 店铺推广数据统计
    SHOPS_HOT_ANALYSISP_DYNAMIC_STAT(ShopDetailVO.PromotionalData.Response.class, ShopApiProperties.class,"hotAnalysispDynamicStat", 60 * 60 * 4),
    // 账号热度分析搜索类枚举
    SHOPS_BLOGGER_ANALYSIS_SEARCH_ITEMS(ShopDetailVO.TopManCategory.Response.class, ShopApiProperties.class,"bloggerAnalysisSearchItems", 60 * 60 * 4),
    // 账号热度分析
    SHOPS_BLOGGER_ANALYSIS_DATA(ShopDetailVO.TopManList.Response.class, ShopApiProperties.class,"bloggerAnalysisData", 60 * 60 * 4),
    // 商品热度分析搜索类枚举
    SHOPS_PROMOTION_ANALYSIS_SEARCH_ITEMS(ShopDetailVO.GoodsCategory.Response.class, ShopApiProperties.class,"promotionAnalysisSearchItems", 60 * 60 * 4),
    // 商品热度分析
    SHOPS_PROMOTION_ANALYSIS_DATA(ShopDetailVO.GoodsList.Response.class, ShopApiProperties.class,"promotionAnalysisData", 60 * 60 * 4),

    /**
     * 商品相关
     */
    // 商品排行榜列表
    PRODUCTS_LIST(GoodsApiPage.Response.class, GoodsApiProperties.class,"productsList", 60 * 60 * 4);


    /**
     * The bound makes the compiler reject any constant whose response class does not extend
     * SpiderResponse. A class is not unique to one constant: DOU_YIN_BASE_INFO and
     * DOU_YIN_SALES_SCORE share DouYinTopManDetailBaseInfoEntity.Response, the plain and shop
     * related-live entries share RelatedLive.Response, KUAI_SHOU_DETAIL_HEAD_PROMOTE_INFO and
     * KUAI_SHOU_DETAIL_HEAD_CORE_DATA share CoreData.Response, and nine login, message, stop and
     * reply entries across both messaging groups all use LoginRp.
     */
    private final Class<? extends SpiderResponse<?>> beanClass;
    /**
     * Seven classes appear in the constants: DouYinApiProperties, KuaiShouApiProperties,
     * RedBookApiProperties, BiliBiliApiProperties, ZhiHuApiProperties, ShopApiProperties and
     * GoodsApiProperties. Because it is typed Class<?>, nothing at compile time ties it to
     * fieldName, so a field name must be kept in step with the class it is paired with by hand.
     */
    private final Class<?> propertiesClass;
    /**
     * Field names are not unique. RED_BOOK_BLOGGER_NOTES and RED_BOOK_BLOGGER_NOTES_RATE both use
     * bloggerNotesRate, RED_BOOK_BLOGGER_CORE and RED_BOOK_EC_BLOGGER_SALES both use
     * ecBloggerSalesData, and RED_BOOK_BLOGGER_LIVE and RED_BOOK_EC_BLOGGER_LIVE both use
     * ecBloggerLiveData. Each pair has the same properties class and cache time and differs only
     * in response class. indexList appears twice, once under DouYinApiProperties and once under
     * KuaiShouApiProperties. A field name alone therefore does not identify a constant.
     */
    private final String fieldName;
    /**
     * Boxed Integer that is null for every constant built with the three-argument constructor.
     * Anyone reading getCacheTime must test for null before unboxing, because assigning null to an
     * int throws NullPointerException.
     */
    private final Integer cacheTime;
    /**
     * Hutool Filter, whose accept returns a boolean. With Objects::nonNull, accept(null) is false
     * and accept(new Object()) is true, so the only value this check ever rejects is null.
     */
    private final Filter<Object> checkFunction;

    /**
     * Supplies a null cache time and the Objects::nonNull check, then delegates to the
     * five-argument constructor so that every field is assigned in one place.
     */
    SpiderMethodType(Class<? extends SpiderResponse<?>> beanClass, Class<?> propertiesClass, String fieldName) {
        this(beanClass, propertiesClass, fieldName, null, Objects::nonNull);
    }

    /**
     * Keeps the given cache time and supplies only the default Objects::nonNull check before
     * delegating.
     */
    SpiderMethodType(Class<? extends SpiderResponse<?>> beanClass, Class<?> propertiesClass, String fieldName, Integer cacheTime) {
        this(beanClass, propertiesClass, fieldName, cacheTime, Objects::nonNull);
    }

    /**
     * The only constructor that assigns fields. No constant calls it directly, so a custom check
     * can be set only by adding a fifth argument to a constant. Arguments are stored as given,
     * with no null or consistency checks.
     */
    SpiderMethodType(Class<? extends SpiderResponse<?>> beanClass, Class<?> propertiesClass, String fieldName, Integer cacheTime, Filter<Object> checkFunction) {
        this.beanClass = beanClass;
        this.propertiesClass = propertiesClass;
        this.fieldName = fieldName;
        this.cacheTime = cacheTime;
        this.checkFunction = checkFunction;
    }

    /**
     * Picks a messaging constant from two codes: platform "1" selects the Douyin group and "2" the
     * Kuaishou group, and opt selects login, send, stop or reply. For example, getMsgType("2",
     * "stop_opt") fails the first test, matches the second switch and returns KUAI_SHOU_IM_STOP.
     * DOUYIN_SMS_LOGIN and DOUYIN_SMS_CONTACT are never returned from here.
     */
    public static SpiderMethodType getMsgType(String platform , String opt){
        // platform is dereferenced before any check, so a null platform throws
        // NullPointerException. When platform is "1" or "2", a null opt also throws, because
        // switching on a null String does.
        if (platform.equals("1")){
            switch (opt){
                case "login_opt":
                    return DOUYIN_IM_LOGIN;
                case "send_opt":
                    return DOUYIN_IM_MESSAGE;
                case "stop_opt":
                    return DOUYIN_IM_STOP;
                case "reply_opt":
                    return DOUYIN_IM_REPLY;
            }
        }
        // Also reached when platform is "1" but opt matched no case, since neither switch has a
        // default branch. That platform fails this test as well, so control falls through to the
        // null return.
        if (platform.equals("2")){
            switch (opt){
                case "login_opt":
                    return KUAI_SHOU_IM_LOGIN;
                case "send_opt":
                    return KUAI_SHOU_IM_MESSAGE;
                case "stop_opt":
                    return KUAI_SHOU_IM_STOP;
                case "reply_opt":
                    return KUAI_SHOU_IM_REPLY;
            }
        }
        // Returned for any unmatched pair, such as ("1", "sms_opt") or ("3", "login_opt"), so
        // callers get null here rather than an exception.
        return null;
    }

    /**
     * Because several constants share one response class, comparing this value does not tell
     * constants apart.
     */
    public Class<? extends SpiderResponse<?>> getBeanClass() {
        return beanClass;
    }

    /**
     * Paired with getFieldName; the two values are only meaningful together.
     */
    public Class<?> getPropertiesClass() {
        return propertiesClass;
    }

    /**
     * Not unique across constants; see the field comment for the repeated names.
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Null for constants declared without a cache time, so check for null before unboxing.
     */
    public Integer getCacheTime() {
        return cacheTime;
    }

    /**
     * Returns Objects::nonNull for every constant, because none is declared with its own check.
     */
    public Filter<Object> getCheckFunction() {
        return checkFunction;
    }
}
