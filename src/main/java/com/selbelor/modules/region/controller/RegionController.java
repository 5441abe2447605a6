/*
 * Serves country and administrative-region reference data, and takes one import of column
 * definitions, all under /area. Every method hands its work to RegionInitializtionHandle and wraps
 * the result in Result.ok. That handler reads from Redis, which is filled at startup from
 * classpath JSON, and applies the keyword filter.
 */
package com.selbelor.modules.region.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.region.handle.RegionInitializtionHandle;
import com.selbelor.modules.region.vo.ColumnDefineUser;
import com.selbelor.modules.region.vo.CountryInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 国家以及行政区域获取
 */
@Api(tags = "国家以及行政区域获取")
@RestController
@RequestMapping("/area")
public class RegionController {

    private static final Logger log = LoggerFactory.getLogger(RegionController.class);
    @Autowired
    private RegionInitializtionHandle regionInitializtionHandle;


    @ApiOperation(value = "全部国家信息获取(分页显示)", notes = "全部国家信息获取（分页显示）")
    @GetMapping(value = "/country/getAll")
    public Result<?> getForCountry(@RequestParam("keyWord") String keyWord) {
        // Page 1 of size 500 only wraps the result: the records are the whole filtered list and
        // total is its size, so 600 matches would all be returned with total 600.
        Page<CountryInfoVO> page = new Page<>(1L, 500L);
        List<CountryInfoVO> list = regionInitializtionHandle.getAllCountry(keyWord);
        page.setRecords(list);
        page.setTotal(list.size());
        return Result.ok(page);
    }

    @ApiOperation(value = "全部国家信息获取(列表显示)", notes = "全部国家信息获取（列表显示）")
    @GetMapping(value = "/country/getAllForList")
    public Result<?> getForCountryForList(@RequestParam("keyWord") String keyWord) {
        // This is the same lookup as getForCountry, returned as a bare list; a blank keyWord
        // yields every country with CN moved to the front.
        List<CountryInfoVO> list = regionInitializtionHandle.getAllCountry(keyWord);
        return Result.ok(list);
    }


    @ApiOperation(value = "国家行政区域获取", notes = "国家行政区域获取")
    @GetMapping(value = "/region/getAll")
    public Result<?> getForRegion() {
        return Result.ok(regionInitializtionHandle.getAllRegion());
    }

    @ApiOperation(value = "自定义列导入", notes = "自定义列导入")
    @PostMapping(value = "/userDefine/column")
    public Result<?> getForRuserDefineegion(@RequestBody List<ColumnDefineUser> userList) throws Exception {
        // An empty list saves nothing and still returns ok; a failure while saving propagates as
        // an exception.
        regionInitializtionHandle.defineColumn(userList);
        return Result.ok();
    }
}
