/*
 * Serves paged lists, a detail header, per-section detail bodies, and goods and shop sub-lists,
 * all by delegating to TopManInformationMapper. List queries build a QueryWrapper from the
 * request's filter, keyword and sort fields. They then pick a mapper page method by
 * TopManQueryType from a lazily built map. Detail bodies are dispatched through the nested
 * BodyType enum, whose function fields registerMapper fills after construction, so queryDetailBody
 * depends on that having run.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryinfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.api.enumerate.StatisticsDateType;
import com.selbelor.modules.industryinfo.dto.TopManDetailBodyDo;
import com.selbelor.modules.industryinfo.entity.TopManDetailHeadEntity;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyBase;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyFans;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyLive;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodySaleGoods;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBodyVideo;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManQueryType;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.function.TopManList4ParamFunction;
import com.selbelor.modules.industryinfo.mapper.TopManInformationMapper;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import javax.annotation.PostConstruct;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 达人列表 服务实现类
 * </p>
 */
@Service
public class TopManInformationServiceImpl extends BaseServiceImpl<TopManInformationMapper, TopManParamEntity> implements TopManInformationService {

    /**
     * Maps a TopManQueryType to a mapper page method taking page, wrapper, login user and date
     * type. It starts null, is filled on the first queryTopManList call, and holds only all,
     * myCollection, liveTopMan and videoTopMan.
     */
    HashMap<TopManQueryType, TopManList4ParamFunction<IPage<TopManResultEntity>, Wrapper<TopManParamEntity>, IPage<? extends TopManResultEntity>>> typeMethod = null;

    @Override
    public IPage<? extends TopManResultEntity> queryTopManList(SimplePostRequestParam<TopManInformationVO> topManDto, TopManQueryType topManQueryType) throws IllegalAccessException {
        if (typeMethod == null) {
            typeMethod = new HashMap<TopManQueryType, TopManList4ParamFunction<IPage<TopManResultEntity>, Wrapper<TopManParamEntity>, IPage<? extends TopManResultEntity>>>() {{
                put(TopManQueryType.all, (TopManList4ParamFunction<IPage<TopManResultEntity>, Wrapper<TopManParamEntity>, IPage<? extends TopManResultEntity>>) baseMapper::selectPageAll);
                put(TopManQueryType.myCollection, (TopManList4ParamFunction<IPage<TopManResultEntity>, Wrapper<TopManParamEntity>, IPage<? extends TopManResultEntity>>) baseMapper::selectPageCollection);
                put(TopManQueryType.liveTopMan, (TopManList4ParamFunction<IPage<TopManResultEntity>, Wrapper<TopManParamEntity>, IPage<? extends TopManResultEntity>>) baseMapper::selectPageLiveTopMan);
                put(TopManQueryType.videoTopMan, (TopManList4ParamFunction<IPage<TopManResultEntity>, Wrapper<TopManParamEntity>, IPage<? extends TopManResultEntity>>) baseMapper::selectPageVideoTopMan);
            }};
        }
        QueryWrapper<TopManParamEntity> queryWrapper = getQueryWrapper(topManDto);
        queryWrapper.select(TopManParamEntity.getSelectField());
        IPage<TopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        queryWrapper.getCustomSqlSegment();
        // Hands the finished wrapper to the query type's own init method, with null as the second
        // argument. This happens after the filter, keyword and sort have been applied.
        topManQueryType.getInitMethod().initQueryWrapper(queryWrapper, null);
        // A type missing from typeMethod becomes a TopManException with a wrong-request-method
        // text rather than a NullPointerException. Otherwise the chosen mapper method receives the
        // page, the wrapper, the logged-in user and StatisticsDateType.M1, which is fixed for
        // every list type.
        IPage<? extends TopManResultEntity> topManBeanIPage = Optional.ofNullable(typeMethod.get(topManQueryType)).orElseThrow(() -> new TopManException(I18nUtil.translate("", "请求方式错误"))).apply(page, queryWrapper, SysUtil.getLoginUser(), StatisticsDateType.M1);
        return topManBeanIPage;
    }

    @Override
    public TopManDetailHeadEntity queryDetailHead(String id) {
        return baseMapper.queryDetailHead(id, SysUtil.getLoginUser(), StatisticsDateType.M1);
    }

    @Override
    public TopManResultDetailBody queryDetailBody(TopManDetailBodyDo param) {
        // Looks up the body type by exact name and calls the function that registerMapper stored
        // on it. An unknown or null name throws TopManException. If registerMapper has not run,
        // the function is null and the call throws NullPointerException.
        return BodyType.getTypeWhitName(param.getBodyType()).function.queryDetailBody(param);
    }

    @Override
    public IPage<TopManGoodsListEntity> queryGooodsList(SimplePostRequestParam<TopManDetailBodyDo> param) {
        IPage<TopManGoodsListEntity> page = new Page<>(param.getPageNo(), param.getPageSize());
        return baseMapper.queryGoodsList(page, param.getFilterInfo());
    }

    @Override
    public IPage<TopManShopListEntity> queryShopList(SimplePostRequestParam<TopManDetailBodyDo> param) {
        IPage<TopManShopListEntity> page = new Page<>(param.getPageNo(), param.getPageSize());
        return baseMapper.queryShopList(page, param.getFilterInfo());
    }

    /**
     * 详情主体 [基础信息]
     *
     * @param param
     * @return
     */
    private TopManResultDetailBody queryDetailBodyBase(TopManDetailBodyDo param) {
        // Double-brace initialisation: an anonymous subclass whose initializer fills category and
        // brand analysis from two mapper queries on the same param.
        return new TopManResultDetailBodyBase() {{
            setCategoryAnalysisData(baseMapper.queryCateGoryAnalysisData(param));
            setBrandAnalysisData(baseMapper.queryBrandAnalysisData(param));
        }};
    }

