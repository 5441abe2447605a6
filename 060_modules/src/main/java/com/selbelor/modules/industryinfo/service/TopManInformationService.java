package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.industryinfo.dto.DouYinTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationBaseSimilarTalentEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationLiveDetailsAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationLiveListEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationVideoDetailsAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationVideoListEntity;
import com.selbelor.modules.industryinfo.entity.DyTopManInformationHead;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManQueryType;
import com.selbelor.modules.industryinfo.utils.spider.entity.DyTopManInfoEntity;
import com.selbelor.modules.industryinfo.vo.DyTopManAddPopupVO;
import com.selbelor.modules.industryinfo.vo.DyTopManVO;
import com.selbelor.modules.industryinfo.vo.KsTopManCategory;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinIdVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 达人信息库服务类
 */
public interface TopManInformationService extends IService<TopManParamEntity> {

    /**
     * 抖音达人数据请求接口
     *
     * @deprecated 抖音标签、粉丝行业类别、类型数据需要 使用 {@link TopManInformationService#getOptions(String, String)}
     * @param simplePostRequestParam 请求参数实体
     * @param topManQueryType  查询类型
     * @return 抖音达人数据
     */
    @Deprecated
    IPage<? extends TopManResultEntity> queryTopManList(SimplePostRequestParam<TopManInformationVO> simplePostRequestParam,
                                                        TopManQueryType topManQueryType);

    /**
     * 抖音达人数据请求接口
     *
     * @param simplePostRequestParam 请求参数实体
     * @return 抖音达人数据
     */
    IPage<DyTopManVO> queryTopManListNew(SimplePostRequestParam<RequestOptionVO> simplePostRequestParam);

    /**
     * 获取请求参数
     *
     * @param simplePostRequestParam 请求参数实体
     * @return 请求参数
     */
    Map<String, Object> getApiParam(SimplePostRequestParam<RequestOptionVO> simplePostRequestParam);

    /**
     * 获取达人详情--达人头部数据
     *
     * @deprecated 使用 {@link TopManInformationService#queryDetailHeadCore(DouYinTopManDetailDTO)}
     * @param topManId db中的达人id
     * @return 包含达人头部数据
     */
    @Deprecated
    TopManDetailHeadVO queryDetailHead(String topManId);

    /**
     * 根据ids获取达人详情--达人头部数据
     *
     * @deprecated 使用 {@link TopManInformationService#queryDetailHeadCore(DouYinTopManDetailDTO)}
     * @param topManIds db中的达人ids
     * @return 包含达人头部数据
     */
    @Deprecated
    List<TopManDetailHeadVO> queryDetailHeads(List<String> topManIds);

    /**
     * 查询达人基础数据
     *
     * @param topManId 抖音id
     * @param platform 平台参数
     * @return 基础数据
     */
    @Deprecated
    TopManDetailHeadVO queryDetailHeadBase(String topManId, String platform);

    /**
     * @param detailDTO 抖音详情接口参数
     * @return 达人头部数据
     */
    TopManDetailHeadVO getDetailHead(DouYinTopManDetailDTO detailDTO);

    /**
     * 获取达人抖音id主播类型新
     *
     * @param detailDTO 抖音详情接口参数
     * @return  达人类型
     */
    TopManDetailDouYinMcnVO getDouYinIdNew(DouYinTopManDetailDTO detailDTO);

    /**
     * 获取达人抖音id
     *
     * @param detailDTO 请求参数实体
     * @return  达人类型
     */
    TopManDetailDouYinIdVO getDouYinId(DouYinTopManDetailDTO detailDTO);

    /**
     * 达人主播类型
     *
     * @param detailDTO 请求参数实体
     * @return 主播类型
     */
    TopManDetailDouYinMcnVO getDouYinIdMcn(DouYinTopManDetailDTO detailDTO);

    /**
     * 达人评分类型
     *
     * @param detailDTO 请求参数实体
     * @return 评分类型
     */
    TopManDetailHeadVO getTopmanScore(DouYinTopManDetailDTO detailDTO);

    /**
     * 获取达人详情--达人头部核心数据
     *
     * @param detailDTO 请求参数实体
     * @return 头部面板
     */
    TopManDetailHeadVO queryDetailHeadCore(DouYinTopManDetailDTO detailDTO);

    /**
     * 达人详情信息
     *
     * @param detailDTO 数据校验规则解析json
     * @return 达人详情信息
     */
    TopManResultDetailBody queryDetailBody(DouYinTopManDetailDTO detailDTO);

