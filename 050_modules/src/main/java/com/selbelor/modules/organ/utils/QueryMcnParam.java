/*
 * Builds a MyBatis-Plus QueryWrapper for organ rows from a PurchaserOrganHeadQueryDto, with fixed
 * organ-type and platform conditions plus optional numeric range filters. getQueryParam always
 * adds organ_type IN ("0","2") and a platform equality, then an organ_name LIKE when a keyword is
 * present. Each range field then uses the same syntax as QueryAttractParam: "a-b" is an inclusive
 * BETWEEN with the bounds swapped if reversed, "-b" or "<b" is strict less than, and "a-" or ">a"
 * is strict greater than. All conditions are AND-ed on one wrapper, which is returned to the
 * caller.
 */
package com.selbelor.modules.organ.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QueryMcnParam {

    /**
     * Unlike QueryAttractParam, the platform condition is added whatever getPlatform() returns,
     * including null or empty, before any optional filter.
     */
    public static QueryWrapper<PurchaserOrganHeadQueryDto> getQueryParam(PurchaserOrganHeadQueryDto purchaserOrganHeadQueryDto){
        QueryWrapper<PurchaserOrganHeadQueryDto> queryWrapper = new QueryWrapper<PurchaserOrganHeadQueryDto>();
        //机构类型取0和2
        List<String> list = Arrays.asList(new String[]{"0","2"});
        // organ_type is compared with the strings "0" and "2", not with integers; the fixed-size
        // list from Arrays.asList is only read by in().
        queryWrapper.in("organ_type",list);
        //按平台过滤
        queryWrapper.eq("platform",purchaserOrganHeadQueryDto.getPlatform());
        String keyWord = purchaserOrganHeadQueryDto.getKeyWord();
        // isNotEmpty lets a keyword of only spaces through, so it still adds an organ_name LIKE
        // condition.
        if(StringUtils.isNotEmpty(purchaserOrganHeadQueryDto.getKeyWord())){
            queryWrapper.like("organ_name",keyWord);
        }
        //清单涉及达人总数
        String qualityNum = purchaserOrganHeadQueryDto.getQualityNum();
        // A blank value skips quality_num; "100-" becomes quality_num > 100, because
        // "100-".split("-") is ["100"].
        if(StringUtils.isNotBlank(qualityNum)){
            if(qualityNum.contains("-")){
                if(qualityNum.startsWith("-")){
                    String[] split = qualityNum.split("-");
                    queryWrapper.lt("quality_num",new BigDecimal(split[1]));
                }else if(qualityNum.endsWith("-")){
                    String[] split = qualityNum.split("-");
                    queryWrapper.gt("quality_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = qualityNum.split("-");
                    // Two-sided bounds must be whole numbers within int range, or Integer.valueOf
                    // throws NumberFormatException, so "2-9.5" fails here while "-9.5" is accepted
                    // above as BigDecimal.
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    // "50-10" gives from 50 and to 10, so the condition is stored as BETWEEN 10
                    // AND 50.
                    if(from > to){
                        queryWrapper.between("quality_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("quality_num",new BigDecimal(from),new BigDecimal(to));
                    }
                }
            }
            if(qualityNum.contains("<")){
                String[] qualitys = qualityNum.split("<");
                queryWrapper.lt("quality_num",new BigDecimal(qualitys[1]));
            }
            if(qualityNum.contains(">")){
                String[] qualitys = qualityNum.split(">");
                queryWrapper.gt("quality_num",new BigDecimal(qualitys[1]));
            }
        }
        //清单涉及达人粉丝数
        String qualityFansNum = purchaserOrganHeadQueryDto.getQualityFansNum();
        // For quality_fans_num, a bound above 2147483647 cannot be used in the "a-b" form because
        // both ends go through Integer.valueOf, but ">3000000000" works because that path parses
        // with BigDecimal.
        if(StringUtils.isNotBlank(qualityFansNum)){
            if(qualityFansNum.contains("-")){
                if(qualityFansNum.startsWith("-")){
                    String[] split = qualityFansNum.split("-");
                    queryWrapper.lt("quality_fans_num",new BigDecimal(split[1]));
                }else if(qualityFansNum.endsWith("-")){
                    String[] split = qualityFansNum.split("-");
                    queryWrapper.gt("quality_fans_num",new BigDecimal(split[0]));
                }else{
                    String[] quality = qualityFansNum.split("-");
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("quality_fans_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("quality_fans_num",new BigDecimal(from),new BigDecimal(to));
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
        //涉及账号总数
        String playTalentNum = purchaserOrganHeadQueryDto.getPlayTalentNum();
        // Same rules for play_talent_num; a bare number with no "-", "<" or ">" adds no condition.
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
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("play_talent_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("play_talent_num",new BigDecimal(from),new BigDecimal(to));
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
        //单品播放数
        String playNum = purchaserOrganHeadQueryDto.getPlayNum();
        // play_num is the last range filter; "-1000" gives play_num < 1000 and "<1000" gives the
        // same condition.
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
                    Integer from = Integer.valueOf(quality[0]);
                    Integer to = Integer.valueOf(quality[1]);
                    if(from > to){
                        queryWrapper.between("play_num",new BigDecimal(to),new BigDecimal(from));
                    }else{
                        queryWrapper.between("play_num",new BigDecimal(from),new BigDecimal(to));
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
        // Only WHERE conditions are set, including the two fixed ones that are added on every
        // call.
        return queryWrapper;
    }
}