    /**
     * 详情主体 [高频售卖商品]
     *
     * @param param
     * @return
     */
    private TopManResultDetailBody queryDetailBodySaleGoods(TopManDetailBodyDo param) {
        TopManResultDetailBodySaleGoods result = baseMapper.queryDetailBodySaleGoods(param);
        // With no sale-goods row, an empty result is returned and the three count queries are
        // skipped, since each one needs result.getId().
        if (result == null) {
            return new TopManResultDetailBodySaleGoods();
        }
        // Two labelled count groups, main promoted categories and cooperating brands, each filled
        // by a mapper query keyed on the result's id. The capacity 2 matches the two entries.
        result.setSaleGoodsCount(new ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity>(2) {{
            add(new TopManResultDetailBodySaleGoods.DataCountItemEntity("category", "主推类目") {{
                setChildren(baseMapper.queryDetailCountGoodsCategory(result.getId()));
            }});
            add(new TopManResultDetailBodySaleGoods.DataCountItemEntity("brand", "合作品牌") {{
                setChildren(baseMapper.queryDetailCountGoodsBrand(result.getId()));
            }});
        }});
        result.setCooperationShopCount(new ArrayList<TopManResultDetailBodySaleGoods.DataCountItemEntity>(1) {{
            add(new TopManResultDetailBodySaleGoods.DataCountItemEntity("category", "主营类目") {{
                setChildren(baseMapper.queryDetailCountShopCategory(result.getId()));
            }});
        }});
        return result;
    }

    /**
     * 详情主体 [直播分析]
     *
     * @param param
     * @return
     */
    private TopManResultDetailBody queryDetailBodyLive(TopManDetailBodyDo param) {
        return new TopManResultDetailBodyLive() {};
    }

    /**
     * 详情主体 [视频分析]
     *
     * @param param
     * @return
     */
    private TopManResultDetailBody queryDetailBodyVideo(TopManDetailBodyDo param) {
        return new TopManResultDetailBodyVideo() {};
    }

    /**
     * 详情主体 [粉丝分析]
     *
     * @param param
     * @return
     */
    private TopManResultDetailBody queryDetailBodyFans(TopManDetailBodyDo param) {
        return new TopManResultDetailBodyFans() {};
    }

    /**
     * Runs once after Spring builds the bean and writes into the enum constants, which are static
     * and shared across the JVM. Each function captures this instance, so if several instances
     * exist, the last one constructed wins.
     */
    @PostConstruct
    private void registerMapper() {
        BodyType.base.function = this::queryDetailBodyBase;
        BodyType.saleGoods.function = this::queryDetailBodySaleGoods;
        BodyType.live.function = this::queryDetailBodyLive;
        BodyType.video.function = this::queryDetailBodyVideo;
        BodyType.fans.function = this::queryDetailBodyFans;
    }

    private enum BodyType {
        base,
        saleGoods,
        live,
        video,
        fans;

        /**
         * 执行方法
         */
        private BodyTypeMethodFunction function;

        /**
         * Compares name() with equals, so "Base" or " base" do not match. A miss throws
         * TopManException whose text lists the five valid names.
         */
        public static BodyType getTypeWhitName(String name) {
            for (BodyType value : BodyType.values()) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
            throw new TopManException(I18nUtil.translate("", "获取达人详情的主体类型错误：base、saleGoods、live、video、fans"));
        }

        /**
         * 局部函数式接口
         */
        @FunctionalInterface
        interface BodyTypeMethodFunction {
            TopManResultDetailBody queryDetailBody(TopManDetailBodyDo param);
        }

    }

    /**
     * The VO's initQueryWrapper adds its filters first, then the keyword condition, then the sort
     * order. A null filterInfo throws NullPointerException at the initQueryWrapper call.
     */
    private QueryWrapper<TopManParamEntity> getQueryWrapper(SimplePostRequestParam<TopManInformationVO> topManDto) throws IllegalAccessException {
        TopManInformationVO filterInfo = topManDto.getFilterInfo();
        QueryWrapper<TopManParamEntity> queryWrapper = new QueryWrapper<>();
        //设置class类
        queryWrapper.setEntityClass(TopManParamEntity.class);
        filterInfo.initQueryWrapper(queryWrapper);
        //添加查询条件
        String keyWord = topManDto.getKeyWord();
        // The keyword is used only if it contains a non-blank character, but the untrimmed value
        // goes into the query. It adds AND (topManName LIKE keyword OR topManId = keyword): "abc"
        // matches names containing abc, or an id exactly abc.
        if (keyWord != null && keyWord.trim().length() > 0) {
            queryWrapper.lambda().and(w -> w
                    .like(TopManParamEntity::getTopManName, keyWord)
                    .or(wrapper -> wrapper.eq(TopManParamEntity::getTopManId, keyWord)));
        }
        //添加排序条件
        String column = topManDto.getColumn();
        String[] columns;
        // split drops trailing empty strings, so "a,b" gives two columns while "," gives none and
        // skips sorting. A missing order becomes an array of nulls as long as columns, e.g. [null,
        // null] for "a,b".
        if (column != null && (columns = column.split(",")).length > 0) {
            final String order = topManDto.getOrder();
            QueryGenerator.doMultiFieldsOrder(queryWrapper, new HashMap<String, String[]>(2) {{
                put("column", columns);
                put("order", order == null ? new String[columns.length] : order.split(","));
            }}, new TopManParamEntity());
        }

        return queryWrapper;
    }

}
