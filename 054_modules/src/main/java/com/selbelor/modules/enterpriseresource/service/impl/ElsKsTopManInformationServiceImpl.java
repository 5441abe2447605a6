/*
 * Builds paginated searches over one talent table for three views: every record, the unclaimed
 * approved ones, and those led by the current user's sub-account. Each entry point creates a page
 * from the request's page number and size and gets a QueryWrapper from getKsQueryWrapper. It may
 * add scope conditions, then calls the mapper's listKsAll with the wrapper and the logged-in user.
 * getKsQueryWrapper turns screen items, keyword and sort settings into conditions, using
 * handleInTitle for IN lists and handleMinMax for numeric ranges.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterpriseresource.entity.ElsKsTopManResultEntity;
import com.selbelor.modules.enterpriseresource.entity.ElsTopManParamEntity;
import com.selbelor.modules.enterpriseresource.mapper.ElsKsTopManInformationMapper;
import com.selbelor.modules.enterpriseresource.service.ElsKsTopManInformationService;
import com.selbelor.modules.enterpriseresource.vo.ElsKsTopManInformationVO;
import com.selbelor.modules.enterpriseresource.vo.ElsKsTopManInformationVO.ScreenItemField;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class ElsKsTopManInformationServiceImpl extends BaseServiceImpl<ElsKsTopManInformationMapper, ElsTopManParamEntity> implements ElsKsTopManInformationService {

    @Override
    public IPage<ElsKsTopManResultEntity> listKsAll(SimplePostRequestParam<ElsKsTopManInformationVO>  topManDto) {
        Page<ElsKsTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<?> ksQueryWrapper = getKsQueryWrapper(topManDto);
        return baseMapper.listKsAll(page, ksQueryWrapper, SysUtil.getLoginUser());
    }

    @Override
    public IPage<ElsKsTopManResultEntity> listKsPublic(SimplePostRequestParam<ElsKsTopManInformationVO>  topManDto) {
        Page<ElsKsTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<?> ksQueryWrapper = getKsQueryWrapper(topManDto);
        // The public view limits results to decideStatus "1" and rows with no leader, ANDed onto
        // the filters getKsQueryWrapper already added.
        ksQueryWrapper.eq("decideStatus","1");
        ksQueryWrapper.isNull("leader");
        return baseMapper.listKsAll(page, ksQueryWrapper, SysUtil.getLoginUser());
    }

    @Override
    public IPage<ElsKsTopManResultEntity> listKsMyTopMan(SimplePostRequestParam<ElsKsTopManInformationVO>  topManDto) {
        Page<ElsKsTopManResultEntity> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<?> ksQueryWrapper = getKsQueryWrapper(topManDto);
        LoginUser loginUser = SysUtil.getLoginUser();
        // Scopes results to rows led by the caller's sub-account, and the same LoginUser is then
        // passed on to the mapper.
        ksQueryWrapper.eq("leader",loginUser.getSubAccount());
        return baseMapper.listKsAll(page, ksQueryWrapper, loginUser);
    }

    /**
     * Expects filterInfo and its screenItem to be non-null, since both are dereferenced without
     * checks. All conditions built here are ANDed together.
     */
    private QueryWrapper<?> getKsQueryWrapper(SimplePostRequestParam<ElsKsTopManInformationVO>  topManDto) {
        ElsKsTopManInformationVO filterInfo = topManDto.getFilterInfo();
        QueryWrapper<?> query = new QueryWrapper<>();

        ElsKsTopManInformationVO.ScreenItem screenItem = filterInfo.getScreenItem();

        // Content type, industry and content form each become an IN on their column, matched
        // against the chosen items' titles rather than their values.
        this.handleInTitle(screenItem.getContentType(),query,"starTagStr");
        this.handleInTitle(screenItem.getIndustry(),query,"industryTagStr");
        this.handleInTitle(screenItem.getContentForm(),query, "mmuStarTagStr");

        List<ScreenItemField> starRecommendation = screenItem.getStarRecommendation();
        if (starRecommendation != null && starRecommendation.size() > 0) {
            // All star recommendation values sit in one nested group as LIKE tests joined by OR,
            // so a row matches if star_tag_ids contains any of them.
            query.and(wrapper -> {
                for (ScreenItemField screenItemField : starRecommendation) {
                    wrapper.like("star_tag_ids", screenItemField.getValue()).or();
                }
            });
        }

        List<ScreenItemField> talentInfos = screenItem.getTalentInfo();
        for (int i = 0; talentInfos != null && i < talentInfos.size(); i++) {
            ScreenItemField screenItemField = talentInfos.get(i);
            String value = screenItemField.getValue();
            // Each talentInfo title selects a filter, and a title not listed here throws, aborting
            // the whole query.
            switch (screenItemField.getTitle()) {
                case "达人性别": {
                    handleMinMax(value, query, "gender");
                    break;
                }
                case "达人地域": {
                    //"[\"110000\",\"110100\",\"110105\"]"
                    List<String> strings = JSON.parseArray(value, String.class);
                    // Needs at least two array entries: the first is parsed as province code and
                    // the second as city code, and later entries are ignored. Fewer entries or
                    // non-numeric text throw.
                    query.eq("provinceCode", Integer.parseInt(strings.get(0))).eq("cityCode", Integer.parseInt(strings.get(1)));
                    break;
                }
                case "粉丝数量": {
                    handleMinMax(value, query, "fansNum");
                    break;
                }
                default:
                    throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
            }
        }

        String keyWord = topManDto.getKeyWord();
        if(keyWord != null && keyWord.trim().length() > 0) {
            // The keyword matches a name containing it or an exact userId, grouped so the OR does
            // not widen the other conditions.
            query.and(q -> {
                q.like("name", keyWord).or(a -> {
                    a.eq("userId", keyWord);
                });
            });
        }

        //排序
        String column = topManDto.getColumn();
        // Only names of letters, digits, underscores and dots that do not start with a digit or
        // dot enable ordering. For example, "fans_num" sorts, while "fans num" makes the orderBy
        // condition false and adds no ORDER BY.
        boolean validColumn = column == null || column.matches("[A-Za-z_][A-Za-z0-9_.]*");
        // Only the exact string "desc" sorts descending, and null or any other value sorts
        // ascending.
        if ("desc".equals(topManDto.getOrder())) {
            query.orderByDesc(validColumn, column);
        } else {
            query.orderByAsc(validColumn, column);
        }
        return query;
    }

    /**
     * Null or empty lists add nothing, so an unused screen item never yields an empty IN.
     */
    private void handleInTitle(List<ScreenItemField> list,QueryWrapper<?> query,String field){
        if(list==null||list.size()==0)return;
        List<String> collect = list.stream()
          .map(ScreenItemField::getTitle)
          .collect(Collectors.toList());
        query.in(field,collect);
    }

    /**
     * Parses a min-max range with either end left empty. "10-100" splits into two parts and
     * becomes BETWEEN 10 AND 100. "10-" drops the trailing empty part and becomes >= 10. "-100"
     * keeps a leading empty part and becomes <= 100. A lone "-" splits into nothing and adds no
     * condition. A null value adds nothing.
     */
    private void handleMinMax(String value, QueryWrapper<?> query, String field) {
        if (value == null) {
            return;
        }
        //格式为 min-max，不限制的一端留空
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                break;
            case 1:
                if (value.startsWith("-")) {
                    query.le(field, new BigDecimal(split[0]));
                    break;
                }
                query.ge(field, new BigDecimal(split[0]));
                break;
            case 2:
                if (split[0].isEmpty()) {
                    query.le(field, new BigDecimal(split[1]));
                    break;
                }
                query.between(field, new BigDecimal(split[0]), new BigDecimal(split[1]));
                break;
            // Three or more parts, such as "1-2-3", are rejected with a RuntimeException.
            default:
                throw new RuntimeException(I18nUtil.translate("", "{}配置的数据值不正确，请使用如0-9类似的格式，左边是开始右边是结束，左右哪边不限制则留空，都不限制则为-"));
        }
    }
}
