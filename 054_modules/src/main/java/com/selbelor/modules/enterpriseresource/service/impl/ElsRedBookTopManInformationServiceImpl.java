/*
 * Builds paginated searches over RedBook talent records for three views: all records, unclaimed
 * approved ones, and those led by the current user's sub-account. Each entry point builds a page
 * and a typed QueryWrapper from getQueryWrapper, adds its scope conditions, and hands both to
 * selectListRbAll. getQueryWrapper turns talent, placement and other screen items into wrapper
 * conditions through the handle* helpers, and does the same for the keyword and a comma-separated
 * multi-column sort. selectListRbAll derives three extra strings from the same request, content
 * types and two tag lists, and passes them with the wrapper and login user to the mapper's
 * listRbAll.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterpriseresource.dto.RedBookTopManInformationDTO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.enterpriseresource.mapper.ElsRedbookTopManInformationMapper;
import com.selbelor.modules.enterpriseresource.service.ElsRedBookTopManInformationService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class ElsRedBookTopManInformationServiceImpl extends BaseServiceImpl<ElsRedbookTopManInformationMapper, RedBookTopManInformation> implements ElsRedBookTopManInformationService {

    @Override
    public IPage<RedBookTopManInformation> listRbAll(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto) {
        Page<RedBookTopManInformation> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<RedBookTopManInformation> rbQueryWrapper = getQueryWrapper(topManDto);

        // The request is passed on too, because tag and content-type filters are not put in the
        // wrapper but sent to the mapper as separate strings.
        return this.selectListRbAll(page, rbQueryWrapper, SysUtil.getLoginUser(),topManDto);
    }

    @Override
    public IPage<RedBookTopManInformation> listRbPublic(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto) {
        Page<RedBookTopManInformation> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<RedBookTopManInformation> rbQueryWrapper = getQueryWrapper(topManDto);
        // The public view limits results to decideStatus "1" and rows with no leader, on top of
        // the screen filters.
        rbQueryWrapper.eq("decideStatus","1");
        rbQueryWrapper.isNull("leader");
        return this.selectListRbAll(page, rbQueryWrapper, SysUtil.getLoginUser(),topManDto);
    }

    @Override
    public IPage<RedBookTopManInformation> listRbMyTopMan(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto) {
        Page<RedBookTopManInformation> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<RedBookTopManInformation> rbQueryWrapper = getQueryWrapper(topManDto);
        LoginUser loginUser = SysUtil.getLoginUser();
        rbQueryWrapper.eq("leader", loginUser.getSubAccount());
        return this.selectListRbAll(page, rbQueryWrapper, loginUser, topManDto);
    }

    /**
     * Requires filterInfo to be non-null. A null screenItem is tolerated and leaves only keyword
     * and sort conditions.
     */
    private QueryWrapper<RedBookTopManInformation> getQueryWrapper(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto) {
        RedBookTopManInformationDTO filterInfo = topManDto.getFilterInfo();
        RedBookTopManInformationDTO.ScreenItem screenItem = filterInfo.getScreenItem();
        QueryWrapper<RedBookTopManInformation> query = new QueryWrapper<>();
        List<RedBookTopManInformationDTO.ScreenItemField> talentInfos = screenItem == null ? null : screenItem.getTalentInfo();
        if (CollectionUtil.isNotEmpty(talentInfos)) {
            for (RedBookTopManInformationDTO.ScreenItemField screenItemField : talentInfos) {
                String value = screenItemField.getValue();
                // Unknown talentInfo titles are skipped rather than rejected, because this list
                // also carries persona entries such as "身份信息" that selectListRbAll reads through
                // handleTagList.
                switch (screenItemField.getTitle()) {
                    case "达人性别": {
                        handleString(value, query, RedBookTopManInformation::getGender);
                        break;
                    }
                    case "达人地域": {
                        //"[\"110000\",\"110100\",\"110105\"]"
                        List<String> strings = JSON.parseArray(value, String.class);
                        if (CollectionUtil.isNotEmpty(strings)) {
                            // Only the last entry of the region array is used, as a LIKE on
                            // location. An empty or null array adds nothing.
                            query.lambda().like(RedBookTopManInformation::getLocation,strings.get(strings.size()-1));
                        }
                        break;
                    }
                    case "粉丝总数": {
                        handleInteger(value, query, RedBookTopManInformation::getFansNum);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        List<RedBookTopManInformationDTO.ScreenItemField> putInfos = screenItem == null ? null : screenItem.getPutInfo();
        if (CollectionUtil.isNotEmpty(putInfos)) {
            for (RedBookTopManInformationDTO.ScreenItemField screenItemField : putInfos) {
                String value = screenItemField.getValue();
                // Unlike talentInfo, an unrecognised placement title throws and aborts the query.
                switch (screenItemField.getTitle()) {
                    case "视频推广报价": {
                        handleBigDecimal(value, query, RedBookTopManInformation::getVideoPrice);
                        break;
                    }
                    case "图文推广报价": {
                        handleBigDecimal(value, query, RedBookTopManInformation::getPicturePrice);
                        break;
                    }
                    case "近期合作行业": {
                        handleLikeString(value, query, RedBookTopManInformation::getTradeType);
                        break;
                    }
                    default:
                        throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
                }
            }
        }
        List<RedBookTopManInformationDTO.ScreenItemField> others = screenItem == null ? null : screenItem.getOther();
        if (CollectionUtil.isNotEmpty(others)) {
            for (RedBookTopManInformationDTO.ScreenItemField screenItemField : others) {
                String value = screenItemField.getValue();
                switch (screenItemField.getTitle()) {
                    case "近30日粉丝数上升": {
                        // The item's value is ignored. Its presence alone restricts results to
                        // rows whose 30-day fan growth rate is above zero, and unknown titles in
                        // this list throw.
                        query.lambda().gt(RedBookTopManInformation::getFans30GrowthRate,BigDecimal.ZERO);
                        break;
                    }
                    default:
                        throw new RuntimeException(I18nUtil.translate("", "找不到对应的参数类型"));
                }
            }
        }
        String keyWord = topManDto.getKeyWord();
        if(keyWord != null && keyWord.trim().length() > 0) {
            // The keyword matches a name containing it or an exact topmanId, wrapped in its own
            // group so the OR stays inside it.
            query.and(q -> {
                q.lambda().like(RedBookTopManInformation::getName, keyWord).or(a -> {
                    a.eq(RedBookTopManInformation::getTopmanId, keyWord);
                });
            });
        }
        //多个排序
        String column = topManDto.getColumn();
        String[] columns;
        // Sorting is skipped when column is null or "default". Otherwise column is split on commas
        // and order is split the same way, so entries pair by position; for example, column
        // "fansNum,videoPrice" with order "desc,asc".
        if (column != null && !"default".equals(column) && (columns = column.split(",")).length > 0) {
            String order = topManDto.getOrder();
            QueryGenerator.doMultiFieldsOrder(query, new HashMap<String, String[]>(2) {{
                // With no order string, an array of nulls as long as columns is supplied instead,
                // keeping the two arrays aligned.
                put("order", order == null ? new String[columns.length] : order.split(","));
                put("column", columns);
            }}, new RedBookTopManInformation());
        }
        return query;

    }
    /**
     * When screenItem is null, all three extra arguments stay empty strings. Otherwise each may
     * become null, because handleContentTypes and handleTagList return null for missing input and
     * joining a null list yields null.
     */
    private IPage<RedBookTopManInformation> selectListRbAll(Page<RedBookTopManInformation> page, QueryWrapper<?> rbQueryWrapper,LoginUser loginUser,SimplePostRequestParam<RedBookTopManInformationDTO> topManDto) {
        RedBookTopManInformationDTO.ScreenItem screenItem = topManDto.getFilterInfo().getScreenItem();
        String contentType="",personalTag="",featureTag="";
        if(screenItem!=null){
            contentType = handleContentTypes(topManDto);
            List<RedBookTopManInformationDTO.ScreenItemField> talentInfo = screenItem.getTalentInfo();
            // Persona tags come from talentInfo and feature tags from contentFeature, each
            // flattened and comma-joined; for example, values ["a","b"] and ["c"] give "a,b,c".
            List<String> personalTags = handleTagList(talentInfo, "博主人设");
            personalTag=StringUtils.join(personalTags,",");
            List<RedBookTopManInformationDTO.ScreenItemField> contentForm = screenItem.getContentFeature();
            List<String> featureTags = handleTagList(contentForm, "内容特征");
            featureTag=StringUtils.join(featureTags,",");
        }
        return baseMapper.listRbAll(page, rbQueryWrapper, loginUser,contentType,personalTag,featureTag);
    }
    /**
     * Returns null for null or empty input. For the persona name, only fields titled "身份信息",
     * "家庭角色" or "特色背景" are kept; for any other name every field is used. Each kept value must be a
     * JSON array of strings, and all arrays are concatenated in list order.
     */
    private List<String> handleTagList(List<RedBookTopManInformationDTO.ScreenItemField> screenItemFields,String name ){
        if(screenItemFields==null||screenItemFields.size()==0) return null;
        if("博主人设".equals(name)){
            String[] titles = new String[]{"身份信息","家庭角色","特色背景"};
            screenItemFields=screenItemFields
              .stream()
              .filter(h -> Arrays.asList(titles).contains(h.getTitle()))
              .collect(Collectors.toList());
        }
        List<String> list=new ArrayList<>();
        screenItemFields.forEach(h->{
            List<String> values = JSON.parseArray(h.getValue(), String.class);
            list.addAll(values);
        });
        return list;
    }

    /**
     * The caller must ensure screenItem is non-null, since it is dereferenced here. Returns null
     * when there are no content types or the only one is "全部". Otherwise titles other than "全部"
     * are joined with "|", so titles "全部", "A", "B" yield "A|B".
     */
    private String handleContentTypes(SimplePostRequestParam<RedBookTopManInformationDTO> topManDto){
        List<RedBookTopManInformationDTO.ScreenItemField> list = topManDto
          .getFilterInfo()
          .getScreenItem()
          .getContentType();
        if(list==null||list.size()==0) return null;
        if(list.size()==1&&"全部".equals(list.get(0).getTitle())) return null;
        List<String> collect = list
          .stream()
          .filter(h -> !"全部".equals(h.getTitle()))
          .map(RedBookTopManInformationDTO.ScreenItemField::getTitle)
          .collect(Collectors.toList());
        return StringUtils.join(collect,"|");
    }

    /**
     * Blank, "全部" and "不限" mean no restriction and add nothing. Any other value becomes an
     * equality on the given column.
     */
    private void handleString(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        if("全部".equals(value)||"不限".equals(value)) {
            return;
        }
        query.lambda().eq(field, value);
    }

    /**
     * Uses the same skip rules as handleString, but adds a LIKE so the value may match part of the
     * column.
     */
    private void handleLikeString(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        if("全部".equals(value)||"不限".equals(value)) {
            return;
        }
        query.lambda().like(field, value);
    }

    /**
     * Uses the min-max grammar with integer bounds. "1000-5000" gives BETWEEN, "1000-" gives >=,
     * "-5000" gives <=, and "-" adds nothing. Non-numeric parts throw NumberFormatException from
     * Integer.parseInt.
     */
    private void handleInteger(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                break;
            case 1:
                if (value.startsWith("-")) {
                    query.lambda().le(field, Integer.parseInt(split[0]));
                    break;
                }
                query.lambda().ge(field, Integer.parseInt(split[0]));
                break;
            case 2:
                if (split[0].isEmpty()) {
                    query.lambda().le(field, Integer.parseInt(split[1]));
                    break;
                }
                query.lambda().between(field, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                break;
            // Values with more than one dash, like "1-2-3", throw ELSBootException.
            default:
                throw new ELSBootException(I18nUtil.translate("","{}配置的数据值有误"));
        }
    }

    /**
     * Parses price ranges as BigDecimal so decimal bounds such as "99.5-200" are kept. Blank
     * values add nothing, and the split cases mirror handleInteger.
     */
    private void handleBigDecimal(String value, QueryWrapper<RedBookTopManInformation> query, SFunction<RedBookTopManInformation, ?> field) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        String[] split = value.split("-");
        switch (split.length) {
            case 0:
                break;
            case 1:
                if (value.startsWith("-")) {
                    query.lambda().le(field, new BigDecimal(split[0]));
                    break;
                }
                query.lambda().ge(field, new BigDecimal(split[0]));
                break;
            case 2:
                if (split[0].isEmpty()) {
                    query.lambda().le(field, new BigDecimal(split[1]));
                    break;
                }
                query.lambda().between(field, new BigDecimal(split[0]), new BigDecimal(split[1]));
                break;
            // Three or more parts throw ELSBootException, as in handleInteger.
            default:
                throw new ELSBootException(I18nUtil.translate("","{}配置的数据值有误"));
        }
    }
}
