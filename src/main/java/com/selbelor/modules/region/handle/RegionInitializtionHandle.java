/*
 * Loads country and administrative-region reference data from classpath JSON into Redis at startup
 * and answers lookups against it. run deletes both cache keys so that each loader reads its file:
 * the country JSON is stored raw and indexed into countryMap, and the regions are linked into a
 * three-level tree and stored as JSON. areaMap is then built from a fresh flat read of the region
 * file. Later list requests re-parse the Redis JSON on every call, while name lookups use the two
 * static maps, which only run fills.
 */
package com.selbelor.modules.region.handle;

import cn.hutool.core.io.resource.ClassPathResource;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.region.vo.ColumnDefineUser;
import com.selbelor.modules.region.vo.CountryInfoVO;
import com.selbelor.modules.region.vo.RegionInfoVO;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.service.ColumnDefineService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 行政区域和国家信息处理
 */
@Component
public class RegionInitializtionHandle implements ApplicationRunner {
    private static final Logger log = LoggerFactory.getLogger(RegionInitializtionHandle.class);

    @Autowired
    RedisUtil redisUtil;

    /**
     * 地区code所占长度
     */
    private static final int REGION_CODE_LEN_1ST = 2;
    private static final int REGION_CODE_LEN_2ND = 4;
    /**
     * A second-level code may have 4 or 3 characters; both lengths hang under the 2-character
     * province prefix.
     */
    private static final int REGION_CODE_LEN_2ND_1 = 3;
    private static final int REGION_CODE_LEN_3RD = 6;
    /**
     * 国家信息资源文件
     */
    private static final String COUNTRY_JSON = "config/country.json";

    /**
     * 行政区域信息资源文件
     */
    private static final String REGION_JSON = "config/region.json";

    /**
     * Holds the JSON of the sorted top-level region list, with the children nested inside it.
     */
    private static final String REGION_CACHE_KEY = "system:area:region";

    private static final String COUNTRY_CACHE_KEY = "system:area:country";

    private static final String DEFAULT_COUNTRY_CODE = "CN";


    /**
     * Written only when loadCountry2Cache reads the file, which run ensures by deleting the cache
     * key first; on a duplicate code the first entry wins.
     */
    private static Map<String, CountryInfoVO> countryMap;

    /**
     * 地区映射
     */
    private static Map<String, RegionInfoVO> areaMap;


    @Autowired
    private ColumnDefineService columnDefineService;

    /**
     * The delete must come first: a key left over from before would send loadCountry2Cache down
     * the cache branch, and countryMap would stay null.
     */
    @Override
    public void run(ApplicationArguments args) throws Exception {
        //清除redis缓存
        redisUtil.del(COUNTRY_CACHE_KEY,REGION_CACHE_KEY);
        loadCountry2Cache();
        loadRegion2Cache();
        convertMapRegion();
    }

