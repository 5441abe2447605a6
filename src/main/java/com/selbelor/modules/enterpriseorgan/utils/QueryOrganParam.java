/*
 * Turns a search request for enterprise organisation heads into a MyBatis-Plus QueryWrapper whose
 * conditions form the WHERE clause of a later query. getQueryParam always adds the deleted-flag
 * and account filters and an optional name match. It then branches on type and the request's
 * platform to choose which metric columns to filter. Each non-blank metric string goes to
 * appendSql, which parses it as a range and adds lt, gt or between conditions to the same wrapper.
 * The class keeps no state, and conditions added to one wrapper are joined with AND.
 */
package com.selbelor.modules.enterpriseorgan.utils;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;

import java.math.BigDecimal;
import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

/**
 * @Description: 生成查询sql语句工具类
 */
public class QueryOrganParam {

    /**
     * Builds the shared filter. The tenant from TenantContext takes precedence over the account in
     * the request, and deleted rows are always excluded. type "0" and "1" add their own range
     * filters; any other type keeps only the base filter.
     */
    public static QueryWrapper<ElsTopManEnterpriseOrganHeadQueryVo> getQueryParam(String type, ElsTopManEnterpriseOrganHeadQueryVo purchaserOrganHeadQueryDto) {
        // A new wrapper per call, so conditions from one request never carry over into another.
        QueryWrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper = new QueryWrapper<>();

        String tenant = TenantContext.getTenant();
        // The request's account is read only when no tenant is bound to the current context; with
        // tenant "T" and request account "A" the filter is els_account = "T".
        String elsAccount= StrUtil.isNotBlank(tenant)?tenant:purchaserOrganHeadQueryDto.getElsAccount();
        queryWrapper.eq("is_deleted",0);
        queryWrapper.eq("els_account",elsAccount);
        // The request is dereferenced here on every call, so a null request throws
        // NullPointerException even when a tenant is set.
        String keyWord = purchaserOrganHeadQueryDto.getKeyWord();
        // isNotEmpty skips only null and "", so a keyword made of spaces still adds a match, while
        // the metric checks below use isNotBlank and skip such values.
        if(StringUtils.isNotEmpty(purchaserOrganHeadQueryDto.getKeyWord())){
            // MyBatis-Plus like wraps the value in % on both sides, so "abc" matches any
            // organ_name containing abc.
            queryWrapper.like("organ_name",keyWord);
        }

        // Switching on a null String throws NullPointerException, so callers must pass a type even
        // though only "0" and "1" add filters.
        switch (type) {
            case "0":
                // Type "0" needs a platform; without one, Assert throws IllegalArgumentException
                // before any platform filter is added.
                Assert.isTrue(StringUtils.isNotEmpty(purchaserOrganHeadQueryDto.getPlatform()), I18nUtil.translate("", "参数平台不能为空!"));
                String mcnPlatform = purchaserOrganHeadQueryDto.getPlatform();

                Arrays.asList("0", "2");
                // This branch restricts rows to the requested platform, so the metric filters that
                // follow only narrow rows of that platform.
                queryWrapper.eq("platform",mcnPlatform);


                // Each metric filter is added only for its own platform code, and only when the
                // request value is not blank.
                if("1".equals(mcnPlatform)){
                    String qualityNum = purchaserOrganHeadQueryDto.getQualityNum();
                    if(StringUtils.isNotBlank(qualityNum)){
                        appendSql(qualityNum,"quality_num",queryWrapper);
                    }
                    String qualityFansNum = purchaserOrganHeadQueryDto.getQualityFansNum();
                    if(StringUtils.isNotBlank(qualityFansNum)){
                        appendSql(qualityFansNum,"quality_fans_num",queryWrapper);
                    }
                    String playTalentNum = purchaserOrganHeadQueryDto.getPlayTalentNum();
                    if(StringUtils.isNotBlank(playTalentNum)){
                        appendSql(playTalentNum,"play_talent_num",queryWrapper);
                    }
                    String playNum = purchaserOrganHeadQueryDto.getPlayNum();
                    if(StringUtils.isNotBlank(playNum)){
                        appendSql(playNum,"play_num",queryWrapper);
                    }
                }

                // Platform "3" has its own metric set; a platform other than "1" or "3" keeps only
                // the platform equality filter.
                if("3".equals(mcnPlatform)){
                    String signerNum = purchaserOrganHeadQueryDto.getSignerNum();
                    if(StringUtils.isNotBlank(signerNum)){
                        appendSql(signerNum,"signer_num",queryWrapper);
                    }
                    String fanSum = purchaserOrganHeadQueryDto.getFanNum();
                    if(StringUtils.isNotBlank(fanSum)){
                        appendSql(fanSum,"fan_num",queryWrapper);
                    }
                    String noteSum = purchaserOrganHeadQueryDto.getNoteNum();
                    if(StringUtils.isNotBlank(noteSum)){
                        appendSql(noteSum,"note_num",queryWrapper);
                    }
                    String liveNum = purchaserOrganHeadQueryDto.getLiveNum();
                    if(StringUtils.isNotBlank(liveNum)){
                        appendSql(liveNum,"live_num",queryWrapper);
                    }
                    String xhsAccount = purchaserOrganHeadQueryDto.getXhsAccount();
                    if(StringUtils.isNotBlank(xhsAccount)){
                        // The account is matched as a substring with like, not parsed as a range
                        // by appendSql.
                        queryWrapper.like("xhs_account",xhsAccount);
                    }
                }
                break;
            case "1":
                // Type "1" has no platform assertion and adds no platform equality filter, so
                // these metric ranges apply to rows of every platform.
                String activityNum = purchaserOrganHeadQueryDto.getActivityNum();
                if(StringUtils.isNotBlank(activityNum)){
                    appendSql(activityNum,"activity_num",queryWrapper);
                }
                String singleGoodsNum = purchaserOrganHeadQueryDto.getSingleGoodsNum();
                if(StringUtils.isNotBlank(singleGoodsNum)){
                    appendSql(singleGoodsNum,"single_goods_num",queryWrapper);
                }
                String singleStoreNum = purchaserOrganHeadQueryDto.getSingleStoreNum();
                if(StringUtils.isNotBlank(singleStoreNum)){
                    appendSql(singleStoreNum,"single_store_num",queryWrapper);
                }
                String singleQuantityAvg = purchaserOrganHeadQueryDto.getSingleQuantityAvg();
                if(StringUtils.isNotBlank(singleQuantityAvg)){
                    appendSql(singleQuantityAvg,"single_quantity_avg",queryWrapper);
                }
                // The basic metrics above apply on every platform for type "1"; the extra fields
                // below apply only when the platform is "1".
                String platform = purchaserOrganHeadQueryDto.getPlatform();
                if("1".equals(platform)){
                    String finishActivityNum = purchaserOrganHeadQueryDto.getFinishActivityNum();
                    if(StringUtils.isNotBlank(finishActivityNum)){
                        appendSql(finishActivityNum,"finish_activity_num",queryWrapper);
                    }
                    String totalSales = purchaserOrganHeadQueryDto.getTotalSales();
                    if(StringUtils.isNotBlank(totalSales)){
                        appendSql(totalSales,"total_sales",queryWrapper);
                    }
                    String talentNum = purchaserOrganHeadQueryDto.getTalentNum();
                    if(StringUtils.isNotBlank(talentNum)){
                        appendSql(talentNum,"talent_num",queryWrapper);
                    }
                    String totalSingleGoodsNum = purchaserOrganHeadQueryDto.getTotalSingleGoodsNum();
                    if(StringUtils.isNotBlank(totalSingleGoodsNum)){
                        appendSql(totalSingleGoodsNum,"total_single_goods_num",queryWrapper);
                    }
                    String commissionAvg = purchaserOrganHeadQueryDto.getCommissionAvg();
                    if(StringUtils.isNotBlank(commissionAvg)){
                        appendSql(commissionAvg,"commission_avg",queryWrapper);
                    }
                    String serviceGoodsNum = purchaserOrganHeadQueryDto.getServiceGoodsNum();
                    if(StringUtils.isNotBlank(serviceGoodsNum)){
                        appendSql(serviceGoodsNum,"service_goods_num",queryWrapper);
                    }
                    String serviceStoreNum = purchaserOrganHeadQueryDto.getServiceStoreNum();
                    if(StringUtils.isNotBlank(serviceStoreNum)){
                        appendSql(serviceStoreNum,"service_store_num",queryWrapper);
                    }
                }

                break;
            default:
                break;
        }
        return queryWrapper;
    }

