/*
 * Builds a MyBatis-Plus QueryWrapper over PurchaserOrganHeadQueryDto columns for one platform's
 * organs, limited to organ_type '0' or '2'. A single static method checks that the platform is set
 * and adds the fixed type and platform conditions. It then adds a name keyword and four text range
 * filters, all joined with AND. The range text is parsed the same way as in QueryAttractParam, and
 * each call builds a new wrapper with no shared state.
 */
package com.selbelor.modules.organ.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.Assert;

/**
 * Builds MCN organ query conditions for one platform from range filters written as "a-b", "-b", "a-", "<b" or ">a".
 */
public class QueryMcnParam {

    /**
     * Fails before building anything when the platform is missing, so every returned wrapper
     * carries a platform condition. For example platform 'x' with qualityNum '<100' yields
     * organ_type IN ('0','2') AND platform = 'x' AND quality_num < 100.
     */
    public static QueryWrapper<PurchaserOrganHeadQueryDto> getQueryParam(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto){
        // When the platform is null or empty, Assert.isTrue throws IllegalArgumentException with
        // the message from I18nUtil.translate. A platform made only of spaces passes and is
        // matched as is.
        Assert.isTrue(StringUtils.isNotEmpty(purchaserOrganHeadQueryDto.getPlatform()), I18nUtil.translate("","参数平台不能为空!"));
        QueryWrapper<PurchaserOrganHeadQueryDto> queryWrapper = new QueryWrapper<>();
        // The type codes are strings, so organ_type is compared against '0' and '2' as text values
        // in the IN list.
        List<String> list = Arrays.asList("0","2");
        queryWrapper.in("organ_type",list);
        // 平台
        queryWrapper.eq("platform",purchaserOrganHeadQueryDto.getPlatform());
        String keyWord = purchaserOrganHeadQueryDto.getKeyWord();
        if (StringUtils.isNotEmpty(purchaserOrganHeadQueryDto.getKeyWord())){
            queryWrapper.like("organ_name", keyWord);
        }
        String qualityNum = purchaserOrganHeadQueryDto.getQualityNum();
        if (StringUtils.isNotBlank(qualityNum)){
            // A leading '-' means no lower bound: '-50' gives quality_num < 50, and '50-' gives
            // quality_num > 50.
            if (qualityNum.contains("-")){
                if (qualityNum.startsWith("-")){
                    String[] split = qualityNum.split("-");
                    queryWrapper.lt("quality_num",new BigDecimal(split[1]));
                }else if (qualityNum.endsWith("-")){
                    String[] split = qualityNum.split("-");
                    queryWrapper.gt("quality_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = qualityNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    // Reversed bounds are swapped: '900-100' becomes BETWEEN 100 AND 900, and new
                    // BigDecimal(double) turns the parsed 100.0 and 900.0 into 100 and 900.
                    if (a > b){
                        queryWrapper.between("quality_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("quality_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            // Runs whether or not a '-' branch matched. A parse failure in any branch throws
            // NumberFormatException out of the method.
            if (qualityNum.contains("<")){
                String[] qualitys = qualityNum.split("<");
                queryWrapper.lt("quality_num",new BigDecimal(qualitys[1]));
            }
            if (qualityNum.contains(">")){
                String[] qualitys = qualityNum.split(">");
                queryWrapper.gt("quality_num",new BigDecimal(qualitys[1]));
            }
        }

        String qualityFansNum = purchaserOrganHeadQueryDto.getQualityFansNum();
        if (StringUtils.isNotBlank(qualityFansNum)){
            if (qualityFansNum.contains("-")){
                if (qualityFansNum.startsWith("-")){
                    String[] split = qualityFansNum.split("-");
                    queryWrapper.lt("quality_fans_num",new BigDecimal(split[1]));
                }else if (qualityFansNum.endsWith("-")){
                    String[] split = qualityFansNum.split("-");
                    queryWrapper.gt("quality_fans_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = qualityFansNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("quality_fans_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("quality_fans_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (qualityFansNum.contains("<")){
                String[] qualitys = qualityFansNum.split("<");
                queryWrapper.lt("quality_fans_num",new BigDecimal(qualitys[1]));
            }
            if (qualityFansNum.contains(">")){
                String[] qualitys = qualityFansNum.split(">");
                queryWrapper.gt("quality_fans_num",new BigDecimal(qualitys[1]));
            }
        }

        // play_talent_num and play_num below follow the same pattern, and each repeats its column
        // name in five calls.
        String playTalentNum = purchaserOrganHeadQueryDto.getPlayTalentNum();
        if (StringUtils.isNotBlank(playTalentNum)){
            if (playTalentNum.contains("-")){
                if (playTalentNum.startsWith("-")){
                    String[] split = playTalentNum.split("-");
                    queryWrapper.lt("play_talent_num",new BigDecimal(split[1]));
                }else if (playTalentNum.endsWith("-")){
                    String[] split = playTalentNum.split("-");
                    queryWrapper.gt("play_talent_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = playTalentNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("play_talent_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("play_talent_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (playTalentNum.contains("<")){
                String[] qualitys = playTalentNum.split("<");
                queryWrapper.lt("play_talent_num",new BigDecimal(qualitys[1]));
            }
            if (playTalentNum.contains(">")){
                String[] qualitys = playTalentNum.split(">");
                queryWrapper.gt("play_talent_num",new BigDecimal(qualitys[1]));
            }
        }

        String playNum = purchaserOrganHeadQueryDto.getPlayNum();
        if (StringUtils.isNotBlank(playNum)){
            if (playNum.contains("-")){
                if (playNum.startsWith("-")){
                    String[] split = playNum.split("-");
                    queryWrapper.lt("play_num",new BigDecimal(split[1]));
                }else if (playNum.endsWith("-")){
                    String[] split = playNum.split("-");
                    queryWrapper.gt("play_num",new BigDecimal(split[0]));
                }else {
                    String[] quality = playNum.split("-");
                    double a =  Double.parseDouble(quality[0]);
                    double b =  Double.parseDouble(quality[1]);
                    if (a > b){
                        queryWrapper.between("play_num",new BigDecimal(b),new BigDecimal(a));
                    }else {
                        queryWrapper.between("play_num",new BigDecimal(a),new BigDecimal(b));
                    }
                }
            }
            if (playNum.contains("<")){
                String[] qualitys = playNum.split("<");
                queryWrapper.lt("play_num",new BigDecimal(qualitys[1]));
            }
            if (playNum.contains(">")){
                String[] qualitys = playNum.split(">");
                queryWrapper.gt("play_num",new BigDecimal(qualitys[1]));
            }
        }
        // With only the platform set, the wrapper still holds the organ_type and platform
        // conditions, so the resulting query is never unfiltered.
        return queryWrapper;
    }
}