    /**
     * 加载vo信息到redis
     */
    private List<CountryInfoVO> loadCountry2Cache(){
        // After startup every call takes this branch and gets a newly parsed list, so a caller can
        // reorder it without changing the cache.
        if(redisUtil.hasKey(COUNTRY_CACHE_KEY)){
            List<CountryInfoVO> list = getDataFromCache(COUNTRY_CACHE_KEY,CountryInfoVO.class);
            return list;
        }else {
            try {
                String dataJson = readJsonStrFromFile(COUNTRY_JSON);
                redisUtil.set(COUNTRY_CACHE_KEY, dataJson);

                List<CountryInfoVO> countryInfoVOS = jsonToList(dataJson, CountryInfoVO.class);
                convertMapCountry(countryInfoVOS);

                return countryInfoVOS;
            } catch (Exception e) {
                // A read or parse failure is only printed, and the method then returns null.
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * @Description: 转换为国家码映射
     */
    private void convertMapCountry(List<CountryInfoVO> list) {
        countryMap = list.stream().collect(Collectors.toMap(CountryInfoVO::getCountryCode, a -> a, (k1, k2) -> k1));
    }

    /**
     * @Description: 转换为地区码映射
     */
    private void convertMapRegion() {
        // Maps every code of every level to its entry, including codes that were not placed in the
        // tree; duplicate codes keep the first.
        areaMap = getRegions().stream().collect(Collectors.toMap(RegionInfoVO::getRegionCode, a -> a, (k1, k2) -> k1));
    }

    /**
     * 从文件中获取地区信息
     */
    private List<RegionInfoVO> getRegions() {
        String dataJson = readJsonStrFromFile(REGION_JSON);

        List<RegionInfoVO> regionInfoVOS = jsonToList(dataJson, RegionInfoVO.class);

        return regionInfoVOS;
    }

    private <T> List<T> getDataFromCache(String cacheKey, Class<T> t) {
        String jsonStr =(String) redisUtil.get(cacheKey);

        return jsonToList(jsonStr, t);
    }

    /**
     * 加载地区信息到缓存中
     */
    private List<RegionInfoVO> loadRegion2Cache(){

        if(redisUtil.hasKey(REGION_CACHE_KEY)){
            List<RegionInfoVO> regionInfoVOS = this.getDataFromCache(REGION_CACHE_KEY, RegionInfoVO.class);
            return regionInfoVOS;
        }else {
            String dataJson = readJsonStrFromFile(REGION_JSON);
            List<RegionInfoVO> regionInfoVOS = jsonToList(dataJson, RegionInfoVO.class);
            // This toMap has no merge function, so a duplicate region code throws
            // IllegalStateException. The map values are the same objects as in regionInfoVOS,
            // which is why children added through the map appear in topRegions.
            Map<String, RegionInfoVO> regionMap = regionInfoVOS.stream().collect(Collectors.toMap(RegionInfoVO::getRegionCode, regionInfoVO -> regionInfoVO));

            //构建三层的级联关系
            for (String code : regionMap.keySet()) {
                //直接是省级的别管他了
                if (code.length() == REGION_CODE_LEN_1ST) {
                    continue;
                }

                //登记第2层，将其放入到顶级下面
                if (code.length() == REGION_CODE_LEN_2ND || code.length() == REGION_CODE_LEN_2ND_1) {

                    // The 2-character parent must exist in the file: 1101 and 110 both go under
                    // 11.
                    regionMap.get(code.substring(0, REGION_CODE_LEN_1ST)).getChildren().add(regionMap.get(code));
                }

                //登记第3层，将其放入到第2层下面
                if (code.length() == REGION_CODE_LEN_3RD) {

                    // A 6-character code goes under its 4-character prefix when that exists,
                    // otherwise under its 3-character prefix: 110101 goes under 1101, or under 110
                    // if 1101 is absent. Codes of any other length are not linked anywhere.
                    if (!regionMap.containsKey(code.substring(0, REGION_CODE_LEN_2ND))) {
                        regionMap.get(code.substring(0, REGION_CODE_LEN_2ND_1)).getChildren().add(regionMap.get(code));
                    } else {
                        regionMap.get(code.substring(0, REGION_CODE_LEN_2ND)).getChildren().add(regionMap.get(code));
                    }

                }
            }
            //区域信息存入redis
            List<RegionInfoVO> topRegions = regionInfoVOS.stream().filter(r -> r.getRegionCode().length() == REGION_CODE_LEN_1ST).collect(Collectors.toList());

            // keySet iterates in hash order, so children were appended unordered; sorting must
            // happen before the tree is cached.
            sortRegionByCode(topRegions);

            redisUtil.set(REGION_CACHE_KEY, JSON.toJSONString(topRegions));

            return topRegions;
        }
    }

    /**
     * 递归排序
     * @param regionInfoVOS
     */
    private void sortRegionByCode(List<RegionInfoVO> regionInfoVOS) {
        // Codes are compared as integers, so they must be numeric: 110 sorts before 1101, and
        // codes of up to 6 digits fit in an int.
        regionInfoVOS.sort((r1, r2) -> Integer.valueOf(r1.getRegionCode()).compareTo(Integer.valueOf(r2.getRegionCode())));

        for(RegionInfoVO tmp : regionInfoVOS){
            if(CollectionUtils.isEmpty(tmp.getChildren())){
                continue;
            }
            sortRegionByCode(tmp.getChildren());
        }
    }

    /**
     * 获取国家列表，根据关键字筛选
     * @param keyWord
     */
    public List<CountryInfoVO> getAllCountry(String keyWord) {
        List<CountryInfoVO> countryInfoVOS = this.loadCountry2Cache();
        // Blank covers null and whitespace, and both skip the filter.
        if(StringUtils.isBlank(keyWord)){
            setDefaultContry(countryInfoVOS);
            return countryInfoVOS;
        }
        List<CountryInfoVO> matchInfos = new ArrayList<>();
        //忽略大小写匹配,最终是模糊匹配value包含key
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord),Pattern.CASE_INSENSITIVE);
        // The keyword is quoted, so characters such as . or * match literally; find tests for a
        // substring, so cn matches the code CN and any name containing cn in any case.
        countryInfoVOS.forEach(info ->{
            Matcher matcherCode = pattern.matcher(info.getCountryCode());
            Matcher matcherName = pattern.matcher(info.getCountryName());

            if(matcherCode.find() || matcherName.find()){
                matchInfos.add(info);
            }
        });
        setDefaultContry(matchInfos);

        return matchInfos;
    }

    /**
     * 将中国交换位置到第一位
     * @param contries
     */
    private void setDefaultContry(List<CountryInfoVO> contries) {
        for (int i = 0; i < contries.size(); i++) {
            if(DEFAULT_COUNTRY_CODE.equals(contries.get(i).getCountryCode())){
                // This is a swap, not a shift: [AD, AE, CN] becomes [CN, AE, AD]. An empty list,
                // or one without CN, is left unchanged.
                Collections.swap(contries,i,0);
                break;
            }
        }
    }

    /**
     * 根据国家编码获取国家名称
     * @param code
     */
    public String getCountryName(String code) {
        // Reads the static map filled at startup; an unknown code yields a NullPointerException,
        // whereas getAreaName logs and returns null.
        return countryMap.get(code).getCountryName();
    }

    /**
     *获取地区名
     * @param code
     */
    public String getAreaName(String code) {
        // Trimming lets codes with surrounding spaces resolve; areaMap covers all levels, so 11,
        // 1101 and 110101 can each be looked up.
        code = code.trim();
        if (!areaMap.containsKey(code)) {
            log.error("查询不到地区，地区编码：{}", code);

            return null;
        }

        return areaMap.get(code).getRegionName();
    }

    /**
     * 获取所有行政区域信息
     */
    public List<RegionInfoVO> getAllRegion() {
        // Returns the top-level regions with their children nested, re-parsed from Redis on each
        // call.
        return this.loadRegion2Cache();
    }


    /**
     * @Description: 自定义列导入
     */
    public void defineColumn(List<ColumnDefineUser> userList) throws Exception {
        if (CollectionUtils.isEmpty(userList)) {
            return;
        }

        for (ColumnDefineUser columnDefineUser : userList) {
            ColumnDefine define = new ColumnDefine();

            // Copies properties matched by name and assignable type, and drops anything
            // ColumnDefine lacks; rows are saved one at a time in list order.
            BeanUtils.copyProperties(columnDefineUser, define);

            columnDefineService.save(define);
        }
    }

    /**
     * @Description: 读取配置文件
     */
    private String readJsonStrFromFile(String path) {
        ClassPathResource resource = new ClassPathResource(path);

        String jsonStr = resource.readStr(StandardCharsets.UTF_8);

        return jsonStr;
    }

    public static <T> List<T> jsonToList(String jsonString, Class<T> clazz)
    {

        // Parses a JSON array into a new list of clazz instances with fastjson.
        List<T> ts = JSONArray.parseArray(jsonString, clazz);

        return ts;

    }
}
