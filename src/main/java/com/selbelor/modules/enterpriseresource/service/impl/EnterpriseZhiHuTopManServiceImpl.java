/*
 * Serves paged lists of talent records for three list endpoints that all share one private query
 * builder. selectList reads the task type from the request's filter info and builds a QueryWrapper
 * from the keyword, screen items and sort settings. It then adds conditions for that task type and
 * calls the mapper's listZhiHuAll with the login user, a company list from the permission service
 * and the subaccount org code. getQueryWrapper also fills the badges field of a blank entity,
 * which the mapper receives as its own argument. The static helpers turn range strings into
 * comparisons and a camelCase sort column into snake_case.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.enterpriseresource.dto.ZhiHuTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.ZhiHuTopManInformation;
import com.selbelor.modules.enterpriseresource.mapper.EnterpriseZhiHuTopManMapper;
import com.selbelor.modules.enterpriseresource.service.EnterpriseZhiHuTopManService;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnterpriseZhiHuTopManServiceImpl extends BaseServiceImpl<EnterpriseZhiHuTopManMapper, ZhiHuTopManInformation> implements EnterpriseZhiHuTopManService {

    @Autowired
    private EnterpriseZhiHuTopManMapper enterpriseZhiHuTopManMapper;

    @Autowired
    private PermissionDataRpcService permissionDataRpcService;

    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * The three public list methods are identical: the list produced is picked by
     * filterInfo.taskType, not by which method was called.
     */
    @Override
    public IPage<ZhiHuTopManInformation> listZhiHuAll(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        return this.selectList(topManDto);
    }

    @Override
    public IPage<ZhiHuTopManInformation> listZhiHuPublic(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        return this.selectList(topManDto);
    }

    @Override
    public IPage<ZhiHuTopManInformation> listZhiHuMyTopMan(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        return this.selectList(topManDto);
    }


    /**
     * Callers must supply non-null filter info with a task type; a null taskType makes the string
     * switch throw NullPointerException.
     */
    private IPage<ZhiHuTopManInformation> selectList(SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        ZhiHuTopManDTO filterInfo = topManDto.getFilterInfo();
        String taskType = filterInfo.getTaskType();
        // This empty page is replaced in every branch that does not throw.
        IPage<ZhiHuTopManInformation> pageList = new Page<>();
        Page<ZhiHuTopManInformation> page = new Page<>(topManDto.getPageNo(), topManDto.getPageSize());
        QueryWrapper<ZhiHuTopManInformation> queryWrapper = new QueryWrapper<>();
        ZhiHuTopManInformation zhiHuTopManInformation = new ZhiHuTopManInformation();
        // User filters and sorting go into the wrapper first, so the task-type conditions below
        // are ANDed with them.
        this.getQueryWrapper(topManDto,queryWrapper,zhiHuTopManInformation);
        List<String> companyList = permissionDataRpcService.getCompany("companyResource");
        switch (taskType){
            case "allTopMan":
                pageList = enterpriseZhiHuTopManMapper.listZhiHuAll(page, queryWrapper,SysUtil.getLoginUser(),zhiHuTopManInformation,companyList,subaccountOrgRpcService.getSubaccountOrgCode());
                break;
            case "publicTopMan":
                // The public list keeps only records with decideStatus "1" and no leader.
                queryWrapper.eq("decideStatus","1");
                queryWrapper.isNull("leader");
                pageList = enterpriseZhiHuTopManMapper.listZhiHuAll(page, queryWrapper,SysUtil.getLoginUser(),zhiHuTopManInformation,companyList,subaccountOrgRpcService.getSubaccountOrgCode());
                break;
            case "myTopMan":
                // The personal list keeps only records whose leader is the current user's
                // subaccount.
                queryWrapper.eq("leader",SysUtil.getLoginUser().getSubAccount());
                pageList = enterpriseZhiHuTopManMapper.listZhiHuAll(page, queryWrapper,SysUtil.getLoginUser(),zhiHuTopManInformation,companyList,subaccountOrgRpcService.getSubaccountOrgCode());
                break;
            default:
                throw new ELSBootException("没有找到类型");
        }
        return pageList;
    }

    /**
     * Adds WHERE conditions to queryWrapper and sets badges on the passed entity, then always
     * applies sorting, even when no screen item is given.
     */
    private void getQueryWrapper(SimplePostRequestParam<ZhiHuTopManDTO> topManDto, QueryWrapper<ZhiHuTopManInformation> queryWrapper, ZhiHuTopManInformation zhiHuTopManInformation) {
        ZhiHuTopManDTO filterInfo = topManDto.getFilterInfo();
        String keyWord = topManDto.getKeyWord();
        if (StringUtils.isNotEmpty(keyWord)) {
            // The keyword is an exact, trimmed match on name, not a LIKE search.
            queryWrapper.lambda().eq(ZhiHuTopManInformation::getName, keyWord.trim());
        }
        ZhiHuTopManDTO.ScreenItem screenItem = filterInfo.getScreenItem();
        // With no screen item, only the keyword and the sort apply.
        if (screenItem != null) {
            List<ZhiHuTopManDTO.ScreenItemField> talentType = screenItem.getFieldType();
            if (CollectionUtils.isNotEmpty(talentType)) {
                // Only the first field type's title is used, and it goes to the entity for the
                // mapper, not into the wrapper.
                zhiHuTopManInformation.setBadges(talentType.get(0).getTitle().trim());
            }
            List<ZhiHuTopManDTO.ScreenItemField> contentType = screenItem.getContentType();
            if (CollectionUtils.isNotEmpty(contentType)) {
                // Each selected content type adds LIKE conditions, and several selections are
                // ANDed together; any title other than the two known ones throws and aborts the
                // whole query.
                contentType.forEach(field -> {
                    String title = field.getTitle();
                    switch (title) {
                        case "回答/文章":
                            queryWrapper.lambda().like(ZhiHuTopManInformation::getOrderType, 1);
                            queryWrapper.lambda().like(ZhiHuTopManInformation::getOrderSecondType, 0);
                            queryWrapper.lambda().like(ZhiHuTopManInformation::getOrderThirdType, 0);
                            break;
                        case "视频":
                            queryWrapper.lambda().like(ZhiHuTopManInformation::getOrderType, 2);
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }
            List<ZhiHuTopManDTO.ScreenItemField> videoTime = screenItem.getVideoTime();
            if (CollectionUtils.isNotEmpty(videoTime)) {
                // Each video-time value adds its own equality on orderThirdType, so two different
                // values are ANDed together.
                videoTime.forEach(field -> queryWrapper.lambda().eq(ZhiHuTopManInformation::getOrderThirdType, field.getValue().toString()));
            }
            List<ZhiHuTopManDTO.ScreenItemField> featuredTag = screenItem.getFeaturedTag();
            if (CollectionUtils.isNotEmpty(featuredTag)) {
                // Only the first featured tag is matched.
                String value = featuredTag.get(0).getValue().toString();
                queryWrapper.lambda().eq(ZhiHuTopManInformation::getTags, value);
            }
            List<ZhiHuTopManDTO.ScreenItemField> talentInfo = screenItem.getTalentInfo();
            if (CollectionUtils.isNotEmpty(talentInfo)) {
                // Each talent-info entry maps its title to a condition; an unknown title throws.
                talentInfo.forEach(field -> {
                    String title = field.getTitle();
                    switch (title) {
                        case "粉丝总数":
                            // Follower count is filtered as a range string, parsed by getFanParam.
                            getFanParam(field.getValue().toString(), queryWrapper,"follower_count");
                            break;
                        case "账号等级":
                            String blogAuthentication = field.getValue().toString();
                            queryWrapper.lambda().eq(ZhiHuTopManInformation::getLevel, blogAuthentication);
                            break;
                        case "是否签约MCN":
                            String blogInfluence = field.getValue().toString();
                            queryWrapper.lambda().eq(ZhiHuTopManInformation::getIsSignMcn, blogInfluence);
                            break;
                        case "达人报价":
                            getFanParam(field.getValue().toString(), queryWrapper,"");
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }
            List<ZhiHuTopManDTO.ScreenItemField> otherFilter = screenItem.getOtherFilter();
            if (CollectionUtils.isNotEmpty(otherFilter)) {
                // Each other-filter entry adds one condition chosen by title; the full-custom
                // video option ignores its value and matches "2" in orderSecondType.
                otherFilter.forEach(field -> {
                    String title = field.getTitle();
                    switch (title) {
                        case "确认状态":
                            queryWrapper.lambda().eq(ZhiHuTopManInformation::getDecideStatus,field.getValue().toString());
                            break;
                        case "负责人":
                            queryWrapper.lambda().eq(ZhiHuTopManInformation::getLeader,field.getValue().toString());
                            break;
                        case "视频-脚本撰写（含视频发布）":
                            queryWrapper.lambda().like(ZhiHuTopManInformation::getIsVideoX, field.getValue().toString());
                            break;
                        case "视频-全片定制（含视频发布）":
                            queryWrapper.lambda().like(ZhiHuTopManInformation::getOrderSecondType, "2");
                            break;
                        case "带货能力者":
                            queryWrapper.lambda().eq(ZhiHuTopManInformation::getIsProductX, field.getValue().toString());
                            break;
                        default:
                            throw new ELSBootException("没有找到该选项");
                    }
                });
            }
        }
        sort(topManDto,queryWrapper);
    }

    /**
     * Parses a dash-separated range into a condition on column. "-5000" splits to ["", "5000"],
     * giving column <= 5000. "1000-" splits to ["1000"] because trailing empty parts are dropped,
     * giving column > 1000, which is strictly greater. "1000-5000" gives an inclusive BETWEEN. A
     * value with no dash reaches the last branch, and split[1] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void getFanParam(Object fanValue, QueryWrapper<ZhiHuTopManInformation> queryWrapper,String column) {
        String value = fanValue.toString();
        // startsWith 判断是否是以-开头
        if (value.startsWith("-")) {
            String[] split = value.split("-");
            queryWrapper.le(column,split[1]);
        }
        // endsWith 判断是否是以-结尾
        else if (value.endsWith("-")) {
            String[] split = value.split("-");
            queryWrapper.gt(column,split[0]);
        }
        else {
            String[] split = value.split("-");
            queryWrapper.between(column,split[0],split[1]);
        }
    }

    /**
     * Sorting is descending unless order is exactly "asc". The requested column is used only when
     * it is non-empty, not "default" and passes isColumnName; otherwise the list is sorted by
     * update_time. Example: column "followerCount" with order "asc" gives ORDER BY follower_count
     * ASC.
     */
    public static void sort(SimplePostRequestParam<ZhiHuTopManDTO> topManDto,QueryWrapper<ZhiHuTopManInformation> queryWrapper) {
        boolean order = false;
        if (StringUtils.isNotEmpty(topManDto.getColumn()) && !"default".equals(topManDto.getColumn())
                && isColumnName(topManDto.getColumn())) {
            String column = topManDto.getColumn();
            if (StringUtils.isNotEmpty(topManDto.getOrder()) && "asc".equals(topManDto.getOrder())) {
                order = true;
            }
            // The column name has already passed the character check above; only the camelCase
            // form is converted here.
            queryWrapper.orderBy(true,order, EnterpriseZhiHuTopManServiceImpl.camelToUnderline(column));
        } else {
            queryWrapper.orderBy(true,order,"update_time");
        }
    }

    /**
     * Accepts only ASCII letters, digits and underscores, so a sort column with spaces, quotes or
     * punctuation falls back to update_time. An empty name returns true, but sort rejects empty
     * names before calling this.
     */
    private static boolean isColumnName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts camelCase to snake_case by putting an underscore before each uppercase letter, then
     * lowercasing the result. Strings shorter than 3 characters are only lowercased.
     */
    public static String camelToUnderline(String para) {
        if (para.length() < 3) {
            return para.toLowerCase();
        }
        StringBuilder sb = new StringBuilder(para);
        int temp = 0;
        // The scan starts at index 2, so uppercase letters at index 0 or 1 get no underscore:
        // "aBcD" becomes "abc_d".
        for (int i = 2; i < para.length(); i++) {
            if (Character.isUpperCase(para.charAt(i))) {
                // temp counts the underscores already added, which moves each later insertion
                // right. In "followerCount", 'C' at index 8 gets an underscore inserted at 8, and
                // the result is "follower_count".
                sb.insert(i + temp, "_");
                temp += 1;
            }
        }
        return sb.toString().toLowerCase();
    }
}