    /**
     * Turns a range string into conditions: "-10" means < 10, "10-" means > 10, and "5-10" means
     * between 5 and 10 with the bounds swapped if they are reversed. "<n" and ">n" are also
     * accepted. A value with no separator adds no condition. Parts that are not numbers throw
     * NumberFormatException.
     */
    public static void appendSql(String name, String fieldName, QueryWrapper<ElsTopManEnterpriseOrganHeadQueryVo> queryWrapper) {
        // Dash cases traced: "-10" splits to ["", "10"] and adds field < 10; "10-" splits to
        // ["10"], because split drops trailing empty strings, and adds field > 10.
        if (name.contains("-")) {
            if (name.startsWith("-")) {
                // Only split[1] is read, so "-5-10" splits to ["", "5", "10"] and yields just < 5;
                // a lone "-" splits to an empty array and indexing throws
                // ArrayIndexOutOfBoundsException.
                String[] split = name.split("-");
                queryWrapper.lt(fieldName, new BigDecimal(split[1]));
            } else if (name.endsWith("-")) {
                String[] split = name.split("-");
                queryWrapper.gt(fieldName, new BigDecimal(split[0]));
            } else {
                // Only the first two parts are used, so "1-2-3" yields between 1 and 2. The bounds
                // go through double, so "5" becomes BigDecimal 5.0, whereas the one-sided branches
                // keep the string's exact digits.
                String[] quality = name.split("-");
                double a = Double.parseDouble(quality[0]);
                double b = Double.parseDouble(quality[1]);
                // Example: "10-5" gives a = 10 and b = 5, so the condition becomes between 5 and
                // 10. SQL BETWEEN includes both ends, while lt and gt exclude the bound.
                if (a > b) {
                    queryWrapper.between(fieldName, BigDecimal.valueOf(b), BigDecimal.valueOf(a));
                } else {
                    queryWrapper.between(fieldName, BigDecimal.valueOf(a), BigDecimal.valueOf(b));
                }
            }
        }
        // These checks are separate ifs, not else-ifs, so a string with both "-" and "<" adds more
        // than one condition.
        if (name.contains("<")) {
            // "<100" splits to ["", "100"] and adds field < 100; "100<" splits to ["100"], so
            // index 1 throws ArrayIndexOutOfBoundsException.
            String[] qualitys = name.split("<");
            queryWrapper.lt(fieldName, new BigDecimal(qualitys[1]));
        }
        if (name.contains(">")) {
            // Parsed like "<": ">50" adds field > 50. A value such as "<5-" never gets here,
            // because the dash branch first tries "<5" as a number and throws
            // NumberFormatException.
            String[] qualitys = name.split(">");
            queryWrapper.gt(fieldName, new BigDecimal(qualitys[1]));
        }
    }
    public static void main(String[] args) {
    }
}