    /**
     * 达人详情信息
     *
     * @param simplePostRequestParam 数据校验规则解析json
     * @return 达人详情信息
     */
    IPage<TopManGoodsListEntity> queryGoodsListNew(SimplePostRequestParam<DouYinTopManDetailDTO> simplePostRequestParam);

    /**
     * 达人详情信息
     *
     * @param simplePostRequestParam 数据校验规则解析json
     * @return 达人详情信息
     */
    IPage<TopManShopListEntity> queryShopListNew(SimplePostRequestParam<DouYinTopManDetailDTO> simplePostRequestParam);

    /**
     * 获取达人分类数据
     *
     * @param category 分类名
     * @return 达人分类数据列表
     * @deprecated 抖音标签、粉丝行业类别、类型数据需要 使用 {@link TopManInformationService#getOptions(String, String)}
     */
    @Deprecated
    List<KsTopManCategory> getCategoryData(String category);

    /**
     * 清理缓存
     */
    @Deprecated
    void cleanCache();

    /**
     * 获取对应类型参数
     *
     * @param type    参数类型
     * @param keyword 关键词
     * @return 对应类型参数列表
     */
    List<TopManOptionsEntity> getOptions(String type, String keyword);

    /**
     * 添加到mysql中
     *
     * @param url 达人页面链接
     * @param mcn 商户名
     * @param category 类目
     */
    @Deprecated
    void collect(String url, String mcn, String category);

    /**
     * 收藏添加入参数优化
     * @param collectDTO 收藏参数
     */
    void collectNew(DouYinTopManCollectDTO collectDTO);

    /**
     * 添加到mysql中
     *
     * @param url
     * @return
     */
    @Deprecated
    String addToMySql(String url);

    /**
     * 添加到mysql中
     * @param collectDTO 收藏定时抓取数据参数
     * @return
     */
    String addToMySqlNew(DouYinTopManCollectDTO collectDTO);

    /**
     * 返回添加达人的弹出窗口所需数据
     *
     * @param topManParamEntity 达人基本信息
     * @return DyTopManAddPopupVO
     */
    DyTopManAddPopupVO addPopupInfo(DouYinTopManDetailDTO topManParamEntity);

    /**
     * Nothing is returned, so the converted values reach the caller only through the
     * dyTopManInformationHead passed in. The caller must supply a non-discarded target object and
     * read the fields from it after the call.
     */
    void transferBean(DyTopManInfoEntity dyTopManInfoEntity, DyTopManInformationHead dyTopManInformationHead);

    /**
     * 相似达人分析
     *
     * @param accountId 达人账号ID(必选)
     * @param brandTerm 品牌
     * @throws IOException 相似达人分析
     *
     */
    List<DouYinTopManInformationBaseSimilarTalentEntity> douYinTopManInformationBaseSimilarTalent(String accountId, String brandTerm) throws IOException;

    /**
     * 直播详细分析
     *
     * @param accountId 达人账号ID(必选)
     * @param key live 直播记录id(必选)
     * @param keyword 直播标题
     * @throws IOException 相似达人分析
     *
     */
    DouYinTopManInformationLiveDetailsAnalysisEntity douYinTopManInformationLiveDetailsAnalysis(String accountId, String key, String keyword) throws IOException;


    /**
     * 直播内容列表
     *
     * @param accountId 达人账号ID(必选)
     * @param  pageNo 分页开始：默认为0
     * @param pageSize  分页大小：默认为10，不超过50
     * @throws IOException 相似达人分析
     *
     */
    IPage<DouYinTopManInformationLiveListEntity> douYinTopManInformationLiveList(String accountId,String keyword, String key, long pageNo, long pageSize) throws IOException;

    /**
     * 视频详情分析
     *
     * @param accountId 达人账号ID(必选)
     * @param key ShortVideo 视频记录id(必选)
     *
     */
    DouYinTopManInformationVideoDetailsAnalysisEntity douYinTopManInformationVideoDetailsAnalysis(String accountId, String key);

    /**
     * 视频内容列表
     *
     * @param accountId 达人账号ID(必选)
     * @param  pageNo 分页开始：默认为0
     * @param pageSize  分页大小：默认为10，不超过50
     * @throws IOException 相似达人分析
     *
     */
    IPage<DouYinTopManInformationVideoListEntity> douYinTopManInformationVideoList(String accountId,String keyword, long pageNo, long pageSize) throws IOException;

    /**
     * 获取达人详情 粉丝分析
     *
     * @param accountId 达人账号ID(必选)
     * @param interval 地区
     * @param tag 标签
     * @return 粉丝分析
     */
    Object douYinTopManInformationFanAnalysisEntity(String accountId, String interval, String tag);
}
