/*
 * Builds a MyBatis-Plus query wrapper for MCN organ body rows from a head query object. The single
 * static method first checks the platform, then adds fixed tenant, deletion and organ type filters
 * and an optional name keyword match. Last, it parses four optional text range filters that share
 * one small grammar. All conditions are joined with AND, and the caller gets back the wrapper to
 * run.
 */
package com.selbelor.modules.enterpriseorgan.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganMcnBodyData;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QueryMcnParam {
    /**
     * Returns a new wrapper on each call. The argument must not be null, and only its platform is
     * required; each other filter is skipped when its field is blank.
     */
    public static QueryWrapper<ElsTopManEnterpriseOrganMcnBodyData> getQueryParam(ElsTopManEnterpriseOrganHeadQueryVo elsTopManEnterpriseOrganHeadQueryVo) {

        QueryWrapper<ElsTopManEnterpriseOrganMcnBodyData> queryWrapper = new QueryWrapper<>();
        elsTopManEnterpriseOrganHeadQueryVo.getKeyWord();
        // A null or empty platform throws ELSBootException before any condition is added.
        if (StringUtils.isEmpty(elsTopManEnterpriseOrganHeadQueryVo.getPlatform())) {
            throw new ELSBootException("平台不能为空");
        }
        // Rows are limited to organ_type "0" or "2", to the current tenant's els_account and to
        // is_deleted "0", whatever filters follow.
        List<String> organTypeList = Arrays.asList("0", "2");
        queryWrapper.in("organ_type", organTypeList);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("platform", elsTopManEnterpriseOrganHeadQueryVo.getPlatform());
        // like wraps the keyword in wildcards on both sides, so "abc" matches any organ_name that
        // contains abc.
        if (StringUtils.isNotEmpty(elsTopManEnterpriseOrganHeadQueryVo.getKeyWord())) {
            queryWrapper.like("organ_name", elsTopManEnterpriseOrganHeadQueryVo.getKeyWord());
        }
        // Range text is read as "-N" (below N), "N-" (above N), "A-B" (inclusive on both ends),
        // "<N" or ">N". The lt and gt bounds are strict, so "<100" leaves out a value of exactly
        // 100.
        String qualityNum = elsTopManEnterpriseOrganHeadQueryVo.getQualityNum();
        if (StringUtils.isNotBlank(qualityNum)) {
            if (qualityNum.contains("-")) {
                // 区间范围:"-100"、"100-"、"100-500"
                if (qualityNum.startsWith("-")) {
                    // Splitting "-100" on the dash gives an empty first element and then "100", so
                    // split[1] holds the bound. A leading minus is therefore always read as an
                    // open lower end, never as a negative sign.
                    String[] split = qualityNum.split("-");
                    queryWrapper.lt("quality_num", new BigDecimal(split[1]));
                } else if (qualityNum.endsWith("-")) {
                    //"100-"
                    String[] split = qualityNum.split("-");
                    // Java's split drops trailing empty strings, so "100-" yields just ["100"] and
                    // the bound sits in split[0].
                    queryWrapper.gt("quality_num", new BigDecimal(split[0]));
                } else {
                    String[] quality = qualityNum.split("-");
                    double a = Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    // Reversed bounds are swapped, so "500-100" becomes between 100 and 500, the
                    // same as "100-500".
                    if (a > b) {
                        queryWrapper.between("quality_num", new BigDecimal(b), new BigDecimal(a));
                    } else {
                        queryWrapper.between("quality_num", new BigDecimal(a), new BigDecimal(b));
                    }
                }
            }
            // This check and the ">" check below are separate from the dash branch above, so each
            // operator found in the text adds its own condition. For example, "<100" splits into
            // an empty string and "100", giving quality_num < 100.
            if (qualityNum.contains("<")) {
                //"<100"
                String[] qualitys = qualityNum.split("<");
                queryWrapper.lt("quality_num", new BigDecimal(qualitys[1]));
            }
            if (qualityNum.contains(">")) {
                //">100"
                String[] qualitys = qualityNum.split(">");
                queryWrapper.gt("quality_num", new BigDecimal(qualitys[1]));
            }
        }
        // The fan count filter on quality_fans_num uses the same grammar and branch order as
        // quality_num above.
        String qualityFansNum = elsTopManEnterpriseOrganHeadQueryVo.getQualityFansNum();
        if(StringUtils.isNotBlank(qualityFansNum)){
            if(qualityFansNum.contains("-")){
                if(qualityFansNum.startsWith("-")){
                    String[] split = qualityFansNum.split("-");
                    queryWrapper.lt("quality_fans_num", new BigDecimal(split[1]));
                }else if(qualityFansNum.endsWith("-")){
                    String[] split = qualityFansNum.split("-");
                    queryWrapper.gt("quality_fans_num", new BigDecimal(split[0]));
                }else{
                    String[] quality = qualityFansNum.split("-");
                    double a = Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if(a> b){
                        queryWrapper.between("quality_fans_num",new BigDecimal(b),new BigDecimal(a));
                    }else{
                        queryWrapper.between("quality_fans_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if(qualityFansNum.contains("<")){
                String[] qualitys = qualityFansNum.split("<");
                queryWrapper.lt("quality_fans_num",new BigDecimal(qualitys[1]));
            }
            if(qualityFansNum.contains(">")){
                String[] qualitys = qualityFansNum.split(">");
                queryWrapper.gt("quality_fans_num",new BigDecimal(qualitys[1]));
            }
        }
        // The same range grammar is applied to play_talent_num.
        String playTalentNum = elsTopManEnterpriseOrganHeadQueryVo.getPlayTalentNum();
        if(StringUtils.isNotBlank(playTalentNum)){
            if(playTalentNum.contains("-")){
                if(playTalentNum.startsWith("-")){
                    String[] split = playTalentNum.split("-");
                    queryWrapper.lt("play_talent_num",new BigDecimal(split[1]));
                }else if(playTalentNum.endsWith("-")){
                    String[] split = playTalentNum.split("-");
                    queryWrapper.gt("play_talent_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = playTalentNum.split("-");
                    double a = Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if(a> b){
                        queryWrapper.between("play_talent_num",new BigDecimal(b),new BigDecimal(a));
                    }else{
                        queryWrapper.between("play_talent_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if(playTalentNum.contains("<")){
                String[] qualitys = playTalentNum.split("<");
                queryWrapper.lt("play_talent_num",new BigDecimal(qualitys[1]));
            }
            if(playTalentNum.contains(">")){
                String[] qualitys = playTalentNum.split(">");
                queryWrapper.gt("play_talent_num",new BigDecimal(qualitys[1]));
            }
        }
        // The same range grammar is applied to play_num. For example, ">1000" adds play_num > 1000
        // and "1000-5000" adds play_num between 1000 and 5000.
        String playNum = elsTopManEnterpriseOrganHeadQueryVo.getPlayNum();
        if(StringUtils.isNotBlank(playNum)){
            if(playNum.contains("-")){
                if(playNum.startsWith("-")){
                    String[] split = playNum.split("-");
                    queryWrapper.lt("play_num",new BigDecimal(split[1]));
                }else if(playNum.endsWith("-")){
                    String[] split = playNum.split("-");
                    queryWrapper.gt("play_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = playNum.split("-");
                    double a = Double.parseDouble(quality[0]);
                    double b = Double.parseDouble(quality[1]);
                    if(a> b){
                        queryWrapper.between("play_num",new BigDecimal(b),new BigDecimal(a));
                    }else{
                        queryWrapper.between("play_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if(playNum.contains("<")){
                String[] qualitys = playNum.split("<");
                queryWrapper.lt("play_num",new BigDecimal(qualitys[1]));
            }
            if(playNum.contains(">")){
                String[] qualitys = playNum.split(">");
                queryWrapper.gt("play_num",new BigDecimal(qualitys[1]));
            }
        }
        // The wrapper has not been run yet; its conditions only take effect when the caller uses
        // it in a query.
        return queryWrapper;
    }
}
